/*
 * Draws a 5x5 board of coloured cells. Construction inflates the layout, binds layoutGrid and
 * fills it with 25 blank views kept in cells. setTiles then gives each cell the background for its
 * tile code, taken from the mini or the full drawable set according to miniFormat.
 */
package com.renvevan.mvp.tactic_builder.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.PositionTacticUtils;

public class TacticGrid extends GridLayout {

    @Bind(R.id.grid)
    GridLayout layoutGrid;

    private int[][] tiles = new int[5][5];
    private View[][] cells = new View[5][5];
    private boolean miniFormat = false;

    public TacticGrid(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.tactic_grid, this, true);
        ButterKnife.bind(this, this);
        createCells();
    }

    private void createCells() {
        layoutGrid.removeAllViews();
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                View view = new View(layoutGrid.getContext());
                // An undefined start, weight 1 and zero size let the grid place children in the
                // order they are added and share its space evenly, so cells[i][j] holds the
                // (i*5+j)-th child.
                LayoutParams params = new GridLayout.LayoutParams(spec(Integer.MIN_VALUE, FILL, 1f), GridLayout.spec(Integer.MIN_VALUE, FILL, 1f));
                params.height = 0;
                params.width = 0;
                view.setLayoutParams(params);
                layoutGrid.addView(view);
                cells[i][j] = view;
            }
        }

    }

    /**
     * A null argument falls back to PositionTacticUtils' default grid. The given array replaces
     * tiles and sets the loop bounds, so it must have at most five rows of at most five entries to
     * stay inside cells.
     */
    public void setTiles(int[][] t) {
        if (t == null) {
            t = PositionTacticUtils.getDefaultGrid();
        }
        tiles = t;
        for (int i = 0; i < tiles.length; i++) {
            for (int j = 0; j < tiles[i].length; j++) {
                int tile = tiles[i][j];
                cells[i][j].setBackgroundDrawable(getCellBackground(tile));
            }
        }
    }

    /**
     * Codes 0 to 4 pick a drawable; for example, 3 with miniFormat set gives
     * bg_tactic_grid_mini_3. Any other code keeps the transparent colour resource.
     */
    private Drawable getCellBackground(int id) {
        int res = R.color.transparent;
        switch (id) {
            case 0:
                res = miniFormat ? R.drawable.bg_tactic_grid_mini_0 : R.drawable.bg_tactic_grid_0;
                break;
            case 1:
                res = miniFormat ? R.drawable.bg_tactic_grid_mini_1 : R.drawable.bg_tactic_grid_1;
                break;
            case 2:
                res = miniFormat ? R.drawable.bg_tactic_grid_mini_2 : R.drawable.bg_tactic_grid_2;
                break;
            case 3:
                res = miniFormat ? R.drawable.bg_tactic_grid_mini_3 : R.drawable.bg_tactic_grid_3;
                break;
            case 4:
                res = miniFormat ? R.drawable.bg_tactic_grid_mini_4 : R.drawable.bg_tactic_grid_4;
                break;
        }
        return FbApplication.getDataController().getDrawable(res);
    }


    /**
     * The flag is read only when backgrounds are picked, so call this before setTiles; cells that
     * are already drawn keep their old look.
     */
    public void setMiniFormat(boolean miniFormat) {
        this.miniFormat = miniFormat;
    }
}
