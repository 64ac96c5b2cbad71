package app.core;

/**
 * Exposes only getters; nothing in this class assigns image or name.
 */
public class CardModel extends BaseModel {
    @jpb("img")
    @r24
    private CardImage2 image;
    @jpb("name")
    @r24
    private String name;

    public CardImage2 getImage() {
        return this.image;
    }

    public String getName() {
        return this.name;
    }
}
