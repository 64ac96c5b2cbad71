package app.core;

import com.google.gson.FieldNamingStrategy;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Gives Gson the JSON key that a model field declares with one of the project's key annotations
 * (JsonName, JsonKey, JsonField, jpb, lh8, FieldKey: each holds the key as its value). A field
 * without one keeps its own name; a field with Gson's SerializedName never reaches here, since
 * Gson reads that annotation first.
 */
public class JsonNamingStrategy implements FieldNamingStrategy {

    private static final Set<String> KEY_ANNOTATIONS = new HashSet<>(Arrays.asList(
            "app.core.JsonName", "app.core.JsonKey", "app.core.JsonField", "app.core.jpb",
            "x.lh8", "app.core.FieldKey"));

    @Override
    public String translateName(Field field) {
        for (Annotation annotation : field.getAnnotations()) {
            Class<? extends Annotation> type = annotation.annotationType();
            if (KEY_ANNOTATIONS.contains(type.getName())) {
                try {
                    return (String) type.getMethod("value").invoke(annotation);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(type.getName() + " has no value", e);
                }
            }
        }
        return field.getName();
    }
}
