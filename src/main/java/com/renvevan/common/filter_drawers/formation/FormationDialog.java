/*
 * Shows the formations from a FormationsPresenter in a RecyclerView and highlights the selected
 * one. The constructor builds the adapter, whose click handler highlights the tapped formation,
 * hides loading and passes the model to the caller's listener. onCreate binds the views, sets up
 * the recycler, attaches the presenter and asks it to load formations for the default name. The
 * presenter's showFormations callback fills the adapter and highlights the formation chosen at
 * construction. clearKeyListener detaches the presenter and drops the listener.
 */
package com.renvevan.common.filter_drawers.formation;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog;

import java.util.List;

import app.core.Countable;
import app.core.DialogContext;
import app.core.FormationModel;
import app.core.FormationRow;
import app.core.FormationsPresenter;
import app.core.FormationsView;
import app.core.ItemListAdapter;
import app.core.ViewUtils3;

public class FormationDialog extends FilterDialog implements FormationsView {

    private ItemListAdapter adapter;
    private String selectedFormation;
    private FormationsPresenter presenter;
    private String defaultFormation;

    @Bind(R.id.recycler)
    RecyclerView recyclerView;

    @Bind(R.id.text_title)
    TextView textTitle;

    private FormationListener listener;

    /**
     * The selected formation is passed through ViewUtils3.orDefault with the default as fallback.
     */
    public FormationDialog(DialogContext context, String defaultFormation, String selectedFormation, FormationListener listener) {
        super(context);
        this.presenter = new FormationsPresenter();
        this.defaultFormation = defaultFormation;
        this.selectedFormation = ViewUtils3.orDefault(selectedFormation, defaultFormation);
        this.listener = listener;
        // The adapter is created in the constructor, before any view exists. setupRecycler
        // attaches it later in onCreate.
        adapter = new ItemListAdapter(new FormationItemListener((formation) -> {
            refreshSelection(this, formation.getName());
            hideLoading();
            if (listener != null) {
                listener.onFormationSelected(formation);
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_formations);
        // Binding must come before setupRecycler, since recyclerView is null until then.
        ButterKnife.bind(this, this);
        setupListeners();
        setupRecycler();
        // attach comes before loadFormations, so the presenter has a view to deliver
        // showFormations to.
        presenter.attach(this);
        presenter.loadFormations(defaultFormation);
    }

    @Override
    protected void clearKeyListener() {
        super.clearKeyListener();
        // The presenter is detached after the base cleanup.
        presenter.detach();
        listener = null;
    }

    private void setupRecycler() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));
    }

    /**
     * A static route to the private highlightFormation, used by the click lambda in the
     * constructor.
     */
    static void refreshSelection(FormationDialog dialog, String formation) {
        dialog.highlightFormation(formation);
    }

    // Redraws every row whose selection changed for the given formation
    private void highlightFormation(String formation) {
        // Only FormationRow items are checked; other item types are skipped. Only rows whose
        // selectByName returns true are rebound.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItems().get(i) instanceof FormationRow) {
                FormationRow row = (FormationRow) adapter.getItems().get(i);
                if (row.selectByName(formation)) {
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void showFormations(List<Countable> countables) {
        adapter.setItems(countables);
        // Highlights the value fixed at construction. Clicks do not update selectedFormation.
        highlightFormation(selectedFormation);
    }

    public interface FormationListener {
        void onFormationSelected(FormationModel formation);
    }

}
