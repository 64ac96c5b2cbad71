/*
 * Empty final class that declares no members at all.
 */
package app.core;

public final class HolderBeta {}
