/*
 * Shows a popup dialog that describes an evolution's upgrades inside a bottom sheet: a title,
 * pathway options, a price display and one EvolutionUpgradeFullView per reward. All content
 * arrives through the constructor. onCreate lays it out after binding, choosing between a top bar
 * with unlock and expiry text and a plain price block. The animating flag, cleared by
 * EvolutionUpgradesDialogAnimationEndListener, keeps the show animation from starting twice. The
 * back key, main-area taps and the close view hide the popup with animation before dismissing,
 * while collapsing the sheet dismisses at once. Every dismissal runs cleanupOnDismiss.
 */
package com.renvevan.mvp.evolution_details.summary;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.EvolutionUpgradeFullView;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

import app.core.AppServices;
import app.core.BaseDialog;
import app.core.DialogContext;
import app.core.DialogDismissedEvent;
import app.core.EvolutionReward;
import app.core.EvolutionViewHelper;
import core.ViewUtils;

public class EvolutionUpgradesDialog extends BaseDialog {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;

    @Bind(R.id.layout_bottom_filters)
    FrameLayout frameLayout;

    @Bind(R.id.text_title)
    TextView textTitle;

    @Bind(R.id.layout_pathway)
    ViewGroup layoutPathway;

    @Bind(R.id.text_price)
    TextView textPrice;

    @Bind(R.id.text_points)
    TextView textPoints;

    @Bind(R.id.layout_price)
    ViewGroup layoutPrice;

    @Bind(R.id.image_top_bar_price)
    ImageView imageTopBarPrice;

    @Bind(R.id.text_top_bar_price)
    TextView textTopBarPrice;

    @Bind(R.id.image_top_bar_points)
    ImageView imageTopBarPoints;

    @Bind(R.id.text_top_bar_points)
    TextView textTopBarPoints;

    @Bind(R.id.layout_top_bar)
    ViewGroup layoutTopBar;

    @Bind(R.id.text_unlock_within)
    TextView textUnlockWithin;

    @Bind(R.id.text_expires)
    TextView textExpires;

    @Bind(R.id.layout_content)
    ViewGroup layoutContent;

    /**
     * Raised by animateIn and cleared through setAnimating when the show animation ends.
     */
    private boolean animating = false;
    /**
     * Constructor values, any of which may be null. onCreate checks them before use. price and
     * points go either to the top bar or to the price block.
     */
    private List<EvolutionReward> upgrades;
    private String title;
    private String pathway;
    private String price;
    private String points;
    private String unlockWithin;
    private String expires;

    /**
     * Consumes only the back-key release, so the dialog's own back handling does not close the
     * dialog, and runs the animated dismissal instead. Other keys return false.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                animateDismiss();
                return true;
            }

            return false;
        }
    };

    /**
     * Only stores its arguments; nothing is shown until onCreate.
     */
    public EvolutionUpgradesDialog(DialogContext dialogContext, String title, String pathway, List<EvolutionReward> upgrades,
                                   String price, String points, String unlockWithin, String expires) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.title = title;
        this.pathway = pathway;
        this.upgrades = upgrades;
        this.price = price;
        this.points = points;
        this.unlockWithin = unlockWithin;
        this.expires = expires;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_evolution_upgrades);
        // Must follow setContentView so the views exist. Every later step in onCreate writes to
        // bound fields.
        ButterKnife.bind(this, this);
        setOnDismissListener(dialog -> onDismissed(dialog));
        setOnKeyListener(keyListener);
        // Deferred with post so the show animation starts after onCreate returns.
        layoutPopup.post(() -> animateIn());
        setupBottomSheet();
        // A null title leaves whatever text the layout provides.
        if (title != null) {
            textTitle.setText(title);
        }
        // The top bar is used only when both unlockWithin and expires are given. Otherwise the top
        // bar is removed from the layout and populatePrice decides the price block's visibility.
        // For example, unlockWithin "3 days" with expires null takes the else branch.
        if (unlockWithin != null && expires != null) {
            bindTopBar(unlockWithin, expires, price, points);
        } else {
            layoutTopBar.setVisibility(View.GONE);
            populatePrice();
        }

        // Pathway options are added only for a non-null pathway string. Otherwise layoutPathway
        // keeps what the layout gives it.
        if (pathway != null) {
            EvolutionViewHelper.populatePathOptions(layoutPathway, pathway);
        }
        populateUpgrades(upgrades);
    }

    /**
     * The callback is added before the first toggle, so any state change that toggle makes is
     * already seen.
     */
    private void setupBottomSheet() {
        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(frameLayout);
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A collapsed sheet closes the dialog
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        toggleBottomSheet();
    }


    /**
     * Main-area taps take the animated path instead of dismissing at once.
     */
    @OnClick(R.id.layout_main)
    void onMain() {
        animateDismiss();
    }

    private void onDismissed(DialogInterface dialog) {
        cleanupOnDismiss();
    }

    private void animateIn() {
        // The flag blocks a second show animation while one is running.
        if (animating) return;
        animating = true;
        ViewUtils.animateShow(layoutPopup, new EvolutionUpgradesDialogAnimationEndListener(this));
    }

    private void cleanupOnDismiss() {
        // Runs from the dismiss listener, so it follows every close path. It passes a
        // DialogDismissedEvent to AppServices.register, drops the key listener and switches off
        // the activity's keyboard listener.
        AppServices.register(new DialogDismissedEvent());
        setOnKeyListener(null);
        GlobalActivity.getInstance().setKeyboardListener(false);
    }

    private void populatePrice() {
        // The block is hidden only when both values are null. If just one is null, its TextView
        // gets null, which TextView shows as empty. For example, price "5" with points null shows
        // "5" and a blank points text.
        if (price == null && points == null) {
            layoutPrice.setVisibility(View.GONE);
            return;
        }

        layoutPrice.setVisibility(View.VISIBLE);
        textPrice.setText(price);
        textPoints.setText(points);
    }

    /**
     * Top-bar mode. A null unlock or expiry text becomes an empty string. layoutPrice is hidden at
     * the end so only one price display is visible.
     */
    private void bindTopBar(String unlockWithin, String expires, String price, String points) {
        textUnlockWithin.setText(unlockWithin == null ? "" : unlockWithin);
        textExpires.setText(expires == null ? "" : expires);
        // Only null or the exact string "0" counts as free. The localized free label replaces the
        // price, and the price icon turns INVISIBLE so it keeps its space. The points icon is
        // hidden for now.
        if (price == null || price.equals("0")) {
            textTopBarPrice.setText(FbApplication.getDataController().getLocalizedString(R.string.evolutions_price_free));
            imageTopBarPrice.setVisibility(View.INVISIBLE);
            imageTopBarPoints.setVisibility(View.GONE);
        } else {
            textTopBarPrice.setText(price);
            imageTopBarPrice.setVisibility(View.VISIBLE);
        }
        // Runs after the price branch, so a non-zero points value re-shows the points icon even
        // when the price was free. With price "0" and points "50": free label, price icon
        // invisible, then "50" with its icon. With price "120" and points "0": the price shows
        // with its icon, and the points text and icon are gone.
        if (points == null || points.equals("0")) {
            textTopBarPoints.setVisibility(View.GONE);
            imageTopBarPoints.setVisibility(View.GONE);
        } else {
            textTopBarPoints.setText(points);
            imageTopBarPoints.setVisibility(View.VISIBLE);
        }
        layoutPrice.setVisibility(View.GONE);
        layoutTopBar.setVisibility(View.VISIBLE);
    }

    private void populateUpgrades(List<EvolutionReward> upgrades) {
        // Earlier rows are cleared first. A null list leaves no rows.
        layoutContent.removeAllViews();

        if(upgrades == null) {
            return;
        }

        // One view is made per reward, in list order, and attached to layoutContent before
        // setUpgrade fills it.
        for (EvolutionReward u : upgrades) {
            EvolutionUpgradeFullView view = new EvolutionUpgradeFullView(layoutContent.getContext());
            layoutContent.addView(view);
            view.setUpgrade(u);
        }

    }
    /**
     * Title taps flip the sheet. On a sheet that is not collapsed, this collapses it, and the
     * state callback then dismisses without the hide animation.
     */
    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    private void toggleBottomSheet() {
        // from() reads the behavior from frameLayout's CoordinatorLayout params. It throws if the
        // view has no BottomSheetBehavior.
        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(frameLayout);
        int state = sheetBehavior.getState();
        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }


    /**
     * Package-level static access to the private flag, used by
     * EvolutionUpgradesDialogAnimationEndListener.
     */
    static void setAnimating(EvolutionUpgradesDialog dialog, boolean animating) {
        dialog.animating = animating;
    }

    /**
     * Dismissal waits for ViewUtils' end callback after hiding layoutPopup. animating is neither
     * checked nor changed here.
     */
    private void animateDismiss() {
        ViewUtils.animateHide(layoutPopup, new ViewUtils.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                EvolutionUpgradesDialog.this.dismiss();
            }
        });
    }


    /**
     * Public way to close with the hide animation; onCancel uses it.
     */
    public void requestDismiss() {
        animateDismiss();
    }

    @OnClick(R.id.view_close)
    public void onCancel() {
        requestDismiss();
    }
}
