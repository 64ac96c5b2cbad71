/*
 * Wraps text in Unicode bidirectional control characters so it displays correctly inside a
 * left-to-right or right-to-left surrounding context. unicodeWrap asks a heuristic whether the
 * text is right to left. When that differs from the context it wraps the text in an LRE or RLE
 * embedding closed by PDF, and with isolation it adds LRM or RLM marks before and after, chosen
 * from the text's entry and exit directions. DirectionalityEstimator computes those directions by
 * scanning characters and tracking embedding depth. The Builder takes the context from the default
 * locale and returns one of two shared instances when flags and heuristic are left at their
 * defaults.
 */
package app.core;

import android.text.SpannableStringBuilder;

import java.util.Locale;

public final class TextDirectionFormatter {
  /**
   * Bit in flags that enables the leading direction mark in unicodeWrap; isStereoResetEnabled
   * tests it with a bitwise AND.
   */
  private static final int FLAG_STEREO_RESET = 2;
  /**
   * Heuristic given to every instance the Builder creates; build compares against it by reference
   * to decide whether a shared instance can be returned.
   */
  static final RtlChecker defaultHeuristic = DirectionHeuristics.DEFAULT;

  /**
   * True when the surrounding text runs right to left; it decides both whether str needs an
   * embedding and which mark is added.
   */
  private final boolean isRtlContext;
  private final int flags;
  private final RtlChecker heuristic;

  /**
   * Left-to-right and right-to-left marks: single invisible characters that set the direction of
   * adjacent neutral text without embedding it.
   */
  private static final String ltrMark;
  private static final String rtlMark;

  static {
    ltrMark = Character.toString('\u200E'); // LRM
    rtlMark = Character.toString('\u200F'); // RLM
  }

  /**
   * Shared instances for the two contexts. Their flags value 2 equals FLAG_STEREO_RESET, so build
   * returns them for any Builder still on its defaults.
   */
  static final TextDirectionFormatter ltrInstance = new TextDirectionFormatter(false, 2, defaultHeuristic);
  static final TextDirectionFormatter rtlInstance = new TextDirectionFormatter(true, 2, defaultHeuristic);


  /**
   * Only a layout direction of 1 counts as right to left; any other value is treated as left to
   * right.
   */
  static boolean isRtlLocale(Locale locale) {
    return LocaleDirection.getLayoutDirection(locale) == 1;
  }

  TextDirectionFormatter(boolean isRtlContext, int flags, RtlChecker defaultHeuristic) {
    this.isRtlContext = isRtlContext;
    this.flags = flags;
    this.heuristic = defaultHeuristic;
  }

  private static int getEntryDir(CharSequence str) {
    // isHtml is false here, so '<', '>', '&' and ';' are read as ordinary characters rather than
    // tag or entity bounds.
    return new DirectionalityEstimator(str, false).getEntryDirectionality();
  }

  private static int getExitDir(CharSequence str) {
    return new DirectionalityEstimator(str, false).getExitDirectionality();
  }

  /**
   * Builds through a fresh Builder, so the result follows the default locale at call time and is
   * one of the two shared instances.
   */
  public static TextDirectionFormatter getInstance() {
    return new Builder().build();
  }


  public boolean isStereoResetEnabled() {
    return (flags & FLAG_STEREO_RESET) != 0;
  }

  /**
   * Chooses the mark that follows str so that text after it keeps the context direction. In a
   * left-to-right context, str gets LRM when it is right to left or its exit direction is 1 (right
   * to left); for example, a Hebrew name inside an English sentence is followed by LRM. In a
   * right-to-left context the mirror case gives RLM. Otherwise no mark is needed.
   */
  private String getTrailingMark(
          CharSequence str, RtlChecker heuristic) {
    boolean isRtl = heuristic.isRtl(str, 0, str.length());

    if (!isRtlContext && (isRtl || getExitDir(str) == 1)) {
      return ltrMark;
    } else if (isRtlContext && (!isRtl || getExitDir(str) == -1)) {
      return rtlMark;
    } else {
      return "";
    }
  }

  /**
   * Mirror of getTrailingMark for the start of str, using the entry direction, so neutral text
   * before str is not pulled into its direction.
   */
  private String getLeadingMark(
          CharSequence str, RtlChecker heuristic) {
    boolean isRtl = heuristic.isRtl(str, 0, str.length());

    if (!isRtlContext && (isRtl || getEntryDir(str) == 1)) {
      return ltrMark;
    } else if (isRtlContext && (!isRtl || getEntryDir(str) == -1)) {
      return rtlMark;
    } else {
      return "";
    }
  }

  public CharSequence unicodeWrap(CharSequence str) {
    // Uses this instance's heuristic with isolation on.
    return unicodeWrap(str, heuristic, true /* isolate */);
  }

  public CharSequence unicodeWrap(
          CharSequence str, RtlChecker heuristic, boolean isolate) {
    // A null input gives a null result.
    if (str == null) return null;
    boolean isRtl = heuristic.isRtl(str, 0, str.length());

    // A SpannableStringBuilder keeps any spans already on str when it is appended, so styled text
    // survives wrapping.
    SpannableStringBuilder result = new SpannableStringBuilder();

    // The leading mark needs both the stereo reset flag and isolation, while the trailing mark
    // below depends only on isolation.
    if (isStereoResetEnabled() && isolate) {
      // Passes the fixed LTR or RTL heuristic that matches the direction already detected, so the
      // mark choice does not run this instance's heuristic again.
      result.append(
              getLeadingMark(str, isRtl ? DirectionHeuristics.RTL : DirectionHeuristics.LTR));
    }

    // An explicit embedding is added only when the text's direction differs from the context.
    // Right-to-left text in a left-to-right context becomes RLE + str + PDF, while text that
    // matches the context is appended unchanged.
    if (isRtl != isRtlContext) {
      result.append(isRtl ? '\u202B' : '\u202A'); // RLE : LRE
      result.append(str);
      result.append('\u202C'); // PDF
    } else {
      result.append(str);
    }

    if (isolate) {
      result.append(getTrailingMark(
              str, isRtl ? DirectionHeuristics.RTL : DirectionHeuristics.LTR));
    }

    return result;
  }

  public String unicodeWrapString(String str) {
    return unicodeWrapString(str, heuristic, true /* isolate */);
  }

  public String unicodeWrapString(
          String str, RtlChecker heuristic, boolean isolate) {
    if (str == null) return null;
    // toString flattens the result, so any spans are lost; unicodeWrap keeps them.
    return unicodeWrap(str, heuristic, isolate).toString();
  }


  /**
   * Collects context, flags and heuristic. The constructor starts from the default locale's
   * direction, FLAG_STEREO_RESET and the default heuristic.
   */
  public static final class Builder {
    private boolean isRtlContext;
    private int flags;
    private RtlChecker heuristic;

    public Builder() {
      initialize(isRtlLocale(Locale.getDefault()));
    }

    private static TextDirectionFormatter getDefaultInstanceFromContext(boolean isRtlContext) {
      return isRtlContext ? rtlInstance : ltrInstance;
    }

    private void initialize(boolean isRtlContext) {
      this.isRtlContext = isRtlContext;
      heuristic = defaultHeuristic;
      flags = FLAG_STEREO_RESET;
    }

    public TextDirectionFormatter build() {
      // With default flags and the identical heuristic object, a shared instance is reused instead
      // of allocating a new one; any other combination gets a new formatter.
      if (flags == FLAG_STEREO_RESET && heuristic == defaultHeuristic) {
        return getDefaultInstanceFromContext(isRtlContext);
      }
      return new TextDirectionFormatter(isRtlContext, flags, heuristic);
    }
  }

  /*
   * Directions are reported as -1 for left-to-right, 1 for right-to-left and 0 if unknown.
   */
  private static class DirectionalityEstimator {
    /**
     * Directionality values cached for char codes below 0x700, filled once when the class loads;
     * getCharDirectionality falls back to Character.getDirectionality above that range. Each
     * estimator scans one text, keeping its cursor in charIndex and the last char read in
     * lastChar.
     */
    private static final byte[] directionalityTable = new byte[0x700];

    static {
      for (int i = 0; i < directionalityTable.length; ++i) {
        directionalityTable[i] = Character.getDirectionality(i);
      }
    }

    private final CharSequence text;
    private final boolean isHtml;
    private final int length;
    /**
     * Cursor between chars: nextChar reads at charIndex and advances, while previousChar reads the
     * char before it and moves back. The two direction methods reset it themselves.
     */
    private int charIndex;
    private char lastChar;

    DirectionalityEstimator(CharSequence text, boolean isHtml) {
      this.text = text;
      this.isHtml = isHtml;
      length = text.length();
    }

    private static byte getCharDirectionality(char c) {
      return c < 0x700 ? directionalityTable[c] : Character.getDirectionality(c);
    }

    /**
     * Called just after a ';' is read backward in HTML mode. It scans back for the '&' that opens
     * an entity; if found, charIndex stays on the '&' and the whole entity counts as whitespace,
     * so "&amp;" read from its end is skipped in one step. If another ';' or the start of the text
     * comes first, the position is restored and the lone ';' is reported as a neutral.
     */
    private byte skipEntityBackward() {
      final int savedCharIndex = charIndex;
      while (charIndex > 0) {
        lastChar = text.charAt(--charIndex);
        if (lastChar == '&') {
          return Character.DIRECTIONALITY_WHITESPACE;
        }
        if (lastChar == ';') {
          break;
        }
      }
      charIndex = savedCharIndex;
      lastChar = ';';
      return Character.DIRECTIONALITY_OTHER_NEUTRALS;
    }

    /**
     * Consumes up to and including the next ';', or to the end of the text if there is none, and
     * always reports whitespace.
     */
    private byte skipEntityForward() {
      while (charIndex < length && (lastChar = text.charAt(charIndex++)) != ';') {
      }
      return Character.DIRECTIONALITY_WHITESPACE;
    }

    /**
     * Tag counterpart of skipEntityBackward. It scans back from '>' to '<', jumping over quoted
     * attribute values so a bracket inside quotes does not end the tag; an unmatched '>' is
     * restored and counted as neutral.
     */
    private byte skipTagBackward() {
      final int savedCharIndex = charIndex;
      while (charIndex > 0) {
        lastChar = text.charAt(--charIndex);
        if (lastChar == '<') {
          return Character.DIRECTIONALITY_WHITESPACE;
        }
        if (lastChar == '>') {
          break;
        }
        if (lastChar == '"' || lastChar == '\'') {
          char quote = lastChar;
          while (charIndex > 0) {
            lastChar = text.charAt(--charIndex);
            if (lastChar == quote) {
              break;
            }
          }
        }
      }
      charIndex = savedCharIndex;
      lastChar = '>';
      return Character.DIRECTIONALITY_OTHER_NEUTRALS;
    }

    /**
     * Forward counterpart: it goes from '<' to the closing '>', skipping quoted values. With no
     * closing '>', the position is restored and '<' is reported as neutral.
     */
    private byte skipTagForward() {
      int savedCharIndex = charIndex;
      while (charIndex < length) {
        lastChar = text.charAt(charIndex++);
        if (lastChar == '>') {
          return Character.DIRECTIONALITY_WHITESPACE;
        }
        if (lastChar == '"' || lastChar == '\'') {
          char quote = lastChar;
          while (charIndex < length) {
            lastChar = text.charAt(charIndex++);
            if (lastChar == quote) {
              break;
            }
          }
        }
      }
      charIndex = savedCharIndex;
      lastChar = '<';
      return Character.DIRECTIONALITY_OTHER_NEUTRALS;
    }

    /**
     * Requires charIndex > 0. A low surrogate is read with its pair as one code point and returned
     * directly, so supplementary characters skip both the table and the HTML checks.
     */
    byte previousChar() {
      lastChar = text.charAt(charIndex - 1);
      if (Character.isLowSurrogate(lastChar)) {
        int codePoint = Character.codePointBefore(text, charIndex);
        charIndex -= Character.charCount(codePoint);
        return Character.getDirectionality(codePoint);
      }

      charIndex--;
      byte dir = getCharDirectionality(lastChar);
      if (isHtml) {
        // Treat tags and HTML entities as spans of zero length.
        if (lastChar == '>') {
          dir = skipTagBackward();
        } else if (lastChar == ';') {
          dir = skipEntityBackward();
        }
      }
      return dir;
    }

    /**
     * Requires charIndex < length; steps over a whole surrogate pair when one starts at charIndex.
     */
    byte nextChar() {
      lastChar = text.charAt(charIndex);
      if (Character.isHighSurrogate(lastChar)) {
        int codePoint = Character.codePointAt(text, charIndex);
        charIndex += Character.charCount(codePoint);
        return Character.getDirectionality(codePoint);
      }

      charIndex++;
      byte dir = getCharDirectionality(lastChar);
      if (isHtml) {
        // Treat tags and HTML entities as spans of zero length.
        if (lastChar == '<') {
          dir = skipTagForward();
        } else if (lastChar == '&') {
          dir = skipEntityForward();
        }
      }

      return dir;
    }

    /**
     * Returns the direction of the first strong character outside any embedding. If the first
     * non-neutral character sits inside embeddings, it returns the direction of the embedding that
     * holds it instead, and characterCount records that depth to end the forward scan. Neutrals
     * and digits at depth 0 leave characterCount at 0 and are skipped, so "123" or an empty string
     * returns 0, while "abc" returns -1 at once.
     */
    int getEntryDirectionality() {
      charIndex = 0;
      int embeddingLevel = 0;
      int characterCount = 0;
      int lastEmbeddingDirection = 0;
      while (charIndex < length && characterCount == 0) {
        switch (nextChar()) {
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
            if (embeddingLevel == 0) return -1;
            characterCount = embeddingLevel;
            break;

          case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
            if (embeddingLevel == 0) return 1;
            characterCount = embeddingLevel;
            break;

          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
            embeddingLevel++;
            lastEmbeddingDirection = -1;
            break;

          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
            embeddingLevel++;
            lastEmbeddingDirection = 1;
            break;

          case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
            embeddingLevel--;
            lastEmbeddingDirection = 0;
            break;

          case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
            break;

          default:
            characterCount = embeddingLevel;
            break;
        }
      }

      if (characterCount == 0) {
        return 0;
      }
      // When no PDF followed the most recent initiator, that initiator gives the answer; for
      // example, RLE followed by a Hebrew letter stops at depth 1 and returns 1.
      if (lastEmbeddingDirection != 0) {
        return lastEmbeddingDirection;
      }

      // After a PDF, the open embedding is found by walking back. For RLE LRE PDF x, x stops the
      // forward scan at depth 1. Going back, PDF raises the level to 2, LRE lowers it to 1, and
      // RLE at depth 1 matches and returns 1.
      while (charIndex > 0) {
        switch (previousChar()) {
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
            if (characterCount == embeddingLevel) {
              return -1;
            }
            embeddingLevel--;
            break;

          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
            if (characterCount == embeddingLevel) {
              return 1;
            }
            embeddingLevel--;
            break;

          case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
            embeddingLevel++;
            break;

          default:
            break;
        }
      }

      return 0;
    }

    /**
     * Mirror of getEntryDirectionality, scanning from the end. A strong character outside
     * embeddings decides at once; otherwise the initiator of the embedding that holds the last
     * non-neutral character decides. Reading backward, PDF enters an embedding and raises the
     * level, while initiators leave one. For example, with "abc" RLE א PDF, PDF gives level 1, א
     * records characterCount 1, and RLE at level 1 returns 1.
     */
    int getExitDirectionality() {
      charIndex = length;
      int embeddingLevel = 0, characterCount = 0;
      while (charIndex > 0) {
        switch (previousChar()) {
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
            if (embeddingLevel == 0) return -1;
            // Only the first non-neutral character met going backward at a nonzero depth fixes
            // characterCount; later ones leave it unchanged.
            if (characterCount == 0) characterCount = embeddingLevel;
            break;

          case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
            if (embeddingLevel == 0) return 1;
            if (characterCount == 0) characterCount = embeddingLevel;
            break;

          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
            if (characterCount == embeddingLevel) {
              return -1;
            }
            embeddingLevel--;
            break;

          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
            if (characterCount == embeddingLevel) {
              return 1;
            }
            embeddingLevel--;
            break;

          case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
            embeddingLevel++;
            break;

          case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
            break;

          default:
            if (characterCount == 0) characterCount = embeddingLevel;
            break;
        }
      }

      // 0 when no strong character or matching initiator is found, for example for empty or
      // all-neutral text.
      return 0;
    }
  }
}
