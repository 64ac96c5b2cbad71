/*
 * Shows the stat boosts and positions of a ChemStyle in a popup dialog that contains a bottom
 * sheet. onCreate inflates and binds the layout, queues the popup's entrance animation, hooks the
 * sheet, and fills the labels, boost icons and position tags from the ChemStyle given to the
 * constructor. Closing through the back key, a background tap or close() runs the exit animation
 * first and dismisses only when it finishes. The dismiss listener then removes the key listener.
 * The animating flag keeps the entrance from starting twice.
 */
package com.renvevan.mvp.chemstyle;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.core.ChemStyle;
import app.core.ViewUtils3;
import app.core.BaseDialog;
import app.core.DialogContext;

public class ChemStyleBoostsDialog extends BaseDialog {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.layout_bottom_filters)
    FrameLayout frameLayout;
    @Bind(R.id.text_pac)
    TextView textPac;
    @Bind(R.id.text_sho)
    TextView textSho;
    @Bind(R.id.text_pas)
    TextView textPas;
    @Bind(R.id.text_dri)
    TextView textDri;
    @Bind(R.id.text_def)
    TextView textDef;
    @Bind(R.id.text_phy)
    TextView textPhy;
    @Bind(R.id.image_pac)
    AppCompatImageView imagePac;
    @Bind(R.id.image_sho)
    AppCompatImageView imageSho;
    @Bind(R.id.image_pas)
    AppCompatImageView imagePas;
    @Bind(R.id.image_dri)
    AppCompatImageView imageDri;
    @Bind(R.id.image_def)
    AppCompatImageView imageDef;
    @Bind(R.id.image_phy)
    AppCompatImageView imagePhy;
    @Bind(R.id.text_position_1)
    TextView textPosition1;
    @Bind(R.id.text_position_2)
    TextView textPosition2;
    @Bind(R.id.text_position_3)
    TextView textPosition3;


    /**
     * Set once by the constructor and read in onCreate. A null value leaves all labels and icons
     * as the layout defines them.
     */
    private ChemStyle player;
    /**
     * True from the start of the entrance animation until its completion callback. It guards
     * animateIn against a second start.
     */
    private boolean animating = false;

    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Acts only on the key release, so one back press triggers one animated dismiss.
            // Returning true keeps the dialog's default back handling from also closing it. Other
            // keys, and the press itself, return false and pass through.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
                dismissWithAnimation();
                return true;
            }
            return false;
        }
    };

    public ChemStyleBoostsDialog(DialogContext dialogContext, ChemStyle player) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.player = player;
    }

    /**
     * Maps a boost level from 1 to 3 to its icon. Any other value, including 0, returns null,
     * which leaves the image view empty.
     */
    private Drawable getBoostDrawable(int value) {
        switch (value) {
            case 1:
                return FbApplication.getInstance().getResDrawable(R.drawable.ic_chem_boost_1);
            case 2:
                return FbApplication.getInstance().getResDrawable(R.drawable.ic_chem_boost_2);
            case 3:
                return FbApplication.getInstance().getResDrawable(R.drawable.ic_chem_boost_3);
        }
        return null;
    }


    private void setupBottomSheet() {
        // The callback is added before toggleSheet runs, so the state change that the toggle
        // causes is reported to it.
        BottomSheetBehavior.from(frameLayout).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View view, float v) {
            }

            @Override
            public void onStateChanged(@NonNull View view, int i) {
                // Dismisses directly, without the exit animation, when the sheet reports state 4.
                if (i == 4) {
                    dismiss();
                }
            }
        });
        toggleSheet();
    }

    /**
     * Removing the key listener on dismiss stops it from reacting to keys once the dialog is gone.
     */
    private void onDismissed(DialogInterface dialogInterface) {
        clearKeyListener();
    }


    private void animateIn() {
        if (animating) {
            return;
        }
        animating = true;
        // The listener clears animating once the popup has finished appearing.
        ViewUtils3.showPopupAnimated(layoutPopup, new AnimationEndListener(this));
    }

    private void clearKeyListener() {
        setOnKeyListener(null);
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        close();
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleSheet();
    }

    private void bindPlayer(ChemStyle player) {
        if (player == null) {
            return;
        }
        // Goalkeepers get a different label set. The check looks for GK in the raw positions
        // string.
        setStatLabels(ViewUtils3.containsText(player.getPositions(), "GK"));
        // Each boost is converted to an int and mapped to an icon. For example, a PAC boost of 2
        // shows ic_chem_boost_2, while 0 shows nothing.
        imagePac.setImageDrawable(getBoostDrawable(ViewUtils3.toInt(player.getPacBoost())));
        imageSho.setImageDrawable(getBoostDrawable(ViewUtils3.toInt(player.getShoBoost())));
        imagePas.setImageDrawable(getBoostDrawable(ViewUtils3.toInt(player.getPasBoost())));
        imageDri.setImageDrawable(getBoostDrawable(ViewUtils3.toInt(player.getDriBoost())));
        imageDef.setImageDrawable(getBoostDrawable(ViewUtils3.toInt(player.getDefBoost())));
        imagePhy.setImageDrawable(getBoostDrawable(ViewUtils3.toInt(player.getPhyBoost())));
        showPositions(player.getPositions());
    }

    private void showPositions(String positionList) {
        if (positionList == null || positionList.isEmpty()) {
            return;
        }
        // Splits on commas without trimming, and any entries beyond the third are ignored. For
        // example, ST,CF fills label 1 with ST and label 2 with CF, and leaves label 3 as laid
        // out.
        String[] positions = positionList.split(",");

        if (positions.length > 0) {
            textPosition1.setVisibility(View.VISIBLE);
            textPosition1.setText(positions[0]);
        }

        if (positions.length > 1) {
            textPosition2.setVisibility(View.VISIBLE);
            textPosition2.setText(positions[1]);
        }

        if (positions.length > 2) {
            textPosition3.setVisibility(View.VISIBLE);
            textPosition3.setText(positions[2]);
        }
    }

    // Switches the sheet between collapsed and expanded
    private void toggleSheet() {
        // Any state other than collapsed, such as expanded, leads to collapsed.
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(frameLayout);
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }


    private void setStatLabels(boolean isGK) {
        if (isGK) {
            textPac.setText(FbApplication.getInstance().getResString(R.string.base_pos_GK_pac_nt));
            textSho.setText(FbApplication.getInstance().getResString(R.string.base_pos_GK_sho_nt));
            textPas.setText(FbApplication.getInstance().getResString(R.string.base_pos_GK_pas_nt));
            textDri.setText(FbApplication.getInstance().getResString(R.string.base_pos_GK_dri_nt));
            textDef.setText(FbApplication.getInstance().getResString(R.string.base_pos_GK_def_nt));
            textPhy.setText(FbApplication.getInstance().getResString(R.string.base_pos_GK_phy_nt));
        } else {
            textPac.setText(FbApplication.getInstance().getResString(R.string.position_field_player_pac_nt));
            textSho.setText(FbApplication.getInstance().getResString(R.string.position_field_player_sho_nt));
            textPas.setText(FbApplication.getInstance().getResString(R.string.position_field_player_pas_nt));
            textDri.setText(FbApplication.getInstance().getResString(R.string.position_field_player_dri_nt));
            textDef.setText(FbApplication.getInstance().getResString(R.string.position_field_player_def_nt));
            textPhy.setText(FbApplication.getInstance().getResString(R.string.position_field_player_phy_nt));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature must be requested before setContentView, and ButterKnife binding needs
        // the content to be set, so these first steps keep their order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_chemistry_boosts);
        ButterKnife.bind(this, this);
        setOnDismissListener(dialog -> onDismissed(dialog));
        setOnKeyListener(keyListener);
        // Posting runs the entrance animation later on the UI thread, after onCreate returns and
        // the popup is attached.
        layoutPopup.post(this::animateIn);
        setupBottomSheet();
        // Filling the views comes after binding, since it writes to the bound fields.
        bindPlayer(player);
    }

    public void close() {
        dismissWithAnimation();
    }


    private void dismissWithAnimation() {
        // dismiss is called only from the hide animation's completion callback, so the popup
        // visibly disappears before the dialog goes.
        ViewUtils3.hidePopupAnimated(layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onComplete() {
                dismiss();
            }
        });
    }

    /**
     * A static nested class that holds the dialog explicitly. Its only job is to reset animating
     * once the entrance completes.
     */
    private static class AnimationEndListener implements ViewUtils3.AnimationCallback {
        final ChemStyleBoostsDialog dialog;

        AnimationEndListener(ChemStyleBoostsDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onComplete() {
            dialog.animating = false;
        }
    }
}
