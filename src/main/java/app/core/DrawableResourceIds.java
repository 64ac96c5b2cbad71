/*
 * Three drawable resource id constants, kept as raw int values.
 */
package app.core;

public final class DrawableResourceIds {
    public static final int FIRST_DRAWABLE_ID = 0x7F08051A;

    public static final int SECOND_DRAWABLE_ID = 0x7F08051C;

    public static final int THIRD_DRAWABLE_ID = 0x7F08051E;
}
