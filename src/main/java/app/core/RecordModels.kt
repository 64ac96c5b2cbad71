package app.core

/** What mapRecord reads of a record: its id, texts, code and values. */
data class RecordSource(
    val id: Int,
    val name: String?,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val code: Int?,
    val values: List<String>,
)

/** A mapped record: its id, texts, the code as a rarity, its values and the players it takes. */
data class Record(
    val id: Int,
    val name: String?,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val rarity: ItemRarity?,
    val values: List<String>,
    val details: RecordDetails,
)

/** The players a record takes, as its eligible-players filter names them (value: the 200 mapRecord hands). */
data class RecordDetails(
    val id: Int,
    val value: Int,
    val rarities: List<ItemRarity>,
    val leagues: List<Int>,
    val excludedLeagues: List<Int>,
    val nations: List<Int>,
    val excludedNations: List<Int>,
    val clubs: List<Int>,
    val excludedClubs: List<Int>,
    val positions: List<String>,
    val rating: Snapshot?,
    val skills: Snapshot?,
    val weakFoot: Snapshot?,
    val stats: Map<LocaleCode, Snapshot>,
    val playStyles: List<String>,
    val playStylesPlus: List<String>,
)

/** A filter's range, upper end first; a missing end leaves that side open. */
data class Snapshot(val max: Int?, val min: Int?)

/** The stats a filter's ranges are keyed by: the six face stats (BaseStats). */
enum class LocaleCode { PACE, SHOOTING, PASSING, DRIBBLING, DEFENDING, PHYSICAL }
