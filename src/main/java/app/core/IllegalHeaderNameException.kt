/*
 * Reports an illegal character in a header name and gives the character and its low-byte code;
 * illegalCharIndex must fall inside the name, or building the message throws.
 */
package app.core

class IllegalHeaderNameException(
    private val headerName: String,
    private val illegalCharIndex: Int
) : IllegalArgumentException(
    "Header name '$headerName' contains illegal character '${headerName[illegalCharIndex]}' " +
        "(code ${headerName[illegalCharIndex].code and 0xFF})"
)
