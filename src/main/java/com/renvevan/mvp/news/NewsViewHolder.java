/*
 * Shows one news item as a list row with a thumbnail, title, description, optional timestamp and
 * an optional ad slot. bind stores the item, sets the ad state through updateAds, fills the
 * content, then clears the badges and applies theme colours. Because the item is stored, updateAds
 * can be called again later without a full rebind. Ad containers may be absent from the layout, so
 * every ad step checks them for null.
 */
package com.renvevan.mvp.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.gms.ads.AdView;

import app.core.BaseViewHolder;
import app.core.GenericListItemNews;
import app.core.ItemClickListener;
import app.core.NewsItem;
import app.core.PreferencesManager;
import app.core.PremiumUtils;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class NewsViewHolder extends BaseViewHolder<GenericListItemNews> {

    @Bind(R.id.image_news)
    ImageView imageNews;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_description)
    TextView textDescription;
    @Bind(R.id.text_updated)
    TextView textUpdate;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_item)
    ViewGroup layoutItem;
    @Bind(R.id.image_clock)
    ImageView imageClock;
    @Bind(R.id.layout_badges)
    LinearLayout layoutBadges;
    @Bind(R.id.scroll_badges)
    HorizontalScrollView scrollBadges;
    @Nullable
    @Bind(R.id.layout_ads)
    ViewGroup layoutAds;
    @Nullable
    @Bind(R.id.layout_list_ad)
    ViewGroup layoutListAdAddaptr;
    @Nullable
    @Bind(R.id.layout_middle_ad_admob)
    AdView layoutListAdAdmob;
    /**
     * The last item bound; it is null until the first bind, which makes updateAds do nothing
     * before then.
     */
    private GenericListItemNews item;

    public NewsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void applyThemeColors() {
        ThemeUtils2.applyCardBackground(layoutMain, R.id.card, R.color.bg_card_light_new, R.color.bg_card_dark_new);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_title, R.color.text_primary_light_new, R.color.text_primary_dark_new);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_description, R.color.text_secondary_light_new, R.color.text_secondary_dark_new);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_date, R.color.text_secondary_light_new, R.color.text_secondary_dark_new);
        ThemeUtils2.applyTextColor(layoutMain, R.id.text_updated, R.color.text_secondary_light_new, R.color.text_secondary_dark_new);
        ThemeUtils2.applyImageTint(layoutMain, R.id.image_clock, R.color.text_secondary_light_new, R.color.text_secondary_dark_new);
    }

    /**
     * Builds the thumbnail address under the 250 subfolder, unlike the top card's full-size path:
     * an image name of a1 gives the media URL followed by /design/img/news/250/a1.png.
     */
    private String buildImageUrl(String imageName) {
        return PreferencesManager.getMediaUrl() + "/design/img/news/250/" + imageName + ".png";
    }

    /**
     * Ads show only when the item asks for one and the user is not premium; any other combination,
     * including a premium user on an ad item, hides every ad container.
     */
    public void updateAds() {
        if (item == null) {
            return;
        }
        if (item.isShowAd() && !PremiumUtils.isPremium()) {
            showAds();
        } else {
            hideAds();
        }
    }

    private void hideAds() {
        if (layoutAds != null) {
            layoutAds.setVisibility(View.GONE);
        }
        if (layoutListAdAddaptr != null) {
            layoutListAdAddaptr.setVisibility(View.GONE);
        }
        if (layoutListAdAdmob != null) {
            layoutListAdAdmob.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(GenericListItemNews item, int pos, ItemClickListener itemClickListener) {
        // The item must be stored before updateAds runs, because updateAds reads this field rather
        // than the parameter.
        this.item = item;
        updateAds();
        NewsItem newsItem = item.getNewsItem();

        // set image
        ViewUtils3.loadImage(buildImageUrl(newsItem.getMainImage()), imageNews);

        textTitle.setText(newsItem.getTitle());

        textDescription.setText(newsItem.getDescription());

        // The stored date is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown as dd-MMM-yy
        // HH:mm. Without a date, both the clock icon and the text are hidden so that a recycled
        // row shows no stale time.
        if (newsItem.getInsertedDate() != null) {
            imageClock.setVisibility(View.VISIBLE);
            textUpdate.setVisibility(View.VISIBLE);
            textUpdate.setText(ViewUtils3.formatDate("dd-MMM-yy HH:mm", ViewUtils3.parseDate("yyyy-MM-dd HH:mm:ss", newsItem.getInsertedDate())));
        } else {
            imageClock.setVisibility(View.GONE);
            textUpdate.setVisibility(View.GONE);
        }

        // set on click listener
        if (itemClickListener != null) {
            layoutItem.setOnClickListener(v -> itemClickListener.onItemClick(item));
        }
        clearBadges();
        applyThemeColors();
    }

    /**
     * Shows the outer ad container and the layout_list_ad slot while keeping the AdView slot
     * hidden, then asks the global activity, if one exists, to refresh the cards in that slot.
     */
    private void showAds() {
        if (layoutAds != null) {
            layoutAds.setVisibility(View.VISIBLE);
        }
        if (layoutListAdAdmob != null) {
            layoutListAdAdmob.setVisibility(View.GONE);
        }
        if (layoutListAdAddaptr != null) {
            layoutListAdAddaptr.setVisibility(View.VISIBLE);
        }

        if (GlobalActivity.getInstance() != null && layoutListAdAddaptr != null) {
            GlobalActivity.getInstance().refreshCardsForGroup(layoutListAdAddaptr);
        }
    }

    private void clearBadges() {
        layoutBadges.removeAllViews();
        scrollBadges.setVisibility(View.GONE);
    }
}
