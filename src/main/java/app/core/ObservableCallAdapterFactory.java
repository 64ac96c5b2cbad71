package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets API interface methods return the project's types: an Observable (Observable, RequestObservable,
 * ApiObservable) of the body, of the Response or of a Result, run when subscribed on the subscribing thread. Methods that return a Call
 * are left to Retrofit's own adapter. create gives the factory to add to the Retrofit builder.
 */
public final class ObservableCallAdapterFactory extends CallAdapter.Factory {

    private ObservableCallAdapterFactory() {
    }

    public static ObservableCallAdapterFactory create() {
        return new ObservableCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        boolean isObservable = rawType == Observable.class || rawType == RequestObservable.class
                || rawType == ApiObservable.class;
        if (!isObservable) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(rawType.getSimpleName() + " return type must be parameterized as "
                    + rawType.getSimpleName() + "<Foo> or " + rawType.getSimpleName() + "<? extends Foo>");
        }
        Type innerType = getParameterUpperBound(0, (ParameterizedType) returnType);

        Class<?> rawInnerType = getRawType(innerType);
        boolean isResult = false;
        boolean isBody = false;
        Type responseType;
        if (rawInnerType == Response.class || rawInnerType == Result.class) {
            if (!(innerType instanceof ParameterizedType)) {
                String name = rawInnerType.getSimpleName();
                throw new IllegalStateException(name + " must be parameterized as " + name + "<Foo> or " + name + "<? extends Foo>");
            }
            responseType = getParameterUpperBound(0, (ParameterizedType) innerType);
            isResult = rawInnerType == Result.class;
        } else {
            responseType = innerType;
            isBody = true;
        }
        if (isBody && rawInnerType == JsonReader3.class) {
            // Retrofit hands over the raw body, which reaches the caller as JsonReader3.
            return new RawBodyAdapter<>(new app.core.CallAdapter<ResponseBody>(ResponseBody.class, null, false, true, false, false, false, false, false), rawType);
        }
        app.core.CallAdapter<Object> adapter = new app.core.CallAdapter<>(responseType, null, false, isBody, isResult, false, false, false, false);
        if (rawType == RequestObservable.class || rawType == ApiObservable.class) {
            return new SubtypeAdapter<>(adapter, rawType);
        }
        return adapter;
    }

    /**
     * For methods whose stream carries JsonReader3: the raw body, as that type.
     */
    private static final class RawBodyAdapter<R> implements CallAdapter<R, Object> {
        private final app.core.CallAdapter<R> adapter;
        private final Class<?> streamType;

        RawBodyAdapter(app.core.CallAdapter<R> adapter, Class<?> streamType) {
            this.adapter = adapter;
            this.streamType = streamType;
        }

        @Override
        public Type responseType() {
            return adapter.responseType();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object adapt(Call<R> call) {
            return as(streamType, ((Observable<ResponseBody>) adapter.adapt(call)).map(JsonReader3::of));
        }
    }

    /**
     * For methods that return RequestObservable or ApiObservable: the same stream, as that type.
     */
    private static final class SubtypeAdapter<R> implements CallAdapter<R, Object> {
        private final app.core.CallAdapter<R> adapter;
        private final Class<?> streamType;

        SubtypeAdapter(app.core.CallAdapter<R> adapter, Class<?> streamType) {
            this.adapter = adapter;
            this.streamType = streamType;
        }

        @Override
        public Type responseType() {
            return adapter.responseType();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object adapt(Call<R> call) {
            return as(streamType, (Observable<Object>) adapter.adapt(call));
        }
    }

    /**
     * The stream as the type the method declares (Observable, RequestObservable or
     * ApiObservable).
     */
    static <T> Observable<T> as(Class<?> streamType, final Observable<T> source) {
        if (streamType == RequestObservable.class) {
            return new RequestObservable<T>() {
                @Override
                protected void subscribeActual(Observer<? super T> observer) {
                    source.subscribe(observer);
                }
            };
        }
        if (streamType == ApiObservable.class) {
            return new ApiObservable<T>() {
                @Override
                protected void subscribeActual(Observer<? super T> observer) {
                    source.subscribe(observer);
                }
            };
        }
        return source;
    }
}
