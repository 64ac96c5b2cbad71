/*
 * Text-layout helpers. createRenderer builds a TextLayoutHolder as the TextIntrinsics for the
 * given text, styles and placeholders. resolveTextDirection gives each explicit direction kind its
 * own int code, while Content and Unspecified reuse the ContentOrLtr or ContentOrRtl code
 * depending on the locale.
 */
package app.core

import java.util.Locale
import app.core.fe7
import app.core.o03
import app.core.p79
import app.core.wr4

fun createRenderer(
    text: String,
    style: TextOptions,
    spanStyles: List<RichText.Range2<out RichText.Tag>>,
    placeholders: List<RichText.Range2<p79>>,
    density: o03,
    fontFamilyResolver: wr4.b,
): TextIntrinsics = TextLayoutHolder(
    text = text,
    textStyle = style,
    spanStyles = spanStyles,
    placeholders = placeholders,
    fontFamilyResolver = fontFamilyResolver,
    density = density,
)

/**
 * Maps a text direction to a layout direction value; content-based directions are resolved
 * from the first locale of [localeList], or the default locale.
 */
fun resolveTextDirection(textDirection: TextDirectionKind, localeList: fe7?): Int {
    return when {
        textDirection == TextDirectionKind.ContentOrLtr -> {
            2
        }
        textDirection == TextDirectionKind.ContentOrRtl -> {
            3
        }
        textDirection == TextDirectionKind.Ltr -> {
            0
        }
        textDirection == TextDirectionKind.Rtl -> {
            1
        }
        textDirection == TextDirectionKind.Content ||
            textDirection == TextDirectionKind.Unspecified
        -> {
            // A layoutDirection of 0 gives ContentOrLtr's code 2, 1 gives ContentOrRtl's 3, and
            // any other result also gives 2; a null localeList falls back to Locale.getDefault().
            when (LocaleUtil.layoutDirection(localeList?.get(0)?.toLocale() ?: Locale.getDefault())) {
                0 -> 2
                1 -> 3
                else -> 2
            }
        }
        else -> error("Invalid TextDirection.")
    }
}

/**
 * True unless the platform style's mode equals TextDirectionValue.Default; a missing paragraph
 * style or platform style also gives true.
 */
private fun hasRtlDirection(style: TextOptions): Boolean {
    val paragraphStyle = style.paragraphStyle
    val direction = paragraphStyle?.platformStyle?.let { TextDirectionValue(it.mode) }
    return !(direction?.let { it == TextDirectionValue.Default } ?: false)
}
