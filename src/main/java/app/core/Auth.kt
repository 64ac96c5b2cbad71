package app.core

/**
 * The signed-in user's token, read when a request needs it; null when nobody is signed in.
 */
fun interface AuthTokenProvider {
    fun token(): String?
}

/**
 * Told on the main thread when the server refuses the user's credentials.
 */
fun interface AuthRefusedHandler {
    fun onAuthRefused(refusal: AuthRefusal)
}

class AuthRefusedException(val refusal: AuthRefusal) : Exception("Authorization refused with HTTP ${refusal.httpStatus}")

/** The Authorization header's value for a token. */
fun String.toAuthorizationValue(): String = "Bearer $this"
