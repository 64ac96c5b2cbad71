/*
 * Shows a popup dialog for choosing one of three sale type codes (882, 954 or 344), with a bottom
 * sheet of filters. onCreate inflates and binds the layout, installs back-key and dismiss
 * listeners, and queues the popup's show animation for after layout. It then opens the bottom
 * sheet and marks the type passed to the constructor. A tap on a type row highlights it and
 * reports the code to the OnTypeSelectedListener. On a later message it hides the popup with an
 * animation and then dismisses; the backdrop tap and the back key take the same animated path,
 * while collapsing the sheet dismisses at once.
 */
package com.renvevan.mvp.player.market_sales.dialogs;

import android.view.WindowManager;
import android.view.Window;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

import app.core.BaseDialog;
import app.core.CategoriesView;
import app.core.Countable;
import app.core.DialogContext;
import app.core.ItemListAdapter;
import app.core.ViewUtils3;

public class MarketSalesTypeDialog extends BaseDialog implements CategoriesView {
    /**
     * Guards onPopupShown so the show animation starts at most once until PopupCloseListener
     * clears the flag when that animation ends.
     */
    private boolean dismissing;
    private ItemListAdapter adapter = new ItemListAdapter();
    @Bind({R.id.layout_bottom_filters})
    FrameLayout frameLayout;

    @Bind({R.id.layout_all})
    ViewGroup layoutAll;

    @Bind({R.id.layout_bid})
    ViewGroup layoutBid;

    @Bind({R.id.layout_bin})
    ViewGroup layoutBin;

    @Bind({R.id.layout_main})
    ViewGroup layoutMain;

    @Bind({R.id.layout_popup})
    ViewGroup layoutPopup;
    /**
     * May be null; each type handler checks it before reporting a selection.
     */
    private OnTypeSelectedListener listener;
    /**
     * Type code from the constructor, applied to the rows only in onCreate after the views are
     * bound.
     */
    private int selectedType;
    /**
     * Only the release of the back key is consumed and turned into the animated dismissPopup; any
     * other key or action returns false and is left to the dialog.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // back key released
            if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                return false;
            }
            MarketSalesTypeDialog.this.dismissPopup();
            return true;
        }
    };

    public MarketSalesTypeDialog(DialogContext dialogContext, int i, OnTypeSelectedListener onTypeSelectedListener) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.dismissing = false;
        this.selectedType = i;
        this.listener = onTypeSelectedListener;
    }

    /**
     * Adds the collapse-to-dismiss callback first, then toggles the sheet; a sheet that starts
     * collapsed is expanded by that toggle.
     */
    private void setupBottomSheet() {
        BottomSheetBehavior.from(this.frameLayout).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                // A collapsed sheet dismisses the whole dialog at once, without the popup hide
                // animation.
                if (i == BottomSheetBehavior.STATE_COLLAPSED) {
                    MarketSalesTypeDialog.this.dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View view, float f) {
            }
        });
        toggleBottomSheet();
    }

    /**
     * Drops the key listener once the dialog is gone, so back keys no longer reach dismissPopup.
     */
    private void onDismissed(DialogInterface dialogInterface) {
        clearKeyListener();
    }

    /**
     * Runs through layoutPopup.post from onCreate, so it executes after onCreate returns and the
     * popup view is attached, not during setup.
     */
    private void onPopupShown() {
        if (this.dismissing) {
            return;
        }
        this.dismissing = true;
        ViewUtils3.showAnimated(this.layoutPopup, new PopupCloseListener(this));
    }

    private void clearKeyListener() {
        setOnKeyListener(null);
    }

    /**
     * Only two outcomes: a collapsed sheet expands, and any other state goes to collapsed, which
     * the state callback turns into a dismiss.
     */
    private void toggleBottomSheet() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(this.frameLayout);
        if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Highlights exactly one row for a known code: 344 selects layoutBid, 882 selects layoutAll
     * and 954 selects layoutBin; any other code, for example 0, clears all three.
     */
    private void updateSelection(int i) {
        if (i != 344) {
            if (i != 882) {
                if (i != 954) {
                    this.layoutAll.setSelected(false);
                    this.layoutBin.setSelected(false);
                    this.layoutBid.setSelected(false);
                    return;
                }
                this.layoutAll.setSelected(false);
                this.layoutBin.setSelected(true);
                this.layoutBid.setSelected(false);
                return;
            }
            this.layoutAll.setSelected(true);
            this.layoutBin.setSelected(false);
            this.layoutBid.setSelected(false);
            return;
        }
        this.layoutAll.setSelected(false);
        this.layoutBin.setSelected(false);
        this.layoutBid.setSelected(true);
    }

    /**
     * Package-level static access lets PopupCloseListener reset the private flag from outside the
     * class.
     */
    static void setDismissing(MarketSalesTypeDialog dialog, boolean dismissing) {
        dialog.dismissing = dismissing;
    }

    /**
     * The dialog stays open until the hide animation's end callback runs, and only then is dismiss
     * called.
     */
    private void dismissPopup() {
        ViewUtils3.hideAnimated(this.layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                MarketSalesTypeDialog.this.dismiss();
            }
        });
    }

    @Override
    public void setItems(List<Countable> list) {
        this.adapter.setItems(list);
    }

    public void onClose() {
        dismissPopup();
    }

    /**
     * Order matters: the title feature comes before setContentView, ButterKnife.bind comes after
     * it so the ids exist, and the bottom sheet and selection come after binding because both read
     * bound fields.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        // The feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens instead of letting the
        // keyboard cover it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_market_sales_type);
        ButterKnife.bind(this, this);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                MarketSalesTypeDialog.this.onDismissed(dialogInterface);
            }
        });
        setOnKeyListener(this.keyListener);
        // Deferred so the show animation starts after the popup is attached rather than inside
        // onCreate.
        this.layoutPopup.post(new Runnable() {
            @Override
            public final void run() {
                MarketSalesTypeDialog.this.onPopupShown();
            }
        });
        setupBottomSheet();
        updateSelection(this.selectedType);
    }

    @OnClick({R.id.layout_all})
    void onLayoutAll() {
        // Highlight, report, then close on a later message, so the listener has run and this click
        // handling has returned before the hide animation begins.
        updateSelection(882);
        OnTypeSelectedListener onTypeSelectedListener = this.listener;
        if (onTypeSelectedListener != null) {
            onTypeSelectedListener.onTypeSelected(882);
        }
        this.layoutMain.post(new Runnable() {
            @Override
            public final void run() {
                MarketSalesTypeDialog.this.onClose();
            }
        });
    }

    @OnClick({R.id.layout_bid})
    void onLayoutBid() {
        // Same sequence as onLayoutAll, with code 344.
        updateSelection(344);
        OnTypeSelectedListener onTypeSelectedListener = this.listener;
        if (onTypeSelectedListener != null) {
            onTypeSelectedListener.onTypeSelected(344);
        }
        this.layoutMain.post(new Runnable() {
            @Override
            public final void run() {
                MarketSalesTypeDialog.this.onClose();
            }
        });
    }

    @OnClick({R.id.layout_bin})
    void onLayoutBin() {
        // Same sequence as onLayoutAll, with code 954.
        updateSelection(954);
        OnTypeSelectedListener onTypeSelectedListener = this.listener;
        if (onTypeSelectedListener != null) {
            onTypeSelectedListener.onTypeSelected(954);
        }
        this.layoutMain.post(new Runnable() {
            @Override
            public final void run() {
                MarketSalesTypeDialog.this.onClose();
            }
        });
    }

    @OnClick({R.id.layout_title})
    public void onLayoutTitle() {
        // Collapses an expanded sheet, which the state callback turns into an immediate dismiss; a
        // collapsed sheet expands instead.
        toggleBottomSheet();
    }

    @OnClick({R.id.layout_main})
    void onMain() {
        onClose();
    }

    /**
     * Receives the chosen code, 882, 954 or 344, before the popup starts closing.
     */
    public interface OnTypeSelectedListener {
        void onTypeSelected(int i);
    }
}
