/*
 * Holds a serializer that may be null, exposed as a plain Java field.
 */
package app.core

import kotlinx.serialization.KSerializer

internal class SerializerHolder<T>(@JvmField val serializer: KSerializer<T>?)
