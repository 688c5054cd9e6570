/*
 * Pairs each platform kind with the int that getType returns. The constants are not declared in
 * number order, so ordinal() differs from getType and only getType carries the server's number.
 */
package com.gs.ic7.network.base;

/**
 * Game platform kinds and the gameType number the server uses for each.
 */
public enum PlatformType {
    SPORTS(3),
    LIVE(2),
    SLOTS(1),
    FISH(5),
    CHESS(6),
    LOTTERY(4);

    private final int type;

    PlatformType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
