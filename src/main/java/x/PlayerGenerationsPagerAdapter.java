package x;

public class PlayerGenerationsPagerAdapter {
}
