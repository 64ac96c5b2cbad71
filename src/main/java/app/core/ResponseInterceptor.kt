package app.core

import java.io.IOException

/**
 * An IOException thrown by an implementation is rethrown to whoever made the request.
 */
interface ResponseInterceptor {

    /**
     * Invoked to handle the response.
     *
     * @param route The route that produced the response, if any.
     * @param response The response to handle.
     * @return A request for the response, or null.
     * @throws IOException Thrown if an error is detected with the server response. The exception is rethrown to the
     * caller of the request.
     */
    @Throws(IOException::class)
    fun intercept(route: Route?, response: Response): Request?

    companion object {

        @JvmField
        val defaultInterceptor: ResponseInterceptor = DefaultResponseInterceptor()

        /**
         * Implementation returns null.
         */
        @JvmField
        val noOpInterceptor: ResponseInterceptor = NoOpResponseInterceptor()

        // With this interceptor, a response never produces a request.
        private class NoOpResponseInterceptor : ResponseInterceptor {

            /**
             * Always returns null.
             */
            override fun intercept(route: Route?, response: Response): Request? {
                return null
            }
        }
    }
}
