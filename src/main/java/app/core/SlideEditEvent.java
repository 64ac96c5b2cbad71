package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Opens the slider dialog: its message, the confirm and cancel texts, the range, the starting
 * value and who hears the value chosen.
 */
@Getter
@AllArgsConstructor
public class SlideEditEvent {
    private String title;
    private String subtitle;
    private String value;
    private int minValue;
    private int maxValue;
    private int position;
    private DialogEventHandler.IndexListener listener;
}
