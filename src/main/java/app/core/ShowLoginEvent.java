package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Asks for the login dialog: its title, an optional subtitle and button text (null keeps the
 * dialog's own), and whether the entered credentials are saved.
 */
@Getter
@AllArgsConstructor
public class ShowLoginEvent {
    private String title;
    private String subtitle;
    private String buttonText;
    private boolean saveCredentials;

    public ShowLoginEvent(String title) {
        this(title, null, null);
    }

    public ShowLoginEvent(String title, String subtitle, String buttonText) {
        this(title, subtitle, buttonText, false);
    }
}
