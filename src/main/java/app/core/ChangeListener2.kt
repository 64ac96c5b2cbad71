/*
 * A fun interface that redeclares FailureCallback's onChanged for a GameError, so that a lambda
 * can implement it.
 */
package app.core

public fun interface ChangeListener2 : FailureCallback {
    public override fun onChanged(value: GameError)
}
