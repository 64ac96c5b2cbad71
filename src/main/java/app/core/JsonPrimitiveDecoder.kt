/*
 * Decodes a single JSON primitive by exposing it under one fixed tag. Every tagged lookup returns
 * that same element.
 */
package app.core

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement

/** A JSON decoder that can only decode primitives. */
private class JsonPrimitiveDecoder(
  json: JsonConfig,
  private val primitiveValue: JsonElement,
  tag: String? = null,
) : JsonTreeDecoder(json, primitiveValue, tag) {

  init {
    d0("primitive")
  }

  override fun A0(): JsonElement = primitiveValue

  override fun m0(tag: String): JsonElement {
    // Uses identity comparison, so the tag must be the very string instance passed in init, not
    // just an equal one.
    require(tag === "primitive") { "This input can only handle primitives with 'primitive' tag" }
    return A0()
  }

  override fun q(descriptor: SerialDescriptor): Int = 0
}
