/*
 * Gson model for one card slot in a formation, holding an id, optional edge coordinates, a
 * position code and a center flag. Lombok supplies accessors, toString and a no-argument
 * constructor, while equals and hashCode depend only on id.
 */
package com.renvevan.model.not_obfuscated;

import androidx.annotation.Nullable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@ToString
@NoArgsConstructor
public class Card {

    @Expose
    @SerializedName("id")
    @Nullable
    @Getter
    @Setter
    private String id;
    @Expose
    @SerializedName("left")
    @Nullable
    @Getter
    @Setter
    private Double left;
    @Expose
    @SerializedName("right")
    @Nullable
    @Getter
    @Setter
    private Double right;
    @Expose
    @SerializedName("top")
    @Nullable
    @Getter
    @Setter
    private Double top;
    @Expose
    @SerializedName("bottom")
    @Nullable
    @Getter
    @Setter
    private Double bottom;
    @Expose
    @SerializedName("pos")
    @Nullable
    @Getter
    @Setter
    private String position;
    @Expose
    @SerializedName("center")
    @Nullable
    @Getter
    @Setter
    private boolean center;

    public Card(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Card card = (Card) o;
        // A card with a null id is equal only to itself; for example, two separate new Card(null)
        // instances compare unequal.
        return id != null && card.id != null ? id.equals(card.id) : false;

    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which agrees with equals because such cards match only their own
        // reference.
        return id == null ? 0 : id.hashCode();
    }
}
