package app.core;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every activity of the app. Dialogs take it as their context, so a dialog is always
 * opened over one of these activities.
 */
public abstract class DialogContext extends AppCompatActivity {
}
