/*
 * A donut progress view whose text paint can use a chosen typeface: setFont stores the typeface,
 * and the initPaints override applies it after the base paints are set up.
 */
package com.renvevan.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import common.DonutProgressBase;

public class DonutProgressWithFont extends DonutProgressBase
{
    //----------------
    // ATTRIBUTES
    //----------------
    private Typeface typeface;

    //----------------
    // CONSTRUCTORS
    //----------------
    public DonutProgressWithFont(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //----------------
    // OVERRIDE METHODS
    //----------------
    @Override
    protected void initPaints()
    {
        super.initPaints();

        textPaint.setTypeface(typeface);
    }

    //----------------
    // PUBLIC  METHODS
    //----------------
    public void setFont(Typeface typeface)
    {
        // This only stores the typeface; textPaint picks it up the next time initPaints runs.
        this.typeface = typeface;
    }
}
