/*
 * Shows a row of two news articles, top and bottom, each as an image loaded from the media server
 * at a larger size than the single-image row. Clicks on either image reach the listener wrapped in
 * HomeRowNewsTopItem, so the listener receives the same item type as from
 * HomeRowItemNewsTopViewHolder.
 */
package com.renvevan.mvp.home.tabs.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.HomeRowNewsItem;
import app.core.HomeRowNewsTopItem;
import app.core.ItemClickListener;
import app.core.PreferencesManager;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class HomeRowItemNewsViewHolder extends BaseViewHolder<HomeRowNewsItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.image_top)
    ImageView imageTop;
    @Bind(R.id.image_bottom)
    ImageView imageBottom;

    public HomeRowItemNewsViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * The two halves are independent: a row with only a bottom article shows an empty top image
     * and a loaded bottom one.
     */
    @Override
    public void bind(HomeRowNewsItem item, int position, ItemClickListener itemClickListener) {
        // Each half is bound only when its article is present. A missing article clears that image
        // and its click listener.
        if(item.getTopArticle() != null) {
            ViewUtils3.loadImage(buildImageUrl(item.getTopArticle().getImageId()), imageTop);
            if (itemClickListener != null) {
                // The article is read from item when the image is clicked and wrapped in a new
                // HomeRowNewsTopItem each time.
                imageTop.setOnClickListener(v -> itemClickListener.onItemClick(new HomeRowNewsTopItem(item.getTopArticle())));
            }
        } else {
            imageTop.setImageDrawable(null);
            imageTop.setOnClickListener(null);
        }
        if(item.getBottomArticle() != null) {
            ViewUtils3.loadImage(buildImageUrl(item.getBottomArticle().getImageId()), imageBottom);
            if (itemClickListener != null) {
                imageBottom.setOnClickListener(v -> itemClickListener.onItemClick(new HomeRowNewsTopItem(item.getBottomArticle())));
            }
        } else {
            imageBottom.setImageDrawable(null);
            imageBottom.setOnClickListener(null);
        }
        // Card colors for both halves are applied on every bind, even when an article is missing.
        applyCardColors();
    }

    private String buildImageUrl(String id) {
        // Example: image id "42" gives "<media url>/design/img/news/480/42.png".
        return PreferencesManager.getMediaUrl() + "/design/img/news/480/" + id + ".png";
    }

    private void applyCardColors() {
        ThemeUtils2.applyThemeCardColors(
                layoutMain, R.id.card_top,
                R.color.bg_card_light_new, R.color.bg_card_dark_new);
        ThemeUtils2.applyThemeCardColors(
                layoutMain, R.id.card_bottom,
                R.color.bg_card_light_new, R.color.bg_card_dark_new);
    }
}
