package scratchr6;

import static org.junit.Assert.*;
import android.net.Uri;
import com.renvevan.AppDriver;
import com.renvevan.FbApplication;
import java.io.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import app.core.*;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ScratchR6Test {
    @BeforeClass public static void s() throws Exception { AppDriver.startServer(); }

    @Test public void scan() throws Exception {
        User u = new User(); u.setId("2"); u.setToken("tok-guest"); u.setUsername("guest");
        FbApplication.getDataController().setUser(u);
        assertTrue(FbApplication.getInstance().isLoggedIn());
        File photo = new File(FbApplication.getInstance().getFilesDir(), "pack.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) { out.write(new byte[]{1,2,3,4,5,6,7,8}); }
        try { System.out.println("COPY " + ViewUtils3.copyToCache(Uri.fromFile(photo), "x.jpg")); } catch (Throwable t) { System.out.println("COPY failed " + t); }
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("renvevan.server") + "/signed-urls?filename=a.jpg").openConnection();
        c.setRequestProperty("Authorization", "tok-guest");
        System.out.println("SIGNED " + c.getResponseCode() + " " + new String(c.getInputStream().readAllBytes()));
        List<String> shown = new ArrayList<>(); boolean[] failed = new boolean[1];
        PackScannerPresenter p = new PackScannerPresenter();
        p.attach(new PackScannerView() {
            public Uri getImageUri() { return Uri.fromFile(photo); }
            public void showIdentifiedCards(List<String> ids, boolean w) { shown.addAll(ids); }
            public void onScanFailed() { failed[0] = true; }
            public void onRefresh() {} public void onScanStarted() {} public void onScanFinished() {}
        });
        p.startScan(Uri.fromFile(photo));
        AppDriver.waitFor(() -> !shown.isEmpty() || failed[0], 15000);
        System.out.println("SCAN shown=" + shown + " failed=" + failed[0]);
    }

    @Test public void club() throws Exception {
        User u = new User(); u.setId("1"); u.setToken("tok-demo"); u.setUsername("demo");
        FbApplication.getDataController().setUser(u);
        List<DataWrapper> r = new ArrayList<>();
        SquadImportPresenter p = new SquadImportPresenter();
        p.setView(r::add);
        p.startImport();
        AppDriver.waitFor(() -> r.size() >= 2, 14000);
        for (DataWrapper w : r) System.out.println("CLUB " + (w == null || w.getData() == null ? null : w.getData().getStatus()));
    }
}
