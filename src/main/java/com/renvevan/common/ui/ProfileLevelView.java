/*
 * Custom view that shows one profile level as a badge image, the level name and the XP figure, all
 * taken from ImageLoader for a level number. The level comes only from the XML attribute read in
 * the constructor, defaulting to 1, and is rendered at once. No shown method changes it
 * afterwards.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Locale;

import app.core.AttrIds;
import app.core.ImageLoader;

public class ProfileLevelView extends RelativeLayout {

    @Bind(R.id.layout_main)
    ConstraintLayout layoutMain;
    @Bind(R.id.image)
    ImageView imageView;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_xp)
    TextView textXp;

    private int level = 1;

    public ProfileLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // Inflation must come before readAttributes, because updateLevel writes into the bound
        // views. In the reverse order those fields would still be null.
        readAttributes(context, attrs);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.profile_level_view, this, true);
        ButterKnife.bind(this, this);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.profileLevelView, 0, 0);

        // Index 0 is the first attribute of AttrIds.profileLevelView. When that attribute is
        // unset, the level is 1.
        level = a.getInt(0, 1);

        // The TypedArray must not be read after recycle, so the single value is copied out first.
        a.recycle();

        updateLevel(level);
    }

    private void updateLevel(int level) {
        String levelName = ImageLoader.getLevelName(level);
        imageView.setImageBitmap(ImageLoader.getLevelBadge(level));
        textName.setText(levelName);
        // profile_levels_xp is a format pattern filled with the XP value. Locale.ENGLISH keeps the
        // number in ASCII digits on every device locale.
        textXp.setText(String.format(Locale.ENGLISH, FbApplication.getDataController().getStringById(R.string.profile_levels_xp), ImageLoader.getLevelXp(level)));
    }
}
