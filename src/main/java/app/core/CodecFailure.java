package app.core;

import android.media.MediaCodec;

import androidx.annotation.Nullable;

/**
 * Thrown when a failure occurs while decoding a media sample.
 */
public class CodecFailure extends BaseAppException {

  /**
   * The {@link EvoCard} of the failing decoder, or null.
   */
  @Nullable
  public final EvoCard decoderInfo;

  /** Value returned by {@link MediaCodec.CodecException#getDiagnosticInfo()} if available. */
  @Nullable
  public final String diagnosticInfo;

  /** Value returned by {@link MediaCodec.CodecException#getErrorCode()} if available. */
  public final int errorCode;

  public CodecFailure(Throwable cause, @Nullable EvoCard codecInfo) {
    // String concatenation turns a null codecInfo into "Decoder failed: null".
    super("Decoder failed: " + (codecInfo == null ? null : codecInfo.name), cause);
    decoderInfo = codecInfo;
    // Diagnostic text is only available when the cause is a MediaCodec.CodecException, and is null
    // otherwise.
    diagnosticInfo =
        cause instanceof MediaCodec.CodecException
            ? ((MediaCodec.CodecException) cause).getDiagnosticInfo()
            : null;
    errorCode = extractErrorCode(cause);
  }

  /**
   * Returns 0 for any cause that is not a MediaCodec.CodecException.
   */
  private static int extractErrorCode(Throwable cause) {
    if (cause instanceof MediaCodec.CodecException) {
      return ((MediaCodec.CodecException) cause).getErrorCode();
    }
    return 0;
  }
}
