/*
 * Dialog that walks the user through an evolution pathway level by level, showing the card before
 * and after the chosen upgrade path. On create it binds its views, attaches itself to an
 * EvoPathwaysPresenter and asks it to load the pathway for the stored version, position and rarity
 * keys plus the path code chosen so far; the presenter answers through showPathData and the
 * progress callbacks. Tapping a path option only changes selectedPath and redraws the right card,
 * while next appends that name to pathCode and reloads, and back trims it and reloads. On the last
 * level next instead hands the built player and the full path code to the PathSelectListener.
 */
package com.renvevan.mvp.evolution_builder.pathways;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;
import com.renvevan.common.ui.EvoPathOptionView;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.List;
import java.util.Locale;

import app.core.CardData2;
import app.core.DialogContext;
import app.core.EvoPathData;
import app.core.EvoPathwaysPresenter;
import app.core.EvoPathwaysView;
import app.core.EvolutionRewardSource;
import app.core.EvolutionViewHelper;
import app.core.PathOption;
import app.core.PathStat;
import app.core.PlayerInformationData;
import app.core.ViewUtils3;

public class EvoBuilderPathwaysDialog extends FilterDialog implements EvoPathwaysView {

    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.card_left)
    GenerationsPitchCardView playerCardLeft;
    @Bind(R.id.card_right)
    GenerationsPitchCardView playerCardRight;
    @Bind(R.id.image_dna_left)
    ImageView imageDnaLeft;
    @Bind(R.id.image_dna_right)
    ImageView imageDnaRight;
    @Bind(R.id.grid_upgrades)
    GridLayout gridUpgrades;
    @Bind(R.id.text_back)
    TextView textBack;
    @Bind(R.id.text_next)
    TextView textNext;
    @Bind(R.id.view_buttons_space)
    View viewButtonsSpace;
    @Bind(R.id.layout_path_options)
    ViewGroup layoutPathOptions;
    @Bind(R.id.text_card_left)
    TextView textCardLeft;
    @Bind(R.id.text_card_right)
    TextView textCardRight;
    @Bind(R.id.text_level)
    TextView textLevel;

    private EvoPathwaysPresenter presenter = new EvoPathwaysPresenter();
    private String versionKey;
    private String positionKey;
    private String rarityKey;
    private String styleKey;
    private String chemistryKey;
    /**
     * Name of the highlighted path option; reset to "A" when back is tapped and when next loads
     * another level, so the option named "A" starts selected.
     */
    private String selectedPath = "A";
    /**
     * Names confirmed on each level joined together, e.g. "A" then "B" gives "AB"; null before the
     * first confirmation and passed to the presenter to choose which level to load.
     */
    private String pathCode = null;
    /**
     * True when the loaded level is the last one; it switches next from loading another level to
     * handing a player to the listener.
     */
    private boolean evolutionMode = false;
    private String evoId = null;
    /**
     * Built in showPathCard only while evolutionMode is true, and cleared by back.
     */
    private PlayerInformationData selectedPlayer = null;
    private PathSelectListener pathListener;

    /**
     * Stores the keys used for loading and for stamping onto the handed-over player; no view work
     * happens until onCreate.
     */
    public EvoBuilderPathwaysDialog(DialogContext context, String version, String position, String rarityKey, String style, String chemistry, PathSelectListener pathListener) {
        super(context);
        this.versionKey = version;
        this.positionKey = position;
        this.rarityKey = rarityKey;
        this.styleKey = style;
        this.chemistryKey = chemistry;
        this.pathListener = pathListener;
    }

    @Override
    protected void clearKeyListener() {
        presenter.detach();
        super.clearKeyListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_evo_builder_pathways);
        // Views must be bound before the presenter is attached and the load starts, because the
        // load can call back into showPathData, which touches them.
        ButterKnife.bind(this, this);
        setupListeners();
        presenter.attachView(this);

        loadPathData();
    }

    private void loadPathData() {
        presenter.loadPathways(versionKey, positionKey, rarityKey, pathCode);
    }

    @Override
    public void showPathData(EvoPathData data) {
        if (data.getPathway() == null) return;
        // getLastLevel is a nullable Boolean, so null counts as not last. It is set before
        // showPathCard and updateNextButton, which both read it.
        evolutionMode = data.getPathway().getLastLevel() != null && data.getPathway().getLastLevel();
        evoId = data.getPathway().getEvolutionId();

        bindPathOptions(data);

        if (data.getPathway().getBaseCard() != null) {
            // The left card is the level's base card with no previous card, so it shows no stat
            // changes.
            bindPlayerCard(playerCardLeft, data.getPathway().getBaseCard(), null);
        }

        showPathCard(data, selectedPath);
        updateDnaImages(data);
        updateNextButton(data);
        bindLevelText(data);
    }

    private void updateDnaImages(EvoPathData data) {
        if (data.getPathway() == null || data.getPathway().getBaseCard() == null) {
            imageDnaLeft.setVisibility(View.INVISIBLE);
            imageDnaRight.setVisibility(View.INVISIBLE);
        } else {
            imageDnaLeft.setVisibility(View.VISIBLE);
            imageDnaRight.setVisibility(View.VISIBLE);

            // Bitmaps are loaded only the first time; later reloads keep the drawable already set.
            if (imageDnaLeft.getDrawable() == null) {
                imageDnaLeft.setImageBitmap(FbApplication.getInstance().getBitmapByName("dna_left_new"));
            }
            if (imageDnaRight.getDrawable() == null) {
                imageDnaRight.setImageBitmap(FbApplication.getInstance().getBitmapByName("dna_right_new"));
            }
        }
    }

    private void updateNextButton(EvoPathData data) {
        // Without a base card only back is offered.
        if (data.getPathway() == null || data.getPathway().getBaseCard() == null) {
            textBack.setVisibility(View.VISIBLE);
            textNext.setVisibility(View.GONE);
        } else {
            textNext.setVisibility(View.VISIBLE);
            // On level 1 there is nothing to go back to, so back and the spacer between the
            // buttons are hidden; the next label still depends on whether this first level is also
            // the last.
            if (ViewUtils3.toInt(data.getPathway().getLevel()) == 1) {
                textBack.setVisibility(View.GONE);
                viewButtonsSpace.setVisibility(View.GONE);

                if (!evolutionMode) {
                    textNext.setText(FbApplication.getInstance().getStringById(R.string.evo_pathways_dialog_next));
                } else {
                    textNext.setText(FbApplication.getInstance().getStringById(R.string.evo_pathways_dialog_add_evolution));
                }
            } else {
                // Later levels show back and the spacer, and the label becomes the add-evolution
                // text on the last level.
                if (data.getPathway().getLastLevel() != null && data.getPathway().getLastLevel()) {
                    textBack.setVisibility(View.VISIBLE);
                    textNext.setText(FbApplication.getInstance().getStringById(R.string.evo_pathways_dialog_add_evolution));
                    viewButtonsSpace.setVisibility(View.VISIBLE);
                } else {
                    textBack.setVisibility(View.VISIBLE);
                    textNext.setText(FbApplication.getInstance().getStringById(R.string.evo_pathways_dialog_next));
                    viewButtonsSpace.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void bindLevelText(EvoPathData data) {
        if (data == null || data.getPathway() == null) {
            textLevel.setVisibility(View.GONE);
            textCardLeft.setVisibility(View.GONE);
            textCardRight.setVisibility(View.GONE);
        } else {
            textLevel.setVisibility(View.VISIBLE);
            textCardLeft.setVisibility(View.VISIBLE);
            textCardRight.setVisibility(View.VISIBLE);

            int level = ViewUtils3.toInt(data.getPathway().getLevel());
            int maxLevel = ViewUtils3.toInt(data.getPathway().getMaxLevel());

            // Locale.ENGLISH keeps the numbers in ASCII digits whatever the device locale.
            textLevel.setText(String.format(Locale.ENGLISH, FbApplication.getInstance().getStringById(R.string.evo_pathways_dialog_card_level_of), level, maxLevel));
            // The left card shows the previous level, except on level 1 where it is the base card;
            // at level 3 of 5 the left label gets 2 and the right gets 3.
            if (level == 1) {
                textCardLeft.setText(FbApplication.getInstance().getStringById(R.string.evo_pathways_dialog_card_base));
            } else {
                textCardLeft.setText(String.format(Locale.ENGLISH, FbApplication.getInstance().getStringById(R.string.evo_pathways_dialog_card_level), level - 1));
            }

            textCardRight.setText(String.format(Locale.ENGLISH, FbApplication.getInstance().getStringById(R.string.evo_pathways_dialog_card_level), level));
        }
    }

    private void bindPathOptions(EvoPathData data) {
        // Fewer than two paths means there is no choice to make, so the options row is hidden.
        if (data == null || data.getPathway() == null || data.getPathway().getPaths() == null || data.getPathway().getPaths().size() < 2) {
            layoutPathOptions.setVisibility(View.GONE);
        } else {
            layoutPathOptions.setVisibility(View.VISIBLE);
            // Old option views are removed first, since each reload adds a fresh set.
            layoutPathOptions.removeAllViews();
            layoutPathOptions.setVisibility(View.VISIBLE);

            String bestPathName = findBestPathName(data.getPathway().getPaths());

            for (PathOption option : data.getPathway().getPaths()) {
                // Entries without a name are skipped, so they can never be selected.
                if (option == null || option.getName() == null) continue;
                EvoPathOptionView optionView = new EvoPathOptionView(layoutPathOptions.getContext(), 330);
                boolean isSelected = option.getName().equals(selectedPath);
                optionView.setOptionData(option.getName(), isSelected, false, option.getCard() != null ? option.getCard().getStats() : null, bestPathName != null && bestPathName.equals(option.getName()), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selecting only updates selectedPath and the right card; pathCode changes
                        // only when next is tapped.
                        selectedPath = option.getName();

                        // Every option view is cleared before the tapped one is selected, so only
                        // the tapped one stays highlighted.
                        for (int i = 0; i < layoutPathOptions.getChildCount(); i++) {
                            View child = layoutPathOptions.getChildAt(i);
                            if (child instanceof EvoPathOptionView) {
                                EvoPathOptionView item = (EvoPathOptionView) child;
                                item.setSelected(false);
                            }
                        }
                        optionView.setSelected(true);

                        showPathCard(data, selectedPath);
                    }
                });
                layoutPathOptions.addView(optionView);
                ViewUtils3.setMargins(optionView, ViewUtils3.dpToPx(2.0F), null, ViewUtils3.dpToPx(2.0F), null);
            }
        }
    }

    /**
     * Returns the name of the path whose score is strictly highest, counting up from 0; ties keep
     * the earlier path, and if no score is above 0 it returns null. Scores A=3, B=5, C=5 pick B.
     */
    private String findBestPathName(List<PathOption> pathOptions) {
        if (pathOptions == null) return null;
        float max = 0f;
        String maxName = null;
        for (PathOption o : pathOptions) {
            if (o == null || o.getCard() == null) continue;
            float score = getPathScore(o.getCard().getStats());
            if (score > max) {
                maxName = o.getName();
                max = score;
            }
        }
        return maxName;
    }

    /**
     * Scores a path by its first stat alone; a null or empty list, or a null value, scores 0.
     */
    private float getPathScore(List<PathStat> pathStats) {
        if (pathStats == null) return 0f;
        if (pathStats.isEmpty()) return 0f;
        PathStat first = pathStats.get(0);
        if (first.getValue() == null) return 0f;
        return first.getValue();
    }

    /**
     * Draws the right card and the upgrades for each option whose name matches, so with duplicate
     * names the last match wins; if nothing matches, the views keep their previous content.
     */
    private void showPathCard(EvoPathData data, String selectedPath) {
        if (data.getPathway() == null) return;
        if (data.getPathway().getPaths() == null) return;
        for (PathOption option : data.getPathway().getPaths()) {
            if (option == null || option.getName() == null) continue;

            if (option.getName().equals(selectedPath)) {
                bindPlayerCard(playerCardRight, option.getCard(), data.getPathway().getBaseCard());
                bindUpgrades(option.getUpgrades());

                // The player for the listener is built only in evolution mode, from the chosen
                // card at its card level, which defaults to "1".
                if (evolutionMode && option.getCard() != null) {
                    selectedPlayer = option.getCard().toPlayerInformation(versionKey, null, option.getCardLevel() != null ? option.getCardLevel() : "1");
                    // Copies the dialog's stored keys and the pathway's evolution id onto the
                    // player before it can be handed to the listener.
                    selectedPlayer.setPoints(chemistryKey);
                    selectedPlayer.setCoins(styleKey);
                    selectedPlayer.setEvolutionId(rarityKey);
                    selectedPlayer.setName(evoId);
                }
            }
        }
    }

    private void bindUpgrades(List<EvolutionRewardSource> source) {
        EvolutionViewHelper.populateUpgrades(gridUpgrades, EvolutionViewHelper.convertRewards(source), versionKey);
    }

    /**
     * Converts the card to player data at level "1" and, when a previous card is given, attaches
     * the stat changes from previous to new; a null card hides the view with INVISIBLE, so the
     * layout keeps its space.
     */
    private void bindPlayerCard(GenerationsPitchCardView cardView, CardData2 sourceCard, CardData2 previousCard) {
        if (sourceCard != null) {
            cardView.setVisibility(View.VISIBLE);
            PlayerInformationData sourcePlayer = sourceCard.toPlayerInformation(versionKey, null, "1");
            if (previousCard != null) {
                PlayerInformationData previousPlayer = previousCard.toPlayerInformation(versionKey, null, "1");
                sourcePlayer.setEvolutionStats(EvolutionViewHelper.buildStatChanges(previousPlayer, sourcePlayer));
            }

            ViewUtils3.bindPitchCard(cardView, sourcePlayer, false, false);
        } else {
            cardView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.text_back)
    void onBackLevel() {
        // Going back resets the selection to "A" and drops any built player, since the previous
        // level is loaded afresh.
        selectedPath = "A";
        selectedPlayer = null;

        // Drop the last chosen path letter
        if (pathCode != null && !pathCode.isEmpty()) {
            // Trims one character per step: "AB" becomes "A" and "A" becomes null; a null or empty
            // code is left as it is and simply reloaded.
            if (pathCode.length() == 1) {
                pathCode = null;
            } else {
                pathCode = pathCode.substring(0, pathCode.length() - 1);
            }
        }
        loadPathData();
    }

    @OnClick(R.id.text_next)
    void onNextLevel() {
        // Appends the current selection: with pathCode "AB" and selectedPath "C" it becomes "ABC".
        if (pathCode == null) {
            pathCode = selectedPath;
        } else {
            pathCode = pathCode + selectedPath;
        }
        // In evolution mode selectedPath is kept, because the undo below subtracts its length.
        if (!evolutionMode) {
            selectedPath = "A";
        }

        // On the last level nothing is reloaded: the player and the full code go to the listener,
        // or else the presenter is told that no player was selected.
        if (evolutionMode) {
            if (selectedPlayer != null && pathListener != null) {
                pathListener.onPathSelected(selectedPlayer, pathCode);
            } else {
                // After this call pathCode is restored, e.g. "ABC" back to "AB", so tapping next
                // again does not append the name twice.
                presenter.onNoPlayerSelected();
                // Nothing was handed over, so the letter just added is taken back off.
                pathCode = pathCode.length() == selectedPath.length() ? null : pathCode.substring(0, pathCode.length() - selectedPath.length());
            }

            hideLoading();
        } else {
            loadPathData();
        }
    }

    /**
     * Receives the player built for the chosen final path together with the full path code, e.g.
     * "ABC".
     */
    public interface PathSelectListener {
        void onPathSelected(PlayerInformationData playerInformationData, String path);
    }
}
