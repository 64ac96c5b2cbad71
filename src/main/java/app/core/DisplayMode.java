/*
 * Two display modes, ALWAYS and LAST, with no behaviour attached here.
 */
package app.core;

public enum  DisplayMode {
    ALWAYS, LAST
}
