/*
 * Exposes a supplied CoroutineContext as a CoroutineScope, so coroutines launched from it run in
 * that context.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class ContextScope(private val context: CoroutineContext) : CoroutineScope {
  override val coroutineContext: CoroutineContext
    get() {
      return context
    }

  override fun toString(): String {
    // The debug text embeds the context's own toString.
    return "CoroutineScope(coroutineContext=$coroutineContext)"
  }
}
