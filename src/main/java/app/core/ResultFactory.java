/*
 * Factory for processing clients. Each create call builds a new ProcessingClientImpl from the
 * repository's entry for the given config, the executor the resolver returns for the config's
 * executor setting, the value zzun.zzb gives for the app id, and the config itself.
 */
package app.core;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.mlkit_vision_text_common.zzun;

public final class ResultFactory
{
  private final ProfileRepository source;
  private final ExecutorResolver converter;

  /**
   * Package-private, so instances are created only from within app.core.
   */
  ResultFactory(@NonNull final ProfileRepository source, @NonNull final ExecutorResolver converter)
  {
    this.source = source;
    this.converter = converter;
  }

  @NonNull
  public final ProcessingClient create(@NonNull final ClientConfig config)
  {
    //noinspection ConstantConditions
    return new ProcessingClientImpl(source.get(config), converter.resolve(config.getExecutor()), zzun.zzb(config.getAppId()), config);
  }
}
