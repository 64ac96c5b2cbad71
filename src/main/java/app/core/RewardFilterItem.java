package app.core;

public class RewardFilterItem {
}
