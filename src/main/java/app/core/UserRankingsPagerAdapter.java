package app.core;

import lombok.Getter;

import androidx.fragment.app.FragmentManager;

@Getter
public class UserRankingsPagerAdapter {

    private FragmentManager value0;


    public void getTypeAt(int p0) {
    }

    public void getPositionForType(BoardType p0) {
    }

    public UserRankingsPagerAdapter(FragmentManager value0) {
        this.value0 = value0;
    }
}
