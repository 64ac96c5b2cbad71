/*
 * Shows one image from a URL passed in the launch intent and lets the user step left or right
 * through an optional list of URLs. onCreate binds views, applies theme colors and reads both
 * extras, finishing early when the current URL is absent; loadCurrentImage then loads it and
 * recomputes which arrows show. No index is stored: each arrow click finds currentUrl in imageUrls
 * again, moves one slot and reloads.
 */
package com.renvevan.common.image_view_activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;

import app.core.DialogContext;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class ImageViewActivity extends DialogContext {
    @Bind(R.id.image_view)
    ImageView imageView;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.image_left)
    ImageView imageLeft;
    @Bind(R.id.image_right)
    ImageView imageRight;

    /**
     * The only navigation state; the position in imageUrls is always derived from this value.
     */
    private String currentUrl;

    private String[] imageUrls;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        ButterKnife.bind(this);
        // Runs after binding because it reads layoutMain, which is null until ButterKnife.bind
        // fills it.
        applyThemeColors();
        Bundle b = getIntent().getExtras();
        if (b == null) {
            finish();
            return;
        }
        // Without a current URL there is nothing to show, so the activity closes; the list extra
        // may be missing.
        currentUrl = b.getString("ImageViewActivity.KEY.URL");
        if (currentUrl == null) {
            finish();
            return;
        }
        imageUrls = b.getStringArray("ImageViewActivity.KEY.URL.LIST");
        loadCurrentImage();
    }

    /**
     * Returns the first position whose entry equals currentUrl, or -1 when either is null or the
     * URL is not listed; with duplicates, [a, b, a] and current a gives 0.
     */
    private int findCurrentIndex() {
        if (currentUrl == null || imageUrls == null) {
            return -1;
        }
        for (int i = 0; i < imageUrls.length; i++) {
            if (currentUrl.equals(imageUrls[i])) {
                return i;
            }
        }
        return -1;
    }

    private void updateArrowVisibility() {
        // Both arrows are hidden first, so every early return below leaves them hidden, e.g. for
        // no list or a one-item list.
        imageLeft.setVisibility(View.GONE);
        imageRight.setVisibility(View.GONE);
        if (currentUrl == null || imageUrls == null || imageUrls.length <= 1) {
            return;
        }
        int index = findCurrentIndex();
        // For three URLs, index 0 shows only the right arrow, index 1 shows both, index 2 shows
        // only the left.
        if (index != -1) {
            if (index > 0) {
                imageLeft.setVisibility(View.VISIBLE);
            }
            if (index < imageUrls.length - 1) {
                imageRight.setVisibility(View.VISIBLE);
            }
        }
    }

    private void applyThemeColors() {
        ThemeUtils2.applyBackgroundColor(layoutMain, R.color.bg_main_light, R.color.bg_main_dark);
        ThemeUtils2.applyChildTint(layoutMain, R.id.image_left, R.color.text_primary_dark, R.color.text_primary_dark);
        ThemeUtils2.applyChildTint(layoutMain, R.id.image_right, R.color.text_primary_dark, R.color.text_primary_dark);
    }

    private void loadCurrentImage() {
        ViewUtils3.loadImage(currentUrl, imageView);
        updateArrowVisibility();
    }

    @OnClick(R.id.image_left)
    public void onImageLeft() {
        int index = findCurrentIndex();
        // A -1 index, from no list or an unlisted URL, makes the click do nothing.
        if (index != -1) {
            if (index > 0) {
                // The index > 0 check keeps the pre-decrement inside the array before currentUrl
                // moves back one entry.
                currentUrl = imageUrls[--index];
                loadCurrentImage();
            }
        }
    }

    @OnClick(R.id.image_right)
    public void onImageRight() {
        int index = findCurrentIndex();
        if (index != -1) {
            // index < length - 1 keeps the pre-increment inside the array; e.g. with 3 URLs, index
            // 2 stops here.
            if (index < imageUrls.length - 1) {
                currentUrl = imageUrls[++index];
                loadCurrentImage();
            }
        }
    }
}
