package com.renvevan.common.ui;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renvevan.R;

import app.core.PlayerRole;

public class EvolutionRoleView extends RelativeLayout {

    @Bind(R.id.text)
    TextView text;

    protected EvolutionRoleView() {
        super(null);
    }

    /**
     * Leaves the current text unchanged when the role or its name is null.
     */
    public void setRole(PlayerRole role) {
        if (role != null && role.getName() != null) {
            text.setText(role.getName());
        }
    }
}
