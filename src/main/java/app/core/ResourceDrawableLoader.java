/*
 * Loads a drawable by resource id, first through loadAppCompatDrawable and, failing that, through
 * loadFrameworkDrawable. If the first path's classes are missing, it is turned off for the rest of
 * the process.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import app.core.j52;
import app.core.ko;
import app.core.n52;
import app.core.ska;

public final class ResourceDrawableLoader {

	/**
	 * Volatile and static. Once set to false it is never set back, so every later call goes
	 * straight to the framework path.
	 */
	private static volatile boolean useNativeVectors = true;

	public static Drawable getDrawable(Context context, int resId, @Nullable Resources.Theme theme) {
		return loadDrawable(context, context, resId, theme);
	}

	public static Drawable getDrawableWithContext(Context context, Context resourceContext, int resId) {
		return loadDrawable(context, resourceContext, resId, null);
	}

	private static Drawable loadDrawable(Context context, Context resourceContext, int resId, @Nullable Resources.Theme theme) {
		try {
			if (useNativeVectors) {
				return loadAppCompatDrawable(resourceContext, resId, theme);
			}
		} catch (NoClassDefFoundError e) {
			useNativeVectors = false;
		} catch (IllegalStateException e) {
			// When both contexts share a package the exception is rethrown; for a resource context
			// from another package, j52.g is used without the theme.
			if (context.getPackageName().equals(resourceContext.getPackageName())) {
				throw e;
			} else {
				return j52.g(resourceContext, resId);
			}
		} catch (Resources.NotFoundException e) {
			// fall back to the framework loader below
		}
		// Without a given theme, the resource context's own theme is used.
		return loadFrameworkDrawable(resourceContext, resId, theme == null ? resourceContext.getTheme() : theme);
	}

	private static Drawable loadFrameworkDrawable(Context context, int resId, @Nullable Resources.Theme theme) {
		return ska.e(context.getResources(), resId, theme);
	}

	private static Drawable loadAppCompatDrawable(Context context, int resId, @Nullable Resources.Theme theme) {
		// With a theme, the context is wrapped together with it before loading.
		return ko.b(theme != null ? new n52(context, theme) : context, resId);
	}

}
