/*
 * Shows a main image and a set of up to nine small icons that count blue and yellow values taken
 * from a ColorCounts. setChemistryCln uses the ColorCounts id to choose the loader that fills the
 * main image and which of image_3 and image_6 are hidden. updateIcons then walks the nine icons in
 * order and gives each one still visible the active, off-position or inactive drawable. The order
 * matters: hidden icons are skipped in the count, so hiding them shifts which icons receive each
 * drawable.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.RenvevanUrls;
import app.core.ColorCounts;

public class CLNChemistryView extends RelativeLayout {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.image_cln)
    ImageView imageCln;
    @Bind(R.id.image_3)
    ImageView image3;
    @Bind(R.id.image_6)
    ImageView image6;

    /**
     * Drawable ids for the three icon states; the data controller resolves one each time an icon
     * is set.
     */
    private int activeIcon = R.drawable.ic_chem_active;
    private int inactiveIcon = R.drawable.ic_chem_not_active;
    private int offPositionIcon = R.drawable.ic_chem_off_position;

    public CLNChemistryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttrs(context, attrs);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_cln_chemistry, this, true);
        ButterKnife.bind(this, this);
    }

    private void initAttrs(Context context, AttributeSet attrs) {

    }

    // Counts only visible icons: first the active ones, then the off-position ones, the rest inactive
    private void updateIcons(int type, int countBlue, int countYellow) {
        // The nine icon ids are looked up under layoutMain on every call. Each one must exist and
        // be an AppCompatImageView, or the cast fails.
        int[] images = new int[]{R.id.image_1, R.id.image_2, R.id.image_3, R.id.image_4, R.id.image_5, R.id.image_6, R.id.image_7, R.id.image_8, R.id.image_9};
        int index = 0;
        for (int resId : images) {
            AppCompatImageView image = (AppCompatImageView) layoutMain.findViewById(resId);
            // Only INVISIBLE icons are skipped; an icon set to GONE still takes a count here.
            if (image.getVisibility() != View.INVISIBLE) {
                index++;
                // Example with image_3 hidden, countBlue 2 and countYellow 3: icons 1 and 2 are
                // active, icons 4, 5 and 6 are off-position, and icons 7 to 9 are inactive. Counts
                // of zero or less make every icon inactive.
                if (index <= countBlue) {
                    Drawable drawable = FbApplication.getDataController().getDrawableById(activeIcon);
                    image.setImageDrawable(drawable);
                } else if (index <= (countBlue + countYellow)) {
                    Drawable drawable = FbApplication.getDataController().getDrawableById(offPositionIcon);
                    image.setImageDrawable(drawable);
                } else {
                    Drawable drawable = FbApplication.getDataController().getDrawableById(inactiveIcon);
                    image.setImageDrawable(drawable);
                }
            }
        }
    }

    public void setChemistryCln(ColorCounts colorCounts) {
        int id = colorCounts.getId();
        // An id that matches no case loads no image and keeps the earlier visibility of image_3
        // and image_6, but the icons are still recolored.
        switch (id) {
            case 127:
                FbApplication.getDataController().loadClubImage(imageCln, colorCounts.getName(), RenvevanUrls.getVersion());
                // INVISIBLE rather than GONE, so the icon keeps its space and updateIcons leaves
                // its drawable unchanged.
                image3.setVisibility(INVISIBLE);
                image6.setVisibility(VISIBLE);
                break;
            case 376:
                FbApplication.getDataController().loadNationImage(imageCln, colorCounts.getName(), null, RenvevanUrls.getVersion());
                image3.setVisibility(INVISIBLE);
                image6.setVisibility(INVISIBLE);
                break;
            case 253:
                FbApplication.getDataController().loadLeagueImage(imageCln, colorCounts.getName(), RenvevanUrls.getVersion());
                image3.setVisibility(VISIBLE);
                image6.setVisibility(INVISIBLE);
                break;
        }
        // Runs after the visibility changes above, so the counts fall on the icons that are now
        // visible.
        updateIcons(colorCounts.getId(), colorCounts.getBlue(), colorCounts.getYellow());
    }
}
