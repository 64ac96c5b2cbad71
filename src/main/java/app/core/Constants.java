/*
 * Final class with no members, so it holds nothing and cannot be extended.
 */
package app.core;

public final class Constants {
}
