/*
 * A ViewModel that keeps the Application it was built with and returns it as whatever Application
 * subtype the caller asks for.
 */
package app.core

import android.app.Application
import androidx.lifecycle.ViewModel

open class AppViewModel(private val application: Application) : ViewModel() {
  /**
   * The cast is unchecked, so a wrong type argument fails with ClassCastException where the result
   * is used.
   */
  @Suppress("UNCHECKED_CAST")
  open fun <T : Application> getApplication(): T = application as T
}
