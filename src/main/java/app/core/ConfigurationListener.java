/*
 * Declares a single callback that receives a kn3 instance to configure.
 */
package app.core;

import androidx.annotation.NonNull;

public interface ConfigurationListener {

  void configure(@NonNull kn3<?> soxyBuilder);

}
