package app.core;

/**
 * success is a boxed Boolean, so null is possible besides true and false.
 */
public class ApiResult {
    @JsonField("data")
    @ApiField
    private ApiPayload data;
    @JsonField("success")
    @ApiField
    private Boolean success;

    public ApiPayload getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }
}
