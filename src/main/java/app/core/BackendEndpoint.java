/*
 * Gson-mapped endpoint entry holding a URL and a type string.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BackendEndpoint {

    @Expose
    @SerializedName("url")
    private String url;


    @Expose
    @SerializedName("type")
    private String type;

    public String getUrl(){
        return url;
    }

    /**
     * True only for the exact, case-sensitive type "backend". A missing type gives false.
     */
    public boolean isBackend(){
        return type != null && type.equals("backend");
    }

}
