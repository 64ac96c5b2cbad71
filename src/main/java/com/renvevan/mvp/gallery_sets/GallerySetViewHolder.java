/*
 * Shows one gallery set in a list row: its name, player and collect counts, a crest image, and two
 * click targets. The constructor binds the row's views once, and bind then runs for each item the
 * row displays. loadCrest is static and takes the image view and crest source as arguments. It
 * clears the view before choosing between loading an image URL and setting a placeholder icon.
 */
package com.renvevan.mvp.gallery_sets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.squareup.picasso.Picasso;

import app.core.BaseViewHolder;
import app.core.CrestSource;
import app.core.GallerySet;
import app.core.GallerySetItem;
import app.core.ImageSource;
import app.core.ItemClickListener;
import app.core.PriceFormatter;
import core.ViewUtils;

public class GallerySetViewHolder extends BaseViewHolder<GallerySetItem> {
    @Bind(R.id.view_margin_top)
    View viewMarginTop;
    @Bind(R.id.layout_clickable)
    View layoutClickable;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.image_crest)
    ImageView imageCrest;
    @Bind(R.id.text_players)
    TextView textPlayers;
    @Bind(R.id.text_collect)
    TextView textCollect;
    @Bind(R.id.text_rewards)
    TextView textRewards;

    public GallerySetViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(GallerySetItem data, int position, ItemClickListener l) {
        // Null data or a null set returns early and leaves the row's views as they already are.
        if (data == null || data.getGallerySet() == null) {
            return;
        }
        GallerySet gallerySet = data.getGallerySet();
        // Only the first row hides its top margin view.
        viewMarginTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        textName.setText(gallerySet.getName());
        textPlayers.setText(PriceFormatter.format(gallerySet.getPlayerCount()));
        textCollect.setText(PriceFormatter.format(gallerySet.getCollectCount()));
        // 80 is the crest size in dp; loadCrest converts it to pixels before building the image
        // URL.
        loadCrest(imageCrest, gallerySet.getCrest(), 80);

        // The listeners are reassigned on every bind, so each click reports the set this row
        // currently shows. Both callbacks come from the item itself, not from the
        // ItemClickListener argument.
        layoutClickable.setOnClickListener(v -> data.getClickListener().accept(gallerySet));
        textRewards.setOnClickListener(v -> data.getRewardsListener().accept(gallerySet));
    }

    // Loads the crest image if the source has one, otherwise shows a type-specific placeholder icon.
    static void loadCrest(ImageView imageView, CrestSource source, float sizeDp) {
        // Any pending load into this view is cancelled and its drawable cleared first, so a
        // request made for an earlier item does not land here later.
        Picasso.get().cancelRequest(imageView);
        imageView.setImageDrawable(null);
        ImageSource imageSource = null;
        // Primary, Secondary and Fallback are checked in turn, and each is unwrapped the same way
        // to an image source.
        if (source instanceof CrestSource.Primary) {
            imageSource = ((CrestSource.Primary) source).getSource().getImageSource();
        } else if (source instanceof CrestSource.Secondary) {
            imageSource = ((CrestSource.Secondary) source).getSource().getImageSource();
        } else if (source instanceof CrestSource.Fallback) {
            imageSource = ((CrestSource.Fallback) source).getSource().getImageSource();
        }
        if (imageSource != null) {
            // The method returns once the URL load starts, so no placeholder icon is set over it.
            ViewUtils.loadInto(imageSource.urlFor(ViewUtils.dpToPx(sizeDp)), imageView);
            return;
        }
        // Reaching this cast requires source to be a Placeholder.
        CrestSource.Placeholder placeholder = (CrestSource.Placeholder) source;
        switch (placeholder.getKind()) {
            case CLUB:
                imageView.setImageResource(R.drawable.ic_filter_club_24);
                break;
            case NATION:
                imageView.setImageResource(R.drawable.ic_filter_nation_24);
                break;
            // Any kind other than CLUB and NATION shows the league icon.
            default:
                imageView.setImageResource(R.drawable.ic_filter_league_24);
                break;
        }
    }
}
