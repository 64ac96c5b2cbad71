package app.core;

/**
 * A card version as the filters and lists offer it: its id (a rarity, club or generation id), its
 * name and image. Lists read from the backend also give the card image name, whose full address
 * is set later, and the group the entry is listed under.
 */
public class PlayerItem {

    private String id;
    private String name;
    private String imageUrl;
    private String cardImage;
    private String cardImageUrl;
    private String groupName;
    private String generationId;

    public PlayerItem(String name, String id, String imageUrl) {
        this.name = name;
        this.id = id;
        this.imageUrl = imageUrl;
    }

    public PlayerItem(int id, String name, String imageUrl) {
        this(name, String.valueOf(id), imageUrl);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The address of the image when one was set (setCardImageUrl), else the image as given.
     */
    public String getImageUrl() {
        return cardImageUrl != null ? cardImageUrl : imageUrl;
    }

    public String getImage() {
        return getImageUrl();
    }

    public String getCardImage() {
        return cardImage;
    }

    public void setCardImageUrl(String cardImageUrl) {
        this.cardImageUrl = cardImageUrl;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGenerationId() {
        return generationId;
    }
}
