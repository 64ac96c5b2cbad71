/*
 * Shows a popup for one player in a squad builder: a card, title, chemistry boost, playstyles,
 * roles, price, and rows of actions. `onCreate` binds the views, installs the dismiss and back-key
 * handlers, posts the pop-in animation, toggles the bottom sheet, configures the action rows, and
 * then fills in the player data. Each action row starts the animated close and, when a listener
 * exists, posts the matching listener call 250 ms later on that row's view. Mode 847 hides the
 * untradeable, evolutions and chemistry rows, the chemistry boost and the price, and shows
 * customize instead. When the dialog finally dismisses, a BuilderEvent is registered unless
 * evolutions or customize was chosen.
 */
package com.renvevan.mvp.builder.player_options;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.PlayStyleView;
import com.renvevan.model.not_obfuscated.PlayStyleModel;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;
import java.util.Locale;

import app.core.AppServices;
import app.core.AppUtils;
import app.core.BaseDialog;
import core.BuilderEvent;
import app.core.ChemistryCalculator;
import app.core.DialogContext;
import app.core.PlayerInformationData;
import app.core.PlayerStatsUtil;
import app.core.PriceFormatter;
import app.core.ViewUtils3;

public class BuilderPlayerOptionsDialog extends BaseDialog {

    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.image_evolutions)
    ImageView imageEvolutions;
    @Bind(R.id.layout_toggle_untradeable)
    ViewGroup layoutToggleUntradeable;
    @Bind(R.id.divider_toggle_untradeable)
    View dividerToggleUntradeable;
    @Bind(R.id.layout_evolutions)
    ViewGroup layoutEvolutions;
    @Bind(R.id.divider_evolutions)
    View dividerEvolutions;
    @Bind(R.id.layout_chemistry)
    ViewGroup layoutChemistry;
    @Bind(R.id.divider_chemistry)
    View dividerChemistry;
    @Bind(R.id.layout_info)
    ViewGroup layoutInfo;
    @Bind(R.id.divider_info)
    View dividerInfo;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_remove_player)
    ViewGroup layoutRemovePlayer;
    @Bind(R.id.divider_remove_player)
    View dividerRemovePlayer;
    @Bind(R.id.layout_bottom)
    FrameLayout frameLayout;
    @Bind(R.id.card_player)
    GenerationsPitchCardView playerCard;
    @Bind(R.id.text_chemistry)
    TextView textChemistry;
    @Bind(R.id.layout_playstyles)
    ViewGroup layoutPlaystyles;
    @Bind(R.id.layout_roles)
    ViewGroup layoutRoles;
    @Bind(R.id.image_coins)
    ImageView imageCoins;
    @Bind(R.id.text_total_price)
    TextView textTotalPrice;
    @Bind(R.id.image_xbox)
    ImageView imageXBox;
    @Bind(R.id.image_ps)
    ImageView imagePS;
    @Bind(R.id.image_pc)
    ImageView imagePC;
    @Bind(R.id.layout_chemistry_boost)
    ViewGroup layoutChemistryBoost;
    @Bind(R.id.layout_customize)
    ViewGroup layoutCustomize;
    @Bind(R.id.divider_customize)
    View dividerCustomize;
    @Bind(R.id.layout_price)
    ViewGroup layoutPrice;

    private PlayerInformationData player;
    private String chemistryStyle;
    /**
     * When true, the card's additional info and the chemistry boost section are hidden.
     */
    private boolean hideExtras;
    private int position;
    private boolean untradeable;
    /**
     * The value 847 switches which rows and sections are shown, in both `setupActions` and
     * `bindPlayerData`.
     */
    private int mode;
    private PlayerOptionsListener listener;
    /**
     * Stops `onPopupShown` from starting a second in-animation; it is cleared by
     * PopupAnimationResetListener when the animation ends.
     */
    private boolean popupAnimating = false;
    /**
     * Set only by the customize and evolutions clicks; `finishDismiss` reads it to skip
     * registering the BuilderEvent.
     */
    private boolean actionTaken = false;

    /**
     * Only stores the arguments. No views exist yet, so all view work waits for `onCreate`.
     */
    public BuilderPlayerOptionsDialog(DialogContext context, PlayerInformationData player, String chemistryStyle, boolean hideExtras, int position, int mode, boolean untradeable, PlayerOptionsListener listener) {
        super(context, R.style.CommonPopupDialog);
        this.player = player;
        this.chemistryStyle = chemistryStyle;
        this.hideExtras = hideExtras;
        this.position = position;
        this.mode = mode;
        this.untradeable = untradeable;
        this.listener = listener;
    }

    @OnClick(R.id.view_close)
    public void onCancel() {
        closeDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before `setContentView`, or Android rejects the
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_builder_player_options);
        // Binding must come before the setup calls below, which all read the bound fields.
        ButterKnife.bind(this, this);
        this.setOnDismissListener(this::onDismissed);
        this.setOnKeyListener(keyListener);
        // Posting defers the pop-in animation until layoutPopup has been laid out.
        layoutPopup.post(this::onPopupShown);
        // The sheet callback is installed first, so later collapses dismiss the dialog. The toggle
        // inside expands the sheet if it starts collapsed.
        setupBottomSheet();
        setupActions(player, mode);
        bindPlayerData(player, mode);

    }

    /**
     * A title tap that collapses the sheet ends in `dismiss()` through the sheet callback.
     */
    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    /**
     * layout_main is the background area, so a tap outside the popup closes the dialog.
     */
    @OnClick(R.id.layout_main)
    void onMain() {
        closeDialog();
    }

    /**
     * Sets up actions in the dialog
     */
    private void setupActions(PlayerInformationData player, int mode) {
        // With no player, no row gets a click listener, so the action rows do nothing.
        if (player == null) {
            return;
        }
        if (mode == 847) {
            layoutToggleUntradeable.setVisibility(View.GONE);
            dividerToggleUntradeable.setVisibility(View.GONE);
            layoutEvolutions.setVisibility(View.GONE);
            dividerEvolutions.setVisibility(View.GONE);
            layoutChemistry.setVisibility(View.GONE);
            dividerChemistry.setVisibility(View.GONE);
            layoutCustomize.setVisibility(View.VISIBLE);
            dividerCustomize.setVisibility(View.VISIBLE);
        } else {
            layoutCustomize.setVisibility(View.GONE);
            dividerCustomize.setVisibility(View.GONE);
        }


        // The evolutions icon comes from the data controller's bitmap store under the key
        // "evolution".
        imageEvolutions.setImageBitmap(FbApplication.getDataController().getBitmap("evolution"));
        layoutToggleUntradeable.setOnClickListener(this::onToggleUntradeableClicked);
        layoutEvolutions.setOnClickListener(this::onEvolutionsClicked);
        layoutChemistry.setOnClickListener(this::onChemistryClicked);
        layoutInfo.setOnClickListener(this::onInfoClicked);
        layoutRemovePlayer.setOnClickListener(this::onRemovePlayerClicked);
        layoutCustomize.setOnClickListener(this::onCustomizeClicked);
    }

    /**
     * Called for item with info click
     *
     */
    private void onInfoClicked(View view) {
        // `notifyInfo` calls listener without a null check, so it is posted only when listener is
        // non-null. actionTaken stays false here, so the BuilderEvent is still registered on
        // dismiss.
        if (listener != null) {
            layoutInfo.postDelayed(this::notifyInfo, 250);
        }
        closeDialog();
    }

    /**
     * Notifies for remove click
     */
    private void notifyRemovePlayer() {
        // Reached only through the postDelayed call in `onRemovePlayerClicked`, after its null
        // check.
        listener.removePlayer();
    }

    /**
     * Called for item with remove player click
     *
     */
    private void onRemovePlayerClicked(View view) {
        if (listener != null) {
            layoutRemovePlayer.postDelayed(this::notifyRemovePlayer, 250);
        }
        closeDialog();
    }

    /**
     * Notifies for customize click
     */
    private void notifyCustomize() {
        listener.customize();
    }

    /**
     * Called for item with customize click
     *
     */
    private void onCustomizeClicked(View view) {
        if (listener != null) {
            layoutCustomize.postDelayed(this::notifyCustomize, 250);
        }
        // Marks the choice so that `finishDismiss` skips the BuilderEvent; this happens even when
        // listener is null.
        actionTaken = true;
        closeDialog();
    }

    /**
     * Notifies for toggling untradeable
     */
    private void notifyToggleUntradeable() {
        listener.toggleUntradeable();
    }

    /**
     * Called for item with toggle untradeable click
     *
     */
    private void onToggleUntradeableClicked(View view) {
        if (listener != null) {
            // The 250 ms delay lets the close animation begin before the listener reacts.
            layoutToggleUntradeable.postDelayed(this::notifyToggleUntradeable, 250);
        }
        closeDialog();
    }

    /**
     * Notifies for evolutions click
     */
    private void notifyEvolutions() {
        listener.evolutions();
    }

    /**
     * Called for item with evolutions click
     *
     */
    private void onEvolutionsClicked(View view) {
        if (listener != null) {
            layoutEvolutions.postDelayed(this::notifyEvolutions, 250);
        }
        // Like customize, the evolutions action suppresses the BuilderEvent on dismiss.
        actionTaken = true;
        closeDialog();
    }

    /**
     * Notifies for chemistry click
     */
    private void notifyChemistry() {
        listener.chemistry();
    }

    /**
     * Called for item with chemistry click
     *
     */
    private void onChemistryClicked(View view) {
        if (listener != null) {
            layoutChemistry.postDelayed(this::notifyChemistry, 250);
        }
        closeDialog();
    }

    /**
     * Notifies for info click
     */
    private void notifyInfo() {
        listener.info();
    }

    /**
     * Runs on every dismissal path: the animated close and the bottom-sheet collapse.
     */
    private void onDismissed(DialogInterface dialog) {
        finishDismiss();
    }

    private void onPopupShown() {
        if (popupAnimating) {
            return;
        }
        popupAnimating = true;
        // The callback gets the dialog explicitly, and resets popupAnimating when the pop-in ends.
        ViewUtils3.animatePopupIn(layoutPopup, new PopupAnimationResetListener(this));
    }

    /**
     * Closes the dialog
     */
    public void closeDialog() {
        // The dialog is dismissed only when the out-animation finishes.
        animateDismiss();
    }

    private void addPlaystyles(List<PlayStyleModel> playStyleModels, PlayerInformationData player) {
        // Clearing first means a repeated call replaces the icons instead of appending duplicates.
        layoutPlaystyles.removeAllViews();
        for (PlayStyleModel model : playStyleModels) {
            PlayStyleView view = new PlayStyleView(layoutPlaystyles.getContext());
            // The player's year is passed so the view can pick the style variant for that year.
            view.setPlayStyle(model, player.getYear());
            view.hideText();
            layoutPlaystyles.addView(view);
            ViewUtils3.setupPlayStyleView(view);
        }
    }

    private void updatePlayerCard(PlayerInformationData player) {
        // Runs from a post in `bindPlayerData`, after `bindPitchCard` and once the card has been
        // through layout.
        ViewUtils3.updatePitchCard(playerCard, player);
    }

    /**
     * Clears the key listener and, unless an action was chosen, posts a builder event
     */
    private void finishDismiss() {
        // Removing the key listener means a back press after dismissal is no longer turned into
        // another animated close.
        setOnKeyListener(null);
        // For example, a close by back press, background tap or the info row registers
        // `BuilderEvent(null, true)`; after customize or evolutions, nothing is registered.
        if (!actionTaken) {
            AppServices.register(new BuilderEvent(null, true));
        }
    }

    /**
     * A static nested class holds an explicit reference to the dialog instead of an implicit outer
     * one.
     */
    private static class PopupAnimationResetListener implements ViewUtils3.AnimationCallback {

        private final BuilderPlayerOptionsDialog outer;

        PopupAnimationResetListener(BuilderPlayerOptionsDialog outer) {
            this.outer = outer;
        }

        @Override
        public void onAnimationEnd() {
            outer.popupAnimating = false;
        }
    }

    private void setupBottomSheet() {
        // `BottomSheetBehavior.from` requires frameLayout's layout params to carry a
        // BottomSheetBehavior, and throws otherwise.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // A collapse calls `dismiss()` directly, skipping the out-animation;
                    // `finishDismiss` still runs through the dismiss listener.
                    dismiss();
                }
            }
        });
        toggleBottomSheet();
    }

    private void loadRoles(PlayerInformationData player) {
        if (player == null) {
            return;
        }
        // Old role sections are removed before the player's roles are added.
        layoutRoles.removeAllViews();
        PlayerStatsUtil.addRoleSections(layoutRoles, player.getRoles());
    }

    /**
     * Called when the view is created
     *
     * @param player the player
     * @param mode   mode
     */
    public void bindPlayerData(PlayerInformationData player, int mode) {
        if (player == null) {
            return;
        }
        // A rating of 91 gives a title like "91, <common name>".
        textTitle.setText(String.format("%s, %s", player.getPlayerRating(), player.getCommonName()));
        // The card shows extra info only when weak foot and skills are both present and hideExtras
        // is false.
        if (player.getWeakFoot() != null && player.getSkills() != null && !hideExtras) {
            playerCard.setShowAdditionalInfo(true);
        } else {
            playerCard.setShowAdditionalInfo(false);
        }
        ViewUtils3.bindPitchCard(playerCard, player);
        playerCard.post(() -> updatePlayerCard(player));
        // The boost is shown only when the player's year supports it, hideExtras is false, and
        // mode is not 847.
        boolean showChemistryBoost = ViewUtils3.supportsChemistryBoost(player.getYear()) && !hideExtras && mode != 847;
        if (showChemistryBoost) {
            layoutChemistryBoost.setVisibility(View.VISIBLE);
            textChemistry.setText(formatChemistry(player, chemistryStyle));
        } else {
            layoutChemistryBoost.setVisibility(View.GONE);
        }
        loadPlaystyles(player);
        loadRoles(player);
        if (mode != 847) {
            // The LC price is turned into a string and then formatted before display.
            String lcPrice = ViewUtils3.toPriceString(player.getLcPrice());
            String formattedLcPrice = PriceFormatter.format(lcPrice);
            setPriceAndPlatforms(formattedLcPrice, untradeable);
        } else {
            layoutPrice.setVisibility(View.GONE);
        }
    }

    private void toggleBottomSheet() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        // Any state other than collapsed, including a drag in progress, leads to a collapse, and
        // the sheet callback then dismisses the dialog.
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    private void setPriceAndPlatforms(String formattedLcPrice, boolean untradeable) {
        // An untradeable player shows the untradeable text in place of a price, with the platform
        // and coin icons hidden.
        if (untradeable) {
            imagePC.setVisibility(View.GONE);
            imagePS.setVisibility(View.GONE);
            imageXBox.setVisibility(View.GONE);
            imageCoins.setVisibility(View.GONE);
            textTotalPrice.setText(FbApplication.getDataController().getString(R.string.builder_untradeable));
            return;
        }

        String platform = FbApplication.getDataController().getPlatform();
        // PS and XB both show the PlayStation and Xbox icons; STADIA and PC show only the PC icon.
        // Any other platform leaves the icons as the layout set them.
        switch (platform) {
            case "PS":
            case "XB":
                imagePC.setVisibility(View.GONE);
                imagePS.setVisibility(View.VISIBLE);
                imageXBox.setVisibility(View.VISIBLE);
                break;
            case "STADIA":
            case "PC":
                imagePC.setVisibility(View.VISIBLE);
                imagePS.setVisibility(View.GONE);
                imageXBox.setVisibility(View.GONE);
                break;
        }

        textTotalPrice.setText(formattedLcPrice);
    }

    private void loadPlaystyles(PlayerInformationData player) {
        if (player == null) {
            return;
        }
        // The playstyles are serialized to a string and then parsed back into models for the
        // player's year. A null result leaves the container untouched, and a non-null list is
        // added on the next UI pass.
        String playStylesString = PlayerStatsUtil.serializeAllPlaystyles(player);
        List<PlayStyleModel> playStyleModels = PlayerStatsUtil.getPlayStyleModels(playStylesString, player.getYear());
        if (playStyleModels == null) {
            return;
        }
        layoutPlaystyles.post(() -> addPlaystyles(playStyleModels, player));
    }

    private String formatChemistry(PlayerInformationData player, String chemistryStyle) {
        SearchPlayer dbPlayer = player.toSearchPlayer();
        ChemistryCalculator config = FbApplication.getInstance().getRemoteConfig();
        int chemistry = 0;
        int chemistryPoints = 0;
        // Without a remote config or chemistry style, both values stay 0 and the text reads "0/33
        // +0".
        if (config != null && chemistryStyle != null) {
            chemistry = AppUtils.applyPlayerPosition(config, dbPlayer, chemistryStyle);
            chemistryPoints = config.getSquadChemistry2();
        }

        // For example, 30 squad points and a position bonus of 3 give "30/33 +3". Locale.ENGLISH
        // keeps the digits ASCII.
        return String.format(Locale.ENGLISH, "%d/33 +%d", chemistryPoints, chemistry);
    }

    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Acting only on ACTION_UP gives one close per press. Returning true consumes the back
            // key, so the dialog's default cancel does not also run.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                animateDismiss();
                return true;
            }
            return false;
        }
    };

    private void animateDismiss() {
        ViewUtils3.animatePopupOut(layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                dismiss();
            }
        });
    }

    /**
     * Each method is called once per click on its row, 250 ms after the click, on the UI thread
     * through a view post.
     */
    public interface PlayerOptionsListener {
        void removePlayer();

        void chemistry();

        void evolutions();

        void info();

        void toggleUntradeable();

        void customize();
    }


}
