/*
 * Copies a Compose Path into an Android Outline by unwrapping the AndroidPath's platform path. Any
 * other Path implementation throws UnsupportedOperationException.
 */
package app.core

import android.graphics.Outline
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Path

public object PathOutline {
    public fun setOutlinePath(outline: Outline, path: Path) {
        val adapter = path as? AndroidPath ?: throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        outline.setPath(adapter.internalPath)
    }
}
