/*
 * Value object for a settings option keyed by an id, the class of its value and an optional token;
 * equality and hashing use all three.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class ConfigOption<T> extends BaseSettings.Option<T> {

    private final String id;

    private final Class<T> valueClass;

    @Nullable
    private final Object token;

    ConfigOption(String id, Class<T> valueClass, @Nullable Object token) {
        // A null id or valueClass fails here, so equals and hashCode can dereference them
        // unchecked; only token may be null.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (valueClass == null) {
            throw new NullPointerException("Null valueClass");
        }
        this.valueClass = valueClass;
        this.token = token;
    }

    @Override
    @NonNull
    public String getId() {
        return id;
    }

    @Override
    @Nullable
    public Object getToken() {
        return token;
    }

    @Override
    @NonNull
    public Class<T> getValueClass() {
        return valueClass;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any BaseSettings.Option through its getters, not only ConfigOption, so another
        // implementation with equal id, value class and token counts as equal.
        if (o instanceof BaseSettings.Option) {
            BaseSettings.Option<?> that = (BaseSettings.Option<?>) o;
            return (this.id.equals(that.getId()))
                    && (this.valueClass.equals(that.getValueClass()))
                    && ((this.token == null) ? (that.getToken() == null) : this.token.equals(that.getToken()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field's hash, with a null token counting as 0,
        // over the same fields equals compares.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.id.hashCode();
        h$ *= 1000003;
        h$ ^= this.valueClass.hashCode();
        h$ *= 1000003;
        h$ ^= (this.token == null) ? 0 : this.token.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "Option{"
                + "id=" + id
                + ", valueClass=" + valueClass
                + ", token=" + token
                + "}";
    }
}
