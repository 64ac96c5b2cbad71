/*
 * Draws one selectable option with a level label, an optional best marker and an optional meta
 * rating badge. The optionType given to the constructor picks a style once in initView. Type 913
 * gets a 14 dp square with a fixed icon background, type 330 gets a 44 dp square with an
 * extra-bold font and margins, and any other value keeps the layout's defaults. setOptionData
 * fills the label, click listener, marker, rating and background, and setSelected afterwards swaps
 * only the background. For 913 setSelected does nothing, but setOptionData still replaces the
 * initView background unless hidden is true.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.List;

import app.core.PathStat;
import app.core.RatingColors;
import app.core.ResourceLoader2;
import app.core.ViewUtils3;

public class EvoPathOptionView extends RelativeLayout {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_level)
    TextView textLevel;
    @Bind(R.id.text_best)
    TextView textBest;
    @Bind(R.id.layout_meta_rating)
    ViewGroup layoutMetaRating;
    @Bind(R.id.image_meta_rating)
    ImageView imageMetaRating;
    @Bind(R.id.text_meta_rating)
    TextView textMetaRating;

    /**
     * Fixed at construction and read by applyLevelStyle, setOptionData and setSelected to choose
     * their branches.
     */
    private int optionType;

    public EvoPathOptionView(@NonNull Context context,
                             int optionType) {
        super(context);
        this.optionType = optionType;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.evo_path_option_view, this, true);
        ButterKnife.bind(this, this);

        applyLevelStyle();
    }

    /**
     * A null list hides the badge. Otherwise only the first stat counts, and an empty list or a
     * null rating also hides the badge. The int that picks the badge drawable is rounded from the
     * formatted string, not the raw rating, so it matches the text shown: a string "7.5" rounds to
     * 8.
     */
    private void updateMetaRating(List<PathStat> pathStats) {
        if (pathStats == null) {
            layoutMetaRating.setVisibility(GONE);
        } else {
            String metaRating = null;
            Integer intRating = null;
            if (!pathStats.isEmpty()) {
                PathStat stat = pathStats.get(0);
                metaRating = ViewUtils3.formatNumber(stat.getRating(), "%.1f");
                if (stat.getRating() != null) {
                    intRating = Math.round(ViewUtils3.parseFloat(metaRating));
                }
            }

            if (intRating != null) {
                layoutMetaRating.setVisibility(VISIBLE);
                Drawable ratingBg = RatingColors.ratingIconDrawable(intRating);
                imageMetaRating.setImageDrawable(ratingBg);

                textMetaRating.setText(metaRating);
            } else {
                layoutMetaRating.setVisibility(GONE);
            }
        }
    }

    private void applyLevelStyle() {
        if (optionType == 913) {
            ViewUtils3.setSize(layoutMain, ViewUtils3.dpToPx(14));
            textLevel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            textLevel.setTextColor(FbApplication.getDataController().getColorById(R.color.text_secondary_dark_new));

            Drawable layoutMainBg = FbApplication.getDataController().getDrawableById(R.drawable.evo_path_option_icon);
            layoutMain.setBackground(layoutMainBg);
        } else if (optionType == 330) {
            Typeface fontMedium = ResourceLoader2.getInstance(layoutMain.getContext()).getTypeface(R.font.poppins_extra_bold);
            ViewUtils3.setSize(layoutMain, ViewUtils3.dpToPx(44));
            textLevel.setTypeface(fontMedium);
            textLevel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            ViewUtils3.setMargins(layoutMain, ViewUtils3.dpToPx(6), ViewUtils3.dpToPx(6), ViewUtils3.dpToPx(6), null);
        }
    }

    public void setOptionData(String levelString,
                              boolean levelActive,
                              boolean hidden,
                              List<PathStat> pathStats,
                              boolean best,
                              OnClickListener onClickListener) {
        textLevel.setText(levelString);

        // A null listener leaves any listener set earlier on layoutMain in place.
        if (onClickListener != null) {
            layoutMain.setOnClickListener(onClickListener);
        }

        // hidden stops after the label and listener, so the marker, rating badge and background
        // keep whatever state they had.
        if (hidden) {
            return;
        }

        // Only type 330 can show the marker. There, a non-best option makes it INVISIBLE, so it
        // still takes its space, while other types remove it with GONE.
        if (best && optionType == 330) {
            textBest.setVisibility(VISIBLE);
        } else if (optionType == 330) {
            textBest.setVisibility(INVISIBLE);
        } else {
            textBest.setVisibility(GONE);
        }

        updateMetaRating(pathStats);

        if (levelActive) {
            Drawable layoutMainBg = FbApplication.getDataController().getDrawableById(R.drawable.evo_path_option_selected_bg);
            layoutMain.setBackground(layoutMainBg);
        } else {
            Drawable layoutMainBg = FbApplication.getDataController().getDrawableById(R.drawable.evo_path_option_not_selected_bg);
            layoutMain.setBackground(layoutMainBg);
        }
    }

    /**
     * Does not call super, so the view's own selected flag stays as it was. Only the background of
     * layoutMain is swapped, using the same two drawables as setOptionData.
     */
    @Override
    public void setSelected(boolean selected) {
        if (optionType == 913) {
            return;
        }
        if (selected) {
            Drawable layoutMainBg = FbApplication.getDataController().getDrawableById(R.drawable.evo_path_option_selected_bg);
            layoutMain.setBackground(layoutMainBg);
        } else {
            Drawable layoutMainBg = FbApplication.getDataController().getDrawableById(R.drawable.evo_path_option_not_selected_bg);
            layoutMain.setBackground(layoutMainBg);
        }

    }

}
