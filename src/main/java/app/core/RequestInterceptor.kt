/*
 * Casts the chain to RealChain, starts an exchange for its call, then proceeds with a copy
 * carrying it.
 */
package app.core

import java.io.IOException

object RequestInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealChain
        val exchange = realChain.call.initExchange(realChain)
        return realChain.copy(exchange = exchange).proceed(realChain.request)
    }
}
