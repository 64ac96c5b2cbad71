package app.core

/**
 * Reads [token] into this target. The groups are tried in order: hours, minutes and seconds,
 * then milliseconds, then the unit, then the day. Only a group that is still unset is tried,
 * and the first one that matches is set.
 */
fun TokenTarget.applyToken(token: String) {

    // Hours, minutes and seconds are set together, so this group is tried if any one of them is
    // still unset.
    if (this.hours == null || this.minutes == null || this.seconds == null) {
        // Each return@clockStamp falls through to the next group. Only the plain return leaves the
        // function.
        run clockStamp@{
            val scanner = TokenScanner(token)

            val hourStart = scanner.position
            // Start with hours. If it is mismatched, don't even start.
            if (!scanner.accept(HourStart)) return@clockStamp
            // The result is ignored, so this digit is optional.
            scanner.accept(HourDigit)
            val hours = scanner.text.substring(
                hourStart,
                scanner.position
            ).toInt()

            if (!scanner.accept(FirstSeparator)) return@clockStamp

            val minuteStart = scanner.position
            if (!scanner.accept(MinuteStart)) return@clockStamp
            scanner.accept(MinuteDigit)
            val minutes = scanner.text.substring(
                minuteStart,
                scanner.position
            ).toInt()

            if (!scanner.accept(ColonPredicate)) return@clockStamp

            val secondStart = scanner.position
            if (!scanner.accept(SecondStart)) return@clockStamp
            scanner.accept(SecondDigit)
            val seconds = scanner.text.substring(
                secondStart,
                scanner.position
            ).toInt()

            // A zone part is consumed but never stored.
            if (scanner.accept(ZoneStart)) {
                scanner.skip(ZoneDigit)
            }
            this.hours = hours
            this.minutes = minutes
            this.seconds = seconds
            // A token sets at most one group.
            return
        }
    }

    if (this.milliseconds == null) {
        run checkForOffset@{
            val scanner = TokenScanner(token)
            val offsetStart = scanner.position
            if (!scanner.accept(OffsetStart)) return@checkForOffset

            scanner.accept(OffsetDigit)

            val offset = scanner.text.substring(
                offsetStart,
                scanner.position
            ).toInt()

            if (scanner.accept(OffsetEnd)) {
                scanner.skip(OffsetSkip)
            }
            this.milliseconds = offset
            return
        }
    }

    // If there is 3+ characters, see if it is a unit field.
    // Set the unit if that matches, otherwise skip it.

    if (this.unit == null && token.length >= 3) {
        // The token only needs to start with the value, ignoring case. The first entry in
        // declaration order wins.
        for (entry in DurationUnit.entries) {
            if (token.startsWith(
                    entry.value, ignoreCase = true
                )
            ) {
                this.unit = entry
                return
            }
        }
    }

    if (this.day == null) {
        val scanner = TokenScanner(token)

        val dayStart = scanner.position
        // Both characters must match DayStart, otherwise day stays unset.
        repeat(2) {
            if (!scanner.accept(DayStart)) return
        }
        repeat(2) { scanner.accept(DayDigit) }
        val dayEnd = scanner.position
        val day = scanner.text.substring(
            dayStart,
            dayEnd
        ).toInt()

        if (scanner.accept(DaySep)) {
            scanner.skip(DaySkip)
        }
        this.day = day
    }
}

fun isTokenChar(char: Char): Boolean {
    val code = char.code
    return code == 0x9 ||
            (code in 0x20..0x2F) ||

            (code in 0x3B..0x40) ||

            (code in 0x5B..0x60) ||

            (code in 0x7B..0x7E)
}

fun isDigit(char: Char): Boolean {
    val v = char.code
    return v >= 0x30 && v <= 0x39
}

/**
 * True exactly for the Latin-1 characters that isTokenChar rejects.
 */
fun isUrlSafeChar(char: Char): Boolean {
    val code = char.code
    return (code in 0.. 8) || // control character

            (code in 10..31) || // control character

            (code in 48..57) || // digit
            code == 58 || // Colon
            (code in 97..122) || // lowercase
            (code in 65..90) || // uppercase

            (code in 127..255) // extended ASCII
}

/**
 * Codes 48 to 73 are rejected: digits, ':' to '@' and 'A' to 'I'.
 */
fun isValueChar(char: Char): Boolean {
    val code = char.code
    return (code in 0.. 47) ||
            (code in 74..255)
}

fun isLatin1Char(char: Char): Boolean {
    return char.code in 0..255
}
