/*
 * Adds or removes an emoji input filter and an emoji transformation method on a TextView,
 * according to an enabled flag. The constructor picks one of two strategies once. EnabledHelper
 * edits the filter array and wraps or unwraps the transformation method directly. DisabledHelper
 * forwards to its own EnabledHelper only while isEmojiBypassed is false, and otherwise hands
 * inputs back unchanged. Callers pass the view's current filters or transformation through
 * getFilters and getTransformationMethod and set the result back on the view, while
 * EnabledHelper.setEnabled does that round trip on the view itself.
 */
package app.core;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EmojiTextViewHelper {
    /**
     * Fixed in the constructor; every public method of the outer class forwards to it.
     */
    private final HelperBase helper;

    public EmojiTextViewHelper(@NonNull TextView textView, boolean enabled) {
        NonNullUtils.checkNotNull(textView, "textView cannot be null");
        // With enabled false the result is a DisabledHelper, which still builds an EnabledHelper
        // whose flag starts true; it differs only in checking isEmojiBypassed on each call.
        if (!enabled) {
            this.helper = new DisabledHelper(textView);
        } else {
            this.helper = new EnabledHelper(textView);
        }
    }

    @NonNull
    public InputFilter[] getFilters(@NonNull InputFilter[] filters) {
        return this.helper.getFilters(filters);
    }

    public boolean isEnabled() {
        return this.helper.isEnabled();
    }

    public void setAllCaps(boolean allCaps) {
        this.helper.setAllCaps(allCaps);
    }

    public void setEnabled(boolean enabled) {
        this.helper.setEnabled(enabled);
    }

    @Nullable
    public TransformationMethod getTransformationMethod(@Nullable TransformationMethod transformationMethod) {
        return this.helper.getTransformationMethod(transformationMethod);
    }

    /**
     * Both subclasses override all five methods, and the outer class only ever holds one of them,
     * so these base bodies are not reached through the outer class.
     */
    static class HelperBase {
        HelperBase() {
        }

        @NonNull
        InputFilter[] getFilters(@NonNull InputFilter[] filters) {
            throw null;
        }

        public boolean isEnabled() {
            throw null;
        }

        void setAllCaps(boolean allCaps) {
            throw null;
        }

        void setEnabled(boolean enabled) {
            throw null;
        }

        @Nullable
        TransformationMethod getTransformationMethod(@Nullable TransformationMethod transformationMethod) {
            throw null;
        }
    }

    private static class DisabledHelper extends HelperBase {
        /**
         * This inner helper's flag is what isEnabled reports, including while emoji handling is
         * bypassed.
         */
        private final EnabledHelper helper;

        DisabledHelper(TextView textView) {
            this.helper = new EnabledHelper(textView);
        }

        @Override
        @NonNull
        InputFilter[] getFilters(@NonNull InputFilter[] filters) {
            // While bypassed, the array comes back untouched: no emoji filter is added and none is
            // removed.
            return !isEmojiBypassed() ? this.helper.getFilters(filters) : filters;
        }

        @Override
        public boolean isEnabled() {
            return this.helper.isEnabled();
        }

        @Override
        void setAllCaps(boolean allCaps) {
            if (!isEmojiBypassed()) {
                this.helper.setAllCaps(allCaps);
            }
        }

        @Override
        void setEnabled(boolean enabled) {
            if (!isEmojiBypassed()) {
                this.helper.setEnabled(enabled);
            } else {
                // While bypassed, only the flag is recorded and the view is left alone; the new
                // value shows up the next time getFilters or getTransformationMethod runs
                // unbypassed.
                this.helper.setEnabledInternal(enabled);
            }
        }

        @Override
        @Nullable
        TransformationMethod getTransformationMethod(@Nullable TransformationMethod transformationMethod) {
            return !isEmojiBypassed() ? this.helper.getTransformationMethod(transformationMethod) : transformationMethod;
        }

        private boolean isEmojiBypassed() {
            return !androidx.emoji2.text.e.i();
        }
    }

    private static class EnabledHelper extends HelperBase {
        /**
         * One instance per helper; addEmojiFilter tests for it by identity, so repeated calls do
         * not append it twice.
         */
        private final EmojiInputFilter emojiFilter;
        private boolean enabled;
        private final TextView textView;

        EnabledHelper(TextView textView) {
            this.textView = textView;
            this.enabled = true;
            this.emojiFilter = new EmojiInputFilter(textView);
        }

        @Override
        @NonNull
        InputFilter[] getFilters(@NonNull InputFilter[] filters) {
            return !this.enabled ? removeEmojiFilters(filters) : addEmojiFilter(filters);
        }

        void setEnabledInternal(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        void setEnabled(boolean enabled) {
            // The flag is set first because updateTransformation and updateFilters both read it
            // through getTransformationMethod and getFilters.
            this.enabled = enabled;
            updateTransformation();
            updateFilters();
        }

        @Override
        public boolean isEnabled() {
            return this.enabled;
        }

        @Override
        void setAllCaps(boolean allCaps) {
            // Only turning all caps on re-applies the transformation; turning it off leaves the
            // current one in place.
            if (allCaps) {
                updateTransformation();
            }
        }

        @Nullable
        private TransformationMethod unwrapTransformation(@Nullable TransformationMethod transformationMethod) {
            // Only an EmojiTransformationMethod is replaced by its original; any other value, null
            // included, is returned as is.
            return transformationMethod instanceof EmojiTransformationMethod ? ((EmojiTransformationMethod) transformationMethod).getOriginal() : transformationMethod;
        }

        void updateTransformation() {
            TransformationMethod tm = this.textView.getTransformationMethod();
            this.textView.setTransformationMethod(getTransformationMethod(tm));
        }

        private void updateFilters() {
            InputFilter[] filters = this.textView.getFilters();
            this.textView.setFilters(getFilters(filters));
        }

        @NonNull
        private InputFilter[] addEmojiFilter(@NonNull InputFilter[] filters) {
            // The check is by identity, so a different EmojiInputFilter instance does not count:
            // [a, otherEmoji] becomes [a, otherEmoji, emojiFilter].
            int length = filters.length;
            for (int i2 = 0; i2 < length; i2++) {
                if (filters[i2] == this.emojiFilter) {
                    return filters;
                }
            }
            InputFilter[] newArray = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, newArray, 0, length);
            newArray[length] = this.emojiFilter;
            return newArray;
        }

        /**
         * Keys are array positions, and any EmojiInputFilter matches, not just this helper's own
         * instance.
         */
        private SparseArray<InputFilter> findEmojiFilters(@NonNull InputFilter[] filters) {
            SparseArray<InputFilter> emojiInputFilters = new SparseArray<>(1);
            for (int i2 = 0; i2 < filters.length; i2++) {
                InputFilter filter = filters[i2];
                if (filter instanceof EmojiInputFilter) {
                    emojiInputFilters.put(i2, filter);
                }
            }
            return emojiInputFilters;
        }

        @NonNull
        private InputFilter[] removeEmojiFilters(@NonNull InputFilter[] filters) {
            SparseArray<InputFilter> emojiInputFilters = findEmojiFilters(filters);
            // With no emoji filter present the same array is returned, and no copy is made.
            if (emojiInputFilters.size() == 0) {
                return filters;
            }
            int inputLength = filters.length;
            // Example: [a, e1, b, e2] finds two emoji filters at positions 1 and 3, so the new
            // array has length 2 and becomes [a, b].
            InputFilter[] newArray = new InputFilter[filters.length - emojiInputFilters.size()];
            int newArrayIndex = 0;
            for (int i2 = 0; i2 < inputLength; i2++) {
                if (emojiInputFilters.indexOfKey(i2) < 0) {
                    newArray[newArrayIndex] = filters[i2];
                    newArrayIndex++;
                }
            }
            return newArray;
        }

        @NonNull
        private TransformationMethod wrapTransformation(@Nullable TransformationMethod existingMethod) {
            // Already wrapped methods are returned as they are, so repeated enables do not nest
            // wrappers.
            if (existingMethod instanceof EmojiTransformationMethod) {
                return existingMethod;
            }
            // Password transformations are never wrapped. Null reaches the last line and is
            // wrapped as well.
            if (existingMethod instanceof PasswordTransformationMethod) {
                return existingMethod;
            }
            return new EmojiTransformationMethod(existingMethod);
        }

        @Override
        @Nullable
        TransformationMethod getTransformationMethod(@Nullable TransformationMethod transformationMethod) {
            if (this.enabled) {
                return wrapTransformation(transformationMethod);
            }
            return unwrapTransformation(transformationMethod);
        }
    }
}
