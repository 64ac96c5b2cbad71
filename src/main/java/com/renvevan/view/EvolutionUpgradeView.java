package com.renvevan.view;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renvevan.R;

public class EvolutionUpgradeView extends RelativeLayout {

    /**
     * Package-private so the generated binder can assign it directly.
     */
    @Bind(R.id.text)
    TextView text;

    protected EvolutionUpgradeView() {
        super(null);
    }
}
