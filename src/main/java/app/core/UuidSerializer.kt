/*
 * Serializes UuidValue by writing its toString text and reading it back with UuidValue.parse.
 */
package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UuidSerializer : KSerializer<UuidValue> {
    /**
     * Declares a text primitive named kotlin.uuid.Uuid, which matches the encodeString and
     * decodeString calls below.
     */
    override val descriptor: SerialDescriptor = PrimitiveDescriptor("kotlin.uuid.Uuid", ValueKind.Text)

    override fun serialize(encoder: Encoder, value: UuidValue) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): UuidValue {
        return UuidValue.parse(decoder.decodeString())
    }
}
