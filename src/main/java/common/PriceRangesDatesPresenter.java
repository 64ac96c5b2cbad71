/*
 * Builds the dates dialog's list from the last fourteen days and filters it by the typed text. On
 * confirm it posts the chosen dates as one comma-separated FilterPickedEvent, then closes the
 * dialog. Every filtered list is built from the same selection objects, so picks survive a new
 * search.
 */
package common;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.core.AppServices;
import app.core.FilterPickedEvent;
import x.ChemistryItem;

/**
 * The price range dates dialog: the dates of the last two weeks (newest first), narrowed by the
 * typed text; the chosen ones are handed to the price ranges filter, comma separated.
 */
public class PriceRangesDatesPresenter {

    static final int DAYS = 14;
    static final int REQUEST_DATES = 231;

    private PriceRangesDatesView view;
    private final List<PriceRangeDateSelection> dates = new ArrayList<>();
    private String query = "";

    public void setView(PriceRangesDatesView view) {
        this.view = view;
    }

    public void loadDates() {
        // Clearing first means a reload gives fresh, unselected dates instead of doubling the
        // list.
        dates.clear();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar day = Calendar.getInstance();
        // i = 0 is today and each pass steps one day back, so the list runs from today to thirteen
        // days ago.
        for (int i = 0; i < DAYS; i++) {
            dates.add(new PriceRangeDateSelection(format.format(day.getTime())));
            day.add(Calendar.DAY_OF_YEAR, -1);
        }
        show();
    }

    private void show() {
        if (view == null) return;
        List<ChemistryItem> items = new ArrayList<>();
        for (PriceRangeDateSelection date : dates) {
            // Matching is a plain substring test, so typing 05 keeps every date whose text holds
            // 05 anywhere.
            if (query.isEmpty() || date.getName().contains(query)) {
                items.add(new PriceRangeDateWrapper(date));
            }
        }
        view.setDates(items);
    }

    public void search(String text) {
        query = text == null ? "" : text.trim();
        show();
    }

    public void clearSearch() {
        search("");
    }

    public void confirm() {
        List<String> chosen = new ArrayList<>();
        for (PriceRangeDateSelection date : dates) {
            if (date.isSelected()) chosen.add(date.getName());
        }
        // With nothing chosen no event is posted, but the dialog still closes.
        if (!chosen.isEmpty()) {
            AppServices.register(new FilterPickedEvent(android.text.TextUtils.join(",", chosen), REQUEST_DATES));
        }
        if (view != null) view.dismiss();
    }

    public void destroy() {
        view = null;
    }
}
