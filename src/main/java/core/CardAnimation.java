package core;

import android.graphics.Bitmap;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Frames played over a card, one every frameDelay milliseconds.
 */
@Getter
@AllArgsConstructor
public class CardAnimation {

    private List<Bitmap> frames;
    private long frameDelay;
}
