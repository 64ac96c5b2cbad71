/*
 * Holds fixed integer identifiers for dimension resources, as constants only.
 */
package app.core;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class DimensionIds {

    public static final int dimen_7f070169 = 2131165545;
    public static final int dimen_7f070171 = 2131165553;
    public static final int dimen_7f070176 = 2131165558;
    public static final int dimen_7f07017a = 2131165562;
}
