/*
 * Immutable event holding a text-input dialog's title, hint, prefilled text, button labels and
 * listener; equality also compares the listener.
 */
package app.core;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@AllArgsConstructor
@EqualsAndHashCode
@ToString
public class ShowEditMessageEvent {
    private String title;
    private String hint;
    private String textInEditText;
    private String positive;
    private String negative;
    private DialogEventHandler.InputListener listener;

}
