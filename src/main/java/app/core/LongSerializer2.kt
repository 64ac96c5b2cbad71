/*
 * Serializes a Long as a primitive LONG value. It is handed straight to the encoder and read back
 * from the decoder unchanged.
 */
package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LongSerializer2 : KSerializer<Long> {
    /**
     * The serial name is "kotlin.Long", so formats treat it as a plain long.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveDescriptor("kotlin.Long", PrimitiveTypeKind.LONG)

    override fun deserialize(decoder: Decoder): Long {
        return decoder.decodeLong()
    }

    override fun serialize(encoder: Encoder, value: Long) {
        encoder.encodeLong(value)
    }
}
