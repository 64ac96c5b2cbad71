package app.core;

import com.renvevan.R;

import lombok.Getter;

/**
 * A Division Rivals division as a row of the division picker: its settings, and whether it is
 * the one picked.
 */
@Getter
public class Division implements Countable {

    private final LeagueSettings settings;
    private final boolean selected;

    public Division(LeagueSettings settings, boolean selected) {
        this.settings = settings;
        this.selected = selected;
    }

    public Info getInfo() {
        return new Info(settings != null ? settings.getDivision() : null);
    }

    @Override
    public int getCount() {
        return R.layout.item_division;
    }

    /**
     * What a pick of this division reports: its number.
     */
    @Getter
    public static class Info {
        private final String division;

        public Info(String division) {
            this.division = division;
        }
    }
}
