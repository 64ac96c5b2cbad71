/*
 * Dialog that edits one player's custom card: year, version, rating, position, nation, club and
 * six stats, with a preview card drawn full or compact. onCreate inflates a light or dark layout,
 * binds views, attaches a presenter that opens the pickers, and draws once. Picker results return
 * through the SessionCallback methods, each writing into player and calling refreshViews, which
 * redraws the card and rewrites every field from player. OK copies the stat fields into player and
 * posts change and selection events; dismissal detaches the presenter.
 */
package com.renvevan.mvp.generations_builder.custom_player_dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.List;

import core.AppConfig;
import app.core.AppServices;
import app.core.BaseDialog;
import core.CustomPlayerPresenter;
import app.core.DialogContext;
import app.core.PlayerChangedEvent;
import app.core.PlayerSelectedEvent;
import app.core.PlayerStatsUtil;
import app.core.ResourceLoader2;
import app.core.SessionCallback;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class CustomPlayerDialog extends BaseDialog implements SessionCallback {

    @Bind(R.id.player_card)
    GenerationsPitchCardView playerCard;
    @Bind(R.id.layout_card_container_container)
    ViewGroup layoutCardContainerContainer;
    @Bind(R.id.edit_year)
    EditText editYear;
    @Bind(R.id.edit_version)
    EditText editVersion;
    @Bind(R.id.edit_rating)
    EditText editRating;
    @Bind(R.id.edit_position)
    EditText editPosition;
    @Bind(R.id.edit_nation)
    EditText editNation;
    @Bind(R.id.edit_club)
    EditText editClub;
    @Bind(R.id.edit_pac)
    EditText editPac;
    @Bind(R.id.edit_dri)
    EditText editDri;
    @Bind(R.id.edit_sho)
    EditText editSho;
    @Bind(R.id.edit_def)
    EditText editDef;
    @Bind(R.id.edit_pas)
    EditText editPas;
    @Bind(R.id.edit_phy)
    EditText editPhy;
    @Bind(R.id.switch_full_card)
    SwitchCompat switchFullCard;
    @Bind(R.id.layout_card_container)
    ViewGroup layoutCardContainer;
    @Bind(R.id.layout_year)
    ViewGroup layoutYear;
    @Bind(R.id.layout_rating_position)
    ViewGroup layoutRatingPosition;
    @Bind(R.id.layout_nation)
    TextInputLayout layoutNation;
    @Bind(R.id.layout_club)
    TextInputLayout layoutClub;
    @Bind(R.id.layout_evolution_switch)
    ViewGroup layoutEvolutionSwitch;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.switch_evolution)
    SwitchCompat switchEvolution;

    private String evolutionTag = "7303_evolution";
    /**
     * Initial state for the full-card switch, applied in onCreate.
     */
    private boolean startFullCard = true;
    /**
     * Edited in place, so changes reach the caller's object even when the dialog is cancelled.
     */
    private SearchPlayer player;
    /**
     * Attached in onCreate and detached when the dialog is dismissed.
     */
    private CustomPlayerPresenter presenter = new CustomPlayerPresenter();

    public CustomPlayerDialog(DialogContext context, @NonNull SearchPlayer player, boolean isFullCard) {
        super(context, R.style.FilterDialog);
        this.player = player;
        this.startFullCard = isFullCard;
    }

    /**
     * Turns a card id into its display name for the given year.
     */
    private String getRareTypeName(String id, String year) {
        return ResourceLoader2.getInstance(FbApplication.getInstance()).getCardDisplayName(id, year);
    }

    /**
     * Reverse of getRareTypeName: turns a display name back into a card id for the given year.
     */
    private String getVersionKey(String cardVersion, String year) {
        return ResourceLoader2.getInstance(FbApplication.getInstance()).getCardIdByName(cardVersion, year);
    }

    /**
     * The switch is checked before the listener is added, so this initial state triggers no
     * refresh; onCreate calls refreshViews itself.
     */
    private void setupFullCardSwitch(boolean isFullCard) {
        switchFullCard.setChecked(isFullCard);
        switchFullCard.setOnCheckedChangeListener((buttonView, isChecked) -> refreshViews());
    }

    /**
     * Each listener writes its field into player only on the keyboard's Done action and returns
     * false, so the default Done handling still runs.
     */
    private void setupEditListeners() {
        editRating.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                player.setCustomRating(v.getText().toString());
                // refreshViews rewrites every field from player, so text typed in another stat
                // field without pressing Done is replaced here.
                refreshViews();
            }
            return false;
        });
        editPac.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                player.setPace(v.getText().toString());
                editPac.clearFocus();
                refreshViews();
            }
            return false;
        });
        editDri.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                player.setDribbling(v.getText().toString());
                editDri.clearFocus();
                refreshViews();
            }
            return false;
        });
        editSho.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                player.setShooting(v.getText().toString());
                editSho.clearFocus();
                refreshViews();
            }
            return false;
        });
        editDef.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                player.setDefending(v.getText().toString());
                editDef.clearFocus();
                refreshViews();
            }
            return false;
        });
        editPas.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                player.setPassing(v.getText().toString());
                editPas.clearFocus();
                refreshViews();
            }
            return false;
        });
        editPhy.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The PHY field is stored through setHeading and read back through getHeading.
                player.setHeading(v.getText().toString());
                editPhy.clearFocus();
                refreshViews();
            }
            return false;
        });
    }

    /**
     * True when the id is among the ids selectable for that year.
     */
    private boolean containsVersion(String id, String year) {
        List<String> versions = Arrays.asList(ResourceLoader2.getInstance(FbApplication.getInstance()).getSelectableCardIds(year));
        return versions.contains(id);
    }

    // Card area takes 40% of the container's width
    private void resizeCardContainer() {
        // The container is shrunk to 40% of its own measured width, for example 1000 px becomes
        // 400 px; it runs only once, from onCreate.
        int pitchCardDialogWidth = Math.round(layoutCardContainerContainer.getWidth() * 0.4f);
        ViewUtils3.setViewWidth(layoutCardContainerContainer, pitchCardDialogWidth);
    }

    /**
     * Detaching stops presenter callbacks from reaching a closed dialog.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        if (presenter != null) presenter.detach();
    }

    private void refreshViews() {
        if (player == null) return;

        // Full card width is 1.6 times this height, for example 200 gives 320; the compact card's
        // width equals the height.
        int cardHeight = FbApplication.getDataController().getDimen(R.dimen.player_pitch_card_layout_height);
        playerCard.setAlpha(1);
        if (switchFullCard.isChecked()) {
            playerCard.animationComplete();
            ViewUtils3.setViewWidth(layoutCardContainer, Math.round(cardHeight * 1.6f));
            ViewUtils3.drawFullCard(playerCard, PlayerStatsUtil.buildPlayerRecord(player), false, true);
        } else {
            playerCard.animationComplete();
            ViewUtils3.setViewWidth(layoutCardContainer, cardHeight);
            ViewUtils3.drawCard(playerCard, player, false, true);
        }

        // A custom year takes precedence over the base year; onVersion and onMessage use the same
        // rule.
        String cardYear = player.getCustomYear() != null ? player.getCustomYear() : player.getYear();
        editYear.setText(ViewUtils3.formatYear(cardYear));

        // A chosen custom version is shown if set, otherwise the version derived from the player.
        if (player.getCustomRareType() != null) {
            editVersion.setText(getRareTypeName(player.getCustomRareType(), cardYear));
        } else {
            String id = ViewUtils3.getRareType(player);
            editVersion.setText(getRareTypeName(id, cardYear));
        }

        if (player.getCustomRating() != null)
            editRating.setText(player.getCustomRating());
        else editRating.setText(player.getRating());
        editRating.clearFocus();

        editPosition.setText(player.getPosition());
        editNation.setText(player.getNationName());
        editClub.setText(player.getClubName());
        // These overwrite the stat fields with player values, discarding typed text not yet
        // stored.
        editPac.setText(player.getPace());
        editDri.setText(player.getDribbling());
        editSho.setText(player.getShooting());
        editDef.setText(player.getDefending());
        editPas.setText(player.getPassing());
        editPhy.setText(player.getHeading());
    }

    /**
     * Returns null when the year has no selectable ids.
     */
    private String getFirstVersion(String year) {
        String[] versions = ResourceLoader2.getInstance(FbApplication.getInstance()).getSelectableCardIds(year);
        if (versions != null && versions.length > 0)
            return versions[0];
        else return null;
    }

    /**
     * Stores its argument as the player's position, then redraws.
     */
    @Override
    public void onRequestFailed(String year) {
        if (player != null) {
            player.setPosition(year);
        }
        refreshViews();
    }

    @Override
    public boolean isReady() {
        // Reports the full-card switch state to the caller.
        return switchFullCard.isChecked();
    }

    @Override
    public void onKeyUpdated(String info, String year) {
        // onMessage runs first: it may reset the version and it sets the custom year, and the
        // version chosen here then overrides that.
        onMessage(year);
        if (player != null) player.setCustomRareType(info);
        String rareTypeName = getRareTypeName(info, player.getYear());
        // This name is looked up with the base year; refreshViews then rewrites it using the
        // custom year.
        editVersion.setText(rareTypeName);
        refreshViews();
    }

    @Override
    public void onMessage(String year) {
        // The current version is mapped back to an id under the previous year, before the custom
        // year changes, and kept only if the new year also offers it.
        String realYear = ViewUtils3.resolveYear(year);
        String bindYear = player.getCustomYear() != null ? player.getCustomYear() : player.getYear();
        String version = getVersionKey(editVersion.getText().toString(), bindYear);
        if (!containsVersion(version, realYear)) {
            String firstVersion = getFirstVersion(realYear);
            editVersion.setText(getRareTypeName(firstVersion, realYear));
            // Otherwise the new year's first selectable id replaces it.
            player.setCustomRareType(firstVersion);
        }
        player.setCustomYear(realYear);
        refreshViews();
    }

    @OnClick(R.id.button_cancel)
    void onCancel() {
        // Leaves without posting events, but edits already applied through Done or the pickers
        // stay on player.
        dismiss();
    }

    @OnClick(R.id.edit_club)
    void onClub() {
        presenter.openClubPicker();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requesting no title must happen before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setCancelable(true);
        // Both themed layouts must contain every id bound below.
        int layoutToInflate = ThemeUtils2.isDarkTheme() ? R.layout.dialog_custom_player_dark : R.layout.dialog_custom_player_light;
        setContentView(layoutToInflate);
        // Binding must come before any view access below.
        ButterKnife.bind(this, this);
        // Posted so it runs after layout, once the container has a measured width.
        layoutCardContainerContainer.post(this::resizeCardContainer);
        presenter.attach(this);
        setOnDismissListener(this::onDialogDismissed);
        setupEditListeners();
        // Must come before refreshViews, which reads the switch to choose full or compact drawing.
        setupFullCardSwitch(startFullCard);

        refreshViews();
    }

    @OnClick(R.id.edit_nation)
    void onNation() {
        presenter.openNationPicker();
    }

    @OnClick(R.id.button_ok)
    void onOk() {
        if (player != null) {
            // Stats are read from the fields so values typed without pressing Done are kept; the
            // rating field is not read here, so it reaches player only through its Done action.
            player.setPace(editPac.getText().toString());
            player.setDribbling(editDri.getText().toString());
            player.setShooting(editSho.getText().toString());
            player.setDefending(editDef.getText().toString());
            player.setPassing(editPas.getText().toString());
            player.setHeading(editPhy.getText().toString());
            // Both events carry the same edited player object.
            AppServices.register(new PlayerChangedEvent(player));
            AppServices.register(new PlayerSelectedEvent(player));
        }
        dismiss();
    }

    @OnClick(R.id.edit_position)
    void onPosition() {
        // Position choices use the base year, ignoring a custom year; without a player the app's
        // configured version is used.
        if (player != null) presenter.openPositionPicker(player.getYear());
        else presenter.openPositionPicker(AppConfig.getVersion());
    }

    @OnClick(R.id.edit_version)
    void onVersion() {
        if (player == null) return;
        // Versions are offered for the custom year when one is set.
        String year = player.getCustomYear() != null ? player.getCustomYear() : player.getYear();
        presenter.openVersionPicker(year);
    }

    @OnClick(R.id.edit_year)
    void onYear() {
        presenter.openYearPicker();
    }

    @Override
    public void onSessionEvent(String code, String name) {
        if (player != null) {
            // Stores the code and name as the player's nation.
            player.setNation(code);
            player.setNationName(name);
        }
        refreshViews();
    }

    @Override
    public void onWarning(String code, String name) {
        if (player != null) {
            // Stores the code and name as the player's club.
            player.setClub(code);
            player.setClubName(name);
        }
        refreshViews();
    }
}
