/*
 * Shows one news item as a single image in a list row: the holder binds its views when created
 * and, on each bind, loads the article image from the media server and routes clicks on the row to
 * the list's listener.
 */
package com.renvevan.mvp.home.tabs.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.HomeRowNewsTopItem;
import app.core.ItemClickListener;
import app.core.PreferencesManager;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class HomeRowItemNewsTopViewHolder extends BaseViewHolder<HomeRowNewsTopItem> {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.image)
    ImageView image;

    public HomeRowItemNewsTopViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(HomeRowNewsTopItem item, int position, ItemClickListener itemClickListener) {
        // Without news or an image id the image and click listener are cleared and nothing else is
        // bound, not even the shadow style.
        if (item.getNews() == null || item.getNews().getImageId() == null) {
            image.setImageDrawable(null);
            layoutMain.setOnClickListener(null);
            return;
        }
        // Example: image id "42" builds "<media url>/design/img/news/250/42.png".
        ViewUtils3.loadImage(buildImageUrl(item.getNews().getImageId()), image);
        if (itemClickListener != null) {
            // The click passes the bound item itself to the listener.
            layoutMain.setOnClickListener(v -> itemClickListener.onItemClick(item));
        }
        // The shadow drawable is chosen on each successful bind from the light and dark variants
        // for the current theme.
        applyShadowStyle();
    }

    private String buildImageUrl(String id) {
        return PreferencesManager.getMediaUrl() + "/design/img/news/250/" + id + ".png";
    }

    private void applyShadowStyle() {
        ThemeUtils2.applyThemeDrawables(layoutMain, R.id.shadow, R.drawable.news_shadow_light,
                R.drawable.news_shadow_dark);
    }
}
