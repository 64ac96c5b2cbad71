package app.core;

/**
 * The "msg" value is parsed but has no getter. success is boxed and stays null when absent.
 */
public class ApiResponse9 {
    @ApiField
    @JsonName("data")
    private SetsChallengesResponse data;
    @ApiField
    @JsonName("msg")
    private String message;
    @ApiField
    @JsonName("success")
    private Boolean success;

    public SetsChallengesResponse getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }
}
