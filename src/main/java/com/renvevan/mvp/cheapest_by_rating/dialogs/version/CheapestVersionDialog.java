/*
 * Popup dialog that lists versions for one card rating in a RecyclerView, with a
 * VersionFilterPresenter supplying the data. onCreate inflates and binds the views, builds the
 * adapter and registers the dialog as the presenter's listener. It then hooks dismissal to
 * unregister the presenter and, last of all, asks the presenter to load filters for cardRating.
 * The presenter answers through showItems or showEmpty. The close button calls
 * presenter.onLoadEmpty rather than dismissing; in this class dismiss() is called only from
 * showEmpty.
 */
package com.renvevan.mvp.cheapest_by_rating.dialogs.version;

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

import app.core.BaseDialog;
import core.CheapestVersionView;
import app.core.Countable;
import app.core.DialogContext;
import app.core.ItemListAdapter;
import app.core.ProfileEventForwarder;
import app.core.VersionFilterPresenter;

public class CheapestVersionDialog extends BaseDialog implements CheapestVersionView {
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

    private ItemListAdapter adapter;
    private VersionFilterPresenter presenter = new VersionFilterPresenter();
    /**
     * The initial value is replaced by the constructor argument before onCreate passes it to
     * loadFilters.
     */
    int cardRating = 276;
    private Context context;

    public CheapestVersionDialog(DialogContext context, int cardRating) {
        super(context, R.style.CommonPopupDialog);
        this.context = context;
        this.cardRating = cardRating;
    }

    /**
     * Registered as the dismiss listener in onCreate. Unregistering the screen here stops the
     * presenter from calling back into a dialog that is gone.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        if (presenter != null) {
            presenter.unregisterScreen();
        }
    }

    @Override
    public void showItems(List<? extends Countable> items) {
        // A null list becomes an empty one. The adapter then clears its rows instead of receiving
        // null.
        items = items == null ? new ArrayList<>() : items;
        adapter.setItems(items);
    }

    /**
     * Having nothing to show closes the dialog outright, which in turn runs onDialogDismissed.
     */
    @Override
    public void showEmpty() {
        dismiss();
    }

    /**
     * Bound to the close button by the generated binder. The presenter decides what follows,
     * rather than the dialog closing itself directly.
     */
    @OnClick(R.id.button_close)
    public void onCancel() {
        presenter.onLoadEmpty();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cheapest_version);
        // Binding must come after setContentView, because the ids are looked up in the layout just
        // inflated. Before this line every view field is still null.
        ButterKnife.bind(this, this);
        // Keeps the soft keyboard hidden when the window opens and stops the window from resizing
        // or panning for it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        textTitle.setText(FbApplication.getDataController().getString(R.string.cheapest_dialog_version_title));
        // The search panel is hidden, yet editSearch is still made focusable below.
        layoutSearch.setVisibility(View.GONE);
        adapter = new ItemListAdapter(new ProfileEventForwarder());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        editSearch.setFocusableInTouchMode(true);
        // The listener must be set before loadFilters. Otherwise results have nowhere to go.
        presenter.setListener(this);

        setOnDismissListener(this::onDialogDismissed);

        // Runs last because showItems dereferences adapter. A result delivered before the adapter
        // existed would fail.
        presenter.loadFilters(cardRating);
    }
}
