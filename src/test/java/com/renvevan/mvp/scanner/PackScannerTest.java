package com.renvevan.mvp.scanner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.renvevan.AppDriver;
import com.renvevan.FbApplication;
import com.renvevan.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.PackScannerPresenter;
import app.core.PackScannerView;
import app.core.PreferencesManager;

/**
 * Job 31, pack scanner: a signed-in user's picked photo (the camera's stand-in) is uploaded, the
 * scanner server names the cards in it, and the pack is shown and kept in the recent packs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PackScannerTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void pickedPhotoIsScannedAndKeptInRecentPacks() throws Exception {
        AppDriver.acceptAndEnter(AppDriver.launch());
        AppDriver.signInAsGuest();
        assertTrue(AppDriver.waitFor(() -> FbApplication.getInstance().isLoggedIn(), 10000));

        File photo = new File(FbApplication.getInstance().getFilesDir(), "pack.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3, 4, 5, 6, 7, 8, (byte) 0xff, (byte) 0xd9});
        }
        List<String> shown = new ArrayList<>();
        boolean[] failed = new boolean[1];
        PackScannerPresenter presenter = new PackScannerPresenter();
        presenter.attach(new PackScannerView() {
            @Override
            public Uri getImageUri() {
                return Uri.fromFile(photo);
            }

            @Override
            public void showIdentifiedCards(List<String> cardIds, boolean useWebView) {
                shown.addAll(cardIds);
            }

            @Override
            public void onScanFailed() {
                failed[0] = true;
            }

            @Override
            public void onRefresh() {
            }

            @Override
            public void onScanStarted() {
            }

            @Override
            public void onScanFinished() {
            }
        });
        presenter.startScan(Uri.fromFile(photo));
        assertTrue(AppDriver.waitFor(() -> !shown.isEmpty() || failed[0], 15000));
        assertFalse(failed[0]);
        assertTrue(PreferencesManager.getRecentScannerPacks().size() >= 1);
        presenter.unregisterScreen();
    }
}
