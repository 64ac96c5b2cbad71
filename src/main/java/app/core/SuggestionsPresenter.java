/*
 * Fetches suggestion groups of club insights for a query and feeds them to the attached view.
 * search sends the request off the main thread, shows the group names, and auto-selects the first
 * group. selectSuggestion turns that group's insights into list rows tagged with the query. The
 * latest groups and query are kept in fields so later selections reuse them. attach sets the view
 * that search needs; unregisterScreen clears it so late responses are dropped.
 */
package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;

public class SuggestionsPresenter extends BasePresenter {
    private AccountApi playerService = ApiClient3.getApi().create(AccountApi.class);
    private ClubImportInsightsView view;
    private List<SuggestionGroup> suggestionGroups;

    private String currentQuery;

    private List<Countable> buildItems(String groupName, List<SuggestionGroup> groups, String query){
        ArrayList<Countable> result = new ArrayList<>();
        // A null name or null groups yield an empty list.
        if (groupName == null || groups == null) return result;
        for(SuggestionGroup group:groups){
            // Only the first group with this name is used; a match whose insights are null is
            // passed over and the scan continues.
            if(groupName.equals(group.getName())&& group.getInsights()!=null){
                for(ClubInsightData data:group.getInsights()){
                    result.add(new ClubImportInsightItem(data,query));
                }
                return result;
            }
        }
        return result;
    }

    private List<String> extractNames(List<SuggestionGroup> groups){
        ArrayList<String> result = new ArrayList<>();
        if(groups!=null){
            for(SuggestionGroup group:groups){
                result.add(group.getName());
            }
        }
        return result;
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        view = null;
    }

    public void search(String query){
        // Does nothing until a view is attached and the data controller reports its data ready.
        if (view == null || !FbApplication.getDataController().isDataReady())
            return;

        Observable<SuggestionsResponse> observable = playerService.getClubInsights(RenvevanUrls.clubInsightsUrl(query,FbApplication.getDataController().getPlatform()), FbApplication.getDataController().getPlatformForCurrentYear());

        // The observable is subscribed only when checkConnectionPanel returns true; otherwise the
        // request is built but never run.
        if (checkConnectionPanel()) {
            RxHelper.addDisposable(observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<SuggestionsResponse>(false) {

                        @Override
                        public void onNext(SuggestionsResponse response) {
                            // The view may have been cleared while the request ran, in which case
                            // the response is dropped.
                            if (view == null || response.getData() == null)
                                return;
                            // Query and groups are stored together so that later selectSuggestion
                            // calls build rows from the same response.
                            currentQuery = query;
                            suggestionGroups = response.getData().getGroups();
                            List<String> names = extractNames(suggestionGroups);
                            view.onNamesLoaded(names);

                            // For example, names ["A", "B"] show group A's rows at once.
                            if(!names.isEmpty()) selectSuggestion(names.get(0));
                        }
                    }));
        }
    }

    public void selectSuggestion(String name){
        if (view == null) {
            return;
        }
        // Before any response arrives, suggestionGroups is null, so this shows an empty list.
        view.onItemsLoaded(buildItems(name,suggestionGroups,currentQuery));
    }


    public void postSearchEvent(String query,String tab){
        AppServices.register(new ClubImportSpotlightEvent(query,tab));
    }

    public void attach(ClubImportInsightsView view) {
        this.view = view;
        // The view is set before the event bus registration.
        super.registerEventBus();
    }
}
