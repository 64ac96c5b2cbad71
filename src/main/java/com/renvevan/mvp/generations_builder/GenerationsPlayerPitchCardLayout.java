/*
 * A RelativeLayout slot on a squad pitch that hosts one GenerationsPitchCardView showing a
 * SearchPlayer, with overlays for the position label, chemistry, bulb, alternatives, untradable
 * badge and price. The two custom constructors store the Card tag and presenter, then register a
 * global layout listener that runs once. That listener finds the card view, binds the fields,
 * sizes the slot, attaches it to the presenter and calls refreshViews. Most setters only store a
 * flag, so refreshViews or refreshAll must run before a change shows. Dragging a card onto another
 * slot swaps the two card views through detachCardView and attachCardView, then reports the swap
 * to the presenter. A snapshot of the last drawn player fields lets updateCardContent skip redraws
 * when nothing changed.
 */
package com.renvevan.mvp.generations_builder;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.Card;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import app.core.AppUtils;
import app.core.ChemistryHelper;
import core.DragStateHolder;
import app.core.FormatUtils;
import app.core.Logger;
import app.core.PlayerPitchCardSizesNew;
import app.core.PlayerStatsUtil;
import app.core.PreferencesManager;
import app.core.ViewUtils3;

public class GenerationsPlayerPitchCardLayout extends RelativeLayout {

    @Bind(R.id.player_pitch_card_position_text)
    TextView positionTextView;
    @Bind(R.id.text_position_shadow)
    TextView textPositionShadow;
    @Bind(R.id.player_pitch_card_position_chem)
    TextView textPositionChem;
    @Bind(R.id.player_pitch_card_bulb)
    ImageView bulbIcon;
    @Bind(R.id.selected_foreground)
    FrameLayout selectionForeground;
    @Bind(R.id.image_alternatives)
    ImageView imageAlternatives;
    @Bind(R.id.player_pitch_card_position_layout)
    ViewGroup layoutBottom;
    @Bind(R.id.image_untradable)
    ImageView imageUntradable;
    @Bind(R.id.layout_card_container)
    RelativeLayout layoutCardContainer;
    @Bind(R.id.card_bg)
    GenerationsPitchCardView cardBg;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    private PlayerPitchCardSizesNew cardHelper = new PlayerPitchCardSizesNew(this);
    /**
     * Found in the first layout pass and replaced by attachCardView; it is null before that pass
     * and after destroy. showPitchCard, refreshAll and the price branch of updatePrice use it
     * without a null check, so they rely on the layout pass having found it.
     */
    GenerationsPitchCardView pitchCardView;
    protected boolean toggled;
    protected boolean chemToggled = false;
    /**
     * When sub or res is true, the global layout pass hides the position bar and layoutCard skips
     * placement entirely.
     */
    private boolean sub;
    private boolean res;
    private boolean hasAlternativesIcon = false;
    private boolean hasBulb;
    private boolean fullCards = false;
    /**
     * Handed unchanged to the ViewUtils3 full and compact card update calls; setInfoToggle
     * replaces it.
     */
    private int infoToggle = 902;
    /**
     * Pixel point inside the pitch, written by layoutCard, fillParentConstraints or
     * resetRelativeCenter; it stays null for slots made with the sub/res constructor until one of
     * those runs.
     */
    private Pair<Integer, Integer> relativeCenter;
    /**
     * The pitch size, used as the base for the Card's percentage offsets in layoutCard; only the
     * ConstraintLayout constructor sets it, otherwise it stays 0.
     */
    private int cardWidth;
    private int cardHeight;
    /**
     * When true and a player is present, updatePrice shows the price and replaces the card's click
     * and drag handling; it also hides the position bar in the layout pass.
     */
    private boolean totwSquad = false;
    private GenerationsPitchCardPresenter presenter;
    private SearchPlayer player;

    /**
     * Runs on the first global layout after registration, when the inflated children exist. If the
     * card view is missing it unregisters itself and returns, so the fields stay unbound and
     * nothing is refreshed. The debug branch uses removeOnGlobalLayoutListener and the other
     * branch uses the older, deprecated name; both remove this listener.
     */
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            pitchCardView = (GenerationsPitchCardView) findViewById(R.id.pitch_card_view);
            if (pitchCardView == null) {
                if (AppUtils.isDebugBuild()) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
                } else {
                    getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
                }
                return;
            }
            pitchCardView.setPlayerPitchCardLayout(GenerationsPlayerPitchCardLayout.this);
            pitchCardView.setPlayer(player);
            // Binding must come before the sizing below, because layoutMain and the other fields
            // are still null until this call.
            ButterKnife.bind(GenerationsPlayerPitchCardLayout.this, GenerationsPlayerPitchCardLayout.this);

            ViewUtils3.setViewWidth(layoutMain, ChemistryHelper.getPlayerCardWidth());
            ViewUtils3.setViewHeight(layoutMain, ChemistryHelper.getPlayerCardHeight());

            // Attaching to the presenter comes before refreshViews, because updateListeners asks
            // the presenter for canEdit and isInteractive.
            presenter.attachPitchCard(GenerationsPlayerPitchCardLayout.this);
            // The else branch dereferences card, so any slot that is not sub, res or TOTW needs a
            // Card tag.
            Card card = (Card) getTag();
            if (sub || res || totwSquad) {
                layoutBottom.setVisibility(View.GONE);
            } else {
                layoutBottom.setVisibility(View.VISIBLE);
                positionTextView.setText(ChemistryHelper.localizePosition(card.getPosition()));
                textPositionShadow.setText(ChemistryHelper.localizePosition(card.getPosition()));
            }

            // The placeholder images are set before refreshViews, so an empty slot draws with them
            // on its first pass.
            setEmptyBitmap(presenter.getEmptyCardKey());
            refreshViews();
            // Removing itself at the end makes this setup run only once per registration.
            if (AppUtils.isDebugBuild()) {
                getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            } else {
                getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
            }
        }
    };
    // Snapshot of the player data last drawn on the card, used to skip redundant redraws
    private String playerId;
    private String club;
    private String nation;
    private String league;
    private String rareType;
    private String rating;
    private boolean champion;
    private int chemistry;
    private String playerKey;
    private boolean untradable;
    /**
     * Holds the toggle flags at snapshot time, so flipping toggled or chemToggled makes the next
     * comparison fail and forces a redraw.
     */
    private boolean toggledSnapshot;
    private boolean chemToggledSnapshot;
    private String position;
    private boolean useChemStyle;
    private String chemStyle;
    private String pace;
    private String dribbling;
    private String shooting;
    private String defending;
    private String passing;
    private String heading;
    private boolean loyalty;
    private String year;
    private String customYear;
    private String customRareType;
    private String customRating;

    /**
     * Starts the slot's centre at (0,0) until layoutCard computes a real point.
     */
    private void resetRelativeCenter(Card card, ConstraintLayout parentLayout) {
        relativeCenter = new Pair(0, 0);
    }

    /**
     * Used when a drag starts: the card view is hidden and the cardBg placeholder fills its place.
     * showPitchCard reverses this.
     */
    private void showCardBackground() {
        pitchCardView.setVisibility(View.GONE);
        cardBg.setVisibility(View.VISIBLE);
        imageUntradable.setVisibility(GONE);
    }

    public void refreshPosition() {
        updatePositionText();
    }

    /**
     * Both custom constructors call this last, after the tag and presenter are set, because the
     * listener reads both.
     */
    private void registerLayoutListener() {
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * Constructor for sub and reserve slots: cardWidth and cardHeight stay 0, and relativeCenter
     * stays null until a layout method sets it.
     */
    public GenerationsPlayerPitchCardLayout(Context context, Card card, boolean sub, boolean res, GenerationsPitchCardPresenter presenter) {
        this(context, null, 0);
        setTag(card);
        this.sub = sub;
        this.res = res;
        this.presenter = presenter;
        registerLayoutListener();
    }

    /**
     * Constructor for pitch slots: the width and height are the pitch size that layoutCard turns
     * percentages into pixels against. sub and res stay false here.
     */
    public GenerationsPlayerPitchCardLayout(Context context, ConstraintLayout parentLayout, Card card, int cardWidth, int cardHeight, GenerationsPitchCardPresenter presenter) {
        this(context, null, 0);
        setTag(card);
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
        this.presenter = presenter;
        resetRelativeCenter(card, parentLayout);
        registerLayoutListener();
    }

    public GenerationsPlayerPitchCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.generations_player_pitch_card_layout, this, true);
    }

    /**
     * A new click listener is installed on every refresh; it hands the current player and Card tag
     * to presenter.onPlayerChosen.
     */
    private void updateAlternativesIcon() {
        if (imageAlternatives == null) {
            return;
        }
        imageAlternatives.setVisibility(hasAlternativesIcon ? VISIBLE : GONE);
        imageAlternatives.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onPlayerChosen(player, (Card) getTag());
            }
        });
    }

    /**
     * The bulb shows only on an empty slot whose hasBulb flag is set. For example, with hasBulb
     * true and a player set, it stays hidden.
     */
    private void updateBulb() {
        if (bulbIcon == null) {
            return;
        }
        bulbIcon.setVisibility((hasBulb && player == null) ? VISIBLE : GONE);
    }

    /**
     * In TOTW mode with a player, adds 12dp padding to layoutMain and shows the compact LC price.
     * It also routes clicks to the price details and removes drag and touch handling. Because
     * refreshViews calls it after updateListeners, these listener changes win.
     */
    private void updatePrice() {
        if (textPrice == null) {
            return;
        }

        if (!totwSquad || player == null) {
            textPrice.setVisibility(GONE);
        } else {
            ViewUtils3.setViewPadding(layoutMain, null, ViewUtils3.dpToPx(12.0f), null, null);
            textPrice.setText(FormatUtils.formatCompactString(player.getLCPrice()));
            FbApplication.getDataController().getRatedCard(player.getRareTypeInt(), player.getRatingInt());
            // The light text colour is used only when the default preference is off and the slot
            // is a sub; every other case gets the dark colour.
            if (!PreferencesManager.isDefaultEnabled() && sub) {
                textPrice.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_light));
            } else {
                textPrice.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark));
            }
            textPrice.setVisibility(VISIBLE);
            pitchCardView.setOnClickListener(priceClickListener);
            setOnDragListener(null);
            pitchCardView.setOnDragListener(null);
            pitchCardView.setOnTouchListener(null);
        }
    }

    /**
     * The click listener is always set, while drag and touch handlers are added only when the
     * presenter can edit. An interactive presenter then removes them again, so the later check
     * overrides the earlier one.
     */
    private void updateListeners() {
        if (pitchCardView != null) {
            pitchCardView.setOnClickListener(clickListener);
            if (presenter.canEdit()) {
                setOnDragListener(dragListener);
                pitchCardView.setOnTouchListener(touchListener);
            }
            if (presenter.isInteractive()) {
                setOnDragListener(null);
                pitchCardView.setOnTouchListener(null);
            }
        }
    }

    /**
     * Hands the player (possibly null), the Card tag and the bulb flag to presenter.bindPlayer.
     */
    private View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            presenter.bindPlayer(player, (Card) getTag(), hasBulb);
        }
    };
    /**
     * Opens the price details by player id; updatePrice installs it only when player is non-null.
     */
    private View.OnClickListener priceClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            FbApplication.getInstance().getDataStore().openPriceDetails(player.getId());
        }
    };

    /**
     * Time of the last ACTION_DOWN, which ACTION_MOVE uses to delay the start of a drag.
     */
    long lastTouchTime = 0;
    /**
     * Installed on the card view. ACTION_UP restores the card, and only a MOVE that passes the
     * delay and the null checks starts a drag and consumes the event. For example, DOWN at 1000 ms
     * then MOVE at 1050 gives a diff of 50, so it is ignored; a MOVE at 1120 gives 120, so the
     * drag starts.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                lastTouchTime = System.currentTimeMillis();
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                showPitchCard();
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                long now = System.currentTimeMillis();
                long diff = now - lastTouchTime;
                // Start dragging only after the finger has been down for a short while
                if (diff < 100) {
                    return false;
                }
                // A slot without a Card tag or without a player cannot be dragged.
                Card card = (Card) getTag();
                if (card == null || player == null) {
                    return false;
                }
                // The clip carries the card id as plain text, which matches the MIME check in
                // ACTION_DRAG_STARTED.
                ClipData.Item i = new ClipData.Item(card.getId());
                ClipData dragData = new ClipData(card.getId(), new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN}, i);
                View.DragShadowBuilder shadow = new View.DragShadowBuilder(v);
                // The dragged view is also stored in DragStateHolder, as a fallback when the drop
                // event carries no local state.
                DragStateHolder.getInstance().setDraggedView(v);
                v.startDragAndDrop(dragData, shadow, v, 0);
                showCardBackground();
                return true;
            }
            return false;
        }
    };
    /**
     * Set on the slot layout itself, so v is the target GenerationsPlayerPitchCardLayout, while
     * the local state is the dragged card view.
     */
    private View.OnDragListener dragListener = new OnDragListener() {

        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED: {
                    Logger.log("drag & drop -> ACTION_DRAG_STARTED " + hashCode());
                    // Only drags whose description includes plain text are accepted; a drag with
                    // no description is accepted as well.
                    if (event.getClipDescription() != null) {
                        return event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN);
                    }
                    return true;
                }
                case DragEvent.ACTION_DRAG_ENTERED:
                    Logger.log("drag & drop -> ACTION_DRAG_ENTERED " + hashCode());
                    // The slot dims to 0.8 alpha while a drag hovers over it; exit and drop
                    // restore full alpha.
                    GenerationsPlayerPitchCardLayout.this.setAlpha(0.8f);
                    return true;
                case DragEvent.ACTION_DRAG_LOCATION:
                    Logger.log("drag & drop -> ACTION_DRAG_LOCATION " + hashCode());
                    return true;
                case DragEvent.ACTION_DRAG_EXITED:
                    Logger.log("drag & drop -> ACTION_DRAG_EXITED " + hashCode());
                    GenerationsPlayerPitchCardLayout.this.setAlpha(1f);
                    return true;
                case DragEvent.ACTION_DROP:
                    Logger.log("drag & drop -> ACTION_DROP " + hashCode());
                    GenerationsPlayerPitchCardLayout.this.setAlpha(1f);
                    View dragged;
                    if (event.getLocalState() != null) {
                        dragged = (View) event.getLocalState();
                    } else {
                        dragged = DragStateHolder.getInstance().getDraggedView();
                    }
                    // The holder is cleared before the checks, so a drop that is rejected still
                    // leaves no view stored.
                    DragStateHolder.getInstance().clearDragged();
                    // Each rejection below still returns true, which reports the drop as handled
                    // without swapping anything.
                    if (!(dragged instanceof GenerationsPitchCardView) || !(v instanceof GenerationsPlayerPitchCardLayout)) {
                        return true;
                    }
                    GenerationsPitchCardView droppedView = ((GenerationsPitchCardView) dragged);
                    if (!(droppedView.getPlayerPitchCardLayout() instanceof GenerationsPlayerPitchCardLayout)) {
                        return true;
                    }
                    GenerationsPlayerPitchCardLayout draggedLayout = (GenerationsPlayerPitchCardLayout) droppedView.getPlayerPitchCardLayout();
                    if (draggedLayout == null) {
                        return true;
                    }
                    // Detaching clears draggedLayout's player; attachCardView reads the player
                    // back from the card view. If the slot is dropped on itself, both detaches
                    // return the same view and it is attached back to the same slot, so only
                    // swapCards sees the event.
                    GenerationsPitchCardView draggedPitchCard = draggedLayout.detachCardView();
                    if (draggedPitchCard == null) {
                        return true;
                    }
                    // Swap the card views between the two slots
                    GenerationsPlayerPitchCardLayout droppedLayout = (GenerationsPlayerPitchCardLayout) v;
                    GenerationsPitchCardView droppedPitchCard = droppedLayout.detachCardView();
                    droppedLayout.attachCardView(draggedPitchCard);
                    draggedLayout.attachCardView(droppedPitchCard);
                    presenter.swapCards(draggedLayout, droppedLayout);

                    return true;
                // Every slot that accepted the drag gets this, so the source slot shows its card
                // again even when the drop was rejected.
                case DragEvent.ACTION_DRAG_ENDED:
                    Logger.log("drag & drop -> ACTION_DRAG_ENDED " + hashCode());
                    showPitchCard();
                    DragStateHolder.getInstance().clearDragged();
                    return true;
                default:
                    return false;
            }
        }
    };

    /**
     * Records the values the two match methods compare, after a redraw or an attach; with no
     * player it clears them instead.
     */
    private void snapshotPlayerFields() {
        if (player == null) {
            clearPlayerFields();
            return;
        }
        playerId = player.getId();
        club = player.getClub();
        nation = player.getNation();
        league = player.getLeague();
        rareType = player.getRareType();
        rating = player.getRating();
        champion = player.isChampion();
        chemistry = player.getChemistry() != null ? player.getChemistry() : 0;
        playerKey = PlayerStatsUtil.getPlayerImageUrl(player);
        untradable = player.isUntradable();
        toggledSnapshot = toggled;
        chemToggledSnapshot = chemToggled;
        position = player.getPosition();
        useChemStyle = player.isUseChemStyle();
        chemStyle = player.getChemStyle();
        loyalty = player.isLoyalty();
        pace = player.getPace();
        dribbling = player.getDribbling();
        shooting = player.getShooting();
        defending = player.getDefending();
        passing = player.getPassing();
        heading = player.getHeading();
        year = player.getYear();
        customYear = player.getCustomYear();
        customRareType = player.getCustomRareType();
        customRating = player.getCustomRating();
    }

    /**
     * Removes the global layout listener and nulls it, then clears the click and drag handlers on
     * the container, the card view and the alternatives icon. Only destroy calls it.
     */
    private void releaseListeners() {
        if (getViewTreeObserver() != null) {
            if (AppUtils.isDebugBuild()) {
                getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            } else {
                getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
            }
            globalLayoutListener = null;
        }
        if (layoutCardContainer != null) {
            layoutCardContainer.setOnClickListener(null);
        }
        if (pitchCardView != null) {
            pitchCardView.setOnClickListener(null);
            pitchCardView.setOnLongClickListener(null);
            pitchCardView.setOnDragListener(null);
        }
        clickListener = null;
        dragListener = null;
        if (imageAlternatives != null) {
            imageAlternatives.setOnClickListener(null);
        }
    }

    /**
     * A narrower check than matchesPlayerDetails: identity, rarity, rating, toggles, year and
     * custom values. setPlayer uses it to decide whether the cached bitmap must go; a null player
     * always gives false.
     */
    private boolean matchesPlayerSummary() {
        if (player == null) return false;
        return ViewUtils3.isEqual(player.getId(), playerId) &&
                ViewUtils3.isEqual(player.getRareType(), rareType) &&
                ViewUtils3.isEqual(player.getRating(), rating) &&
                toggled == toggledSnapshot &&
                chemToggled == chemToggledSnapshot &&
                ViewUtils3.isEqual(player.getYear(), year) &&
                ViewUtils3.isEqual(player.getCustomYear(), customYear) &&
                ViewUtils3.isEqual(player.getCustomRareType(), customRareType) &&
                ViewUtils3.isEqual(player.getCustomRating(), customRating);
    }

    /**
     * Compares every snapshotted field except chemistry and untradable. The image URL is compared
     * with equals, while the other strings go through ViewUtils3.isEqual.
     */
    private boolean matchesPlayerDetails() {
        if (player == null) return false;
        return ViewUtils3.isEqual(player.getId(), playerId) &&
                ViewUtils3.isEqual(player.getClub(), club) &&
                ViewUtils3.isEqual(player.getNation(), nation) &&
                ViewUtils3.isEqual(player.getLeague(), league) &&
                ViewUtils3.isEqual(player.getRareType(), rareType) &&
                ViewUtils3.isEqual(player.getRating(), rating) &&
                player.isChampion() == champion &&
                PlayerStatsUtil.getPlayerImageUrl(player).equals(playerKey) &&
                toggled == toggledSnapshot &&
                chemToggled == chemToggledSnapshot &&
                ViewUtils3.isEqual(player.getPosition(), position) &&
                player.isUseChemStyle() == useChemStyle &&
                ViewUtils3.isEqual(player.getChemStyle(), chemStyle) &&
                player.isLoyalty() == loyalty &&
                ViewUtils3.isEqual(player.getYear(), year) &&
                ViewUtils3.isEqual(player.getCustomYear(), customYear) &&
                ViewUtils3.isEqual(player.getCustomRareType(), customRareType) &&
                ViewUtils3.isEqual(player.getCustomRating(), customRating) &&
                ViewUtils3.isEqual(player.getPace(), pace) &&
                ViewUtils3.isEqual(player.getDribbling(), dribbling) &&
                ViewUtils3.isEqual(player.getShooting(), shooting) &&
                ViewUtils3.isEqual(player.getDefending(), defending) &&
                ViewUtils3.isEqual(player.getPassing(), passing) &&
                ViewUtils3.isEqual(player.getHeading(), heading);
    }

    /**
     * The background placeholder takes the presenter's key, while the card view always gets the
     * fixed "empty_card_default" name.
     */
    private void setEmptyBitmap(String key) {
        cardBg.setEmptyImageName(key);
        cardBg.setPlaceholder(true);
        if (pitchCardView == null) {
            return;
        }
        pitchCardView.setEmptyImageName("empty_card_default");
    }

    /**
     * Expects a non-null presenter. Afterwards the presenter and card view are null and the
     * children are removed, so the slot cannot be refreshed again.
     */
    public void destroy() {
        releaseListeners();
        cardHelper = null;
        presenter.unregisterScreen();
        presenter = null;
        if (pitchCardView != null) {
            pitchCardView.release();
        }
        pitchCardView = null;
        removeAllViews();
    }

    /**
     * Unregisters the presenter but keeps the reference, unlike destroy.
     */
    public void releasePresenter() {
        if (presenter != null) {
            presenter.unregisterScreen();
        }
    }

    /**
     * Only a real mode change clears the snapshot and the cached bitmap, so the next
     * updateCardContent redraws in the new mode. The mode is also copied onto the player.
     * setFullCards, by contrast, only stores the flag.
     */
    public void setFullCardMode(boolean fullCards) {
        if (fullCards != this.fullCards) {
            clearPlayerFields();
            if (pitchCardView != null) {
                pitchCardView.clearCachedBitmap();
            }
        }
        this.fullCards = fullCards;
        if (player != null) {
            player.setFullCard(fullCards);
        }
    }

    /**
     * The order matters: content first, then listeners, then overlays, with updatePrice last so
     * its listener changes override updateListeners.
     */
    public void refreshViews() {
        updateCardContent();
        updateListeners();
        updateBulb();
        updateAlternativesIcon();
        updatePrice();
    }

    /**
     * Key of the last bindCard call, from computeLayoutKey; bindCard is skipped while the key
     * stays the same.
     */
    private int cachedLayoutKey = 0;

    /**
     * Same as refreshViews plus a forced redraw of the card view, which must exist.
     */
    public void refreshAll() {
        refreshViews();
        pitchCardView.invalidate();
    }

    /**
     * An empty slot binds a null player, shows the placeholder, blanks the chemistry and greys the
     * position label. A filled slot rebinds only on a layout key change and redraws only when
     * matchesPlayerDetails fails.
     */
    public void updateCardContent() {
        if (player == null) {
            if (imageUntradable != null) {
                imageUntradable.setVisibility(GONE);
            }
            if (pitchCardView != null) {
                ViewUtils3.bindCard(pitchCardView, null, fullCards);
                cachedLayoutKey = ViewUtils3.computeLayoutKey(null, fullCards);
                pitchCardView.setPlaceholder(true);
                textPositionChem.setText("");
                positionTextView.setTextColor(FbApplication.getDataController().getColor(R.color.builder_position_color_empty));
            }
        } else {
            int newKey = ViewUtils3.computeLayoutKey(player, fullCards);
            if (newKey != cachedLayoutKey) {
                ViewUtils3.bindCard(pitchCardView, player, fullCards);
                cachedLayoutKey = newKey;
            }
            if (pitchCardView != null) {
                // When chemistry is null, the chemistry text and position colour are left as they
                // were.
                if (player.getChemistry() != null) {
                    textPositionChem.setText(String.valueOf(player.getChemistry()));
                    positionTextView.setTextColor(FbApplication.getDataController().getColor(player.getPositionColor()));

                }
                if (player.isUntradable()) {
                    // A null rare value is set to "0" before the badge is shown; if a
                    // NumberFormatException is raised in this block, the badge is hidden instead.
                    try {
                        if (player.getRare() == null) {
                            player.setRare("0");
                        }
                        imageUntradable.setImageBitmap(FbApplication.getDataController().getBitmapByName("untradable"));
                        imageUntradable.setVisibility(VISIBLE);
                    } catch (NumberFormatException ex) {
                        imageUntradable.setVisibility(GONE);
                    }
                } else {
                    imageUntradable.setVisibility(GONE);
                }

                if (player.getInitialPosition() != null) {
                    pitchCardView.setInitialPosition(player.getInitialPosition());
                }
                // Redraw only when the shown player data differs from the last snapshot
                if (!matchesPlayerDetails()) {
                    // Full cards get sub and res folded into one flag, while compact cards get
                    // them separately, plus chemToggled.
                    if (fullCards) {
                        ViewUtils3.updateFullCard(pitchCardView, player, toggled,
                                sub || res, false, true, true, infoToggle);
                    } else {
                        ViewUtils3.updateCompactCard(pitchCardView, player, toggled, chemToggled,
                                sub, res, false, true, true, infoToggle, false);
                    }
                    // Taking the snapshot after drawing makes the next call with unchanged data
                    // skip the redraw.
                    snapshotPlayerFields();
                }
            }
        }
    }

    /**
     * Pins all four sides to the parent with zero margins and resets the centre to (0,0).
     */
    public void fillParentConstraints(Card card, ConstraintLayout parentLayout) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(parentLayout);
        constraintSet.connect(getId(), ConstraintSet.LEFT, parentLayout.getId(), ConstraintSet.LEFT, 0);
        constraintSet.connect(getId(), ConstraintSet.RIGHT, parentLayout.getId(), ConstraintSet.RIGHT, 0);
        constraintSet.connect(getId(), ConstraintSet.TOP, parentLayout.getId(), ConstraintSet.TOP, 0);
        constraintSet.connect(getId(), ConstraintSet.BOTTOM, parentLayout.getId(), ConstraintSet.BOTTOM, 0);
        constraintSet.applyTo(parentLayout);
        relativeCenter = new Pair(0, 0);
    }

    /**
     * Clones and applies to oldParent when given, otherwise to parentLayout. Left wins over right
     * and top wins over bottom, and isCenter pins both sides. For example, with cardWidth 1000,
     * left 25 and card width 200, the left margin is 250 and centerX is 350. With cardHeight 1500,
     * top 20 and card height 250, the top margin is 300 and centerY is 500. A null card, sub or
     * res applies nothing and records (0,0).
     */
    public void layoutCard(Card card, ConstraintLayout parentLayout, ConstraintLayout oldParent) {
        ConstraintSet constraintSet = new ConstraintSet();
        if (oldParent != null) {
            constraintSet.clone(oldParent);
        } else {
            constraintSet.clone(parentLayout);
        }
        int centerX = 0;
        int centerY = 0;
        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 0;

        // Card offsets are percentages of the pitch size; subs and reserves keep no position
        if (card != null && !sub && !res) {
            int playerCardWidth = ChemistryHelper.getPlayerCardWidth();
            int playerCardHeight = ChemistryHelper.getPlayerCardHeight();
            if (card.isCenter()) {
                constraintSet.connect(getId(), ConstraintSet.LEFT, parentLayout.getId(), ConstraintSet.LEFT, 0);
                constraintSet.connect(getId(), ConstraintSet.RIGHT, parentLayout.getId(), ConstraintSet.RIGHT, 0);
                // A later left or right offset replaces this centerX.
                centerX = cardWidth / 2;
            }
            if (card.getLeft() != null) {
                constraintSet.connect(getId(), ConstraintSet.LEFT, parentLayout.getId(), ConstraintSet.LEFT, 0);
                left = (int) (card.getLeft() * cardWidth / 100.0);
                centerX = left + playerCardWidth / 2;
            } else if (card.getRight() != null) {
                constraintSet.connect(getId(), ConstraintSet.RIGHT, parentLayout.getId(), ConstraintSet.RIGHT, 0);
                right = (int) (card.getRight() * cardWidth / 100.0);
                centerX = cardWidth - right - playerCardWidth / 2;
            }
            if (card.getTop() != null) {
                constraintSet.connect(getId(), ConstraintSet.TOP, parentLayout.getId(), ConstraintSet.TOP, 0);
                top = (int) (card.getTop() * cardHeight / 100.0);
                // Both vertical branches record the point 80% down the card: top + 0.8h from the
                // top, or (cardHeight - bottom) - 0.2h from the bottom.
                centerY = (int) (playerCardHeight * 0.8f) + top;
            } else if (card.getBottom() != null) {
                constraintSet.connect(getId(), ConstraintSet.BOTTOM, parentLayout.getId(), ConstraintSet.BOTTOM, 0);
                bottom = (int) (card.getBottom() * cardHeight / 100.0);
                centerY = cardHeight - bottom - (int) (playerCardHeight * 0.19999999f);
            }
            constraintSet.setMargin(getId(), ConstraintSet.LEFT, left);
            constraintSet.setMargin(getId(), ConstraintSet.TOP, top);
            constraintSet.setMargin(getId(), ConstraintSet.RIGHT, right);
            constraintSet.setMargin(getId(), ConstraintSet.BOTTOM, bottom);
            if (oldParent != null) {
                constraintSet.applyTo(oldParent);
            } else {
                constraintSet.applyTo(parentLayout);
            }
        }
        relativeCenter = new Pair(centerX, centerY);
    }

    /**
     * Does nothing without a Card tag; writes the same localized position to the label and its
     * shadow.
     */
    public void updatePositionText() {
        if (getTag() == null || !(getTag() instanceof Card)) {
            return;
        }

        Card card = (Card) getTag();
        if (positionTextView != null) {
            positionTextView.setText(ChemistryHelper.localizePosition(card.getPosition()));
        }
        if (textPositionShadow != null) {
            textPositionShadow.setText(ChemistryHelper.localizePosition(card.getPosition()));
        }
    }

    /**
     * Returns null when the tag is not a Card.
     */
    public String getCardId() {
        if (getTag() == null || !(getTag() instanceof Card)) {
            return null;
        }

        return ((Card) getTag()).getId();
    }

    public SearchPlayer getPlayer() {
        return player;
    }

    public GenerationsPitchCardPresenter getPresenter() {
        return presenter;
    }

    /**
     * May be null for slots built with the sub/res constructor until a layout method runs.
     */
    public Pair<Integer, Integer> getRelativeCenter() {
        return relativeCenter;
    }

    /**
     * Ignores null. Takes over the view: points it back at this slot, adopts its player and
     * snapshots it, so an unchanged player is not redrawn. It then moves the view from its old
     * parent into the container and registers a one-shot listener that hides cardBg once the view
     * is laid out.
     */
    public void attachCardView(GenerationsPitchCardView pitchCardView) {
        if (pitchCardView == null) {
            return;
        }
        this.pitchCardView = pitchCardView;
        this.pitchCardView.setPlayerPitchCardLayout(this);
        this.player = this.pitchCardView.getPlayer();
        snapshotPlayerFields();
        ViewGroup parent = (ViewGroup) this.pitchCardView.getParent();
        if (parent != null) {
            parent.removeView(this.pitchCardView);
        }
        this.pitchCardView.setVisibility(View.VISIBLE);
        layoutCardContainer.getViewTreeObserver().addOnGlobalLayoutListener(cardBgLayoutListener);
        layoutCardContainer.addView(this.pitchCardView);
        refreshViews();
    }

    /**
     * Stops the pulse and hides the overlay; stopSelectionAnimation stops it but leaves the
     * overlay visible.
     */
    public void hideSelection() {
        if (selectionForeground == null) {
            return;
        }
        selectionForeground.clearAnimation();
        selectionForeground.setVisibility(GONE);
    }

    public boolean isChemToggled() {
        return chemToggled;
    }

    public boolean isFullCards() {
        return fullCards;
    }

    public boolean isToggled() {
        return toggled;
    }

    public void stopSelectionAnimation() {
        if (selectionForeground == null) {
            return;
        }
        selectionForeground.clearAnimation();
    }

    /**
     * Like the other plain setters, this only stores the flag; the change shows at the next
     * refresh. Because toggles are part of the snapshot, it then forces a redraw.
     */
    public void setChemToggled(boolean chemToggled) {
        this.chemToggled = chemToggled;
    }

    public void setFullCards(boolean fullCards) {
        this.fullCards = fullCards;
    }

    public void setHasAlternativesIcon(boolean hasAlternativesIcon) {
        this.hasAlternativesIcon = hasAlternativesIcon;
    }

    public void setHasBulb(boolean hasBulb) {
        this.hasBulb = hasBulb;
    }

    public void setInfoToggle(int infoToggle) {
        this.infoToggle = infoToggle;
    }

    /**
     * Going from a player to none clears the snapshot first. The cached bitmap is dropped unless
     * the summary still matches; for example, the same id with a new rating drops it. No refresh
     * is run here.
     */
    public void setPlayer(SearchPlayer player) {
        if (this.player != null && player == null) clearPlayerFields();
        this.player = player;
        if (pitchCardView != null) {
            if (!matchesPlayerSummary()) {
                pitchCardView.clearCachedBitmap();
            }
            pitchCardView.setPlayer(player);
        }
    }

    public void setRes(boolean res) {
        this.res = res;
    }

    public void setSub(boolean sub) {
        this.sub = sub;
    }

    public void setToggled(boolean toggled) {
        this.toggled = toggled;
    }

    public void setTotwSquad(boolean totwSquad) {
        this.totwSquad = totwSquad;
    }

    /**
     * Undoes showCardBackground after a touch release or the end of a drag; the badge returns only
     * for an untradable player.
     */
    private void showPitchCard() {
        pitchCardView.setVisibility(VISIBLE);
        cardBg.setVisibility(View.INVISIBLE);
        imageUntradable.setVisibility((player != null && player.isUntradable()) ? VISIBLE : GONE);
    }

    /**
     * Removes the view from its parent and clears player, but keeps the pitchCardView reference
     * until attachCardView replaces it. A view with no parent is returned as is, and the player is
     * kept.
     */
    public GenerationsPitchCardView detachCardView() {
        if (pitchCardView == null || pitchCardView.getParent() == null) {
            return pitchCardView;
        }

        ((ViewGroup) pitchCardView.getParent()).removeView(pitchCardView);
        this.player = null;

        return pitchCardView;
    }

    /**
     * The toggle snapshots copy the current flags, so after a clear only the player data, not the
     * toggles, decides whether the next comparison fails.
     */
    public void clearPlayerFields() {
        playerId = null; club = null; nation = null; league = null;
        rareType = null; rating = null; playerKey = null; position = null;
        chemStyle = null; pace = null; dribbling = null; shooting = null;
        defending = null; passing = null; heading = null;
        year = null; customYear = null; customRareType = null; customRating = null;
        champion = false; untradable = false; useChemStyle = false;
        chemistry = 0;
        toggledSnapshot = toggled; chemToggledSnapshot = chemToggled;
    }

    public void showSelection() {
        if (selectionForeground == null) {
            return;
        }
        selectionForeground.setVisibility(VISIBLE);
        Animation pulse = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.pulse);
        selectionForeground.startAnimation(pulse);
    }

    /**
     * Performs the same steps as showSelection.
     */
    public void showSelectionPulse() {
        if (selectionForeground == null) {
            return;
        }
        selectionForeground.setVisibility(VISIBLE);
        Animation pulse = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.pulse);
        selectionForeground.startAnimation(pulse);
    }

    /**
     * One-shot listener: after the attached card view's layout pass it removes itself and hides
     * cardBg. INVISIBLE keeps the space the background takes up.
     */
    ViewTreeObserver.OnGlobalLayoutListener cardBgLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            getViewTreeObserver().removeOnGlobalLayoutListener(cardBgLayoutListener);
            cardBg.setVisibility(View.INVISIBLE);
        }
    };
}
