/*
 * Returns a TypedService wrapper for the requested class.
 */
package app.core;

interface ServiceProvider {
    <T> TypedService<T> getService(Class<T> cls);
}
