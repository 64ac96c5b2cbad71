/*
 * Callback with two results: an AchievementToken that may be null, and loaded TotwData.
 */
package app.core;

import androidx.annotation.Nullable;

import core.TotwData;

public interface SquadResultListener {
    void onResult(@Nullable AchievementToken result);

    void onDataLoaded(TotwData result);
}
