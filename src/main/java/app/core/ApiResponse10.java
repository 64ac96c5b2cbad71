/*
 * Gson model for responses with a success flag and a msg field that may hold plain text or an
 * object; toResult turns msg into an ApiResult.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Locale;

import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.JsonSyntaxException;

public class ApiResponse10 {
    @SerializedName("success")
    @Expose
    private Boolean success;

    /**
     * Declared as Object so Gson keeps whatever JSON shape arrives: a string stays a String, and
     * an object becomes a LinkedTreeMap.
     */
    @SerializedName("msg")
    @Expose
    private Object message;

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Null when msg is missing or is neither a String nor a JSON object (the LinkedTreeMap Gson
     * reads one into); a string becomes the result's message.
     */
    public ApiResult toResult() {
        if (message == null) {
            return null;
        }
        if (message instanceof String) {
            ApiResult result = new ApiResult();
            result.setMessage((String) message);
            return result;
        } else if (message instanceof LinkedTreeMap) {
            ApiResult result = null;
            Gson gson = new Gson();
            // The map is turned back into a JSON tree so that Gson can bind it to ApiResult.
            JsonObject element = gson.toJsonTree(message).getAsJsonObject();
            Type type = new TypeToken<ApiResult>() {
            }.getType();
            try {
                result = gson.fromJson(element, type);
                // value goes through parseFloatSafe and is printed with no decimals in the English
                // locale, so a parsed 12.6 becomes "13".
                result.setValue(String.format(Locale.ENGLISH, "%.0f", ViewUtils3.parseFloatSafe(result.getValue())));
                return result;
            } catch (JsonSyntaxException ignored) {

            }
            // Reached only after a JsonSyntaxException, with result still null.
            return result;
        } else {
            return null;
        }
    }
}
