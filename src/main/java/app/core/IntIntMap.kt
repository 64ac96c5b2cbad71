package app.core

sealed class IntIntMap {
    /** Number of entries in this map. */
    @PublishedApi
    @JvmField
    internal var _size: Int = 0

    /**
     * Returns the index of [key] inside [keys], or -1 if there is no such key.
     *
     * The table is probed in groups of 8 control bytes using the Swiss-Table scheme.
     */
    fun findIndex(key: Int): Int {
        // MurmurHash3-style mixing of the key's hash
        var hash = key.hashCode()
        // Multiplying spreads low key bits upward and the xor folds high bits back, so both the
        // tag and the start slot depend on every key bit.
        hash *= -0x3361d2af
        hash = hash xor (hash shl 16)

        // 7 bits for the control byte, the remaining bits pick the first slot to probe
        val hi = hash and 0x7F
        // Masking keeps the first slot in 0..mask.
        var i = (hash ushr 7) and mask

        var probeOffset = 0
        while (true) {
            val g = i shr 3
            // For example, i=13 gives word 1 and shift 40. When the shift is nonzero, the next
            // word supplies the upper bytes. control[g + 1] is read for every i, so control needs
            // one word past the last word any i falls in.
            val slot = (i and 0x7) shl 3

            // Control bytes of the 8 slots starting at i
            val unusedEntries = (control[g] ushr slot) or
                (control[g + 1] shl (64 - slot) and ((-slot).toLong() shr 63))

            val known = unusedEntries xor (0x0101010101010101L * hi)
            // Sets the high bit of each byte that equals the tag. A borrow can also flag a byte
            // above a real match, which the key check below rejects.
            var match = ((known - 0x0101010101010101L) and known.inv() and -0x7f7f7f7f7f7f7f80L)
            while (match != 0L) {
                val bitIndex = match.countTrailingZeroBits()
                // `and` binds looser than `+`, so the sum wraps past the table end.
                val index = (bitIndex shr 3) + i and mask
                if (keys[index] == key) {
                    return index
                }
                match = match and (match - 1)
            }

            // The key is absent once the group holds an empty slot
            val emptyOrDeletedBytes = unusedEntries and (unusedEntries.inv() shl 6)
            // Only a byte with its high bit set and bit 1 clear ends the search here.
            if (emptyOrDeletedBytes and -0x7f7f7f7f7f7f7f80L != 0L) {
                return -1
            }
            probeOffset += 8
            // The step grows by 8 each round, so groups start at i+8, i+24, i+48. The loop has no
            // other exit and relies on some group holding such a byte.
            i = (i + probeOffset) and mask
        }
    }

    fun getValue(key: Int): Int {
        val index = findIndex(key)
        if (index < 0) {
            invalidAccessException("Cannot find value for key $key")
        }
        return values[index]
    }

    fun getOrDefault(key: Int, defaultValue: Int): Int {
        val index = findIndex(key)
        return if (index >= 0) values[index] else defaultValue
    }

    val capacity: Int
        get() = mask

    /** Number of entries in this map. */
    val size: Int
        get() = _size

    /** Returns `true` if this map is empty. */
    fun isEmpty(): Boolean = size == 0

    /** Returns `true` if this map contains [key]. */
    fun containsKey(key: Int): Boolean = findIndex(key) >= 0

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is IntIntMap) {
            return false
        }
        if (other.size != size) {
            return false
        }
        val lastIndex = control.size - 2
        for (i in 0..lastIndex) {
            var slot = control[i]
            // Skip groups in which no slot is full
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // The last group holds fewer slots
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                // bitCount is 8, except at i == lastIndex, where only 7 bytes are read.
                for (j in 0 until bitCount) {
                    // Full slots have their high bit clear
                    if ((slot and 0xFFL) < 0x80L) {
                        val index = (i shl 3) + j
                        // Entries are looked up by key, so maps with different layouts still
                        // compare equal. The size check above makes this one-way check enough.
                        val otherIndex = other.findIndex(keys[index])
                        if (otherIndex < 0 || values[index] != other.values[otherIndex]) {
                            return false
                        }
                    }
                    slot = slot shr 8
                }
                if (bitCount != 8) {
                    return true
                }
            }
        }
        return true
    }

    override fun hashCode(): Int {
        var hash = 0
        val lastIndex = control.size - 2
        for (i in 0..lastIndex) {
            var slot = control[i]
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until bitCount) {
                    if ((slot and 0xFFL) < 0x80L) {
                        val index = (i shl 3) + j
                        // Summing per entry ignores slot order, which keeps the hash consistent
                        // with equals.
                        hash += keys[index].hashCode() xor values[index].hashCode()
                    }
                    slot = slot shr 8
                }
                if (bitCount != 8) {
                    break
                }
            }
        }
        return hash
    }

    /** Returns a string representation of this map in the format `{key=value, key2=value2}`. */
    override fun toString(): String {
        if (isEmpty()) {
            return "{}"
        }
        val s = StringBuilder()
        s.append('{')
        var count = 0
        val lastIndex = control.size - 2
        for (i in 0..lastIndex) {
            var slot = control[i]
            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until bitCount) {
                    if ((slot and 0xFFL) < 0x80L) {
                        val index = (i shl 3) + j
                        s.append(keys[index])
                        s.append("=")
                        s.append(values[index])
                        count++
                        if (count < size) {
                            s.append(',').append(' ')
                        }
                    }
                    slot = slot shr 8
                }
                if (bitCount != 8) {
                    break
                }
            }
        }
        return s.append('}').toString()
    }

    /**
     * Control bytes for swiss table probing.
     */
    @PublishedApi
    @JvmField
    internal var control = EmptyLongArray

    /**
     * Keys of this map, indexed by slot.
     */
    @PublishedApi
    @JvmField
    internal var keys = EmptyIntArray

    /**
     * Values of this map, indexed by slot.
     */
    @PublishedApi
    @JvmField
    internal var values = EmptyIntArray

    /**
     * Bitmask to get an index on the table from a hash code.
     */
    @PublishedApi
    @JvmField
    internal var mask = 0
}
