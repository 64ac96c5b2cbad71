/*
 * Presents one set's details from a SbcSetResponse and a ChallengeData given at construction.
 * onCreate binds the views and renders them with the header collapsed. It then attaches to a
 * PlayerSearchController and, when the challenge data has no name yet, asks that controller to
 * search for it. A toggle on the details row swaps the short and full header text and shows or
 * hides the requirements, rewards and repeat/expiry status. Any dismissal unregisters the screen
 * from the controller.
 */
package com.renvevan.mvp.sbc.top_squad_details;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseDialog;
import app.core.ChallengeData;
import app.core.DateUtils;
import app.core.DialogContext;
import app.core.PlayerSearchController;
import app.core.SbcTopSquadDetailsView;
import app.core.SbcSetResponse;
import app.core.ViewUtils3;
import app.core.Reward;

/**
 * Dialog that shows one SBC set's header, requirements, rewards and repeat/expiry status. Header
 * data comes through SbcTopSquadDetailsView: onResult stores it and onClose binds it.
 */
public class SbcTopSquadDetailsDialog extends BaseDialog implements SbcTopSquadDetailsView {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.sbc_header_icon_image_view)
    ImageView headerIconImageView;
    @Bind(R.id.sbc_header_name_text_view)
    TextView headerNameTextView;
    @Bind(R.id.sbc_header_description_text_view)
    TextView headerDescriptionTextView;
    @Bind(R.id.sbc_header_name_text_view_full)
    TextView headerNameTextViewFull;
    @Bind(R.id.sbc_header_description_text_view_full)
    TextView headerDescriptionTextViewFull;

    @Bind(R.id.sbc_set_repeatable_text_view)
    TextView repeatableTextView;

    @Bind(R.id.sbc_set_expired_text_view)
    TextView expiredTextView;
    @Bind(R.id.text_repeatable_details)
    TextView textRepeatableDetails;
    @Bind(R.id.image_repeatable)
    ImageView imageRepeatable;
    @Bind(R.id.image_reward_arrow)
    ImageView detailsButtonIconImageView;

    @Bind(R.id.sbc_set_rewards_container)
    ViewGroup rewardsLayout;

    @Bind(R.id.layout_repeatable_expired)
    ViewGroup layoutRepeatableExpired;

    @Bind(R.id.divider)
    View divider;

    @Bind(R.id.text_group_rewards)
    TextView textGroupRevards;

    @Bind(R.id.text_requirements)
    TextView textRequirements;
    @Bind(R.id.layout_requirements)
    ViewGroup layoutRequirements;

    @Bind(R.id.text_close)
    TextView textClose;
    @Bind(R.id.divider_close)
    View dividerClose;
    @Bind(R.id.layout_details)
    ViewGroup layoutDetails;

    /**
     * squadInfo gives the search id, the expiry time and whether any reward exists. setDetails
     * gives the header, requirements, rewards and repeatability, and onResult may replace it.
     */
    private SbcSetResponse squadInfo;
    private ChallengeData setDetails;
    private boolean expanded;

    private PlayerSearchController presenter = new PlayerSearchController();

    public SbcTopSquadDetailsDialog(DialogContext context, SbcSetResponse squadInfo, ChallengeData setDetails) {
        super(context, R.style.CommonPopupDialog);
        this.squadInfo = squadInfo;
        this.setDetails = setDetails;
    }

    /**
     * Reached through the binder's debounced listener. dismiss also fires the listener registered
     * in onCreate, which calls unregisterScreen as well.
     */
    @OnClick(R.id.text_close)
    public void closeButtonClicked() {
        dismiss();
        presenter.unregisterScreen();
    }

    /**
     * Only swaps the stored data, so the screen does not change here. onClose rebinds the header
     * and status, and requirements and rewards pick up the new data on the next expand click.
     */
    @Override
    public void onResult(ChallengeData setDetails) {
        this.setDetails = setDetails;
    }

    @Override
    public void onClose() {
        bindHeader();
        bindRepeatableStatus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.screen_sbc_top_squad_details_dialog);
        // The binder looks views up in the content just set, so this has to follow setContentView.
        ButterKnife.bind(this, this);

        textClose.setVisibility(View.VISIBLE);
        dividerClose.setVisibility(View.VISIBLE);
        ViewUtils3.setMargins(layoutRepeatableExpired, 0, 0, 0, 0);
        layoutDetails.setVisibility(View.GONE);

        // With expanded still false this shows the short header, but it binds and shows every
        // section whenever setDetails exists.
        refreshDetails();

        // Attach before searching so the controller's callbacks have a view to reach.
        presenter.attach(this);
        // Header data is not loaded yet, so request it
        if (setDetails != null && setDetails.getName() == null) {
            // Uses squadInfo's id together with the challenge id as a string, so squadInfo must be
            // non-null on this path.
            presenter.search(squadInfo.getId(), String.valueOf(setDetails.getId()));
        }

        // Runs on every dismissal, including ones not started by the close label, so the
        // controller is unregistered however the dialog closes.
        this.setOnDismissListener(
                this::onDismissed
        );

    }

    @OnClick(R.id.layout_details)
    void onExpandDetailsClicked() {
        // Example: the first click sets expanded to true, shows the full header, turns the arrow
        // 180 degrees and binds every section. A second click reverses all of it.
        expanded = !expanded;
        setHeaderExpanded(expanded);
        detailsButtonIconImageView.setRotation(expanded ? 180 : 0);

        // If setDetails is null, the header still expands but the sections go through the hiding
        // branch.
        if (expanded && setDetails != null) {
            bindRequirements(setDetails);
            bindRewards(setDetails);
            bindRepeatable(setDetails);
            bindExpiry(squadInfo);

            rewardsLayout.setVisibility(View.VISIBLE);
            layoutRepeatableExpired.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);

            // The rewards heading appears only when squadInfo reports a reward. The container
            // itself stays visible even if bindRewards added no rows.
            if (squadInfo != null && squadInfo.hasAnyReward()) {
                textGroupRevards.setText(FbApplication.getDataController().getStringById(R.string.word_rewards));
                textGroupRevards.setVisibility(View.VISIBLE);
            } else {
                textGroupRevards.setVisibility(View.GONE);
            }
        } else {
            layoutRequirements.setVisibility(View.GONE);
            textRequirements.setVisibility(View.GONE);

            rewardsLayout.setVisibility(View.GONE);
            layoutRepeatableExpired.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            textGroupRevards.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the click handler, this shows the sections whenever setDetails exists, whatever the
     * value of expanded. It calls squadInfo.hasAnyReward without a null check, so squadInfo is
     * expected whenever setDetails is set.
     */
    private void refreshDetails() {
        setHeaderExpanded(expanded);

        if (setDetails != null) {
            bindRequirements(setDetails);
            bindRewards(setDetails);
            bindRepeatable(setDetails);
            bindExpiry(squadInfo);

            rewardsLayout.setVisibility(View.VISIBLE);
            layoutRepeatableExpired.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);

            if (squadInfo.hasAnyReward()) {
                textGroupRevards.setText(FbApplication.getDataController().getStringById(R.string.word_rewards));
                textGroupRevards.setVisibility(View.VISIBLE);
            } else {
                textGroupRevards.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps exactly one view of each short/full pair visible. Both views in a pair hold the same
     * text, set together in bindHeader.
     */
    private void setHeaderExpanded(boolean isExpanded) {
        if (isExpanded) {
            headerNameTextView.setVisibility(View.GONE);
            headerNameTextViewFull.setVisibility(View.VISIBLE);
            headerDescriptionTextView.setVisibility(View.GONE);
            headerDescriptionTextViewFull.setVisibility(View.VISIBLE);
        } else {
            headerNameTextView.setVisibility(View.VISIBLE);
            headerNameTextViewFull.setVisibility(View.GONE);
            headerDescriptionTextView.setVisibility(View.VISIBLE);
            headerDescriptionTextViewFull.setVisibility(View.GONE);
        }
    }

    private void bindRequirements(ChallengeData setInfo) {
        // Clearing first stops repeated toggles from stacking duplicate rows.
        layoutRequirements.removeAllViews();

        // The check reads the field while the loop reads the argument. Every caller passes
        // setDetails, so the two agree.
        if (setDetails.hasRequirements()) {
            layoutRequirements.setVisibility(View.VISIBLE);
            textRequirements.setVisibility(View.VISIBLE);

            for (String requirement : setInfo.getRequirements()) {
                layoutRequirements.addView(ViewUtils3.createRequirementView(requirement, FbApplication.getDataController().getColorById(R.color.text_secondary_dark), 10));
            }
        } else {
            layoutRequirements.setVisibility(View.GONE);
            textRequirements.setVisibility(View.GONE);
        }
    }

    private void bindRewards(ChallengeData setInfo) {
        // Cleared first for the same reason as the requirements. Rows are added in pack, coins,
        // player, item, other order, and each null reward is skipped, so the container can end up
        // empty.
        rewardsLayout.removeAllViews();
        int color = FbApplication.getDataController().getColorById(R.color.text_secondary_dark);
        if (setInfo.getPackReward() != null) {
            rewardsLayout.addView(ViewUtils3.createPackRewardView(setInfo.getPackReward(), color, 10));
        }

        if (setInfo.getCoinsReward() != null) {
            rewardsLayout.addView(ViewUtils3.createCoinsRewardView(setInfo.getCoinsReward(), color, 10));
        }

        if (setInfo.getPlayerReward() != null) {
            rewardsLayout.addView(ViewUtils3.createPlayerRewardView(setInfo.getPlayerReward(), color, 10));
        }

        if (setInfo.getItemReward() != null) {
            rewardsLayout.addView(ViewUtils3.createItemRewardView(setInfo.getItemReward(), color, 10));
        }

        if (setInfo.getOtherReward() != null) {
            rewardsLayout.addView(ViewUtils3.createOtherRewardView(setInfo.getOtherReward(), color, 10));
        }
    }

    private void onDismissed(DialogInterface dialogInterface) {
        if (presenter != null) {
            presenter.unregisterScreen();
        }
    }

    private void bindHeader() {
        if (setDetails == null) {
            return;
        }
        // Both the short and full views get the same text, so setHeaderExpanded only has to swap
        // visibility.
        headerNameTextView.setText(setDetails.getName());
        headerNameTextViewFull.setText(setDetails.getName());
        headerDescriptionTextView.setText(setDetails.getDescription());
        headerDescriptionTextViewFull.setText(setDetails.getDescription());
        ViewUtils3.loadImage(setDetails.getIconUrl(), headerIconImageView);
    }

    private void bindRepeatableStatus() {
        // Returns early only when squadInfo is null. setDetails is passed on unchecked, and
        // bindRepeatable calls isRepeatable on it.
        if (squadInfo == null) {
            return;
        }
        bindRepeatable(setDetails);
        bindExpiry(squadInfo);
    }

    private void bindRepeatable(ChallengeData setInfo) {
        // isRepeatable picks both the label and the icon. The repeatable details text is hidden in
        // either case.
        repeatableTextView.setText(FbApplication.getDataController().getStringById(setInfo.isRepeatable() ? R.string.word_repeatable : R.string.word_non_repeatable));
        int drawableId = setInfo.isRepeatable() ? R.drawable.repeatable : R.drawable.non_repeatable;
        imageRepeatable.setImageDrawable(FbApplication.getDataController().getDrawableById(drawableId));
        textRepeatableDetails.setVisibility(View.GONE);
    }

    private void bindExpiry(SbcSetResponse squadInfo) {
        if (squadInfo == null) {
            expiredTextView.setVisibility(View.GONE);
            return;
        }
        // Example: a null or empty time-left string hides the label. Any other value is shown,
        // formatted by DateUtils with the view's context.
        if (squadInfo.getTimeLeft() == null || squadInfo.getTimeLeft().isEmpty()) {
            expiredTextView.setVisibility(View.GONE);
            return;
        }
        expiredTextView.setVisibility(View.VISIBLE);
        expiredTextView.setText(DateUtils.formatTimeRemainingVerbose(squadInfo.getTimeLeft(), expiredTextView.getContext()));
    }
}
