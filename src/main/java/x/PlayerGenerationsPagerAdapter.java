package x;

public class PlayerGenerationsPagerAdapter {


    public void release() {
    }
}
