/*
 * Defines a source of time marks and a monotonic implementation whose marks wrap a single Long
 * reading taken from MonotonicClock. Every ValueTimeMark instance method passes that reading to a
 * companion helper, so elapsed time, subtraction, equality, hashing and text are all computed
 * there. Subtraction accepts only another ValueTimeMark.
 */
package app.core

interface TimeSource {
    fun markNow(): TimeMark

    object MonotonicTimeSource : TimeSource {
        fun readNanos(): Long = MonotonicClock.read()

        override fun markNow(): TimeMark = ValueTimeMark.of(readNanos())

        override fun toString(): String = MonotonicClock.toString()

        /**
         * The private constructor routes creation through of(), and the reading is the mark's only
         * state.
         */
        class ValueTimeMark private constructor(private val reading: Long) : ComparableTimeMark {
            override fun elapsedNow(): Duration = ValueTimeMark.elapsedSince(reading)

            override fun minus(other: ComparableTimeMark): Duration = minusMark(reading, other)

            override fun equals(other: Any?): Boolean = equalsReading(reading, other)

            override fun hashCode(): Int = hashReading(reading)

            override fun toString(): String = describeReading(reading)

            companion object {
                fun of(reading: Long): ValueTimeMark = ValueTimeMark(reading)

                fun elapsedSince(reading: Long): Duration =
                    MonotonicClock.elapsedFrom(reading)

                fun minus(reading: Long, other: Long): Duration =
                    MonotonicClock.minus(reading, other)

                // Example: a mark read at 500 minus one read at 200 calls
                // MonotonicClock.minus(500, 200), while a mark of any other ComparableTimeMark
                // type throws IllegalArgumentException.
                fun minusMark(reading: Long, other: ComparableTimeMark): Duration =
                    if (other is MonotonicTimeSource.ValueTimeMark) {
                        minus(reading, other.reading)
                    } else {
                        throw IllegalArgumentException(
                            "Subtracting or comparing time marks from different time sources is not possible: ${MonotonicTimeSource.ValueTimeMark.describeReading(reading)} and $other"
                        )
                    }

                // Equality goes by reading, not identity, which matches hashReading so that equal
                // marks hash alike.
                fun equalsReading(reading: Long, other: Any?): Boolean =
                    other is MonotonicTimeSource.ValueTimeMark && reading == other.reading

                fun hashReading(reading: Long): Int = reading.hashCode()

                fun describeReading(reading: Long): String = "ValueTimeMark(reading=$reading)"
            }
        }
    }
}
