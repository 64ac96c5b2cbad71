/*
 * Holds the title, message, button text and option listener for a CommonTwoOptionsDialog24. All
 * four are set once in the constructor and read only through getters.
 */
package app.core;

import com.renvevan.mvp.common.dialogs.message.CommonTwoOptionsDialog24;

public class TwoOptionsDialogData {
    private CommonTwoOptionsDialog24.OptionListener callback;
    private String message;
    private String buttonText;
    private String title;

    /**
     * Takes arguments in the order title, message, button text, listener. Swapping the three
     * strings still compiles but shows the wrong text.
     */
    public TwoOptionsDialogData(String title, String message, String buttonText, CommonTwoOptionsDialog24.OptionListener callback) {
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.callback = callback;
    }

    public CommonTwoOptionsDialog24.OptionListener getCallback() {
        return callback;
    }

    public String getMessage() {
        return message;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getTitle() {
        return title;
    }
}
