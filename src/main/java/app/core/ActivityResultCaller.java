/*
 * Declares how to register a typed result contract and handler, getting back a launcher for the
 * contract's input.
 */
package app.core;

import androidx.annotation.NonNull;

public interface ActivityResultCaller
{
    @NonNull
    <I, O> ResultLauncher<I> registerForActivityResult(@NonNull ResultContract<I, O> contract, @NonNull ResultHandler<O> callback);
}
