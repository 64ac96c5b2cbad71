/*
 * Declares no members; as a final class it cannot be extended.
 */
package app.core;

public final class ObjectiveConstants {
}
