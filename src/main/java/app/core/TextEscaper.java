/*
 * Turns bytes into escaped ASCII text: quotes, backslash and common control bytes get named
 * escapes, printable ASCII passes through, and every other byte becomes a three-digit octal
 * escape. Strings are UTF-8 encoded first, so one non-ASCII character becomes several escapes;
 * ByteSource adapts a ByteString for the loop.
 */
package app.core;

final class TextEscaper {
	private interface ByteSource {
		int size();

		byte byteAt(int offset);
	}


	static String escapeByteString(final ByteString byteString) {
		return escapeBytes(new ByteSource() {
			public int size() { return byteString.size(); }
			public byte byteAt(final int offset) { return byteString.byteAt(offset); }
		});
	}


	static String escapeString(final String s) {
		return escapeByteString(ByteString.copyFromUtf8(s));
	}


	static String escapeBytes(final ByteSource input) {
		// Each byte emits at least one character, so the input size is a lower bound for the
		// capacity.
		final StringBuilder builder = new StringBuilder(input.size());
		for (int i = 0; i < input.size(); i++) {
			final byte b = input.byteAt(i);
			switch (b) {

				case (byte) '\"':
					builder.append("\\\"");
					break;
				case (byte) '\'':
					builder.append("\\\'");
					break;
				case (byte) '\\':
					builder.append("\\\\");
					break;
				case (byte) '\n':
					builder.append("\\n");
					break;
				case (byte) '\r':
					builder.append("\\r");
					break;
				case (byte) '\t':
					builder.append("\\t");
					break;
				case 0x0b:  // Vertical tab
					builder.append("\\v");
					break;
				case 0x07:  // Bell
					builder.append("\\a");
					break;
				case '\b':
					builder.append("\\b");
					break;
				case '\f':
					builder.append("\\f");
					break;
				default:
					// Printable ASCII from space to tilde is copied unchanged.
					if (b >= 0x20 && b <= 0x7e) {
						builder.append((char) b);
					}
					else {
						builder.append('\\');
						// Masking after the shift keeps sign-extended negative bytes to octal
						// digits. For example, byte 0xE9 gives 3, 5 and 1, so é, which is C3 A9 in
						// UTF-8, becomes \303\251.
						builder.append((char) ('0' + ((b >>> 6) & 3)));
						builder.append((char) ('0' + ((b >>> 3) & 7)));
						builder.append((char) ('0' + (b & 7)));
					}
					break;
			}
		}
		return builder.toString();
	}
}
