package g.d.a.c.a.a;

/** Stand-in for Play's AppUpdateInfo: r = updateAvailability, s = updatePriority. */
public final class a_2 {

    private final int availability;
    private final int priority;

    a_2(int availability, int priority) {
        this.availability = availability;
        this.priority = priority;
    }

    public int r() {
        return availability;
    }

    public int s() {
        return priority;
    }
}
