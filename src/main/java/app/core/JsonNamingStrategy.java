package app.core;

import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

import x.lh8;

/**
 * Gives Gson the JSON key that a model field declares with one of the project's key annotations
 * (JsonName, JsonKey, JsonField, jpb, lh8). A field without one keeps its own name; a field with
 * Gson's SerializedName never reaches here, since Gson reads that annotation first.
 */
public class JsonNamingStrategy implements FieldNamingStrategy {

    @Override
    public String translateName(Field field) {
        JsonName jsonName = field.getAnnotation(JsonName.class);
        if (jsonName != null) {
            return jsonName.value();
        }
        JsonKey jsonKey = field.getAnnotation(JsonKey.class);
        if (jsonKey != null) {
            return jsonKey.value();
        }
        JsonField jsonField = field.getAnnotation(JsonField.class);
        if (jsonField != null) {
            return jsonField.value();
        }
        jpb key = field.getAnnotation(jpb.class);
        if (key != null) {
            return key.value();
        }
        lh8 name = field.getAnnotation(lh8.class);
        if (name != null) {
            return name.value();
        }
        return field.getName();
    }
}
