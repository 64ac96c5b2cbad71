/*
 * Gson model of a challenge with objectives, votes and two reward sets, plus completion and
 * progress fields set through setters. hasRewards checks that the regular rewards are populated
 * and enabled, and hasOnlyPlayerRewards applies only when that check fails and every reward item
 * is a player.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Fields with SerializedName come from the API. The plain booleans and counters are not read from JSON
 * and start at false or 0.
 */
public class SbcChallenge {

	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("title")
	@Expose
	private String title;
	@SerializedName("subTitle")
	@Expose
	private String subTitle;
	@SerializedName("objectivesNumber")
	@Expose
	private Integer objectivesNumber;
	@SerializedName("endTimeString")
	@Expose
	private String endTimeString;
	@SerializedName("newFlag")
	@Expose
	private String newFlag;
	@SerializedName("xpNeeded")
	@Expose
	private String xpNeeded;
	/**
	 * Stays null when the response omits the vote count, as does downVotes.
	 */
	@SerializedName("upVotes")
	@Expose
	@Nullable
	private Integer upVotes;
	@SerializedName("downVotes")
	@Expose
	@Nullable
	private Integer downVotes;
	@SerializedName("objectives")
	@Expose
	private List<ChallengeObjective> objectives = null;
	@SerializedName("rewards")
	@Expose
	private RewardsInfo rewards;
	@SerializedName("premiumRewards")
	@Expose
	private RewardsInfo premiumRewards;
	private boolean completed = false;
	private boolean isCompletedFlag = false;
	private int completedCount = 0;
	private int totalCount = 0;
	private int progress = 0;

	@Nullable
	public Integer getDownVotes() {
		return downVotes;
	}

	/**
	 * Returns endTimeString as received, unparsed.
	 */
	public String getEndTime() {
		return endTimeString;
	}

	public String getId() {
		return id;
	}

	public String getNewFlag() {
		return newFlag;
	}

	public List<ChallengeObjective> getObjectives() {
		return objectives;
	}

	public Integer getObjectivesNumber() {
		return objectivesNumber;
	}

	public int getProgress() {
		return progress;
	}

	public RewardsInfo getPremiumRewards() {
		return premiumRewards;
	}

	public RewardsInfo getRewards() {
		return rewards;
	}

	public int getCompletedCount() {
		return completedCount;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public String getTitle() {
		return title;
	}

	@Nullable
	public Integer getUpVotes() {
		return upVotes;
	}

	public String getXpNeeded() {
		return xpNeeded;
	}

	public boolean hasRewards() {
		// True only when rewards exist, have a non-empty item list and a description, and
		// getEnabled is non-null and true; a null enabled value counts as false.
		return (rewards != null && rewards.getItems() != null && !rewards.getItems().isEmpty() && rewards.getDescription() != null) && rewards.getEnabled() != null && rewards.getEnabled();
	}

	public boolean isCompleted() {
		return completed;
	}

	public boolean hasOnlyPlayerRewards() {
		// False whenever hasRewards is true, so this holds only for reward sets missing a
		// description or not enabled.
		if (hasRewards()) return false;
		// At least two items are required: two player items with no description give true, one
		// gives false.
		if (rewards == null || rewards.getItems() == null || rewards.getItems().size() <= 1) {
			return false;
		}
		for (RewardItem rewardsItem : rewards.getItems()) {
			// An item with a null type or any type other than player ends the check with false.
			if (rewardsItem.getType() == null || !rewardsItem.getType().equals("player")) {
				return false;
			}
		}
		return true;
	}

	public void setCompleted(boolean completed) {
		this.completed = completed;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setRewards(RewardsInfo rewards) {
		this.rewards = rewards;
	}

	public void setCompletedCount(int completedCount) {
		this.completedCount = completedCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public void setXpNeeded(String xpNeeded) {
		this.xpNeeded = xpNeeded;
	}
}
