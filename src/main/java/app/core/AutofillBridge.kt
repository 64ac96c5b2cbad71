/*
 * Contract for an autofill node tree keyed by AutofillId: resolve or remove nodes, fill the
 * platform ViewStructure, set values, then flush.
 */
package app.core

import android.view.ViewStructure
import android.view.autofill.AutofillId

interface AutofillBridge {
    fun resolveChild(autofillId: AutofillId, childId: Long): AutofillNode?
    fun removeNode(autofillId: AutofillId)
    fun populateStructure(structure: ViewStructure)
    fun findAutofillId(id: Long): AutofillId?
    fun setValue(autofillId: AutofillId, value: CharSequence?)
    fun flush()
}
