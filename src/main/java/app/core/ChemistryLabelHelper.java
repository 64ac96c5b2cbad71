package app.core;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the player chemistry popup: the chem styles the card can take at the chemistry
 * picked and the acceleration each one gives it (the card's acceleration records), and the link
 * to the chem style prices.
 */
public class ChemistryLabelHelper extends BaseScreen {

    private ChemistryDialogView view;
    private PlayerRepository repository;
    private List<AccelerateRecord> records = null;
    private String recordsCardId = null;
    private ChemStyle selectedStyle = null;

    public ChemistryLabelHelper() {
        repository = ApiClient3.getApi().create(PlayerRepository.class);
    }

    public void attachView(ChemistryDialogView view) {
        this.view = view;
        reload();
    }

    @Override
    public void unregisterScreen() {
        view = null;
    }

    /**
     * Shows the styles for the chemistry now picked. From year 23 a card with chemistry gets its
     * styles split by acceleration (fetched once per card); custom cards from 24, chemistry 0
     * and older years get the plain list.
     */
    public void reload() {
        if (view == null) return;
        int year = ViewUtils3.getYearNumber(view.getYear());
        int chemistry = ViewUtils3.toInt(view.getPlayerChemistry());
        String cardId = view.getCardId();
        if (year >= 24 && EvolutionViewHelper.isCustomCardId(cardId)) {
            view.showChemStylesAccelerate(buildChemOptions());
        } else if (year >= 23 && cardId != null && chemistry > 0) {
            if (records == null || !cardId.equals(recordsCardId)) {
                loadRecords(cardId, view.getYear());
            } else {
                view.resetChemStyleHeight();
                if (year == 23) {
                    view.showAccelerateLists(AccelerateHelper.splitAccelerateLists(records, chemistry, selectedStyle));
                } else {
                    view.showAccelerateListsDetailed(AccelerateHelper.splitAccelerateListsDetailed(records, chemistry, selectedStyle));
                }
            }
        } else if (year >= 23) {
            view.showChemStylesAccelerate(buildChemOptions());
        } else {
            view.showChemStyles(buildChemOptions());
        }
    }

    /**
     * Marks the style (by its id) as picked and shows the lists again.
     */
    public void loadChemStyle(String styleId) {
        selectedStyle = styleId == null ? null : ViewUtils3.findChemStyle(styleId);
        reload();
    }

    /**
     * The acceleration the card gets with this chem style at this chemistry, from its records;
     * null when no record says.
     */
    public String getAccelerateText(String styleId, Integer chemistry) {
        if (records == null || styleId == null) return null;
        int position = ViewUtils3.toInt(chemistry);
        for (AccelerateRecord record : records) {
            if (record.getPosition() != position || record.getType() == null) continue;
            ChemStyle chemStyle = ViewUtils3.findChemStyle(record.getCardId());
            if (chemStyle != null && styleId.equals(chemStyle.getStyleId())) {
                return AccelerateHelper.localizeAccelerateType(record.getType());
            }
        }
        return null;
    }

    /**
     * The chem style prices: the items screen of the year.
     */
    public void showChemistryPrices(String year) {
        FbApplication.getInstance().getDataStore().openSquadPage(year, 0);
    }

    private void loadRecords(String cardId, String year) {
        Observable<List<AccelerateRecord>> response = repository.fetchChemistry(RenvevanUrls.accelerateChemUrl(year), cardId);
        if (checkConnectionPanel()) {
            RxHelper.subscribe(response
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new SafeObserver<List<AccelerateRecord>>(false) {
                        @Override
                        public void onNext(List<AccelerateRecord> list) {
                            records = AccelerateHelper.sanitizeNames(list == null ? new ArrayList<AccelerateRecord>() : list);
                            recordsCardId = cardId;
                            reload();
                        }
                    }));
        }
    }

    private List<Countable> buildChemOptions() {
        List<Countable> items = new ArrayList<>();
        List<ChemStyle> chemStyles = ResourceLoader2.getInstance(FbApplication.getInstance()).getChemStyleData();
        if (chemStyles != null) {
            for (ChemStyle chemStyle : chemStyles) {
                items.add(new ChemStyleTypeItem(chemStyle.getStyleId(), chemStyle.getStyleName(),
                        selectedStyle != null && ViewUtils3.areEqual(selectedStyle.getStyleId(), chemStyle.getStyleId())));
            }
        }
        return items;
    }
}
