/*
 * Inflates one flip-digit view with four background frames and wraps it in a TelraLix flipper
 * created during construction. setDigit and flip pass digit and position values on to that
 * flipper, while currentDigit tracks the latest digit. setPlatform switches all four frame
 * backgrounds to the PS or XB drawable set. Every constructor runs setup, so the flipper and the
 * frames exist before any public method is called.
 */
package com.telralix.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.renvevan.R;

public class FlipmeterSpinner extends RelativeLayout {

    private Context context;
    private View view = null;
    private TelraLix flipper = null;

    private FrameLayout  backUpper, backLower, frontUpper, frontLower;

    private int currentDigit;

    public FlipmeterSpinner(Context context__) {
        super(context__);

        this.context = context__;

        setup();

    }

    /**
     * inflate is given this as its root and attaches the layout to it, so the returned view is
     * this spinner itself.
     */
    public View getFlipmeterSpinner()
    {
    	return view;
    }
    public FlipmeterSpinner(Context context__, AttributeSet attrs) {
        super(context__, attrs);

        this.context = context__;

        setup();
    }

    public FlipmeterSpinner(Context context__, AttributeSet attr, int defStyle) {
        super(context__, attr, defStyle);

        this.context = context__;

        setup();
    }

    private void initViews() {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_flipmeter_spinner, this);

        backUpper = (FrameLayout) view.findViewById(R.id.FlipMeterSpinner_image_back_upper);
        backLower = (FrameLayout) view.findViewById(R.id.FlipMeterSpinner_image_back_lower);
        frontUpper = (FrameLayout) view.findViewById(R.id.FlipMeterSpinner_image_front_upper);
        frontLower = (FrameLayout) view.findViewById(R.id.FlipMeterSpinner_image_front_lower);
    }

    private void setup() {

        initViews();

        // initViews must run first because TelraLix is given this.view. getId() is read now, so
        // an id set later is not passed on.
        flipper = new TelraLix(context, getId(), this.view, null );


    }

    /**
     * Writes the flipper's digit and position fields directly; Flipmeter.setValue calls this just
     * before flip.
     */
    public void setDigit(int position, int digit){
        flipper.digit = digit;
        flipper.position = position;
        currentDigit = digit;
    }

    /**
     * currentDigit is updated only after the flipper's flip returns, so getCurrentDigit reports
     * val only once flip has run.
     */
    public void flip(int val, boolean animate, String flipPlatform) {
        flipper.flip(val, animate, flipPlatform);
        currentDigit = val;
    }

    public void setPlatform(String platform) {
        // The match is case-insensitive, so "ps" and "Ps" both pick the PS drawables; any other
        // value leaves the current backgrounds unchanged, and a null platform throws
        // NullPointerException.
        if(platform.equalsIgnoreCase("PS"))
        {
        	backUpper.setBackgroundResource(R.drawable.ps_digit_5_top);
        	backLower.setBackgroundResource(R.drawable.ps_digit_5_lower);
        	frontUpper.setBackgroundResource(R.drawable.ps_digit_5_top);
        	frontLower.setBackgroundResource(R.drawable.ps_digit_5_lower);
			}
        else if (platform.equalsIgnoreCase("XB"))
        {
         	backUpper.setBackgroundResource(R.drawable.xb_digit_5_top);
         	backLower.setBackgroundResource(R.drawable.xb_digit_5_lower);
         	frontUpper.setBackgroundResource(R.drawable.xb_digit_5_top);
         	frontLower.setBackgroundResource(R.drawable.xb_digit_5_lower);
		}
		
		
	}
	public int getCurrentDigit(){
        return currentDigit;
    }

}
