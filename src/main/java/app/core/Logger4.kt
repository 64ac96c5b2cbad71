/*
 * A logging sink that exposes its level and accepts tagged, prioritized messages.
 */
package app.core

interface Logger4 {
    val level: Int

    fun log(tag: String, priority: Int, message: String?, throwable: Throwable?)
}
