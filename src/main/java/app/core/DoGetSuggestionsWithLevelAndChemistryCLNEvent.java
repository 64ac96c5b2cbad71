/*
 * Carries the criteria for one suggestions request: base ids, position, order, level, page, a
 * ChemistryCalculator and year. Lombok generates getters, equals, hashCode and toString over all
 * fields, and only page gets a setter.
 */
package app.core;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class DoGetSuggestionsWithLevelAndChemistryCLNEvent {
    private final String baseIds;
    private final String position;
    private final String order;
    private final String level;
    /**
     * The only setter, so paging can move on while the other criteria stay fixed.
     */
    @Setter
    private int page;
    private ChemistryCalculator chemistryCLN;
    private String year;

    public DoGetSuggestionsWithLevelAndChemistryCLNEvent(String baseIds, String position, String order, String level, int page, ChemistryCalculator chemistryCLN, String year) {
        this.baseIds = baseIds;
        this.position = position;
        this.order = order;
        this.level = level;
        this.page = page;
        this.chemistryCLN = chemistryCLN;
        this.year = year;
    }
}
