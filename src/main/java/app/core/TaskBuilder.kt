package app.core

/**
 * Holds response blocks, tasks and an enabled flag.
 */
class TaskBuilder {
    /**
     * Blocks keep insertion order; addBlock appends and never deduplicates.
     */
    val blocks = mutableListOf<suspend (HttpResponse) -> Unit>()
    val tasks = mutableListOf<Task>()

    var enabled: Boolean = true

    /**
     * Adds [block] to [blocks].
     */
    fun addBlock(block: suspend (HttpResponse) -> Unit) {
        blocks.add(block)
    }
}
