/*
 * An exception type that carries only a message, with no cause attached.
 */
package app.core

public class AppException(message: String) : Exception(message)
