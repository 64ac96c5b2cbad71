/*
 * Connects each view field of a SbcFeedViewHolder to the view that has the matching resource id in
 * source, and disconnects them again. bind handles the fields one at a time: findRequiredView
 * locates the view by id, then castView converts it to the field's declared type before it is
 * assigned. unbind nulls the same twenty-two fields. Both methods must stay in step with the
 * holder's @Bind fields and with the layout ids.
 */
package com.renvevan.mvp.feed.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * T is bounded by the holder class, so the binder also accepts any subclass of it and writes the
 * package-visible fields directly.
 */
public class SbcFeedViewHolder$$ViewBinder<T extends com.renvevan.mvp.feed.viewholders.SbcFeedViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it holds the raw view only until castView has
        // typed it.
        View view;
        // findRequiredView fails with an exception if source has no view with this id. The "field
        // '…'" text names the field in that error message.
        view = (View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
        // castView checks the view against the field type and reports a mismatch using the same
        // description. A layout that swaps a view class for another under this id therefore fails
        // here, at bind time.
        target.layoutMain = (android.view.ViewGroup) finder.castView(view, R.id.layout_main, "field 'layoutMain'");
        view = (View) finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
        target.imageBg = (androidx.appcompat.widget.AppCompatImageView) finder.castView(view, R.id.image_bg, "field 'imageBg'");
        view = (View) finder.findRequiredView(source, R.id.text_name, "field 'textName'");
        target.textName = (android.widget.TextView) finder.castView(view, R.id.text_name, "field 'textName'");
        view = (View) finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
        target.textDate = (android.widget.TextView) finder.castView(view, R.id.text_date, "field 'textDate'");
        view = (View) finder.findRequiredView(source, R.id.image_category, "field 'imageCategory'");
        target.imageCategory = (android.widget.ImageView) finder.castView(view, R.id.image_category, "field 'imageCategory'");
        view = (View) finder.findRequiredView(source, R.id.text_category, "field 'textCategory'");
        target.textCategory = (android.widget.TextView) finder.castView(view, R.id.text_category, "field 'textCategory'");
        view = (View) finder.findRequiredView(source, R.id.image_comments, "field 'imageComments'");
        target.imageComments = (android.widget.ImageView) finder.castView(view, R.id.image_comments, "field 'imageComments'");
        view = (View) finder.findRequiredView(source, R.id.image_like, "field 'imageLike'");
        target.imageLike = (android.widget.ImageView) finder.castView(view, R.id.image_like, "field 'imageLike'");
        view = (View) finder.findRequiredView(source, R.id.image_dislike, "field 'imageDislike'");
        target.imageDislike = (android.widget.ImageView) finder.castView(view, R.id.image_dislike, "field 'imageDislike'");
        view = (View) finder.findRequiredView(source, R.id.image_favorite, "field 'imageFavorite'");
        target.imageFavorite = (android.widget.ImageView) finder.castView(view, R.id.image_favorite, "field 'imageFavorite'");
        view = (View) finder.findRequiredView(source, R.id.image_notification, "field 'imageNotification'");
        target.imageNotification = (android.widget.ImageView) finder.castView(view, R.id.image_notification, "field 'imageNotification'");
        // card_player must be a GenerationsPitchCardView or a subclass of it in the layout, or the
        // castView below fails.
        view = (View) finder.findRequiredView(source, R.id.card_player, "field 'playerCard'");
        target.playerCard = (com.renvevan.mvp.generations_builder.GenerationsPitchCardView) finder.castView(view, R.id.card_player, "field 'playerCard'");
        // The loan badge is bound along with the card. The holder's constructor pairs the two
        // right after this bind runs.
        view = (View) finder.findRequiredView(source, R.id.text_loan_badge, "field 'textLoanBadge'");
        target.textLoanBadge = (android.widget.TextView) finder.castView(view, R.id.text_loan_badge, "field 'textLoanBadge'");
        view = (View) finder.findRequiredView(source, R.id.image_main, "field 'imageMain'");
        target.imageMain = (android.widget.ImageView) finder.castView(view, R.id.image_main, "field 'imageMain'");
        view = (View) finder.findRequiredView(source, R.id.text_price_title, "field 'textPriceTitle'");
        target.textPriceTitle = (android.widget.TextView) finder.castView(view, R.id.text_price_title, "field 'textPriceTitle'");
        view = (View) finder.findRequiredView(source, R.id.text_coins, "field 'textCoins'");
        target.textCoins = (android.widget.TextView) finder.castView(view, R.id.text_coins, "field 'textCoins'");
        view = (View) finder.findRequiredView(source, R.id.text_repeatable, "field 'textRepeatable'");
        target.textRepeatable = (android.widget.TextView) finder.castView(view, R.id.text_repeatable, "field 'textRepeatable'");
        view = (View) finder.findRequiredView(source, R.id.text_expires, "field 'textExpires'");
        target.textExpires = (android.widget.TextView) finder.castView(view, R.id.text_expires, "field 'textExpires'");
        // The two reward slots are bound as image/text pairs, and bindRewards in the holder fills
        // them in the same order.
        view = (View) finder.findRequiredView(source, R.id.image_reward_1, "field 'imageReward1'");
        target.imageReward1 = (android.widget.ImageView) finder.castView(view, R.id.image_reward_1, "field 'imageReward1'");
        view = (View) finder.findRequiredView(source, R.id.text_reward_1, "field 'textReward1'");
        target.textReward1 = (android.widget.TextView) finder.castView(view, R.id.text_reward_1, "field 'textReward1'");
        view = (View) finder.findRequiredView(source, R.id.image_reward_2, "field 'imageReward2'");
        target.imageReward2 = (android.widget.ImageView) finder.castView(view, R.id.image_reward_2, "field 'imageReward2'");
        view = (View) finder.findRequiredView(source, R.id.text_reward_2, "field 'textReward2'");
        target.textReward2 = (android.widget.TextView) finder.castView(view, R.id.text_reward_2, "field 'textReward2'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the holder's references to the row's views. Any field read
        // after unbind is null.
        target.layoutMain = null;
        target.imageBg = null;
        target.textName = null;
        target.textDate = null;
        target.imageCategory = null;
        target.textCategory = null;
        target.imageComments = null;
        target.imageLike = null;
        target.imageDislike = null;
        target.imageFavorite = null;
        target.imageNotification = null;
        // playerCard is cleared like the plain widgets. Code that reaches it after unbind must
        // cope with null.
        target.playerCard = null;
        target.textLoanBadge = null;
        target.imageMain = null;
        target.textPriceTitle = null;
        target.textCoins = null;
        target.textRepeatable = null;
        target.textExpires = null;
        target.imageReward1 = null;
        target.textReward1 = null;
        target.imageReward2 = null;
        target.textReward2 = null;
    }
}
