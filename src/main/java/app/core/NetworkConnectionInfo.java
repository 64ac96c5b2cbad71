/*
 * Value object pairing an optional network type with an optional mobile subtype. Instances are
 * made through the nested Builder: each setter stores one field, and build copies both into a new
 * instance. Equality and hashing use both fields, and null counts as a value of its own.
 */
package app.core;

import androidx.annotation.Nullable;

final class NetworkConnectionInfo
        extends ConnectionInfo {
    private final ConnectionInfo.MobileSubtype mobileSubtype;
    private final ConnectionInfo.NetworkType networkType;

    private NetworkConnectionInfo(ConnectionInfo.NetworkType networkType, ConnectionInfo.MobileSubtype mobileSubtype) {
            this.networkType = networkType;
            this.mobileSubtype = mobileSubtype;
            }

    @Override
    public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ConnectionInfo) {
                NetworkConnectionInfo other = (NetworkConnectionInfo) o;
                // Both fields must match by equals, and two nulls count as a match.
                if (networkType == null ? other.networkType == null : networkType.equals(other.networkType)) {
                    if (mobileSubtype == null ? other.mobileSubtype == null : mobileSubtype.equals(other.mobileSubtype)) {
                        return true;
                    }
                }
            }
            return false;
    }

    @Override
    @Nullable
    public ConnectionInfo.MobileSubtype getMobileSubtype() {
            return mobileSubtype;
    }

    @Override
    @Nullable
    public ConnectionInfo.NetworkType getNetworkType() {
            return networkType;
    }

    @Override
    public int hashCode() {
            ConnectionInfo.NetworkType type = networkType;
            // Mixes the type hash with a constant, multiplies by 1000003, then XORs in the subtype
            // hash. A null field contributes 0, so equal pairs, nulls included, hash alike.
            int result = ((type == null ? 0 : type.hashCode()) ^ 0xF4243) * 1000003;
            ConnectionInfo.MobileSubtype subtype = mobileSubtype;
            return result ^ (subtype == null ? 0 : subtype.hashCode());
    }

    @Override
    public String toString() {
            return "NetworkConnectionInfo{networkType=" + networkType + ", mobileSubtype=" + mobileSubtype + "}";
    }

    static final class Builder
            extends ConnectionInfo.Builder {
        private ConnectionInfo.MobileSubtype mobileSubtype;
        private ConnectionInfo.NetworkType networkType;

        /**
         * Setters return the builder for chaining; fields never set stay null.
         */
        @Override
        public ConnectionInfo.Builder setMobileSubtype(@Nullable ConnectionInfo.MobileSubtype mobileSubtype) {
                this.mobileSubtype = mobileSubtype;
                return this;
        }

        @Override
        public ConnectionInfo.Builder setNetworkType(@Nullable ConnectionInfo.NetworkType networkType) {
                this.networkType = networkType;
                return this;
        }

        @Override
        public ConnectionInfo build() {
                // Each call makes a new instance from the current fields, so the builder can build
                // again after further changes.
                return new NetworkConnectionInfo(networkType, mobileSubtype);
        }
    }
}
