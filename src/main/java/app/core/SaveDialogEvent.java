/*
 * An event carrying a save dialog's title, hint text and save listener. All three are fixed at
 * construction and only read afterwards.
 */
package app.core;

import com.renvevan.mvp.common.dialogs.save.CommonSaveDialog;

/**
 * Asks DialogEventHandler to open its dialog with these values.
 */
public class SaveDialogEvent {

    private final String title;
    private final String hint;
    private final CommonSaveDialog.SaveListener saveListener;

    public SaveDialogEvent(String title, String hint, CommonSaveDialog.SaveListener saveListener) {
        this.title = title;
        this.hint = hint;
        this.saveListener = saveListener;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the hint text given to the constructor.
     */
    public String getListener() {
        return hint;
    }

    /**
     * Returns the save listener given to the constructor.
     */
    public CommonSaveDialog.SaveListener getName() {
        return saveListener;
    }
}
