/*
 * Checks that clicking a player row in the select-player presenter posts a sticky
 * PlayerSelectedEvent that carries that same player object and asks for the panel to be shown. The
 * event is read back from the default EventBus after the click, so the test needs no subscriber.
 */
package com.renvevan.mvp.select_player;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.GenericListItemSuggestionPlayer;
import app.core.PlayerSelectedEvent;
import app.core.SelectPlayerPresenter;

/**
 * Job 13: a player picked in the builder's select-player list goes back to the builder as the
 * event its options panel places in the focused slot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PickPlayerForSlotTest {

    /**
     * Runs after each test so that a sticky event left in the shared default bus cannot satisfy a
     * later test's lookup.
     */
    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void pickedRowIsHandedToTheBuilder() {
        // Gson fills the SearchPlayer's fields from the JSON keys, so no server or database is
        // needed to build the clicked row's player.
        SearchPlayer player = new Gson().fromJson("{\"ID\":\"190871\",\"name\":\"Striker\",\"position\":\"ST\",\"year\":\"26\"}", SearchPlayer.class);
        SelectPlayerPresenter presenter = new SelectPlayerPresenter();

        presenter.onItemClicked(new GenericListItemSuggestionPlayer(player, false));

        // getStickyEvent returns the last sticky event posted for this class, so it can be read
        // after the click has returned; null here means nothing was posted.
        PlayerSelectedEvent event = EventBus.getDefault().getStickyEvent(PlayerSelectedEvent.class);
        assertNotNull(event);
        // assertSame requires the very instance that was clicked, not an equal copy.
        assertSame(player, event.getPlayer());
        assertTrue(event.isShowPanel());
    }
}
