/*
 * Shows one player's chemistry-style picker in a list row: a card preview, style chips grouped
 * into flow layouts, a chemistry selector, the most-used styles and an expandable panel. bind
 * hands the holder to its ChemStylesPresenter, and the SearchResultGroups overrides let style
 * groups be filled and chemistry, sort index and year be read back. The selected style in
 * chemStyle is shared by the chip listener, reset and every populate call. Choosing a style or
 * chemistry level saves it under the player's hash code. On the first bind, the player's year
 * fixes the selector mode for the holder: radio buttons with diamonds, or two seek bars.
 */
package com.renvevan.mvp.player.chemstyles;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.ChemistryDiamondsView;
import com.renvevan.common.ui.ChemistryStyleView;
import com.renvevan.view.FlowLayout;

import java.util.List;

import app.core.AccelerateHelper;
import app.core.BaseViewHolder;
import app.core.ChemStyle;
import app.core.ChemStylesPresenter;
import app.core.Countable;
import app.core.RenvevanUrls;
import app.core.ItemClickListener;
import app.core.PlayerChemData;
import app.core.PlayerChemStylesListItem;
import app.core.PlayerInformationData;
import app.core.PlayerStatEntry;
import app.core.SearchResultGroups;
import app.core.ViewUtils3;

/**
 * The expanded flag lives on the list item, not the holder, so a recycled holder restores whatever
 * each item last showed.
 */
public class PlayerChemStylesItemViewHolder extends BaseViewHolder<PlayerChemStylesListItem> implements SearchResultGroups {

    /**
     * These annotated fields are filled in the constructor by ButterKnife. They must stay
     * non-private because the binder assigns them directly.
     */
    @Bind(R.id.text_accelerate)
    TextView textAccelerate;
    @Bind(R.id.image_accelerate)
    ImageView imageAccelerate;
    @Bind(R.id.view_chemistry_diamonds_1)
    ChemistryDiamondsView chemistryDiamondsView1;
    @Bind(R.id.view_chemistry_diamonds_2)
    ChemistryDiamondsView chemistryDiamondsView2;
    @Bind(R.id.view_chemistry_diamonds_3)
    ChemistryDiamondsView chemistryDiamondsView3;
    @Bind(R.id.radio_1)
    RadioButton radio1;
    @Bind(R.id.radio_2)
    RadioButton radio2;
    @Bind(R.id.radio_3)
    RadioButton radio3;
    @Bind(R.id.text_lengthy)
    TextView textLengthy;
    @Bind(R.id.flow_lengthy)
    FlowLayout flowLengthy;
    @Bind(R.id.text_mostly_lengthy)
    TextView textMostlyLengthy;
    @Bind(R.id.flow_mostly_lengthy)
    FlowLayout flowMostlyLengthy;
    @Bind(R.id.text_explosive)
    TextView textExplosive;
    @Bind(R.id.flow_explosive)
    FlowLayout flowExplosive;
    @Bind(R.id.text_mostly_explosive)
    TextView textMostlyExplosive;
    @Bind(R.id.flow_mostly_explosive)
    FlowLayout flowMostlyExplosive;
    @Bind(R.id.text_controlled)
    TextView textControlled;
    @Bind(R.id.flow_controlled)
    FlowLayout flowControlled;
    @Bind(R.id.text_controlled_lengthy)
    TextView textControlledLengthy;
    @Bind(R.id.flow_controlled_lengthy)
    FlowLayout flowControlledLengthy;
    @Bind(R.id.text_controlled_explosive)
    TextView textControlledExplosive;
    @Bind(R.id.flow_controlled_explosive)
    FlowLayout flowControlledExplosive;
    @Bind(R.id.flow_common)
    FlowLayout flowCommon;
    @Bind(R.id.layout_seek_bars)
    ViewGroup layoutSeekBars;
    @Bind(R.id.layout_chemistry_diamonds)
    ViewGroup layoutChemistryDiamonds;
    @Bind(R.id.layout_accelerate)
    ViewGroup layoutAccelerate;
    @Bind(R.id.player_chem_seek_bar)
    SeekBar seekPlayerChem;
    @Bind(R.id.squad_chem_seek_bar)
    SeekBar seekSquadChem;
    @Bind(R.id.player_chem_value)
    TextView playerChemValue;
    @Bind(R.id.squad_chem_value)
    TextView squadChemValue;
    @Bind(R.id.image_expand)
    AppCompatImageView imageExpand;
    @Bind(R.id.layout_expanded)
    ViewGroup layoutExpanded;
    @Bind(R.id.view_shadow)
    View viewShadow;
    @Bind(R.id.text_top_chemistry_title)
    TextView textTopChemistryTitle;
    @Bind(R.id.layout_top_chemistry)
    ViewGroup layoutTopChemistry;
    @Bind(R.id.text_top_chemistry_1)
    TextView textTopChemistry1;
    @Bind(R.id.text_top_chemistry_2)
    TextView textTopChemistry2;
    @Bind(R.id.text_top_chemistry_3)
    TextView textTopChemistry3;
    /**
     * The currently bound item. Its expanded flag is read and toggled by updateExpandState and
     * onExpand, so bind must set it before either runs.
     */
    private PlayerChemStylesListItem expandState;
    private String cardName;
    private Bitmap styleIcon;
    private PlayerChemData playerData;
    /**
     * Starts at 3 to match radio3, which bind and initRadioButtons check by default. getCount
     * returns this value in diamond mode.
     */
    private Integer chemistry = 3;
    private Integer pendingChem = null;
    /**
     * null means no style is chosen. The same value is passed to every populate call so newly
     * drawn chips reflect the current choice.
     */
    private String chemStyle = null;
    /**
     * Ensures initRadioButtons runs once per holder, so listeners are not stacked and the selector
     * mode stays the one chosen by the first player's year.
     */
    private boolean bound = false;
    private ChemStylesPresenter presenter = new ChemStylesPresenter();
    /**
     * Records the tapped style, re-highlights it across all flows, and saves it only when a player
     * is present. The player's hashCode is the key, so a different player object with an equal
     * hash shares the saved choice.
     */
    private ChemistryStyleView.OnChemistryStyleClickListener styleListener = new ChemistryStyleView.OnChemistryStyleClickListener() {
        @Override
        public void onStyleClick(String style) {
            chemStyle = style;
            applyStyleToFlows(chemStyle);
            if (playerData != null && playerData.getPlayer() != null) {
                presenter.selectStyle(style, playerData.getPlayer().hashCode());
            }
        }
    };

    public PlayerChemStylesItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Resolves the ChemStyle object for the current selection, which can be null. bind passes it
     * to the card preview.
     */
    private ChemStyle getStyleSpec() {
        return presenter.findStyle(chemStyle);
    }

    /**
     * null gives an empty string. "GK BASIC" is special-cased because the general path lowercases
     * first, which would turn it into "gk basic" and lose the uppercase GK before capitalizeWords
     * sees it.
     */
    private String formatStyleName(String source) {
        if (source == null) {
            return "";
        }
        if (source.equals("GK BASIC")) {
            return "GK Basic";
        }
        return ViewUtils3.capitalizeWords(source.toLowerCase());
    }

    /**
     * Each listener copies its bar's progress into its value label. They are attached before
     * setProgress, so the initial 10 and 100 reach the labels through onProgressChanged.
     */
    private void initSeekBars() {
        seekPlayerChem.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                playerChemValue.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekSquadChem.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                squadChemValue.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // In seek-bar mode, getCount reads seekPlayerChem and getSortIndex reads seekSquadChem, so
        // these start values are what they report until the user drags.
        seekPlayerChem.setProgress(10);
        seekSquadChem.setProgress(100);
    }

    private void initRadioButtons() {
        // Diamond mode applies only when player information exists and its year has chemistry
        // points. A null playerData or missing information falls through to seek-bar mode.
        if (playerData != null && playerData.getInformation() != null && ViewUtils3.hasChemistryPoints(playerData.getInformation().getYear())) {
            chemistryDiamondsView1.setChemistry(1);
            chemistryDiamondsView2.setChemistry(2);
            chemistryDiamondsView3.setChemistry(3);
            // radio3 is checked before any listener is attached, so this initial check does not
            // call setChemistry.
            radio3.setChecked(true);
            radio1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking a radio button also fires this listener with false. Only the
                    // checked transition sets the level.
                    if (isChecked) {
                        setChemistry(1);
                    }

                }
            });
            radio2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        setChemistry(2);
                    }

                }
            });
            radio3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        setChemistry(3);
                    }

                }
            });
        } else {
            initSeekBars();
        }
    }

    /**
     * Re-sends the current style so it is saved together with the chemistry level just set. It
     * dereferences the player, which setChemistry checks before posting.
     */
    private void saveStyle() {
        presenter.selectStyle(chemStyle, playerData.getPlayer().hashCode());
    }

    /**
     * With a style chosen and a player known, the save runs 150 ms later on a Handler bound to the
     * calling thread's looper. Otherwise the presenter is asked to reload.
     */
    private void setChemistry(int chemistry) {
        this.chemistry = chemistry;
        if (chemStyle != null && playerData != null && playerData.getPlayer() != null) {
            new Handler().postDelayed(this::saveStyle, 150);
        } else {
            presenter.reload();
        }
    }

    /**
     * Hides the title and list when the top-used list is null or empty, and otherwise shows one
     * row per entry up to three. For example, a two-entry list fills rows 1 and 2 and hides row 3.
     * data itself must not be null.
     */
    private void bindTopChemistry(PlayerInformationData data) {
        if (data.getTopChemUsed() == null || data.getTopChemUsed().size() == 0) {
            textTopChemistryTitle.setVisibility(View.GONE);
            layoutTopChemistry.setVisibility(View.GONE);
        } else {
            textTopChemistryTitle.setVisibility(View.VISIBLE);
            layoutTopChemistry.setVisibility(View.VISIBLE);
            // Entries are cast to PlayerStatEntry. A name of "GK BASIC" with percent 40 renders as
            // "GK Basic: 40%".
            String text = formatStyleName(((PlayerStatEntry) data.getTopChemUsed().get(0)).getName()) + ": " + ((PlayerStatEntry) data.getTopChemUsed().get(0)).getPercent() + "%";
            textTopChemistry1.setText(text);
            if (data.getTopChemUsed().size() > 1) {
                text = formatStyleName(((PlayerStatEntry) data.getTopChemUsed().get(1)).getName()) + ": " + ((PlayerStatEntry) data.getTopChemUsed().get(1)).getPercent() + "%";
                textTopChemistry2.setText(text);
                textTopChemistry2.setVisibility(View.VISIBLE);
            } else {
                textTopChemistry2.setVisibility(View.GONE);
            }
            if (data.getTopChemUsed().size() > 2) {
                text = formatStyleName(((PlayerStatEntry) data.getTopChemUsed().get(2)).getName()) + ": " + ((PlayerStatEntry) data.getTopChemUsed().get(2)).getPercent() + "%";
                textTopChemistry3.setText(text);
                textTopChemistry3.setVisibility(View.VISIBLE);
            } else {
                textTopChemistry3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Switches to the diamond/accelerate layout before checking the array size, so a wrong size
     * still changes visibility but draws no chips. Exactly four groups are required, and only the
     * first three are drawn.
     */
    @Override
    public void bindThreeStyleGroups(List<Countable>[] groups) {
        layoutAccelerate.setVisibility(View.VISIBLE);
        layoutChemistryDiamonds.setVisibility(View.VISIBLE);
        layoutSeekBars.setVisibility(View.GONE);
        if (groups.length != 4) {
            return;
        }
        AccelerateHelper.populateChemistryStyles(groups[0], textLengthy, flowLengthy, chemStyle, styleListener);
        AccelerateHelper.populateChemistryStyles(groups[1], textExplosive, flowExplosive, chemStyle, styleListener);
        AccelerateHelper.populateChemistryStyles(groups[2], textControlled, flowControlled, chemStyle, styleListener);
    }

    /**
     * Seek-bar mode returns the player slider's progress, 10 by default. Every other case,
     * including a null playerData, returns the chosen chemistry level.
     */
    @Override
    public Integer getCount() {
        if (playerData != null && playerData.getInformation() != null && !ViewUtils3.hasChemistryPoints(playerData.getInformation().getYear())) {
            return seekPlayerChem.getProgress();
        } else {
            return chemistry;
        }
    }

    /**
     * Same layout switch as the three-group form. Exactly eight groups are required, and groups 0
     * to 6 go to the seven titled flows in order, while the eighth is not drawn.
     */
    @Override
    public void bindAllStyleGroups(List<Countable>[] groups) {
        layoutAccelerate.setVisibility(View.VISIBLE);
        layoutChemistryDiamonds.setVisibility(View.VISIBLE);
        layoutSeekBars.setVisibility(View.GONE);
        if (groups.length != 8) {
            return;
        }
        AccelerateHelper.populateChemistryStyles(groups[0], textLengthy, flowLengthy, chemStyle, styleListener);
        AccelerateHelper.populateChemistryStyles(groups[1], textMostlyLengthy, flowMostlyLengthy, chemStyle, styleListener);
        AccelerateHelper.populateChemistryStyles(groups[2], textExplosive, flowExplosive, chemStyle, styleListener);
        AccelerateHelper.populateChemistryStyles(groups[3], textMostlyExplosive, flowMostlyExplosive, chemStyle, styleListener);
        AccelerateHelper.populateChemistryStyles(groups[4], textControlled, flowControlled, chemStyle, styleListener);
        AccelerateHelper.populateChemistryStyles(groups[5], textControlledLengthy, flowControlledLengthy, chemStyle, styleListener);
        AccelerateHelper.populateChemistryStyles(groups[6], textControlledExplosive, flowControlledExplosive, chemStyle, styleListener);
    }

    /**
     * A new player is detected by reference. Its style and level are reset, and if radio3 was
     * unchecked and listeners already exist, checking it calls setChemistry(3), which then reloads
     * the presenter because chemStyle is null.
     */
    @Override
    public void bind(PlayerChemStylesListItem data, int position, ItemClickListener listener) {
        PlayerChemData previous = this.playerData;
        expandState = data;
        this.playerData = data.getPlayerInfo();
        if (previous != this.playerData) {
            chemStyle = null;
            chemistry = 3;
            radio3.setChecked(true);
            applyStyleToFlows(chemStyle);
        }
        presenter.setView(this);
        // Requires data.getPlayerInfo() to be non-null, because playerData is dereferenced here
        // without a check.
        AccelerateHelper.bindCardView(imageAccelerate, textAccelerate, getStyleSpec(), styleIcon, cardName, playerData.getInformation());
        // Only the first bind creates the selector listeners and picks the mode, so later players
        // with a different year keep the first mode.
        if (!bound) {
            bound = true;
            initRadioButtons();
        }
        updateExpandState();
        bindTopChemistry(playerData.getInformation());
    }

    @Override
    public String getTitle() {
        if (playerData != null && playerData.getInformation() != null) {
            return playerData.getInformation().getName();
        } else {
            return null;
        }
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getLabel() {
        return null;
    }

    /**
     * Seek-bar layout: all styles go into the one common flow, with no title view.
     */
    @Override
    public void setPlainItems(List<Countable> items) {
        layoutAccelerate.setVisibility(View.GONE);
        layoutChemistryDiamonds.setVisibility(View.GONE);
        layoutSeekBars.setVisibility(View.VISIBLE);
        AccelerateHelper.populateChemistryStyles(items, null, flowCommon, chemStyle, styleListener);
    }

    /**
     * Fills the same common flow as setPlainItems but keeps the accelerate and diamond layout
     * visible.
     */
    @Override
    public void setFooters(List<Countable> items) {
        layoutAccelerate.setVisibility(View.VISIBLE);
        layoutChemistryDiamonds.setVisibility(View.VISIBLE);
        layoutSeekBars.setVisibility(View.GONE);
        AccelerateHelper.populateChemistryStyles(items, null, flowCommon, chemStyle, styleListener);
    }

    @Override
    public void refresh() {

    }

    /**
     * Pushes the same style to all eight flows because its chip may sit in any of them, depending
     * on which bind method filled them.
     */
    private void applyStyleToFlows(String style) {
        AccelerateHelper.updateChemistryStyles(style, flowLengthy);
        AccelerateHelper.updateChemistryStyles(style, flowControlled);
        AccelerateHelper.updateChemistryStyles(style, flowExplosive);
        AccelerateHelper.updateChemistryStyles(style, flowControlledExplosive);
        AccelerateHelper.updateChemistryStyles(style, flowControlledLengthy);
        AccelerateHelper.updateChemistryStyles(style, flowMostlyExplosive);
        AccelerateHelper.updateChemistryStyles(style, flowMostlyLengthy);
        AccelerateHelper.updateChemistryStyles(style, flowCommon);
    }

    /**
     * In seek-bar mode, returns the squad slider's progress, 100 by default. Otherwise it returns
     * the fixed 33.
     */
    @Override
    public Integer getSortIndex() {
        if (playerData != null && playerData.getInformation() != null && !ViewUtils3.hasChemistryPoints(playerData.getInformation().getYear())) {
            return seekSquadChem.getProgress();
        } else {
            return 33;
        }
    }

    /**
     * When no player information is present, this falls back to RenvevanUrls.getVersion().
     */
    @Override
    public String getYear() {
        // Returns the player information's year when present. Otherwise it uses the version from
        // RenvevanUrls.
        if (playerData != null && playerData.getInformation() != null) {
            return playerData.getInformation().getYear();
        } else {
            return RenvevanUrls.getVersion();
        }
    }

    /**
     * Expanded shows the panel with the collapse icon and hides the shadow. Collapsed does the
     * reverse and shows the expand icon.
     */
    private void updateExpandState() {
        if (expandState.isExpanded()) {
            viewShadow.setVisibility(View.GONE);
            layoutExpanded.setVisibility(View.VISIBLE);
            imageExpand.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_chem_panel_collapse));
        } else {
            viewShadow.setVisibility(View.VISIBLE);
            layoutExpanded.setVisibility(View.GONE);
            imageExpand.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_chem_panel_expand));
        }
    }

    /**
     * Flips the flag on the bound item, not the holder, then redraws, so the new state survives
     * recycling.
     */
    @OnClick(R.id.image_expand)
    void onExpand() {
        expandState.setExpanded(!expandState.isExpanded());
        updateExpandState();
    }

    /**
     * Clears the style in every flow unconditionally. With a player known, it also checks radio3
     * and removes the saved style; if radio3 was unchecked, that check calls setChemistry(3),
     * which reloads because chemStyle is now null.
     */
    @OnClick(R.id.text_reset)
    void onReset() {
        chemStyle = null;
        applyStyleToFlows(chemStyle);
        if (this.playerData != null && playerData.getPlayer() != null) {
            radio3.setChecked(true);
            presenter.resetStyle(playerData.getPlayer().hashCode());
        }
    }
}
