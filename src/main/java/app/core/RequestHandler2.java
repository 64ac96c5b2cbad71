/*
 * Contract to run a request for a resource with options, expose a value, and attach a result
 * target.
 */
package app.core;

public interface RequestHandler2 {

    void execute(Resource<?> handle, RequestOptions options);

    Object getValue();

    void attach(ResultTarget dest);

}
