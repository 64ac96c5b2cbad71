/*
 * Shows consumables data in a vertical list split across five tabs; each tab takes one list from
 * an ImportConsumablesData and appends a total row. Data arrives from the presenter through
 * onDataLoaded and is kept in a field. selectTab is the single place that restyles the headers and
 * refills the adapter. Selection starts on the versions tab at view creation and resets to it on
 * each data load. The adapter and data outlive the view, so a recreated view shows rows again once
 * a tab is selected.
 */
package com.renvevan.mvp.import_home.consumables;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

import app.core.ConsumablesView;
import app.core.GenericListItemImportConsumable;
import app.core.ImportConsumablesData;
import app.core.ItemListAdapter;
import app.core.MarketStockItem;
import app.core.SquadEventHandler;

public class ImportConsumablesFragment extends Fragment implements ConsumablesView {

    // Tab identifiers
    private static final int TAB_POSITION = 107;
    private static final int TAB_SQUAD = 518;
    private static final int TAB_INJURY = 642;
    private static final int TAB_CHEMISTRY = 697;
    private static final int TAB_VERSIONS = 973;

    @Bind(R.id.text_versions_tab)
    TextView textVersionTab;
    @Bind(R.id.line_versions)
    View lineVersions;
    @Bind(R.id.text_chemistry_tab)
    TextView textChemistryTab;
    @Bind(R.id.line_chemistry)
    View lineChemistry;
    @Bind(R.id.text_positions_tab)
    TextView textPositionTab;
    @Bind(R.id.line_position)
    View linePosition;
    @Bind(R.id.text_squad_tab)
    TextView textSquadTab;
    @Bind(R.id.line_squad)
    View lineSquad;
    @Bind(R.id.text_injury_tab)
    TextView textInjuryTab;
    @Bind(R.id.line_injury)
    View lineInjury;
    @Bind(R.id.recycler)
    RecyclerView recycler;

    private SquadEventHandler presenter = new SquadEventHandler();
    /**
     * Holds one of the TAB_ constants; any other value leaves every header inactive and the list
     * unchanged.
     */
    private int selectedTab;
    /**
     * Null until onDataLoaded runs; while null, selecting a tab only restyles the headers.
     */
    private ImportConsumablesData data;
    private ItemListAdapter adapter;

    public ImportConsumablesFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ItemListAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_import_consumables, container, false);
        ButterKnife.bind(this, view);

        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(FbApplication.getInstance()));

        // The view now exists, so the headers can be styled; if data was kept from an earlier
        // view, the versions rows are rebuilt as well.
        selectTab(TAB_VERSIONS);

        // Registered after binding, because onDataLoaded calls selectTab, which writes to the
        // bound views.
        presenter.setPresenter(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        recycler.setAdapter(null);
        ButterKnife.unbind(this);
    }

    @Override
    public void onDataLoaded(ImportConsumablesData data) {
        this.data = data;
        selectTab(TAB_VERSIONS);
    }

    @OnClick(R.id.layout_versions)
    public void onVersionsTab() {
        selectTab(TAB_VERSIONS);
    }

    @OnClick(R.id.layout_chemistry)
    public void onChemistryTab() {
        selectTab(TAB_CHEMISTRY);
    }

    @OnClick(R.id.layout_position)
    public void onPositionTab() {
        selectTab(TAB_POSITION);
    }

    @OnClick(R.id.layout_squad)
    public void onSquadTab() {
        selectTab(TAB_SQUAD);
    }

    @OnClick(R.id.layout_injury)
    public void onInjuryTab() {
        selectTab(TAB_INJURY);
    }

    /**
     * First marks all five headers inactive and hides their underlines, then highlights the chosen
     * one. After each call with a known tab, exactly one header is active.
     */
    private void selectTab(int tab) {
        selectedTab = tab;
        textVersionTab.setTextColor(FbApplication.getDataController().getColor(R.color.import_text_inactive));
        lineVersions.setVisibility(View.INVISIBLE);
        textChemistryTab.setTextColor(FbApplication.getDataController().getColor(R.color.import_text_inactive));
        lineChemistry.setVisibility(View.INVISIBLE);
        textPositionTab.setTextColor(FbApplication.getDataController().getColor(R.color.import_text_inactive));
        linePosition.setVisibility(View.INVISIBLE);
        textSquadTab.setTextColor(FbApplication.getDataController().getColor(R.color.import_text_inactive));
        lineSquad.setVisibility(View.INVISIBLE);
        textInjuryTab.setTextColor(FbApplication.getDataController().getColor(R.color.import_text_inactive));
        lineInjury.setVisibility(View.INVISIBLE);

        // Versions shows the contracts data, chemistry the chemistry data, position the position
        // data, squad the fitness data and injury the healing data. With no data yet, the adapter
        // keeps its current items.
        switch (selectedTab) {
            case TAB_VERSIONS:
                textVersionTab.setTextColor(FbApplication.getDataController().getColor(R.color.import_text_primary));
                lineVersions.setVisibility(View.VISIBLE);

                if (data != null) {
                    adapter.setItems(buildRows(data.getContractsData()));
                }
                break;
            case TAB_CHEMISTRY:
                textChemistryTab.setTextColor(FbApplication.getDataController().getColor(R.color.import_text_primary));
                lineChemistry.setVisibility(View.VISIBLE);

                if (data != null) {
                    adapter.setItems(buildRows(data.getChemistryData()));
                }
                break;
            case TAB_POSITION:
                textPositionTab.setTextColor(FbApplication.getDataController().getColor(R.color.import_text_primary));
                linePosition.setVisibility(View.VISIBLE);

                if (data != null) {
                    adapter.setItems(buildRows(data.getPositionData()));
                }
                break;
            case TAB_SQUAD:
                textSquadTab.setTextColor(FbApplication.getDataController().getColor(R.color.import_text_primary));
                lineSquad.setVisibility(View.VISIBLE);

                if (data != null) {
                    adapter.setItems(buildRows(data.getFitnessData()));
                }
                break;
            case TAB_INJURY:
                textInjuryTab.setTextColor(FbApplication.getDataController().getColor(R.color.import_text_primary));
                lineInjury.setVisibility(View.VISIBLE);

                if (data != null) {
                    adapter.setItems(buildRows(data.getHealingData()));
                }
                break;
        }
    }

    /**
     * A null list gives an empty result with no total row; otherwise there is one row per item
     * plus a trailing total row flagged true. For items priced 200 x 3 and 50 x 2, the result has
     * three rows, the last holding 700.
     */
    protected List<GenericListItemImportConsumable> buildRows(List<MarketStockItem> items) {
        List<GenericListItemImportConsumable> result = new ArrayList<>();
        if (items == null) {
            return result;
        }

        for (MarketStockItem item : items) {
            result.add(new GenericListItemImportConsumable(item, false));
        }

        // Trailing row carrying the summed value of the list
        MarketStockItem total = new MarketStockItem();
        // Only the price is set on the total item, and it carries the sum rather than a unit
        // price.
        total.setLcPrice(sumTotal(items));
        result.add(new GenericListItemImportConsumable(total, true));

        return result;
    }

    /**
     * Sums price times tradable quantity in int arithmetic, so a sum beyond the int range wraps;
     * for example, 200*3 + 50*2 = 700. A null list gives 0.
     */
    private int sumTotal(List<MarketStockItem> items) {
        int result = 0;

        if (items != null) {
            for (MarketStockItem item : items) {
                result += item.getLcPrice() * item.getTradableQuantity();
            }
        }

        return result;
    }
}
