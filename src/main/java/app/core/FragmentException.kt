/*
 * Abstract runtime exception that carries the related Fragment along with its message.
 */
package app.core

import androidx.fragment.app.Fragment

public abstract class FragmentException(val fragment: Fragment, message: String?) :
    RuntimeException(message)
