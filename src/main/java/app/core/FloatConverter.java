/*
 * Shared stateless h62 that parses the text from zka.string() into a Float; non-numeric text makes
 * Float.valueOf throw NumberFormatException.
 */
package app.core;

import java.io.IOException;

import app.core.h62;
import app.core.zka;

final class FloatConverter implements h62<zka, Float> {
	static final FloatConverter INSTANCE = new FloatConverter();

	@Override
	public Float a(zka value) throws IOException {
		return Float.valueOf(value.string());
	}
}
