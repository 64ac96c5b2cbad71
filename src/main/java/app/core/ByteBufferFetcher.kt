/*
 * Wraps an in-memory ByteBuffer as an image source. The factory builds one fetcher per buffer, and
 * fetch exposes the bytes through a buffered source while keeping the buffer itself as metadata.
 */
package app.core

import java.nio.ByteBuffer

internal class ByteBufferFetcher(
    private val buffer: ByteBuffer,
    private val options: Options
) : Fetcher {
    override suspend fun fetch() = SourceResult(
        source = imageSource(
            source = BufferedSources.buffer(ByteBufferSource.asSource(buffer)),
            fileSystem = options.fileSystem,
            metadata = ByteBufferDataSource(buffer)
        ),
        mimeType = null,
        dataSource = DataOrigin.MEMORY
    )

    class Factory : Fetcher.Factory<ByteBuffer> {
        override fun create(
            data: ByteBuffer,
            options: Options,
            imageLoader: ImageLoader2
        ): Fetcher = ByteBufferFetcher(data, options)
    }
}
