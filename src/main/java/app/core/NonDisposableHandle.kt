/*
 * Shared handle with no parent: disposing does nothing and child cancellation is always declined.
 */
package app.core

object NonDisposableHandle : DisposableHandle, ChildHandle {
    override val parent: ParentJob? get() = null

    override fun dispose() {}

    override fun childCancelled(cause: Throwable): Boolean = false

    override fun toString(): String = "NonDisposableHandle"
}
