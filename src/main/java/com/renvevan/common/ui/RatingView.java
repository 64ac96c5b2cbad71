/*
 * Shows a score as a row of five star images, each either yellow or grey. The constructor inflates
 * the star layout into this LinearLayout and binds the five image fields, so setRating works only
 * once construction has finished. setRating turns an integer score into a count of yellow stars
 * using thresholds at 10, 30, 50, 70 and 90, filling from the first star. The drawables come from
 * the application's data controller.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

public class RatingView extends LinearLayout {
    /**
     * These fields are filled by ButterKnife.bind in initView and are null before that.
     */
    @Bind(R.id.image_rating_1)
    AppCompatImageView imageRating1;
    @Bind(R.id.image_rating_2)
    AppCompatImageView imageRating2;
    @Bind(R.id.image_rating_3)
    AppCompatImageView imageRating3;
    @Bind(R.id.image_rating_4)
    AppCompatImageView imageRating4;
    @Bind(R.id.image_rating_5)
    AppCompatImageView imageRating5;

    /**
     * This sole constructor takes an AttributeSet, which is the form layout inflation from XML
     * calls.
     */
    public RatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Passing attachToRoot as true puts the star views directly under this view, which is also
        // the root that bind searches for the ids.
        LayoutInflater.from(context).inflate(R.layout.common_rating_view, this, true);
        // Binding must come after the inflate, or the star ids would not be found in this view.
        ButterKnife.bind(this, this);
    }

    /**
     * Each threshold excludes its upper bound. Below 10 gives no yellow stars, 10 to 29 gives one,
     * 30 to 49 two, 50 to 69 three, 70 to 89 four, and 90 or more five. For example, 45 fails the
     * <10 and <30 tests but passes <50, so stars 1 and 2 turn yellow. Negative scores land in the
     * all-grey branch.
     */
    public void setRating(int rating) {
        if (rating < 10) {
            imageRating1.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_grey));
            imageRating2.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_grey));
            imageRating3.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_grey));
            imageRating4.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_grey));
            imageRating5.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_grey));
        } else if (rating < 30) {
            // Every branch sets all five stars, so a lower rating set after a higher one leaves no
            // stale yellow stars.
            imageRating1.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_yellow));
            imageRating2.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_grey));
            imageRating3.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_grey));
            imageRating4.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_grey));
            imageRating5.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_grey));
        } else if (rating < 50) {
            imageRating1.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_yellow));
            imageRating2.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_yellow));
            imageRating3.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_grey));
            imageRating4.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_grey));
            imageRating5.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_grey));
        } else if (rating < 70) {
            imageRating1.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_yellow));
            imageRating2.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_yellow));
            imageRating3.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_yellow));
            imageRating4.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_grey));
            imageRating5.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_grey));
        } else if (rating < 90) {
            imageRating1.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_yellow));
            imageRating2.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_yellow));
            imageRating3.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_yellow));
            imageRating4.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_yellow));
            imageRating5.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_grey));
        } else {
            imageRating1.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_yellow));
            imageRating2.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_yellow));
            imageRating3.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_yellow));
            imageRating4.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_yellow));
            imageRating5.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_rating_star_yellow));
        }
    }
}
