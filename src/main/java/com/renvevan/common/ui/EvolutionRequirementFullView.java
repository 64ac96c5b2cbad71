/*
 * Shows one evolution requirement as a name and a value in two text views, using the
 * evolution_requirement_full layout that the constructor inflates and binds.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.EvolutionRequirement;

public class EvolutionRequirementFullView extends RelativeLayout {
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_value)
    TextView textValue;


    public EvolutionRequirementFullView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.evolution_requirement_full, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * requirement must not be null; its name and value are shown as given, with no formatting.
     */
    public void setRequirement(EvolutionRequirement requirement) {
        textName.setText(requirement.getName());
        textValue.setText(requirement.getValue());
    }
}
