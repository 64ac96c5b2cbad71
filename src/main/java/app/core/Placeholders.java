/*
 * Empty final class: it declares no members and cannot be subclassed.
 */
package app.core;

public final class Placeholders {
}
