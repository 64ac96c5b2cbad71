/*
 * Holds a card view and the values to put on it, and pushes them all in one pass when render is
 * called. The constructor only stores its arguments, so nothing reaches the view until render.
 * render sets the appearance first, then each value that is not null, and calls update once at the
 * end. A null view makes render return without doing anything.
 */
package app.core;

import android.graphics.Bitmap;

import com.renvevan.mvp.cardview.CardViewData;

/**
 * Draws a card's look on a card view: the appearance, then any of club and nation image, rating,
 * position and name that is given (null leaves the view's own).
 */
public class CardRenderer {

    private final Refreshable view;
    private final CardViewData cardViewData;
    private final Bitmap clubImage;
    private final Bitmap nationImage;
    private final String rating;
    private final String position;
    private final String name;
    private final String type;

    public CardRenderer(Refreshable view, CardViewData cardViewData, Bitmap clubImage, Bitmap nationImage,
                        String rating, String position, String name, String type) {
        this.view = view;
        this.cardViewData = cardViewData;
        this.clubImage = clubImage;
        this.nationImage = nationImage;
        this.rating = rating;
        this.position = position;
        this.name = name;
        this.type = type;
    }

    public void render() {
        if (view == null) {
            return;
        }
        // The appearance is set first and always, even when every other value is null, so each
        // value that follows lands on the new appearance.
        view.setAppearance(cardViewData);
        if (clubImage != null) {
            view.setClubImage(clubImage);
        }
        if (nationImage != null) {
            view.setNationImage(nationImage);
        }
        if (rating != null) {
            view.setRating(rating);
        }
        if (position != null) {
            view.setPosition(position);
        }
        if (name != null) {
            view.setName(name);
        }
        if (type != null) {
            view.setType(type);
        }
        // Comes after every setter so that update sees the whole batch of new values at once.
        view.update();
    }
}
