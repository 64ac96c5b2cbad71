/*
 * Turns a VAST XML string into a VastModel with a recursive-descent walk over an XmlPullParser.
 * Each reader first requires its own start tag, then loops over child start tags. Known names go
 * to a nested reader and unknown ones are skipped, and at the end it requires its own end tag.
 * Every reader therefore returns with the parser on its closing tag, which is what lets the
 * caller's next() move on to the following sibling. Only InLine ads are read, and verifications
 * found inside Extensions are merged with those declared directly on the InLine.
 */
package com.valtator.render

import com.valtator.render.VastModel.Ad
import com.valtator.render.VastModel.AdTitle
import com.valtator.render.VastModel.AdVerifications
import com.valtator.render.VastModel.CompanionAd
import com.valtator.render.VastModel.CompanionAds
import com.valtator.render.VastModel.Creative
import com.valtator.render.VastModel.Creatives
import com.valtator.render.VastModel.Duration
import com.valtator.render.VastModel.Extension
import com.valtator.render.VastModel.Extensions
import com.valtator.render.VastModel.Impression
import com.valtator.render.VastModel.InLine
import com.valtator.render.VastModel.JavaScriptResource
import com.valtator.render.VastModel.Linear
import com.valtator.render.VastModel.MediaFile
import com.valtator.render.VastModel.MediaFiles
import com.valtator.render.VastModel.StaticResource
import com.valtator.render.VastModel.Tracking
import com.valtator.render.VastModel.TrackingEvents
import com.valtator.render.VastModel.Verification
import com.valtator.render.VastModel.VideoClicks
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Parses a VAST XML document.
 */
public fun parse(vast: String): VastModel {
    // The factory is used with default settings, and every tag and attribute lookup below passes a
    // null namespace.
    val xmlDoc = XmlPullParserFactory.newInstance().newPullParser()
    xmlDoc.setInput(vast.reader())
    xmlDoc.nextTag() // Gets us to <VAST> start tag
    return xmlDoc.readVast()
}

public fun XmlPullParser.readVast(): VastModel {
    // Read while still on the <VAST> start tag; null when the attribute is absent.
    val version = getAttributeValue(null, "version")
    require(XmlPullParser.START_TAG, null, "VAST")
    var result: Ad? = null
    // next() returns END_TAG here only for this element's closing tag, because each nested reader
    // consumes through its own end tag. Text, whitespace and other events fall to the continue.
    while (next() != XmlPullParser.END_TAG) {
        if (eventType != XmlPullParser.START_TAG) continue
        // With several Ad elements each one overwrites result, so the last wins; with none,
        // VastModel gets a null ad.
        when (name) {
            "Ad" -> result = readAd(this)
            else -> skipElement()
        }
    }
    require(XmlPullParser.END_TAG, null, "VAST")
    return VastModel(version, result)
}

private fun readAd(parser: XmlPullParser): Ad {
    parser.require(XmlPullParser.START_TAG, null, "Ad")
    var result: InLine? = null
    while (parser.next() != XmlPullParser.END_TAG) {
        if (parser.eventType != XmlPullParser.START_TAG) continue
        when (parser.name) {
            "InLine" -> result = readInLine(parser)
            else -> parser.skipElement()
        }
    }
    parser.require(XmlPullParser.END_TAG, null, "Ad")
    // An Ad with no InLine child makes the !! throw a NullPointerException, which aborts the whole
    // parse.
    return Ad(result!!)
}

private fun readInLine(parser: XmlPullParser): InLine {
    parser.require(XmlPullParser.START_TAG, null, "InLine")
    var creatives: Creatives? = null
    // A missing AdSystem or AdTitle yields an empty string rather than null.
    var adSystem = ""
    var adTitle = AdTitle("")
    var extensions: Extensions? = null
    val impressions = mutableListOf<Impression>()
    val errors = mutableListOf<String>()
    var directVerifications: AdVerifications? = null
    while (parser.next() != XmlPullParser.END_TAG) {
        if (parser.eventType != XmlPullParser.START_TAG) continue
        when (parser.name) {
            "Creatives" -> creatives = readCreatives(parser)
            "AdSystem" -> adSystem = parser.readText()
            "AdTitle" -> adTitle = AdTitle(parser.readText())
            "Impression" -> impressions.add(readImpression(parser))
            "Extensions" -> extensions = readExtensions(parser)
            "AdVerifications" -> directVerifications = readAdVerifications(parser)
            "Error" -> errors.add(parser.readText())
            else -> parser.skipElement()
        }
    }
    // Example: direct verifications [A] and two Extensions holding [B] and [C] reduce to [B, C],
    // and the direct list is then prepended to give [A, B, C]. With no Extensions element, or an
    // empty one (reduceOrNull gives null), the result is just directVerifications, and with no
    // direct list it is the merged extension list alone.
    val adVerifications = extensions
        ?.extensions
        ?.map { it.adVerifications }
        ?.reduceOrNull { ext1, ext2 -> ext1?.mergeVerifications(ext2) }
        ?.let { directVerifications?.mergeVerifications(it) ?: it }
        ?: directVerifications

    parser.require(XmlPullParser.END_TAG, null, "InLine")

    return InLine(
        adSystem = adSystem,
        adTitle = adTitle,
        impressions = impressions,
        creatives = creatives!!,
        verifications = adVerifications,
        errors = errors,
        extensions = extensions
    )
}

private fun readExtensions(parser: XmlPullParser): Extensions {
    parser.require(XmlPullParser.START_TAG, null, "Extensions")
    val extensions = mutableListOf<Extension>()
    while (parser.next() != XmlPullParser.END_TAG) {
        if (parser.eventType != XmlPullParser.START_TAG) continue
        when (parser.name) {
            "Extension" -> extensions.add(readExtension(parser))
            else -> parser.skipElement()
        }
    }
    parser.require(XmlPullParser.END_TAG, null, "Extensions")
    return Extensions(extensions)
}

private fun readExtension(parser: XmlPullParser): Extension {
    // Attributes must be read before the loop's next() leaves the start tag.
    val type = parser.getAttributeValue(null, "type")
    parser.require(XmlPullParser.START_TAG, null, "Extension")
    val verifications = mutableListOf<Verification>()
    while (parser.next() != XmlPullParser.END_TAG) {
        if (parser.eventType != XmlPullParser.START_TAG) continue
        when (parser.name) {
            "AdVerifications" -> verifications.addAll(readAdVerifications(parser).verifications)
            else -> parser.skipElement()
        }
    }
    parser.require(XmlPullParser.END_TAG, null, "Extension")
    return Extension(type, AdVerifications(verifications))
}

private fun readImpression(parser: XmlPullParser): Impression {
    parser.require(XmlPullParser.START_TAG, null, "Impression")
    // The id is taken before readText moves past the start tag; it is null when absent.
    val id = parser.getAttributeValue(null, "id")
    return Impression(
        id = id,
        url = parser.readText()
    )
}

private fun readCreatives(parser: XmlPullParser): Creatives {
    parser.require(XmlPullParser.START_TAG, null, "Creatives")
    val creatives = mutableListOf<Creative>()
    while (parser.next() != XmlPullParser.END_TAG) {
        if (parser.eventType != XmlPullParser.START_TAG) continue
        when (parser.name) {
            "Creative" -> creatives.add(readCreative(parser))
            else -> parser.skipElement()
        }
    }
    parser.require(XmlPullParser.END_TAG, null, "Creatives")
    return Creatives(creatives)
}

private fun readCreative(parser: XmlPullParser): Creative {
    parser.require(XmlPullParser.START_TAG, null, "Creative")
    var linear: Linear? = null
    var companionAds: CompanionAds? = null
    while (parser.next() != XmlPullParser.END_TAG) {
        if (parser.eventType != XmlPullParser.START_TAG) continue
        when (parser.name) {
            "Linear" -> linear = readLinear(parser)
            "CompanionAds" -> companionAds = readCompanionAds(parser)
            else -> parser.skipElement()
        }
    }
    parser.require(XmlPullParser.END_TAG, null, "Creative")
    // A Creative with neither Linear nor CompanionAds is kept, with both fields null.
    return Creative(linear, companionAds)
}

private fun readLinear(parser: XmlPullParser): Linear {
    var duration: Duration? = null
    var videoClicks: VideoClicks? = null
    // Missing TrackingEvents or MediaFiles give empty lists, while Duration and VideoClicks stay
    // null when absent. Duration keeps the raw text without parsing it.
    var trackingEvents = TrackingEvents(emptyList())
    var mediaFiles = MediaFiles(emptyList())
    parser.require(XmlPullParser.START_TAG, null, "Linear")
    while (parser.next() != XmlPullParser.END_TAG) {
        if (parser.eventType != XmlPullParser.START_TAG) continue
        when (parser.name) {
            "MediaFiles" -> mediaFiles = readMediaFiles(parser)
            "Duration" -> duration = Duration(parser.readText())
            "TrackingEvents" -> trackingEvents = readTrackingEvents(parser)
            "VideoClicks" -> videoClicks = readVideoClicks(parser)
            else -> parser.skipElement()
        }
    }
    parser.require(XmlPullParser.END_TAG, null, "Linear")
    return Linear(duration, trackingEvents, videoClicks, mediaFiles)
}

private fun readMediaFiles(parser: XmlPullParser): MediaFiles {
    parser.require(XmlPullParser.START_TAG, null, "MediaFiles")
    val files = mutableListOf<MediaFile>()
    while (parser.next() != XmlPullParser.END_TAG) {
        if (parser.eventType != XmlPullParser.START_TAG) continue
        when (parser.name) {
            "MediaFile" -> files.add(readMediaFile(parser))
            else -> parser.skipElement()
        }
    }
    parser.require(XmlPullParser.END_TAG, null, "MediaFiles")
    return MediaFiles(files)
}

private fun readMediaFile(parser: XmlPullParser): MediaFile {
    // All attributes are captured first, because readText advances past the start tag and they are
    // no longer reachable after that.
    val delivery = parser.getAttributeValue(null, "delivery")
    val type = parser.getAttributeValue(null, "type")
    val bitrate = parser.getAttributeValue(null, "bitrate")
    val height = parser.getAttributeValue(null, "height")
    val width = parser.getAttributeValue(null, "width")
    val maintainAspectRatio = parser.getAttributeValue(null, "maintainAspectRatio")
    val scalable = parser.getAttributeValue(null, "scalable")
    return MediaFile(
        url = parser.readText(),
        bitrate = bitrate?.toIntOrNull(),
        height = height?.toIntOrNull() ?: 0,
        width = width?.toIntOrNull() ?: 0,
        delivery = delivery,
        maintainAspectRatio = maintainAspectRatio?.toBoolean(),
        scalable = scalable?.toBoolean(),
        type = type
    )
}

private fun readTrackingEvents(parser: XmlPullParser): TrackingEvents {
    parser.require(XmlPullParser.START_TAG, null, "TrackingEvents")
    val trackings = mutableListOf<Tracking>()
    while (parser.next() != XmlPullParser.END_TAG) {
        if (parser.eventType != XmlPullParser.START_TAG) continue
        when (parser.name) {
            "Tracking" -> trackings.add(readTracking(parser))
            else -> parser.skipElement()
        }
    }
    parser.require(XmlPullParser.END_TAG, null, "TrackingEvents")
    return TrackingEvents(trackings)
}

private fun readTracking(parser: XmlPullParser): Tracking {
    parser.require(XmlPullParser.START_TAG, null, "Tracking")
    // The attribute has to be read while the parser is still on the start tag
    return Tracking(
        event = parser.getAttributeValue(null, "event"),
        url = parser.readText()
    )
}

private fun readVideoClicks(parser: XmlPullParser): VideoClicks {
    parser.require(XmlPullParser.START_TAG, null, "VideoClicks")
    // A missing ClickThrough gives an empty string and a repeated one keeps the last value,
    // whereas every ClickTracking is collected in order.
    var clickThrough = ""
    val clickTracking = mutableListOf<String>()
    while (parser.next() != XmlPullParser.END_TAG) {
        if (parser.eventType != XmlPullParser.START_TAG) continue
        when (parser.name) {
            "ClickThrough" -> clickThrough = parser.readText()
            "ClickTracking" -> clickTracking.add(parser.readText())
            else -> parser.skipElement()
        }
    }
    parser.require(XmlPullParser.END_TAG, null, "VideoClicks")
    return VideoClicks(
        clickThrough,
        clickTracking
    )
}

private fun readCompanionAds(parser: XmlPullParser): CompanionAds {
    parser.require(XmlPullParser.START_TAG, null, "CompanionAds")
    val companionAds = mutableListOf<CompanionAd>()
    while (parser.next() != XmlPullParser.END_TAG) {
        if (parser.eventType != XmlPullParser.START_TAG) continue
        when (parser.name) {
            "Companion" -> companionAds.add(readCompanion(parser))
            else -> parser.skipElement()
        }
    }
    parser.require(XmlPullParser.END_TAG, null, "CompanionAds")
    return CompanionAds(companionAds)
}

private fun readCompanion(parser: XmlPullParser): CompanionAd {
    parser.require(XmlPullParser.START_TAG, null, "Companion")
    var staticResource: StaticResource? = null
    var iFrameResource: String? = null
    var htmlResource: String? = null
    var companionClickThrough: String? = null
    var trackingEvents = TrackingEvents(emptyList())
    val companionClickTracking = mutableListOf<String>()
    // Companion attributes are read before the loop moves off the start tag; width and height fall
    // back to 0 when missing or not numbers.
    val id = parser.getAttributeValue(null, "id")
    val width = parser.getAttributeValue(null, "width")
    val height = parser.getAttributeValue(null, "height")
    while (parser.next() != XmlPullParser.END_TAG) {
        if (parser.eventType != XmlPullParser.START_TAG) continue
        when (parser.name) {
            "StaticResource" -> staticResource = readStaticResource(parser)
            "IFrameResource" -> iFrameResource = parser.readText()
            "HTMLResource" -> htmlResource = parser.readText()
            "CompanionClickThrough" -> companionClickThrough = parser.readText()
            "CompanionClickTracking" -> companionClickTracking.add(parser.readText())
            "TrackingEvents" -> trackingEvents = readTrackingEvents(parser)
            else -> parser.skipElement()
        }
    }
    parser.require(XmlPullParser.END_TAG, null, "Companion")
    return CompanionAd(
        id,
        trackingEvents,
        companionClickThrough,
        companionClickTracking,
        staticResource,
        iFrameResource,
        htmlResource,
        width?.toIntOrNull() ?: 0,
        height?.toIntOrNull() ?: 0
    )
}

private fun readStaticResource(parser: XmlPullParser): StaticResource {
    // The caller has already matched StaticResource, and creativeType must be read before readText
    // leaves the start tag.
    val creativeType = parser.getAttributeValue(null, "creativeType")
    return StaticResource(
        uri = parser.readText(),
        creativeType = creativeType
    )
}

private fun readAdVerifications(parser: XmlPullParser): AdVerifications {
    parser.require(XmlPullParser.START_TAG, null, "AdVerifications")
    val verifications = mutableListOf<Verification>()
    while (parser.next() != XmlPullParser.END_TAG) {
        if (parser.eventType != XmlPullParser.START_TAG) continue
        when (parser.name) {
            "Verification" -> verifications.add(readVerification(parser))
            else -> parser.skipElement()
        }
    }
    parser.require(XmlPullParser.END_TAG, null, "AdVerifications")
    return AdVerifications(verifications)
}

private fun readVerification(parser: XmlPullParser): Verification {
    // The vendor attribute is read before the loop, and TrackingEvents stays null here, unlike the
    // empty default used in Linear and Companion.
    val vendorKey = parser.getAttributeValue(null, "vendor")
    val javaScriptResourceList = arrayListOf<JavaScriptResource>()
    var verificationParameters: String? = null
    var trackingEvents: TrackingEvents? = null
    parser.require(XmlPullParser.START_TAG, null, "Verification")
    while (parser.next() != XmlPullParser.END_TAG) {
        if (parser.eventType != XmlPullParser.START_TAG) continue
        when (parser.name) {
            "JavaScriptResource" -> javaScriptResourceList.add(readJavaScriptResource(parser))
            "VerificationParameters" -> verificationParameters = parser.readText()
            "TrackingEvents" -> trackingEvents = readTrackingEvents(parser)
            else -> parser.skipElement()
        }
    }
    parser.require(XmlPullParser.END_TAG, null, "Verification")
    return Verification(
        javaScriptResourceList,
        trackingEvents,
        vendorKey,
        verificationParameters,
    )
}

private fun readJavaScriptResource(parser: XmlPullParser): JavaScriptResource {
    val apiFramework = parser.getAttributeValue(null, "apiFramework")
    val browserOptional = parser.getAttributeValue(null, "browserOptional")
    return JavaScriptResource(
        apiFramework,
        browserOptional?.toBoolean() ?: false,
        parser.readText(),
    )
}

/**
 * For <X>url</X>, next() lands on TEXT; the text is trimmed and nextTag() moves to </X>. For an
 * empty element, next() is already the END_TAG and "" is returned, so both paths end on the
 * element's closing tag. nextTag() throws if a child start tag follows the text.
 */
private fun XmlPullParser.readText(): String {
    var text = ""
    // XmlPullParser.next() reports CDATA sections as TEXT, so a URL wrapped in CDATA is read the
    // same way as plain text.
    if (next() == XmlPullParser.TEXT) {
        text = this.text.trim()
        nextTag()
    }
    return text
}

private fun XmlPullParser.skipElement() {
    // Example: on <a><b/></a> depth starts at 1. The <b> start tag raises it to 2, </b> lowers it
    // to 1, and </a> lowers it to 0, leaving the parser on a's end tag as the callers' loops
    // expect.
    check(eventType == XmlPullParser.START_TAG)
    var depth = 1
    while (depth != 0) {
        when (next()) {
            XmlPullParser.END_TAG -> --depth
            XmlPullParser.START_TAG -> ++depth
        }
    }
}

/**
 * Concatenates this list with the other's, keeping order and duplicates. A null other yields a new
 * AdVerifications with this list's contents.
 */
public fun AdVerifications.mergeVerifications(other: AdVerifications?): AdVerifications = AdVerifications(verifications + (other?.verifications ?: emptyList()))
