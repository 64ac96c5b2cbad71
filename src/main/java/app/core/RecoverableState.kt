package app.core

/** Abstract base class for components that can enter a recoverable bad state. */
internal abstract class RecoverableState : RecoveryHandler {

  /** Checks if the component is in a bad state. */
  abstract override fun isInBadState(): Boolean

  /** Returns an error message describing the bad state for logging purposes. */
  abstract override fun recoveryMessage(): String

  /** Attempts to recover from the bad state. */
  abstract override fun recover()

  /** If the component is in a bad state, logs [recoveryMessage] as a warning and recovers. */
  override fun start() {
    // Recovery runs only when the check reports a bad state, and the warning is logged before
    // recover changes that state.
    if (isInBadState()) {
      LogUtil.warn(recoveryMessage())
      recover()
    }
  }
}
