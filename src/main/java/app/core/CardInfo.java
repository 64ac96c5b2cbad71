package app.core;

/**
 * JSON model. Fields stay null unless set from JSON. id is a boxed Integer, so unboxing a missing
 * id throws.
 */
public class CardInfo {
    @JsonExpose
    @JsonKey("id")
    private Integer id;
    @JsonExpose
    @JsonKey("name")
    private String name;
    @JsonExpose
    @JsonKey("cardImage")
    private String cardImage;

    public CardInfo() {
    }

    public CardInfo(Integer id, String name, String cardImage) {
        this.id = id;
        this.name = name;
        this.cardImage = cardImage;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCardImage() {
        return cardImage;
    }
}
