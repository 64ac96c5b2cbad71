/*
 * Shows one evolution level as a formatted title, with its rewards placed in a FlowLayout by
 * EvolutionViewHelper. The constructor only calls super and neither inflates a layout nor binds,
 * so title and flowLayout stay null until a bind runs on this view.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.view.FlowLayout;

import core.EvolutionLevel;
import app.core.EvolutionViewHelper;
import app.core.ViewUtils3;

public class EvolutionLevelView extends RelativeLayout {
    @Bind(R.id.flow_layout)
    FlowLayout flowLayout;
    @Bind(R.id.title)
    TextView title;

    public void setLevel(EvolutionLevel level) {
        // A null level leaves the current title and rewards as they were.
        if (level == null) return;
        title.setText(String.format(FbApplication.getDataController().getStringById(R.string.evolutions_level_item), ViewUtils3.toInt(level.getLevel())));
        EvolutionViewHelper.populateRewards(flowLayout, level.getRewards());
    }

    public EvolutionLevelView(Context context) {
        super(context);
    }
}
