/*
 * Exception built on FragmentException whose message embeds the fragment's string form.
 */
package app.core

import androidx.fragment.app.Fragment

class FragmentRetainInstanceException(
    fragment: Fragment
) : FragmentException(fragment, "Attempting to get retain instance for fragment $fragment")
