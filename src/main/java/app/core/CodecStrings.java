/*
 * Static helpers for media bytes and codec strings. They build avc1 and hvc1 codec strings,
 * prepend a four-byte start code to a NAL payload and read two fixed-position values from a
 * buffer. They also encode a boolean as a one-byte list that isFlagSet decodes. The methods share
 * only the constant tables.
 */
package app.core;

import android.util.Pair;

import java.util.Collections;
import java.util.List;

public final class CodecStrings {

	/** NAL start code: 00 00 00 01 */
	private static final byte[] NAL_START_CODE = new byte[] { 0, 0, 0, 1 };
	private static final String[] PROFILE_LETTERS = new String[] { "", "A", "B", "C" };

	public static String buildAvcCodecString(int profileIdc, int constraintsFlagsAndReservedZero2Bits, int levelIdc) {
		// Each argument prints as uppercase hex with at least two digits, so profile 100,
		// constraints 0 and level 31 give avc1.64001F.
		return String.format("avc1.%02X%02X%02X", profileIdc, constraintsFlagsAndReservedZero2Bits, levelIdc);
	}

	/**
	 * Pairs with isFlagSet: true yields one array holding byte 1, and false yields one holding
	 * byte 0.
	 */
	public static List<byte[]> toFlagList(boolean flag) {
		var data = flag ? new byte[] { (byte) 0x01 } : new byte[] { (byte) 0x00 };
		return Collections.singletonList(data);
	}

	/**
	 * @param generalProfileSpace index into PROFILE_LETTERS, 0 to 3
	 */
	public static String buildHevcCodecString(int generalProfileSpace, boolean generalTierFlag, int generalProfile, int generalProfileCompatibilityFlags, int[] generalConstraintsFlags, int generalLevel) {
		// A generalProfileSpace outside 0 to 3 throws ArrayIndexOutOfBoundsException before
		// formatting, and space 0 contributes an empty letter. Tier true maps to H and false to L.
		String profile = ArrayUtils.formatString("hvc1.%s%d.%X.%c%d", PROFILE_LETTERS[generalProfileSpace], generalProfile, generalProfileCompatibilityFlags, generalTierFlag ? 'H' : 'L', generalLevel);

		// trailing zero constraint values are left out
		StringBuilder builder = new StringBuilder(profile);
		int flagLength = generalConstraintsFlags.length;
		// Only trailing zeros are dropped. For example, {0x90, 0, 0} leaves one entry and appends
		// .90, while an empty or all-zero array appends nothing.
		while (flagLength > 0 && generalConstraintsFlags[flagLength - 1] == 0) {
			flagLength--;
		}
		for (int i = 0; i < flagLength; i++) {
			builder.append(String.format(".%02X", generalConstraintsFlags[i]));
		}

		return builder.toString();
	}

	/**
	 * Creates a NAL unit with a start code.
	 */
	public static byte[] prependNalStartCode(byte[] buffer, int offset, int length) {
		// The result is always length + 4 bytes. The second copy throws if offset and length run
		// past the end of buffer.
		var startedBuffer = new byte[NAL_START_CODE.length + length];
		System.arraycopy(NAL_START_CODE, 0, startedBuffer, 0, NAL_START_CODE.length);
		System.arraycopy(buffer, offset, startedBuffer, NAL_START_CODE.length, length);
		return startedBuffer;
	}

	/**
	 * Reads two values at fixed positions of the buffer; the value read last comes first in the pair.
	 */
	public static Pair<Integer, Integer> parseResolution(byte[] data) {
		var reader = new ByteReader(data);
		// The byte at position 9 is read before the unsigned int at position 20, yet the pair puts
		// the int first.
		reader.setPosition(9);
		int bottom = reader.readUnsignedByte();
		reader.setPosition(20);
		return Pair.create(reader.readUnsignedInt(), bottom);
	}

	public static boolean isFlagSet(List<byte[]> list) {
		// True only for a list of exactly one array holding exactly the single byte 1. A null list
		// or a null first element throws.
		return list.size() == 1 && list.get(0).length == 1 && list.get(0)[0] == (byte) 0x01;
	}

}
