package app.core;

/**
 * Asks for the toast that the ad-free time won by a rewarded ad ends in two minutes.
 */
public class RewardedAdsWarningEvent {
}
