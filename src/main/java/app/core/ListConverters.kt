/*
 * Converts each kind of image Asset into its display list type by giving the list constructor a
 * function from index to URL string. Each public converter pairs with a private accessor. The
 * accessor indexes the asset, unwraps the element to its single variant through an asSuccess-style
 * helper, and reads the nested url. The nation-flag and club-crest converters also pass data read
 * from the first element.
 */
package app.core

fun Asset<CardImage>.toLargeCardImage(): LargeCardImage {
	// IndexedTextList gets a function rather than a list, and each call indexes the asset again,
	// so no URLs are collected here.
	return LargeCardImage.create(IndexedTextList(fun(it: Int) = cardImageUrlAt(it)))
}

private fun Asset<CardImage>.cardImageUrlAt(i: Int): String {
	return this[i].asSuccess().image.url
}

fun Asset<Image3>.toNationImage(): NationFlags {
	// Element 0 supplies the second argument, its unwrapped image, so this converter needs a
	// non-empty asset. The listed URLs come from each element's flag field, not its image.
	return NationFlags.create(IndexedTextList(fun(it: Int) = nationFlagUrlAt(it)), this[0].asSuccess().image)
}

private fun Asset<Image3>.nationFlagUrlAt(i: Int): String {
	return this[i].asSuccess().flag.url
}

fun Asset<PlayerImage2>.toPlayerImage(): PlayerImage {
	return PlayerImage.create(IndexedTextList(fun(it: Int) = playerImageUrlAt(it)))
}

private fun Asset<PlayerImage2>.playerImageUrlAt(i: Int): String {
	return this[i].asSuccess().image.url
}

fun Asset<ObjectiveImage>.toObjectiveImageList(): ObjectiveImageList {
	return ObjectiveImageList.create(IndexedTextList(fun(it: Int) = objectiveImageUrlAt(it)))
}

private fun Asset<ObjectiveImage>.objectiveImageUrlAt(i: Int): String {
	return this[i].asIconUrl().url
}

fun Asset<SbcImage>.toSbcImageList(): SbcImageList {
	return SbcImageList.create(IndexedTextList(fun(it: Int) = sbcImageUrlAt(it)))
}

private fun Asset<SbcImage>.sbcImageUrlAt(i: Int): String {
	return this[i].asSuccess().image.url
}

fun Asset<CardImage3>.toSmallCardImage(): SmallCardImage {
	return SmallCardImage.create(IndexedTextList(fun(it: Int) = smallCardImageUrlAt(it)))
}

private fun Asset<CardImage3>.smallCardImageUrlAt(i: Int): String {
	return this[i].asSuccess().image.url
}

fun Asset<ProfileImage>.toProfileImageWrapper(): ImageWrapper {
	return ImageWrapper.create(IndexedTextList(fun(it: Int) = profileImageUrlAt(it)))
}

private fun Asset<ProfileImage>.profileImageUrlAt(i: Int): String {
	return this[i].asSuccess().image.url
}

fun Asset<SquadImage>.toImageDescriptor(): ImageDescriptor {
	return ImageDescriptor.create(IndexedTextList(fun(it: Int) = squadImageUrlAt(it)))
}

private fun Asset<SquadImage>.squadImageUrlAt(i: Int): String {
	return this[i].asSuccess().image.url
}

/**
 * Every single-branch when helper below uses this pattern. The when is an expression with no else,
 * so it must be exhaustive. It compiles only while that variant is the type's sole subtype, so
 * adding another variant turns each helper into a compile error.
 */
private fun AchievementIconImage.asDirectIconImage(): AchievementIconImage.AchievementIconImageDontUseThisDirectly {
	return when (this) {
		is AchievementIconImage.AchievementIconImageDontUseThisDirectly -> {
			this
		}
	}
}

private fun IndirectIconImage.asSuccess(): IndirectIconImage.Success {
	return when (this) {
		is IndirectIconImage.Success -> {
			this
		}
	}
}

private fun RatingImage.asSuccess(): RatingImage.Success {
	return when (this) {
		is RatingImage.Success -> {
			this
		}
	}
}

private fun ClubImage.asSuccess(): ClubImage.Success {
	return when (this) {
		is ClubImage.Success -> {
			this
		}
	}
}

private fun ProfileImage.asSuccess(): ProfileImage.Success {
	return when (this) {
		is ProfileImage.Success -> {
			this
		}
	}
}

private fun HolographicAnimation.asSuccess(): HolographicAnimation.Success {
	return when (this) {
		is HolographicAnimation.Success -> {
			this
		}
	}
}

private fun CardImage.asSuccess(): CardImage.Success {
	return when (this) {
		is CardImage.Success -> {
			this
		}
	}
}

// Each objective image kind carries its icon in its success variant.
private fun ObjectiveImage.asIconUrl(): IconUrl {
	// Dispatches first on the objective image family and then unwraps that family's one variant.
	// Most families keep the icon in image, while the manager variant keeps it in url. The outer
	// when must stay exhaustive over these five families.
	return when (this) {
		is CoachImage -> {
			when (this) {
				is CoachImage.Success -> {
					this.image
				}
			}
		}
		is ManagerImage -> {
			when (this) {
				is ManagerImage.ManagerImageDontUseThisDirectly -> {
					this.url
				}
			}
		}
		is EventImage -> {
			when (this) {
				is EventImage.Success -> {
					this.image
				}
			}
		}
		is PackImage -> {
			when (this) {
				is PackImage.Success -> {
					this.image
				}
			}
		}
		is SquadImage -> {
			// SquadImage is handled here as an objective kind, and toImageDescriptor also converts
			// it on its own.
			when (this) {
				is SquadImage.Success -> {
					this.image
				}
			}
		}
	}
}

private fun Image3.asSuccess(): Image3.Success {
	return when (this) {
		is Image3.Success -> {
			this
		}
	}
}

private fun PlayerImage2.asSuccess(): PlayerImage2.Success {
	return when (this) {
		is PlayerImage2.Success -> {
			this
		}
	}
}

private fun SbcImage.asSuccess(): SbcImage.Success {
	return when (this) {
		is SbcImage.Success -> {
			this
		}
	}
}

private fun CardImage3.asSuccess(): CardImage3.Success {
	return when (this) {
		is CardImage3.Success -> {
			this
		}
	}
}

private fun SquadImage.asSuccess(): SquadImage.Success {
	return when (this) {
		is SquadImage.Success -> {
			this
		}
	}
}

fun Asset<AchievementIconImage>.toAchievementIconImageList(): AchievementIconImageList {
	return AchievementIconImageList.create(IndexedTextList(fun(it: Int) = achievementIconUrlAt(it)))
}

private fun Asset<AchievementIconImage>.achievementIconUrlAt(i: Int): String {
	// The variant's url field is itself an object, and its url property holds the string.
	return this[i].asDirectIconImage().url.url
}

fun Asset<IndirectIconImage>.toIndirectIconImageList(): IndirectIconImageList {
	return IndirectIconImageList.create(IndexedTextList(fun(it: Int) = indirectIconUrlAt(it)))
}

private fun Asset<IndirectIconImage>.indirectIconUrlAt(i: Int): String {
	return this[i].asSuccess().image.url
}

fun Asset<RatingImage>.toRatingImageList(): RatingImageList {
	return RatingImageList.create(IndexedTextList(fun(it: Int) = ratingImageUrlAt(it)))
}

private fun Asset<RatingImage>.ratingImageUrlAt(i: Int): String {
	return this[i].asSuccess().image.url
}

fun Asset<HolographicAnimation>.toImageSource(): ImageSource {
	// Unlike the other converters, this one builds its result through ImageSource.wrap instead of
	// create.
	return ImageSource.wrap(IndexedTextList(fun(it: Int) = holographicAnimationUrlAt(it)))
}

private fun Asset<HolographicAnimation>.holographicAnimationUrlAt(i: Int): String {
	return this[i].asSuccess().image.url
}

fun Asset<ClubImage>.toClubInfo(): ClubCrests {
	// Crest URLs come from each element's club.image. The clubInfo passed alongside is read only
	// from element 0, so the asset must not be empty.
	return ClubCrests.create(IndexedTextList(fun(it: Int) = clubImageUrlAt(it)), this[0].asSuccess().clubInfo)
}

private fun Asset<ClubImage>.clubImageUrlAt(i: Int): String {
	return this[i].asSuccess().club.image.url
}

fun Asset<IconUrl>.toIconUrlImageWrapper(): ImageWrapper {
	return ImageWrapper.create(IndexedTextList(fun(it: Int) = iconUrlAt(it)))
}

private fun Asset<IconUrl>.iconUrlAt(i: Int): String {
	// Elements are already IconUrl values, so no unwrapping is needed before reading url.
	return this[i].url
}
