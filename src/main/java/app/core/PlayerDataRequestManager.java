/*
 * Issues player-related API calls through a RequestRunner typed to ApiRequest. Each request method
 * wraps its arguments in a request object and hands it with the caller's callback to
 * runner.execute. Results come back through the matching SuccessErrorCallback subtype declared at
 * the end. The inherited runner is of the type createService builds from the inherited
 * serviceClass and the context.
 */
package app.core;

public class PlayerDataRequestManager extends BaseRequestManager<ApiRequest, ContextHolder, RequestRunner<ApiRequest>> {

    public PlayerDataRequestManager(ContextHolder context) {
        // ApiRequest.class becomes the inherited serviceClass that createService passes to the
        // runner.
        super(ApiRequest.class, context);
    }

    @Override
    protected RequestRunner<ApiRequest> createService(ContextHolder context) {
        return new RequestRunner<>(serviceClass, context);
    }

    public void requestProfile(String auth, String version, String sort, String order, String type, String filter, ProfileCallback callback) {
        // A null auth makes the profile, settings and listings calls return without executing, so
        // their callback is never invoked. The other six calls pass auth through as given, even
        // when it is null.
        if (auth == null) return;
        runner.execute(new ProfileRequest(auth, version, sort, order, type, filter), callback);
    }

    public void requestSettings(String auth, String version, String sort, String order, String type, String filter, SettingsCallback callback) {
        if (auth == null) return;
        runner.execute(new SettingsRequest(auth, version, sort, order, type, filter), callback);
    }

    public void requestListings(String auth, String version, String sort, String order, String type, String filter, ListingsCallback callback) {
        if (auth == null) return;
        runner.execute(new ListingsRequest(auth, version, sort, order, type, filter), callback);
    }

    public void requestSales(String auth, String version, SalesCallback callback) {
        // Only auth and version reach the loader here; sort, order, type and filter belong to the
        // first three calls.
        runner.execute(new SearchLoader(auth, version), callback);
    }

    public void requestDetails(String auth, String version, DetailsCallback callback) {
        runner.execute(new RemoteLoader(auth, version), callback);
    }

    public void requestCard(String auth, String version, CardCallback callback) {
        runner.execute(new CardRequest(auth, version), callback);
    }

    public void requestChart(String auth, String version, String sort, String order, ChartCallback callback) {
        // Chart and token take sort and order, stats takes only sort, and none of the three takes
        // type or filter.
        runner.execute(new ChartRequest(auth, version, sort, order), callback);
    }

    public void requestStats(String auth, String version, String sort, StatsCallback callback) {
        runner.execute(new StatsRequest(auth, version, sort), callback);
    }

    public void requestToken(String auth, String version, String sort, String order, TokenCallback callback) {
        runner.execute(new TokenRequest(auth, version, sort, order), callback);
    }

    /**
     * Profile, settings and listings all receive ApiResponse10, while the separate interfaces keep
     * each call's callback type distinct.
     */
    public interface ProfileCallback extends SuccessErrorCallback<ApiResponse10> {
    }

    public interface SettingsCallback extends SuccessErrorCallback<ApiResponse10> {
    }

    public interface ListingsCallback extends SuccessErrorCallback<ApiResponse10> {
    }

    public interface SalesCallback extends SuccessErrorCallback<NotificationMarketsResponse> {
    }

    public interface DetailsCallback extends SuccessErrorCallback<NotificationPlayersResponse> {
    }

    public interface CardCallback extends SuccessErrorCallback<SbcsResponse> {
    }

    public interface ChartCallback extends SuccessErrorCallback<MarketNotificationDeleteResponse> {
    }

    public interface StatsCallback extends SuccessErrorCallback<SuccessResponse> {
    }

    public interface TokenCallback extends SuccessErrorCallback<SbcNotificationDeleteResponse> {
    }
}
