/*
 * Classifies and renders VAST companion ads. It picks one resource per companion in a fixed
 * priority: a non-empty static image first, then HTML, then an iframe URL. That choice is then
 * mapped either to a numeric creative type or to an HTML document. getCreativeType and toHtml use
 * the same priority, so a companion carrying both a static image and HTML is always handled as an
 * image. sortByFit drops companions of type 5, then ranks the rest by aspect-ratio gap plus
 * relative size gap, breaking ties by creative type.
 */
@file:SuppressLint("UnsafeOptInUsageError")

package com.valtator.render

import android.annotation.SuppressLint
import android.webkit.URLUtil
import kotlin.math.absoluteValue

private val basicImageMimeTypes = listOf("image/jpeg", "image/png", "image/webp")

/**
 * Includes the basic types too, so isGifOrSvg is also true for JPEG, PNG and WebP; getCreativeType
 * tests isBasicImage first so those still map to 1.
 */
private val extendedImageMimeTypes = basicImageMimeTypes + listOf("image/gif", "image/svg+xml")

/**
 * Float division, so a 300x250 companion gives 1.2.
 */
public fun VastModel.CompanionAd.aspectRatio(): Float = width.toFloat() / height

public fun AdContent.Image.isGifOrSvg(): Boolean = resolveMimeType()?.lowercase() in extendedImageMimeTypes

public fun AdContent.Image.isBasicImage(): Boolean = resolveMimeType()?.lowercase() in basicImageMimeTypes

/**
 * Returns 1 for a basic image, 2 for another supported image, 3 for HTML, 4 for a valid iframe URL
 * and 5 when the companion can not be rendered.
 */
public fun VastModel.CompanionAd.getCreativeType(): Int {
    val content = when {
        // The !! holds because a non-empty value can only come from a non-null staticResource;
        // empty strings fall through to the next resource.
        !staticResource?.value.isNullOrEmpty() -> AdContent.Image(staticResource!!.value, staticResource.creativeType)
        !htmlResource.isNullOrEmpty() -> AdContent.Html(htmlResource)
        !iframeResource.isNullOrEmpty() -> AdContent.Url(iframeResource)
        else -> null
    }
    return when (content) {
        is AdContent.Image -> when {
            // Order matters here, since every basic type also passes isGifOrSvg.
            content.isBasicImage() -> 1
            content.isGifOrSvg() -> 2
            else -> 5
        }
        is AdContent.Html -> 3
        is AdContent.Url -> if (URLUtil.isValidUrl(content.url)) 4 else 5
        // Reached when none of the three resources is non-empty.
        null -> 5
    }
}

/**
 * A declared mimeType wins; otherwise the text after the last dot decides, so "a.JPG" gives
 * "image/jpeg", while "a.gif" gives null and, without a declared type, makes the image type 5.
 */
public fun AdContent.Image.resolveMimeType(): String? = mimeType?.lowercase() ?: when (url.substringAfterLast(".").lowercase()) {
    "jpg", "jpeg" -> "image/jpeg"
    "png" -> "image/png"
    "webp" -> "image/webp"
    else -> null
}

public fun VastModel.CompanionAd.toHtml(): String? {
    val content = when {
        !staticResource?.value.isNullOrEmpty() -> AdContent.Image(staticResource!!.value, staticResource.creativeType)
        !htmlResource.isNullOrEmpty() -> AdContent.Html(htmlResource)
        !iframeResource.isNullOrEmpty() -> AdContent.Url(iframeResource)
        else -> null
    }
    // Images get a centered, full-width page; HTML is returned unchanged; an iframe URL is wrapped
    // in a borderless page that fills the viewport.
    return when (content) {
        is AdContent.Image -> content.imageHtml(clickThrough)
        is AdContent.Html -> content.html
        is AdContent.Url -> """
            <!DOCTYPE html>
            <html>
                <head>
                    <style>
                        html, body {height: 100%;width: 100%;margin: 0;padding: 0;}
                        iframe { height: 100%; width: 100%; border: none;}
                    </style>
                </head>
                <body>
                <iframe src="${content.url}"></iframe>
                </body>
            </html>
        """.trimIndent()
        else -> null
    }
}

/**
 * When clickthrough is non-null the image is wrapped in a link to it; otherwise the bare img tag
 * is used.
 */
public fun AdContent.Image.imageHtml(clickthrough: String?): String {
    val imageTag = "<img src=\"${url}\">"
    return """
        <html>
          <head>
            <meta name="viewport" content="width=device-width,initial-scale=1.0,user-scalable=no">
            <style>
              html,body{overflow:hidden;margin:0;padding:0;height:100%;width:100%}
              div{width: 100%; height: 100%;display:flex;justify-content:center;align-items:center;}
              img{width:100%;height:auto}
            </style>
          </head>
          <body>
            <div>${clickthrough?.let { "<a href=\"$it\">$imageTag</a>" } ?: imageTag}</div>
          </body>
        </html>
    """
}

/**
 * Sums the relative width and height gaps against the target; the parameters shadow the
 * properties, hence the labeled this. Example: a 320x50 companion against 300x250 gives 20/300 +
 * 200/250 ≈ 0.867.
 */
public fun VastModel.CompanionAd.sizeDistance(
    width: Int,
    height: Int
): Float = (this@sizeDistance.width - width).absoluteValue.toFloat() / width +
    (this@sizeDistance.height - height).absoluteValue.toFloat() / height

public fun List<VastModel.CompanionAd>.sortByFit(width: Int, height: Int): List<VastModel.CompanionAd> {
    val ratio = width.toFloat() / height
    // Scores each companion as |aspectRatio - ratio| + sizeDistance, lower first. Example for
    // 300x250: an exact 300x250 scores 0, while 320x50 scores |6.4 - 1.2| + 0.867 ≈ 6.07.
    val comparator = Comparator<VastModel.CompanionAd> { current, target ->
        val currentDistance = current.aspectRatio().minus(ratio).absoluteValue + current.sizeDistance(width, height)
        val targetDistance = target.aspectRatio().minus(ratio).absoluteValue + target.sizeDistance(width, height)
        currentDistance.compareTo(targetDistance)
    }
    // Equal scores fall back to the lower creative type, so a basic image sorts before GIF/SVG,
    // HTML or iframe.
    return filterNot { it.getCreativeType() == 5 }
        .sortedWith(comparator.thenBy { it.getCreativeType() })
}
