/*
 * Event describing a Toast24Dialog message: an optional view, a text resource, a length, one or
 * two text lines, a type, and an optional action label with its listener. Lombok supplies the
 * all-args constructor, getters, equals, hashCode and toString.
 */
package app.core;

import android.view.View;

import com.renvevan.mvp.common.dialogs.message.Toast24Dialog;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class ShowToast24Event {
    private View view;
    private int messageTextResource;
    private int length;
    private String messageText;
    private String secondLineText;
    private int type;
    private String action;
    private Toast24Dialog.ActionListener onActionListener;

    /**
     * These convenience constructors leave view, action and listener null where not given, and set
     * messageTextResource and length to -1.
     */
    public ShowToast24Event(String messageText, int type) {
        this(null, -1, -1, messageText, null, type, null, null);
    }

    public ShowToast24Event(String messageText, String secondLineText, int type) {
        this(null, -1, -1, messageText, secondLineText, type, null, null);
    }

    public ShowToast24Event(String messageText, int type, String action, Toast24Dialog.ActionListener onActionListener) {
        this(null, -1, -1, messageText, null, type, action, onActionListener);
    }
}
