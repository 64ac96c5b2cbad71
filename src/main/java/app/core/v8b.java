package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Lets API interface methods return the project's types: an Observable (uq8) of the body, of the
 * Response or of a Result3, run when subscribed on the subscribing thread; or the call itself as
 * HttpCall, ApiCall2 or tl0. f gives the factory to add to the Retrofit builder.
 */
public final class v8b extends CallAdapter.Factory {

    private v8b() {
    }

    public static v8b f() {
        return new v8b();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        boolean isCall = rawType == HttpCall.class || rawType == ApiCall2.class || rawType == tl0.class;
        boolean isObservable = rawType == uq8.class || rawType == Observable.class;
        if (!isCall && !isObservable) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(rawType.getSimpleName() + " return type must be parameterized as "
                    + rawType.getSimpleName() + "<Foo> or " + rawType.getSimpleName() + "<? extends Foo>");
        }
        Type innerType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (isCall) {
            return new CallOnlyAdapter<>(innerType);
        }

        Class<?> rawInnerType = getRawType(innerType);
        boolean isResult = false;
        boolean isBody = false;
        Type responseType;
        if (rawInnerType == Response.class || rawInnerType == Result3.class) {
            if (!(innerType instanceof ParameterizedType)) {
                String name = rawInnerType.getSimpleName();
                throw new IllegalStateException(name + " must be parameterized as " + name + "<Foo> or " + name + "<? extends Foo>");
            }
            responseType = getParameterUpperBound(0, (ParameterizedType) innerType);
            isResult = rawInnerType == Result3.class;
        } else {
            responseType = innerType;
            isBody = true;
        }
        return new app.core.CallAdapter<>(responseType, null, false, isBody, isResult, false, false, false, false);
    }

    /**
     * For methods that return the call itself.
     */
    private static final class CallOnlyAdapter<R> implements CallAdapter<R, tl0<R>> {
        private final Type responseType;

        CallOnlyAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public tl0<R> adapt(Call<R> call) {
            return new CallBridge<>(call);
        }
    }
}
