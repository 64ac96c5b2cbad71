package app.core;

import java.util.List;

/**
 * Maps the JSON fields "success" and "data". Only data has a getter.
 */
public class ListResponse {

    @JsonName(value = "success")
    @ApiField
    private Boolean success;

    @JsonName(value = "data")
    @ApiField
    private List<ListItem> data;

    public List<ListItem> getData() {
        return data;
    }
}
