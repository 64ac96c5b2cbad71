package app.core

/**
 * Holds only the HTTP status; equal statuses compare equal.
 */
internal data class AuthRefusal(val httpStatus: Int)
