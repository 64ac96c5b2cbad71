package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One player of a compare set saved to the account: the card id, or the evolution path id for an
 * evolved or custom card, with the chemistry, rating and chem style it is compared with.
 */
@Getter
@AllArgsConstructor
public class CompareApiItem {

    @JsonName("id")
    @ApiField
    private final String id;

    @JsonName("evoPathId")
    @ApiField
    private final String evoPathId;

    @JsonName("chemistry")
    @ApiField
    private final int chemistry;

    @JsonName("rating")
    @ApiField
    private final int rating;

    @JsonName("chemStyle")
    @ApiField
    private final String chemStyle;
}
