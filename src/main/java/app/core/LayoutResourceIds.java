/*
 * Three layout resource id constants, kept as raw int values.
 */
package app.core;

public final class LayoutResourceIds {
    public static final int FIRST_LAYOUT_ID = 0x7F04003B;

    public static final int SECOND_LAYOUT_ID = 0x7F040310;

    public static final int THIRD_LAYOUT_ID = 0x7F04040F;
}
