package com.renvevan.mvp.import_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.AppServices;
import app.core.ImportSquadItem;
import app.core.ImportSquadPresenter;
import app.core.ImportSquadView;
import app.core.UserImportResponse;
import app.core.UserImportReturnedEvent;
import core.ClubImportResponse;
import core.ImportHomePresenter;
import core.ImportHomeView;

/**
 * Job 30, import hub: the user's import, as the server answers it, reaches the hub's summary and
 * its pages, both when it arrives and, for a page opened later, from the stored import.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class ImportHubDataTest {

    private static final String IMPORT = "{\"success\":true,"
            + "\"club_summary\":{\"coins\":1200,\"total_items\":35,\"wins\":\"10\",\"draws\":\"2\",\"losses\":\"3\",\"players\":\"1500\"},"
            + "\"squad\":[{\"id\":\"7\",\"rating\":\"88\",\"position\":\"ST\",\"goals\":10,\"assists\":2,\"goals_ratio\":0.5}]}";

    @After
    public void clearStoredImport() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void importReachesSummaryAndStoredImportFillsLaterPages() {
        UserImportResponse response = new Gson().fromJson(IMPORT, UserImportResponse.class);
        List<ClubImportResponse> summaries = new ArrayList<>();
        ImportHomePresenter home = new ImportHomePresenter();
        home.attachView(new ImportHomeView() {
            @Override
            public void updateSummary(ClubImportResponse userStats) {
                summaries.add(userStats);
            }
        });

        AppServices.post(new UserImportReturnedEvent(response));

        assertEquals(1, summaries.size());
        assertEquals(1200, summaries.get(0).getClubSummary().getCoins());

        List<ImportSquadItem> rows = new ArrayList<>();
        new ImportSquadPresenter().attachView(new ImportSquadView() {
            @Override
            public void showItems(List<ImportSquadItem> items) {
                rows.addAll(items);
            }
        });
        assertEquals(1, rows.size());
        assertNotNull(rows.get(0).getData());
        assertEquals("7", rows.get(0).getData().getId());
        home.detachView();
    }
}
