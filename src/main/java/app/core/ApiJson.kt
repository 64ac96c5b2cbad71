package app.core

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

/**
 * The JSON format of the app's own API: polymorphic types tagged in "type", unknown keys ignored,
 * missing nullable fields read as null, images read by AssetSerializer.
 */
val apiJson: Json = Json {
    ignoreUnknownKeys = true
    explicitNulls = false
    coerceInputValues = true
    classDiscriminator = "type"
    serializersModule = SerializersModule {
        contextual(Asset::class) { arguments -> AssetSerializer(arguments[0]) }
        contextual(IconUrl::class, IconUrl.Serializer)
    }
}

/**
 * Reads the ApiResponseV2 envelope around data of the given type.
 */
internal fun <T> ApiResponseDeserializer(serializer: KSerializer<T>): DeserializationStrategy<ApiResponseV2<T>> =
    ApiResponseV2.serializer(serializer)
