/*
 * Fetches a community's evolutions and turns them into list rows shown through the attached
 * CommunityModel. loadEvolutions subscribes to the repository request on the io scheduler and
 * handles the response on the main thread. It passes the response to buildItems, which groups
 * evolutions two per SectionRow. The community field is shared state: setCommunity must set it
 * before a response arrives, and unregisterScreen nulls it so late responses are dropped. A
 * forceHubLoading of 1 selects the hub layout, which adds a header item and a title on the first
 * row.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import core.CommunityModel;

import app.core.Schedulers;
import app.core.AndroidSchedulers;

public class CommunityEvolutionsFragment extends BaseScreen {

    private CommunityRepository repository = ApiClient3.getApi().create(CommunityRepository.class);
    private CommunityModel community;

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        community = null;
    }

    public void loadEvolutions(String url, final int forceHubLoading) {
        // Only the value 1 counts as hub loading; any other value hides the spinner instead of
        // requesting a refresh.
        if (forceHubLoading == 1) {
            requestPlayerRefresh();
        } else {
            hideSpinner();
        }
        Observable<CommunityResponse> communityEvolutionsObservable = repository.getCommunityEvolutions(RenvevanUrls.communityHubEvolutionsUrl(url), forceHubLoading);
        // When the connection check fails, the method returns before subscribing, so nothing is
        // loaded or shown.
        if (!checkConnectionPanel()) {
            return;
        }
        RxHelper.addDisposable(communityEvolutionsObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<CommunityResponse>(true) {
                    @Override
                    public void onNext(CommunityResponse response) {
                        // A null community means the screen was unregistered or never given one,
                        // so the result is discarded.
                        if (community == null) {
                            return;
                        }
                        // Null data or a null evolutions list shows nothing at all; an empty but
                        // non-null list still reaches buildItems and yields the no-evolutions
                        // message.
                        if (response.getData() == null
                                || response.getData().getEvolutions() == null) {
                            return;
                        }
                        community.showItems(buildItems(response, forceHubLoading));
                    }
                })
        );
    }

    private List<Countable> buildItems(CommunityResponse response, int forceHubLoading) {
        List<Countable> items = new ArrayList<>();
        if (response == null || response.getData() == null) {
            if (forceHubLoading == 1) {
                items.add(new CommunityTitleItem(null, null,
                        R.color.text_primary_dark_new, emptyMessage(), null, false, false, null));
            }
            return items;
        }
        if (response.getData().getEvolutions() == null || response.getData().getEvolutions().isEmpty()) {
            items.add(new CommunityTitleItem(null, null,
                    R.color.text_primary_dark_new, emptyMessage(), null, false, false, null));
            return items;
        }
        if (forceHubLoading == 1) {
            items.add(new HeaderItem(16));
        }
        // singleRow buffers up to two evolutions, and a third one flushes the pair as a row. With
        // A to E, the loop flushes [A,B] and [C,D], and [E] is flushed after it, so the last row
        // may hold a single card.
        List<EvolutionCardInfo> singleRow = new ArrayList<>();
        boolean titleAdded = false;
        for (int i = 0; i < response.getData().getEvolutions().size(); i++) {
            if (singleRow.isEmpty() || singleRow.size() == 1) {
                singleRow.add(response.getData().getEvolutions().get(i));
            } else {
                String title = null;
                // The title goes only on the first row flushed inside the loop, so with one or two
                // evolutions no title appears.
                if (!titleAdded && forceHubLoading == 1) {
                    titleAdded = true;
                    title = FbApplication.getDataController().getLocalizedString(R.string.community_details_evolutions_title);
                }
                // Copied because singleRow is cleared and reused right after.
                ArrayList<EvolutionCardInfo> item = new ArrayList<>(singleRow);
                items.add(new SectionRow(title, false, item, null, null));
                singleRow.clear();
                singleRow.add(response.getData().getEvolutions().get(i));
            }
        }
        if (!singleRow.isEmpty()) {
            ArrayList<EvolutionCardInfo> item = new ArrayList<>(singleRow);
            items.add(new SectionRow(null, false, item, null, null));
        }
        return items;
    }

    /**
     * Maps the community type to a localized noun and formats it into the no-evolutions text; an
     * unrecognised type formats in an empty name.
     */
    private String emptyMessage() {
        if (community == null) {
            return "";
        }
        String communityName = "";
        String type = community.getType();
        if (ViewUtils3.isEqual(type, "clubs")) {
            communityName = FbApplication.getDataController().getLocalizedString(R.string.community_message_club);
        } else if (ViewUtils3.isEqual(type, "leagues")) {
            communityName = FbApplication.getDataController().getLocalizedString(R.string.community_message_league);
        } else if (ViewUtils3.isEqual(type, "nations")) {
            communityName = FbApplication.getDataController().getLocalizedString(R.string.community_message_nation);
        }
        return String.format(FbApplication.getDataController().getLocalizedString(R.string.community_no_evolutions),
                communityName);
    }

    /**
     * Registers the event bus every time a community is set.
     */
    public void setCommunity(CommunityModel community) {
        this.community = community;
        super.registerEventBus();
    }
}
