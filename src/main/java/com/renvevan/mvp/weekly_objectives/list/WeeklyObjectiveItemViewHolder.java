/*
 * Shows one weekly objective in a list row and lets the user set its status through a small mark
 * panel. bind stores the objective, and stores the listener when it is a PlayerVotePresenter. It
 * then fills the image, name, description, status labels and divider. The edit area toggles the
 * mark panel. Each mark choice hides the panel and sends a vote for the stored objective through
 * the stored listener. Those two fields are shared between bind and the click handlers, so the
 * handlers act on whatever the last bind stored.
 */
package com.renvevan.mvp.weekly_objectives.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.RenvevanUrls;
import app.core.ItemClickListener;
import app.core.ObjectiveInfo;
import app.core.ObjectiveListItem;
import app.core.PlayerVotePresenter;
import app.core.ViewUtils3;

public class WeeklyObjectiveItemViewHolder extends BaseViewHolder<ObjectiveListItem> {

    @Bind(R.id.image_objective)
    ImageView imageObjective;
    @Bind(R.id.layout_marks)
    ViewGroup layoutMarks;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_description)
    TextView textDescription;
    @Bind(R.id.text_in_progress)
    TextView textInProgress;
    @Bind(R.id.text_completed)
    TextView textCompleted;

    private ObjectiveInfo objective;
    private PlayerVotePresenter listener;

    public WeeklyObjectiveItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ObjectiveListItem data, int position, ItemClickListener listener) {
        objective = data.getObjective();
        // The panel is closed on every bind, before any early return, so a recycled row never
        // starts with it open.
        layoutMarks.setVisibility(View.GONE);

        // A null objective returns here, leaving the listener and all other views as they were.
        if (objective == null) return;

        // Any other listener type leaves the previously stored presenter in place.
        if (listener instanceof PlayerVotePresenter) this.listener = (PlayerVotePresenter) listener;

        if (objective.getImageId() != null) {
            ViewUtils3.loadImage(RenvevanUrls.objectiveImagesBaseUrl() + objective.getImageId(), imageObjective);
            imageObjective.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the image's layout space.
            imageObjective.setVisibility(View.INVISIBLE);
        }

        if (objective.getName() != null) {
            textName.setText(objective.getName());
        } else {
            // Set to empty so a recycled row does not keep the previous objective's text.
            textName.setText("");
        }

        if (objective.getDescription() != null) {
            textDescription.setText(objective.getDescription());
        } else {
            textDescription.setText("");
        }

        applyStatus(objective);

        divider.setVisibility(data.isLast() ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.layout_edit)
    public void onLayoutEdit() {
        if (layoutMarks.getVisibility() == View.GONE) {
            layoutMarks.setVisibility(View.VISIBLE);
            // Opening the panel asks the presenter to refresh this row's position. That position
            // can be RecyclerView.NO_POSITION when the holder has no adapter slot.
            if (listener != null) listener.scheduleRefresh(getAdapterPosition());
        } else {
            layoutMarks.setVisibility(View.GONE);
        }
    }

    /**
     * Completed sends a positive vote, in progress a negative one, and not started a neutral one.
     */
    @OnClick(R.id.layout_mark_completed)
    public void onMarkCompleted() {
        layoutMarks.setVisibility(View.GONE);
        if (listener != null) listener.sendPositiveVote(objective);
    }

    @OnClick(R.id.layout_mark_in_progress)
    public void onMarkInProgress() {
        layoutMarks.setVisibility(View.GONE);
        if (listener != null) listener.sendNegativeVote(objective);
    }

    @OnClick(R.id.layout_mark_not_started)
    public void onMarkNotStarted() {
        layoutMarks.setVisibility(View.GONE);
        if (listener != null) listener.sendNeutralVote(objective);
    }

    private void applyStatus(ObjectiveInfo objective) {
        // A missing tag, or any tag other than the two handled below, hides both labels. The
        // switch compares strings with equals.
        if (objective == null || objective.getTag() == null) {
            textInProgress.setVisibility(View.GONE);
            textCompleted.setVisibility(View.GONE);
            return;
        }
        String status = objective.getTag();
        // "2" marks a completed objective, "1" one in progress
        switch (status) {
            case "2":
                textInProgress.setVisibility(View.GONE);
                textCompleted.setVisibility(View.VISIBLE);
                break;
            case "1":
                textInProgress.setVisibility(View.VISIBLE);
                textCompleted.setVisibility(View.GONE);
                break;
            default:
                textInProgress.setVisibility(View.GONE);
                textCompleted.setVisibility(View.GONE);
                break;

        }
    }
}
