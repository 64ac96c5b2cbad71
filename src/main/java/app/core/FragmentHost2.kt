/*
 * Abstract FragmentException subclass that passes its Fragment and nullable tag straight to the
 * superclass.
 */
package app.core

import androidx.fragment.app.Fragment

abstract class FragmentHost2(fragment: Fragment, tag: String?) : FragmentException(fragment, tag)
