package com.renvevan.mvp.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.renvevan.AppDriver;
import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.settings.dialogs.login.LoginDialog;
import com.renvevan.mvp.settings.dialogs.login_code.LoginCodeDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.core.AppServices;
import app.core.ShowLoginEvent;

/**
 * Job 36, login: a gated feature asks for the login popup; a wrong password is refused, the right
 * one signs the user in (the dialog shows its fields and words). EA sign-in opens the sign-in page
 * with a code challenge, and the code the page hands back, or the one the user types into the
 * login-with-code row, signs the user in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoginTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    private static LoginDialog openLogin() {
        AppServices.register(new ShowLoginEvent("Login"));
        AppDriver.idle(1000);
        return (LoginDialog) ShadowDialog.getLatestDialog();
    }

    private static void login(LoginDialog dialog, String name, String password) {
        ((EditText) dialog.findViewById(R.id.edit_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.edit_pass)).setText(password);
        dialog.findViewById(R.id.layout_login).performClick();
    }

    private static boolean signedInAs(String name) {
        return FbApplication.getDataController().isLoggedIn() && name.equals(FbApplication.getDataController().getUser().getUsername());
    }

    private static boolean shown(View view) {
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordAndSignsInWithTheRightOne() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        LoginDialog dialog = openLogin();
        assertTrue(shown(dialog.findViewById(R.id.edit_name)) && shown(dialog.findViewById(R.id.edit_pass)));
        List<String> words = AppDriver.visibleTexts(dialog.findViewById(R.id.layout_popup));
        assertTrue(words.toString(), words.contains(main.getString(R.string.login)) && words.contains(main.getString(R.string.login_with_ea)));
        login(dialog, "guest", "wrong");
        assertFalse(AppDriver.waitFor(() -> signedInAs("guest"), 3000));
        // The refusal shows its title and message.
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(refusal.isShowing() && AppDriver.visibleTexts(refusal.getWindow().getDecorView()).containsAll(List.of(
                main.getString(R.string.login_error_title), main.getString(R.string.login_error_message))));

        login(dialog, "guest", "guest123");
        assertTrue(AppDriver.waitFor(() -> signedInAs("guest"), 10000));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eaSignInExchangesTheReturnedCode() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        LoginDialog dialog = openLogin();
        dialog.findViewById(R.id.layout_login_with_ea).performClick();
        AppDriver.idle(500);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertTrue(page.getDataString().contains("challenge="));

        // The sign-in stand-in: the page hands the app the code of the account it signed in.
        dialog.showMessage("ea-demo");
        assertTrue(AppDriver.waitFor(() -> signedInAs("demo"), 10000));
    }

    @Test
    public void theCodeTheEaPageShowsSignsInThroughTheCodeRow() throws Exception {
        GlobalActivity main = AppDriver.acceptAndEnter(AppDriver.launch());
        LoginDialog dialog = openLogin();
        dialog.findViewById(R.id.layout_login_with_ea).performClick();
        AppDriver.idle(500);
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains("challenge="));

        // Back from the page, the user types the code it showed into the login-with-code row.
        View codeRow = dialog.findViewById(R.id.layout_login_code);
        assertTrue(shown(codeRow));
        assertTrue(AppDriver.visibleTexts(codeRow).contains(main.getString(R.string.login_with_code)));
        codeRow.performClick();
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginCodeDialog && ShadowDialog.getLatestDialog().isShowing(), 5000));
        AppDriver.idle(500);
        Dialog code = ShadowDialog.getLatestDialog();
        EditText field = code.findViewById(R.id.edit_code);
        assertTrue(shown(field));
        field.setText("ea-demo");
        code.findViewById(R.id.layout_login).performClick();
        assertTrue(AppDriver.waitFor(() -> signedInAs("demo"), 10000));
    }
}
