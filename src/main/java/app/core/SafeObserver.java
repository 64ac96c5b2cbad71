package app.core;

import com.renvevan.R;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * The observer the screens subscribe with. When the request ends it hides the progress indicator
 * (unless told not to). A failure is reduced to its HTTP code, the server's error body (as
 * ErrorResponse and ApiError) and the exception message, and goes to the listener or callback when
 * one is given, else through onApiError to onError(int, ErrorResponse, String), which shows the
 * server's message, or the common error, when showError is set.
 */
public abstract class SafeObserver<T> extends BaseDisposableObserver<T> implements Observer<T>, Disposable {

    private final boolean showError;
    private final boolean hideProgress;
    private final ErrorListener errorListener;
    private final ErrorCallback errorCallback;
    private ErrorResponse errorResponse;

    public SafeObserver() {
        this(true, true, null, null);
    }

    public SafeObserver(boolean showError) {
        this(showError, true, null, null);
    }

    public SafeObserver(boolean showError, boolean hideProgress) {
        this(showError, hideProgress, null, null);
    }

    public SafeObserver(boolean showError, ErrorListener errorListener) {
        this(showError, true, errorListener, null);
    }

    public SafeObserver(boolean showError, ErrorCallback errorCallback) {
        this(showError, true, null, errorCallback);
    }

    private SafeObserver(boolean showError, boolean hideProgress, ErrorListener errorListener, ErrorCallback errorCallback) {
        this.showError = showError;
        this.hideProgress = hideProgress;
        this.errorListener = errorListener;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onError(Throwable e) {
        if (hideProgress) {
            AppServices.register(new HideProgressEvent());
        }
        int code = -1;
        String body = null;
        if (e instanceof HttpException) {
            HttpException httpError = (HttpException) e;
            code = httpError.code();
            if (httpError.response() != null && httpError.response().errorBody() != null) {
                try {
                    body = httpError.response().errorBody().string();
                } catch (IOException ignored) {
                    // An unreadable body leaves only the code and message.
                }
            }
        }
        String message = e != null ? e.getMessage() : null;
        errorResponse = parse(body, ErrorResponse.class);
        ApiError apiError = parse(body, ApiError.class);
        if (errorListener != null) {
            errorListener.onError(code, errorResponse, message);
            errorListener.onApiError(code, apiError, message);
        } else if (errorCallback != null) {
            errorCallback.onError(code, errorResponse, message);
        } else {
            onApiError(code, apiError, message);
        }
    }

    /**
     * The failure with the error body read as ApiError. By default it goes on to
     * onError(int, ErrorResponse, String).
     */
    public void onApiError(int code, ApiError error, String message) {
        onError(code, errorResponse, message);
    }

    /**
     * The failure with the error body read as ErrorResponse. By default the server's message, or
     * the common error, is shown when showError is set.
     */
    public void onError(int code, ErrorResponse error, String message) {
        if (!showError) {
            return;
        }
        if (error != null && error.getMessage() != null) {
            AppServices.register(new ErrorEvent(error.getMessage(), 268));
        } else {
            AppServices.register(new ErrorEvent(R.string.common_error, 268));
        }
    }

    @Override
    public void onComplete() {
        if (hideProgress) {
            AppServices.register(new HideProgressEvent());
        }
    }

    private static <E> E parse(String body, Class<E> type) {
        if (body == null || body.isEmpty()) {
            return null;
        }
        try {
            return new JsonMapper().parseJson(body, type);
        } catch (RuntimeException notJson) {
            return null;
        }
    }

    /**
     * Takes over the error handling; override the form that is needed.
     */
    public interface ErrorListener {
        default void onError(int code, ErrorResponse error, String message) {
        }

        default void onApiError(int code, ApiError error, String message) {
        }
    }

    /**
     * Takes over the error handling.
     */
    public interface ErrorCallback {
        void onError(int code, ErrorResponse error, String message);
    }
}
