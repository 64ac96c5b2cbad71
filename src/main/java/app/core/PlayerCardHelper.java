package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import core.GallerySetDetails;
import core.GallerySetScore;
import core.SetSlot;

/**
 * The gallery set builder: loads the set and its tags, keeps the players the user picked (and
 * which of them he is the first owner of), and scores them with the set's tags and grades. Adding
 * players opens the picker; a picked player opens his options; the header opens the set's rewards
 * with the score reached.
 */
public class PlayerCardHelper extends BaseScreen {

    private ProgressCallback view;

    private int setId;

    private GallerySetDetails details;

    private GallerySetScore score;

    private final List<GallerySetItem> picks = new ArrayList<>();

    private final Set<String> firstOwnerIds = new LinkedHashSet<>();

    private GallerySetTag selectedTag;

    private PendingRequest pendingRequest;

    public void loadGallerySet(int setId) {
        this.setId = setId;
    }

    public void attachView(ProgressCallback view) {
        this.view = view;
        registerEventBus();
    }

    @Override
    public void unregisterScreen() {
        if (pendingRequest != null) {
            pendingRequest.cancel();
            pendingRequest = null;
        }
        super.unregisterScreen();
        view = null;
    }

    private static int year() {
        int year = ViewUtils3.toInt(FbApplication.getInstance().getCurrentScreenYear());
        return year > 0 ? year : ViewUtils3.toInt(RenvevanUrls.getVersion());
    }

    /** Loads the set again; the view hears onComplete when it is scored. */
    public void refresh() {
        if (view == null || pendingRequest != null) {
            return;
        }
        view.setLoading(true);
        pendingRequest = getProgressDialog().gallerySets.fetch(year(), setId, builder -> {
            details = new GallerySetDetails(builder);
            rescore();
        }, error -> {
            pendingRequest = null;
            if (view != null) {
                view.setLoading(false);
            }
        });
    }

    private void rescore() {
        if (details == null) {
            return;
        }
        List<SearchEntry> entries = new ArrayList<>();
        for (GallerySetItem pick : picks) {
            entries.add(pick.getEntry());
        }
        score = new GallerySetScore(getProgressDialog().gallerySets.buildResult(details.getData(), entries, firstOwnerIds), new ArrayList<>(picks));
        if (view != null) {
            view.onComplete();
        }
    }

    public GallerySetDetails getDetails() {
        return details;
    }

    public GallerySetScore getScore() {
        return score;
    }

    /** The picked players, in the order they were added. */
    public List<GallerySetItem> getSlots() {
        return picks;
    }

    /** The ids of the picked players the user is the first owner of. */
    public Set<String> getPlayers() {
        return firstOwnerIds;
    }

    /** The ids of the picked players that count for the chosen tag. */
    public Set<String> getSelections() {
        Set<String> ids = new HashSet<>();
        if (selectedTag == null) {
            return ids;
        }
        for (GallerySetItem pick : picks) {
            if (pick.getEntry().getFacts().getMatchedTags().contains(selectedTag.getTagKey())) {
                ids.add(idOf(pick));
            }
        }
        return ids;
    }

    private static String idOf(GallerySetItem pick) {
        return String.valueOf(pick.getCard().getPlayerCardId());
    }

    /** One slot per tag of the score, with a picked player that counts for it if there is one. */
    public static List<SetSlot> collectTags(GallerySetScore score) {
        List<SetSlot> slots = new ArrayList<>();
        for (GallerySetTagInfo info : score.getTags()) {
            GallerySetItem player = null;
            for (GallerySetItem pick : score.getPicks()) {
                if (pick.getEntry().getFacts().getMatchedTags().contains(info.getTag().getTagKey())) {
                    player = pick;
                    break;
                }
            }
            slots.add(new SetSlot(info, player));
        }
        return slots;
    }

    /** Marks the players of the tag and shows its tiers. */
    public void selectTag(SetSlot slot) {
        selectedTag = slot.getTag();
        if (view != null) {
            view.onComplete();
        }
        AppServices.register(new GallerySetTagEvent(slot.getInfo()));
    }

    public void openAddPlayers() {
        if (details == null) {
            return;
        }
        int required = details.getSet().getRequiredPlayers();
        Set<Integer> countedIds = new HashSet<>();
        for (GallerySetItem pick : picks) {
            countedIds.add(pick.getCard().getPlayerCardId());
        }
        // The picker's presenter searches the players of (year, set), leaving out the counted ids
        // and letting at most the remaining slots be picked.
        AppServices.register(new GallerySetPickerEvent(year(), setId, countedIds, Math.max(0, required - picks.size()),
                details.getTags(), PricePlatform.PS, getProgressDialog().createStore(year()), this::addPlayers));
    }

    private void addPlayers(List<GallerySetItem> players) {
        for (GallerySetItem player : players) {
            if (player.getEntry() != null) {
                picks.add(player);
            }
        }
        rescore();
    }

    public void onSlotClicked(GallerySetItem player) {
        String id = idOf(player);
        AppServices.register(new GallerySetPlayerEvent(player, getProgressDialog().createStore(year()), PricePlatform.PS,
                firstOwnerIds.contains(id), () -> toggleFirstOwner(id), () -> removePlayer(player)));
    }

    private void toggleFirstOwner(String id) {
        if (!firstOwnerIds.remove(id)) {
            firstOwnerIds.add(id);
        }
        rescore();
    }

    private void removePlayer(GallerySetItem player) {
        picks.remove(player);
        firstOwnerIds.remove(idOf(player));
        rescore();
    }

    /** The set's rewards, with the score reached. */
    public void onHeaderClicked() {
        if (details == null) {
            return;
        }
        AppServices.register(new PlaybackRequest(details.getSet(), getProgressDialog().createStore(year()),
                score == null ? null : score.getResult(), 0L));
    }

    /** How a picked player's card is marked: first owner, owned, or neither. */
    public static CardOwnership getOwnership(GallerySetItem player, boolean firstOwner) {
        if (firstOwner) {
            return CardOwnership.FIRST_OWNER;
        }
        return player.getOwnership();
    }
}
