/*
 * Fragment exception raised for a <fragment> tag use; its message names both the fragment and the
 * container.
 */
package app.core

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class FragmentContainerException(
    fragment: Fragment,
    private val container: ViewGroup?
) : FragmentException(
    fragment,
    "Attempting to use <fragment> tag to add fragment $fragment to container $container"
)
