/*
 * Callback contract with three parameterless hooks that return nothing.
 */
package app.core

interface CardListener {
    fun onSelect()
    fun onCancel()
    fun onRefresh()
}
