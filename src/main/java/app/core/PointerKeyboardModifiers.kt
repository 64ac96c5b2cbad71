package app.core

/**
 * Pointer Keyboard Modifiers state
 *
 * This class is used to store the state of modifier keys.
 */
@JvmInline
public value class PointerKeyboardModifiers
/**
 * Only this module can build the packed Int.
 */
internal constructor(
    private val packedValue: Int,
)
