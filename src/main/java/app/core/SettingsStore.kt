/*
 * Holds SettingsState through StateHolder, always constructed with useLocal false.
 */
package app.core

class SettingsStore() : StateHolder<SettingsState>(useLocal = false)
