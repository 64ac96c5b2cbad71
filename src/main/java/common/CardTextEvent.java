package common;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The text written for the card generator's background: where it goes (605 top, 432 bottom), its
 * font weight code, the text and its colour (hex without '#').
 */
@Getter
@AllArgsConstructor
public class CardTextEvent {
    private int position;
    private String text;
    private int weight;
    private String color;
}
