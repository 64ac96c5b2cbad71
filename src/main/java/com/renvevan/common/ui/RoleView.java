/*
 * Shows a player role as one clickable line of text: a full or shortened role name, then the
 * role's tag. setRole picks the name, writes the text, and installs a click handler that passes
 * the role to an optional listener.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Locale;

import app.core.PlayerRole;
import app.core.ViewUtils3;

public class RoleView extends RelativeLayout {
    @Bind(R.id.text)
    TextView text;
    private String roleName;

    public RoleView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_role, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * A short name is cut at its first hyphen, so "AB-CD" becomes "AB". A null name clears the
     * text and returns, leaving any earlier click handler in place.
     */
    public void setRole(PlayerRole role, boolean fullName, OnRoleClickListener listener) {
        if (fullName)
            roleName = role.getFullName();
        else {
            if (role.getShortName() != null && role.getShortName().contains("-"))
                roleName = role.getShortName().split("-")[0];
            else
                roleName = role.getShortName();
        }
        if (roleName == null) {
            text.setText("");
            return;
        }
        text.setText(String.format(Locale.ENGLISH, "%s %s", roleName, role.getTag()));
        ViewUtils3.setTextWithColor(text, role.getTag(), FbApplication.getDataController().getColor(R.color.positive));
        // The lambda captures role and listener. When the listener is null, clicks do nothing.
        text.setOnClickListener(v -> {
            if (listener != null)
                listener.onRoleClick(role);
        });
    }

    public interface OnRoleClickListener {
        void onRoleClick(PlayerRole role);
    }
}
