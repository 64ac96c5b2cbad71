package app.core

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/**
 * Caches a [SerializerHolder] for each class, created lazily with [compute].
 */
internal class SerializerCache<T>(val compute: (KClass<*>) -> KSerializer<T>) : SerializerLookup<T> {

    /**
     * Keyed by Java class, so KClass values for one class share a slot.
     */
    private val _cache = ClassSlotCache<SerializerHolder<T>>()

    override fun get(key: KClass<Any>): KSerializer<T>? {
        val slot = _cache.get(key.java)
        // Reuse the held entry while it is still reachable, else create it
        return (slot.reference.get() ?: slot.getOrSet {
            // compute runs only when the slot holds nothing reachable.
            SerializerHolder(compute(key))
        }).serializer
    }
}
