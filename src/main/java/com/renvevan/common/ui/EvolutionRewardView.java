/*
 * Shows one evolution reward as a line of text with an optional icon. The constructor inflates the
 * layout into this view and binds the text and image fields, so setReward works only after
 * construction. Playstyle rewards get a green "+" prefix and an icon loaded from a URL. Other
 * rewards show their value alone, or a name and value string with the value coloured green.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.EvolutionReward;
import app.core.RenvevanUrls;
import app.core.ViewUtils3;

public class EvolutionRewardView extends RelativeLayout {

    @Bind(R.id.text) TextView text;
    @Bind(R.id.image) AppCompatImageView image;

    public EvolutionRewardView(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.evolution_reward, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * The reward must not be null. The image is made visible only in the playstyle branch;
     * otherwise its visibility is left as it is.
     */
    public void setReward(EvolutionReward reward) {
        if (reward.isPlaystyle() || reward.isPlaystylePlus()) {
            text.setText(String.format(FbApplication.getDataController().getString(R.string.evolutions_reward_item), "+", reward.getValue()));
            ViewUtils3.colorizeText(text, "+", FbApplication.getDataController().getColor(R.color.color_evolution_green));
            String imageUrl = RenvevanUrls.playStyleIconUrl(reward.getValue(), RenvevanUrls.getVersion(), reward.isPlaystylePlus());
            ViewUtils3.loadImage(imageUrl, image);
            image.setVisibility(View.VISIBLE);
        } else {
            // Without a name, the raw value is shown uncoloured and the format string is skipped.
            if (reward.getName() == null) {
                text.setText(reward.getValue());
            } else {
                text.setText(String.format(FbApplication.getDataController().getString(R.string.evolutions_reward_item), reward.getName(), reward.getValue()));
                ViewUtils3.colorizeText(text, reward.getValue(), FbApplication.getDataController().getColor(R.color.color_evolution_green));
            }
        }
    }
}
