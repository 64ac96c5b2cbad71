/*
 * Shows a dialog with a three-column grid of categories for one set id. It slides its popup in and
 * then asks the presenter to load categories, which reach the adapter through showCategories.
 * Tapping a category highlights it, then after 200 ms reports it to the listener and slides the
 * popup out before dismissing. The back key and a tap on the main layout also slide out; the
 * bottom sheet reaching the collapsed state dismisses at once. On dismiss the key listener is
 * removed and the presenter is detached.
 */
package com.renvevan.mvp.sbc_best_value.dialogs.categories;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

import app.core.BaseDialog;
import app.core.CategoriesView;
import app.core.CategoryPresenter;
import app.core.Countable;
import app.core.DialogContext;
import app.core.ItemClickListener;
import app.core.ItemListAdapter;
import app.core.SbcCategory;
import app.core.SelectableCategoryItem;
import app.core.ViewUtils3;

public class SbcBestValuesCategoriesDialog extends BaseDialog implements CategoriesView {

    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.layout_popup)
    ViewGroup layoutPopup;
    @Bind(R.id.layout_bottom_filters)
    FrameLayout frameLayout;

    /**
     * Attached to this view in onCreate and detached when the dialog is dismissed.
     */
    private CategoryPresenter presenter = new CategoryPresenter();
    private String setId;
    private ItemListAdapter adapter;
    private CategorySelectionListener listener;
    /**
     * Set while the enter animation runs, so a repeated call does nothing; cleared in
     * PopupCloseListener.onClosed.
     */
    private boolean animating = false;

    public interface CategorySelectionListener {
        void onCategorySelected(SbcCategory category);
    }

    public SbcBestValuesCategoriesDialog(DialogContext context, String setId, CategorySelectionListener listener) {
        super(context, R.style.CommonPopupDialog);
        this.setId = setId;
        this.listener = listener;
    }

    @Override
    public void showCategories(List<Countable> categories) {
        // adapter is created in setupRecycler during onCreate, so this must not run before
        // onCreate.
        adapter.setItems(categories);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.dialog_sbc_best_values_categories);
        ButterKnife.bind(this, this);
        presenter.attachView(this);
        setOnDismissListener(dialogInterface -> onDismissed(dialogInterface));
        setupRecycler();
        setOnKeyListener(keyListener);
        // Posted so the animation starts after the popup view has been attached and laid out.
        layoutPopup.post(this::runEnterAnimation);
        setupBottomSheet();
    }

    private void setupBottomSheet() {
        BottomSheetBehavior mBottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
        // Added before the toggle below, so any move to collapsed, including one made by that
        // toggle or a title tap, dismisses the dialog directly without the slide-out animation.
        mBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                    SbcBestValuesCategoriesDialog.this.dismiss();
            }
        });

        toggleBottomSheet();
    }

    private void setupRecycler() {
        // The highlight changes at once and the selection is dispatched 200 ms later, so the new
        // highlight is drawn before the popup slides away.
        adapter = new ItemListAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                if (item instanceof SbcCategory) {
                    updateHighlights(((SbcCategory) item).getId());
                }
                recyclerView.postDelayed(() ->
                {
                    dispatchSelection(item);
                }, 200);
            }

            private void dispatchSelection(Object item) {
                if (listener != null && item instanceof SbcCategory) {
                    listener.onCategorySelected((SbcCategory) item);
                }
                // The popup closes after every tap, even when the item is not an SbcCategory or no
                // listener was given.
                dismissWithAnimation();
            }
        });
        recyclerView.setAdapter(adapter);
        // Three columns: seven categories lay out as rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(FbApplication.getInstance(), 3));
    }

    /**
     * Set by a field initializer, so it already exists when onCreate installs it.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog,
                             int keyCode, KeyEvent event) {
            // Acting only on ACTION_UP handles each back press once. Returning true consumes the
            // key, so the dialog's default back handling, which would close it without the
            // animation, does not run.
            if ((keyCode == KeyEvent.KEYCODE_BACK)
                    && (event.getAction() == KeyEvent.ACTION_UP)) {
                dismissPopup();
                return true;
            }
            return false;
        }
    };

    private void onDismissed(DialogInterface dialog) {
        releasePresenter();
    }

    private void runEnterAnimation() {
        if (animating) return;
        animating = true;
        // When ViewUtils3 calls onClosed on this listener, the flag is cleared and categories are
        // loaded for setId.
        ViewUtils3.showPopup(layoutPopup, new PopupCloseListener(this));
    }

    public void dismissWithAnimation() {
        dismissPopup();
    }

    private void dismissPopup() {
        ViewUtils3.hidePopup(layoutPopup, new ViewUtils3.AnimationCallback() {
            @Override
            public void onClosed() {
                SbcBestValuesCategoriesDialog.this.dismiss();
            }
        });
    }

    private void releasePresenter() {
        setOnKeyListener(null);
        if (presenter != null) presenter.detachView();
    }

    @OnClick(R.id.layout_title)
    public void onLayoutTitle() {
        toggleBottomSheet();
    }

    private void toggleBottomSheet() {
        BottomSheetBehavior mBottomSheetBehavior = BottomSheetBehavior.from(frameLayout);

        // Every state other than collapsed counts as open and is collapsed. Reaching collapsed
        // then dismisses the dialog through the callback in setupBottomSheet.
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Changes only the rows whose selected flag must flip. With A selected and C tapped, A is
     * cleared and C is set, giving two notifyItemChanged calls while B is untouched. Rows that are
     * not SelectableCategoryItem are skipped, and the argument is matched against each category id
     * with ViewUtils3.isEqual.
     */
    private void updateHighlights(String categoryName) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Countable item = adapter.getItem(i);
            if (item instanceof SelectableCategoryItem) {
                SelectableCategoryItem selectable = (SelectableCategoryItem) item;
                if (ViewUtils3.isEqual(selectable.getCategory().getId(), categoryName)) {
                    if (!selectable.isSelected()) {
                        selectable.setSelected(true);
                        adapter.notifyItemChanged(i);
                    }
                } else if (selectable.isSelected()) {
                    selectable.setSelected(false);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @OnClick(R.id.layout_main)
    void onMain() {
        dismissWithAnimation();
    }

    /**
     * Reaches into the dialog's fields directly and is used only as the callback of
     * runEnterAnimation.
     */
    class PopupCloseListener implements ViewUtils3.AnimationCallback {

        private final SbcBestValuesCategoriesDialog dialog;

        public PopupCloseListener(SbcBestValuesCategoriesDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClosed() {
            dialog.animating = false;
            dialog.presenter.loadCategories(dialog.setId);
        }
    }
}
