package com.renvevan.mvp.squad_from_file;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.renvevan.AppDriver;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.agreement_activity.AgreementActivity;
import com.renvevan.mvp.player.PlayerTabsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.RenvevanUrls;

/**
 * Job 2, a shared link: the link's activity starts the app, and once the main window is up the
 * player the link names is open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SharedLinkTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void playerLinkOpensThePlayerPage() throws Exception {
        String link = RenvevanUrls.playerPageUrl(RenvevanUrls.getVersion()) + "1000/shared-player";
        Activity sharing = Robolectric.buildActivity(SharingActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();

        assertTrue(sharing.isFinishing());
        Intent start = shadowOf(sharing).getNextStartedActivity();
        Activity launcher = Robolectric.buildActivity(AgreementActivity.class, start).setup().get();
        AppDriver.idle(500);
        GlobalActivity main = AppDriver.acceptAndEnter(launcher);

        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof PlayerTabsFragment, 10000));
    }
}
