/*
 * Holds one stat row: a name, an optional styled value and an original value. The displayed value
 * prefers the styled one, and the difference is styled minus original. updateHighlight recomputes
 * the highlight flag from the display value and a given gkValue. getCount returns the row's layout
 * id.
 */
package app.core;

import com.renvevan.R;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Item for the main stats list
 */
@Getter
@EqualsAndHashCode
@ToString
public class MainStatsListItem implements Countable {
    /**
     * A shared boxed zero, returned when the difference cannot be computed.
     */
    public static final Integer ZERO = Integer.valueOf(0);

    private String name;
    private Integer styledValue;
    private Integer originalValue;
    private boolean hasTopMargin;
    /**
     * The flag is true until updateHighlight is first called.
     */
    private boolean isHighlighted = true;
    /**
     * This stays 0 when the four-argument constructor is used.
     */
    private int textSizeSp = 0;

    public MainStatsListItem(String name, Integer styledValue, Integer originalValue, boolean hasTopMargin) {
        this.name = name;
        this.styledValue = styledValue;
        this.originalValue = originalValue;
        this.hasTopMargin = hasTopMargin;
    }

    public MainStatsListItem(String name, Integer styledValue, Integer originalValue, boolean hasTopMargin, int textSize) {
        this.name = name;
        this.styledValue = styledValue;
        this.originalValue = originalValue;
        this.hasTopMargin = hasTopMargin;
        this.textSizeSp = textSize;
    }

    @Override
    public int getCount() {
        return R.layout.item_player_row_stat_main;
    }

    public Integer getDifference() {
        // If either value is null, the difference is ZERO. For example, styled 85 and original 80
        // give 5, and styled 78 with original 80 gives -2.
        if (styledValue == null || originalValue == null) {
            return ZERO;
        } else {
            return styledValue - originalValue;
        }
    }

    public Integer getDisplayValue() {
        // A null styled value falls back to the original, which can itself be null.
        return styledValue != null ? styledValue : originalValue;
    }

    public void updateHighlight(Integer gkValue) {
        // The flag reflects the display value at call time, so call this again after the values it
        // depends on change.
        isHighlighted = ViewUtils3.shouldHighlight(getDisplayValue(), gkValue);
    }

    /** Whether the row keeps a gap above it. */
    public boolean isTopMarginShown() {
        return hasTopMargin;
    }
}
