package com.renvevan.mvp.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvevan.AppDriver;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import java.util.Arrays;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.core.LocaleUtils;

/**
 * Job 35, settings: the screen opens from the drawer's gear, its rows with their words and values;
 * the consent row opens the consent centre, the language row the language list, and a picked
 * language, once confirmed, is the app's: the restarted main window's settings show it.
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
        restarted.findViewById(R.id.layout_consent_settings).performClick();
        AppDriver.idle(1000);
        AlertDialog consentAgain = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(consentAgain != consent && consentAgain.isShowing());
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
