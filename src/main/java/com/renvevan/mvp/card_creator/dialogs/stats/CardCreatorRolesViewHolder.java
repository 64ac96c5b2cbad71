/*
 * Shows one role with three mutually exclusive level choices: none, "+" and "++". bind copies the
 * role's level into the selected states and keeps the adapter's listener. Each tap reselects the
 * three views itself and then reports the role name with null, "+" or "++" to
 * CardCreatorRoleLevelListener.
 */
package com.renvevan.mvp.card_creator.dialogs.stats;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;

import app.core.BaseViewHolder;
import app.core.CardCreatorRoleItem;
import app.core.ItemClickListener;
import app.core.PlayerRole;

public class CardCreatorRolesViewHolder extends BaseViewHolder<CardCreatorRoleItem> {
    @Bind(R.id.text_role)
    TextView textRole;
    @Bind(R.id.text_level_none)
    TextView textLevelNone;
    @Bind(R.id.text_level_plus)
    TextView textLevelPlus;
    @Bind(R.id.text_level_plus_plus)
    TextView textLevelPlusPlus;

    private PlayerRole role;
    /**
     * Set only in bind and only for a non-null role, so in the tap handlers a non-null listener
     * guarantees that role is non-null too.
     */
    private CardCreatorRoleLevelListener statsListener;

    public CardCreatorRolesViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(CardCreatorRoleItem element, int position, ItemClickListener listener) {
        this.role = element.getRole();
        // Reset on every bind so a recycled row never reports taps against the role it showed
        // before.
        this.statsListener = null;

        // A null role leaves the row's views as they were and clears the listener.
        if (role != null) {
            // The adapter must pass a CardCreatorRoleLevelListener here; any other listener type
            // makes this cast throw ClassCastException.
            this.statsListener = (CardCreatorRoleLevelListener) listener;

            textRole.setText(role.getName());

            // A null level means none. A level other than null, "+" or "++" matches no branch and
            // leaves the previous selection shown.
            if (role.getLevel() == null) {
                textLevelNone.setSelected(true);
                textLevelPlus.setSelected(false);
                textLevelPlusPlus.setSelected(false);
            } else if (role.getLevel().equals("+")) {
                textLevelNone.setSelected(false);
                textLevelPlus.setSelected(true);
                textLevelPlusPlus.setSelected(false);
            } else if (role.getLevel().equals("++")) {
                textLevelNone.setSelected(false);
                textLevelPlus.setSelected(false);
                textLevelPlusPlus.setSelected(true);
            }
        }
    }

    @OnClick(R.id.text_level_none)
    void onLevelNone() {
        textLevelNone.setSelected(true);
        textLevelPlus.setSelected(false);
        textLevelPlusPlus.setSelected(false);
        if (statsListener != null) {
            // Null is the value for none, matching how bind reads a null level.
            statsListener.onRoleLevelChanged(role.getName(), null);
        }
    }

    @OnClick(R.id.text_level_plus)
    void onLevelPlus() {
        textLevelNone.setSelected(false);
        textLevelPlus.setSelected(true);
        textLevelPlusPlus.setSelected(false);
        if (statsListener != null) {
            statsListener.onRoleLevelChanged(role.getName(), "+");
        }
    }

    @OnClick(R.id.text_level_plus_plus)
    void onLevelPlusPlus() {
        textLevelNone.setSelected(false);
        textLevelPlus.setSelected(false);
        textLevelPlusPlus.setSelected(true);
        if (statsListener != null) {
            statsListener.onRoleLevelChanged(role.getName(), "++");
        }
    }
}
