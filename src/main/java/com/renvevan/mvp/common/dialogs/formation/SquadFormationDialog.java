/*
 * Popup listing the formations stored for one key as tappable text rows. onCreate themes the
 * dialog, builds the rows, attaches the presenter and registers a dismiss listener, in that order.
 * A tapped row passes its formation string to the presenter, and the close button calls the
 * presenter's onCancel. refresh dismisses the dialog, and dismissal detaches the presenter.
 */
package com.renvevan.mvp.common.dialogs.formation;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;

import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.PreferencesManager;
import app.core.Refreshable3;
import app.core.SquadFormationPresenter;
import app.core.ThemeUtils2;
import app.core.ViewUtils3;

public class SquadFormationDialog extends BaseDialog implements Refreshable3 {
    @Bind(R.id.layout_formations) LinearLayout layoutFormations;
    @Bind(R.id.layout_main) ViewGroup layoutMain;

    private SquadFormationPresenter presenter = new SquadFormationPresenter();
    private Context context;
    /**
     * Color resource id for the row text. applyTheme sets it, so it stays 0 until then, which is
     * why applyTheme runs before populateFormations.
     */
    private int textColorRes;
    private String formationKey;

    public SquadFormationDialog(DialogContext dialogContext, String formationKey) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.context = dialogContext;
        this.formationKey = formationKey;
    }

    private void populateFormations() {
        // Existing rows are removed first, so a repeated call rebuilds the list instead of
        // appending duplicates.
        layoutFormations.removeAllViews();
        // An empty list leaves the container with no rows.
        ArrayList<String> formations = FbApplication.getDataController().getFormationsByKey(formationKey);
        for (String formation : formations) {

            TextView textFormation = new TextView(context);
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textFormation.setLayoutParams(layoutparams);
            textFormation.setTextColor(FbApplication.getDataController().getColor(textColorRes));
            textFormation.setText(formation);
            // getDimension already returns pixels, so the size is applied in PX units to avoid
            // scaling it a second time.
            textFormation.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.txt_16sp));
            ViewUtils3.setMargins(textFormation, null, ViewUtils3.dpToPx(4.0f), null, ViewUtils3.dpToPx(4.0f));
            textFormation.setGravity(Gravity.CENTER);
            textFormation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures its own loop value, so a tap reports the string of
                    // the row that was tapped.
                    presenter.selectFormation(formation);
                }
            });
            layoutFormations.addView(textFormation);
        }
    }

    @OnClick(R.id.button_close)
    public void onCancel() {
        presenter.onCancel();
    }

    /**
     * Runs on any dismissal, including the one that refresh triggers, so the presenter is detached
     * on every path that closes the dialog.
     */
    private void onDismissed(DialogInterface dialog) {
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void applyTheme() {
        ThemeUtils2.setBacklight(layoutMain, R.color.popup_backlight_light, R.color.popup_backlight_dark);
        ThemeUtils2.setCardBackground(layoutMain, R.id.card, R.color.popup_bg_color_light, R.color.popup_bg_color_dark);
        ThemeUtils2.setTitleColors(layoutMain, R.id.text_title, R.color.popup_title_light, R.color.popup_title_dark);
        ThemeUtils2.setDividerColors(layoutMain, R.id.divider, R.color.popup_lines_light, R.color.popup_lines_dark);
        ThemeUtils2.setFrameBackground(layoutMain, R.id.scroll, R.drawable.popup_frame_bg_light, R.drawable.popup_frame_bg_dark);
        // When isDefaultEnabled is true the rows get the dark-palette text color; otherwise they
        // get the light one.
        if (PreferencesManager.isDefaultEnabled()) {
            textColorRes = R.color.popup_text_primary_dark;
        } else {
            textColorRes = R.color.popup_text_primary_light;
        }
    }

    @Override
    public void refresh() {
        // Dismissing fires the dismiss listener registered in onCreate, which detaches the
        // presenter.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before setContentView; Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_filter_formation);
        // The dialog is both the binding target and the view source, so the ids are looked up in
        // its own content view.
        ButterKnife.bind(this, this);
        applyTheme();
        populateFormations();
        presenter.attachView(this);
        setOnDismissListener(dialog -> onDismissed(dialog));
    }
}
