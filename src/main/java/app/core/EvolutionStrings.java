/*
 * Groups three int constants named for login message, title and action resources.
 */
package app.core;

public final class EvolutionStrings {
    public static final int loginMessageRes = 2131953979;
    public static final int loginTitleRes = 2131953981;
    public static final int loginActionRes = 2131953982;
}
