/*
 * List row for one named stat with a styled and an original value, where getCount returns the
 * row's layout resource. Lombok supplies getters, equals, hashCode and toString over all instance
 * fields, including the mutable highlight flag.
 */
package app.core;

import com.renvevan.R;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class RegularStatsListItem implements Countable {
    public static final Integer ZERO = 0;

    private String name;
    private Integer styledValue;
    private Integer originalValue;

    private boolean isHighlighted = true;
    /**
     * Stays 0 unless the four-argument constructor sets it.
     */
    private int textSizeSp = 0;

    public RegularStatsListItem(String name, Integer styledValue, Integer originalValue) {
        this.name = name;
        this.styledValue = styledValue;
        this.originalValue = originalValue;
    }

    public RegularStatsListItem(String name, Integer styledValue, Integer originalValue, int textSizeSp) {
        this.name = name;
        this.styledValue = styledValue;
        this.originalValue = originalValue;
        this.textSizeSp = textSizeSp;
    }

    @Override
    public int getCount() {
        return R.layout.item_player_row_stat_regular;
    }

    public Integer getDifference() {
        // Either value missing gives 0; otherwise, e.g. styled 85 and original 80, the result is
        // 5.
        if (styledValue == null || originalValue == null) {
            return ZERO;
        }

        return styledValue - originalValue;
    }

    public Integer getDisplayValue() {
        return styledValue != null ? styledValue : originalValue;
    }

    public void updateHighlighted(Integer otherValue) {
        // Compares the displayed value, styled first with original as fallback, against the other
        // value.
        isHighlighted = ViewUtils3.shouldHighlight(getDisplayValue(), otherValue);
    }
}
