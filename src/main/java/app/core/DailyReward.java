package app.core;

import androidx.annotation.Nullable;

/**
 * Fields are filled only from serialized data; xp and icon may be absent and stay null.
 */
public class DailyReward {
    @r24
    @jpb("type")
    private String type;
    @r24
    @jpb("day")
    private Integer day;
    @r24
    @jpb("claimed")
    private Boolean claimed;
    @r24
    @Nullable
    @jpb("xp")
    private String xp;
    @r24
    @Nullable
    @jpb("icon")
    private String icon;

    /**
     * Boxed types, so this and getDay can return null; unbox with care.
     */
    public Boolean getClaimed() {
        return claimed;
    }

    public Integer getDay() {
        return day;
    }

    @Nullable
    public String getXp() {
        return xp;
    }
}
