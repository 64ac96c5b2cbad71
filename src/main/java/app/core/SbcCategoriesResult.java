package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * The SBC category names, in the order the list shows them.
 */
@Getter
public class SbcCategoriesResult {

    @SerializedName(value = "categories", alternate = {"data"})
    private List<String> categories;
}
