package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A forum topic with a page of its comments.
 */
@Getter
@Setter
public class PageResponse {

    @SerializedName("topic")
    @Expose
    private ForumTopic topic;

    @SerializedName("last_page")
    @Expose
    private boolean lastPage;
}
