/*
 * Maps a URL string to a ResolvedSource through one resolve method.
 */
package app.core;

public interface SourceResolver {
    ResolvedSource resolve(String url);
}
