/*
 * Holds one image URL and reads it through a custom serializer that accepts two JSON shapes. It
 * always writes plain text, so a URL decoded from the object form is written back as just its
 * string.
 */
package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/**
 * The address of one image. On the wire it is the URL text, or an object with a "url" field.
 */
@Serializable(with = IconUrl.Serializer::class)
data class IconUrl(val url: String) {

    object Serializer : KSerializer<IconUrl> {
        override val descriptor = PrimitiveSerialDescriptor("renvevan.frontenddata.IconUrl", PrimitiveKind.STRING)

        override fun deserialize(decoder: Decoder): IconUrl {
            if (decoder is JsonDecoder) {
                val element = decoder.decodeJsonElement()
                // An object must carry "url" with a primitive value, since getValue throws
                // otherwise. For example, {"url":"a.png"} and "a.png" both give IconUrl("a.png").
                // An array fails the cast.
                val text = if (element is JsonObject) element.getValue("url").jsonPrimitive else element as JsonPrimitive
                return IconUrl(text.content)
            }
            return IconUrl(decoder.decodeString())
        }

        override fun serialize(encoder: Encoder, value: IconUrl) {
            encoder.encodeString(value.url)
        }
    }
}
