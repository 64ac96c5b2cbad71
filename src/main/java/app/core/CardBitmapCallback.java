/*
 * Completes the download path of AccelerateHelper.bindCardViewRounded: it crops the loaded bitmap
 * around the card face to the view's current size and shows it with corners rounded by scale.
 */
package app.core;

import android.graphics.Bitmap;
import android.widget.ImageView;

class CardBitmapCallback implements ViewUtils3.BitmapCallback {
    final ImageView imageView;
    final float scale;
    CardBitmapCallback(ImageView view, float scale) {
        this.imageView = view;
        this.scale = scale;
    }

    @Override public void onBitmapLoaded(Bitmap bitmap) {
        final Bitmap cropped = AccelerateHelper.cropToViewSize(bitmap, imageView.getWidth(), imageView.getHeight());
        imageView.setImageBitmap(ViewUtils3.roundCorners(cropped, scale));
    }
}
