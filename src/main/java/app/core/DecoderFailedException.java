/*
 * Reports a decoder failure and keeps the decoder description plus, when the platform offers one,
 * the codec diagnostic string taken from the cause.
 */
package app.core;

import android.media.MediaCodec;

import androidx.annotation.Nullable;

public class DecoderFailedException extends DecoderException {

  @Nullable public final DecoderInfo codecInfo;

  @Nullable public final String diagnosticInfo;

  public DecoderFailedException(Throwable cause, @Nullable DecoderInfo codecInfo) {
    super("Decoder failed: " + (codecInfo == null ? null : codecInfo.name), cause);
    this.codecInfo = codecInfo;
    // Diagnostics are read only on SDK 21 or newer, and only when the cause is a
    // MediaCodec.CodecException; otherwise the field stays null.
    diagnosticInfo = ByteUtil.sdkInt >= 21 ? extractDiagnosticInfo(cause) : null;
  }

  @Nullable
  private static String extractDiagnosticInfo(Throwable cause) {
    if (cause instanceof MediaCodec.CodecException) {
      return ((MediaCodec.CodecException) cause).getDiagnosticInfo();
    }
    return null;
  }
}
