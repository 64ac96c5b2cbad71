/*
 * Abstract ClosableValue with no-op dispose and setValue; close keeps the inherited behavior.
 */
package app.core

public abstract class DisposableHolder<T : Any> : ClosableValue<T> {
    override fun dispose() {
    }

    override fun setValue(instance: T) {
    }

    override fun close() {
        super.close()
    }
}
