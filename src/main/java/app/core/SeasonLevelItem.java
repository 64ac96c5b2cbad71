package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * One level of a season: its standard and premium rewards, whether it is completed, and whether
 * the premium level shows.
 */
@Getter
@Setter
public class SeasonLevelItem implements Countable {

    private SbcChallenge level;
    private SbcChallenge premiumLevel;
    private boolean last;
    private boolean completed;
    private boolean loggedIn;
    private boolean premiumEnabled;

    public SeasonLevelItem(SbcChallenge level, SbcChallenge premiumLevel, boolean last, boolean completed, boolean loggedIn, boolean premiumEnabled) {
        this.level = level;
        this.premiumLevel = premiumLevel;
        this.last = last;
        this.completed = completed;
        this.loggedIn = loggedIn;
        this.premiumEnabled = premiumEnabled;
    }

    public boolean hasPremium() {
        return premiumLevel != null;
    }

    @Override
    public int getCount() {
        return R.layout.item_objective_season;
    }
}
