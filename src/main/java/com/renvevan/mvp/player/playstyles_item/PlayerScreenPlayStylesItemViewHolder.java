/*
 * Renders a player's play styles as captioned rows of icons inside one list item. bind derives the
 * player's owned styles into playStyles; then, only when the container is empty, addCategoryViews
 * builds one caption and one horizontal row per category. addStyleViews fills each row from the
 * full catalogue for the player's rarity class. Each entry is drawn as its plus copy if the player
 * holds the plus variant, normally if the player holds the base style, and dimmed otherwise, and
 * tapping an icon posts a PlayStyleEvent carrying the shown model.
 */
package com.renvevan.mvp.player.playstyles_item;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.PlayStyleView;
import com.renvevan.model.not_obfuscated.PlayStyleModel;

import java.util.ArrayList;
import java.util.List;

import app.core.AppServices;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PlayStyleEvent;
import app.core.PlayerPlayStylesListItem;
import app.core.PlayerStatsUtil;
import app.core.ResourceLoader2;
import app.core.ViewUtils3;

public class PlayerScreenPlayStylesItemViewHolder extends BaseViewHolder<PlayerPlayStylesListItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_playstyles)
    ViewGroup layoutPlayStyles;

    /**
     * Styles the bound player owns, base and plus together; hasBaseStyle and hasPlusStyle read it
     * while rows are built, so bind sets it before addCategoryViews runs.
     */
    private List<PlayStyleModel> playStyles;
    /**
     * Id of the player whose rows currently fill layoutPlayStyles; bind compares it to decide
     * whether to clear them.
     */
    private String lastPlayerId;

    public PlayerScreenPlayStylesItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The clicked view is not used; only the model shown in the cell is forwarded.
     */
    private void onPlayStyleClick(PlayStyleModel playStyleModel, View view) {
        postPlayStyleSelected(playStyleModel);
    }

    /**
     * Fills one row with every catalogue style in the category, sizing cells for 8 or 6 columns no
     * matter how many styles the category actually holds.
     */
    private void addStyleViews(final LinearLayout linearLayout, String category, String rarityClassModel) {

        Integer margin = 0;
        int cellSize = 0;
        // Screen width minus 16dp padding per side and 8dp gaps between the cells of a row
        if (ViewUtils3.useEightColumnLayout(rarityClassModel)) {

            // Example on a 1080 px screen at density 3: 32dp is 96 px and 8dp is 24 px, so (1080 -
            // 96 - 168) / 8 gives 102 px, while the six-column branch gives (1080 - 96 - 120) / 6
            // = 144 px; integer division drops any remainder.
            cellSize = (ViewUtils3.getScreenWidth() - ViewUtils3.dpToPx(32) - ViewUtils3.dpToPx(8) * 7) / 8;
        } else {
            cellSize = (ViewUtils3.getScreenWidth() - ViewUtils3.dpToPx(32) - ViewUtils3.dpToPx(8) * 5) / 6;
        }

        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Spaces the row 8dp below the caption added just before it.
        ViewUtils3.setMargins(linearLayout, margin, ViewUtils3.dpToPx(8), margin, margin);

        // The row lists the whole catalogue for this category and rarity class, not only the
        // player's styles; a null result leaves the row empty.
        List<PlayStyleModel> list = ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext()).getPlayStyles(category, false, rarityClassModel);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                final PlayStyleView psv = new PlayStyleView(linearLayout.getContext());
                PlayStyleModel playStyleModel = list.get(i);
                // Plus ownership is checked first, so a player holding both forms sees the plus
                // copy; only styles held in neither form are dimmed.
                if (hasPlusStyle(playStyleModel)) {
                    playStyleModel = playStyleModel.getPlusCopy();
                } else if (!hasBaseStyle(playStyleModel)) {
                    psv.dim();
                }
                psv.setPlayStyle(playStyleModel, rarityClassModel);
                linearLayout.addView(psv);
                ViewUtils3.setViewWidth(psv, cellSize);
                psv.setWidth(cellSize);
                // The last cell gets no right margin, so a full row uses exactly the gaps that
                // were subtracted when cellSize was computed.
                if (i != list.size() - 1) {
                    ViewUtils3.setMargins(psv, margin, margin, ViewUtils3.dpToPx(8), margin);
                }
                // Captures the model after a possible plus replacement, so the click reports what
                // the cell actually shows.
                final PlayStyleModel shownModel = playStyleModel;
                psv.setOnClickListener(v -> onPlayStyleClick(shownModel, v));
            }
        }
    }


    /**
     * For each category in first-seen order, adds a 9sp all-caps caption with a 12dp top margin,
     * followed by a new LinearLayout row that addStyleViews fills.
     */
    private void addCategoryViews(String rarityClass) {
        Integer margin = 0;
        List<String> categories = getCategories(rarityClass);
        if (categories != null) {
            for (String category : categories) {
                TextView text1 = new TextView(layoutPlayStyles.getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                text1.setLayoutParams(params);
                text1.setTextColor(FbApplication.getDataController().getColor(R.color.text_primary_dark_new));
                text1.setText(category);
                text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                text1.setTypeface(ResourceLoader2.getInstance(layoutPlayStyles.getContext()).getTypeface(R.font.poppins_semibold_family));
                text1.setAllCaps(true);
                ViewUtils3.setMargins(text1, margin, ViewUtils3.dpToPx(12), margin, margin);
                layoutPlayStyles.addView(text1);

                LinearLayout linearLayout = new LinearLayout(layoutPlayStyles.getContext());
                layoutPlayStyles.addView(linearLayout);
                addStyleViews(linearLayout, category, rarityClass);

            }
        }
    }

    /**
     * True when an owned non-plus style has the same id; returns false at once when nothing is
     * owned.
     */
    private boolean hasBaseStyle(PlayStyleModel playStyleModel) {
        if (playStyles == null || playStyles.size() == 0) {
            return false;
        }
        for (PlayStyleModel playerStyle : playStyles) {
            if (playerStyle.isPlus()) {
                continue;
            }
            if (ViewUtils3.areEqual(playerStyle.getId(), playStyleModel.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Plus variants are matched by id suffix: a catalogue style with id "x" matches an owned plus
     * style whose id is "x_plus".
     */
    private boolean hasPlusStyle(PlayStyleModel playStyleModel) {
        if (playStyles == null || playStyles.size() == 0) {
            return false;
        }
        for (PlayStyleModel playerStyle : playStyles) {
            if (playerStyle.isPlus()) {
                if (ViewUtils3.areEqual(playerStyle.getId(),
                        playStyleModel.getId() + "_plus")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void bind(PlayerPlayStylesListItem item, int position, ItemClickListener itemClickListener) {
        if (item == null) {
            return;
        }
        if (item.getPlayerDetails() != null && item.getPlayerDetails().getPlayer() != null) {
            playStyles = PlayerStatsUtil.getPlayStyleModels(
                    PlayerStatsUtil.serializeAllPlaystyles(item.getPlayerDetails().getPlayer()),
                    item.getPlayerDetails().getPlayer().getRarityClass());

            // Rebuild the views when another player is bound
            if (layoutPlayStyles.getChildCount() > 0
                    && !ViewUtils3.areEqual(lastPlayerId, item.getPlayerDetails().getPlayer().getId())) {
                layoutPlayStyles.removeAllViews();
            }
            lastPlayerId = item.getPlayerDetails().getPlayer().getId();
        }
        // Skips building when rows already exist or when there is no player to supply the rarity
        // class.
        if (layoutPlayStyles.getChildCount() > 0
                || item.getPlayerDetails() == null || item.getPlayerDetails().getPlayer() == null) {
            return;
        }
        addCategoryViews(item.getPlayerDetails().getPlayer().getRarityClass());
    }

    /**
     * Wraps the model in a PlayStyleEvent and passes it to AppServices.register.
     */
    public void postPlayStyleSelected(PlayStyleModel model) {
        PlayStyleEvent event = new PlayStyleEvent(model);
        AppServices.register(event);
    }

    /**
     * Collects distinct category names from the rarity class's catalogue in first-seen order; the
     * list is never null, only possibly empty.
     */
    public List<String> getCategories(String rarityClass) {
        List<String> categories = new ArrayList<String>();
        for (PlayStyleModel playStyleModel : ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext()).copyPlayStyles(rarityClass)) {
            if (!categories.contains(playStyleModel.getCategory())) {
                categories.add(playStyleModel.getCategory());
            }
        }
        return categories;
    }
}
