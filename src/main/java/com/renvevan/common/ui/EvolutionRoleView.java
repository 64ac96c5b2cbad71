/*
 * Displays a player role's name in a small inflated layout whose text view is bound in the
 * constructor.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.PlayerRole;

public class EvolutionRoleView extends RelativeLayout {

    @Bind(R.id.text)
    TextView text;

    public EvolutionRoleView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_role, this, true);
        ButterKnife.bind(this, this);
    }

    public void setRole(PlayerRole role) {
        // A null role or a null name leaves the earlier text in place instead of clearing it.
        if (role != null && role.getName() != null) {
            text.setText(role.getName());
        }
    }
}
