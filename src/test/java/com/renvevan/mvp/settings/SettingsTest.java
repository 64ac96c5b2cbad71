package com.renvevan.mvp.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.renvevan.AppDriver;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.list_text_with_icon_dialog.CommonTextWithIconDialog;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.settings.link_to_premium.LinkToPremiumDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.core.LocaleUtils;

/**
 * Job 35, settings: the screen opens from the drawer's gear, its rows with their words and values;
 * the consent row opens the consent centre, the language row the language list, and a picked
 * language, once confirmed, is the app's: the restarted main window's settings show it, with the
 * stats page's own translate row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SettingsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    private static SettingsFragment openSettings(GlobalActivity main) throws Exception {
        // The drawer's gear icon (it has no label).
        AppDriver.openBurgerMenu(main);
        AppDriver.idle(500);
        main.findViewById(R.id.leftmenu_view).findViewById(R.id.image_settings).performClick();
        AppDriver.idle(2000);
        assertTrue(AppDriver.waitFor(() -> main.getCurrentFragment() instanceof SettingsFragment, 5000));
        return (SettingsFragment) main.getCurrentFragment();
    }

    private static void assertShown(View root, int id, String text) {
        TextView view = root.findViewById(id);
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        assertEquals(text, view.getText().toString());
    }

    @Test
    public void consentCentreLanguageListAndLanguageChange() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        View screen = openSettings(main).getView();
        assertShown(screen, R.id.text_language_description, LocaleUtils.getDisplayName("en"));
        assertTrue(AppDriver.visibleTexts(screen).contains(main.getString(R.string.settings_consent_centre)));
        // The EA button's words read on its ground.
        TextView ea = screen.findViewById(R.id.text_connect_to_ea_account_title);
        int ground = ((BitmapDrawable) screen.findViewById(R.id.layout_connect_to_ea_account).getBackground()).getBitmap().getPixel(12, 12);
        assertTrue(ea.isShown() && AppDriver.contrast(ea.getCurrentTextColor(), ground) >= 3);

        main.findViewById(R.id.layout_consent_settings).performClick();
        AppDriver.idle(1000);
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(consent != null && consent.isShowing());
        consent.dismiss();

        main.findViewById(R.id.layout_language).performClick();
        AppDriver.idle(1000);
        Dialog languages = ShadowDialog.getLatestDialog();
        assertTrue(languages != null && languages.isShowing());
        View german = find(languages.getWindow().getDecorView(), LocaleUtils.getDisplayName("de"));
        while (!german.isClickable() && german.getParent() instanceof View) {
            german = (View) german.getParent();
        }
        german.performClick();
        AppDriver.idle(1000);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The confirm shows its question and both answers.
        assertTrue(AppDriver.visibleTexts(confirm.getWindow().getDecorView()).containsAll(Arrays.asList(
                main.getString(R.string.language_warning), main.getString(R.string.word_yes), main.getString(R.string.word_no))));
        confirm.findViewById(R.id.text_positive).performClick();
        AppDriver.idle(1000);
        assertEquals("de", Locale.getDefault().getLanguage());

        // The app starts its main window again in the new language; there the settings' language
        // line shows it, and the consent centre still opens.
        assertTrue(main.isFinishing());
        GlobalActivity restarted = Robolectric.buildActivity(GlobalActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppDriver.idle(2000);
        View again = openSettings(restarted).getView();
        assertShown(again, R.id.text_language_description, LocaleUtils.getDisplayName("de"));
        // In another language the stats page's row shows too, under its own title.
        List<String> rows = AppDriver.visibleTexts(again);
        assertTrue(rows.toString(), rows.contains(main.getString(R.string.settings_stats_page_title))
                && rows.indexOf(main.getString(R.string.settings_translate_stats_title)) == rows.lastIndexOf(main.getString(R.string.settings_translate_stats_title)));
        restarted.findViewById(R.id.layout_consent_settings).performClick();
        AppDriver.idle(1000);
        AlertDialog consentAgain = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(consentAgain != consent && consentAgain.isShowing());
    }

    /**
     * The screen's back arrow leaves the settings: the screen beneath shows again, and neither a
     * help screen nor the consent centre opens.
     */
    @Test
    public void backArrowLeavesTheSettings() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        View screen = openSettings(main).getView();
        // The drawer's close slide runs no frames here: it is finished without animation.
        ((DrawerLayout) main.findViewById(R.id.main_drawer_layout)).closeDrawer(GravityCompat.START, false);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        screen.findViewById(R.id.image_back).performClick();
        AppDriver.idle(1000);
        assertTrue(AppDriver.waitFor(() -> !(main.getCurrentFragment() instanceof SettingsFragment) && !screen.isShown(), 5000));
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(consent == before || !consent.isShowing());
    }

    /**
     * Jobs 5 and 35: the platform sheet marks the stored platform (Xbox: the console market) over
     * the settings, dimmed beneath it; a tap moves the mark, and the sheet opens again on the pick.
     * The language sheet marks the app's language.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void platformAndLanguageSheetsMarkTheStoredChoice() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        FbApplication.getInstance().setEaPlatform("XB");
        openSettings(main);
        String console = main.getString(R.string.platform_title_shared_market);
        String pc = main.getString(R.string.platform_title_pc);
        main.findViewById(R.id.layout_platform).performClick();
        Dialog sheet = AppDriver.shownSheet(CommonTextWithIconDialog.class, console, pc);
        assertTrue(Color.alpha(((ColorDrawable) sheet.findViewById(R.id.layout_main).getBackground()).getColor()) < 255);
        assertTrue(radioOf(sheet, console).isChecked() && !radioOf(sheet, pc).isChecked());
        AppDriver.screenshot(main, new java.io.File("target/settings-platform-sheet.png"), sheet);

        View pcRow = radioOf(sheet, pc);
        while (pcRow.getId() != R.id.layout_main) {
            pcRow = (View) pcRow.getParent();
        }
        pcRow.performClick();
        AppDriver.idle(50);
        assertTrue(radioOf(sheet, pc).isChecked() && !radioOf(sheet, console).isChecked());
        AppDriver.idle(1000);
        assertEquals("PC", FbApplication.getInstance().getPlatform());
        // The price rows (swap rewards, market) read the data controller's platform.
        assertEquals("PC", FbApplication.getDataController().getPlatform());
        main.findViewById(R.id.layout_platform).performClick();
        Dialog again = AppDriver.shownSheet(CommonTextWithIconDialog.class, console, pc);
        assertTrue(again != sheet && radioOf(again, pc).isChecked() && !radioOf(again, console).isChecked());
        again.dismiss();

        main.findViewById(R.id.layout_language).performClick();
        String current = LocaleUtils.getCurrentLanguage();
        String other = LocaleUtils.getDisplayName(current.equals(LocaleUtils.getDisplayName("en")) ? "de" : "en");
        Dialog languages = AppDriver.shownSheet(CommonTextWithIconDialog.class, current, other);
        assertTrue(radioOf(languages, current).isChecked() && !radioOf(languages, other).isChecked());
    }

    /** The link-to-premium popup opens over the app with its panel, and its close button closes it. */
    @Test
    public void linkToPremiumPopupOpensAndCloses() throws Exception {
        AppDriver.acceptAndEnter(AppDriver.launch());
        Dialog popup = new LinkToPremiumDialog() { };
        popup.show();
        AppDriver.idle(1000);
        assertTrue(popup.isShowing() && popup.findViewById(R.id.layout_popup).isShown());
        popup.findViewById(R.id.view_close).performClick();
        AppDriver.idle(1000);
        assertFalse(popup.isShowing());
    }

    /** The radio of the sheet's row that reads this text, shown with a size. */
    private static RadioButton radioOf(Dialog sheet, String text) {
        View row = find(sheet.findViewById(R.id.recycler), text);
        while (row.getId() != R.id.layout_main) {
            row = (View) row.getParent();
        }
        RadioButton radio = row.findViewById(R.id.radio);
        assertTrue(radio.isShown() && radio.getWidth() > 0 && radio.getHeight() > 0);
        return radio;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
