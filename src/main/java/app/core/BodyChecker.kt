package app.core

/**
 * ensureOpen runs on every call, before the size check.
 */
suspend fun compactIfNeeded(body: ResponseBody) {
    body.ensureOpen()

    // Nothing to do unless the body is chunked or already holds at least 1 MiB.
    if (!body.isChunked() && body.buffer().byteCount() < 1024 * 1024) return

    body.compact()
}
