package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvevan.FbApplication;
import com.renvevan.R;

public final class PriceTrendBinder {

    /**
     * Formats a count: values in [100K, 1M) as whole thousands with "K", values in [100M, 1B) as
     * whole millions with "M", anything else through {@link ViewUtils3}.
     */
    static String formatCount(int count) {
        // Example: 250,000 gives "250K" and 999,999 gives "999K", since division truncates.
        // 1,500,000 goes to formatNumber.
        if (count >= 100_000 && count < 1_000_000) {
            return (count / 1_000) + "K";
        } else if (count >= 100_000_000 && count < 1_000_000_000) {
            // Example: 123,456,789 gives "123M". Values in [1M, 100M) fall through to
            // formatNumber.
            return (count / 1_000_000) + "M";
        } else {
            return ViewUtils3.formatNumber(count);
        }
    }

    /**
     * Binds a {@link PriceTrend} value to a text view and trend icon view.
     * Shows a dash and hides the icon when there is no trend or no change.
     *
     * @param priceTrend the price trend value, possibly null
     * @param textView   the text view used for the formatted count
     * @param imageView  the image view used for the trend icon
     */
    /**
     * A leaderboard's trend, bound as the price trend of the same direction and amount.
     */
    public static void bindPriceTrend(Trend trend, TextView textView, ImageView imageView) {
        PriceTrend priceTrend = null;
        if (trend != null) {
            priceTrend = new PriceTrend();
            priceTrend.setDirection(trend.getDirection());
            priceTrend.setAmount(trend.getAmount());
        }
        bindPriceTrend(priceTrend, textView, imageView);
    }

    public static void bindPriceTrend(PriceTrend priceTrend, TextView textView, ImageView imageView) {
        // A null trend and NO_CHANGE share the dash branch, and the amount is never read.
        if (priceTrend == null || priceTrend.getDirection() == TrendDirection.NO_CHANGE) {
            textView.setText(FbApplication.getDataController().getString(R.string.user_rankings_dash));
            imageView.setVisibility(View.GONE);
            return;
        }
        textView.setText(formatCount(priceTrend.getAmount()));
        imageView.setVisibility(View.VISIBLE);
        // Every direction other than UP gets the negative icon.
        Drawable trendIcon = FbApplication.getDataController().getDrawable(
                priceTrend.getDirection() == TrendDirection.UP
                        ? R.drawable.ic_price_trend_positive
                        : R.drawable.ic_price_trend_negative);
        imageView.setImageDrawable(trendIcon);
    }
}
