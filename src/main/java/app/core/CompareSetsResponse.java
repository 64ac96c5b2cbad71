package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The compare sets saved on the user's account.
 */
@Getter
@Setter
public class CompareSetsResponse {

    @SerializedName("data")
    @Expose
    private List<CompareSet.AccountSet> data;
}
