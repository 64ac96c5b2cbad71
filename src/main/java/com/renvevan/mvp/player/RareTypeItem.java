/*
 * Row model for the version list: the player version it shows, plus selected, evolution and
 * highlighted flags. The Lombok all-args constructor fills these in field declaration order and
 * getters are generated, but only selected and highlighted can be changed afterwards.
 */
package com.renvevan.mvp.player;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.Getter;

import app.core.Countable;
import app.core.PlayerInformationData;

@AllArgsConstructor
public class RareTypeItem implements Countable {
    @Getter
    private PlayerInformationData player;
    @Getter
    boolean selected;
    @Getter
    boolean evolution;
    @Getter
    boolean highlighted;

    /**
     * Returns the item_rare_type layout resource id rather than a count of anything.
     */
    @Override
    public int getCount() {
        return R.layout.item_rare_type;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    /**
     * The version strip keeps one row selected and moves the selection here.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
