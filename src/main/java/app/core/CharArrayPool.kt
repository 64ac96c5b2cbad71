/*
 * Lends 16384-element char arrays from the base pool and rejects any other size on return.
 */
package app.core

object CharArrayPool : BaseCharArrayPool() {
    fun take() = super.obtain(16384)

    fun recycle(array: CharArray) {
        if (array.size != 16384) {
            throw IllegalArgumentException("Inconsistent internal invariant: unexpected array size ${array.size}")
        }
        super.release(array)
    }

}
