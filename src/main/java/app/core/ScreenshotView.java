package app.core;

import android.graphics.Bitmap;

/**
 * The snapshot screen of a player as ScreenshotPresenter drives it.
 */
public interface ScreenshotView {

    void showSnapshot(PlayerInformationData player, LatestSalesData salesData, ChemStyle chemStyle, int width, int height, Bitmap background, boolean customBg);
}
