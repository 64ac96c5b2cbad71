/*
 * Shows the scanner first-run layout in a title-less dialog; onCreate sets the content, binds
 * imageHeader to it, and installs keyListener as the key listener.
 */
package com.renvevan.mvp.scanner;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;

import app.core.BaseDialog;

public class ScannerFirstRunDialog extends BaseDialog {
    @Bind(R.id.image_header) ImageView imageHeader;

    protected ScannerFirstRunDialog() {
        super(null, 0);
    }

    DialogInterface.OnKeyListener keyListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.component_scanner_first_run);
        // Has to follow setContentView, since image_header is looked up in the content just set.
        ButterKnife.bind(this, this);
        setOnKeyListener(keyListener);
    }
}
