/*
 * Extracts gapless playback padding from iTunSMPB metadata: readMetadata looks for a comment
 * entry, or a com.apple.iTunes domain entry, with that description and passes its text to
 * parseGapless, which stores the leading and trailing sample counts.
 */
package app.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ITunSmpbParser {
	public int leadingSamples;
	public int trailingSamples;
	/**
	 * Needs a leading space and three 8-digit hex groups, capturing the second and third; "
	 * 00000000 00000210 00000A34" gives leading 528 and trailing 2612.
	 */
	private static final Pattern PATTERN = Pattern.compile("^ [0-9a-fA-F]{8} ([0-9a-fA-F]{8}) ([0-9a-fA-F]{8})");

	private boolean parseGapless(String data) {
		Matcher matcher = PATTERN.matcher(data);
		if (matcher.find()) {
			try {
				int leadingSamples = Integer.parseInt(NullUtil.castNonNull(matcher.group(1)), 16);
				int trailingSamples = Integer.parseInt(NullUtil.castNonNull(matcher.group(2)), 16);
				// Padding that is all zero counts as no gapless data and leaves the fields as they
				// were; a group above 7FFFFFFF overflows int and ends in the catch.
				if (leadingSamples > 0 || trailingSamples > 0) {
					this.leadingSamples = leadingSamples;
					this.trailingSamples = trailingSamples;
					return true;
				}
			} catch (NumberFormatException ignored) {
				return false;
			}
		}
		return false;
	}

	/**
	 * -1 in both fields means no gapless data, which is what hasGapless tests.
	 */
	public ITunSmpbParser() {
		this.leadingSamples = -1;
		this.trailingSamples = -1;
	}

	public boolean hasGapless() {
		return this.leadingSamples != -1 && this.trailingSamples != -1;
	}

	public boolean readMetadata(MetadataList metadata) {
		for(int i = 0; i < metadata.length(); ++i) {
			MetadataList.Entry entry = metadata.get(i);
			if (entry instanceof CommentEntry) {
				CommentEntry f = (CommentEntry)entry;
				if ("iTunSMPB".equals(f.description) && this.parseGapless(f.text)) {
					return true;
				}
			} else if (entry instanceof DomainEntry) {
				DomainEntry f = (DomainEntry)entry;
				if ("com.apple.iTunes".equals(f.domain) && "iTunSMPB".equals(f.description) && this.parseGapless(f.text)) {
					return true;
				}
			}
		}

		return false;
	}
}
