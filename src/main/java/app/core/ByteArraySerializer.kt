/*
 * Serializes a ByteArray as a sequence of byte elements by supplying byte-specific hooks to
 * PrimitiveArrayBaseSerializer. Decoding appends each read byte to a ByteArrayBuilder, and
 * encoding writes bytes one by one at their positions.
 */
package app.core

import kotlinx.serialization.KSerializer

internal object ByteArraySerializer :
    PrimitiveArrayBaseSerializer<Byte, ByteArray, ByteArrayBuilder>(Byte.serializer()),
    KSerializer<ByteArray> {
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: ByteArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeByteElement(descriptor, index))
    }

    override fun ByteArray.contentSize(): Int = size
    override fun emptyContent(): ByteArray = ByteArray(0)
    /**
     * The builder starts from the existing array's bytes, so decoded elements are added after
     * them.
     */
    override fun ByteArray.toBuilder(): ByteArrayBuilder {
        return ByteArrayBuilder(this)
    }

    /**
     * Only the first size bytes are written, so size must not exceed content.size.
     */
    override fun writeContent(encoder: CompositeEncoder, content: ByteArray, size: Int) {
        for (index in 0 until size) {
            encoder.encodeByteElement(descriptor, index, content[index])
        }
    }
}
