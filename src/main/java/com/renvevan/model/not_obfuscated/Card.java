package com.renvevan.model.not_obfuscated;

import androidx.annotation.Nullable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import app.core.ApiField;
import app.core.JsonField;

@ToString
@NoArgsConstructor
public class Card {

    @ApiField
    @JsonField("id")
    @Nullable
    @Getter
    @Setter
    private String id;
    @ApiField
    @JsonField("left")
    @Nullable
    @Getter
    @Setter
    private Double left;
    @ApiField
    @JsonField("right")
    @Nullable
    @Getter
    @Setter
    private Double right;
    @ApiField
    @JsonField("top")
    @Nullable
    @Getter
    @Setter
    private Double top;
    @ApiField
    @JsonField("bottom")
    @Nullable
    @Getter
    @Setter
    private Double bottom;
    @ApiField
    @JsonField("pos")
    @Nullable
    @Getter
    @Setter
    private String position;
    @ApiField
    @JsonField("center")
    @Nullable
    @Getter
    @Setter
    private boolean center;

    /**
     * Only the id is set here. The other fields stay null and center stays false.
     */
    public Card(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Card card = (Card) o;
        // A null id on either side makes two different instances unequal, even if every other
        // field matches.
        return id != null && card.id != null ? id.equals(card.id) : false;

    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, so equal cards always share a hash.
        return id == null ? 0 : id.hashCode();
    }
}
