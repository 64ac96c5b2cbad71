/*
 * Draws a line between each connected pair of points over an image, layering a link-dependent
 * outline, a shadow and a link colour. Callers pass the adjacency matrix, point list and colour
 * matrix together through setConnections, which requests a new layout and a redraw. Nothing is
 * drawn until all three are non-null. A false value from setVisible suppresses drawing from the
 * next draw onward.
 */
package com.renvevan.mvp.card_connections;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.List;

import app.core.ChemistryLink;
import app.core.ChemistryHelper;

public class CardConnectionsView extends AppCompatImageView {
    private List<Pair<Integer, Integer>> points;
    private boolean[][] connections;
    private ChemistryLink[][] connectionColors;
    private float lineWidth;
    private boolean visible = true;

    public CardConnectionsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardConnectionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedValue typedValue = new TypedValue();
        getResources().getValue(R.dimen.connection_line_width, typedValue, true);
        // The value is read as a raw float rather than as a pixel dimension, and all three stroke
        // widths in onDraw are multiples of it.
        lineWidth = typedValue.getFloat();
    }

    public void setConnections(boolean[][] connection, List<Pair<Integer, Integer>> points, ChemistryLink[][] connectionColors) {
        connections = connection;
        this.connectionColors = connectionColors;
        this.points = points;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!visible) {
            return;
        }
        if (points != null && connections != null && connectionColors != null) {
            Paint paint = new Paint();
            paint.setStrokeWidth(lineWidth);
            paint.setAntiAlias(true);
            // Only the first 11 points are visited, and only pairs with j greater than i, so the
            // upper triangle of connections decides each line. The list and both matrices must
            // hold at least 11 entries. For example, pair (2,5) is drawn once and
            // connections[5][2] is never read.
            for (int i = 0; i < 11; i++) {
                for (int j = i + 1; j < 11; j++) {
                    if (connections[i][j]) {
                        Pair<Integer, Integer> first = points.get(i);
                        int x1 = first.first;
                        int y1 = first.second;
                        Pair<Integer, Integer> second = points.get(j);
                        int x2 = second.first;
                        int y2 = second.second;
                        // Wide outline, then a shadow, then the link colour on top
                        paint.setColor(FbApplication.getInstance().getColorById(ChemistryHelper.getLinkBackColor(connectionColors[i][j])));
                        // With lineWidth 3, the strokes are 7.98, 4.98 and 3, so each later,
                        // narrower stroke leaves a rim of the earlier ones visible.
                        paint.setStrokeWidth(lineWidth * 2.66f);
                        canvas.drawLine(x1, y1, x2, y2, paint);
                        paint.setColor(FbApplication.getInstance().getColorById(R.color.builder_lines_shadow1));
                        paint.setStrokeWidth(lineWidth * 1.66f);
                        canvas.drawLine(x1, y1, x2, y2, paint);
                        paint.setStrokeWidth(lineWidth);
                        paint.setColor(FbApplication.getInstance().getColorById(ChemistryHelper.getLinkColor(connectionColors[i][j])));
                        canvas.drawLine(x1, y1, x2, y2, paint);
                    }
                }
            }
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
