/*
 * Supplies one java.util.Random per thread, created on that thread's first javaRandom call and
 * reused afterwards.
 */
package app.core

import java.util.Random

internal class RandomProvider : PlatformRandomBase() {

    private val threadRandom = ThreadRandom()

    override fun javaRandom(): Random {
        return threadRandom.get()
    }

    private class ThreadRandom : ThreadLocal<Random>() {
        override fun initialValue(): Random {
            return Random()
        }
    }
}
