/*
 * Shows the import guide as a dialog with no title bar. onCreate inflates the layout, binds the
 * image and tutorial views, loads a background image and makes links in the tutorial text respond
 * to taps. The close button dismisses the dialog.
 */
package com.renvevan.mvp.import_home.guide;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.ViewUtils3;

public class ImportGuideDialog extends BaseDialog {
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.text_tutorial)
    TextView textTutorial;

    public ImportGuideDialog(DialogContext context) {
        super(context, R.style.AppTheme);
    }

    @OnClick(R.id.button_close)
    public void onClose() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds content, so this call has
        // to stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_import_guide);
        // Binding has to follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this, ImportGuideDialog.this);
        ViewUtils3.loadImage(imageBg, FbApplication.getDataController().getImageByKey("player_bg"), R.color.light_subscription_bg);
        textTutorial.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
