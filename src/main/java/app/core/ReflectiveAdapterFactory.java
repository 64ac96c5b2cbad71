/*
 * Builds a JSON adapter for any non-primitive class by reflection. create asks for an object
 * constructor and collects one BoundField per JSON name from the class and each superclass up to
 * Object, in a LinkedHashMap. JSON names come from SerializedName or the naming strategy; each
 * field's adapter comes from a JsonAdapter annotation or from the mapper. ReflectiveTypeAdapter
 * reads by building an empty instance and handing each property to its bound field. It writes by
 * walking the bound fields in map order.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReflectiveAdapterFactory implements TypeAdapterFactory {

    private final ConstructorConstructor constructorConstructor;

    private final FieldNamingStrategy fieldNamingStrategy;

    private final Excluder excluder;

    private final AnnotationAdapterFactory annotationAdapterFactory;

    public ReflectiveAdapterFactory(ConstructorConstructor constructorConstructor, FieldNamingStrategy fieldNamingStrategy, Excluder excluder, AnnotationAdapterFactory annotationAdapterFactory) {
        this.constructorConstructor = constructorConstructor;
        this.fieldNamingStrategy = fieldNamingStrategy;
        this.excluder = excluder;
        this.annotationAdapterFactory = annotationAdapterFactory;
    }

    private BoundField createBoundField(JsonMapper jsonMapper, Field field, String name, TypeToken<?> fieldType, boolean serialize, boolean deserialize) {
        // Used when reading: a JSON null is not stored into a primitive field, because Field.set
        // rejects null for primitives.
        final boolean isPrimitive = Primitives.isPrimitive(fieldType.getRawType());
        JsonAdapter annotation = field.getAnnotation(JsonAdapter.class);

        TypeAdapter<?> typeAdapter = null;
        if (annotation != null) {
            typeAdapter = annotationAdapterFactory.create(constructorConstructor, jsonMapper, fieldType, annotation);
        }

        // Recorded before the fallback below, so writeField knows whether the adapter came from
        // the annotation.
        final boolean jsonAdapterPresent = typeAdapter != null;
        if (typeAdapter == null) {
            typeAdapter = jsonMapper.getAdapter(fieldType);
        }

        final TypeAdapter<?> finalTypeAdapter = typeAdapter;
        return new BoundField(name, serialize, deserialize) {
            @Override
            void writeField(JsonWriter writer, Object object) throws IOException, IllegalAccessException {
                Object fieldValue = field.get(object);
                // An annotation adapter is used as-is; a mapper adapter is wrapped together with
                // the declared field type.
                TypeAdapter fieldTypeAdapter = jsonAdapterPresent ? finalTypeAdapter : new RuntimeTypeWrapper<>(jsonMapper, finalTypeAdapter, fieldType.getType());
                fieldTypeAdapter.write(writer, fieldValue);
            }

            @Override
            void readField(JsonReader reader, Object object) throws IOException, IllegalAccessException {
                Object fieldValue = finalTypeAdapter.read(reader);
                // A null read for a primitive field is dropped, which leaves the value the
                // constructed instance already had.
                if (fieldValue != null || !isPrimitive) {
                    field.set(object, fieldValue);
                }
            }

            @Override
            public boolean isWritten(Object object) throws IOException, IllegalAccessException {
                // Alternate names are bound with serialized false, so only the primary name of a
                // field is ever written.
                if (!serialized) {
                    return false;
                }

                // a field that refers to its own object is not written
                return field.get(object) != object;
            }
        };
    }

    /**
     * Binds one JSON name to one reflected field, with flags for whether that name is written and
     * whether it is read.
     */
    abstract static class BoundField {

        final String name;
        final boolean serialized;
        final boolean deserialized;

        protected BoundField(String name, boolean serialized, boolean deserialized) {
            this.name = name;
            this.serialized = serialized;
            this.deserialized = deserialized;
        }

        abstract void readField(JsonReader reader, Object object) throws IOException, IllegalAccessException;

        abstract void writeField(JsonWriter writer, Object object) throws IOException, IllegalAccessException;

        abstract boolean isWritten(Object object) throws IOException, IllegalAccessException;
    }

    /**
     * Returns true only when the excluder rejects neither the field's type nor the field for the
     * given direction; callers treat true as meaning the field takes part.
     */
    static boolean isExcludedField(Field field, boolean serialize, Excluder excluder) {
        return !excluder.excludeClass(field.getType(), serialize) && !excluder.excludeField(field, serialize);
    }

    private Map<String, BoundField> getBoundFields(JsonMapper gson, TypeToken<?> typeToken, Class<?> raw) {
        Map<String, BoundField> result = new LinkedHashMap<>();
        // An interface gets an empty map, so its adapter reads and writes no properties.
        if (raw.isInterface()) {
            return result;
        }

        Type declaredType = typeToken.getType();
        while (raw != Object.class) {
            Field[] fields = raw.getDeclaredFields();
            for (Field field : fields) {
                boolean serialize = this.excludesField(field, true);
                boolean deserialize = this.excludesField(field, false);
                // A field that takes part in neither direction gets no binding.
                if (!serialize && !deserialize) {
                    continue;
                }
                // Lets private fields be read and written by the bound-field callbacks.
                field.setAccessible(true);
                // Resolves type variables against the concrete token; for example, a field of type
                // T in Box<T>, reached through Box<String>, resolves to String.
                Type fieldType = $Gson$Types.resolve(typeToken.getType(), raw, field.getGenericType());
                List<String> fieldNames = this.getFieldNames(field);
                BoundField previous = null;
                for (int i = 0, size = fieldNames.size(); i < size; ++i) {
                    String name = fieldNames.get(i);
                    // Only the first, primary name serializes; alternates are read-only.
                    if (i != 0) {
                        serialize = false;
                    }
                    BoundField boundField = this.createBoundField(gson, field, name, TypeToken.get(fieldType), serialize, deserialize);
                    BoundField replaced = result.put(name, boundField);
                    // put returns any binding already under that name, and the first such
                    // collision is kept. For example, a subclass field and a superclass field that
                    // both map to "id" collide, because the subclass is walked first and the
                    // superclass binding replaces it.
                    if (previous == null) previous = replaced;
                }
                if (previous != null) {
                    // The check runs after all names of the field are bound, so the message names
                    // the first duplicate.
                    throw new IllegalArgumentException(declaredType + " declares multiple JSON fields named " + previous.name);
                }
            }
            // Moves to the superclass and resolves its generic form, so class Child extends
            // Base<String> binds Base's fields with T resolved to String.
            typeToken = TypeToken.get($Gson$Types.resolve(typeToken.getType(), raw, raw.getGenericSuperclass()));
            raw = typeToken.getRawType();
        }
        return result;
    }

    public boolean excludesField(Field field, boolean serialize) {
        return isExcludedField(field, serialize, excluder);
    }

    /**
     * Without SerializedName, one name comes from the naming strategy; with it, the value comes
     * first and then the alternates in declared order.
     */
    private List<String> getFieldNames(Field field) {
        SerializedName annotation = field.getAnnotation(SerializedName.class);
        if (annotation == null) {
            String fieldName = fieldNamingStrategy.translateName(field);
            return Collections.singletonList(fieldName);
        }

        String name = annotation.value();
        String[] alternates = annotation.alternate();
        if (alternates.length == 0) {
            return Collections.singletonList(name);
        }

        List<String> fieldNames = new ArrayList<>(alternates.length + 1);
        fieldNames.add(name);
        for (String alternate : alternates) {
            fieldNames.add(alternate);
        }
        return fieldNames;
    }

    @Override
    public <T> TypeAdapter<T> create(JsonMapper gson, TypeToken<T> typeToken) {
        Class<Object> cz = Object.class;
        Class<? super T> raw = typeToken.getRawType();
        // Object is not assignable from primitive classes such as int.class, so primitives get
        // null here.
        if (!cz.isAssignableFrom(raw)) {
            return null;
        }

        ObjectConstructor<T> constructor = constructorConstructor.get(typeToken);
        return new ReflectiveTypeAdapter<>(constructor, getBoundFields(gson, typeToken, raw));
    }

    public static final class ReflectiveTypeAdapter<T> extends TypeAdapter<T> {

        private final ObjectConstructor<T> objectConstructor;

        private final Map<String, BoundField> boundFields;

        ReflectiveTypeAdapter(ObjectConstructor<T> objectConstructor, Map<String, BoundField> boundFields) {
            this.objectConstructor = objectConstructor;
            this.boundFields = boundFields;
        }

        @Override
        public T read(JsonReader reader) throws IOException {
            // A JSON null yields null without constructing an instance.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }

            // The instance is built before any property is read; properties that are absent from
            // the JSON keep the values the constructor gave them.
            T t = objectConstructor.construct();
            try {
                reader.beginObject();
                while (reader.hasNext()) {
                    String propertyName = reader.nextName();
                    BoundField boundField = boundFields.get(propertyName);
                    // Unknown names and names bound for write only are skipped together with their
                    // whole value.
                    if (boundField != null && boundField.deserialized) {
                        boundField.readField(reader, t);
                    } else {
                        reader.skipValue();
                    }
                }
            } catch (IllegalStateException e) {
                // A token mismatch raised as IllegalStateException is reported as
                // JsonParseException; access failures are not expected because every bound field
                // was made accessible.
                throw new JsonParseException(e);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            // Runs only after the loop succeeds; an exception leaves the object unclosed in the
            // reader.
            reader.endObject();
            return t;
        }

        @Override
        public void write(JsonWriter writer, T t) throws IOException {
            if (t == null) {
                writer.nullValue();
                return;
            }

            writer.beginObject();
            try {
                for (BoundField boundField : boundFields.values()) {
                    // isWritten also checks the field's current value, so it is evaluated against
                    // this instance before the name is emitted.
                    if (boundField.isWritten(t)) {
                        writer.name(boundField.name);
                        boundField.writeField(writer, t);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }

            writer.endObject();
        }
    }
}
