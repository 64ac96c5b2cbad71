package app.core;

/**
 * Base of the request managers of one service interface S: it keeps the service class, and the
 * runner R that the subclass builds for the context C sends the subclass's requests. A subclass
 * builds its runner in exactly one of the create hooks, and reads the class and the runner under
 * the names it knows them by.
 */
public abstract class BaseRequestManager<S, C, R> {

    protected final Class<S> serviceClass;
    protected final Class<S> service;
    protected final Class<S> apiClass;
    protected final Class<S> modelClass;

    protected final R runner;
    protected final R requestRunner;
    protected final R requestExecutor;
    protected final R requestQueue;

    protected BaseRequestManager(Class<S> serviceClass, C context) {
        this.serviceClass = serviceClass;
        this.service = serviceClass;
        this.apiClass = serviceClass;
        this.modelClass = serviceClass;
        R created = createService(context);
        if (created == null) {
            created = createViewHolder(context);
        }
        if (created == null) {
            created = createRunner(context);
        }
        if (created == null) {
            created = createApi(context);
        }
        this.runner = created;
        this.requestRunner = created;
        this.requestExecutor = created;
        this.requestQueue = created;
    }

    protected R createService(C context) {
        return null;
    }

    protected R createViewHolder(C context) {
        return null;
    }

    protected R createRunner(C context) {
        return null;
    }

    protected R createApi(C context) {
        return null;
    }
}
