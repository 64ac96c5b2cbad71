package core;

public class SquadBattlesRewardTierItem {
}
