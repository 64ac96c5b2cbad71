package app.core;

import retrofit2.Call;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Sends the requests of a request manager: each request names its API interface as its second
 * type argument, the runner creates that interface on the app's Retrofit client, lets the request
 * build its call, and answers the callback once with the parsed body or the failure.
 */
public class RequestRunner<T> {

    private final Class<T> serviceClass;
    private final ContextHolder context;

    public RequestRunner(Class<T> serviceClass, ContextHolder context) {
        this.serviceClass = serviceClass;
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public <R> void execute(ApiCall<R, ?> request, SuccessErrorCallback<R> callback) {
        Call<R> call;
        try {
            Object api = ApiClient3.getApi().create(endpointClass(request));
            call = ((ApiCall<R, Object>) request).execute(api);
        } catch (RuntimeException e) {
            callback.onError(e);
            return;
        }
        RepositoryCalls.enqueue(call, callback);
    }

    /**
     * The same as execute; some managers queue their requests under this name.
     */
    public <R> void enqueue(ApiCall<R, ?> request, SuccessErrorCallback<R> callback) {
        execute(request, callback);
    }

    /**
     * The request's API interface, read from its ApiCall type arguments; the manager's service
     * class when the request does not name one.
     */
    private Class<?> endpointClass(ApiCall<?, ?> request) {
        Class<?> type = request.getClass();
        while (type != null && type != ApiCall.class) {
            Type parent = type.getGenericSuperclass();
            if (parent instanceof ParameterizedType && ((ParameterizedType) parent).getRawType() == ApiCall.class) {
                Type endpoint = ((ParameterizedType) parent).getActualTypeArguments()[1];
                if (endpoint instanceof Class) {
                    return (Class<?>) endpoint;
                }
                break;
            }
            type = type.getSuperclass();
        }
        return serviceClass;
    }
}
