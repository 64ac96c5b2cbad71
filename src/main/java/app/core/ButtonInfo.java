package app.core;

import lombok.Getter;

/**
 * The button of a store product: its label and the action (link) it opens.
 */
@Getter
public class ButtonInfo {
    @jpb("text")
    @r24
    private String text;
    @jpb("action")
    @r24
    private String action;
}
