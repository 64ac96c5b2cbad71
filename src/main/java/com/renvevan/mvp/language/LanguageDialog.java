/*
 * Shows a title-less dialog that lists languages. onCreate inflates the layout, binds the views,
 * attaches the dialog to the presenter and wires the adapter and a vertical layout manager into
 * the recycler view. The presenter answers through onItemsLoaded, which hands the list to the
 * adapter, or through onFailed, which closes the dialog. Any dismissal then reaches the
 * presenter's onDismiss through the registered listener.
 */
package com.renvevan.mvp.language;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseDialog;
import app.core.Countable;
import app.core.DialogContext;
import app.core.ErrorToastListener;
import app.core.ItemListAdapter;
import core.LanguagePresenter;
import app.core.ListCallback;

public class LanguageDialog extends BaseDialog implements ListCallback {
    @Bind(R.id.recycler_languages)
    RecyclerView recyclerLanguages;

    private LanguagePresenter presenter = new LanguagePresenter();
    private ItemListAdapter adapter = new ItemListAdapter(new ErrorToastListener());

    public LanguageDialog(DialogContext context) {
        super(context, R.style.AppTheme);
    }

    private void onDismiss(DialogInterface dialog) {
        if (presenter != null) {
            presenter.onDismiss();
        }
    }

    @Override
    public void onItemsLoaded(List<? extends Countable> list) {
        // A null list is replaced by an empty one, so the adapter is cleared instead of being
        // handed null.
        List<? extends Countable> items = list == null ? new ArrayList<>() : list;
        adapter.setItems(items);
    }

    @Override
    public void onFailed() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_language);
        // Binding has to come after setContentView, because the views it looks up exist only once
        // the layout is inflated.
        ButterKnife.bind(this, this);
        presenter.attachView(this);
        setOnDismissListener(this::onDismiss);
        recyclerLanguages.setAdapter(adapter);
        recyclerLanguages.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }
}
