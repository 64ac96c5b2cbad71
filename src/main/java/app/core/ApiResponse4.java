package app.core;

import java.util.List;

public class ApiResponse4 {

    @ApiField
    @JsonName("data")
    private List<AnalyzedItem> data = null;


    @ApiField
    @JsonName("error")
    private String error;


    @ApiField
    @JsonName("success")
    private Boolean success;


    @ApiField
    @JsonName("errorcode")
    private Integer errorCode;


    /**
     * May be null, as data starts out null.
     */
    public List<AnalyzedItem> getData() {
        return data;
    }

    /**
     * Boxed, so null stays distinct from false.
     */
    public Boolean getSuccess() {
        return success;
    }

}
