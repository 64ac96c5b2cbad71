package core;

import android.graphics.Bitmap;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Frames played over a card, one every frameDelay milliseconds, for duration milliseconds.
 */
@Getter
@AllArgsConstructor
public class CardAnimation {

    private List<Bitmap> frames;
    private long frameDelay;
    /** How long the whole animation runs, in milliseconds. */
    private long duration;
}
