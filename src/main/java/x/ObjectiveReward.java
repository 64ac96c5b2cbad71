package x;

public class ObjectiveReward {

}
