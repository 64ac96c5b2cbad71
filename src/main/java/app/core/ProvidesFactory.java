/*
 * Each get call pulls a TimeSource from the provider and passes it to
 * SourceFactoryUtil.createSource. The result then goes through Checks2.checkNotNull with a message
 * about a non-@Nullable @Provides method.
 */
package app.core;

public final class ProvidesFactory implements ValueSource<LoadControl> {

  private final Provider<TimeSource> provider;

  public ProvidesFactory(Provider<TimeSource> provider) {
    this.provider = provider;
  }

  @Override
  public LoadControl get() {
    return provideLoadControl(provider.get());
  }

  public static ProvidesFactory create(Provider<TimeSource> provider) {
    return new ProvidesFactory(provider);
  }

  public static LoadControl provideLoadControl(TimeSource time) {
    return Checks2.checkNotNull(
        SourceFactoryUtil.createSource(time), "Cannot return null from a non-@Nullable @Provides method");
  }
}
