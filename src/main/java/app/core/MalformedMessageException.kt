/*
 * Carries a caller-supplied message and passes zero as the malformed input length.
 */
package app.core

import java.nio.charset.MalformedInputException

open class MalformedMessageException(override val message: String) : MalformedInputException(0)
