package app.core;

public interface SquadService {

    /**
     * The caller supplies the full URL; squad and platform are sent as query parameters.
     */
    @HttpGet
    ApiCall2<SquadDataResponse> fetchSquad(@RequestUrl String url, @QueryParam("squad") String squad, @QueryParam("platform") String platform);

    @HttpGet
    ApiCall2<SquadSummaryResponse> fetchSquadSummary(@RequestUrl String url);
}
