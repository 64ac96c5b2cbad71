/*
 * Fetches challenge and set lists from the API and turns each into display rows for an
 * ItemsCallback. loadNations and loadLeagues build a URL for the current version and stop early if
 * checkConnectionPanel fails. Otherwise they subscribe on the io scheduler and receive results on
 * the main thread. Each response goes through a build method that makes SetChallengeItem rows
 * under one leading HeaderItem, and the rows go to the callback given to setCallback.
 * unregisterScreen clears the callback, so responses that arrive later are dropped.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import core.ItemsCallback;

public class SetsChallengesPresenter extends BaseScreen {
    private SbcService repository;
    private ItemsCallback callback;

    public SetsChallengesPresenter() {
        // The service is created once per presenter, from the API that ApiClient3 holds.
        this.repository = ApiClient3.getApi().create(SbcService.class);
    }

    /**
     * A null nations list returns an empty list with no header, while an empty list returns just
     * the header. A row is marked when ViewUtils3.areEqual matches its id with languageCode.
     */
    private List<Countable> buildNationItems(List<CountryFilterModel> nations, String languageCode) {
        ArrayList<Countable> result = new ArrayList<>();
        if (nations == null) {
            return result;
        }
        for (CountryFilterModel source : nations) {
            String image = source.getImageUrl();
            if (source.getImageUrl() != null) {
                // A relative name gets the challenge image base URL and ".png", so "abc" becomes
                // the base plus "abc.png". Names starting with http are kept as they are.
                if (!source.getImageUrl().startsWith("http")) {
                    image = RenvevanUrls.sbcChallengeImageBaseUrl() + source.getImageUrl() + ".png";
                }
            } else {
                image = null;
            }
            result.add(new SetChallengeItem(source.getName(),
                    image,
                    source.getId(),
                    ViewUtils3.areEqual(source.getId(), languageCode)));

        }
        // Added after the loop at index 0, so the header sits above every row.
        result.add(0, new HeaderItem(8));
        return result;
    }

    private List<Countable> buildLeagueItems(List<LeagueModel> leagues, String languageCode) {
        ArrayList<Countable> result = new ArrayList<>();
        if (leagues == null) {
            return result;
        }
        for (LeagueModel source : leagues) {
            String image = source.getImageUrl();
            // Same rule with the set image base URL. A null image URL stays null, because the
            // check fails and image keeps its value.
            if (source.getImageUrl() != null && !source.getImageUrl().startsWith("http")) {
                image = RenvevanUrls.sbcSetImageBaseUrl() + source.getImageUrl() + ".png";
            }
            result.add(new SetChallengeItem(source.getName(),
                    image,
                    source.getId(),
                    ViewUtils3.areEqual(source.getId(), languageCode)));

        }
        result.add(0, new HeaderItem(8));
        return result;
    }

    @Override
    public void unregisterScreen() {
        // Responses that arrive after this see a null callback and are ignored.
        callback = null;
    }

    public void setCallback(ItemsCallback callback) {
        this.callback = callback;
    }

    public void loadNations(String languageCode) {
                requestPlayerRefresh();
        Observable<NationsResponse> loadNationsObservable = repository.fetchSbcChallenges(RenvevanUrls.allSbcChallengesUrl(RenvevanUrls.getVersion()));
                requestPlayerRefresh();
        // When checkConnectionPanel returns false, the method returns before subscribing, so no
        // items reach the callback.
        if(!checkConnectionPanel()) return;{
                RxHelper.register(loadNationsObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<NationsResponse>(true) {
                    @Override
                    public void onNext(NationsResponse value) {
                        if (callback == null) {
                            return;
                        }
                        callback.setItems(buildNationItems(value.getNations(), languageCode));
                    }
                }));
        }
    }

    public void loadLeagues(String languageCode) {
                requestPlayerRefresh();
        Observable<LeaguesResponse> loadLeaguesObservable = repository.fetchSbcSets(RenvevanUrls.allSbcSetsUrl(RenvevanUrls.getVersion()));
                requestPlayerRefresh();
        if(!checkConnectionPanel()) return;{
                RxHelper.register(loadLeaguesObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new SafeObserver<LeaguesResponse>(true) {
                    @Override
                    public void onNext(LeaguesResponse value) {
                        if (callback == null) {
                            return;
                        }
                        callback.setItems(buildLeagueItems(value.getLeagues(), languageCode));
                    }
                }));
        }
    }
}
