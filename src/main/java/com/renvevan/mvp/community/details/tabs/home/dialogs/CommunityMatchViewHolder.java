/*
 * Fills one match row with a background strip, the club names and logos, a shortened date and the
 * competition name. The background is looked up in a shared bitmap cache under a key built from
 * its URL. On a miss the full image is loaded asynchronously, and a central strip is cropped and
 * shown, then cached. The background view's tag holds the URL most recently requested for the row.
 * A load that finishes after the row was rebound to another match is therefore not drawn.
 */
package com.renvevan.mvp.community.details.tabs.home.dialogs;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import java.util.Date;
import java.util.Objects;

import app.core.BaseViewHolder;
import app.core.BitmapCache;
import app.core.CommunityMatch;
import app.core.CommunityMatchItem;
import app.core.ItemClickListener;
import app.core.ViewUtils3;

public class CommunityMatchViewHolder extends BaseViewHolder<CommunityMatchItem> {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.image_match_bg)
    ImageView imageMatchBg;
    @Bind(R.id.text_match_date_time)
    TextView textMatchDateTime;
    @Bind(R.id.text_match_home_club)
    TextView textMatchHomeClub;
    @Bind(R.id.image_match_home_club)
    ImageView imageMatchHomeClub;
    @Bind(R.id.text_match_away_club)
    TextView textMatchAwayClub;
    @Bind(R.id.image_match_away_club)
    ImageView imageMatchAwayClub;
    @Bind(R.id.text_match_competition)
    TextView textMatchCompetition;

    /**
     * Binding in the constructor makes the fields ready before any bind call.
     */
    public CommunityMatchViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    private void bindMatch(CommunityMatch match) {
        // Without a background the tag is cleared, so a pending load for an earlier URL no longer
        // matches and will not draw.
        if (match.getBackground() != null) {
            loadBackground(match.getBackground().getImageUrl());
        } else {
            imageMatchBg.setTag(null);
            imageMatchBg.setImageDrawable(null);
        }
        // When a club is null its name and image views are left untouched.
        if (match.getHomeClub() != null) {
            textMatchHomeClub.setText(match.getHomeClub().getName());
            ViewUtils3.loadImage(match.getHomeClub().getImageUrl(), imageMatchHomeClub);
        }
        if (match.getAwayClub() != null) {
            textMatchAwayClub.setText(match.getAwayClub().getName());
            ViewUtils3.loadImage(match.getAwayClub().getImageUrl(), imageMatchAwayClub);
        }

        // Input like "yyyy-MM-dd HH:mm:ss" is reshown as "MM-dd HH:mm", dropping the year and the
        // seconds.
        Date date = ViewUtils3.parseDate("yyyy-MM-dd HH:mm:ss", match.getDate());
        String formattedDate = ViewUtils3.formatDate("MM-dd HH:mm", date);

        textMatchDateTime.setText(formattedDate);
        textMatchCompetition.setText(match.getCompetition());
    }

    private void loadBackground(String imageUrl) {
        // The key depends only on the URL, so every row with the same background shares one cached
        // strip.
        String cacheName = "community_match_bg_" + imageUrl;
        // The tag is set before the cache lookup so the callback can later check it.
        imageMatchBg.setTag(imageUrl);
        Bitmap bitmap = BitmapCache.getInstance().getBitmap(cacheName);
        if (bitmap != null) {
            imageMatchBg.setImageBitmap(bitmap);
            return;
        }
        // The old image is cleared while loading so a reused row does not show the previous
        // match's background.
        imageMatchBg.setImageDrawable(null);
        ViewUtils3.loadBitmap(imageUrl, new ViewUtils3.BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                // Null or zero-height results are skipped and not cached, so the next bind tries
                // again. The crop takes x = 15% and width = 70% of the width, and y = 45% and
                // height = 10% of the height, with the height at least 1. For a 1000x400 image
                // that is x 150, y 180, 700x40. For a 4-pixel-tall image, round(0.4) = 0 is raised
                // to 1.
                if (bitmap == null || bitmap.getHeight() == 0) {
                    return;
                }
                // crop a thin horizontal strip from the middle of the image
                Bitmap result = Bitmap.createBitmap(bitmap,
                        Math.round(bitmap.getWidth() * 0.15f),
                        Math.round(bitmap.getHeight() * 0.45f),
                        Math.round(bitmap.getWidth() * 0.70f),
                        Math.max(1, Math.round(bitmap.getHeight() * 0.10f))
                );
                // The strip is drawn only if the row still wants this URL.
                if (Objects.equals(imageUrl, imageMatchBg.getTag())) {
                    imageMatchBg.setImageBitmap(result);
                }
                // The strip is cached even when not drawn, so a later bind for this URL hits the
                // cache.
                BitmapCache.getInstance().cacheNonRemote(cacheName, result);
            }
        });
    }

    @Override
    public void bind(CommunityMatchItem listItem, int position, ItemClickListener itemClickListener) {
        CommunityMatch match = listItem.getMatch();
        if (match == null) return;
        bindMatch(match);
    }
}
