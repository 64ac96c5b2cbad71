/*
 * Shows a list of positions in the same layout as the nation dialog, with the search panel hidden.
 * Unlike that dialog it attaches no text watcher and does not request items in `onCreate`, so the
 * list fills only when the `PositionPresenter` calls `showItems`. Taps on the close button and
 * dismissals are forwarded to the presenter, and `closeDialog` dismisses the window.
 */
package com.renvevan.mvp.cheapest_by_rating.dialogs.position;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import app.core.BackslashNormalizingListener;
import app.core.BaseDialog;
import app.core.Countable;
import app.core.DialogContext;
import app.core.ItemListAdapter;
import app.core.NationView;
import app.core.PositionPresenter;

public class CheapestPositionDialog extends BaseDialog implements NationView {

    private PositionPresenter presenter = new PositionPresenter();

    private ItemListAdapter adapter;

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.search_panel_clear)
    ImageView valueClearButton;
    @Bind(R.id.layout_search)
    ViewGroup layoutSearch;

    private Context context;

    public CheapestPositionDialog(DialogContext context) {
        super(context, R.style.CommonPopupDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cheapest_common);
        // Every bound field stays null until this runs, so the view setup below it must come
        // after.
        ButterKnife.bind(this, this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        textTitle.setText(FbApplication.getDataController().getString(R.string.cheapest_dialog_position_title));
        // Hiding the panel hides the search field and clear button inside it, which is why no
        // watcher is attached.
        layoutSearch.setVisibility(View.GONE);

        // Item taps from the adapter go to a `BackslashNormalizingListener` rather than the
        // `ProfileListener` the nation dialog uses.
        adapter = new ItemListAdapter(new BackslashNormalizingListener());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        editSearch.setFocusableInTouchMode(true);

        // No load follows the attach, so items appear only when the presenter calls `showItems` on
        // its own.
        presenter.attachView(this);

        setOnDismissListener(dialog -> onDismissed(dialog));
    }

    private void onDismissed(DialogInterface dialog) {
        if (presenter != null) {
            presenter.onDialogDismissed();
        }
    }

    @Override
    public void showItems(List<? extends Countable> items) {
        // A null list becomes an empty one, so the adapter clears instead of receiving null.
        if (items == null) {
            items = new ArrayList<>();
        }
        adapter.setItems(items);
    }

    @Override
    public void closeDialog() {
        dismiss();
    }

    @OnClick(R.id.button_close)
    public void onCancel() {
        presenter.onCancelClicked();
    }
}
