package app.core;

import android.graphics.Bitmap;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The player the snapshot screen draws (kept sticky until the screen reads it): the card, its
 * latest sales, the chem style applied, the squad and player chemistry (which the snapshot screen
 * names width and height), the price box's image, and whether the SBC panel was showing.
 */
@Getter
@AllArgsConstructor
public class SnapshotEvent {
    private PlayerInformationData player;
    private LatestSalesData salesData;
    private ChemStyle chemStyle;
    private int width;
    private int height;
    private Bitmap background;
    private boolean customBackground;
}
