/*
 * Empty final class holding no state and no methods.
 */
package app.core;

public final class HolderDelta {}
