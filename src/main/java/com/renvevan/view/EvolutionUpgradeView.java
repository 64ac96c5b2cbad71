/*
 * Small chip view that inflates its own layout into itself, binds its one text field, and shows a
 * label built from a name and a value given at construction.
 */
package com.renvevan.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

public class EvolutionUpgradeView extends RelativeLayout {

    @Bind(R.id.text)
    TextView text;

    protected EvolutionUpgradeView() {
        super(null);
    }

    /**
     * One upgrade chip: the stat's name and what the evolution adds to it.
     */
    public EvolutionUpgradeView(Context context, String name, String value) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_evolution_upgrade, this, true);
        ButterKnife.bind(this, this);
        // Joined with one space, so name "PAC" with value "+3" shows "PAC +3".
        text.setText(name + " " + value);
    }
}
