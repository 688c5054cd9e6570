package n.a.a.a.m0;

import org.apache.commons.lang3.time.DateUtils;

import java.util.Date;

/** Shim of commons-lang3 DateUtils under the project's name: b = addDays, f = addMonths. */
public final class d_2 {

    private d_2() {
    }

    public static Date b(Date date, int amount) {
        return DateUtils.addDays(date, amount);
    }

    public static Date f(Date date, int amount) {
        return DateUtils.addMonths(date, amount);
    }
}
