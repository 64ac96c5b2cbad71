/*
 * Shows one swap tracker entry as a list row and forwards its clicks to a SwapTrackerListener.
 * bind stores the item, its tracker and the listener, then runs setSwapState, updateTitle,
 * updateObjectiveState, setCompletedState and applyThemeColors in that order, each reading the
 * stored tracker. The swap type string, compared case-insensitively with objective, gift, sbc and
 * pack, picks the icon, label and title, and a null start date marks the swap pending. Objective
 * details come from the first objective requirement's JSON, matched to the tracker's player
 * resource. They show only while the item's highlighted flag is set, which the swap type row
 * toggles.
 */
package com.renvevan.mvp.swap_tracker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.lang.reflect.Type;
import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.ObjectiveDetail;
import app.core.ObjectiveGroup;
import app.core.ObjectiveRequirement;
import app.core.SwapTracker;
import app.core.SwapTrackerItem;
import app.core.SwapTrackerListener;
import x.ThemeUtils;
import core.ViewUtils;

import com.google.gson.reflect.TypeToken;
import app.core.JsonMapper;
import com.google.gson.JsonSyntaxException;

public class SwapTrackerViewHolder extends app.core.BaseViewHolder<SwapTrackerItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.view_player)
    GenerationsPitchCardView viewPlayer;
    @Bind(R.id.text_start)
    TextView textStart;
    @Bind(R.id.text_expiring)
    TextView textExpiring;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_objective_title)
    TextView textObjectiveTitle;
    @Bind(R.id.text_objective_details)
    TextView textObjectiveDetails;
    @Bind(R.id.layout_list)
    ViewGroup layoutList;
    @Bind(R.id.image_swap_type_arrow)
    ImageView imageSwapTypeArrow;
    @Bind(R.id.layout_completed)
    ViewGroup layoutCompleted;
    @Bind(R.id.image_completed)
    ImageView imageCompleted;
    @Bind(R.id.text_completed)
    TextView textCompleted;
    @Bind(R.id.text_mark_as_completed)
    TextView textMarkAsCompleted;
    @Bind(R.id.layout_completed_inner)
    ViewGroup layoutCompletedInner;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.text_swap_type)
    TextView textSwapType;
    @Bind(R.id.image_swap_type_objective)
    ImageView imageSwapTypeObjective;
    @Bind(R.id.image_swap_type_gift)
    ImageView imageSwapTypeGift;
    @Bind(R.id.image_swap_type_sbc)
    ImageView imageSwapTypeSbc;
    @Bind(R.id.layout_swap_type)
    ViewGroup layoutSwapType;
    @Bind(R.id.layout_card_container)
    ViewGroup layoutCardContainer;
    @Bind(R.id.layout_expired)
    ViewGroup layoutExpired;
    @Bind(R.id.progress_bar_completed)
    ProgressBar progressBar;
    /**
     * player and swapData are cleared when the bound item has no tracker. swapItem and
     * swapListener are reassigned on every bind.
     */
    private SearchPlayer player;
    private SwapTrackerListener swapListener;
    private SwapTrackerItem swapItem;
    /**
     * Read by hasObjectiveDetails inside setSwapState, so bind must assign it before calling
     * setSwapState.
     */
    private SwapTracker swapData;

    public SwapTrackerViewHolder(View itemView) {
        super(itemView);
        // Populates every @Bind field and attaches the click listeners; bind and the click methods
        // assume these views are non-null.
        ButterKnife.bind(this, itemView);
    }

    /**
     * A pending swap dims layoutMain to half opacity and shows the pending labels. It also forces
     * swapType to null, so the null branch hides every type icon and the arrow while textSwapType
     * keeps the pending text. The expiry block runs after the pending one, so its textStart and
     * textExpiring visibilities override those set there. pack shows only its label, with no icon.
     * An unrecognised type hides the label as well. Only an objective row with matching details
     * ends up clickable.
     */
    private void setSwapState(String swapType, boolean isPending, boolean isExpired) {
        if (isPending) {
            layoutMain.setAlpha(0.5f);
            textExpiring.setVisibility(View.INVISIBLE);
            textStart.setText(FbApplication.getDataController().getString(R.string.swap_tracker_pending));
            textSwapType.setText(FbApplication.getDataController().getString(R.string.swap_tracker_objective_pending));
            textTitle.setVisibility(View.GONE);
            layoutCompleted.setVisibility(View.INVISIBLE);
            layoutCompleted.setClickable(false);
            swapType = null;
        } else {
            textTitle.setVisibility(View.VISIBLE);
            layoutCompleted.setVisibility(View.VISIBLE);
            layoutCompleted.setClickable(true);
            layoutMain.setAlpha(1f);
        }
        if (isExpired) {
            layoutExpired.setVisibility(View.VISIBLE);
            textStart.setVisibility(View.GONE);
            textExpiring.setVisibility(View.GONE);
        } else {
            layoutExpired.setVisibility(View.GONE);
            textStart.setVisibility(View.VISIBLE);
            textExpiring.setVisibility(View.VISIBLE);
        }
        if (swapType == null) {
            imageSwapTypeObjective.setVisibility(View.GONE);
            imageSwapTypeGift.setVisibility(View.GONE);
            imageSwapTypeSbc.setVisibility(View.GONE);
            imageSwapTypeArrow.setVisibility(View.GONE);
            layoutSwapType.setClickable(false);
        } else if (swapType.equalsIgnoreCase("objective")) {
            imageSwapTypeObjective.setVisibility(View.VISIBLE);
            imageSwapTypeGift.setVisibility(View.GONE);
            imageSwapTypeSbc.setVisibility(View.GONE);
            textSwapType.setText(FbApplication.getDataController().getString(R.string.swap_tracker_objective));
            textSwapType.setVisibility(View.VISIBLE);
            layoutSwapType.setClickable(true);
            // hasObjectiveDetails reads the swapData field, not a parameter. An objective row with
            // no matching objective gets no arrow and cannot be expanded.
            if (hasObjectiveDetails(swapData)) {
                imageSwapTypeArrow.setVisibility(View.VISIBLE);
                layoutSwapType.setClickable(true);
            } else {
                imageSwapTypeArrow.setVisibility(View.GONE);
                layoutSwapType.setClickable(false);
            }
        } else if (swapType.equalsIgnoreCase("gift")) {
            imageSwapTypeObjective.setVisibility(View.GONE);
            imageSwapTypeGift.setVisibility(View.VISIBLE);
            imageSwapTypeSbc.setVisibility(View.GONE);
            textSwapType.setText(FbApplication.getDataController().getString(R.string.swap_tracker_gift));
            textSwapType.setVisibility(View.VISIBLE);
            imageSwapTypeArrow.setVisibility(View.GONE);
            layoutSwapType.setClickable(false);
        } else if (swapType.equalsIgnoreCase("sbc")) {
            imageSwapTypeObjective.setVisibility(View.GONE);
            imageSwapTypeGift.setVisibility(View.GONE);
            imageSwapTypeSbc.setVisibility(View.VISIBLE);
            textSwapType.setText(FbApplication.getDataController().getString(R.string.swap_tracker_sbc));
            textSwapType.setVisibility(View.VISIBLE);
            imageSwapTypeArrow.setVisibility(View.GONE);
            layoutSwapType.setClickable(false);
        } else if (swapType.equalsIgnoreCase("pack")) {
            imageSwapTypeObjective.setVisibility(View.GONE);
            imageSwapTypeGift.setVisibility(View.GONE);
            imageSwapTypeSbc.setVisibility(View.GONE);
            textSwapType.setText(FbApplication.getDataController().getString(R.string.swap_tracker_pack));
            textSwapType.setVisibility(View.VISIBLE);
            imageSwapTypeArrow.setVisibility(View.GONE);
            layoutSwapType.setClickable(false);
        } else {
            imageSwapTypeObjective.setVisibility(View.GONE);
            imageSwapTypeGift.setVisibility(View.GONE);
            imageSwapTypeSbc.setVisibility(View.GONE);
            textSwapType.setVisibility(View.GONE);
            imageSwapTypeArrow.setVisibility(View.GONE);
            layoutSwapType.setClickable(false);
        }
    }

    /**
     * Each call pairs a child id of layoutMain with a light and a dark resource. bind runs this
     * last, after texts, visibilities and backgrounds are set.
     */
    private void applyThemeColors() {
        ThemeUtils.setTextColors(layoutMain, R.id.text_start, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColors(layoutMain, R.id.text_title, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColors(layoutMain, R.id.text_objective_details, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColors(layoutMain, R.id.text_completed, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColors(layoutMain, R.id.text_mark_as_completed, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setTextColors(layoutMain, R.id.text_swap_type, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setBackgroundDrawables(layoutMain, R.id.layout_swap_type, R.drawable.bg_filter_selector_light, R.drawable.bg_filter_selector_dark);
        ThemeUtils.setTintColors(layoutMain, R.id.image_swap_type_arrow, R.color.text_primary_light, R.color.text_primary_dark);
        ThemeUtils.setDividerColors(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
    }

    /**
     * Returns null for null input or when mapper.fromJson throws JsonSyntaxException. Callers treat
     * null as "no objective details".
     */
    private ObjectiveGroup parseObjectivesJson(String objInfoJson) {
        if (objInfoJson == null) {
            return null;
        }
        // Drop escaped backslashes before parsing
        String json = objInfoJson.replace("\\\\", "");
        JsonMapper mapper = new JsonMapper();
        // The TypeToken subclass captures ObjectiveGroup as a reflective Type for the mapper.
        // Exceptions other than JsonSyntaxException are not caught here.
        Type typesCollection = new TypeToken<ObjectiveGroup>() {
        }.getType();
        try {
            return (ObjectiveGroup) mapper.fromJson(json, typesCollection);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * Only the first requirement's JSON is checked, so with two requirements the second is never
     * read. It returns false for a null or empty list, unparseable JSON, or no objective found for
     * the player resource. data must be non-null, since getObjInfo is called on it first.
     */
    private boolean hasObjectiveDetails(SwapTracker data) {
        if (data.getObjInfo() == null || data.getObjInfo().size() == 0) {
            return false;
        }

        ObjectiveGroup info = parseObjectivesJson(data
                .getObjInfo().get(0).getJson());
        if (info == null) {
            return false;
        }
        ObjectiveDetail ourObjective = info.findObjective(data.getPlayerResource());
        return ourObjective != null;
    }

    /**
     * Only the objective type has an effect. Details open only when the tracker has objective
     * info, the item is highlighted and the start date is set. A pending swap therefore stays
     * collapsed even when highlighted. Animation is off here, since this runs during bind.
     */
    private void updateObjectiveState(String swapType) {
        if (swapType == null || swapData == null) {
            return;
        }
        if (swapType.equalsIgnoreCase("objective")) {
            updateObjectiveDetails((swapData.getObjInfo() != null && swapData.getObjInfo().size() > 0) && (swapItem.isHighlighted() && swapData.getSwapStartDate() != null), false);
        } else if (swapType.equalsIgnoreCase("gift")) {

        } else if (swapType.equalsIgnoreCase("sbc")) {

        }
    }

    /**
     * Reads swapData, which must be non-null. With no objective info, it hides the title, details
     * and arrow and returns without touching layoutList. Otherwise it parses the first requirement
     * again and expands only when isVisible is true and an objective matches the player resource.
     * Expanding shows layoutList and the texts and rotates the arrow 180 degrees. Any other case
     * collapses layoutList, hides both texts and resets the arrow to 0 degrees.
     */
    private void updateObjectiveDetails(boolean isVisible, boolean animate) {
        if (swapData.getObjInfo() == null || swapData.getObjInfo().size() == 0) {
            textObjectiveTitle.setVisibility(View.GONE);
            textObjectiveDetails.setVisibility(View.GONE);
            imageSwapTypeArrow.setVisibility(View.GONE);
            return;
        }
        ObjectiveGroup info = parseObjectivesJson(swapData
                .getObjInfo().get(0).getJson());
        ObjectiveDetail ourObjective = null;
        if (info != null) {
            ourObjective = info.findObjective(swapData.getPlayerResource());
        }
        if (isVisible && info != null && ourObjective != null) {
            ViewUtils.setViewVisible(layoutList, animate);
            ViewUtils.setViewVisible(layoutCompleted, false);
            ObjectiveDetail fakeObjective = info.getObjectives().get(0);
            textObjectiveTitle.setText(ourObjective.getTitle());
            textObjectiveDetails.setText(ourObjective.getDetails());
            textObjectiveTitle.setVisibility(View.VISIBLE);
            textObjectiveDetails.setVisibility(View.VISIBLE);
            imageSwapTypeArrow.setRotation(180);
        } else {
            ViewUtils.setViewVisible(layoutList, false);
            textObjectiveTitle.setVisibility(View.GONE);
            textObjectiveDetails.setVisibility(View.GONE);
            imageSwapTypeArrow.setRotation(0);
        }
    }

    /**
     * For objective, the first requirement's title is used, and the title is hidden when it is
     * null. With no requirements, it falls back to the season level string, filled with the level
     * id and the XP as a float and formatted with Locale.ENGLISH. sbc uses the description, or a
     * fixed title when the description is null or empty. pack uses the description as is. An
     * unrecognised type leaves textTitle unchanged.
     */
    private void updateTitle(String swapType) {
        if (swapType == null || swapData == null) {
            return;
        }
        if (swapType.equalsIgnoreCase("objective")) {
            if (swapData.getObjInfo() != null && swapData.getObjInfo().size() > 0) {
                ObjectiveRequirement requirement = swapData
                        .getObjInfo().get(0);
                if (requirement.getTitle() != null) {
                    textTitle.setText(requirement.getTitle());
                    textTitle.setVisibility(View.VISIBLE);
                } else {
                    textTitle.setVisibility(View.GONE);
                }
            } else {
                textTitle.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getString(R.string.swap_tracker_objective_season_level), swapData.getLevelId(), ViewUtils.toFloatValue(swapData.getXp())));
                textTitle.setVisibility(View.VISIBLE);
            }
        } else if (swapType.equalsIgnoreCase("gift")) {
            textTitle.setText(FbApplication.getDataController().getString(R.string.swap_tracker_gift_title));
            textTitle.setVisibility(View.VISIBLE);
        } else if (swapType.equalsIgnoreCase("sbc")) {
            if (swapData.getDescription() != null && swapData.getDescription().length() > 0) {
                textTitle.setText(swapData.getDescription());
            } else {
                textTitle.setText(FbApplication.getDataController().getString(R.string.swap_tracker_sbc_title));
            }
            textTitle.setVisibility(View.VISIBLE);
        } else if (swapType.equalsIgnoreCase("pack")) {
            textTitle.setText(swapData.getDescription());
            textTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Being public, it can be called outside bind; it hides progressBar, ending the indicator
     * onCompletedClick turns on. Completed rows get the completed backgrounds, the check image and
     * text, and a divider that is invisible but keeps its space. Otherwise the backgrounds are
     * cleared and the mark-as-completed prompt shows.
     */
    public void setCompletedState(boolean isCompleted, boolean animate) {
        ViewUtils.setViewVisible(layoutCompleted, animate);
        ViewUtils.setViewVisible(layoutCompletedInner, animate);
        progressBar.setVisibility(View.GONE);
        if (isCompleted) {
            layoutMain.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.background_sbc_completed));
            layoutCompleted.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.background_sbc_completed_bar));
            textMarkAsCompleted.setVisibility(View.GONE);
            imageCompleted.setVisibility(View.VISIBLE);
            textCompleted.setVisibility(View.VISIBLE);
            divider.setVisibility(View.INVISIBLE);
        } else {
            layoutMain.setBackgroundDrawable(null);
            layoutCompleted.setBackgroundDrawable(null);
            textMarkAsCompleted.setVisibility(View.VISIBLE);
            textCompleted.setVisibility(View.GONE);
            imageCompleted.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing until bind has stored an item and a listener. player is passed as stored, and
     * is null when the item had no tracker or toSearchPlayer returned null.
     */
    @OnClick(R.id.view_player)
    void onCardClick() {
        if (swapListener == null || swapItem == null) {
            return;
        }
        swapListener.onCardClick(player);
    }

    /**
     * Login is checked first, so a logged-out user gets onLoginRequired even when the item has no
     * token. With a token, the current state's visuals are hidden and progressBar shown before the
     * listener is told. The listener gets the token id, the requested state and the adapter
     * position. For an item with isSwapped false, it receives true and the mark-as-completed text
     * is hidden. isSwapped itself is not changed here.
     */
    @OnClick(R.id.layout_completed)
    void onCompletedClick() {
        if (!FbApplication.getDataController().isUserLoggedIn()) {
            if (swapListener != null) {
                swapListener.onLoginRequired();
            }
            return;
        }
        if (swapItem == null || swapItem.getTracker() == null || swapItem.getTracker().getSwapTokenId() == null) {
            return;
        }
        if (!swapItem.isSwapped()) {
            textMarkAsCompleted.setVisibility(View.INVISIBLE);
        } else {
            layoutMain.setBackgroundDrawable(null);
            layoutCompleted.setBackgroundDrawable(null);
            textCompleted.setVisibility(View.INVISIBLE);
            imageCompleted.setVisibility(View.INVISIBLE);
        }
        progressBar.setVisibility(View.VISIBLE);
        if (swapListener != null) {
            swapListener.onCompletedToggle(swapItem.getTracker().getSwapTokenId(), !swapItem.isSwapped(), getAbsoluteAdapterPosition());
        }
    }

    /**
     * The highlighted flag lives on the item, not the holder, so a later bind feeds it back
     * through updateObjectiveState. setSwapState makes this row clickable only for objective swaps
     * with matching details.
     */
    @OnClick(R.id.layout_swap_type)
    void onLayoutSwapType() {
        swapItem.setHighlighted(!swapItem.isHighlighted());
        updateObjectiveDetails(swapItem.isHighlighted(), false);
    }

    @Override
    public void bind(SwapTrackerItem obj, int pos, ItemClickListener listener) {
        this.swapItem = obj;
        this.swapListener = (SwapTrackerListener) listener;
        if (obj.getTracker() == null) {
            swapData = null;
            player = null;
            layoutMain.setVisibility(View.INVISIBLE);
            return;
        }
        layoutMain.setVisibility(View.VISIBLE);

        swapData = obj.getTracker();
        player = obj.getTracker().toSearchPlayer();
        if (player != null) {
            ViewUtils.bindPlayer(viewPlayer, player);
        }
        if (swapData.getSwapStartDate() != null) {
            setSwapState(swapData.getSwapType(), false, swapData.isSwapExpired());
            textStart.setText(String.format(FbApplication.getDataController().getString(R.string.swap_tracker_start), obj.getTracker().getSwapStartDate()));
            String date = ViewUtils.formatDate("yyyy-MM-dd", ViewUtils.parseDate("yyyy-MM-dd HH:mm:ss", obj.getTracker().getSwapEndTime()));
            textExpiring.setText(String.format(FbApplication.getDataController().getString(R.string.swap_tracker_expiring), date));
        } else {
            setSwapState(swapData.getSwapType(), true, swapData.isSwapExpired());
        }
        updateTitle(swapData.getSwapType());
        updateObjectiveState(swapData.getSwapType());
        setCompletedState(obj.isSwapped(), false);
        applyThemeColors();
    }
}
