package app.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigInteger;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A semantic version of the form major.minor.patch with an optional pre-release suffix.
 */
public abstract class SemanticVersion implements Comparable<SemanticVersion> {

    /**
     * version 1.0.0
     */
    public static final SemanticVersion VERSION_1_0_0 = of(1, 0, 0, "");
    /**
     * version 1.1.0
     */
    public static final SemanticVersion VERSION_1_1_0 = of(1, 1, 0, "");
    /**
     * version 1.2.0
     */
    public static final SemanticVersion VERSION_1_2_0 = of(1, 2, 0, "");
    /**
     * version 1.3.0
     */
    public static final SemanticVersion VERSION_1_3_0 = of(1, 3, 0, "");
    /**
     * version 1.4.0
     */
    public static final SemanticVersion VERSION_1_4_0 = of(1, 4, 0, "");

    /**
     * Major, minor and patch are all required, so "1.2" does not match and parse returns null.
     * Text after a hyphen, as in "1.2.3-beta.1", becomes the pre-release.
     */
    private static final Pattern VERSION_PATTERN = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:\\-(.+))?");

    /**
     * Package-private, so subclasses can exist only within this package.
     */
    SemanticVersion() {
    }

    /**
     * Returns a new {@link SemanticVersion} instance for the given version triplet.
     *
     * @param major The major version number.
     * @param minor The minor version number.
     * @param patch The patch version number.
     * @return A new {@link SemanticVersion} instance.
     */
    @NonNull
    public static SemanticVersion of(int major, int minor, int patch, @NonNull String preRelease) {
        return new DefaultSemanticVersion(major, minor, patch, preRelease);
    }

    /**
     * Packs the triple at 32 bits per part: 1.2.3 becomes (1<<64)|(2<<32)|3. Pre-release is
     * ignored, so 1.2.3-beta compares equal to 1.2.3.
     */
    private static BigInteger toBigInteger(SemanticVersion version) {
        return
                BigInteger.valueOf(version.getMajor())
                        .shiftLeft(32)
                        .or(BigInteger.valueOf(version.getMinor()))
                        .shiftLeft(32)
                        .or(BigInteger.valueOf(version.getPatch()));
    }

    /**
     * Parses the given semantic version string.
     * <p>
     * <br> empty input and strings that do not match the version pattern return {@code null}
     *
     * @param version A version string.
     * @return A new {@link SemanticVersion} instance or {@code null} in case of invalid input.
     */
    @Nullable
    public static SemanticVersion parse(@NonNull String version) {

        if (TextUtils.isEmpty(version)) {
            return null;
        }

        Matcher matcher = VERSION_PATTERN.matcher(version);
        if (!matcher.matches()) {
            return null;
        }

        // Integer.parseInt throws NumberFormatException for a part beyond int range, such as
        // "99999999999.0.0", instead of returning null.
        return of(
                Integer.parseInt(matcher.group(1)),
                Integer.parseInt(matcher.group(2)),
                Integer.parseInt(matcher.group(3)),
                matcher.group(4) != null ? matcher.group(4) : "");
    }

    /**
     * Compares major first, then minor; patch and pre-release are not considered.
     */
    public int compareMajorMinor(int major, int minor) {
        if (getMajor() == major) {
            return Integer.compare(getMinor(), minor);
        }
        return Integer.compare(getMajor(), major);
    }

    public abstract int getMajor();

    abstract int getMinor();

    abstract int getPatch();

    abstract String getPreRelease();

    @Override
    public int compareTo(@NonNull SemanticVersion other) {
        return toBigInteger(this).compareTo(toBigInteger(other));
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SemanticVersion)) {
            return false;
        }

        SemanticVersion other = (SemanticVersion) obj;

        // Pre-release is left out, in line with compareTo and hashCode.
        return Integer.valueOf(getMajor()).equals(other.getMajor())
                && Integer.valueOf(getMinor()).equals(other.getMinor())
                && Integer.valueOf(getPatch()).equals(other.getPatch());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getMajor(), getMinor(), getPatch());
    }

    @NonNull
    @Override
    public final String toString() {
        // The pre-release is printed here, so two equal versions can have different strings.
        StringBuilder value = new StringBuilder(getMajor() + "." + getMinor() + "." + getPatch());
        if (!TextUtils.isEmpty(getPreRelease())) {
            value.append("-" + getPreRelease());
        }
        return value.toString();
    }
}
