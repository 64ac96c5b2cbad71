package app.core;

public interface PlatformApi {
    /**
     * The full URL is supplied per call; the other arguments go as query parameters.
     */
    @GetRequest
    Observable<PlatformData> fetchPlatforms(@RequestUrl String url,@QueryParam("type")String type,@QueryParam("platform")String platform);

    @GetRequest
    Observable<ConsoleIndexData> fetchConsoleIndex(@RequestUrl String url,@QueryParam("type")String type,@QueryParam("console")String console,@QueryParam("indexversion")String indexVersion);
}
