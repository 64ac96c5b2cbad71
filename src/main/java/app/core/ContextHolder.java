/*
 * Base for named holders that keep an Android Context and an enabled flag; the package-private
 * constructor leaves the flag at true.
 */
package app.core;

import android.content.Context;

import lombok.Getter;

public abstract class ContextHolder {

    private boolean enabled = true;

    @Getter
    protected final Context context;

    ContextHolder(Context context) {
        this.context = context;
    }

    public ContextHolder(boolean enabled, Context context) {
        this.enabled = enabled;
        this.context = context;
    }

    public abstract String getName();
}
