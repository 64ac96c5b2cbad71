package app.core;

public class SolutionClickListener {


    public void onSolutionClick(SbcCommunityItem p0) {
    }
}
