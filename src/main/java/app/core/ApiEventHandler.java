/*
 * Sends import-related API requests off the main thread in reply to bus events and posts the
 * outcomes back through AppServices. The user-import, trading, club and nation requests each have
 * a busy flag. A new request of that kind is dropped while one is in flight. The flag is cleared
 * only in the matching callback, on success and on failure. The credits and analysis requests have
 * no such guard. A failure or unsuccessful response becomes an ErrorEvent with the common error
 * string; a success posts an event specific to that request.
 */
package app.core;

import com.renvevan.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class ApiEventHandler extends BaseEventHandler {

    private UserImportRepository api;

    public ApiEventHandler(UserImportRepository api) {
        this.api = api;
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(DoGetUserImportEvent event) {
        // The check and startLoading share one lock, so two async deliveries cannot both pass; the
        // network call itself runs outside the lock.
        synchronized (this) {
            if (isLoading() || !isConnected()) return;
            startLoading();
        }
        api.getUserImport(event.getYear(), event.getPlatform(), squadCallback);
    }
    /**
     * Guards trading requests. It is volatile so the reset made on the callback thread is seen by
     * the next check.
     */
    volatile boolean loadingLeague=false;
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(TradingImportQuery event) {
        synchronized (this) {
            if (loadingLeague || !isConnected()) return;
            loadingLeague=true;
        }
        api.getTradingImport(event.getYear(), event.getPlatform(), event.getPage(), event.getSort(),event.getOrder(),event.getFilter(), leagueCallback);
    }
    /**
     * Guards club requests, set and cleared the same way as loadingLeague.
     */
    volatile boolean loadingClubs=false;
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(DoGetUserImportClubEvent event) {
        synchronized (this) {
            if (loadingClubs || !isConnected()) return;
            loadingClubs=true;
        }
        api.getClubImport(event.getYear(), event.getPlatform(), event.getPage(), event.getFilter(), clubCallback);
    }
    /**
     * Guards nation requests, set and cleared the same way as loadingLeague.
     */
    volatile boolean loadingNations=false;

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(DoGetUserImportNationEvent event) {
        synchronized (this) {
            if (loadingNations || !isConnected()) return;
            loadingNations=true;
        }
        api.getNationImport(event.getYear(), event.getPlatform(), event.getPage(), event.getSort(),event.getOrder(),event.getFilter(), nationCallback);
    }




    /**
     * The SBC analyser's credits, the analysis of the club and its results; each answer or failure
     * is posted for the analyser's screens.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(UserCreditsEvent event) {
        // Without a busy guard, every credits event sends its own request.
        if (!isConnected()) return;
        api.getUserCredits(RenvevanUrls.getVersion(), event.getToken(), new UserImportRepository.ImportCallback<UserCreditsResponse>() {
            @Override
            public void onSuccess(UserCreditsResponse response) {
                AppServices.register(new UserCreditsResponseEvent(response));
            }

            @Override
            public void onFailure(Throwable t) {
                AppServices.register(new ErrorEvent(R.string.common_error));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(ImportAnalysisRequestEvent event) {
        if (!isConnected()) return;
        api.analyzeImport(RenvevanUrls.getVersion(), event.getToken(), new UserImportRepository.ImportCallback<ImportAnalysisResponse>() {
            @Override
            public void onSuccess(ImportAnalysisResponse response) {
                AppServices.register(new ImportAnalysisResponseEvent(response));
            }

            @Override
            public void onFailure(Throwable t) {
                AppServices.register(new ErrorEvent(R.string.common_error));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(AnalyzeImportEvent event) {
        if (!isConnected()) return;
        // The event's filters are serialised to JSON before they are sent with the request.
        api.getImportAnalysis(RenvevanUrls.getVersion(), event.getToken(), new JsonMapper().toJson(event.getFilters()),
                new UserImportRepository.ImportCallback<ImportChallengesResponse>() {
            @Override
            public void onSuccess(ImportChallengesResponse response) {
                // A null response or one not marked successful is reported like a network failure.
                if (response == null || !response.isSuccess()) {
                    AppServices.register(new ErrorEvent(R.string.common_error));
                } else {
                    AppServices.register(new ImportChallengesReturnedEvent(response));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                AppServices.register(new ErrorEvent(R.string.common_error));
            }
        });
    }

    private UserImportRepository.SquadCallback squadCallback = new UserImportRepository.SquadCallback() {
        @Override
        public void onSuccess(UserImportResponse response) {
            // Loading is stopped first on both paths, so a new user-import request is accepted as
            // soon as this one ends.
            stopLoading();
            if (response == null || !response.isSuccess()) {
                AppServices.register(new ErrorEvent(R.string.common_error));
            } else {
                // This result goes out with AppServices.post, while the other callbacks use
                // register.
                AppServices.post(new UserImportReturnedEvent(response));
            }
        }

        @Override
        public void onFailure(Throwable t) {
            stopLoading();
            t.printStackTrace();
            AppServices.register(new ErrorEvent(R.string.common_error));
        }
    };


    //Club
    private UserImportRepository.ClubCallback clubCallback = new UserImportRepository.ClubCallback() {
        @Override
        public void onSuccess(ApiListResponse response) {
            // The hide-loading event is sent and the flag cleared before the result is examined,
            // so the spinner closes even on errors.
            AppServices.register(new HideImportLoadingEvent());
            loadingClubs=false;
            // getSuccess is a Boolean, and Boolean.TRUE.equals treats a null value as failure.
            if (response == null || !Boolean.TRUE.equals(response.getSuccess())) {
                AppServices.register(new ErrorEvent(R.string.common_error));
            } else {
                AppServices.register(new ClubReturnedEvent(response));
            }
        }

        @Override
        public void onFailure(Throwable t) {
            AppServices.register(new HideImportLoadingEvent());
            loadingClubs=false;
            t.printStackTrace();
            AppServices.register(new ErrorEvent(R.string.common_error));
        }
    };

    //League
    private UserImportRepository.LeagueCallback leagueCallback = new UserImportRepository.LeagueCallback() {
        @Override
        public void onSuccess(ImportTradingResponse response) {
            AppServices.register(new HideImportLoadingEvent());
            loadingLeague=false;
            if (response == null || !response.isSuccess()) {
                AppServices.register(new ErrorEvent(R.string.common_error));
            } else {
                AppServices.register(new UserImportTradingReturnedEvent(response));
            }
        }

        @Override
        public void onFailure(Throwable t) {
            AppServices.register(new HideImportLoadingEvent());
            loadingLeague=false;
            t.printStackTrace();
            AppServices.register(new ErrorEvent(R.string.common_error));
        }
    };

    //Nation
    private UserImportRepository.NationCallback nationCallback = new UserImportRepository.NationCallback() {
        @Override
        public void onSuccess(ImportPerformanceResponse response) {
            AppServices.register(new HideImportLoadingEvent());
            loadingNations=false;
            if (response == null || !response.isSuccess()) {
                AppServices.register(new ErrorEvent(R.string.common_error));
            } else {
                AppServices.register(new UserImportPerformanceReturnedEvent(response));
            }
        }

        @Override
        public void onFailure(Throwable t) {
            AppServices.register(new HideImportLoadingEvent());
            loadingNations=false;
            t.printStackTrace();
            AppServices.register(new ErrorEvent(R.string.common_error));
        }
    };
}
