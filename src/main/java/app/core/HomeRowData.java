package app.core;

import lombok.Getter;

/**
 * One tile of the home tab: a category shortcut (type 463, opening a screen by id) or an SBC
 * set (type 839, with the set as its object), its name, image and theme. A tile that handled its
 * own tap is consumed.
 */
@Getter
public class HomeRowData {

    private int type;

    private int id;

    private int categoryId;

    private String name;

    private String imageUrl;

    private boolean dark;

    private Object object;

    private boolean consumed;

    public HomeRowData(int type, int id, int categoryId, String name, String imageUrl, boolean dark, Object object) {
        this.type = type;
        this.id = id;
        this.categoryId = categoryId;
        this.name = name;
        this.imageUrl = imageUrl;
        this.dark = dark;
        this.object = object;
    }

    public int getRowType() {
        return type;
    }

    public void consume() {
        consumed = true;
    }
}
