/*
 * Declares blending over three Cacheable values. By default, blend computes a Long with measure
 * and hands it to blendWith.
 */
package app.core

interface Blender<V : Cacheable> {
    fun blend(a: V, b: V, c: V): V {
        // Default implementation that uses measure and blendWith
        return blendWith(measure(a, b, c), a, b, c)
    }

    fun isSupported(): Boolean

    fun measure(a: V, b: V, c: V): Long
    fun blendWith(blend: Long, a: V, b: V, c: V): V
    fun blendInverse(blend: Long, a: V, b: V, c: V): V
}
