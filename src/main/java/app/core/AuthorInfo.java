/*
 * Gson fills each field from the JSON key in its annotation. Lombok adds getters, an empty
 * constructor and an all-fields constructor whose parameters follow the field order.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * The author of a comment or a ranked user: ids and names, level, avatar and badges.
 */
@Getter
@AllArgsConstructor
@NoArgsConstructor
public class AuthorInfo {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Boxed, so this stays null when the JSON leaves it out; the primitive id reads as 0 instead.
     */
    @SerializedName("level")
    @Expose
    private Integer level;

    @SerializedName("levelId")
    @Expose
    private Integer levelId;

    @SerializedName("avatar")
    @Expose
    private AvatarInfo avatar;

    @SerializedName("avatarBackground")
    @Expose
    private String avatarBackground;

    @SerializedName("badges")
    @Expose
    private List<UserBadge2> badges;

    /**
     * Returns the same field as Lombok's getAvatar, under another name.
     */
    public AvatarInfo getAvatarInfo() {
        return avatar;
    }
}
