/*
 * Base for function objects that expose an arity, are Serializable, and print through Kotlin's
 * lambda renderer.
 */
package app.core

import java.io.Serializable
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class Lambda<R>(override val arity: Int) : FunctionBase<R>, Serializable {
  override fun toString(): String = Reflection.renderLambdaToString(this)
}
