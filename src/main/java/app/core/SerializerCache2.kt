/*
 * Caches one serializer holder per Java class, creating it with compute on first lookup.
 */
package app.core

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

internal class SerializerCache2<T>(private val compute: (KClass<*>) -> KSerializer<T?>) :
    SerializerLookup<T> {

    private val cache = ConcurrentHashMap<Class<*>, SerializerHolder<T?>>()

    override fun serializerFor(key: KClass<Any>): KSerializer<T?>? {
        // Kotlin's getOrPut on a ConcurrentMap may run compute more than once under contention,
        // but only one holder is kept.
        val holder = cache.getOrPut(key.java) { SerializerHolder(compute(key)) }
        return holder.serializer
    }
}
