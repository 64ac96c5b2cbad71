/*
 * Creates one output track for each closed-caption format and sends queued caption samples to
 * those tracks through a pending-sample queue. The queue's consumer writes into the tracks array
 * built by createTracks, so entries stay null until that call fills them. reset and release both
 * empty the queue.
 */
package app.core;

import java.util.List;

public final class ClosedCaptionTrackWriter {

	private final TrackOutput[] tracks;
	private final List<Format> formats;
	private final String language;
	private final PendingSampleQueue sampleQueue;

	public void createTracks(TrackOutputFactory output, StreamReader.TrackIdGenerator generator) {
		for (int i = 0; i < this.tracks.length; i++) {
			generator.generateNewId();
			TrackOutput track = output.track(generator.getTrackId(), 3);
			Format format = this.formats.get(i);
			String mimeType = format.o;
			// Only CEA-608 and CEA-708 MIME types pass; any other type fails the argument check
			// before a track is configured.
			ArgumentChecks.checkArgument("application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType), "Invalid closed caption MIME type provided: " + mimeType);
			String id = format.a;
			// A format without its own id takes the generator's current format id.
			if (id == null) {
				id = generator.getFormatId();
			}

			track.c(new Format.b()
					.j0(id)
					.W(this.language)
					.y0(mimeType)
					.A0(format.e)
					.n0(format.d)
					.Q(format.L)
					.k0(format.r)
					.P());
			this.tracks[i] = track;
		}

	}

	public void queueSample(long timeUs, BoxReader data) {
		this.sampleQueue.add(timeUs, data);
	}

	public void seekTo(int position) {
		this.sampleQueue.seekTo(position);
	}

	public void reset() {
		this.sampleQueue.clear();
	}

	public void release() {
		this.sampleQueue.clear();
	}

	public ClosedCaptionTrackWriter(List<Format> formats, String language) {
		this.formats = formats;
		this.language = language;
		// There is one slot per format, and createTracks fills each slot at the same index.
		this.tracks = new TrackOutput[formats.size()];
		this.sampleQueue = new PendingSampleQueue((timeUs, data) -> {
			CaptionSampleWriter.consume(timeUs, data, this.tracks);
		});
	}
}
