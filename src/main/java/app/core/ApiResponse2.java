package app.core;

import java.util.List;

import app.core.jpb;
import app.core.r24;

public class ApiResponse2 {

    /**
     * The getters return fields unchanged, so success and data may both be null.
     */
    @r24
    @jpb("error")
    private String error;
    @r24
    @jpb("errorcode")
    private Integer errorCode;
    @jpb("success")
    @r24
    private Boolean success;
    @jpb("data")
    @r24
    private List<SbcFavorite> data = null;

    public List<SbcFavorite> getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }
}
