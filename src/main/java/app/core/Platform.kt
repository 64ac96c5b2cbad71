/*
 * Models platform targets as a sealed hierarchy, so a when over Platform can be checked for
 * exhaustiveness. Jvm and NativeTarget are singletons with type-based equality and fixed text
 * names, and JsRuntime names the JavaScript hosts.
 */
package app.core

/**
 * Sealed hierarchy of platform targets.
 */
sealed class Platform {
    object Jvm : Platform() {
        /**
         * Equality by identity or by type means any Jvm value compares equal, and the constant
         * hashCode stays consistent with that.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Jvm

        override fun hashCode(): Int = 1051825272

        override fun toString(): String = "Jvm"
    }
    
    class JsTarget protected constructor() : Platform() {
        // Always throws
        val runtime: JsRuntime 
            get() = throw NullPointerException()
    }
    
    class WasmTarget protected constructor() : Platform() {
        // Always throws
        val runtime: JsRuntime
            get() = throw NullPointerException()
    }
    
    object NativeTarget : Platform() {
        override fun equals(other: Any?): Boolean = this === other || other is NativeTarget

        override fun hashCode(): Int = -1059277600

        override fun toString(): String = "Native"
    }

    enum class JsRuntime {
        Browser,
        Node
    }
}
