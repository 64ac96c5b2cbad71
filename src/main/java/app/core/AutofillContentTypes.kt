/*
 * Converts raw Android autofill type integers to Compose ContentDataType values and back.
 */
package app.core

import androidx.compose.ui.autofill.AndroidContentDataType
import androidx.compose.ui.autofill.ContentDataType

@Suppress("NOTHING_TO_INLINE")
inline fun Int.toContentType() : ContentDataType {
    return AndroidContentDataType(this)
}

@Suppress("NOTHING_TO_INLINE")
inline fun ContentDataType.toInt() : Int {
    // Throws ClassCastException unless the value is an AndroidContentDataType.
    return (this as AndroidContentDataType).androidAutofillType
}
