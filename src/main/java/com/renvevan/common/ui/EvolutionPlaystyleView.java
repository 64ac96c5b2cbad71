/*
 * Shows a reward's play style icon, loaded from a URL, with the reward name as an optional label.
 * setDisplay sizes the icon and stores showText and locale, which setReward reads later. Without
 * setDisplay the label is shown and locale comes from RenvevanUrls.getVersion.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.RenvevanUrls;
import app.core.EvolutionReward;
import app.core.ViewUtils3;

public class EvolutionPlaystyleView extends RelativeLayout {

    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.image)
    AppCompatImageView image;

    private boolean showText = true;
    /**
     * Null until set by setDisplay, or filled by setReward with the version from RenvevanUrls,
     * which then keeps it for later calls.
     */
    private String locale = null;

    public EvolutionPlaystyleView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.evolution_playstyle_view, this, true);
        ButterKnife.bind(this, this);
    }

    public void setDisplay(boolean showText,
                           int passedDpSize,
                           boolean removeStartMargin,
                           String locale) {
        this.showText = showText;
        this.locale = locale;
        ViewUtils3.setSize(image, ViewUtils3.dpToPx(passedDpSize));
        if (removeStartMargin) {
            // Clears all four margins of the image, not only the start one.
            ViewUtils3.setMargins(image, 0, 0, 0, 0);
        }
    }

    public void setReward(EvolutionReward reward) {
        // A missing reward or name changes nothing, since the name feeds both the label and the
        // icon URL.
        if (reward == null || reward.getName() == null) return;

        if (showText) {
            text.setVisibility(VISIBLE);
            text.setText(reward.getName());
        } else {
            text.setVisibility(GONE);
        }

        if (locale == null) {
            locale = RenvevanUrls.getVersion();
        }

        ViewUtils3.loadImage(RenvevanUrls.playStyleIconUrl(reward.getName(), locale, reward.isGold()), image);
        image.setVisibility(VISIBLE);
    }
}
