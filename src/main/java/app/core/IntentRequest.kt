/*
 * Adds to IntentRequestBase accessors typed for ActivityFilter entries, a Status, an Intent and a
 * flag; each throws NullPointerException.
 */
package app.core

import android.content.Intent

class IntentRequest : IntentRequestBase() {
    // Stub members; every call throws.
    fun getEntries(): Set<ActivityFilter> = throw NullPointerException()
    fun getStatus(): IntentRequestBase.Status = throw NullPointerException()
    fun getIntent(): Intent = throw NullPointerException()
    fun isEnabled(): Boolean = throw NullPointerException()
}
