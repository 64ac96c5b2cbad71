/*
 * Shows one evolution requirement as a single line of text, using the layout that the constructor
 * inflates and binds. The bound image is never set by this class.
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

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.EvolutionRequirement;
import app.core.ViewUtils3;

public class EvolutionRequirementView extends RelativeLayout {
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.image)
    AppCompatImageView image;

    public EvolutionRequirementView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.evolution_requirement, this, true);
        ButterKnife.bind(this, this);

    }

    public void setReward(EvolutionRequirement requirement) {
        // Without a name only the value is shown, as plain text. With a name, the localized format
        // string receives the name run through ViewUtils3.formatLabel together with the value, and
        // highlightText then marks the value in color_evolution_green. requirement must not be
        // null.
        if (requirement.getName() == null) {
            text.setText(requirement.getValue());
        } else {
            text.setText(String.format(FbApplication.getDataController().getStringById(R.string.evolutions_reward_item), ViewUtils3.formatLabel(requirement.getName()), requirement.getValue()));
            ViewUtils3.highlightText(text, requirement.getValue(), FbApplication.getDataController().getColorById(R.color.color_evolution_green));
        }
    }


}
