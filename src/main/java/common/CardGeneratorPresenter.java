/*
 * Keeps the generated card as the view's current SearchPlayer and records each replaced card on a
 * stack, so undo restores them newest first. A card changes by a name search, by a blank default
 * card, or by an edit that copies the current card, pushes the old one and sets one field. List
 * dialogs are opened by posting a ShowListDialogEvent with a request code. The pick comes back as
 * a FilterPickedEvent, which is routed to a background, an overlay or a play style. Searches run
 * on the io scheduler and report on the main thread; detaching disposes them and drops the view.
 */
package common;

import android.widget.EditText;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.PlayStyleModel;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.card_generator.dialogs.bg.text.GeneratorBgTextDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import app.core.AndroidSchedulers;
import app.core.ApiClient3;
import app.core.AppServices;
import app.core.BaseScreen;
import app.core.CardItem;
import app.core.FilterPickedEvent;
import app.core.JsonMapper;
import app.core.PlayerSearchResponse;
import app.core.PlayerService;
import app.core.ResourceLoader2;
import app.core.SafeObserver;
import app.core.Schedulers;
import app.core.ShowListDialogEvent;
import app.core.SquadMapper;
import app.core.TrackUserActionEvent;
import app.core.ViewUtils3;

/**
 * The older card generator: the card shows the best match of the typed name in the picked year,
 * or a blank card of the default version; backgrounds, overlays and play styles are picked from
 * list dialogs, the background text from its own dialog, and edits of the card's values come back
 * as GeneratorValueEvents. Every change of the card can be undone.
 */
public class CardGeneratorPresenter extends BaseScreen {

    /**
     * Request codes that tell which list dialog a FilterPickedEvent answers; they only need to
     * differ from each other.
     */
    private static final int PICK_BACKGROUND = 1701;
    private static final int PICK_OVERLAY = 1702;
    private static final int PICK_PLAY_STYLE = 1703;

    private CardGeneratorView view;
    private final PlayerService playerService = ApiClient3.getApi().create(PlayerService.class);
    /**
     * Used as a stack: push and pop both work at the head, so undo returns the most recently
     * replaced card first.
     */
    private final Deque<SearchPlayer> history = new ArrayDeque<>();
    /**
     * The designs listed in the last background dialog, in dialog order, so a picked name can be
     * turned back into a design id.
     */
    private final List<CardItem> backgrounds = new ArrayList<>();
    private String cardTypeId;
    private String rarityId;
    /**
     * Which play style slot a pick fills: 0, 1 and 2 set slots 1 to 3, and any other value sets
     * slot 4.
     */
    private int playStyleIndex;

    public void attachView(CardGeneratorView view) {
        this.view = view;
        registerEventBus();
    }

    @Override
    public void detachView() {
        unregisterScreen();
        // Disposing a search that is still running keeps its answer from arriving after the view
        // is gone.
        disposables.clear();
        view = null;
    }

    public void setCardTypeId(String cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public void setRarityId(String rarityId) {
        this.rarityId = rarityId;
    }

    public void setPlayStyleIndex(int playStyleIndex) {
        this.playStyleIndex = playStyleIndex;
    }

    /** A blank card of the card type and rarity, in the current year. */
    public void loadDefaultCard(String cardTypeId, String rarityId) {
        if (view == null) {
            return;
        }
        // Only rarity and year are set; showCard pushes the card it replaces, so this change can
        // be undone.
        SearchPlayer card = new SearchPlayer();
        card.setRareType(rarityId);
        card.setYear(x.AppDefaults.getYear());
        showCard(card);
    }

    /** The card of the best match of the name in the year. */
    public void searchPlayers(String name, String year) {
        // Drops any search still running, so an older, slower answer cannot replace the card for
        // the latest name; this also runs when the name is null.
        disposables.clear();
        if (view == null || name == null) {
            return;
        }
        String version = year != null ? String.valueOf(ViewUtils3.parseYear(year)) : x.AppDefaults.getYear();
        disposables.add(playerService.searchPlayers(version, name.trim(), null, null, null, null, "1", null, null, null,
                FbApplication.getDataController().getPlatform())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<PlayerSearchResponse>(false) {
                    @Override
                    public void onNext(PlayerSearchResponse response) {
                        if (view == null || response == null || response.getPlayers() == null || response.getPlayers().isEmpty()) {
                            return;
                        }
                        // Only the first mapped match is shown; an empty or missing result leaves
                        // the card and the undo stack as they were.
                        showCard(SquadMapper.toSearchPlayers(response.getPlayers()).get(0));
                    }
                }));
    }

    /** A search still running is dropped. */
    public void clearSearchResults() {
        disposables.clear();
    }

    public void onSearchCleared() {
        clearSearchResults();
    }

    public void hideKeyboard(EditText editText) {
        ViewUtils3.hideKeyboard(editText);
    }

    public void refreshCard() {
        if (view != null) {
            view.updateFilters();
        }
    }

    public void onCardModeChanged() {
        AppServices.register(new TrackUserActionEvent("Card generator", "Card mode changed"));
    }

    public boolean canUndo() {
        return !history.isEmpty();
    }

    public void undo() {
        if (view == null || history.isEmpty()) {
            return;
        }
        // The popped card is shown as is and the card it replaces is not pushed, so repeated undos
        // walk back through the stack.
        view.setPlayer(history.pop());
        view.updateFilters();
    }

    private void showCard(SearchPlayer card) {
        // A first card replaces nothing, so nothing is pushed and canUndo stays false. The view
        // must be attached; callers check this.
        if (view.getPlayer() != null) {
            history.push(view.getPlayer());
        }
        view.setPlayer(card);
        view.updateFilters();
    }

    /** The current card as a copy to change, so the card before stays for undo. */
    private SearchPlayer editableCard() {
        SearchPlayer current = view.getPlayer();
        // Pushed before the copy, so every caller must either show the copy or pop this entry
        // again, as the unknown-type branch of the value event does.
        history.push(current);
        JsonMapper mapper = new JsonMapper();
        // A JSON round trip gives a separate object, so setting fields on it leaves the pushed
        // card unchanged.
        return mapper.fromJson(mapper.toJson(current), SearchPlayer.class);
    }

    /** The card designs of the card's year, by name. */
    public void showBackgroundDialog() {
        // Rebuilt for each dialog so names map to this dialog's designs; when names repeat, the
        // first design wins.
        backgrounds.clear();
        // Falls back to the default year when there is no view, card or card year, so the dialog
        // still opens.
        String year = view != null && view.getPlayer() != null && view.getPlayer().getYear() != null ? view.getPlayer().getYear() : x.AppDefaults.getYear();
        List<CardItem> cards = ResourceLoader2.getInstance(FbApplication.getInstance()).getCardsForCategory(year);
        List<String> names = new ArrayList<>();
        if (cards != null) {
            for (CardItem card : cards) {
                backgrounds.add(card);
                names.add(card.getName());
            }
        }
        AppServices.register(new ShowListDialogEvent(FbApplication.getDataController().getString(R.string.card_generator_title), names.toArray(new String[0]), PICK_BACKGROUND));
    }

    public void clearBackground() {
        // Only reports the user action; the card and the view are not changed here.
        AppServices.register(new TrackUserActionEvent("Card generator", "Background removed"));
    }

    public void showOverlayDialog() {
        AppServices.register(new ShowListDialogEvent(FbApplication.getDataController().getString(R.string.card_generator_title),
                FbApplication.getInstance().getAppStringArray(R.array.generator_filter_overlays_names), PICK_OVERLAY));
    }

    public void clearOverlay() {
        AppServices.register(new TrackUserActionEvent("Card generator", "Overlay removed"));
    }

    /** The play styles of the card's year for the slot set with setPlayStyleIndex. */
    public void showPlayStylesDialog() {
        if (view == null || view.getPlayer() == null) {
            return;
        }
        // The card's year is passed as is, including null.
        List<PlayStyleModel> styles = ResourceLoader2.getInstance(FbApplication.getInstance()).copyPlayStyles(view.getPlayer().getYear());
        List<String> names = new ArrayList<>();
        if (styles != null) {
            for (PlayStyleModel style : styles) {
                names.add(style.getName());
            }
        }
        AppServices.register(new ShowListDialogEvent(FbApplication.getDataController().getString(R.string.card_generator_title), names.toArray(new String[0]), PICK_PLAY_STYLE));
    }

    public void showAddTextDialog() {
        if (GlobalActivity.getInstance() != null) {
            new GeneratorBgTextDialog(GlobalActivity.getInstance(), 605, null).show();
        }
    }

    public void selectAltPosition1(String position) {
        // All three slots share one path; which slot was chosen does not reach the card.
        selectAltPosition(position);
    }

    public void selectAltPosition2(String position) {
        selectAltPosition(position);
    }

    public void selectAltPosition3(String position) {
        selectAltPosition(position);
    }

    /** The card at one of its alternative positions. */
    private void selectAltPosition(String position) {
        if (view == null || view.getPlayer() == null || position == null || position.isEmpty()) {
            return;
        }
        SearchPlayer card = editableCard();
        // Only the position changes on the copy; the card before is already on the undo stack.
        card.setPosition(position);
        view.setPlayer(card);
        view.updateFilters();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterPickedEvent event) {
        if (view == null || event.getValue() == null) {
            return;
        }
        // The request code says which dialog the picked value answers; unknown codes are ignored.
        switch (event.getRequestCode()) {
            case PICK_BACKGROUND:
                for (CardItem card : backgrounds) {
                    // A name not in the last background list selects nothing.
                    if (event.getValue().equals(card.getName())) {
                        view.onBackgroundSelected(card.getId());
                        return;
                    }
                }
                break;
            case PICK_OVERLAY:
                view.onOverlaySelected(event.getValue());
                break;
            case PICK_PLAY_STYLE:
                // Without a card there is nothing to copy, so the pick is dropped before
                // editableCard pushes anything.
                if (view.getPlayer() == null) {
                    return;
                }
                SearchPlayer card = editableCard();
                switch (playStyleIndex) {
                    case 0: card.setPlayStyle1(event.getValue()); break;
                    case 1: card.setPlayStyle2(event.getValue()); break;
                    case 2: card.setPlayStyle3(event.getValue()); break;
                    default: card.setPlayStyle4(event.getValue()); break;
                }
                view.setPlayer(card);
                view.updateFilters();
                break;
            default:
                break;
        }
    }

    /** The background text written in its dialog. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardTextEvent event) {
        if (view != null) {
            view.applyCardText(event.getPosition(), event.getWeight(), event.getText(), event.getColor());
        }
    }

    /** A value of the card typed in the text or photo dialog. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GeneratorValueEvent event) {
        if (view == null || view.getPlayer() == null) {
            return;
        }
        SearchPlayer card = editableCard();
        switch (event.getType()) {
            // Each known type sets one field from the text value; for example, a 705 event sets
            // the common name and leaves one undo step.
            case 705: card.setCommonName(event.getValue()); break;
            case 606: card.setCustomRating(event.getValue()); break;
            case 734: card.setCustomPlayerUrl(event.getValue()); break;
            case 268: card.setWeakFoot(event.getValue()); break;
            case 352: card.setSkills(event.getValue()); break;
            case GeneratorValueEvent.VERSION: card.setRareType(event.getValue()); break;
            default:
                // Removes the entry editableCard just pushed, so an unknown type leaves neither a
                // change nor an undo step.
                history.pop();
                return;
        }
        view.setPlayer(card);
        view.updateFilters();
    }

    public void focusSearchField() {
        if (view != null) {
            view.focusSearchField();
        }
    }
}
