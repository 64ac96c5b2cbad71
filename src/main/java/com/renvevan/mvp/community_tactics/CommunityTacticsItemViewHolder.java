/*
 * Fills one row of the community tactics list from a TacticsItem and handles taps on it. bind
 * reads every value from the item's SquadSaveOptions and turns codes into display text through
 * PositionTacticUtils and the other helpers. It also wires two click handlers: the whole row
 * reports the save options to the ItemClickListener, and the copy icon asks a TacticsPresenter to
 * copy the code. copyHandler is the one piece of state that outlives a bind call. It drives a
 * two-second swap between the copy icon and the copied label, so each bind cancels its pending
 * work before the holder is reused.
 */
package com.renvevan.mvp.community_tactics;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.ChemistryHelper;
import app.core.DateUtils;
import app.core.ItemClickListener;
import app.core.PositionTacticUtils;
import app.core.SquadSaveOptions;
import shared.TacticsItem;
import app.core.TacticsPresenter;
import app.core.ViewUtils3;

public class CommunityTacticsItemViewHolder extends BaseViewHolder<TacticsItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.squad_in_list_formation)
    TextView squadFormationTextView;
    @Bind(R.id.text_date)
    TextView textDate;
    @Bind(R.id.text_build_up_style)
    TextView textBuildUpStyle;
    @Bind(R.id.text_defensive_approach)
    TextView textDefensiveApproach;
    @Bind(R.id.text_platform)
    TextView textPlatform;
    @Bind(R.id.text_user_name)
    TextView textUserName;
    @Bind(R.id.image_platform)
    ImageView imagePlatform;
    @Bind(R.id.text_ea_code)
    TextView textEaCode;
    @Bind(R.id.text_likes)
    TextView textLikes;
    @Bind(R.id.image_copy_code)
    ImageView imageCopyCode;
    @Bind(R.id.text_code_copied)
    TextView textCodeCopied;

    /**
     * Created on the constructing thread's Looper, so that thread must have one; the delayed
     * resets run there.
     */
    private final Handler copyHandler = new Handler();

    public CommunityTacticsItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void setFormation(String formation) {
        squadFormationTextView.setText(ChemistryHelper.insertHyphens(formation));
    }

    /**
     * A null date is shown as empty text. Otherwise every T becomes a space and every Z is removed
     * before DateUtils.formatDate applies the pattern dd.MM.yyyy.
     */
    private void setDate(String date) {
        if (date != null) {
            date = DateUtils.formatDate("dd.MM.yyyy", date.replace("T", " ").replace("Z", ""));
        }
        textDate.setText(date);
    }

    /**
     * The resting state of the copy control: icon shown, copied label removed from the layout.
     */
    private void resetCopyIcon() {
        imageCopyCode.setVisibility(View.VISIBLE);
        textCodeCopied.setVisibility(View.GONE);
    }

    @Override
    public void bind(TacticsItem item, int position, ItemClickListener onItemClickListener) {
        // Every later line dereferences saveOptions, so the item must carry non-null save options.
        SquadSaveOptions saveOptions = item.getSaveOptions();

        // A recycled holder may still have a reset queued from a tap on its previous item.
        // Cancelling it and resetting now makes each row start with the copy icon visible.
        copyHandler.removeCallbacksAndMessages(null);
        resetCopyIcon();

        setDate(saveOptions.getDate());

        // Save options without a user are labelled with the guest string instead.
        if (saveOptions.getUser() != null) {
            textUserName.setText(saveOptions.getUser().getName());
        } else {
            textUserName.setText(FbApplication.getInstance().getStringResource(R.string.community_tactics_guest));
        }

        textName.setText(saveOptions.getSquadName());

        textBuildUpStyle.setText(PositionTacticUtils.styleLabel(saveOptions.getBuildUpStyle()));
        // The stored defensive value is first mapped to an id by defenseIdForRating, and only that
        // id is turned into a label.
        textDefensiveApproach.setText(PositionTacticUtils.defenseLabelForId(PositionTacticUtils.defenseIdForRating(saveOptions.getDefensiveApproach())));
        textPlatform.setText(PositionTacticUtils.platformLabel(saveOptions.getPlatform()));
        int platformDrawable = PositionTacticUtils.platformIconRes(saveOptions.getPlatform());
        // platformIconRes returns -1 when the platform has no icon. The image is then hidden
        // rather than left showing a previous row's drawable.
        if (platformDrawable != -1) {
            imagePlatform.setVisibility(View.VISIBLE);
            imagePlatform.setImageDrawable(FbApplication.getInstance().getDrawableResource(platformDrawable));
        } else {
            imagePlatform.setVisibility(View.GONE);
        }
        setFormation(saveOptions.getFormation());

        textLikes.setText(ViewUtils3.formatCount(saveOptions.getLikes()));
        textEaCode.setText(saveOptions.getEaCode());

        // The row reports the SquadSaveOptions, not the TacticsItem, to the listener.
        layoutMain.setOnClickListener(v -> onItemClickListener.onItemClick(saveOptions));

        imageCopyCode.setOnClickListener(v -> {
            // With any other listener type the tap does nothing, not even the icon swap.
            if (onItemClickListener instanceof TacticsPresenter) {
                imageCopyCode.setVisibility(View.GONE);
                textCodeCopied.setVisibility(View.VISIBLE);
                // Cancelling first makes a second tap within the window restart the full 2000 ms.
                // The label therefore stays until two seconds after the last tap.
                copyHandler.removeCallbacksAndMessages(null);
                copyHandler.postDelayed(this::resetCopyIcon, 2000);
                ((TacticsPresenter) onItemClickListener).copyToClipboard(saveOptions.getEaCode());
            }
        });
    }
}
