/*
 * Drives a filterable store price list: loadFilters fetches a payload on an IO thread, then on the
 * main thread keeps its items, copy texts and option lists, rebuilds the active filters from
 * options the server marked checked, and shows the list. Each choice lives twice, in the selection
 * fields used for filtering and in activeFilters, the list handed to view.setFilters; the dialogs,
 * removeFilter and clearFilters keep both in step. refreshPlayerList filters the stored items in
 * memory by region and platform, while currency only labels each row. attachView must run before a
 * response arrives for the list to appear, and unregisterScreen drops the view.
 */
package app.core;

import androidx.annotation.NonNull;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.list_text_with_icon_dialog.CommonTextWithIconDialog;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.Schedulers;
import app.core.AndroidSchedulers;

public class SearchFilterPresenter extends BaseScreen {

    private FilterApi filterService;
    private LoadedShopView view;
    /**
     * Texts from the last payload, copied to the clipboard by copyPrimaryText and
     * copySecondaryText; they stay null until a payload arrives.
     */
    private String primaryCopyText;
    private String secondaryCopyText;

    /**
     * Full unfiltered item list from the last payload; refreshPlayerList does nothing while it is
     * null.
     */
    private List<StorePriceInfo> players;
    /**
     * Each option list stays null, and its dialog does nothing, until a payload carries that
     * group; a later payload without the group keeps the earlier options.
     */
    private List<NamedCheckedItem> regionOptions = null;
    private List<NamedCheckedItem> currencyOptions = null;
    private List<NamedCheckedItem> platformOptions = null;

    /**
     * An empty region list or a null platform means no restriction; a null currency falls back to
     * EUR when rows are built.
     */
    private List<String> selectedRegions = new ArrayList<>();
    private String selectedPlatform = null;
    private String selectedCurrency = null;
    /**
     * With putFilter, this may hold several RegionFilter entries but at most one entry of each
     * other filter class.
     */
    private ArrayList<FilterParam> activeFilters = new ArrayList<>();

    public SearchFilterPresenter() {
        filterService = ApiClient3.getApi().create(FilterApi.class);
    }

    // Region filters may appear several times; any other filter type replaces the one of the same class.
    private void putFilter(FilterParam filter) {
        if (filter == null) return;

        if (!(filter instanceof RegionFilter)) {
            for (FilterParam item : activeFilters) {
                // Class names are compared, not values, so a new PlatformFilter replaces the
                // earlier PlatformFilter whatever its value.
                if (item.getClass().getName().equals(filter.getClass().getName())) {
                    activeFilters.remove(item);
                    // The break is required: removing from the list inside a for-each loop would
                    // make the next iteration throw ConcurrentModificationException.
                    break;
                }
            }
            activeFilters.add(filter);
            view.setFilters(activeFilters);
            refreshPlayerList();
        } else {
            for (FilterParam item : activeFilters) {
                if (item.getClass().getName().equals(filter.getClass().getName())
                        && item.getValue().equals(filter.getValue())) {
                    // A region with the same value is already present, so the call does nothing,
                    // not even a view update or refresh.
                    return;
                }
            }
            activeFilters.add(filter);
            view.setFilters(activeFilters);
            refreshPlayerList();
        }
    }

    /**
     * Same insertion rules as putFilter, but the list is not refreshed, so applyFilterState can
     * add several filters and the caller refreshes once.
     */
    private void putFilterQuietly(FilterParam filter) {
        if (filter == null) return;

        if (!(filter instanceof RegionFilter)) {
            for (FilterParam item : activeFilters) {
                if (item.getClass().getName().equals(filter.getClass().getName())) {
                    activeFilters.remove(item);
                    break;
                }
            }
            activeFilters.add(filter);
            view.setFilters(activeFilters);
        } else {
            for (FilterParam item : activeFilters) {
                if (item.getClass().getName().equals(filter.getClass().getName())
                        && item.getValue().equals(filter.getValue())) {
                    return;
                }
            }
            activeFilters.add(filter);
            view.setFilters(activeFilters);
        }
    }

    private void refreshPlayerList() {
        if (view == null || players == null) return;

        // Currency is passed to every row and never filters; with none selected, rows get EUR.
        String currency = selectedCurrency != null ? selectedCurrency : "EUR";
        // With no platform and no region selected, the whole list is shown unfiltered.
        if (selectedPlatform == null && selectedRegions.isEmpty()) {
            view.setItems(buildPlayerItems(players, currency));
            return;
        }
        ArrayList<StorePriceInfo> filtered = new ArrayList<>();
        for (StorePriceInfo player : players) {
            // Regions are OR-ed, the platform matches case-insensitively, and both must pass. For
            // example, with regions [EU, US] and platform PC, an EU/pc item stays and an ASIA/PC
            // item is dropped.
            boolean passesRegion = selectedRegions.isEmpty() || selectedRegions.contains(player.getRegion());
            boolean passesPlatform = selectedPlatform == null || player.getPlatform().equalsIgnoreCase(selectedPlatform);
            if (passesRegion && passesPlatform) {
                filtered.add(player);
            }
        }
        view.setItems(buildPlayerItems(filtered, currency));
    }

    /**
     * All selection state is reset first, so options the server no longer marks as checked do not
     * linger from the last response.
     */
    private void applyFilterState(PayloadHolder response) {
        selectedPlatform = null;
        selectedCurrency = null;
        selectedRegions.clear();
        activeFilters.clear();

        // A missing payload leaves every filter cleared.
        if (response == null || response.getPayload() == null) return;

        if (response.getPayload().getPlatforms() != null && response.getPayload().getPlatforms().getOptions() != null) {
            for (NamedCheckedItem platform : response.getPayload().getPlatforms().getOptions()) {
                // getChecked returns an object that may be null, so it is null-checked before
                // unboxing.
                if (platform.getChecked() != null && platform.getChecked()) {
                    selectedPlatform = platform.getName();
                    putFilterQuietly(new PlatformFilter(platform.getName()));
                    // Only the first checked platform is taken; currency below works the same way,
                    // while every checked region is added.
                    break;
                }
            }
        }

        if (response.getPayload().getCurrencies() != null && response.getPayload().getCurrencies().getOptions() != null) {
            for (NamedCheckedItem currency : response.getPayload().getCurrencies().getOptions()) {
                if (currency.getChecked() != null && currency.getChecked()) {
                    selectedCurrency = currency.getName();
                    putFilterQuietly(new CurrencyFilter(currency.getName()));
                    break;
                }
            }
        }

        if (response.getPayload().getRegions() != null && response.getPayload().getRegions().getOptions() != null) {
            for (NamedCheckedItem region : response.getPayload().getRegions().getOptions()) {
                if (region.getChecked() != null && region.getChecked()) {
                    selectedRegions.add(region.getName());
                    putFilterQuietly(new RegionFilter(region.getName()));
                }
            }
        }
    }

    private List<Countable> buildPlayerItems(List<StorePriceInfo> source, String currency) {
        List<Countable> result = new ArrayList<>();
        // A null source gives an empty list; each row gets the currency and a reference to this
        // presenter.
        if (source == null) return result;

        for (StorePriceInfo player : source) {
            result.add(new PlayerListItemAdapterItem(player, currency, this));
        }
        return result;
    }

    @Override
    public void unregisterScreen() {
        super.unregisterScreen();
        // Dropping the view makes the response handler and refreshPlayerList skip UI updates after
        // the screen is unregistered.
        view = null;
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().setTopPanelCollapsed(false);
        }
    }

    /**
     * Drops every choice and shows the full list again; the view must be attached, since it is
     * used without a null check.
     */
    public void clearFilters() {
        selectedRegions.clear();
        selectedPlatform = null;
        selectedCurrency = null;
        activeFilters.clear();
        view.setFilters(activeFilters);
        refreshPlayerList();
    }

    public void showCurrencyDialog() {
        // Does nothing until a payload has supplied currency options; the single-choice list
        // preselects the current currency.
        if (currencyOptions == null) return;

        List<String> currencyNames = new ArrayList<>();
        for (NamedCheckedItem currency : currencyOptions) {
            currencyNames.add(currency.getName());
        }

        TextWithIconEvent event = new TextWithIconEvent(FbApplication.getInstance().getStringResource(R.string.loaded_currency), ViewUtils3.buildSingleChoiceItems(currencyNames, 810, selectedCurrency, true), false, null, false, new CommonTextWithIconDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(CardEvent event) {
                // The field is set before putFilter, so the refresh it triggers already uses the
                // new currency.
                selectedCurrency = event.getText();
                CurrencyFilter currencyFilter = new CurrencyFilter(selectedCurrency);
                putFilter(currencyFilter);
            }
        });
        AppServices.register(event);
    }

    public void showPlatformDialog() {
        if (platformOptions == null) return;

        List<String> platformNames = new ArrayList<>();
        for (NamedCheckedItem platform : platformOptions) {
            platformNames.add(platform.getName());
        }

        TextWithIconEvent event = new TextWithIconEvent(FbApplication.getInstance().getStringResource(R.string.loaded_platform), ViewUtils3.buildSingleChoiceItems(platformNames, 471, selectedPlatform, true), false, null, false, new CommonTextWithIconDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(CardEvent event) {
                // Set before putFilter, so the refresh it triggers filters by the new platform.
                selectedPlatform = event.getText();
                PlatformFilter platformFilter = new PlatformFilter(selectedPlatform);
                putFilter(platformFilter);
            }
        });
        AppServices.register(event);
    }

    public void showRegionDialog() {
        if (regionOptions == null) return;

        List<String> regionNames = new ArrayList<>();
        for (NamedCheckedItem region : regionOptions) {
            regionNames.add(region.getName());
        }

        // Regions use a multi-choice list, preselecting every region already selected.
        TextWithIconEvent event = new TextWithIconEvent(FbApplication.getInstance().getStringResource(R.string.loaded_region), ViewUtils3.buildMultiChoiceItems(regionNames, 304, selectedRegions, true), false, null, false, new CommonTextWithIconDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(CardEvent event) {
                // Each pick only adds. A duplicate is skipped here and again by putFilter, so
                // picking a selected region changes nothing.
                if (!selectedRegions.contains(event.getText())) {
                    selectedRegions.add(event.getText());
                }
                RegionFilter regionFilter = new RegionFilter(event.getText());
                putFilter(regionFilter);
            }
        });
        AppServices.register(event);
    }

    public void copyPrimaryText() {
        ViewUtils3.copyToClipboard(FbApplication.getAppContext(), primaryCopyText);
    }

    public void copySecondaryText() {
        ViewUtils3.copyToClipboard(FbApplication.getAppContext(), secondaryCopyText);
    }

    /**
     * A product's button: its action is the link it opens.
     */
    public void onButtonClick(String action) {
        // A null action is ignored.
        if (action != null) {
            com.renvevan.utils.Utils.openUrlInBrowser(FbApplication.getAppContext(), action);
        }
    }

    public void copyText(String text) {
        if (text != null) {
            ViewUtils3.copyToClipboard(FbApplication.getAppContext(), text);
        }
    }

    public void removeFilter(Object item) {
        // RegionFilter entries are matched by value, not identity, so any RegionFilter with the
        // same value removes the first matching entry and that name from selectedRegions.
        if (item instanceof RegionFilter) {
            RegionFilter regionFilter = (RegionFilter) item;
            String regionId = regionFilter.getRegionName();
            selectedRegions.remove(regionId);
            int indexForRemove = -1;
            for (int i = 0; i < activeFilters.size(); i++) {
                if (activeFilters.get(i) instanceof RegionFilter && activeFilters.get(i).getValue().equals(regionFilter.getValue())) {
                    indexForRemove = i;
                    break;
                }
            }
            if (indexForRemove != -1) {
                activeFilters.remove(indexForRemove);
            }
        } else {
            // Other filters are removed by equals, and the matching selection field is cleared
            // only if an entry was actually removed.
            if (activeFilters.remove(item)) {
                if (item instanceof PlatformFilter) selectedPlatform = null;
                if (item instanceof CurrencyFilter) selectedCurrency = null;
            }
        }
        // The view is updated and the list refreshed in every case, even when nothing matched.
        view.setFilters(activeFilters);
        refreshPlayerList();
    }

    public void loadFilters(String jsonUrl) {
        Observable call;
        // A null jsonUrl uses the service's argument-free request.
        if (jsonUrl == null) {
            call = filterService.getLoadedFilters();
        } else {
            call = filterService.getLoadedFilters(jsonUrl);
        }
        requestPlayerRefresh();
        // When checkConnectionPanel returns false, the built request is never subscribed.
        if (!checkConnectionPanel()) {
            return;
        }
        // The request runs on the IO scheduler and results are delivered on the main thread; the
        // subscription is handed to RxHelper.
        RxHelper.add((Disposable) call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SafeObserver<PayloadHolder>(true) {
                    @Override
                    public void onNext(@NonNull PayloadHolder response) {
                        // Data is stored even with no view attached; groups missing from the
                        // payload keep their earlier options.
                        if (response.getPayload() != null) {
                            primaryCopyText = response.getPayload().getPrimaryText();
                            secondaryCopyText = response.getPayload().getSecondaryText();
                            players = response.getPayload().getItems();
                            if (response.getPayload().getRegions() != null) {
                                regionOptions = response.getPayload().getRegions().getOptions();
                            }
                            if (response.getPayload().getCurrencies() != null) {
                                currencyOptions = response.getPayload().getCurrencies().getOptions();
                            }
                            if (response.getPayload().getPlatforms() != null) {
                                platformOptions = response.getPayload().getPlatforms().getOptions();
                            }
                        }

                        // applyFilterState adds filters through putFilterQuietly, which uses the
                        // view, so it runs only with a view attached; a single refresh then shows
                        // the list.
                        if (view != null && response.getPayload() != null) {
                            applyFilterState(response);
                            refreshPlayerList();
                        }
                    }
                }));
    }

    public void attachView(LoadedShopView view) {
        // The view is set before registerScreen, so it is already present once the screen is
        // registered.
        this.view = view;
        super.registerScreen();
    }
}
