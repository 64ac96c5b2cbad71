/*
 * Turns a list of closed-caption formats into output tracks, one per format, and then feeds
 * caption data to those tracks. createTracks must run before consume: the constructor only sizes
 * the outputs array, and createTracks fills it in the same order as the formats list. consume then
 * passes that array to CaptionUtil.consume.
 */
package app.core;

import java.util.List;

/**
 * Exposes caption tracks as separate tracks.
 */
public final class CaptionTrackOutput {

    private final List<TrackFormat> formats;
    private final TrackOutput2[] outputs;

    public CaptionTrackOutput(List<TrackFormat> formats) {
        this.formats = formats;
        // Every entry stays null until createTracks fills the slot at the same index.
        outputs = new TrackOutput2[formats.size()];
    }

    public void consume(long presentationTimeUs, ByteReader byteReader) {
        CaptionUtil.consume(presentationTimeUs, byteReader, outputs);
    }

    public void createTracks(ExtractorSink2 output, PacketPayloadReader2.IdGenerator idGenerator) {
        for (int i = 0; i < outputs.length; i++) {
            // A fresh id is generated for each format, so each caption format gets its own track
            // id and its own default format id.
            idGenerator.generateNewId();
            // Track type 3 is text.
            TrackOutput2 extractorOutput = output.track(idGenerator.getTrackId(), 3);
            TrackFormat format = formats.get(i);
            String mimeType = format.sampleMimeType;
            // Any format whose sample MIME type is not one of the two CEA caption types fails this
            // check, so no track is stored for it.
            Assertions.checkArgument(
                    "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType),
                    "Invalid closed caption mime type provided: " + mimeType);
            // An id already set on the input format is kept; only formats without one get the
            // generator's id.
            String formatId = format.id != null ? format.id : idGenerator.getFormatId();
            extractorOutput.setFormat(
                    new TrackFormat.Builder()
                            .setId(formatId)
                            .setSampleMimeType(mimeType)
                            .setSelectionFlags(format.selectionFlags)
                            .setLanguage(format.language)
                            .setAccessibilityChannel(format.accessibilityChannel)
                            .setInitializationData(format.initializationData)
                            .build());
            outputs[i] = extractorOutput;
        }
    }

}
