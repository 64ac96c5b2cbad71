package app.core

/** One tag, hydrated with tier progress. */
data class TagState(
  val key: String,
  val name: String,
  val description: String?,
  val color: String,
  val count: Int,
  val tier: Int?,
  val bonusText: String?,
  val bonusPoints: Int,
  val nextTierAt: Int?,
  val tiers: List<TagTier>,
  val userDriven: Boolean,
  val unreachable: Boolean
)
