package app.core

import android.view.ViewStructure

/**
 * A virtual child of an autofilled view: the structure the framework fills for it.
 */
class AutofillNode private constructor(private val structure: ViewStructure) {

    fun toViewStructure(): ViewStructure = structure

    companion object {
        @JvmStatic
        fun wrap(structure: ViewStructure): AutofillNode = AutofillNode(structure)
    }
}
