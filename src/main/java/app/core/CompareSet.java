package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * A saved compare set as the load list shows it: either a set stored on the phone (localSet) or
 * one saved on the account (accountSet, loaded by its url).
 */
@Getter
public class CompareSet {

    private CompareItem localSet;
    private AccountSet accountSet;

    public CompareSet(CompareItem localSet) {
        this.localSet = localSet;
    }

    public CompareSet(AccountSet accountSet) {
        this.accountSet = accountSet;
    }

    public String getName() {
        return localSet != null ? localSet.getName() : accountSet.getName();
    }

    /**
     * Tells saved sets apart in the load list.
     */
    public String getKey() {
        return localSet != null ? localSet.getKey() : accountSet.getId();
    }

    @Getter
    @Setter
    public static class AccountSet {

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("url")
        @Expose
        private String url;
    }
}
