/*
 * Data model that Gson fills from JSON objects with the keys id, author, title, content,
 * main_image, description, inserted_date and author_icon; there are only getters, so values are
 * set by deserialization.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsItem {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("author")
    @Expose
    private String author;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("content")
    @Expose
    private String content;

    /**
     * The snake_case JSON key main_image maps onto mainImage through SerializedName.
     */
    @SerializedName("main_image")
    @Expose
    private String mainImage;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Kept as the raw JSON string; nothing here parses it as a date.
     */
    @SerializedName("inserted_date")
    @Expose
    private String insertedDate;

    @SerializedName("author_icon")
    @Expose
    private String authorIcon;

    public String getAuthor() {
        return author;
    }

    public String getAuthorIcon() {
        return authorIcon;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getInsertedDate() {
        return insertedDate;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String getTitle() {
        return title;
    }
}
