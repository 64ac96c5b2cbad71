/*
 * Collects key/element pairs in insertion order and wraps them in a JsonObject; a repeated key
 * replaces the earlier element, which put returns.
 */
package app.core

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class JsonObjectBuilder {
  private val entries = LinkedHashMap<String, JsonElement>()

  fun build(): JsonObject {
    return JsonObject(entries)
  }

  fun `put`(key: String, element: JsonElement): JsonElement? {
    return entries.put(key, element)
  }
}
