package com.renvevan;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.onesignal.OneSignal;
import com.onesignal.core.internal.config.ConfigModelStore;
import com.renvevan.common.list_text_with_icon_dialog.CommonTextWithIconDialog;
import com.renvevan.mvp.activity.GlobalActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.AppServices;
import app.core.OneSignalSdk;
import app.core.ShowLoginEvent;

import stubserver.StubServer;

/**
 * Drives the app the way a user does, for the start harness and the start tests: the stand-in
 * server on a free port, the manifest's launcher, the agreement and consent clicks, then screens
 * reached by the labels a user taps.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /**
     * Starts the stand-in server once and points the app's one setting at it.
     */
    public static void startServer() throws IOException {
        if (System.getProperty("renvevan.server") != null) {
            return;
        }
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        StubServer.start(port);
        System.setProperty("renvevan.server", "http://127.0.0.1:" + port);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Whether the view with this id is under root and shows (a list's rows exist only once their data is bound). */
    public static boolean shown(View root, int id) {
        View view = root.findViewById(id);
        return view != null && view.isShown();
    }

    /**
     * Runs the main looper until the condition holds (network answers arrive on other threads),
     * at most for the given time; returns whether it held.
     */
    public static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(50);
            idle(100);
            if (GlobalActivity.getInstance() != null) {
                drawFrames(GlobalActivity.getInstance().getWindow().getDecorView());
            }
        }
        return true;
    }

    /**
     * Launches the activity the manifest marks as launcher.
     */
    public static Activity launch() throws ClassNotFoundException {
        // Under native graphics, when an image loader's worker is the first to use the NIO buffer
        // classes, their lookup fails and the JVM aborts ("Class not found: java/nio/ShortBuffer");
        // one buffer copy here, on the test's thread, makes that first use.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsFromBuffer(ByteBuffer.allocate(4));
        Context context = ApplicationProvider.getApplicationContext();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        idle(500);
        return activity;
    }

    /**
     * Ticks the agreement box and taps agree, then follows the launcher into the main window and
     * accepts the consent banner if it shows.
     */
    public static GlobalActivity acceptAndEnter(Activity launcher) {
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement != null && agreement.isShowing()) {
            click(agreement.findViewById(R.id.text_checkbox_agree));
            click(agreement.findViewById(R.id.text_agree));
            idle(2000);
        }
        Intent next = shadowOf(launcher).getNextStartedActivity();
        if (next == null) {
            throw new IllegalStateException("the launcher did not open the main window");
        }
        GlobalActivity main = Robolectric.buildActivity(GlobalActivity.class, next).setup().get();
        idle(2000);
        AlertDialog banner = ShadowAlertDialog.getLatestAlertDialog();
        if (banner != null && banner.isShowing()) {
            banner.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(1000);
        }
        pointPushAtServer();
        return main;
    }

    /**
     * The user allows the app's notifications (the system's permission dialog), as price alerts
     * need: the app then starts its push SDK. Call before launch().
     */
    public static void allowNotifications() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * When the app started its push SDK, the SDK's backend host is the stand-in server (its push
     * part hands out the subscription id the app registers for alerts).
     */
    private static void pointPushAtServer() {
        if (OneSignal.isInitialized()) {
            OneSignalSdk.INSTANCE.getServiceProvider().getService(ConfigModelStore.class).getModel()
                    .setApiUrl(System.getProperty("renvevan.server") + "/onesignal/");
        }
    }

    /**
     * Taps the item with this label: on screen if shown, else in the drawer, else in the bottom
     * bar's "more" sheet. The start label "home" needs no tap (the Home item, "Home", is tapped).
     */
    public static void open(GlobalActivity activity, String label) {
        if (label == null || label.equals("home")) {
            return;
        }
        View item = findLabel(activity.getWindow().getDecorView(), label);
        if (item == null) {
            openBurgerMenu(activity);
            item = findLabel(activity.getWindow().getDecorView(), label);
        }
        if (item == null) {
            View more = findLabel(activity.getWindow().getDecorView(), activity.getString(R.string.bottom_bar_more));
            if (more != null) {
                click(more);
                idle(500);
                item = findLabel(activity.getWindow().getDecorView(), label);
            }
        }
        if (item == null) {
            throw new IllegalArgumentException("no menu item labelled \"" + label + "\"; shown: " + visibleTexts(activity.getWindow().getDecorView()));
        }
        click(item);
        idle(2000);
    }

    /**
     * Taps the shown view with this label inside root (or the view around it that takes clicks),
     * as a user taps a row; false when none shows.
     */
    public static boolean tap(View root, String label) {
        View item = root == null ? null : findLabel(root, label);
        if (item == null) {
            return false;
        }
        click(item);
        idle(700);
        return true;
    }

    /**
     * Taps the row with this label inside root; while it isn't shown, scrolls root's lists down by
     * half their height (from the end back to the top), as a user looks for it. False until tapped.
     */
    public static boolean tapOrScroll(View root, String label) {
        if (tap(root, label)) {
            return true;
        }
        scrollDown(root);
        return false;
    }

    /**
     * The shown row of this list that holds this text; while none does, scrolls the list on as
     * tapOrScroll does. Null until found.
     */
    public static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        scrollDown(list);
        return null;
    }

    private static void scrollDown(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView list = (RecyclerView) view;
            if (list.canScrollVertically(1)) {
                list.scrollBy(0, Math.max(1, list.getHeight() / 2));
            } else {
                list.scrollToPosition(0);
            }
            idle(200);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollDown(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Opens the app's login dialog by its own event and signs in as the stand-in server's guest;
     * the caller waits for the login to take.
     */
    public static void signInAsGuest() {
        AppServices.register(new ShowLoginEvent("Login"));
        idle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_name)).setText("guest");
        ((EditText) dialog.findViewById(R.id.edit_pass)).setText("guest123");
        dialog.findViewById(R.id.layout_login).performClick();
    }

    /**
     * Taps the burger. Robolectric draws no frames, so the drawer's slide never runs: it is
     * finished without animation.
     */
    public static void openBurgerMenu(GlobalActivity activity) {
        activity.openBurgerMenu();
        ((DrawerLayout) activity.findViewById(R.id.main_drawer_layout)).openDrawer(GravityCompat.START, false);
        idle(500);
    }

    /**
     * The texts of every shown text view, in layout order.
     */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    /** A text that a player card draws, at its place on the card. */
    public record DrawnText(String text, float x, float y) {
    }

    /**
     * The texts that a player card draws on its face, in the order it draws them. The face is drawn
     * once, into the card's own frame, as its onDraw draws it before its images are in.
     */
    public static List<DrawnText> textsDrawn(View card) throws Exception {
        List<DrawnText> texts = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(card.getWidth(), 1), Math.max(card.getHeight(), 1), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                texts.add(new DrawnText(text, x, y));
                super.drawText(text, x, y, paint);
            }
        };
        Class<?> view = com.renvevan.mvp.generations_builder.GenerationsPitchCardView.class;
        java.lang.reflect.Field frame = view.getDeclaredField("cardRect");
        frame.setAccessible(true);
        if (frame.get(card) == null) {
            frame.set(card, new android.graphics.Rect(0, 0, card.getWidth(), card.getHeight()));
        }
        java.lang.reflect.Method draw = view.getDeclaredMethod("drawCard", Canvas.class);
        draw.setAccessible(true);
        draw.invoke(card, canvas);
        return texts;
    }

    /** The club names that a player card draws on its face (as the card shortens them). */
    public static List<String> clubNamesDrawn(View card) throws Exception {
        List<String> texts = textsDrawn(card).stream().map(DrawnText::text).toList();
        return app.core.ResourceLoader2.getInstance(card.getContext()).loadClubs().stream().map(app.core.Club::getName)
                .filter(name -> texts.contains(app.core.ViewUtils3.truncate(name, 12))).toList();
    }

    /** Whether a player card, drawn, draws its league's badge (the card draws it once its league names one). */
    public static boolean leagueBadgeDrawn(View card) {
        card.draw(new Canvas(Bitmap.createBitmap(Math.max(card.getWidth(), 1), Math.max(card.getHeight(), 1), Bitmap.Config.ARGB_8888)));
        try {
            java.lang.reflect.Field rects = com.renvevan.mvp.generations_builder.GenerationsPitchCardView.class.getDeclaredField("drawnRects");
            rects.setAccessible(true);
            return ((java.util.Map<?, ?>) rects.get(card)).containsKey(454);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Draws the window, and over it the dialogs given, into a PNG file.
     */
    public static File screenshot(Activity activity, File file, Dialog... shown) throws IOException {
        View decor = activity.getWindow().getDecorView();
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Dialog dialog : shown) {
            dialog.getWindow().getDecorView().draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void click(View view) {
        View target = view;
        while (target != null && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        // The window is taken before the tap: a tap may remove its own view (a drawer that rebuilds its rows).
        View root = view.getRootView();
        (target != null && target.isClickable() ? target : view).performClick();
        idle(300);
        drawFrames(root);
    }

    /**
     * Robolectric draws no frames, so a drawer the tap opened or closed would stay mid-slide (and
     * its scrim over the screen): its slide runs here as drawn frames would run it.
     */
    private static void drawFrames(View root) {
        List<DrawerLayout> drawers = new ArrayList<>();
        findDrawers(root, drawers);
        int still = 0;
        for (int frame = 0; frame < 60 && !drawers.isEmpty() && still < 2; frame++) {
            String before = drawerPositions(drawers);
            for (DrawerLayout drawer : drawers) {
                drawer.computeScroll();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            still = before.equals(drawerPositions(drawers)) ? still + 1 : 0;
        }
    }

    private static String drawerPositions(List<DrawerLayout> drawers) {
        StringBuilder positions = new StringBuilder();
        for (DrawerLayout drawer : drawers) {
            for (int i = 0; i < drawer.getChildCount(); i++) {
                positions.append(drawer.getChildAt(i).getLeft()).append(',');
            }
        }
        return positions.toString();
    }

    private static void findDrawers(View view, List<DrawerLayout> drawers) {
        if (view instanceof DrawerLayout) {
            drawers.add((DrawerLayout) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findDrawers(((ViewGroup) view).getChildAt(i), drawers);
            }
        }
    }

    /** A label a user can tap: it or a view around it takes clicks (a section title doesn't). */
    private static boolean tappable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                return true;
            }
        }
        return false;
    }

    private static View findLabel(View view, String label) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && label.equalsIgnoreCase(String.valueOf(((TextView) view).getText()).trim()) && tappable(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findLabel(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** The colour that a view draws at (x, y) of its own bounds. */
    public static int pixel(View view, int x, int y) {
        return drawn(view).getPixel(x, y);
    }

    /** A view as it draws, in a bitmap of its size. */
    public static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The contrast ratio of two colours (WCAG: relative luminances plus 0.05, larger over smaller). */
    public static double contrast(int a, int b) {
        double la = android.graphics.Color.luminance(a) + 0.05;
        double lb = android.graphics.Color.luminance(b) + 0.05;
        return Math.max(la, lb) / Math.min(la, lb);
    }

    /** Taps a row as a finger does: the row, or the first view in it that takes taps. */
    public static boolean tapRow(View view) {
        if (view.isClickable()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapRow(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The latest dialog is of this class and shows: its panel (layout_popup) is painted, has a size
     * and lies whole on the screen, and the words show in it.
     */
    public static Dialog shownSheet(Class<? extends Dialog> kind, String... words) throws InterruptedException {
        org.junit.Assert.assertTrue(waitFor(() -> kind.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog sheet = ShadowDialog.getLatestDialog();
        View window = sheet.getWindow().getDecorView();
        View panel = sheet.findViewById(R.id.layout_popup);
        int[] at = new int[2];
        org.junit.Assert.assertTrue(waitFor(() -> {
            panel.getLocationOnScreen(at);
            return panel.getHeight() > 0 && at[1] > 0 && at[1] + panel.getHeight() <= window.getHeight();
        }, 5000));
        org.junit.Assert.assertTrue(panel.getBackground() != null && panel.getWidth() > 0);
        List<String> shown = visibleTexts(panel);
        for (String word : words) {
            org.junit.Assert.assertTrue(word + " in " + shown, shown.contains(word));
        }
        return sheet;
    }

    /**
     * From the drawer's Settings, the platform sheet: the platform of this title is picked.
     */
    public static void pickPlatform(GlobalActivity main, String title) throws InterruptedException {
        openBurgerMenu(main);
        main.findViewById(R.id.leftmenu_view).findViewById(R.id.image_settings).performClick();
        idle(2000);
        main.findViewById(R.id.layout_platform).performClick();
        Dialog sheet = shownSheet(CommonTextWithIconDialog.class, title);
        org.junit.Assert.assertTrue(tap(sheet.findViewById(R.id.recycler), title));
    }
}
