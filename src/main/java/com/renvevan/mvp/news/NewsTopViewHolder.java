/*
 * Shows one news item as the large top card of a news list. The holder's views are bound once in
 * the constructor. Each bind then fills the image, title and description from the item's NewsItem,
 * hides the update row and the badge strip, wires the click listener and finally recolours the
 * card for the current theme. Because holders are recycled, the update row and badge strip are
 * reset on every bind.
 */
package com.renvevan.mvp.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.GenericListItemNewsTop;
import app.core.ItemClickListener;
import app.core.NewsItem;
import app.core.PreferencesManager;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class NewsTopViewHolder extends BaseViewHolder<GenericListItemNewsTop> {

    @Bind(R.id.image_news)
    ImageView imageNews;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_description)
    TextView textDescription;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_bottom)
    ViewGroup layoutBottom;
    @Bind(R.id.text_updated)
    TextView textUpdated;
    @Bind(R.id.layout_badges)
    LinearLayout layoutBadges;
    @Bind(R.id.card)
    CardView card;
    @Bind(R.id.layout_update)
    ViewGroup layoutUpdate;
    @Bind(R.id.scroll_badges)
    HorizontalScrollView scrollBadges;

    public NewsTopViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void applyThemeColors() {
        ThemeUtils2.applyCardBackground(layoutMain, R.id.card, R.color.bg_card_light_new, R.color.bg_card_dark_new);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_title, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_description, R.color.text_secondary_light_new, R.color.text_secondary_dark_new);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_updated, R.color.text_secondary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.applyImageTint(layoutMain, R.id.image_clock, R.color.text_secondary_light_new, R.color.text_primary_dark_new);
    }

    /**
     * Builds the full-size image address from the media base URL: an image name of a1 gives the
     * media URL followed by /design/img/news/a1.png.
     */
    private String buildImageUrl(String imageName) {
        return PreferencesManager.getMediaUrl() + "/design/img/news/" + imageName + ".png";
    }

    @Override
    public void bind(GenericListItemNewsTop item, int pos, ItemClickListener itemClickListener) {
        NewsItem newsItem = item.getNewsItem();

        // set image
        ViewUtils3.loadImage(buildImageUrl(newsItem.getMainImage()), imageNews);

        textTitle.setText(newsItem.getTitle());

        textDescription.setText(newsItem.getDescription());

        // The top card never shows the update row, so it is hidden on every bind whatever the
        // layout's default is.
        layoutUpdate.setVisibility(View.GONE);

        // set on click listener
        if (itemClickListener != null) {
            layoutMain.setOnClickListener(v -> itemClickListener.onItemClick(item));
        }
        clearBadges();
        // Theme colours are applied last, by looking views up by id under layoutMain, so they take
        // effect for this bind whatever the layout defines.
        applyThemeColors();
    }

    /**
     * Removes any badge views from the strip and hides its scroll container, which leaves an
     * empty, hidden strip.
     */
    private void clearBadges() {
        layoutBadges.removeAllViews();
        scrollBadges.setVisibility(View.GONE);
    }
}
