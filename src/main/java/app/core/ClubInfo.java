package app.core;

import lombok.Getter;

/**
 * The club shown on a user's avatar: its id and its badge image.
 */
@Getter
public class ClubInfo {

    @jpb("id")
    @r24
    private String id;

    @jpb("image")
    @r24
    private CardImage2 image;

    public String getImageUrl(int sizePx) {
        return image != null ? image.getUrl(sizePx) : null;
    }
}
