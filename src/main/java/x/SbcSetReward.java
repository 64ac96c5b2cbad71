package x;

public class SbcSetReward {
}
