package app.core;

import androidx.annotation.Nullable;

public interface SquadResultListener {
    void onResult(@Nullable AchievementToken result);

    void onDataLoaded(SquadDataResult result);
}
