package app.core;

import lombok.Getter;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;

@Getter
public class SbcChallengesTabsPagerAdapter {

    private FragmentManager value0;
    private Bundle value1;
    private String value2;


    public void release() {
    }

    public SbcChallengesTabsPagerAdapter(FragmentManager value0, Bundle value1, String value2) {
        this.value0 = value0;
        this.value1 = value1;
        this.value2 = value2;
    }
}
