package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Describes a field by its name and the annotations attached to it as properties.
 */
public final class FieldDescriptor {

  /**
   * Builder for {@link FieldDescriptor}, obtained by calling {@link
   * FieldDescriptor#builder(String)}.
   */
  public static final class Builder {

    private final String name;
    /**
     * The map is created on the first addProperty, so a builder with no properties allocates no
     * map.
     */
    private Map<Class<?>, Object> properties = null;

    Builder(final String name) {
      this.name = name;
    }

    /**
     * @return An instance of {@link FieldDescriptor}.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public FieldDescriptor build() {
      // The map is copied before it is wrapped, so later addProperty calls on this builder leave a
      // built descriptor unchanged.
      return new FieldDescriptor(name,
          properties == null ? Collections.EMPTY_MAP : Collections.unmodifiableMap(new HashMap<>(properties)));
    }

    /**
     * Adds a property keyed by its annotation type.
     *
     * <p>A later annotation of the same type replaces an earlier one.
     */
    @NonNull
    public <T extends Annotation> Builder addProperty(@NonNull T property) {
      if (properties == null) {
        properties = new HashMap<>();
      }
      properties.put(property.annotationType(), property);
      return this;
    }
  }

  /**
   * @param name field name.
   * @return builder to produce an instance of {@link FieldDescriptor}.
   */
  @NonNull
  public static Builder builder(@NonNull final String name) {
    return new Builder(name);
  }

  /**
   * @param name field name.
   * @return an instance of {@link FieldDescriptor} without properties.
   */
  @NonNull
  public static FieldDescriptor of(@NonNull final String name) {
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  private final String name;
  /**
   * Each annotation is stored under its own annotation type, which is what the cast in getProperty
   * relies on. The map is read-only once built.
   */
  private final Map<Class<?>, Object> properties;

  private FieldDescriptor(final String name, final Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  /**
   * @return field name.
   */
  @NonNull
  public String getName() {
    return name;
  }

  /**
   * @param type annotation type of the property.
   * @return property of the given type or {@code null} if it is not set for the current field.
   */
  @Nullable
  public <T extends Annotation> T getProperty(@NonNull final Class<T> type) {
    //noinspection unchecked
    return (T) properties.get(type);
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FieldDescriptor)) {
      return false;
    }

    final FieldDescriptor that = (FieldDescriptor) o;
    // Annotations compare by their member values, so two descriptors built from equal annotations
    // are equal.
    return name.equals(that.name) && properties.equals(that.properties);
  }

  @Override
  public int hashCode() {
    // Combines the same two fields that equals compares, which keeps hashCode consistent with
    // equals.
    return 31 * name.hashCode() + properties.hashCode();
  }

  @Override
  @NonNull
  public String toString() {
    return "FieldDescriptor{" +
        "name=" + name +
        ", properties=" + properties.values() +
        '}';
  }
}
