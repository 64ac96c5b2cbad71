package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/**
 * The versions of one image, smallest first, each of the kind T. Asking for an index past the
 * last version gives the last one.
 */
class Asset<T>(val entries: List<T>) {

    operator fun get(index: Int): T = entries[index.coerceIn(0, entries.lastIndex)]

    override fun equals(other: Any?): Boolean = other is Asset<*> && other.entries == entries

    override fun hashCode(): Int = entries.hashCode()

    override fun toString(): String = "Asset($entries)"
}

typealias Image<T> = Asset<T>

typealias Image2<T> = Asset<T>

/**
 * Reads an asset from a list of versions or from a single one. A version is either the kind's own
 * object or just its URL text, which is put into every image address of the kind's one variant.
 */
class AssetSerializer<T>(private val kind: KSerializer<T>) : KSerializer<Asset<T>> {

    override val descriptor: SerialDescriptor = listSerialDescriptor(kind.descriptor)

    override fun deserialize(decoder: Decoder): Asset<T> {
        val json = (decoder as JsonDecoder).json
        val element = decoder.decodeJsonElement()
        val versions = if (element is JsonArray) element.toList() else listOf(element)
        return Asset(versions.map { json.decodeFromJsonElement(kind, if (it is JsonPrimitive) fromUrl(kind.descriptor, it) else it) })
    }

    override fun serialize(encoder: Encoder, value: Asset<T>) {
        val json = (encoder as JsonEncoder).json
        encoder.encodeJsonElement(JsonArray(value.entries.map { json.encodeToJsonElement(kind, it) }))
    }

    private fun fromUrl(descriptor: SerialDescriptor, url: JsonPrimitive): JsonElement = when {
        descriptor.serialName == IconUrl.Serializer.descriptor.serialName -> url
        // A sealed kind: its first variant, tagged with its serial name.
        descriptor.kind is PolymorphicKind -> {
            val variant = descriptor.getElementDescriptor(1).getElementDescriptor(0)
            val fields = fromUrl(variant, url) as JsonObject
            buildJsonObject {
                put("type", JsonPrimitive(variant.serialName))
                fields.forEach { (name, value) -> put(name, value) }
            }
        }
        descriptor.kind is StructureKind.CLASS -> buildJsonObject {
            for (i in 0 until descriptor.elementsCount) {
                val field = descriptor.getElementDescriptor(i)
                if (!descriptor.isElementOptional(i) && !field.isNullable) put(descriptor.getElementName(i), fromUrl(field, url))
            }
        }
        else -> url
    }
}
