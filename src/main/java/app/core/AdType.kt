/*
 * Enumerates ad kinds, each carrying a distinct byte value 0 to 5.
 */
package app.core

enum class AdType(val value: Byte) {
    Unknown(0),
    Inline(1),
    Interstitial(2),
    Rewarded(3),
    Native(4),
    Dynamic(5);
}
