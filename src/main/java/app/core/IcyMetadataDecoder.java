/*
 * Turns a metadata buffer into text by trying UTF-8 first and then Latin-1, and picks StreamTitle
 * and StreamUrl out of key='value'; pairs. Each result is a bundle with one IcyStreamInfo entry
 * that also carries the raw bytes. The title and URL are null when no text could be decoded or the
 * keys are absent. Both charset decoders are kept across calls, so each is reset after use.
 */
package app.core;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyMetadataDecoder extends BufferMetadataDecoder {
  /**
   * The lazy groups end each match at the first quote followed by a semicolon, and DOTALL lets
   * values span line breaks. For example, StreamTitle='A - B';StreamUrl='x'; yields two pairs.
   */
  private static final Pattern KEY_VALUE_PATTERN =
      Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);

  private final CharsetDecoder utf8Decoder;
  private final CharsetDecoder latin1Decoder;

  /** Creates a new instance. */
  public IcyMetadataDecoder() {
    utf8Decoder = StandardCharsets.UTF_8.newDecoder();
    latin1Decoder = StandardCharsets.ISO_8859_1.newDecoder();
  }

  @Override
  protected MetadataBundle decode(MetadataBuffer inputBuffer, ByteBuffer buffer) {
    String metadataText = decodeText(buffer);
    // decodeText leaves the buffer rewound, so this copies every byte from position zero up to the
    // limit.
    byte[] rawMetadata = new byte[buffer.limit()];
    buffer.get(rawMetadata);

    if (metadataText == null) {
      return new MetadataBundle(
          new MetadataBundle.Entry[] {new IcyStreamInfo(rawMetadata, null, null)});
    }

    String streamTitle = null;
    String streamUrl = null;
    Matcher matcher = KEY_VALUE_PATTERN.matcher(metadataText);
    // Each search resumes where the previous match ended, and text that doesn't fit the pattern is
    // skipped over.
    for (int idx = 0; matcher.find(idx); idx = matcher.end()) {
      String key = matcher.group(1);
      String value = matcher.group(2);
      if (key != null) {
        // Keys are matched case-insensitively, a later duplicate overwrites an earlier value, and
        // all other keys are ignored.
        switch (AsciiText.toLowerCase(key)) {
          case "streamtitle":
            streamTitle = value;
            break;
          case "streamurl":
            streamUrl = value;
            break;
          default:
            // Do nothing.
        }
      }
    }
    return new MetadataBundle(
        new MetadataBundle.Entry[] {new IcyStreamInfo(rawMetadata, streamTitle, streamUrl)});
  }

  @Nullable
  private String decodeText(ByteBuffer buffer) {
    try {
      return utf8Decoder.decode(buffer).toString();
    } catch (CharacterCodingException e) {
      // Not valid UTF-8; fall back to Latin-1 below.
    } finally {
      // The reset lets the shared decoder be reused. The rewind undoes the position the failed or
      // successful decode moved, so the Latin-1 attempt reads from the start.
      utf8Decoder.reset();
      buffer.rewind();
    }
    try {
      return latin1Decoder.decode(buffer).toString();
    } catch (CharacterCodingException e) {
      return null;
    } finally {
      latin1Decoder.reset();
      // This rewind leaves the buffer at position zero for the raw byte copy in decode.
      buffer.rewind();
    }
  }

}
