/*
 * A ViewModel whose mutable map keeps SavedStateHandle objects by string key for as long as the
 * ViewModel lives.
 */
package app.core

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** Holds [SavedStateHandle]s by key. */
internal class SavedStateStore : ViewModel() {
  val handles = mutableMapOf<String, SavedStateHandle>()
}
