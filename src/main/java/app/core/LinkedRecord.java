package app.core;

import java.util.List;

/**
 * Response model. Only linkedTo has a getter, and it is null until set.
 */
public class LinkedRecord {

    @jpb("year")
    @r24
    private String year;
    @jpb("linkedTo")
    @r24
    private List<PlayerInformationData> linkedTo = null;
    @jpb("totalResults")
    @r24
    private Integer totalResults;
    @jpb("linkType")
    @r24
    private String linkType;
    @jpb("page")
    @r24
    private String page;

    public List<PlayerInformationData> getLinkedTo() {
        return linkedTo;
    }
}
