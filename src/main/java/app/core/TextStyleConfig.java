package app.core;

import android.graphics.Typeface;

/**
 * Declares only getters: typefaces first, then numeric text settings. Nothing here changes a
 * value, so each implementation decides what every call returns.
 */
public interface TextStyleConfig {
    Typeface getBoldTypeface();
    Typeface getItalicTypeface();
    Typeface getDisplayTypeface();
    Typeface getSerifTypeface();
    Typeface getSansTypeface();
    Typeface getOutlineTypeface();
    Typeface getMonoTypeface();
    Typeface getPriorityP();

    /**
     * The numeric getters mix float, int and one boolean. Callers must keep the declared type,
     * since the names alone do not show it.
     */
    float getSizeB();
    int getColorC();
    int getWidthO();
    int getHeightP();
    int getMarginQ();

    int getDepthD();

    int getLevelE();

    float getFadeF();
    int getGlowG();

    int getHeightH();

    float getSkewJ();
    int getKerningK();
    int getLimitL();
    int getMaskM();
    float getNudgeN();
    int getOpacityO();
    int getPointP0();
    float getQualityQ();
    int getRankR();

    float getSpreadS();
    int getTopT();

    int getWeightC0();
    int getOrderD0();
    int getModeE0();
    int getFlagF0();
    int getGravityG0();
    int getHintH0();
    int getIndentI0();

    int getKeyK0();
    int getLayerL0();
    int getMinM0();
    int getNoteN0();

    int getRowR0();
    int getSlotS0();
    float getTextT0();
    boolean isUnderlinedU0();
    float getVerticalV();
    float getVelocityV0();
    float getWrapW();

    int getYOffsetY();
    int getZoneZ();

    int getStyleA();
    float getLineSpacingA();
    float getRatioR();
    int getInsetS();
    int getTintT();
    int getFlagsU();
    int getCountV();
    int getIndexW();
    float getExtentX();
    float getDescentX();
    float getScaleH();
    int getMaxLinesI();
    float getOffsetK();
    float getRadiusL();
    float getSpacingM();
    float getAlphaN();
    int getGravityG();
    float getShadowC();
    int getPaddingB();
    int getColorE();
    float getLeadingZ();
    float getStrokeD();
    float getTrackingA0();
    float getBaselineB0();
    float getQuotaQ0();
}
