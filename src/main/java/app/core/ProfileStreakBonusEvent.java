package app.core;

import com.renvevan.mvp.profile.dialogs.ProfileStreakBonusDialog;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks DialogEventHandler to show the daily streak bonus dialog for this reward.
 */
@Getter
@AllArgsConstructor
public class ProfileStreakBonusEvent {
    private DailyReward bonus;
    private ProfileStreakBonusDialog.StreakBonusListener listener;
}
