package core;

public class TradeableReward {
}
