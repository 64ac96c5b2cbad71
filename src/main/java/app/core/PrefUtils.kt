/*
 * Two public readers for boolean flags in a PrefStore, each backed by its own private key created
 * with false.
 */
package app.core

fun isRemindersEnabled(store: PrefStore): Boolean = readPreference(store, REMINDER_FLAG)

fun isAnimationsEnabled(store: PrefStore): Boolean = readPreference(store, ENABLED_FLAG)

private val ENABLED_FLAG = Preference.Key<Boolean>(false)

private val REMINDER_FLAG = Preference.Key<Boolean>(false)
