package app.core

import java.util.Locale

/**
 * Keys are the enum names in camel case, e.g. "AB_CD" becomes "AbCd". If two names map to the same
 * key, associateBy keeps the last one.
 */
private val localesByName = LocaleCode.entries.associateBy {
    it.name.split('_').joinToString("") { capitalizeName(it) }
}

fun mapRecord(source: RecordSource, filter: SdkEligiblePlayersFilter): Record {
    return buildRecord(source, filter)
}

/**
 * The pair's parts reach Snapshot in swapped order: second is passed before first.
 */
private fun toSnapshot(snapshotSource: SnapshotSource): Snapshot = Snapshot(snapshotSource.second, snapshotSource.first)

/**
 * The record's id is passed in as i.
 */
private fun buildDetails(filter: SdkEligiblePlayersFilter, i: Int) = RecordDetails(
    i,
    200,
    filter.rawValues.map { Mappers.intToText(it) },
    filter.firstIntegers,
    filter.secondIntegers,
    filter.thirdIntegers,
    filter.fourthIntegers,
    filter.fifthIntegers,
    filter.sixthIntegers,
    filter.labels,
    filter.firstSnapshot?.let { toSnapshot(it) },
    filter.secondSnapshot?.let { toSnapshot(it) },
    filter.thirdSnapshot?.let { toSnapshot(it) },
    // Entries whose name matches no locale code are left out
    filter.snapshotsByName.mapNotNull { (key, value) ->
        localesByName[key]?.let { it to toSnapshot(value) }
    }.toMap(),
    filter.leadingStrings,
    filter.trailingStrings
)

private fun buildRecord(source: RecordSource, filter: SdkEligiblePlayersFilter): Record {
    val integer = source.code
    return Record(
        source.id,
        source.name,
        source.title,
        source.subtitle,
        source.description,
        integer?.let { Mappers.intToText(it) },
        ListConverters.toStringListK(source.values),
        buildDetails(filter, source.id)
    )
}

/**
 * Lowercases everything, then uppercases only the first character. Locale.ROOT keeps the result
 * independent of the device locale. An empty string is returned unchanged.
 */
private fun capitalizeName(it: String): CharSequence {
    var lowercase = it.lowercase(Locale.ROOT)
    if (lowercase.length > 0) {
        val s1: String = lowercase[0].toString()
        val firstChar: String = s1.uppercase(Locale.ROOT)
        lowercase = firstChar + lowercase.substring(1)
    }
    return lowercase
}
