/*
 * Shows one position slot on the tactic builder pitch: a pedestal with a position label, an
 * optional player image and name, and the role and focus taken from a `PositionTactic`. The full
 * constructor stores the `Card` as the view tag, plus the pitch size, presenter and listener;
 * views are bound only in `onAttachedToWindow`, which also hands this layout to the presenter,
 * draws the empty card and installs click handlers. Callers set the player and tactic, then call
 * the update methods to refresh text and colors. `placeCard` turns the card's percentage offsets
 * into constraint margins and records the card's center in pitch pixels.
 */
package com.renvevan.mvp.tactic_builder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import com.renvevan.model.not_obfuscated.PositionTactic;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Locale;

import app.core.RenvevanUrls;
import app.core.ChemistryHelper;
import app.core.PlayerStatsUtil;
import app.core.ViewUtils3;

public class TacticBuilderPitchCardLayout extends RelativeLayout {

    /**
     * Point in pixels within the pitch, stored as (x, y); it stays (0,0) until `placeCard`
     * computes it, and `centerInLayout` resets it to (0,0).
     */
    private Pair<Integer, Integer> relativeCenter;
    /**
     * These fields are null until `initViews` binds them on attach, so methods that touch them
     * must not run before that.
     */
    @Bind(R.id.card_bg)
    GenerationsPitchCardView cardBg;
    @Bind(R.id.image_pedestal)
    ImageView imagePedestal;
    @Bind(R.id.image_pedestal_animation)
    ImageView imagePedestalAnimation;
    @Bind(R.id.image_pedestal_drop_animation)
    ImageView imagePedestalDropAnimation;
    @Bind(R.id.image_pedestal_swap)
    ImageView imagePedestalSwap;
    @Bind(R.id.image_player)
    ImageView imagePlayer;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_focus)
    TextView textFocus;
    @Bind(R.id.layout_pedestal_fifa_23)
    ViewGroup layoutPedestalFifa23;
    @Bind(R.id.text_pedestal_position)
    TextView textPedestalPosition;
    @Bind(R.id.text_player_name)
    TextView textPlayerName;
    @Bind(R.id.text_role)
    TextView textRole;
    /**
     * Pitch width and height in pixels from the constructor; `placeCard` multiplies them by the
     * card's percentage offsets to get margins.
     */
    private int width;
    private int height;
    private SearchPlayer player;
    private PositionTactic positionTactic;
    /**
     * When a player with chemistry data is shown, this picks the chemistry-off label color over
     * the chemistry-on color in `updatePositionText`.
     */
    private boolean chemistryOff = false;
    private boolean highlighted = false;
    /**
     * The position label's colors saved on entering the highlighted state, so they can be restored
     * on leaving it.
     */
    private ColorStateList colorBeforeHighlight;
    /**
     * Version string read by `updatePedestalVisibility` through `ViewUtils3.parseYear`; `setYear`
     * only takes effect the next time that method runs, which happens on attach.
     */
    private String year = RenvevanUrls.getVersion();
    private PitchCardListener listener;
    private TacticBuilderCardBase presenter;
    /**
     * Removes itself on its first callback, so it acts at most once per registration, and then
     * hides the card background.
     */
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

            getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            cardBg.setVisibility(INVISIBLE);
        }
    };


    /**
     * The card is kept as the view tag, and the tag getters below cast it back to `Card`. No views
     * are touched here because binding waits until the view is attached.
     */
    public TacticBuilderPitchCardLayout(Context context, ConstraintLayout layout, Card card, int width, int height, TacticBuilderCardBase presenter, PitchCardListener listener) {
        this(context, null, 0, false);
        setTag(card);
        this.width = width;
        this.height = height;
        this.listener = listener;
        this.presenter = presenter;
        initRelativeCenter(card, layout);
    }

    /**
     * Inflating with `attachToRoot` set to true makes the layout's children direct children of
     * this view, which is where `ButterKnife.bind(this, this)` later finds them.
     */
    public TacticBuilderPitchCardLayout(Context context, AttributeSet attrs, int defStyleAttr, boolean unused) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.component_tactic_pitch_card_layout, this, true);
    }

    /**
     * Prefers a non-empty common name and otherwise falls back to the full player name; a player
     * whose common name is "" or null shows `getPlayerName()`, and no player gives "".
     */
    private String getDisplayName(SearchPlayer player) {
        if (player == null) {
            return "";
        }
        if (player.getCommonName() != null && player.getCommonName().length() > 0) {
            return player.getCommonName();
        }
        return player.getPlayerName();
    }

    /**
     * Both handlers forward this layout to the listener only when one is set. The long-click
     * handler returns true even without a listener, which consumes the press so a normal click is
     * not also delivered.
     */
    private void setupClickListeners() {
        layoutMain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCardClick(TacticBuilderPitchCardLayout.this);
                }
            }
        });

        layoutMain.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    listener.onCardLongClick(TacticBuilderPitchCardLayout.this);
                }
                return true;
            }
        });
    }

    /**
     * Runs on every attach. Binding must come first so the fields are non-null, and the presenter
     * must receive this layout before `getEmptyTag` is used for the empty image. It needs the
     * presenter and the `Card` tag that the full constructor sets.
     */
    private void initViews() {
        ButterKnife.bind(this, this);
        ViewUtils3.setWidth(layoutMain, ChemistryHelper.getPlayerCardWidth());
        ViewUtils3.setHeight(layoutMain, ChemistryHelper.getPlayerCardHeight());
        presenter.setPitchLayout(this);
        Card tag = (Card) getTag();
        updatePedestalVisibility(true);
        textPedestalPosition.setText(ChemistryHelper.localizePosition(tag.getPosition()));
        setEmptyBitmap(presenter.getEmptyTag());
        setupClickListeners();
        updateRoleAndFocus();
    }

    /**
     * Starts the center at (0,0); the real value comes from `placeCard`.
     */
    private void initRelativeCenter(Card card, ConstraintLayout constraintLayout) {
        relativeCenter = new Pair<>(0, 0);
    }

    /**
     * Returns quietly before binding. With `showNew` false the pedestal group is hidden. With true
     * it is shown only when the parsed year is 23 or more, with the plain "pos_base" bitmap and
     * the animation and swap images hidden.
     */
    private void updatePedestalVisibility(boolean showNew) {
        if (layoutPedestalFifa23 == null) {
            return;
        }
        if (!showNew) {
            layoutPedestalFifa23.setVisibility(GONE);
            return;
        }
        if (ViewUtils3.parseYear(year) >= 23) {
            layoutPedestalFifa23.setVisibility(VISIBLE);
            imagePedestal.setImageBitmap(FbApplication.getDataController().getBitmap("pos_base"));
            imagePedestalAnimation.setVisibility(View.GONE);
            imagePedestalSwap.setVisibility(View.GONE);
        } else {
            layoutPedestalFifa23.setVisibility(View.GONE);
        }
    }

    /**
     * The image name alone does not redraw anything, so `update` is called to make the card
     * background show it.
     */
    private void setEmptyBitmap(String emptyResId) {
        cardBg.setEmptyImageName(emptyResId);
        cardBg.update();
    }

    /**
     * Colors are saved only on the false-to-true transition; a second call with true would
     * otherwise save the black highlight color as the original. Un-highlighting restores the saved
     * color, then `updatePlayerViews` may replace it again with the empty or chemistry color.
     */
    public void setHighlighted(boolean highlighted) {
        if (highlighted && !this.highlighted) {
            colorBeforeHighlight = textPedestalPosition.getTextColors();
        }
        this.highlighted = highlighted;
        if (highlighted) {
            imagePedestal.setImageBitmap(FbApplication.getDataController().getBitmap("pos_base_highlighted"));
            textPedestalPosition.setTextColor(FbApplication.getDataController().getColor(R.color.black));
        } else {
            imagePedestal.setImageBitmap(FbApplication.getDataController().getBitmap("pos_base"));
            if (colorBeforeHighlight != null) {
                textPedestalPosition.setTextColor(colorBeforeHighlight);
            }
            updatePlayerViews();
        }
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    /**
     * Connecting all four sides to the parent with zero margins makes the `ConstraintLayout`
     * center this view, so the stored center goes back to (0,0).
     */
    public void centerInLayout(Card card, ConstraintLayout parent) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(parent);
        constraintSet.connect(this.getId(), ConstraintSet.LEFT, parent.getId(), ConstraintSet.LEFT, 0);
        constraintSet.connect(this.getId(), ConstraintSet.RIGHT, parent.getId(), ConstraintSet.RIGHT, 0);
        constraintSet.connect(this.getId(), ConstraintSet.TOP, parent.getId(), ConstraintSet.TOP, 0);
        constraintSet.connect(this.getId(), ConstraintSet.BOTTOM, parent.getId(), ConstraintSet.BOTTOM, 0);
        constraintSet.applyTo(parent);
        relativeCenter = new Pair<>(0, 0);
    }

    /**
     * Returns null when the tag is missing or is not a `Card`. By contrast, `getPosition` and
     * `getPositionPlacement` cast the tag directly.
     */
    public String getCardId() {
        if (getTag() == null || !(getTag() instanceof Card)) {
            return null;
        } else {
            return ((Card) getTag()).getId();
        }
    }

    public String getFocusId() {
        if (positionTactic == null) {
            return null;
        }
        return positionTactic.getFocus();
    }

    public SearchPlayer getPlayer() {
        return player;
    }

    public String getPosition() {
        return ((Card) getTag()).getPosition();
    }

    /**
     * A center card is checked first, so a card marked center that also has a left offset still
     * yields 729. Otherwise a left offset gives 150, a right offset gives 395, and neither gives
     * 729.
     */
    public int getPositionPlacement() {
        Card tag = (Card) this.getTag();
        if (tag == null || tag.isCenter()) {
            return 729;
        }
        if (tag.getLeft() != null) {
            return 150;
        } else if (tag.getRight() != null) {
            return 395;
        } else {
            return 729;
        }
    }

    public PositionTactic getPositionTactic() {
        return positionTactic;
    }

    public TacticBuilderCardBase getPresenter() {
        return presenter;
    }

    public void setPositionTactic(PositionTactic positionTactic) {
        this.positionTactic = positionTactic;
        updateRoleAndFocus();
    }

    public Pair<Integer, Integer> getRelativeCenter() {
        return relativeCenter;
    }

    public String getRoleId() {
        if (positionTactic == null) {
            return null;
        }
        return positionTactic.getRole();
    }

    /**
     * After this the presenter reference is null, which is why `detachPresenter` and
     * `onDetachedFromWindow` check for null before calling it.
     */
    public void recycle() {
        presenter.detach();
        presenter = null;
        removeAllViews();
    }

    public void detachPresenter() {
        if (presenter != null) {
            presenter.detach();
        }
    }

    /**
     * Returns before views are bound. Player views are refreshed first even without a tactic. With
     * a tactic and a player whose role name is known, the role id and the name are joined: role
     * "x" and name "y" give "x y", with "y" colored in the success color.
     */
    public void updateRoleAndFocus() {
        if (layoutMain == null) {
            return;
        }
        updatePlayerViews();
        if (positionTactic == null) {
            return;
        }
        if (player != null) {
            String role = PlayerStatsUtil.getRoleName(player, getPosition(), positionTactic.getRole());
            if (role != null) {
                // `Locale.ENGLISH` keeps the joined text independent of the device locale.
                textRole.setText(String.format(Locale.ENGLISH, "%s %s", positionTactic.getRole(), role));
                ViewUtils3.setHighlightedText(
                        textRole,
                        role,
                        FbApplication.getDataController().getColor(R.color.success)
                );
            } else {
                textRole.setText(positionTactic.getRole());
            }
        } else {
            textRole.setText(positionTactic.getRole());
        }
        textFocus.setText(positionTactic.getFocus());
    }

    /**
     * With no player the image and name are hidden and the label gets the empty color, but its
     * text is left as it is. With a player, the image loads from its URL, and a special image gets
     * minus 4 dp through the last margin argument of `setMargins`.
     */
    public void updatePlayerViews() {
        if (player == null) {
            textPedestalPosition.setTextColor(FbApplication.getDataController().getColor(R.color.builder_position_color_empty));
            imagePlayer.setVisibility(GONE);
            textPlayerName.setVisibility(GONE);
        } else {
            imagePlayer.setVisibility(VISIBLE);
            ViewUtils3.loadImage(player.getPlayerImageUrl(), imagePlayer);
            if (player.isHasSpecialImage()) {
                ViewUtils3.setMargins(imagePlayer, null, null, null, ViewUtils3.dpToPx(4.0f) * -1);
            }
            textPlayerName.setVisibility(VISIBLE);
            textPlayerName.setText(getDisplayName(player));
            updatePositionText();
        }
    }

    /**
     * Does nothing unless the tag is a `Card`. With a player, the label color changes only when
     * the player has chemistry data; otherwise the previous color stays. The text is the localized
     * position, followed by the role name when a tactic is set and a name is found.
     */
    void updatePositionText() {
        if (getTag() != null && getTag() instanceof Card) {
            Card tag = (Card) getTag();
            if (player == null) {//no player assigned
                textPedestalPosition.setText(ChemistryHelper.localizePosition(tag.getPosition()));
                textPedestalPosition.setTextColor(FbApplication.getDataController().getColor(R.color.builder_position_color_empty));
            } else {
                if (player.getChemistry() != null) {
                    if (chemistryOff) {
                        textPedestalPosition.setTextColor(FbApplication.getDataController().getColor(R.color.chemistry_off_position));
                    } else {
                        textPedestalPosition.setTextColor(FbApplication.getDataController().getColor(R.color.chemistry_on_position));
                    }
                }
                if (positionTactic == null) {
                    textPedestalPosition.setText(ChemistryHelper.localizePosition(tag.getPosition()));
                } else {
                    String role = PlayerStatsUtil.getRoleName(player, getPosition(), positionTactic.getRole());
                    if (role != null) {
                        textPedestalPosition.setText(String.format(Locale.ENGLISH, "%s %s", ChemistryHelper.localizePosition(tag.getPosition()), role));
                        ViewUtils3.setHighlightedText(
                                textPedestalPosition,
                                role,
                                FbApplication.getDataController().getColor(R.color.success)
                                );
                    } else {
                        textPedestalPosition.setText(ChemistryHelper.localizePosition(tag.getPosition()));
                    }
                }
            }
        }
    }

    // Positions the card on the pitch by percentage offsets and stores its center point.
    public void placeCard(Card card, ConstraintLayout rootLayout, ConstraintLayout background) {
        // Example: width 1000 and cardWidth 200 with left 10 gives a margin of 100 and x = 100 +
        // 100 = 200; right 10 instead gives x = 1000 - 100 - 100 = 800. The y value marks the
        // point 80% down the card: height 1500, cardHeight 250 and top 20 give 300 + 200 = 500.
        int relativeX = 0;
        int relativeY = 0;

        // The set is cloned from the background when one is given, yet the anchors still use the
        // root layout's id, and the result is applied back to whichever layout was cloned.
        ConstraintSet constraintSet = new ConstraintSet();
        if (background != null) {
            constraintSet.clone(background);
        } else {
            constraintSet.clone(rootLayout);
        }

        if (card != null) {
            int cardWidth = ChemistryHelper.getPlayerCardWidth();
            int cardHeight = ChemistryHelper.getPlayerCardHeight();

            int startToMargin = 0;
            int endToMargin = 0;
            int topToMargin = 0;
            int bottomToMargin = 0;

            // A center card is tied to both sides, which centers it horizontally. If it also has a
            // left or right offset, the branch below re-anchors it and recomputes x.
            if (card.isCenter()) {
                constraintSet.connect(this.getId(), ConstraintSet.LEFT, rootLayout.getId(), ConstraintSet.LEFT, 0);
                constraintSet.connect(this.getId(), ConstraintSet.RIGHT, rootLayout.getId(), ConstraintSet.RIGHT, 0);
                relativeX = width / 2;
            }
            if (card.getLeft() != null) { //if card is on the left
                constraintSet.connect(this.getId(), ConstraintSet.LEFT, rootLayout.getId(), ConstraintSet.LEFT, 0);
                startToMargin = (int) (card.getLeft() * width / 100);
                relativeX = startToMargin + cardWidth / 2;
            } else if (card.getRight() != null) {
                constraintSet.connect(this.getId(), ConstraintSet.RIGHT, rootLayout.getId(), ConstraintSet.RIGHT, 0);
                endToMargin = (int) (card.getRight() * width / 100);
                relativeX = width - endToMargin - cardWidth / 2;
            }
            if (card.getTop() != null) { //card is anchored to the top
                constraintSet.connect(this.getId(), ConstraintSet.TOP, rootLayout.getId(), ConstraintSet.TOP, 0);
                topToMargin = (int) (card.getTop() * height / 100);
                relativeY = topToMargin + (int) (cardHeight * .80f);
            } else if (card.getBottom() != null) { //card is anchored to the bottom
                constraintSet.connect(this.getId(), ConstraintSet.BOTTOM, rootLayout.getId(), ConstraintSet.BOTTOM, 0);
                bottomToMargin = (int) (card.getBottom() * height / 100);
                // `(int)` truncates: `cardHeight * (1 - .80f)` with cardHeight 250 evaluates just
                // under 50, giving 49. So bottom 20 of height 1500 yields 1500 - 300 - 49 = 1151.
                relativeY = height - bottomToMargin - (int) (cardHeight * (1 - .80f));
            }

            // All four margins are written, so sides without an offset are set back to 0 rather
            // than keeping an earlier value.
            constraintSet.setMargin(this.getId(), ConstraintSet.LEFT, startToMargin);
            constraintSet.setMargin(this.getId(), ConstraintSet.TOP, topToMargin);
            constraintSet.setMargin(this.getId(), ConstraintSet.RIGHT, endToMargin);
            constraintSet.setMargin(this.getId(), ConstraintSet.BOTTOM, bottomToMargin);

            if (background != null) {
                constraintSet.applyTo(background);
            } else {
                constraintSet.applyTo(rootLayout);
            }
        }

        // With a null card no constraints are applied and the center becomes (0,0).
        relativeCenter = new Pair<>(relativeX, relativeY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding and setup happen here, not in the constructor, and repeat on each re-attach,
        // which replaces the click listeners.
        initViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The presenter is detached but the reference is kept, so a later attach can hand this
        // layout to it again.
        super.onDetachedFromWindow();
        if (presenter != null) {
            presenter.detach();
        }
    }

    /**
     * Only stores the player; the views change on the next `updatePlayerViews` or
     * `updateRoleAndFocus` call.
     */
    public void setPlayer(SearchPlayer player) {
        this.player = player;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Both callbacks receive this card layout, so the receiver can read its card id, player and
     * tactic.
     */
    public interface PitchCardListener {
        void onCardClick(TacticBuilderPitchCardLayout view);

        void onCardLongClick(TacticBuilderPitchCardLayout view);
    }
}
