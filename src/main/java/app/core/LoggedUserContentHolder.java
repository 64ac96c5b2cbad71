/*
 * Holds one agree listener, passed in through the Lombok-generated all-arguments constructor and
 * read back by getItem.
 */
package app.core;

import com.renvevan.mvp.profile.LoggedUserContentDialog;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class LoggedUserContentHolder {
    private LoggedUserContentDialog.AgreeListener item;

    public LoggedUserContentDialog.AgreeListener getItem() {
        return item;
    }
}
