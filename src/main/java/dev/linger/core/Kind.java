package dev.linger.core;

/** What kind of transition a linger stands in for. */
public final class Kind {
    /**
     * Holds only int constants, so it is never instantiated.
     */
    private Kind() {}

    /** Not lingering: nothing is in progress. */
    public static final int NONE = 0;
    /** Lingering while the player joins a world. */
    public static final int JOINING = 1;
    /** Lingering while the player leaves a world. */
    public static final int LEAVING = 2;
}
