/*
 * Popup dialog with a bottom sheet that offers three filters, identified by the codes 243, 899 and
 * 780 and tied to the all, sold and not sold texts. onCreate builds the window and views, posts
 * the entry animation, registers a sheet callback, toggles the sheet and marks the starting
 * filter. Picking a filter reselects the texts, reports the code to the listener and posts an
 * animated close. The back key and a tap on the main layout also animate out, while a collapsed
 * sheet dismisses at once. The key listener is removed when the dialog is dismissed.
 */
package com.renvevan.mvp.player.market_sales.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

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

public class MarketSalesSoldDialog extends BaseDialog implements CategoriesView {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.layout_bottom_filters)
    FrameLayout frameLayout;
    @Bind(R.id.text_all)
    TextView textAll;
    @Bind(R.id.text_sold)
    TextView textSold;
    @Bind(R.id.text_not_sold)
    TextView textNotSold;

    /**
     * Receives the lists passed to showItems; this class only forwards them.
     */
    private ItemListAdapter presenter = new ItemListAdapter();

    private FilterListener filterListener;
    private int filter;

    /**
     * Set while the entry animation runs, so that onPopupReady cannot start it twice;
     * ResetDismissingCallback clears it when the animation ends.
     */
    private boolean dismissing = false;

    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Acting only on ACTION_UP handles each back press once. Returning true stops the
            // default cancel so the popup can animate out instead.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                MarketSalesSoldDialog.this.animateDismiss();
                return true;
            }
            return false;
        }
    };

    public MarketSalesSoldDialog(DialogContext dialogContext, int filter, FilterListener filterListener) {
        super(dialogContext, R.style.CommonPopupDialog);
        this.filter = filter;
        this.filterListener = filterListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature has to be requested before setContentView, so it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_market_sales_sold);
        // Binding needs the content view to be set already, so that the ids can be found.
        ButterKnife.bind(this, this);

        setOnDismissListener(this::onDismissed);
        setOnKeyListener(keyListener);
        // Posting delays the entry animation until the popup has been laid out.
        layoutPopup.post(() -> onPopupReady());

        setupBottomSheet();
        updateFilterSelection(filter);
    }

    private void setupBottomSheet() {
        BottomSheetBehavior.from(frameLayout).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View view, float v) {
            }

            @Override
            public void onStateChanged(@NonNull View view, int i) {
                // Collapsing dismisses without the exit animation; because toggleBottomSheet
                // collapses an open sheet, a title tap on an expanded sheet closes the dialog.
                if (i == BottomSheetBehavior.STATE_COLLAPSED) {
                    MarketSalesSoldDialog.this.dismiss();
                }
            }
        });
        toggleBottomSheet();
    }

    private void onDismissed(DialogInterface dialog) {
        clearKeyListener();
    }

    private void onPopupReady() {
        if (dismissing) {
            return;
        }
        dismissing = true;
        ViewUtils3.animateIn(layoutPopup, new ResetDismissingCallback(this));
    }

    // lets the animation callback reset the flag
    static void setDismissing(MarketSalesSoldDialog dialog, boolean dismissing) {
        dialog.dismissing = dismissing;
    }

    private void clearKeyListener() {
        setOnKeyListener(null);
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        animateDismiss();
    }

    @OnClick(R.id.text_all)
    void onTextAll() {
        // The selection is shown and reported before the dismissal, which is posted so that it
        // starts after this click has finished.
        updateFilterSelection(243);
        if (filterListener != null) {
            filterListener.onFilterSelected(243);
        }
        layoutMain.post(this::animateDismiss);
    }

    @OnClick(R.id.text_sold)
    void onTextSold() {
        updateFilterSelection(899);
        if (filterListener != null) {
            filterListener.onFilterSelected(899);
        }
        layoutMain.post(this::animateDismiss);
    }

    @OnClick(R.id.text_not_sold)
    void onTextNotSold() {
        updateFilterSelection(780);
        if (filterListener != null) {
            filterListener.onFilterSelected(780);
        }
        layoutMain.post(this::animateDismiss);
    }

    private void toggleBottomSheet() {
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
        // Any state other than collapsed, including expanded or dragging, is sent to collapsed,
        // and the callback turns that into a dismissal.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            bottomSheetBehavior.setState((BottomSheetBehavior.STATE_COLLAPSED));
        }
    }

    private void updateFilterSelection(int filter) {
        switch (filter) {
            case 780: {
                textAll.setSelected(false);
                textSold.setSelected(false);
                textNotSold.setSelected(true);
                break;
            }
            case 899: {
                textAll.setSelected(false);
                textSold.setSelected(true);
                textNotSold.setSelected(false);
                break;
            }
            case 243: {
                textAll.setSelected(true);
                textSold.setSelected(false);
                textNotSold.setSelected(false);
                break;
            }
            // An unknown code leaves all three texts unselected.
            default: {
                textAll.setSelected(false);
                textSold.setSelected(false);
                textNotSold.setSelected(false);
                break;
            }
        }
    }

    @Override
    public void showItems(List<Countable> items) {
        presenter.setItems(items);
    }

    private void animateDismiss() {
        // The dialog is dismissed only when the exit animation reports that it has finished.
        ViewUtils3.animateOut(layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onFinished() {
                MarketSalesSoldDialog.this.dismiss();
            }
        });
    }

    public void closeDialog() {
        animateDismiss();
    }

    public interface FilterListener {
        /**
         * Called with 243, 899 or 780, the only codes that the click handlers send.
         */
        void onFilterSelected(int filter);
    }
}
