/*
 * Platform actual of a Component contract that transforms a FloatArray and returns nothing.
 */
package app.core

internal actual interface FloatTransformer : Component {
    actual fun transform(values: FloatArray)
}
