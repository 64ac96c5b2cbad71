/*
 * Asks for a challenge's top squads by posting a request event and receives them back in onEvent
 * on the main thread. The squads are kept in arrival order, and each display sorts a copy with the
 * current comparator, so a sort choice holds across reloads until another one is picked. Sort keys
 * come from the squads' text fields: only the digits for price and likes, and a parsed timestamp
 * for creation time.
 */
package app;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.AppServices;
import app.core.BasePresenter;
import app.core.ChallengeData;
import app.core.Countable;
import app.core.DoGetSbcTopSquadsEvent;
import app.core.PremiumUtils;
import app.core.RenvevanUrls;
import app.core.SbcSetResponse;
import app.core.SbcSolutionsEvent;
import app.core.SbcTopSquad;
import app.core.SbcTopSquadItem;
import app.core.SbcTopSquadsReturnedEvent;
import app.core.ViewUtils3;

/**
 * Presenter of the top squads of an SBC challenge: it loads them, keeps them in the chosen order
 * (price, likes or creation time) and opens a squad or the challenge details.
 */
public class SbcTopSquadsPresenter extends BasePresenter {

    private SbcTopSquadsView view;
    private ChallengeData challenge;
    private List<SbcSquad> squads = new ArrayList<>();
    /**
     * Starts as most expensive first.
     */
    private Comparator<SbcSquad> order = Collections.reverseOrder(Comparator.comparingLong(SbcTopSquadsPresenter::price));

    public void attach(ChallengeData challenge, SbcTopSquadsView view) {
        this.challenge = challenge;
        this.view = view;
        registerEventBus();
        // Registers before requesting, so the returned event cannot arrive before the subscriber
        // is listening.
        refresh();
    }

    public void detach() {
        unregisterScreen();
        view = null;
    }

    public void refresh() {
        // Without a challenge id there is nothing to ask for; the view is shown an empty list
        // rather than being left loading.
        if (challenge == null || challenge.getId() == null) {
            if (view != null) {
                view.hideLoading();
                view.showSquads(new ArrayList<>());
            }
            return;
        }
        if (checkConnectionPanel()) {
            AppServices.register(new DoGetSbcTopSquadsEvent(RenvevanUrls.challengeTopSquadsUrl(RenvevanUrls.getVersion()), challenge.getId(), false, false));
        } else if (view != null) {
            view.hideLoading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SbcTopSquadsReturnedEvent event) {
        // A fresh list each time, so a null item list clears the squads; the list is kept even
        // when there is no view.
        squads = new ArrayList<>();
        if (event.getItems() != null) {
            squads.addAll(event.getItems());
        }
        if (view != null) {
            view.hideLoading();
            showSquads();
        }
    }

    public void openDetails(SbcSetResponse set, ChallengeData challenge) {
        AppServices.register(new SbcSolutionsEvent(set, challenge));
    }

    /**
     * Opens the squad in the builder, which loads it by its id.
     */
    public void openSquad(SbcSquad squad, SbcSetResponse set, ChallengeData challenge) {
        // A squad without an id cannot be loaded, so nothing opens.
        if (squad == null || squad.getId() == null) {
            return;
        }
        FbApplication.getInstance().getDataStore().openSquad(squad.getId(), squad.getName());
    }

    public void sortCreationAscending() {
        sort(Comparator.comparingLong(SbcTopSquadsPresenter::created));
    }

    public void sortCreationDescending() {
        sort(Collections.reverseOrder(Comparator.comparingLong(SbcTopSquadsPresenter::created)));
    }

    public void sortLikesAscending() {
        sort(Comparator.comparingLong(SbcTopSquadsPresenter::likes));
    }

    public void sortLikesDescending() {
        sort(Collections.reverseOrder(Comparator.comparingLong(SbcTopSquadsPresenter::likes)));
    }

    public void sortPriceAscending() {
        sort(Comparator.comparingLong(SbcTopSquadsPresenter::price));
    }

    public void sortPriceDescending() {
        sort(Collections.reverseOrder(Comparator.comparingLong(SbcTopSquadsPresenter::price)));
    }

    private void sort(Comparator<SbcSquad> order) {
        // Kept so that squads arriving later are shown in this order too.
        this.order = order;
        showSquads();
    }

    /**
     * The squads in the chosen order; users without premium get an ad row after the third.
     */
    private void showSquads() {
        if (view == null) {
            return;
        }
        List<SbcSquad> sorted = new ArrayList<>(squads);
        // List.sort is stable, so squads with equal keys keep their arrival order.
        sorted.sort(order);
        List<Countable> rows = new ArrayList<>();
        for (SbcSquad squad : sorted) {
            rows.add(new SbcTopSquadItem(squad));
            // True only once, right after the third squad, so there is at most one ad row and none
            // with fewer than three squads.
            if (rows.size() == 3 && !PremiumUtils.isPremium()) {
                rows.add(new SbcTopSquadAdItem(true));
            }
        }
        view.showSquads(rows);
    }

    private static long price(SbcSquad squad) {
        return number(squad.getPriceString());
    }

    private static long likes(SbcSquad squad) {
        return number(squad.getLikes());
    }

    private static long created(SbcSquad squad) {
        if (squad.getCreatedAt() == null) {
            // Squads without a date count as 0 and sort first when ascending.
            return 0;
        }
        return ViewUtils3.parseDate("yyyy-MM-dd HH:mm:ss", squad.getCreatedAt()).getTime();
    }

    private static long number(String text) {
        if (text == null) {
            return 0;
        }
        try {
            // Only the digits are kept, e.g. "1,250,000" becomes 1250000; a text with no digits,
            // or with too many for a long, gives 0.
            return Long.parseLong(text.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
