/*
 * A public class that declares no members of its own.
 */
package app.core

public class Placeholder4
