/*
 * Immutable holder for five 2D transform values (scale, skew and x translation), created only
 * through Builder, whose setters each return the builder for chaining; IDENTITY is the unit-scale,
 * zero-skew, zero-translation instance.
 */
package app.core;

import androidx.annotation.NonNull;

public class AnimationValues {
    /**
     * Sets scaleY to 1 explicitly because the Builder default for scaleY is 0, while scaleX starts
     * at 1.
     */
    public static final AnimationValues IDENTITY = new Builder().setScaleX(1.0F).setSkewX(0.0F).setTranslateX(0.0F).setSkewY(0.0F).setScaleY(1.0F).build();
    private final float scaleX;
    private final float scaleY;
    private final float skewX;
    private final float translateX;
    private final float skewY;

    /**
     * Parameter order is scaleX, skewX, translateX, skewY, scaleY; build passes its fields in
     * exactly this order, so a change here must be mirrored there.
     */
    private AnimationValues(float scaleX, float skewX, float translateX, float skewY, float scaleY) {
        this.scaleX = scaleX;
        this.skewX = skewX;
        this.translateX = translateX;
        this.skewY = skewY;
        this.scaleY = scaleY;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    public float getSkewX() {
        return this.skewX;
    }

    public float getTranslateX() {
        return this.translateX;
    }

    public float getSkewY() {
        return this.skewY;
    }

    public static final class Builder {
        private float scaleX = 1.0F;
        /**
         * Starts at 0, so a builder that never calls setScaleY yields values with zero vertical
         * scale.
         */
        private float scaleY = 0.0F;
        private float skewX = 0.0F;
        private float translateX = 0.0F;
        private float skewY = 0.0F;

        public Builder() {
        }

        @NonNull
        public AnimationValues build() {
            return new AnimationValues(this.scaleX, this.skewX, this.translateX, this.skewY, this.scaleY);
        }

        @NonNull
        public Builder setScaleX(float scaleX) {
            this.scaleX = scaleX;
            return this;
        }

        @NonNull
        public Builder setScaleY(float scaleY) {
            this.scaleY = scaleY;
            return this;
        }

        @NonNull
        public Builder setSkewX(float skewX) {
            this.skewX = skewX;
            return this;
        }

        @NonNull
        public Builder setTranslateX(float translateX) {
            this.translateX = translateX;
            return this;
        }

        @NonNull
        public Builder setSkewY(float skewY) {
            this.skewY = skewY;
            return this;
        }
    }
}
