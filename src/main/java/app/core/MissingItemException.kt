/*
 * Error for an absent item; because it extends NoSuchElementException, handlers for that type also
 * catch it.
 */
package app.core

import java.util.NoSuchElementException

class MissingItemException(message: String?) : NoSuchElementException(message)
