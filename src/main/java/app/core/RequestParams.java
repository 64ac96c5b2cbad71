package app.core;

import retrofit2.Call;

import x.AppUrls;

/**
 * One page of the division rivals ranking: the division, the page, the time range and the
 * platform, sent unchecked.
 */
public class RequestParams extends ApiCall<ApiResult, RequestModel> {

    private final int division;
    private final int page;
    private final String timeFilter;
    private final String platform;

    public RequestParams(int division, int page, String timeFilter, String platform) {
        this.division = division;
        this.page = page;
        this.timeFilter = timeFilter;
        this.platform = platform;
    }

    @Override
    public Call<ApiResult> execute(RequestModel api) {
        return api.getRanking(AppUrls.divisionRivalsUrl(AppUrls.getVersion()), division, page, timeFilter, platform);
    }
}
