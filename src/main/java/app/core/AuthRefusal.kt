/*
 * Data class that carries only an HTTP status code.
 */
package app.core

data class AuthRefusal(val httpStatus: Int)
