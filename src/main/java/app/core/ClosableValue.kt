/*
 * Holds a value of type T and releases it through dispose when closed.
 */
package app.core

interface ClosableValue<T : Any> : AutoCloseable {
    fun setValue(value: T)

    fun getValue(): T

    fun dispose()

    override fun close() {
        dispose()
    }
}
