/*
 * Formation model identified by name, where Gson fills name and cards and the bitmap and positions
 * are local extras. getPositions lazily builds a string from the distinct card positions in
 * first-seen order, joined by AppUtils.joinStrings, and caches it. When no cards were loaded, it
 * first takes the card list from the data controller's formation of the same name.
 */
package com.renvevan.model.not_obfuscated;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.renvevan.FbApplication;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import com.google.gson.annotations.Expose;
import common.AppUtils;
import com.google.gson.annotations.SerializedName;

@ToString
public class Formation {
    @Expose
    @SerializedName("name")
    @Nullable
    @Getter
    @Setter
    private String name;
    @Expose
    @SerializedName("cards")
    @Nullable
    @Getter
    @Setter
    private List<Card> cards;
    @Getter
    @Setter
    private Bitmap bitmap;
    @Getter
    @Setter
    private String positions = null;

    public Formation(String name) {
        this.name = name;
    }

    public Formation(String name, Bitmap bitmap) {
        this.name = name;
        this.bitmap = bitmap;
    }

    public Formation(String name, List<Card> cards) {
        this.name = name;
        this.cards = cards;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Formation formation = (Formation) o;
        // Equality uses the name alone, and formations with null names never equal another
        // instance.
        return name != null && formation.name != null ? name.equals(formation.name) : false;

    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    private String createPositionsList() {
        List<String> positions = new ArrayList<>();
        if (cards == null) {
            if (FbApplication.getDataController().getFormation(name) == null) {
                return null;
            }

            // Stores the looked-up formation's cards on this object, so later calls skip the
            // lookup.
            cards = FbApplication.getDataController().getFormation(name).getCards();
        }

        if (cards == null) {
            return null;
        }

        for (Card card : cards) {
            // The contains check drops repeats, so cards at CB, CB and ST give the list [CB, ST].
            if (!positions.contains(card.getPosition())) {
                positions.add(card.getPosition());
            }
        }

        return AppUtils.joinStrings(positions);
    }

    public String getPositions() {
        if (positions == null) {
            positions = createPositionsList();
        }

        return positions;
    }
}
