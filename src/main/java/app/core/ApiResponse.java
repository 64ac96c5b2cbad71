package app.core;
// PROBE (generated, to be replaced)
public class ApiResponse {
    public ApiResponse(Object... a) {}
    public static final class R_ApiResponse__getData {}
    public R_ApiResponse__getData getData(Object... a) { return null; }
}
