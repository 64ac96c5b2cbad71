package app.core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SeasonLevelItem {

    private String level;
    private boolean premiumEnabled;
    private String premiumLevel;
    private boolean completed;

    public boolean hasPremium() {
        return false;
    }
}
