package com.renvevan.gateway.response;

import app.core.FilterParam;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * A range on one stat (its field name is the key, e.g. "pace"), sent as "min-max"; a title row
 * of the stat lists has no range.
 */
@Getter
@Setter
@NoArgsConstructor
public class StatFilter extends FilterParam {

    private int min;
    private int max;
    private boolean title;
    private String name;
    private String key;

    public StatFilter(String name, String key, int min, int max) {
        this.name = name;
        this.key = key;
        this.min = min;
        this.max = max;
    }

    @Override
    public String getLeagueId() {
        return min + "-" + max;
    }

    @Override
    public String getLeagueName() {
        return name + ": " + min + "-" + max;
    }
}
