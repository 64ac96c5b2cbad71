package com.renvevan.mvp.card_generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renvevan.R;
import com.renvevan.mvp.card_generator.dialogs.version.VersionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The card generator's version picker opens over a screen with its title and closes from its
 * close button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VersionDialogTest {

    @Test
    public void versionPickerOpensAndCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        VersionDialog dialog = new VersionDialog(activity);
        dialog.show();
        assertEquals(activity.getString(R.string.cheapest_dialog_version_title), ((TextView) dialog.findViewById(R.id.text_title)).getText().toString());

        dialog.findViewById(R.id.button_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
