package app.core;

public class SuccessResponse {
    @JsonName("msg")
    @ApiField
    private String message;
    /**
     * Boxed Boolean, so getSuccess can return null; check before unboxing.
     */
    @JsonName("success")
    @ApiField
    private Boolean success;

    public String getMessage() {
        return this.message;
    }

    public Boolean getSuccess() {
        return this.success;
    }
}
