/*
 * Persists the set of unique outcome events sent without attribution, stored as one string set
 * under a fixed OneSignal preference name and key.
 */
package app.core

class UnattributedOutcomeStore internal constructor(
    private val preferences: PreferenceStore
) : UnattributedOutcomePreferences {
    /**
     * Reads the same name and key the setter writes.
     */
    override fun getUnattributedUniqueOutcomeEventsSentByChannel(): Set<String>? =
        preferences.getStringSet(
            "OneSignal", "PREFS_OS_UNATTRIBUTED_UNIQUE_OUTCOME_EVENTS_SENT", null,
        )

    /**
     * Forwards the set unchanged, null included, to saveStringSet.
     */
    override fun setUnattributedUniqueOutcomeEventsSentByChannel(outcomeEvents: Set<String>?) {
        preferences.saveStringSet(
            "OneSignal",
            "PREFS_OS_UNATTRIBUTED_UNIQUE_OUTCOME_EVENTS_SENT",
            outcomeEvents,
        )
    }
}
