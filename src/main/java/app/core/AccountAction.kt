/*
 * Fixed set of two account actions, SUSPEND and CLOSE.
 */
package app.core

enum class AccountAction {
    SUSPEND,
    CLOSE
}
