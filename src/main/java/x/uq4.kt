/*
 * Defines four focus states, each with derived flags. Active, ActiveParent and Captured have
 * focus, while only Active and Captured are focused and only Captured is captured. Inactive
 * reports false for all three.
 */
package x

public enum class uq4 : tq4 {
  Active,
  ActiveParent,
  Captured,
  Inactive;

  override val hasFocus: Boolean
    get() =
      when (this) {
        Captured,
        Active,
        ActiveParent -> true
        Inactive -> false
      }

  val isCaptured: Boolean
    get() =
      when (this) {
        Captured -> true
        Active,
        ActiveParent,
        Inactive -> false
      }

  override val isFocused: Boolean
    get() =
      when (this) {
        Captured,
        Active -> true
        ActiveParent,
        Inactive -> false
      }
}
