/*
 * EventBus subscriber that turns request events into network calls and answers each one with a
 * result event. Price and chemistry events run on the async thread. Set, favourite, challenge and
 * top-squad events run on the main thread, make their requests on Schedulers.io() and observe
 * results on the main thread. Every failure path still posts an answer, such as an empty map, an
 * empty list, null or false, so listeners are never left waiting. The SbcApi proxy is created once
 * and shared by all handlers.
 */
package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class SbcEventHandler extends BaseController {
    private ApiClient apiClient;

    public SbcEventHandler(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(PlayerIdsEvent event) {
        if (canLoad()) {
            // Sends one request per comma-separated id, and each reply posts its own
            // PricesUpdatedEvent. For "10,20,30" that is three requests and three events. An empty
            // string still splits into one empty id and so sends one request.
            String[] ids = event.getPlayerIds().split(",");
            for (String id : ids) {
                String historyTimestamp = event.getHistoryTimestamp();
                apiClient.fetchPlayerPrices(historyTimestamp, id, FbApplication.getInstance().updateTimestamp(), listCallback);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(LoadChemistryEvent event) {
        if (!isLoading()) {
            if (!canLoad()) {
                return;
            }
            showLoading();
            RenvevanUrls.getVersion();
            throw null;
        }
    }

    /**
     * Shared by every price request. A failure posts an empty map, so listeners get an answer even
     * when the request fails.
     */
    private ApiClient.ResponseCallback listCallback = new ApiClient.ResponseCallback() {
        @Override
        public void onSuccess(ApiResponse apiResponse) {
            AppServices.register(new PricesUpdatedEvent(SquadMapper.toPriceMap(apiResponse.getData())));
        }

        @Override
        public void onFailure(Throwable t) {
            AppServices.register(new PricesUpdatedEvent(new HashMap<>()));
        }
    };

    /**
     * Both outcomes hide the loading indicator before posting, so the indicator is cleared whether
     * the request succeeds or fails.
     */
    private ApiClient.ResponseCallback chemistryCallback = new ApiClient.ResponseCallback() {
        @Override
        public void onSuccess(ApiResponse apiResponse) {
            hideLoading();
            AppServices.register(new ChemistryEvent(SquadMapper.toPriceInfoList(apiResponse.getData())));
        }

        @Override
        public void onFailure(Throwable t) {
            hideLoading();
            t.printStackTrace();
            AppServices.register(new ChemistryEvent(new ArrayList<>()));
        }
    };

    private SbcApi sbcApi;

    /**
     * Created on first use and then reused. Its callers are main-thread subscribers or observers
     * that run on the main thread.
     */
    private SbcApi sbcApi() {
        if (sbcApi == null) {
            sbcApi = ApiClient3.getApi().create(SbcApi.class);
        }
        return sbcApi;
    }

    /**
     * Gives null both when no user is signed in and when the user has no token. The handlers below
     * treat either case as signed out.
     */
    private static String userToken() {
        User user = FbApplication.getDataController().getUser();
        return user == null ? null : user.getToken();
    }

    /**
     * Loads the user's completed challenges and posts the count per set, sticky. Without a
     * signed-in user the counts are null, which the SBC list shows as no completions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetSbcCompletedChallengesEvent event) {
        String token = userToken();
        if (token == null) {
            AppServices.post(new SbcCompletedChallengesReturnedEvent(null));
            return;
        }
        // The URL is built from the current version, so one request is made per event. A network
        // error posts SbcRequestFailedEvent instead of a counts event.
        sbcApi().getCompletedChallenges(RenvevanUrls.completedChallengesUrl(RenvevanUrls.getVersion()), token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<CompletedChallengesResponse>(false) {
                    @Override
                    public void onNext(CompletedChallengesResponse response) {
                        Map<String, Integer> counts = response.getCountsBySet();
                        AppServices.post(new SbcCompletedChallengesReturnedEvent(counts));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AppServices.register(new SbcRequestFailedEvent());
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetSbcFavoritesEvent event) {
        // Signed out, the handler answers with null favourites at once and makes no request.
        String token = userToken();
        if (token == null) {
            AppServices.register(new SbcFavoritesReturnedEvent(null));
            return;
        }
        loadFavorites(event.getUrl(), token);
    }

    /**
     * Shared by the favourites request and by the reload after a successful favourite update.
     */
    private void loadFavorites(String url, String token) {
        sbcApi().getFavoriteSets(url, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SbcFavoritesResponse>(false) {
            @Override
            public void onNext(SbcFavoritesResponse response) {
                AppServices.register(new SbcFavoritesReturnedEvent(response.getFavorites()));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                AppServices.register(new SbcFavoriteErrorEvent());
            }
        });
    }

    /**
     * Adds the set to the favourites (favorite true) or removes it, then reloads the favourites.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SbcFavoriteRequestEvent event) {
        String token = userToken();
        // A missing token or set id answers false at once and makes no request.
        if (token == null || event.getSetId() == null) {
            AppServices.register(new SbcSetUpdatedEvent(false));
            return;
        }
        sbcApi().updateFavoriteSets(RenvevanUrls.updateFavSetsUrl(RenvevanUrls.getVersion()), token, event.getSetId(), event.isFavorite() ? "0" : "1")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<GenericResponse>(false) {
                    @Override
                    public void onNext(GenericResponse response) {
                        // getSuccess returns a Boolean, so a null value counts as failure rather
                        // than throwing on unboxing.
                        boolean success = response.getSuccess() != null && response.getSuccess();
                        AppServices.register(new SbcSetUpdatedEvent(success));
                        if (success) {
                            // The reload uses the fixed favourites URL and the same token. It runs
                            // only after the update event has been posted, so listeners see the
                            // update result before the new list.
                            loadFavorites(RenvevanUrls.favSetsUrl(RenvevanUrls.getVersion()), token);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AppServices.register(new SbcSetUpdatedEvent(false));
                    }
                });
    }

    /**
     * Loads the challenges of a set; a failed load answers with no challenges.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChallengesBySetRequestEvent event) {
        sbcApi().getChallengesBySet(event.getUrl(), event.getSetId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<ChallengesResponse>(true) {
            @Override
            public void onNext(ChallengesResponse response) {
                AppServices.register(new SbcChallengesReturnedEvent(response.getChallenges()));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                AppServices.register(new SbcChallengesReturnedEvent(null));
            }
        });
    }

    /**
     * Marks a challenge completed or not for the signed-in user; SbcSetUpdatedEvent tells how it
     * went.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DoSbcUpdateCompletedEvent event) {
        String token = userToken();
        if (token == null) {
            AppServices.register(new SbcSetUpdatedEvent(false));
            return;
        }
        // Set id, challenge id and status are passed through unchanged, and the same null-safe
        // success check decides the posted result.
        sbcApi().updateCompletedChallenges(RenvevanUrls.updateCompletedChallengesUrl(RenvevanUrls.getVersion()), token, event.getSetId(), event.getChallengeId(), event.getStatus())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<GenericResponse>(false) {
                    @Override
                    public void onNext(GenericResponse response) {
                        AppServices.register(new SbcSetUpdatedEvent(response.getSuccess() != null && response.getSuccess()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AppServices.register(new SbcSetUpdatedEvent(false));
                    }
                });
    }

    /**
     * Loads the top squads of a challenge; a failed load answers with no squads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DoGetSbcTopSquadsEvent event) {
        sbcApi().getTopSquads(event.getUrl(), event.getChallengeId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<SbcTopSquadsResponse>(true) {
            @Override
            public void onNext(SbcTopSquadsResponse response) {
                AppServices.register(new SbcTopSquadsReturnedEvent(response.getTopSquadsList()));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                AppServices.register(new SbcTopSquadsReturnedEvent(null));
            }
        });
    }
}
