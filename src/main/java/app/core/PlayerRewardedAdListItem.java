package app.core;

public class PlayerRewardedAdListItem {
}
