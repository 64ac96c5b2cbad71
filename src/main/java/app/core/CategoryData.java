package app.core;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

/**
 * An achievement category of a profile: its name and title, its achievements, and how many of
 * them are achieved. The profile screens also use it to hold one row of achievements (items).
 */
@Getter
public class CategoryData {

    @jpb("name")
    @r24
    private String name;

    @jpb("title")
    @r24
    private String title;

    @jpb("achievements")
    @r24
    private List<Achievement> achievements;

    @jpb("achievedCount")
    @r24
    private Integer achievedCount;

    @jpb("totalCount")
    @r24
    private Integer totalCount;

    @Setter
    private List<Achievement> items;

    public Integer getCount() {
        return achievedCount;
    }

    public Integer getTotal() {
        return totalCount;
    }

    public Integer getProgress() {
        return achievedCount;
    }
}
