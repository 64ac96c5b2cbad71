/*
 * Copies view references from an inflated layout into the fields of an
 * ObjectiveGroupFeedViewHolder, and clears them again. bind looks up eighteen ids through the
 * finder, casts each view to its field's declared type and stores it in the matching field. unbind
 * sets the same eighteen fields back to null. The two methods must list the same fields, so a
 * field added to the holder needs a line in each.
 */
package com.renvevan.mvp.feed.viewholders;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ObjectiveGroupFeedViewHolder$$ViewBinder<T extends ObjectiveGroupFeedViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails when the layout has no view with the id, and castView fails when the
     * view is not of the field's type. The quoted text names the field in that failure message, so
     * it should match the field it describes.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView's result takes the type of the field it is assigned to, for example ViewGroup
        // here and AppCompatImageView on the next line.
        target.layoutMain = finder.castView(finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
        target.imageBg = finder.castView(finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'"), R.id.image_bg, "field 'imageBg'");
        target.textName = finder.castView(finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
        target.textDate = finder.castView(finder.findRequiredView(source, R.id.text_date, "field 'textDate'"), R.id.text_date, "field 'textDate'");
        target.imageCategory = finder.castView(finder.findRequiredView(source, R.id.image_category, "field 'imageCategory'"), R.id.image_category, "field 'imageCategory'");
        target.textCategory = finder.castView(finder.findRequiredView(source, R.id.text_category, "field 'textCategory'"), R.id.text_category, "field 'textCategory'");
        target.imageComments = finder.castView(finder.findRequiredView(source, R.id.image_comments, "field 'imageComments'"), R.id.image_comments, "field 'imageComments'");
        target.imageLike = finder.castView(finder.findRequiredView(source, R.id.image_like, "field 'imageLike'"), R.id.image_like, "field 'imageLike'");
        target.imageDislike = finder.castView(finder.findRequiredView(source, R.id.image_dislike, "field 'imageDislike'"), R.id.image_dislike, "field 'imageDislike'");
        // The id card_player fills playerCard, so the id and field names differ here. The holder
        // reads playerCard and textLoanBadge in its constructor right after ButterKnife.bind.
        target.playerCard = finder.castView(finder.findRequiredView(source, R.id.card_player, "field 'playerCard'"), R.id.card_player, "field 'playerCard'");
        target.textLoanBadge = finder.castView(finder.findRequiredView(source, R.id.text_loan_badge, "field 'textLoanBadge'"), R.id.text_loan_badge, "field 'textLoanBadge'");
        target.imageLeft = finder.castView(finder.findRequiredView(source, R.id.image_left, "field 'imageLeft'"), R.id.image_left, "field 'imageLeft'");
        target.imageRight = finder.castView(finder.findRequiredView(source, R.id.image_right, "field 'imageRight'"), R.id.image_right, "field 'imageRight'");
        target.textRewards1 = finder.castView(finder.findRequiredView(source, R.id.text_reward_1, "field 'textRewards1'"), R.id.text_reward_1, "field 'textRewards1'");
        target.textRewards2 = finder.castView(finder.findRequiredView(source, R.id.text_reward_2, "field 'textRewards2'"), R.id.text_reward_2, "field 'textRewards2'");
        target.textExpires = finder.castView(finder.findRequiredView(source, R.id.text_expires, "field 'textExpires'"), R.id.text_expires, "field 'textExpires'");
        target.textTasks = finder.castView(finder.findRequiredView(source, R.id.text_tasks, "field 'textTasks'"), R.id.text_tasks, "field 'textTasks'");
        target.textSubtitle = finder.castView(finder.findRequiredView(source, R.id.text_subtitle, "field 'textSubtitle'"), R.id.text_subtitle, "field 'textSubtitle'");
    }

    /**
     * Nulling each field drops the holder's references to its views. After this call every bound
     * field is null, so holder code that touches them must not run until the views are bound
     * again.
     */
    @Override
    public void unbind(T target) {
        target.layoutMain = null;
        target.imageBg = null;
        target.textName = null;
        target.textDate = null;
        target.imageCategory = null;
        target.textCategory = null;
        target.imageComments = null;
        target.imageLike = null;
        target.imageDislike = null;
        target.playerCard = null;
        target.textLoanBadge = null;
        target.imageLeft = null;
        target.imageRight = null;
        target.textRewards1 = null;
        target.textRewards2 = null;
        target.textExpires = null;
        target.textTasks = null;
        target.textSubtitle = null;
    }
}
