package core;

public class TextReward implements app.core.SbcReward {

}
