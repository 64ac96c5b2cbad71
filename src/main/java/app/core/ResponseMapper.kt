/*
 * Turns a RecordSource plus an SdkEligiblePlayersFilter into a Record. buildRecord copies the
 * source fields and converts the optional code with intToText. buildDetails turns the filter into
 * RecordDetails tagged with the source id, converting each range through toSnapshot.
 */
package app.core

import java.util.Locale

/**
 * Keys are entry names split on underscores, with each part capitalized and rejoined, so an entry
 * named AB_CD is stored under AbCd. When names collide, the last entry wins.
 */
private val localesByName = LocaleCode.entries.associateBy {
    it.name.split('_').joinToString("") { capitalizeName(it) }
}

fun mapRecord(source: RecordSource, filter: SdkEligiblePlayersFilter): Record {
    return buildRecord(source, filter)
}

/**
 * A range reaches Snapshot upper end first.
 */
private fun toSnapshot(valueFilter: ValueFilter): Snapshot = Snapshot(valueFilter.max, valueFilter.min)

private fun buildDetails(filter: SdkEligiblePlayersFilter, i: Int) = RecordDetails(
    i,
    200,
    filter.rareTypes.map { intToText(it) },
    filter.leagues,
    filter.excludedLeagues,
    filter.nations,
    filter.excludedNations,
    filter.clubs,
    filter.excludedClubs,
    filter.positions,
    filter.rating?.let { toSnapshot(it) },
    filter.skills?.let { toSnapshot(it) },
    filter.weakFoot?.let { toSnapshot(it) },
    // Entries whose name matches no locale code are left out
    filter.stats.mapNotNull { (key, value) ->
        localesByName[key]?.let { it to toSnapshot(value) }
    }.toMap(),
    filter.playStyles,
    filter.playStylesPlus
)

private fun buildRecord(source: RecordSource, filter: SdkEligiblePlayersFilter): Record {
    val integer = source.code
    return Record(
        source.id,
        source.name,
        source.title,
        source.subtitle,
        source.description,
        integer?.let { intToText(it) },
        source.values,
        buildDetails(filter, source.id)
    )
}

/**
 * Lowercases the whole string, then uppercases only its first character, so aB becomes Ab. An
 * empty string comes back unchanged.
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
