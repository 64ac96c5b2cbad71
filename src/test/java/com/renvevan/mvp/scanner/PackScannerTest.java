package com.renvevan.mvp.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.renvevan.AppDriver;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.scanner.pack_details.ScannerPackDetailsFragment;
import com.renvevan.mvp.scanner.packs.ScannerPacksTabsFragment;
import com.renvevan.mvp.settings.dialogs.login.LoginDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.core.AppServices;
import app.core.DialogEventHandler;
import app.core.ScannedPlayer;
import app.core.ScannerAddPlayerEvent;
import app.core.PreferencesManager;
import app.core.ScannerPack;

/**
 * Job 31, pack scanner: on a device with a camera, the drawer's scanner tile asks for the camera:
 * refused, a toast offers the app settings; allowed, the tile opens the scanner, whose gallery asks a user signed out to log in; a photo picked from the gallery (the photo picker's
 * stand-in answers with it) is checked and scanned, the scanner server names the cards in it, and
 * the pack opens with a row a card, kept in the recent packs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PackScannerTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void pickedPhotoIsScannedAndItsPackShows() throws Exception {
        // The first use of native graphics' NIO buffers off the main thread aborts the JVM (see
        // GuessThePlayerGameViewTest); one buffer copy here makes that first use.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsFromBuffer(ByteBuffer.allocate(4));
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());

        // The scanner asks for the camera; refused in the system's dialog, a toast at the bottom
        // says why, with the word that opens the app settings.
        AppDriver.open(main, main.getString(R.string.scanner_level));
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, ask.requestedPermissions[0]);
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AppDriver.idle(500);
        android.app.Dialog toast = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View popup = toast.findViewById(R.id.layout_popup);
        assertTrue(popup.isShown() && popup.getHeight() > 0 && popup.getBottom() < toast.getWindow().getDecorView().getHeight());
        assertTrue(AppDriver.visibleTexts(popup).containsAll(List.of(main.getString(R.string.camera_access_message), main.getString(R.string.drawer_settings))));
        assertTrue(AppDriver.waitFor(() -> !toast.isShowing(), 10000));

        // Allowed, the scanner opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        AppDriver.open(main, main.getString(R.string.scanner_level));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof ScannerFragment, 10000));
        View scanner = main.getCurrentFragment().getView();
        View gallery = scanner.findViewById(R.id.image_gallery);
        assertTrue(gallery.getWidth() > 0 && gallery.getHeight() > 0);

        // The host has no camera to bind (CameraX finds none under Robolectric): the scanner shows
        // its error once that fails, before the user picks a photo.
        AppDriver.waitFor(() -> scanner.findViewById(R.id.layout_scanner_error_header).isShown(), 5000);

        // Signed out, the scanner asks to log in, naming the scanner once.
        gallery.performClick();
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoginDialog && d.isShowing()), 5000));
        android.app.Dialog login = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LoginDialog && d.isShowing()).findFirst().get();
        assertEquals("Log in to use the pack scanner", ((TextView) login.findViewById(R.id.text_title)).getText().toString());
        login.dismiss();
        AppDriver.signInAsGuest();
        assertTrue(AppDriver.waitFor(() -> FbApplication.getInstance().isLoggedIn(), 10000));

        // The gallery asks the photo picker for an image; it answers with the photo of a pack.
        gallery.performClick();
        AppDriver.idle(500);
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        File photo = new File(main.getFilesDir(), "my-pack.png");
        Bitmap bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff2e7d32);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppDriver.idle(1000);

        // The photo shows in the drawer with its check; scanning it opens the pack.
        assertTrue(AppDriver.waitFor(() -> scanner.findViewById(R.id.image_preview).getHeight() > 0, 5000));
        assertTrue(AppDriver.tap(scanner, main.getString(R.string.scanner_start_scanning)));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof ScannerPackDetailsFragment, 15000));
        List<ScannerPack> recent = PreferencesManager.getRecentScannerPacks();
        assertEquals(1, recent.size());
        RecyclerView players = main.getCurrentFragment().getView().findViewById(R.id.recycler_players);
        List<ScannedPlayer> found = recent.get(0).getPlayers();
        assertTrue(AppDriver.waitFor(() -> players.getChildCount() >= found.size() && players.getChildAt(0).getHeight() > 0, 15000));
        String name = found.get(0).getFullName();
        List<String> shown = AppDriver.visibleTexts(players);
        assertTrue(shown + " holds " + name, shown.contains(name.substring(name.lastIndexOf(' ') + 1)));

        // The pack's value, its cards' prices added up, shows on the pack and, back on the
        // scanner, on the pack's row in the recent packs.
        TextView value = main.getCurrentFragment().getView().findViewById(R.id.text_pack_value);
        String packValue = value.getText().toString();
        assertTrue(packValue, !packValue.isEmpty() && !"0".equals(packValue));
        main.onBackPressed();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof ScannerFragment, 5000));
        main.getCurrentFragment().getView().findViewById(R.id.text_recent_packs).performClick();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof ScannerPacksTabsFragment, 5000));
        View packs = main.getCurrentFragment().getView();
        assertTrue(AppDriver.waitFor(() -> packs.findViewById(R.id.text_pack_value) != null && packs.findViewById(R.id.text_pack_value).isShown(), 5000));
        TextView rowValue = packs.findViewById(R.id.text_pack_value);
        assertEquals(packValue, rowValue.getText().toString());
        assertTrue(rowValue.getWidth() > 0);
    }

    @Test
    public void aSavedPackShowsInTheSavedPacks() throws Exception {
        // A pack saved earlier under its name shows as a pack, not as an empty slot.
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        ScannerPack pack = new ScannerPack();
        pack.setName("Weekend pack");
        PreferencesManager.addSavedScannerPack(pack);

        AppDriver.open(main, main.getString(R.string.scanner_level));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof ScannerFragment, 10000));
        main.getCurrentFragment().getView().findViewById(R.id.text_saved_packs).performClick();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof ScannerPacksTabsFragment, 5000));
        View packs = main.getCurrentFragment().getView();
        assertTrue(AppDriver.visibleTexts(packs).toString(), AppDriver.waitFor(() -> AppDriver.visibleTexts(packs).contains("Weekend pack"), 5000));
    }

    @Test
    public void aSavedPacksCardsShowItsScannedPlayers() throws Exception {
        // A saved pack's row shows its scanned cards, each under the scanned player's name and id.
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        ScannedPlayer scanned = new ScannedPlayer();
        scanned.setId("1001");
        scanned.setFullName("Ada Ander");
        scanned.setRetrievalStatus("success");
        ScannerPack pack = new ScannerPack();
        pack.setName("Cards pack");
        pack.setResults(new ArrayList<>(List.of(scanned)));
        PreferencesManager.addSavedScannerPack(pack);

        AppDriver.open(main, main.getString(R.string.scanner_level));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof ScannerFragment, 10000));
        main.getCurrentFragment().getView().findViewById(R.id.text_saved_packs).performClick();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof ScannerPacksTabsFragment, 5000));
        View packs = main.getCurrentFragment().getView();
        GenerationsPitchCardView[] card = new GenerationsPitchCardView[1];
        assertTrue(AppDriver.waitFor(() -> (card[0] = packs.findViewById(R.id.card_1)) != null && card[0].isShown() && card[0].getPlayer() != null, 5000));
        assertEquals("Ada Ander", card[0].getPlayer().getPlayerName());
        assertEquals("1001", card[0].getPlayer().getId());
    }

    @Test
    public void aPackWithNoCardsShowsAZeroAverage() throws Exception {
        // A saved pack with no cards opens with no players, a value of 0 and an average of 0.
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        ScannerPack pack = new ScannerPack();
        pack.setName("Empty pack");
        PreferencesManager.addSavedScannerPack(pack);

        AppDriver.open(main, main.getString(R.string.scanner_level));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof ScannerFragment, 10000));
        main.getCurrentFragment().getView().findViewById(R.id.text_saved_packs).performClick();
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof ScannerPacksTabsFragment, 5000));
        View packs = main.getCurrentFragment().getView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.tap(packs, "Empty pack"), 5000));
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof ScannerPackDetailsFragment, 5000));
        View details = main.getCurrentFragment().getView();
        TextView average = details.findViewById(R.id.text_players_value);
        assertTrue(AppDriver.waitFor(() -> average.isShown() && average.getText().length() > 0, 5000));
        assertEquals("0", average.getText().toString());
        assertEquals("0", ((TextView) details.findViewById(R.id.text_pack_value)).getText().toString());
    }

    /** The question whether to add a player to the scanned pack: Yes confirms it, Cancel dismisses it. */
    @Test
    public void addPlayerQuestionYesConfirmsAndCancelDismisses() throws Exception {
        AppDriver.acceptAndEnter(AppDriver.launch());
        List<String> said = new ArrayList<>();
        DialogEventHandler.ConfirmListener listener = new DialogEventHandler.ConfirmListener() {
            @Override
            public void onConfirm() {
                said.add("confirm");
            }

            @Override
            public void onDismiss() {
                said.add("dismiss");
            }
        };
        for (int button : new int[]{R.id.text_yes, R.id.text_cancel}) {
            AppServices.register(new ScannerAddPlayerEvent("Ada Ander", listener));
            AppDriver.idle(500);
            ShadowDialog.getLatestDialog().findViewById(button).performClick();
            AppDriver.idle(500);
        }
        assertEquals(List.of("confirm", "dismiss"), said);
    }
}
