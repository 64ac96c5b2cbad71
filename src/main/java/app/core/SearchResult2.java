package app.core;

import lombok.Getter;

/**
 * The evolution builder answer, under "data".
 */
@Getter
public class SearchResult2 {

    @JsonName("data")
    @ApiField
    private SearchResponse2 data;
}
