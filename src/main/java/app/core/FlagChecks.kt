/*
 * Reports a flag as supported only when it is Basic, Full or Extended.
 */
package app.core

fun isSupported(flag: FlagValue): Boolean {
    return hasDefining(flag)
}

private fun hasDefining(flag: FlagValue): Boolean {
    return flag == FlagValue.Basic || flag == FlagValue.Full || flag == FlagValue.Extended
}
