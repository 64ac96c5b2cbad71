/*
 * Looks up the connection source through the shared atomic reference on every call, so it always
 * sees the latest value. Input-connection creation and attachment checks are forwarded to that
 * source, and coroutine scope is delegated to the given scope.
 */
package app.core

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class InputConnectionProvider(
  private val scope: CoroutineScope,
  private val connectionRef: AtomicReference<Refs.Ref<ConnectionSource>>
) : CoroutineScope by scope {
  fun createInputConnection(info: EditorInfo): InputConnection? =
    Refs.get(connectionRef)?.createInputConnection(info)

  /**
   * A null source makes the comparison false, so a missing source counts as detached.
   */
  fun isAttached(): Boolean = Refs.get(connectionRef)?.isAttached() == true
}
