package app.core;

/**
 * Each field is bound to the key named in its jpb annotation, such as SetID for id.
 */
public class SetItem {

    @jpb("SetID")
    @r24
    private String id;
    @jpb("set_name")
    @r24
    private String name;
    @jpb("set_img")
    @r24
    private String imageUrl;
    @jpb("set_trophy")
    @r24
    private String trophy;

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}
