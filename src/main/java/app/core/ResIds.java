/*
 * Holds three fixed integer id constants.
 */
package app.core;

public final class ResIds {
    public static final int firstId =    2131362894;
    public static final int secondId =   2131365710;
    public static final int thirdId =    2131367830;
}
