/*
 * Hosts one FlipmeterSpinner inflated from a layout and passes the stored value, a digit position
 * and the platform on to it.
 */
package com.telralix.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.renvevan.R;

public class Flipmeter extends LinearLayout {

    private FlipmeterSpinner spinner;
    private int value;

    public Flipmeter(Context context) {

        super(context);
        inflateLayout();
    }

    public Flipmeter(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout() {

        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.widget_flipmeter, this, true);

        spinner = (FlipmeterSpinner) findViewById(R.id.widget_flipmeter_spinner);
    }

    public void setValue(int val, boolean animate, String flipPlatform) {
        int position;
        this.value = val;
        // Maps val to a position: 0 gives 5 and any other value gives val-1, so 1→0, 3→2 and 5→4.
        if(val == 5)
            position = 4;
        else
            position = (val != 0) ? val - 1 : 5;

        // 10 to the power 0 is 1, so digit equals val; setDigit stores position and digit in the
        // flipper before flip runs with that same digit.
        int i = (int) Math.pow(10, 0);
        int digit = (int) Math.floor(val / i);

        spinner.setDigit(position, digit);
        spinner.flip(digit , animate, flipPlatform);
    }

    public void setPlatform(String platform) {
		spinner.setPlatform(platform);
		
	}

    public int getValue(){
        return  value;
    }

}
