/*
 * kotlinx.serialization serializer that writes a UShort as an inline Short, using the built-in
 * UShort descriptor.
 */
package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Unsigned short serializer
 */
object UShortSerializer : KSerializer<UShort> {
    override val descriptor: SerialDescriptor =
        UShort.serializer().descriptor

    override fun serialize(encoder: Encoder, value: UShort) {
        // toShort keeps the bits, so 65535 is written as -1 and 40000 as -25536. toUShort in
        // deserialize turns these back into the same values.
        encoder.encodeInline(descriptor).encodeShort(value.toShort())
    }

    override fun deserialize(decoder: Decoder): UShort =
        decoder.decodeInline(descriptor).decodeShort().toUShort()
}
