/*
 * Unchecked exception that carries no message or cause.
 */
package app.core

class UnexpectedStateException : RuntimeException()
