/*
 * Single-method action callback, plus a nested factory that builds listeners from Context2 and
 * Attributes.
 */
package app.core

/**
 * Used to perform an action.
 */
fun interface ActionListener {
    fun perform()

    fun interface Factory {
        fun create(
            context: Context2,
            attributes: Attributes,
        ): ActionListener

        companion object {
            /**
             * Shared default factory, exposed to Java as a static field.
             */
            @JvmField
            val DEFAULT: Factory = DefaultActionListener.Factory()
        }
    }
}
