/*
 * Renders one squad slot on a pitch, either an empty placeholder or a player card, with its
 * position label, chemistry, price and pedestal, and lets cards be dragged between slots to swap
 * them. The movable card content is a GenerationsPitchCardView (pitchCardView) held inside
 * layoutCardContainer. Drag-and-drop swaps these view objects between two layouts with
 * detachPitchCardView and setPitchCardView rather than copying player data. bindViews runs on
 * attach, binds views, sets up the pedestal and ends in refreshAll, which redraws the slot from
 * the current player, tag Card and flags. The cached fields remember what was last rendered, so
 * updatePlayerInfo rebinds the card only when a tracked player field or toggle changed; the
 * presenter receives clicks, drag start and end, swaps and sort codes.
 */
package com.renvevan.mvp.cardview.player;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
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

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.ChemistryDiamondsView;
import com.renvevan.model.not_obfuscated.Card;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.List;
import java.util.Locale;

import core.BuilderRefreshEvent;
import core.DragSourceTracker;
import app.core.AppServices;
import app.core.ChemistryHelper;
import app.core.FormatUtils;
import app.core.RenvevanUrls;
import app.core.Logger;
import app.core.PlayerInformationData;
import app.core.PlayerPitchCardSizesNew;
import app.core.PlayerStatsUtil;
import app.core.SbcFavoriteRequestEvent;
import app.core.ViewUtils3;

public class PlayerPitchCardLayout extends RelativeLayout {

    /**
     * Alpha restored when a drag leaves the slot. HIGHLIGHTED_ALPHA is applied on
     * ACTION_DRAG_ENTERED only if the presenter allows dragging.
     */
    private static final float NOT_HIGHLIGHTED_ALPHA = 1.0f;
    private static final float HIGHLIGHTED_ALPHA = 0.8f;
    /**
     * Height-to-width ratio used by setMainLayoutWidth: a width of 200 gives a height of
     * Math.round(280.0) = 280.
     */
    private static final float CARD_RATIO = 1.4f;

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

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.view_chemistry_diamonds)
    ChemistryDiamondsView viewDiamonds;

    @Bind(R.id.layout_pedestal_fifa_23)
    ViewGroup layoutPedestalFifa23;

    @Bind(R.id.image_pedestal)
    ImageView imagePedestal;

    @Bind(R.id.image_pedestal_animation)
    ImageView imagePedestalAnimation;

    @Bind(R.id.image_pedestal_drop_animation)
    ImageView imagePedestalDropAnimation;

    @Bind(R.id.image_pedestal_swap)
    ImageView imagePedestalSwap;

    @Bind(R.id.text_pedestal_position)
    TextView textPedestalPosition;

    /**
     * Nullable because the binder looks these two views up optionally; every use checks for null
     * first.
     */
    @Nullable
    @Bind(R.id.layout_builder_price)
    ViewGroup layoutBuilderPrice;

    @Nullable
    @Bind(R.id.text_builder_price)
    TextView textBuilderPrice;

    /**
     * The movable card content. Unlike the bound fields, it is looked up in bindViews and replaced
     * by setPitchCardView during swaps, so it can be a card view that came from another slot.
     */
    GenerationsPitchCardView pitchCardView;
    private PlayerPitchCardSizesNew cardController;

    private BasePlayerCardPresenter presenter;

    protected boolean chemToggled = false;
    /**
     * Slot centre in the parent's coordinates as computed by layoutCard. It is (0, 0) until then,
     * and again after constrainToLayout.
     */
    private Pair<Integer, Integer> relativeCenter;
    private boolean hasSuggestions;
    private boolean hasAlternativesIcon = false;
    private boolean hasBulb;
    private boolean totwSquad = false;
    private boolean hasChemistryDiamonds = false;
    private boolean hasOffPosition = false;
    /**
     * Selects what the card shows and is forwarded to the presenter as a sort code. Builder prices
     * appear only when it equals 200, and the cached copy starts at the same value so a fresh
     * layout does not count it as a change.
     */
    private int infoToggle = 902;

    /**
     * Snapshot of the last rendered player and toggles. cachePlayerFields writes it,
     * matchesCachedPlayer compares against it to skip redundant rebinds, and resetCachedPlayer
     * nulls the identity fields to force the next rebind.
     */
    private int cachedInfoToggle = 902;
    private boolean cachedChemToggled;
    private String cachedPosition;
    private boolean cachedUseChemStyle;
    private String cachedChemStyle;
    private boolean cachedLoyalty;
    private int cachedNationChemistry;
    private int cachedLeagueChemistry;
    private int cachedClubChemistry;
    private String cachedId;
    private String cachedClub;
    private String cachedNation;
    private String cachedLeague;
    private String cachedRareType;
    private String cachedRating;
    private boolean cachedChampion;
    private int cachedChemistry;
    private String cachedStatsKey;
    private boolean cachedUntradeable;
    private boolean cachedToggled;

    private int width;
    private int height;
    private SearchPlayer player;
    private boolean toggled;
    private boolean sub;
    private boolean res;
    private String currentRole = null;
    private boolean fullCard = false;
    private boolean simpleView = false;
    /**
     * Version string read through ViewUtils3.parseYear. At 23 or above, the pedestal layout and
     * its drag, drop and selection animations are used instead of layoutBottom.
     */
    private String year = RenvevanUrls.getVersion();
    private boolean hasOriginalStats = false;
    /**
     * Opens player selection for this slot with its tag Card, except in totwSquad mode. In that
     * mode applyLcPriceState replaces this listener with pedestalClickListener.
     */
    private View.OnClickListener cardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!totwSquad) {
                presenter.openPlayerSelection(player, (Card) getTag(), hasSuggestions);
            }
        }
    };
    /**
     * Used only in totwSquad mode. It registers two events immediately, then selects the player
     * 300 ms later on a Handler bound to the calling thread's looper, so the selection follows
     * those events. player must still be non-null when the delay fires.
     */
    private View.OnClickListener pedestalClickListener = new View.OnClickListener() {
        private void selectCurrentPlayer() {
            FbApplication.getInstance().getDataStore().selectPlayer(player.getId());
        }

        @Override
        public void onClick(View v) {

            AppServices.register(new SbcFavoriteRequestEvent());
            AppServices.register(new BuilderRefreshEvent());
            new Handler().postDelayed(() -> selectCurrentPlayer(), 300);

        }
    };
    /**
     * Time of the last ACTION_DOWN, read on each move to tell a tap from a drag.
     */
    long touchDownTime = 0;
    // gets called upon touch on the card view
    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        // Down and up return false so the card view's own touch handling still runs. Up also
        // restores the card view in case a drag had hidden it.
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                touchDownTime = System.currentTimeMillis();
                return false;
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                showCardView();
                return false;
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {

                long currentTouchTime = System.currentTimeMillis();

                // A move within 100 ms of the down is ignored. For example, a down at 1000 ms
                // followed by a move at 1080 ms returns false, while a move at 1150 ms starts a
                // drag.
                if (currentTouchTime - touchDownTime < 100) {
                    return false;
                }

                Card card = (Card) getTag();

                // Empty slots (no player) and a missing tag Card never start a drag.
                if (card != null && player != null) {
                    // The clip carries the card id as plain text. ACTION_DRAG_STARTED accepts only
                    // drags whose description has that MIME type.
                    ClipData.Item item = new ClipData.Item(card.getId());
                    ClipData dragData = new ClipData(card.getId(), new String[] {ClipDescription.MIMETYPE_TEXT_PLAIN}, item);

                    View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(v);

                    // Recorded as a fallback for drag handlers that receive a null local state.
                    // The touched card view is also passed as the local state below.
                    DragSourceTracker.getInstance().setDragSource(v);

                    v.startDragAndDrop(dragData, dragShadowBuilder, v, 0);

                    // Hides the card view and shows the placeholder background, so the source slot
                    // looks empty while its card is dragged. ACTION_DRAG_ENDED restores it with
                    // showCardView.
                    showCardBackground();

                    return true;
                }
            }
            return false;
        }
    };
    /**
     * Shows the draggable card and hides the placeholder behind it. cardBg is made INVISIBLE
     * rather than GONE, so it keeps its space in the layout.
     */
    private void showCardView() {
        pitchCardView.setVisibility(View.VISIBLE);
        cardBg.setVisibility(View.INVISIBLE);
    }
    /**
     * Drag counterpart of showCardView. The untradable badge is hidden as well, and only
     * updatePlayerInfo shows it again.
     */
    private void showCardBackground() {
        pitchCardView.setVisibility(View.GONE);
        cardBg.setVisibility(View.VISIBLE);
        imageUntradable.setVisibility(View.GONE);
    }
    /**
     * Pedestal setup for sub and res slots. At year 23 or above, the pedestal replaces
     * layoutBottom with the base bitmap, no pulse or swap icon, and labels set to the localized
     * "SUB"; older years show layoutBottom instead. Returns early if either container was not
     * bound.
     */
    private void updatePedestalLayout(boolean isSub) {
        if (layoutBottom == null || layoutPedestalFifa23 == null) {
            return;
        }
        if (ViewUtils3.parseYear(year) >= 23) {
            layoutBottom.setVisibility(GONE);
            layoutPedestalFifa23.setVisibility(VISIBLE);
            imagePedestal.setImageBitmap(FbApplication.getDataController().getBitmapByKey("pos_base"));
            imagePedestalAnimation.setVisibility(GONE);
            imagePedestalSwap.setVisibility(GONE);
            updatePositionLabels("SUB");
            return;
        }
        layoutBottom.setVisibility(VISIBLE);
        layoutPedestalFifa23.setVisibility(GONE);
    }
    /**
     * Visibility follows hasAlternativesIcon, so setHasAlternativesIcon takes effect only on the
     * next refreshAll. The click passes the current player, which may be null, and the slot's Card
     * to the presenter.
     */
    private void setupAlternativesIcon() {
        if (imageAlternatives == null) {
            return;
        }
        imageAlternatives.setVisibility(hasAlternativesIcon ? VISIBLE : GONE);
        imageAlternatives.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                presenter.onAlternativesClicked(player, (Card) getTag());
            }
        });
    }
    /**
     * The price row shows only when infoToggle is 200 and a player is present. Untradable players
     * and players without a price read "0"; others show the compact-formatted price value.
     */
    private void updateBuilderPrice() {
        if (layoutBuilderPrice == null || textBuilderPrice == null) {
            return;
        }
        if (infoToggle != 200 || player == null) {
            if (layoutBuilderPrice != null) {
                layoutBuilderPrice.setVisibility(GONE);
            }
            return;
        }
        if (layoutBuilderPrice != null) {
            layoutBuilderPrice.setVisibility(VISIBLE);
        }
        if (player != null && player.getPrice() != null && !player.isUntradable()) {
            textBuilderPrice.setText(FormatUtils.formatCompactString(player.getPrice().getValue()));
        } else {
            textBuilderPrice.setText("0");
        }
    }
    /**
     * The bulb shows only on an empty slot that has hasBulb set.
     */
    private void updateBulbIcon() {
        if (bulbIcon == null) {
            return;
        }
        bulbIcon.setVisibility(hasBulb && player == null ? VISIBLE : GONE);
    }
    /**
     * Installed on the layout itself, so every slot with drag enabled is a drop target. The
     * dragged object is the source slot's pitchCardView.
     */
    private OnDragListener dragListener = new OnDragListener() {
        @Override
        public boolean onDrag(View v, DragEvent event) {

            switch (event.getAction()) {
            // Every listening view receives DRAG_STARTED, and each one calls clearDragSource, so
            // the source slot's startDragAnimation runs once per listening slot. Returning true
            // here registers this view for the drag's later events; returning false drops it from
            // this drag.
            case DragEvent.ACTION_DRAG_STARTED:
                Logger.log("drag & drop -> ACTION_DRAG_STARTED " + hashCode());

                clearDragSource(v, event);

                if (event.getClipDescription() != null) {
                    return event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN);
                } else {
                    return true;
                }
            case DragEvent.ACTION_DRAG_ENTERED:
                Logger.log("drag & drop -> ACTION_DRAG_ENTERED " + hashCode());

                // Highlights only when the presenter allows dragging; EXITED resets the alpha in
                // every case.
                if (presenter.allowsDrag()) {
                    setAlpha(HIGHLIGHTED_ALPHA);
                }

                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                Logger.log("drag & drop -> ACTION_DRAG_LOCATION " + hashCode());
                return true;
            case DragEvent.ACTION_DRAG_EXITED:
                Logger.log("drag & drop -> ACTION_DRAG_EXITED " + hashCode());

                setAlpha(NOT_HIGHLIGHTED_ALPHA);

                return true;
            case DragEvent.ACTION_DROP:
                Logger.log("drag & drop -> ACTION_DROP " + hashCode());
                // A refused drop returns false, which the system reports back as an unsuccessful
                // drop result in DRAG_ENDED.
                if (!presenter.allowsDrag()) {
                    return false;
                }

                View containerView;
                // The local state is the card view passed to startDragAndDrop. The tracker is
                // consulted only when the local state is null.
                if (event.getLocalState() != null) {
                    containerView = ((View) event.getLocalState());
                } else {
                    containerView = DragSourceTracker.getInstance().getDragSource();
                }
                // The tracker is cleared before the swap, so a later drop cannot pick up this
                // source again. DRAG_ENDED clears it once more.
                DragSourceTracker.getInstance().clearDragSource();

                // The swap moves view objects: the source card view goes into this slot, and this
                // slot's card view goes into the source slot. The early true returns end the drop
                // as handled without swapping when the source card view has no
                // PlayerPitchCardLayout owner.
                if (containerView instanceof GenerationsPitchCardView && v instanceof PlayerPitchCardLayout) {
                    GenerationsPitchCardView cardView1 = (GenerationsPitchCardView) containerView;

                    // Get the data of the first player card
                    if (!(cardView1.getPlayerPitchCardLayout() instanceof PlayerPitchCardLayout)) {
                        return true;
                    }
                    PlayerPitchCardLayout layout1 = (PlayerPitchCardLayout) cardView1.getPlayerPitchCardLayout();
                    if (layout1 == null) {
                        return true;
                    }
                    // detachPitchCardView removes the view from its container and nulls layout1's
                    // player. setPitchCardView later reads the player back from the view, so the
                    // player travels with the view.
                    GenerationsPitchCardView detachedCardView1 = layout1.detachPitchCardView();
                    if (detachedCardView1 == null) {
                        return true;
                    }

                    // Get the data of the second player card
                    PlayerPitchCardLayout layout2 = (PlayerPitchCardLayout) v;
                    GenerationsPitchCardView cardView2 = layout2.detachPitchCardView();

                    layout2.setPitchCardView(detachedCardView1);
                    layout1.setPitchCardView(cardView2);
                    // layout1's price is refreshed here explicitly, because refreshAll inside
                    // setPitchCardView does not call updateBuilderPrice.
                    layout1.updateBuilderPrice();

                    layout2.playDropAnimation();

                    // The presenter is told after both layouts hold their new card views and
                    // players.
                    presenter.onCardsSwapped(layout1, layout2);
                }

                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                Logger.log("drag & drop -> ACTION_DRAG_ENDED " + hashCode());
                // Sent to every listening slot. Each one restores its card view, stops its pulse
                // and reports the drag end to the presenter, then re-shows the price and diamonds
                // that clearDragSource hid on the source's owner.
                showCardView();
                DragSourceTracker.getInstance().clearDragSource();
                endDragAnimation();
                updateDragSource(v, event);
                return true;
            default:
                return false;
            }
        }
    };

    /**
     * One-shot listener: it removes itself on the first global layout after setPitchCardView adds
     * a card view, then hides the placeholder so only the card shows.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            cardBg.setVisibility(INVISIBLE);
        }
    };

    /**
     * Resolves the source the same way as the drop handler. It then refreshes the price and
     * chemistry diamonds of the layout that the dragged card view reports as its owner.
     */
    private void updateDragSource(View v, DragEvent event) {
        View containerView;
        if (event.getLocalState() != null && event.getLocalState() instanceof View) {
            containerView = ((View) event.getLocalState());
        } else {
            containerView = DragSourceTracker.getInstance().getDragSource();
        }

        if (containerView instanceof GenerationsPitchCardView && v instanceof PlayerPitchCardLayout) {
            GenerationsPitchCardView cardView1 = (GenerationsPitchCardView) containerView;

            if (cardView1.getPlayerPitchCardLayout() instanceof PlayerPitchCardLayout) {
                PlayerPitchCardLayout layout1 = (PlayerPitchCardLayout) cardView1.getPlayerPitchCardLayout();
                if (layout1 != null) {
                    layout1.updateBuilderPrice();
                    layout1.updateChemistryDiamonds();
                }
            }
        }
    }

    /**
     * Called on the source slot when a drag starts. The selection pulse is stopped first, which
     * frees imagePedestalAnimation for the drag pulse. The presenter receives every position the
     * player can fill plus this layout's hashCode, the value highlightPositions compares against
     * to recognise the source slot.
     */
    public void startDragAnimation() {
        stopPedestalAnimation();

        if (getPresenter() != null && player != null) {
            getPresenter().postDragCards(player.getFullPositionsList(), hashCode());
        }

        // At year 23 or above, the pedestal pulses with the drag oval, the swap icon replaces the
        // position label, and an AnimatedVectorDrawable background is started. A null
        // imagePedestalAnimation skips all of this.
        if (ViewUtils3.parseYear(year) >= 23) {
            if (imagePedestalAnimation != null) {
                imagePedestalAnimation.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.background_oval_pedestal_drag));
                imagePedestalAnimation.setVisibility(VISIBLE);
                Animation animationFadeIn = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.pedestal_selection_pulse);
                imagePedestalAnimation.startAnimation(animationFadeIn);
                imagePedestalSwap.setVisibility(VISIBLE);
                textPedestalPosition.setVisibility(GONE);
                Drawable drawable = imagePedestalSwap.getBackground();
                if (drawable instanceof AnimatedVectorDrawable) {
                    ((AnimatedVectorDrawable) drawable).start();
                }
            }
        }
    }

    /**
     * Reverses startDragAnimation: the presenter is notified, the pulse is cleared, the swap icon
     * is stopped and hidden, and the position label is shown again.
     */
    public void endDragAnimation() {
        if (getPresenter() != null) {
            getPresenter().postDragEnded();
        }

        if (ViewUtils3.parseYear(year) >= 23) {
            if (imagePedestalAnimation != null) {
                imagePedestalAnimation.setVisibility(GONE);
                imagePedestalAnimation.clearAnimation();
                imagePedestalSwap.setVisibility(GONE);
                Drawable drawable = imagePedestalSwap.getBackground();
                if (drawable instanceof AnimatedVectorDrawable) {
                    ((AnimatedVectorDrawable) drawable).stop();
                }
                textPedestalPosition.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Runs on DRAG_STARTED in each listening slot and prepares the source card's owner. Its
     * diamonds and price row are hidden for the drag, and its drag animation is started.
     */
    private void clearDragSource(View v, DragEvent event) {
        View containerView;
        if (event.getLocalState() != null && event.getLocalState() instanceof View) {
            containerView = ((View) event.getLocalState());
        } else {
            containerView = DragSourceTracker.getInstance().getDragSource();
        }

        if (containerView instanceof GenerationsPitchCardView && v instanceof PlayerPitchCardLayout) {
            GenerationsPitchCardView cardView1 = (GenerationsPitchCardView) containerView;

            if (cardView1.getPlayerPitchCardLayout() instanceof PlayerPitchCardLayout) {
                PlayerPitchCardLayout layout1 = (PlayerPitchCardLayout) cardView1.getPlayerPitchCardLayout();
                if (layout1 != null) {
                    layout1.viewDiamonds.setVisibility(GONE);
                    if (layoutBuilderPrice != null) {
                        layout1.layoutBuilderPrice.setVisibility(GONE);
                    }

                    layout1.startDragAnimation();
                }
            }
        }
    }

    /**
     * Diamonds show only when enabled and a player is present. The off-position state is set
     * first, so the view draws with it when it becomes visible.
     */
    private void updateChemistryDiamonds() {
        if (viewDiamonds == null) {
            return;
        }
        viewDiamonds.setOffPosition(hasOffPosition);
        viewDiamonds.setVisibility(hasChemistryDiamonds && player != null ? VISIBLE : GONE);
    }
    /**
     * Inflates the card layout into this view; the bound fields stay null until bindViews runs on
     * attach. The totwSquad argument is not stored here; only the six-argument constructor stores
     * it.
     */
    public PlayerPitchCardLayout(Context context, AttributeSet attrs, int defStyleAttr, boolean totwSquad) {
        super(context, attrs, defStyleAttr);
        cardController = new PlayerPitchCardSizesNew(this);
        LayoutInflater.from(context).inflate(R.layout.component_player_pitch_card_layout, this, true);
    }
    /**
     * Stores the slot's Card as the view tag. Click, drag, position and layout code all read it
     * back with getTag.
     */
    public PlayerPitchCardLayout(Context context, Card card, boolean sub, boolean res, BasePlayerCardPresenter presenter) {
        this(context, null, 0, false);
        setTag(card);
        this.sub = sub;
        this.res = res;
        this.presenter = presenter;
    }
    public PlayerPitchCardLayout(Context context, Card card, boolean sub, boolean res, boolean totwSquad, BasePlayerCardPresenter presenter) {
        this(context, null, 0, totwSquad);
        setTag(card);
        this.totwSquad = totwSquad;
        this.sub = sub;
        this.res = res;
        this.presenter = presenter;
    }
    /**
     * For slots placed by layoutCard: width and height are the parent pitch size in pixels, used
     * to turn the Card's percentages into margins.
     */
    public PlayerPitchCardLayout(Context context, ConstraintLayout parent, Card card, int width, int height, BasePlayerCardPresenter presenter) {
        this(context, null, 0, false);
        setTag(card);
        this.width = width;
        this.height = height;
        this.presenter = presenter;
        resetRelativeCenter(card, parent);
    }

    private void resetRelativeCenter(Card card, ConstraintLayout parent) {
        relativeCenter = new Pair<>(0, 0);
    }
    /**
     * Pulses the pedestal with the selection oval until stopPedestalAnimation or
     * clearPedestalAnimation ends it. Unlike the drag pulse, this runs at any year.
     */
    public void startSelectionAnimation() {
        if (imagePedestalAnimation == null) {
            return;
        }
        imagePedestalAnimation.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.background_oval_pedestal_selection));
        imagePedestalAnimation.setVisibility(VISIBLE);
        Animation animationFadeIn = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.pedestal_selection_pulse);

        imagePedestalAnimation.startAnimation(animationFadeIn);
    }
    public void startSelection() {
        startSelectionAnimation();
    }
    /**
     * Restores the plain base bitmap after highlightPositions, and re-applies the position text
     * colours through updatePlayerInfo.
     */
    public void resetPedestal() {
        imagePedestal.setImageBitmap(FbApplication.getDataController().getBitmapByKey("pos_base"));
        updatePlayerInfo();
    }
    /**
     * Runs on the drop target at year 23 or above. It shows the drop oval, plays pedestal_drop
     * once, then hides and clears the oval in onAnimationEnd.
     */
    public void playDropAnimation() {
        if (ViewUtils3.parseYear(year) >= 23) {
            if (imagePedestalDropAnimation != null) {
                imagePedestalDropAnimation.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.background_oval_pedestal_drop));
                imagePedestalDropAnimation.setVisibility(VISIBLE);
                final Animation animationFadeIn = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.pedestal_drop);

                animationFadeIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        imagePedestalDropAnimation.setVisibility(GONE);
                        imagePedestalDropAnimation.clearAnimation();
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                imagePedestalDropAnimation.startAnimation(animationFadeIn);
            }
        }
    }
    /**
     * Writes the localized position to the label and its shadow. The pedestal label gets the
     * position alone (in simpleView or when there is no role), or else the position and role
     * joined by one space, with the role part in the success colour.
     */
    private void updatePositionLabels(String positionName) {
        if (positionTextView != null) {
            positionTextView.setText(ChemistryHelper.localizePosition(positionName));
        }
        if (textPositionShadow != null) {
            textPositionShadow.setText(ChemistryHelper.localizePosition(positionName));
        }

        if (simpleView) {
            if (textPedestalPosition != null) {
                textPedestalPosition.setText(ChemistryHelper.localizePosition(positionName));
            }
            return;
        }
        String roleName = PlayerStatsUtil.getRoleName(player, positionName, currentRole);
        if (roleName != null) {
            if (textPedestalPosition != null) {
                textPedestalPosition.setText(
                        String.format(Locale.ENGLISH, "%s %s", ChemistryHelper.localizePosition(positionName), roleName));
                ViewUtils3.setTextWithColor(textPedestalPosition, roleName, FbApplication.getDataController().getColorById(R.color.success));
            }
        } else {
            if (textPedestalPosition != null) {
                textPedestalPosition.setText(ChemistryHelper.localizePosition(positionName));
            }
        }
    }
    /**
     * Binds the card content. simpleView uses the simple renderer. Otherwise a stat record is
     * built and boosted by the chem style, using the player's chemistry only when isUseChemStyle
     * is true and 0 otherwise, then drawn as a full or compact card. Needs player and
     * pitchCardView non-null, which updatePlayerInfo ensures.
     */
    private void updateChemistryStats() {
        if (simpleView) {
            ViewUtils3.applySimpleCard(pitchCardView, player, true, false, true);
        } else {
            PlayerInformationData record = PlayerStatsUtil.buildPlayerRecord(player);
            if (player.isUseChemStyle()) {
                PlayerStatsUtil.updateStatBoosts(record, player.getChemStyle(), 0, player.getChemistry());
            } else {
                PlayerStatsUtil.updateStatBoosts(record, player.getChemStyle(), 0, 0);
            }

            if (fullCard) {
                ViewUtils3.bindFullCard(pitchCardView, record, null, ViewUtils3.resolveChemStyleId(player.getChemStyle()), 0, player.getChemistry(), toggled, sub || res, true, true, true, infoToggle, false);
            } else {
                // The compact card reads its boosted stats from the player, so they are stored on
                // the player before bindCard.
                player.setChemStats(ChemistryHelper.getChemStats(record));
                ViewUtils3.bindCard(pitchCardView, player, toggled, chemToggled, sub, res, false, true, true, infoToggle, false);
            }
        }
    }
    /**
     * Clicks always go to cardClickListener. Dragging is enabled only when the presenter allows
     * empty selection, and usesFilterSort switches it off again even then. applyLcPriceState,
     * which runs after this in refreshAll, can override both.
     */
    private void attachListeners() {
        if (pitchCardView != null) {
            pitchCardView.setOnClickListener(cardClickListener);

            if (presenter.allowsEmptySelection()) {
                setOnDragListener(dragListener);
                pitchCardView.setOnTouchListener(touchListener);
            }
            if (presenter.usesFilterSort()) {
                setOnDragListener(null);
                pitchCardView.setOnTouchListener(null);
            }
        }
    }
    public void playSelectionAnimation() {
        startSelection();
    }
    /**
     * Records what updatePlayerInfo just rendered. With no player it resets the cache instead, so
     * the next player always rebinds.
     */
    private void cachePlayerFields() {
        if (player == null) {
            resetCachedPlayer();
            return;
        }
        cachedId = player.getId();
        cachedClub = player.getClub();
        cachedNation = player.getNation();
        cachedLeague = player.getLeague();
        cachedRareType = player.getRareType();
        cachedRating = player.getRating();
        cachedChampion = player.isChampion();
        cachedChemistry = player.getChemistry();
        cachedStatsKey = PlayerStatsUtil.getPlayerImageUrl(player);
        cachedUntradeable = player.isUntradable();
        cachedToggled = toggled;
        cachedChemToggled = chemToggled;
        cachedPosition = player.getPosition();
        cachedUseChemStyle = player.isUseChemStyle();
        cachedChemStyle = player.getChemStyle();
        cachedLoyalty = player.isLoyalty();
        cachedInfoToggle = infoToggle;
        cachedNationChemistry = player.getNationChemistry();
        cachedLeagueChemistry = player.getLeagueChemistry();
        cachedClubChemistry = player.getClubChemistry();
        hasOriginalStats = player.getOriginalStatsArray() != null;
    }
    private void setEmptyBitmap(String name) {
        cardBg.setEmptyImageName(name);
        cardBg.setPlaceholder(true);
        if (pitchCardView == null) {
            return;
        }
        pitchCardView.setEmptyImageName(name);
    }
    /**
     * True only when a player is present, every tracked field is non-null and equal to its cached
     * copy, and the player has an original stats array. Any null field, such as a player with no
     * chem style, makes it false, so such a player is rebound on every updatePlayerInfo.
     */
    private boolean matchesCachedPlayer() {
        if (player == null) {
            return false;
        }
        return player.getId() != null
                && player.getId().equals(cachedId)
                && player.getClub() != null
                && player.getClub().equals(cachedClub)
                && player.getNation() != null
                && player.getNation().equals(cachedNation)
                && player.getLeague() != null
                && player.getLeague().equals(cachedLeague)
                && player.getRareType() != null
                && player.getRareType().equals(cachedRareType)
                && player.getRating() != null
                && player.getRating().equals(cachedRating)
                && player.isChampion() == cachedChampion
                && player.getChemistry() != null
                && player.getChemistry() == cachedChemistry
                && PlayerStatsUtil.getPlayerImageUrl(player).equals(cachedStatsKey)
                && toggled == cachedToggled
                && chemToggled == cachedChemToggled
                && player.getPosition() != null
                && player.getPosition().equals(cachedPosition)
                && player.isUseChemStyle() == cachedUseChemStyle
                && player.getChemStyle() != null
                && player.getChemStyle().equals(cachedChemStyle)
                && player.isLoyalty() == cachedLoyalty
                && infoToggle == cachedInfoToggle
                && player.getNationChemistry() == cachedNationChemistry
                && player.getLeagueChemistry() == cachedLeagueChemistry
                && player.getClubChemistry() == cachedClubChemistry
                && player.getOriginalStatsArray() != null
                && hasOriginalStats;
    }
    /**
     * Detaches the listeners from the card and the alternatives icon, and nulls the two listener
     * fields, so attachListeners has nothing left to re-install on this layout.
     */
    private void clearListeners() {
        if (layoutCardContainer != null) {
            layoutCardContainer.setOnClickListener(null);
        }

        if (pitchCardView != null) {
            pitchCardView.setOnClickListener(null);
            pitchCardView.setOnLongClickListener(null);
            pitchCardView.setOnDragListener(null);
        }

        cardClickListener = null;
        dragListener = null;

        if (imageAlternatives != null) {
            imageAlternatives.setOnClickListener(null);
        }
    }
    /**
     * Tears the slot down: listeners cleared, presenter unregistered and dropped, card view
     * released and all children removed. Requires a non-null presenter.
     */
    public void release() {
        clearListeners();
        cardController = null;
        presenter.unregisterScreen();
        presenter = null;
        if (pitchCardView != null) {
            pitchCardView.release();
        }
        pitchCardView = null;
        removeAllViews();
    }
    /**
     * Unregisters the presenter but keeps the reference, unlike release.
     */
    public void releasePresenter() {
        if (presenter != null) {
            presenter.unregisterScreen();
        }
    }
    /**
     * A mode change clears both the field cache and the card view's cached bitmap, so the next
     * updatePlayerInfo redraws in the new mode. The flag is also copied onto the current player.
     */
    public void setFullCardMode(boolean fullCard) {
        if (fullCard != this.fullCard) {
            resetCachedPlayer();
            if (pitchCardView != null) {
                pitchCardView.clearCachedBitmap();
            }
        }
        this.fullCard = fullCard;
        if (player != null) {
            player.setFullCard(fullCard);
        }
    }
    /**
     * Redraws the slot from current state, and the order matters. applyLcPriceState must follow
     * attachListeners because in totwSquad mode it replaces the click listener and removes drag,
     * and it clears hasChemistryDiamonds before updateChemistryDiamonds reads it.
     */
    public void refreshAll() {
        updatePlayerInfo();
        attachListeners();
        updateBulbIcon();
        setupAlternativesIcon();
        applyLcPriceState();
        updateChemistryDiamonds();
        updatePositionText();
    }
    /**
     * In totwSquad mode, slots with a player show the player's getLCPrice value ("0" when null)
     * instead of chemistry diamonds. A click runs pedestalClickListener instead of opening
     * selection, and all drag listeners are removed.
     */
    private void applyLcPriceState() {
        if (player != null && totwSquad && layoutBuilderPrice != null && textBuilderPrice != null) {
            hasChemistryDiamonds = false;
            if (player.getLCPrice() == null) {
                textBuilderPrice.setText("0");
            } else {
                textBuilderPrice.setText(FormatUtils.formatCompactString(player.getLCPrice()));
            }
            layoutBuilderPrice.setVisibility(VISIBLE);
            pitchCardView.setOnClickListener(pedestalClickListener);
            setOnDragListener(null);
            pitchCardView.setOnDragListener(null);
            pitchCardView.setOnTouchListener(null);
        }
    }
    public void refreshPosition() {
        updatePositionText();
    }
    /**
     * Requires pitchCardView to be non-null.
     */
    public void refreshAndInvalidate() {
        refreshAll();
        pitchCardView.invalidate();
    }
    /**
     * With false, both the pedestal and layoutBottom are hidden. With true, the year picks the
     * pedestal or layoutBottom, as updatePedestalLayout does, but the labels are left unchanged.
     */
    private void updatePedestalVisibility(boolean hide) {
        if (layoutBottom == null || layoutPedestalFifa23 == null) {
            return;
        }
        if (!hide) {
            layoutBottom.setVisibility(GONE);
            layoutPedestalFifa23.setVisibility(GONE);
            return;
        }
        if (ViewUtils3.parseYear(year) >= 23) {
            layoutBottom.setVisibility(GONE);
            layoutPedestalFifa23.setVisibility(VISIBLE);
            imagePedestal.setImageBitmap(FbApplication.getDataController().getBitmapByKey("pos_base"));
            imagePedestalAnimation.setVisibility(GONE);
            imagePedestalSwap.setVisibility(GONE);
            return;
        }
        layoutBottom.setVisibility(VISIBLE);
        layoutPedestalFifa23.setVisibility(GONE);
    }
    /**
     * Runs on each attach. Without a pitch_card_view child nothing is bound and the bound fields
     * stay null. The presenter must already be set; it receives this layout before the pedestal
     * and placeholder are set up and refreshAll draws the slot.
     */
    private void bindViews() {
        pitchCardView = findViewById(R.id.pitch_card_view);

        if (pitchCardView == null) {
            return;
        }
        pitchCardView.setPlayerPitchCardLayout(this);
        pitchCardView.setPlayer(player);

        ButterKnife.bind(this, this);

        ViewUtils3.setLayoutWidth(layoutMain, ChemistryHelper.getPlayerCardWidth());
        ViewUtils3.setLayoutHeight(layoutMain, ChemistryHelper.getPlayerCardHeight());

        presenter.setCardLayout(this);

        Card card = (Card) getTag();
        // Sub, res and totwSquad slots get their pedestal from updatePedestalVisibility or
        // updatePedestalLayout. Other slots show the pedestal and label it with the tag Card's
        // position, so they need a non-null tag.
        if (sub || res || totwSquad) {
            if (isTotwSquad()) {
                updatePedestalVisibility(false);
            } else {
                updatePedestalLayout(sub);
            }
        } else {
            updatePedestalVisibility(true);
            positionTextView.setText(ChemistryHelper.localizePosition(card.getPosition()));
            textPositionShadow.setText(ChemistryHelper.localizePosition(card.getPosition()));
            textPedestalPosition.setText(ChemistryHelper.localizePosition(card.getPosition()));
        }

        // The placeholder image name comes from the presenter's builder key and is set on both the
        // background and the card view.
        setEmptyBitmap(presenter.getBuilderKey());
        refreshAll();
    }
    public String getCardId() {
        if (getTag() != null && getTag() instanceof Card) {
            Card card = (Card) getTag();
            return card.getId();
        }
        return null;
    }
    /**
     * For an empty slot it hides the badge, marks the card view as a placeholder, clears the
     * chemistry text and, for pitch slots, switches the position labels to the empty colour. Past
     * the second check, both player and pitchCardView are non-null.
     */
    public void updatePlayerInfo() {
        if (player == null) {
            if (imageUntradable != null) {
                imageUntradable.setVisibility(GONE);
            }
            if (pitchCardView != null) {
                pitchCardView.setPlaceholder(true);
                textPositionChem.setText("");

                // Sub and res slots keep their label colours when empty.
                if (sub || res) {
                    return;
                }
                positionTextView.setTextColor(FbApplication.getDataController().getColorById(R.color.builder_position_color_empty));
                textPedestalPosition.setTextColor(FbApplication.getDataController().getColorById(R.color.builder_position_color_empty));
                return;
            }
        }
        if (pitchCardView == null) {
            return;
        }
        // Chemistry text, diamonds and colours are skipped when the player has no chemistry. Pitch
        // slots colour the pedestal label by hasOffPosition.
        if (player.getChemistry() != null) {
            textPositionChem.setText(String.valueOf(player.getChemistry()));
            viewDiamonds.setChemistry(player.getChemistry());

            if (!sub && !res) {
                positionTextView.setTextColor(FbApplication.getDataController().getColorById(player.getPositionColor()));
                if (hasOffPosition) {
                    textPedestalPosition.setTextColor(FbApplication.getDataController().getColorById(R.color.chemistry_off_position));
                } else {
                    textPedestalPosition.setTextColor(FbApplication.getDataController().getColorById(R.color.chemistry_on_position));
                }
            }
        }
        if (player.isUntradable()) {
            try {
                // A null rarity is replaced with "0" before the badge is shown. A
                // NumberFormatException anywhere in this block hides the badge instead.
                if (player.getRare() == null) {
                    player.setRare("0");
                }
                imageUntradable.setImageBitmap(FbApplication.getDataController().getBitmapByKeyOrNull("untradable"));
                imageUntradable.setVisibility(VISIBLE);
            } catch (NumberFormatException e) {
                imageUntradable.setVisibility(GONE);
            }
        } else {
            imageUntradable.setVisibility(GONE);
        }
        if (player.getInitialPosition() != null) {
            pitchCardView.setInitialPosition(player.getInitialPosition());
        }
        // The card content is rebound only when the player or toggles differ from the last render.
        // The cache is written after the bind.
        if (!matchesCachedPlayer()) {
            updateChemistryStats();
            cachePlayerFields();
        }
    }

    /**
     * Views are bound on every attach, so re-attaching a slot runs bindViews and refreshAll again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindViews();
    }
    /**
     * The presenter is unregistered on detach, but the reference is kept.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenter != null) {
            presenter.unregisterScreen();
        }
    }
    /**
     * Positions the slot in a ConstraintLayout from the tag Card's percentages of width and
     * height, and records the card centre. For example, left 10 with width 1000 and card width 100
     * gives a left margin of 100 and x = 150; top 20 with height 1500 and card height 140 gives a
     * top margin of 300 and y = 300 + 112 = 412. Sub or res slots and null cards leave the
     * constraints untouched and set the centre to (0, 0).
     */
    public void layoutCard(Card card, ConstraintLayout parentLayout, ConstraintLayout container) {
        int xPos = 0;
        int yPos = 0;

        ConstraintSet set = new ConstraintSet();
        if (container != null) {
            set.clone(container);
        } else {
            set.clone(parentLayout);
        }

        if (card != null && !sub && !res) {
            int cardWidth = ChemistryHelper.getPlayerCardWidth();
            int cardHeight = ChemistryHelper.getPlayerCardHeight();

            int marginLeft = 0;
            int marginRight = 0;
            int marginTop = 0;
            int marginBottom = 0;

            // isCenter attaches both horizontal sides and sets x to half the width. A left or
            // right value below replaces that x.
            if (card.isCenter()) {
                set.connect(getId(), ConstraintSet.LEFT, parentLayout.getId(), ConstraintSet.LEFT, 0);
                set.connect(getId(), ConstraintSet.RIGHT, parentLayout.getId(), ConstraintSet.RIGHT, 0);
                xPos = width / 2;
            }

            if (card.getLeft() != null) {
                set.connect(getId(), ConstraintSet.LEFT, parentLayout.getId(), ConstraintSet.LEFT, 0);
                marginLeft = (int) (card.getLeft() * width / 100);
                xPos = marginLeft + cardWidth / 2;
            } else if (card.getRight() != null) {
                set.connect(getId(), ConstraintSet.RIGHT, parentLayout.getId(), ConstraintSet.RIGHT, 0);
                marginRight = (int) (card.getRight() * width / 100);
                xPos = width - marginRight - cardWidth / 2;
            }

            if (card.getTop() != null) {
                set.connect(getId(), ConstraintSet.TOP, parentLayout.getId(), ConstraintSet.TOP, 0);
                marginTop = (int) (card.getTop() * height / 100);
                // y is the top margin plus 80 % of the card height. When measured from the bottom,
                // it is height minus the bottom margin minus about a fifth of the card height; the
                // (int) casts truncate.
                yPos = marginTop + (int) (cardHeight * 0.8f);
            } else if (card.getBottom() != null) {
                set.connect(getId(), ConstraintSet.BOTTOM, parentLayout.getId(), ConstraintSet.BOTTOM, 0);
                marginBottom = (int) (card.getBottom() * height / 100);
                yPos = height - marginBottom - (int) (cardHeight * 0.19999999f);
            }

            // All four margins are set, and unused sides get 0, so no margin from an earlier
            // layout survives in the cloned set.
            set.setMargin(getId(), ConstraintSet.LEFT, marginLeft);
            set.setMargin(getId(), ConstraintSet.TOP, marginTop);
            set.setMargin(getId(), ConstraintSet.RIGHT, marginRight);
            set.setMargin(getId(), ConstraintSet.BOTTOM, marginBottom);

            if (container != null) {
                set.applyTo(container);
            } else {
                set.applyTo(parentLayout);
            }

        }

        relativeCenter = new Pair<>(xPos, yPos);
    }
    /**
     * Pins the slot to all four sides of the parent, which centres it, and resets the centre to
     * (0, 0).
     */
    public void constrainToLayout(Card card, ConstraintLayout parentLayout) {
        ConstraintSet set = new ConstraintSet();
        set.clone(parentLayout);

        set.connect(getId(), ConstraintSet.LEFT, parentLayout.getId(), ConstraintSet.LEFT, 0);
        set.connect(getId(), ConstraintSet.RIGHT, parentLayout.getId(), ConstraintSet.RIGHT, 0);
        set.connect(getId(), ConstraintSet.TOP, parentLayout.getId(), ConstraintSet.TOP, 0);
        set.connect(getId(), ConstraintSet.BOTTOM, parentLayout.getId(), ConstraintSet.BOTTOM, 0);

        set.applyTo(parentLayout);
        relativeCenter = new Pair<>(0, 0);
    }
    /**
     * Adopts a card view, possibly one from another slot. The player is taken from the view and
     * the cache is primed with it, so refreshAll can skip rebinding an already drawn card. The
     * view is moved into layoutCardContainer, and layoutListener hides the placeholder after
     * layout. A null view is ignored.
     */
    public void setPitchCardView(GenerationsPitchCardView pitchCardView) {
        if (pitchCardView == null) {
            return;
        }

        this.pitchCardView = pitchCardView;
        pitchCardView.setPlayerPitchCardLayout(this);
        this.player = this.pitchCardView.getPlayer();

        cachePlayerFields();

        // The view must leave its old parent first, because ViewGroup.addView throws for a child
        // that already has a parent.
        ViewGroup parent = (ViewGroup) this.pitchCardView.getParent();
        if (parent != null) {
            parent.removeView(this.pitchCardView);
        }
        this.pitchCardView.setVisibility(VISIBLE);
        layoutCardContainer.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        layoutCardContainer.addView(this.pitchCardView);

        refreshAll();
    }
    /**
     * Removes the card view from its container and clears this slot's player, but keeps the
     * reference and returns it. The player is cleared only if the view was attached.
     */
    public GenerationsPitchCardView detachPitchCardView() {
        if (pitchCardView != null && pitchCardView.getParent() != null) {
            ((ViewGroup) pitchCardView.getParent()).removeView(pitchCardView);

            player = null;
        }
        return pitchCardView;
    }
    public String getCardPosition() {
        if (getTag() != null && getTag() instanceof Card) {
            Card card = (Card) getTag();
            return card.getPosition();
        }
        return null;
    }
    public void stopPedestalAnimation() {
        clearPedestalAnimation();
    }
    public void clearPedestalAnimation() {
        if (imagePedestalAnimation == null) {
            return;
        }
        imagePedestalAnimation.setVisibility(GONE);
        imagePedestalAnimation.clearAnimation();
    }
    /**
     * Clears the identity fields so matchesCachedPlayer fails for any player. The toggle copies
     * take the current values; the nation, league and club chemistry and loyalty copies keep their
     * old values, since the null id alone forces a mismatch.
     */
    public void resetCachedPlayer() {
        cachedId = null;
        cachedClub = null;
        cachedNation = null;
        cachedLeague = null;
        cachedRareType = null;
        cachedRating = null;
        cachedChampion = false;
        cachedChemistry = 0;
        cachedStatsKey = null;
        cachedUntradeable = false;
        cachedToggled = toggled;
        cachedChemToggled = chemToggled;
        cachedPosition = null;
        cachedUseChemStyle = false;
        cachedChemStyle = null;
        cachedInfoToggle = infoToggle;
        hasOriginalStats = false;
    }
    public void stopAnimation() {
        stopPedestalAnimation();
    }
    /**
     * Called while a card is dragged. A null list, or the source slot's own hash, restores the
     * base pedestal. Otherwise the pedestal is highlighted and its label turned black if the
     * slot's position matches any listed position; non-matching slots keep their current pedestal.
     */
    public void highlightPositions(List<String> positions, int fromHashCode) {
        if (positions == null || hashCode() == fromHashCode) {
            imagePedestal.setImageBitmap(FbApplication.getDataController().getBitmapByKey("pos_base"));
            updatePlayerInfo();
            return;
        }

        boolean highlight = false;

        Card card = (Card) getTag();
        for (String position : positions) {
            if (ViewUtils3.isSamePosition(card.getPosition(), position)) {
                highlight = true;
                break;
            }
        }
        if (highlight) {
            imagePedestal.setImageBitmap(FbApplication.getDataController().getBitmapByKey("pos_base_highlighted"));
            textPedestalPosition.setTextColor(FbApplication.getDataController().getColorById(R.color.black));
        }
    }
    /**
     * Sub and res slots keep their labels; pitch slots relabel from the tag Card's position.
     */
    public void updatePositionText() {

        if (getTag() != null && getTag() instanceof Card) {
            Card card = (Card) getTag();

            if (!sub && !res) {
                updatePositionLabels(card.getPosition());
            }
        }
    }
    public BasePlayerCardPresenter getPresenter() {
        return presenter;
    }
    public TextView getTextPedestalPosition() {
        return textPedestalPosition;
    }
    public Pair<Integer, Integer> getRelativeCenter() {
        return relativeCenter;
    }
    public int getInfoToggle() {
        return infoToggle;
    }
    public SearchPlayer getPlayer() {
        return player;
    }
    public boolean isChemToggled() {
        return chemToggled;
    }
    public boolean isRes() {
        return res;
    }
    public boolean isSub() {
        return sub;
    }
    public boolean isToggled() {
        return toggled;
    }
    public boolean isTotwSquad() {
        return totwSquad;
    }
    public void setChemToggled(boolean chemToggled) {
        this.chemToggled = chemToggled;
    }
    public void setCurrentRole(String currentRole) {
        this.currentRole = currentRole;
    }
    public void setHasAlternativesIcon(boolean hasAlternativesIcon) {
        this.hasAlternativesIcon = hasAlternativesIcon;
    }
    public void setHasBulb(boolean hasBulb) {
        this.hasBulb = hasBulb;
    }
    /**
     * Redraws the diamonds only when the value changes.
     */
    public void setHasChemistryDiamonds(boolean hasChemistryDiamonds) {
        if (this.hasChemistryDiamonds != hasChemistryDiamonds) {
            this.hasChemistryDiamonds = hasChemistryDiamonds;
            updateChemistryDiamonds();
        }
    }
    public void setHasOffPosition(boolean hasOffPosition) {
        this.hasOffPosition = hasOffPosition;
    }
    public void setHasSuggestions(boolean hasSuggestions) {
        this.hasSuggestions = hasSuggestions;
    }
    /**
     * Refreshes the price row at once and forwards the value to the presenter as its sort code.
     * The card itself is redrawn on the next updatePlayerInfo, where the changed value also fails
     * the cache match.
     */
    public void setInfoToggle(int toggle) {
        this.infoToggle = toggle;
        updateBuilderPrice();
        if (presenter != null) {
            presenter.setCardSortCode(toggle);
        }
    }
    public void setMainLayoutWidth(int width) {
        if (layoutMain == null) {
            return;
        }
        ViewUtils3.setLayoutWidth(layoutMain, width);
        ViewUtils3.setLayoutHeight(layoutMain, Math.round(width * CARD_RATIO));
    }
    /**
     * Only stores the player and hands it to the card view; refreshAll is needed to redraw.
     * Clearing a player resets the cache, so the next player rebinds.
     */
    public void setPlayer(SearchPlayer player) {
        if (this.player != null && player == null) {
            resetCachedPlayer();
        }

        this.player = player;
        if (this.pitchCardView != null) {
            this.pitchCardView.setPlayer(player);
        }
    }
    public void setRes(boolean res) {
        this.res = res;
    }
    public void setSimpleView(boolean simpleView) {
        this.simpleView = simpleView;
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
     * Affects only later pedestal calls; pedestal views already shown are not updated.
     */
    public void setYear(String year) {
        this.year = year;
    }
}
