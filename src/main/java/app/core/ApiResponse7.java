package app.core;

/**
 * success is a Boolean object, so it can be null when it is unset.
 */
public class ApiResponse7 {

    @jpb("success")
    @r24
    private Boolean success;
    @jpb("data")
    @r24
    private SetsData data;
    @jpb("error")
    @r24
    private String error;

    public SetsData getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }
}
