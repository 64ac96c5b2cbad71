package app.core;

import java.util.List;

public class ApiListResponse {

    @r24
    @jpb("data")
    private List<SearchPlayerData> data = null;
    @r24
    @jpb("success")
    private Boolean success;
    @r24
    @jpb("totalResults")
    private String totalResults;

    public List<SearchPlayerData> getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

}
