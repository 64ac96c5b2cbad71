/*
 * Styled2 implementation built around a private Style delegate.
 */
package app.core

class Wrapper(
    private val delegate: Style
) : Styled2
