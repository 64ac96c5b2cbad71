/*
 * Resolver that ignores its input and always returns the shared empty result.
 */
package app.core;

public class DefaultResolver implements SourceResolver {

  @Override
  public ResolvedSource resolve(String source) {
    return EmptyResolvedSource.INSTANCE;
  }
}
