/*
 * Holds an optional scheme type and an array of SchemeData entries, each pairing a UUID with a
 * mime type, an optional license URL and optional bytes. The public constructors sort the entries
 * with this object's own compare, so equals and hashCode can compare the arrays element by
 * element. Both classes write themselves to a Parcel and read themselves back in the same field
 * order. merge and mergeDrmInitData build new instances, and no instance is changed after
 * construction apart from its lazily cached hash code.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class DrmInitData implements Comparator<DrmInitData.SchemeData>, Parcelable {
    public static final Creator<DrmInitData> CREATOR;
    /**
     * Zero means the hash has not been computed yet; a hash that really is zero is recomputed on
     * every call.
     */
    private int cachedHashCode;
    @Nullable
    public final String schemeType;
    /**
     * Private, and sorted by the constructors, so callers reach entries only through get and
     * schemeDataCount.
     */
    private final SchemeData[] schemeDatas;
    public final int schemeDataCount;

    public static final class SchemeData implements Parcelable {
        public static final Creator<SchemeData> CREATOR;
        private int cachedHashCode;
        @Nullable
        public final byte[] data;
        @Nullable
        public final String licenseUrl;
        public final String mimeType;
        public final UUID uuid;

        public SchemeData(UUID uuid, String mimeType, @Nullable byte[] data) {
            this(uuid, null, mimeType, data);
        }

        public SchemeData(UUID uuid, @Nullable String licenseUrl, String mimeType, @Nullable byte[] data) {
            this.uuid = Assertions.checkNotNull(uuid);
            this.licenseUrl = licenseUrl;
            this.mimeType = MimeTypeUtil.normalize(Assertions.checkNotNull(mimeType));
            this.data = data;
        }

        @CheckResult
        public DrmInitData.SchemeData withData(@Nullable byte[] data) {
            return new DrmInitData.SchemeData(this.uuid, this.licenseUrl, this.mimeType, data);
        }

        public boolean hasData() {
            return this.data != null;
        }

        public boolean matchesUuid(UUID uuid) {
            // A common UUID on this entry matches any argument, so such an entry counts for every
            // scheme.
            return UuidConstants.COMMON_UUID.equals(this.uuid) || uuid.equals(this.uuid);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            // The instanceof test comes first, so a null argument returns false without reaching
            // the cast.
            if (!(obj instanceof DrmInitData.SchemeData)) {
                return false;
            }
            if (obj == this) {
                return true;
            }
            DrmInitData.SchemeData other = (DrmInitData.SchemeData) obj;
            return Objects.equals(this.licenseUrl, other.licenseUrl) && Objects.equals(this.mimeType, other.mimeType)
                    && Objects.equals(this.uuid, other.uuid) && Arrays.equals(this.data, other.data);
        }

        @Override
        public int hashCode() {
            // Folds uuid, licenseUrl (0 when null), mimeType and the contents of data with the
            // multiplier 31, so entries that are equal under equals hash the same.
            if (this.cachedHashCode == 0) {
                int result = this.uuid.hashCode() * 31;
                String url = this.licenseUrl;
                this.cachedHashCode = ((result + (url == null ? 0 : url.hashCode())) * 31 + this.mimeType.hashCode()) * 31
                        + Arrays.hashCode(this.data);
            }
            return this.cachedHashCode;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // The write order, most and least significant UUID halves, licenseUrl, mimeType and
            // then data, must match the reads in SchemeData(Parcel).
            parcel.writeLong(this.uuid.getMostSignificantBits());
            parcel.writeLong(this.uuid.getLeastSignificantBits());
            parcel.writeString(this.licenseUrl);
            parcel.writeString(this.mimeType);
            parcel.writeByteArray(this.data);
        }

        /**
         * Reads the fields in write order, and takes mimeType as written, without the normalize
         * call that the public constructor makes.
         */
        SchemeData(Parcel parcel) {
            this.uuid = new UUID(parcel.readLong(), parcel.readLong());
            this.licenseUrl = parcel.readString();
            this.mimeType = BundleUtils.nonNull(parcel.readString());
            this.data = parcel.createByteArray();
        }

        static {
            CREATOR = new Creator<SchemeData>() {
                @Override
                public SchemeData createFromParcel(Parcel parcel) {
                    return new SchemeData(parcel);
                }

                @Override
                public SchemeData[] newArray(int size) {
                    return new SchemeData[size];
                }
            };
        }
    }

    public DrmInitData(List<SchemeData> schemeDatas) {
        // toArray already returns a new array, so no second copy is made before sorting.
        this(null, false, schemeDatas.toArray(new SchemeData[0]));
    }

    public DrmInitData(@Nullable String schemeType, List<SchemeData> schemeDatas) {
        this(schemeType, false, schemeDatas.toArray(new SchemeData[0]));
    }

    public DrmInitData(SchemeData... schemeDatas) {
        this((String) null, schemeDatas);
    }

    public DrmInitData(@Nullable String schemeType, SchemeData... schemeDatas) {
        // Varargs arrays may belong to the caller, so they are cloned before being sorted in
        // place.
        this(schemeType, true, schemeDatas);
    }

    private DrmInitData(@Nullable String schemeType, boolean cloneSchemeDatas, SchemeData... schemeDatas) {
        this.schemeType = schemeType;
        if (cloneSchemeDatas) {
            schemeDatas = schemeDatas.clone();
        }
        this.schemeDatas = schemeDatas;
        this.schemeDataCount = schemeDatas.length;
        // Sorts in place with this object as comparator. Because Arrays.sort is stable for
        // objects, entries that compare equal keep their input order.
        Arrays.sort(schemeDatas, this);
    }

    /**
     * Does not sort: the array is taken in the order writeToParcel wrote it, which is the order it
     * had when written.
     */
    DrmInitData(Parcel parcel) {
        this.schemeType = parcel.readString();
        this.schemeDatas = BundleUtils.nonNull(parcel.createTypedArray(SchemeData.CREATOR));
        this.schemeDataCount = this.schemeDatas.length;
    }

    public SchemeData get(int index) {
        return this.schemeDatas[index];
    }

    @CheckResult
    public DrmInitData withSchemeType(@Nullable String schemeType) {
        if (Objects.equals(this.schemeType, schemeType)) {
            return this;
        }
        // Reuses the already sorted array without cloning it. The array is never changed after
        // construction, so two instances can share it.
        return new DrmInitData(schemeType, false, this.schemeDatas);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && DrmInitData.class == obj.getClass()) {
            DrmInitData other = (DrmInitData) obj;
            // Because the constructors sort, the same entries given in different orders compare
            // equal, except where entries compare equal and so keep their input order.
            if (Objects.equals(this.schemeType, other.schemeType) && Arrays.equals(this.schemeDatas, other.schemeDatas)) {
                return true;
            }
        }
        return false;
    }

    public DrmInitData merge(DrmInitData other) {
        boolean compatible;
        // Merging is allowed when either scheme type is null or the two match, and a non-null type
        // wins; for example null with "cenc" gives "cenc".
        if (this.schemeType == null || other.schemeType == null || TextUtils.equals(this.schemeType, other.schemeType)) {
            compatible = true;
        } else {
            compatible = false;
        }

        Assertions.checkArgument(compatible);
        String mergedSchemeType;
        if (this.schemeType != null) {
            mergedSchemeType = this.schemeType;
        } else {
            mergedSchemeType = other.schemeType;
        }

        SchemeData[] mergedSchemeDatas = BundleUtils.concatenate(this.schemeDatas, other.schemeDatas);
        // The varargs constructor clones and sorts the concatenation, so the result is ordered
        // like any other instance.
        return new DrmInitData(mergedSchemeType, mergedSchemeDatas);
    }

    @Override
    public int hashCode() {
        // Combines schemeType (0 when null) and the array contents, in line with equals.
        if (this.cachedHashCode == 0) {
            String type = this.schemeType;
            this.cachedHashCode = (type == null ? 0 : type.hashCode()) * 31 + Arrays.hashCode(this.schemeDatas);
        }

        return this.cachedHashCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.schemeType);
        // Writes the entries in their current order, which DrmInitData(Parcel) keeps as it is.
        parcel.writeTypedArray(this.schemeDatas, 0);
    }

    static {
        CREATOR = new Creator<DrmInitData>() {
            @Override
            public DrmInitData createFromParcel(Parcel parcel) {
                return new DrmInitData(parcel);
            }

            @Override
            public DrmInitData[] newArray(int size) {
                return new DrmInitData[size];
            }
        };
    }

    // Checks only the first `limit` entries of the list.
    private static boolean containsUuid(ArrayList<SchemeData> list, int limit, UUID uuid) {
        for (int index = 0; index < limit; index++) {
            if (list.get(index).uuid.equals(uuid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Combines the scheme data that carry data from both inputs; entries of the second whose UUID
     * already came from the first are skipped.
     */
    @Nullable
    public static DrmInitData mergeDrmInitData(@Nullable DrmInitData first, @Nullable DrmInitData second) {
        // Entries without data are dropped from both inputs before merging.
        ArrayList<SchemeData> merged = new ArrayList<>();
        String schemeType;
        if (first != null) {
            schemeType = first.schemeType;
            for (SchemeData data : first.schemeDatas) {
                if (data.hasData()) {
                    merged.add(data);
                }
            }
        } else {
            schemeType = null;
        }

        if (second != null) {
            if (schemeType == null) {
                schemeType = second.schemeType;
            }
            // Only the entries taken from first are checked for duplicates. If first gives UUIDs A
            // and B and second gives B, C and C, the result is A, B, C, C.
            int firstCount = merged.size();
            for (SchemeData data : second.schemeDatas) {
                if (data.hasData() && !containsUuid(merged, firstCount, data.uuid)) {
                    merged.add(data);
                }
            }
        }

        // Returns null rather than an empty instance when neither input has any entry with data.
        if (merged.isEmpty()) {
            return null;
        }
        return new DrmInitData(schemeType, merged);
    }

    // Scheme data with the common UUID sort last.
    @Override
    public int compare(SchemeData first, SchemeData second) {
        UUID commonUuid = UuidConstants.COMMON_UUID;
        if (commonUuid.equals(first.uuid)) {
            if (commonUuid.equals(second.uuid)) {
                return 0;
            }
            return 1;
        }
        return first.uuid.compareTo(second.uuid);
    }
}
