/*
 * Splits the layout's text once into newline-delimited paragraphs, then lazily builds and caches a
 * java.text.Bidi per paragraph to place the cursor at layout line boundaries. getCursorX uses the
 * Layout's own horizontal position inside a line and at the text's ends. At a line start or end it
 * narrows the paragraph Bidi to that line and orders its runs visually. It then picks a line edge
 * or the edge of the neighbouring run. findLineIndex, getLineStartOffset, getBidi and isRtlLine
 * all index the same lineEnds table.
 */
package app.core

import android.text.Layout
import android.text.TextUtils
import java.text.Bidi

/**
 * Provides cached per-line bidi computation for a [Layout].
 *
 * Computes [Bidi] lazily per line with a shared scratch buffer and answers
 * cursor-position queries in both line-aware and offset-based modes.
 */
class TextLineBidi(private val layout: Layout) {
  /**
   * One directional run in absolute text offsets, start inclusive and end exclusive; isRtl is true
   * for an odd level.
   */
  data class BidiRun(val start: Int, val end: Int, val isRtl: Boolean)

  /**
   * Scratch buffer that getBidi copies a paragraph into; it is replaced when too short.
   */
  private var cachedChars: CharArray? = null

  // Cumulative end offsets (exclusive, including \n) for each line.
  // Example: "ab\ncd" -> [3, 5]
  private val lineEnds: List<Int>
  /**
   * Per-paragraph Bidi, or null when the paragraph needs no bidi or has a single run; bidiComputed
   * tells a cached null from a paragraph not yet computed.
   */
  private val bidiRuns: MutableList<Bidi?>
  private val bidiComputed: BooleanArray

  private val lineCount: Int

  init {
    // One-time scan for line boundaries.
    val ends = ArrayList<Int>()
    var lineStart = 0
    // Text ending in a newline gets no trailing empty entry, e.g. "ab\n" gives [3]; empty text
    // gives [0], so there is always at least one paragraph.
    do {
      val i = layout.text.indexOf('\n', lineStart)
      lineStart = if (i >= 0) i + 1 else layout.text.length
      ends.add(lineStart)
    } while (lineStart < layout.text.length)
    lineEnds = ends

    bidiRuns = ArrayList<Bidi?>(lineEnds.size).apply {
      lineEnds.forEach { _ -> add(null) }
    }
    bidiComputed = BooleanArray(lineEnds.size)
    lineCount = lineEnds.size
  }

  private fun getHorizontalOffset(offset: Int, primary: Boolean): Float {
    val line = layout.getLineForOffset(offset)
    val offset2 = offset.coerceAtMost(layout.getLineEnd(line))
    return if (primary) layout.getPrimaryHorizontal(offset2)
    else layout.getSecondaryHorizontal(offset2)
  }

  private fun trimTrailingSpace(limit: Int, lineStart: Int): Int {
    var i = limit
    while (i > lineStart && isWhitespace(layout.text[i - 1])) i--
    return i
  }

  fun getBidi(lineIndex: Int): Bidi? =
    if (bidiComputed[lineIndex]) bidiRuns[lineIndex]
    else {
      val start: Int = if (lineIndex == 0) 0 else lineEnds[lineIndex - 1]
      val end = lineEnds[lineIndex]
      val length = end - start
      val cachedChars = cachedChars
      // The buffer may be longer than length, so Bidi is given the explicit length.
      val chars = if (cachedChars == null || cachedChars.size < length) CharArray(length) else cachedChars
      TextUtils.getChars(layout.text, start, end, chars, 0)

      bidiRuns[lineIndex] =
        if (!Bidi.requiresBidi(chars, 0, length)) {
          null
        } else {
          // Base direction follows the paragraph direction the Layout reports; a single-run result
          // is stored as null, like plain text.
          Bidi(chars, 0, null, 0, length, if (isRtlLine(lineIndex)) Bidi.DIRECTION_RIGHT_TO_LEFT else Bidi.DIRECTION_LEFT_TO_RIGHT)
            .takeIf { it.runCount != 1 }
        }
      bidiComputed[lineIndex] = true
      // A buffer backing a stored Bidi is not kept for reuse: the older scratch stays if a new
      // array was allocated, otherwise the scratch is cleared.
      this.cachedChars = if (bidiRuns[lineIndex] == null) chars else if (chars !== cachedChars) cachedChars else null
      bidiRuns[lineIndex]
    }

  fun getCursorX(offset: Int, primary: Boolean, useLine: Boolean): Float =
    if (!useLine) getHorizontalOffset(offset, primary)
    else {
      val lineIndex = LayoutLines.lineIndexFor(layout, offset, useLine)
      val lineStart = layout.getLineStart(lineIndex)
      val lineEnd = layout.getLineEnd(lineIndex)
      if (offset != lineStart && offset != lineEnd) getHorizontalOffset(offset, primary)
      else {
        if (offset == 0 || offset == layout.text.length) getHorizontalOffset(offset, primary)
        else {
          val currentLine = findLineIndex(offset, useLine)
          val isRtl = isRtlLine(currentLine)

          val contentStart = lineStart
          val lineEnd = trimTrailingSpace(lineEnd, contentStart)
          val lineStartOffset = getLineStartOffset(currentLine)
          var bidi = getBidi(currentLine)
          // createLineBidi offsets are relative to the paragraph start, because the paragraph Bidi
          // was built from chars copied from there.
          bidi = bidi?.createLineBidi(
            contentStart - lineStartOffset,
            lineEnd - lineStartOffset
          )
          if (bidi == null || bidi.runCount == 1) {
            val runIsRtl = layout.isRtlCharAt(contentStart)
            // For an LTR paragraph with primary true, flipped is true, so the line start maps to
            // getLineLeft and the end to getLineRight; RTL reverses this, and a secondary query on
            // an opposite-direction run swaps it.
            val flipped = if (primary || isRtl == runIsRtl) !isRtl else isRtl
            when (offset) {
              contentStart -> if (flipped) layout.getLineLeft(lineIndex) else layout.getLineRight(lineIndex)
              else -> if (!flipped) layout.getLineLeft(lineIndex) else layout.getLineRight(lineIndex)
            }
          } else {
            val runs = Array(bidi.runCount) {
              BidiRun(
                start = contentStart + bidi.getRunStart(it),
                end = contentStart + bidi.getRunLimit(it),
                isRtl = bidi.getRunLevel(it) % 2 == 1
              )
            }
            // Sorts runs from logical into visual left-to-right order by their levels.
            Bidi.reorderVisually(
              ByteArray(bidi.runCount) { bidi.getRunLevel(it).toByte() },
              0,
              runs,
              0,
              bidi.runCount
            )
            // Example: an LTR paragraph with runs [0,3) LTR and [3,6) RTL; at offset 0 the index
            // is 0 and curRun is true, so the result is getLineLeft.
            if (offset == contentStart) {
              val index = runs.indexOfFirst { it.start == offset }
              val run = runs[index]
              val curRun = if (primary || isRtl == run.isRtl) !isRtl else isRtl
              if (index == 0 && curRun) layout.getLineLeft(lineIndex)
              else if (index == runs.lastIndex && !curRun) layout.getLineRight(lineIndex)
              else layout.getPrimaryHorizontal(runs[if (curRun) index - 1 else index + 1].start)
            } else {
              // An offset inside trailing whitespace is pulled back to the last content char so it
              // can match a run end.
              val offset = if (offset > lineEnd) trimTrailingSpace(offset, contentStart) else offset
              val index = runs.indexOfFirst { it.end == offset }
              val run = runs[index]
              val curRun = if (!primary && isRtl != run.isRtl) !isRtl else isRtl
              if (index == 0 && curRun) layout.getLineLeft(lineIndex)
              else if (index == runs.lastIndex && !curRun) layout.getLineRight(lineIndex)
              else layout.getPrimaryHorizontal(runs[if (curRun) index - 1 else index + 1].end)
            }
          }
        }
      }
    }

  fun getLineContentEnd(lineIndex: Int): Int {
    val end = layout.getLineEnd(lineIndex)
    val start = layout.getLineStart(lineIndex)
    return trimTrailingSpace(end, start)
  }

  /**
   * With lineEnds [3, 5], offset 4 gives insertion point 1; offset 3 is found at 0 and becomes 1,
   * or 0 with useLine.
   */
  fun findLineIndex(offset: Int, useLine: Boolean): Int {
    var index = lineEnds.binarySearch(offset)
    index = if (index < 0) -(index + 1) else index + 1
    // With useLine, an offset at a line end belongs to the line that ends there rather than the next one.
    if (useLine && index > 0 && offset == lineEnds[index - 1]) index -= 1
    return index
  }

  fun getLineStartOffset(lineIndex: Int) =
    if (lineIndex == 0) 0 else lineEnds[lineIndex - 1]

  /**
   * Matches space, newline, U+1680, U+2000 to U+200A except U+2007, U+205F and U+3000; tab is not
   * included.
   */
  fun isWhitespace(c: Char): Boolean = c == ' ' || c == '\n' ||
      c == '\u1680' ||
      c in '\u2000'..'\u200A' && c != '\u2007' ||
      c == '\u205F' || c == '\u3000'

  fun isRtlLine(lineIndex: Int): Boolean =
    layout.getParagraphDirection(layout.getLineForOffset(getLineStartOffset(lineIndex))) == Layout.DIR_RIGHT_TO_LEFT
}
