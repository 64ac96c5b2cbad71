/*
 * Serializes TimeDuration as text by writing toIsoString() and reading back through
 * TimeDuration.parse, so the descriptor declares a text primitive named kotlin.time.Duration.
 */
package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DurationSerializer : KSerializer<TimeDuration> {
    override val descriptor: SerialDescriptor = PrimitiveDescriptorImpl("kotlin.time.Duration", ValueKind.Text)

    override fun serialize(encoder: Encoder, value: TimeDuration) = encoder.encodeString(value.toIsoString())

    override fun deserialize(decoder: Decoder): TimeDuration = TimeDuration.parse(decoder.decodeString())
}
