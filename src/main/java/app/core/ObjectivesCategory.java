package app.core;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A tab of the objectives screen: its header (id and name) and its objectives.
 */
@Getter
@Setter
public class ObjectivesCategory {

    @JsonName("header")
    @ApiField
    private Header header;

    @JsonName("items")
    @ApiField
    private List<SbcChallenge> items;

    @Getter
    @Setter
    public static class Header {
        @JsonName("id")
        @ApiField
        private String id;
        @JsonName("name")
        @ApiField
        private String name;
    }
}
