/*
 * Maps each FontWeightKind to a FontFamily with a single font. The font file comes from
 * ComposeResourceReader.SecondaryGroup, and its weight comes from fontWeightFor, so the two stay
 * paired.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import org.jetbrains.compose.resources.Font

/**
 * Must run inside composition, because the resources Font loader used for each branch is itself
 * composable.
 */
@Composable
public fun cardFontFamily(font: FontWeightKind): FontFamily =
  when (font) {
    FontWeightKind.BOLD -> {
      FontFamily(Font(ComposeResourceReader.SecondaryGroup.bold, fontWeightFor(font)))
    }
    FontWeightKind.MEDIUM -> {
      FontFamily(Font(ComposeResourceReader.SecondaryGroup.medium, fontWeightFor(font)))
    }
    FontWeightKind.REGULAR -> {
      FontFamily(Font(ComposeResourceReader.SecondaryGroup.regular, fontWeightFor(font)))
    }
    FontWeightKind.SIGNATURE -> {
      FontFamily(Font(ComposeResourceReader.SecondaryGroup.signature, fontWeightFor(font)))
    }
  }

/**
 * SIGNATURE gets Normal weight, the same as REGULAR, so the two families differ only in which
 * resource file they load.
 */
public fun fontWeightFor(font: FontWeightKind): FontWeight =
  when (font) {
    FontWeightKind.BOLD -> FontWeight.Bold
    FontWeightKind.MEDIUM -> FontWeight.Medium
    FontWeightKind.REGULAR, FontWeightKind.SIGNATURE -> FontWeight.Normal
  }
