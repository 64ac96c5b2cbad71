/*
 * Runs each block directly in the caller's coroutine, ignoring the tag.
 */
package app.core

internal class ImmediateRunner : BlockRunner {
    override suspend fun runBlock(tag: String, block: suspend () -> BlockResult): BlockResult {
        return block()
    }
}
