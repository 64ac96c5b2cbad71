/*
 * Declares applyValue for pushing a float onto a View. DefaultViewValueUpdater fixes applyValue as
 * a final call to applyTransform with both double arguments set to 0.0, so subclasses customize
 * behaviour through applyTransform.
 */
package app.core;

import android.view.View;

public abstract class ViewValueUpdater extends WeightedPointSeries {

    public abstract void applyValue(View view, float value);

    public static class DefaultViewValueUpdater extends ViewValueUpdater {

        @Override
        public final void applyValue(View view, float value) {
            applyTransform(view, value, 0.0d, 0.0d);
        }

        public void applyTransform(View view, float value, double d, double d2) {
            throw null;
        }

    }

}
