/*
 * Delivers an event value to each Subscription node in the linked list found for its definition,
 * calling the handlers in list order. A failing handler does not stop the others. After the walk,
 * the first error is rethrown and any later errors are attached to it as suppressed.
 */
package app.core

import io.ktor.events.EventDefinition
import io.ktor.util.internal.LockFreeLinkedListHead
import io.ktor.util.internal.LockFreeLinkedListNode
import app.core.z43
import app.core.z72

internal class EventBus2 {
  private val handlers = z72<EventDefinition<*>, LockFreeLinkedListHead>()

  fun <T> raise(definition: EventDefinition<T>, value: T) {
    var error: Throwable? = null
    handlers.a(definition)?.let { head ->
      var cur: LockFreeLinkedListNode = head.next as LockFreeLinkedListNode
      // The list is circular, so the walk ends when it comes back around to the head.
      while (cur != head) {
        if (cur is Subscription) {
          try {
            @Suppress("UNCHECKED_CAST")
            val handler = cur.handler as (T) -> Unit
            handler.invoke(value)
          } catch (e: Throwable) {
            val first = error
            if (first == null) error = e else first.addSuppressed(e)
          }
        }
        cur = cur.nextNode
      }
    }
    error?.let { throw it }
  }

  private class Subscription(val handler: Function1<*, Unit>) :
    LockFreeLinkedListNode(), z43 {
    override fun dispose() {
      remove()
    }
  }
}
