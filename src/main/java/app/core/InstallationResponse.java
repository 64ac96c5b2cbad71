/*
 * Immutable value object holding five nullable fields of an installation response. Only the nested
 * Builder creates it, because the constructor is private. equals and hashCode both cover all five
 * fields. equals accepts any InstallationResponseBase by reading its getters, so it can match
 * other implementations of the base type.
 */
package app.core;

import androidx.annotation.Nullable;

final class InstallationResponse extends InstallationResponseBase {

    @Override
    @Nullable
    public AuthToken getAuthToken() {
        return this.authToken;
    }

    @Override
    @Nullable
    public String getFid() {
        return this.fid;
    }

    @Override
    @Nullable
    public String getRefreshToken() {
        return this.refreshToken;
    }

    @Override
    @Nullable
    public ResponseCode getResponseCode() {
        return this.responseCode;
    }

    @Override
    @Nullable
    public String getUri() {
        return this.uri;
    }

    /**
     * Each field is compared with the other object's getter. Two nulls count as equal, and a null
     * against a non-null counts as unequal. The first mismatch short-circuits the whole expression
     * to false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof InstallationResponseBase) {
            InstallationResponseBase that = (InstallationResponseBase) o;
            return (this.uri == null ? that.getUri() == null : this.uri.equals(that.getUri())) && (this.fid == null ? that.getFid() == null : this.fid.equals(that.getFid())) && (this.refreshToken == null ? that.getRefreshToken() == null : this.refreshToken.equals(that.getRefreshToken())) && (this.authToken == null ? that.getAuthToken() == null : this.authToken.equals(that.getAuthToken())) && (this.responseCode == null ? that.getResponseCode() == null : this.responseCode.equals(that.getResponseCode()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and handles the fields in order: uri, fid, refreshToken, authToken,
        // responseCode. For each one it multiplies by 1000003 and then XORs in the field's hash,
        // or 0 for null. After the first field, h is 1000003 ^ uri.hashCode(). int overflow wraps
        // silently, which only scrambles the value further.
        int h = 1;
        h *= 1000003;
        h ^= (this.uri == null) ? 0 : this.uri.hashCode();
        h *= 1000003;
        h ^= (this.fid == null) ? 0 : this.fid.hashCode();
        h *= 1000003;
        h ^= (this.refreshToken == null) ? 0 : this.refreshToken.hashCode();
        h *= 1000003;
        h ^= (this.authToken == null) ? 0 : this.authToken.hashCode();
        h *= 1000003;
        h ^= (this.responseCode == null) ? 0 : this.responseCode.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "InstallationResponse{" +
                "uri=" + this.uri +
                ", fid=" + this.fid +
                ", refreshToken=" + this.refreshToken +
                ", authToken=" + this.authToken +
                ", responseCode=" + this.responseCode +
                "}";
    }

    /**
     * Values are stored exactly as passed, nulls included.
     */
    private InstallationResponse(@Nullable String uri, @Nullable String fid, @Nullable String refreshToken, @Nullable AuthToken authToken, @Nullable ResponseCode responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Nullable
    private final String uri;
    @Nullable
    private final String fid;
    @Nullable
    private final String refreshToken;
    @Nullable
    private final AuthToken authToken;
    @Nullable
    private final ResponseCode responseCode;

    /**
     * Mutable collector of the five values. Each setter stores its argument, null included, and
     * returns this for chaining. Any field that is never set stays null.
     */
    static final class Builder extends InstallationResponseBase.Builder {
        @Nullable
        private String uri;
        @Nullable
        private String fid;
        @Nullable
        private String refreshToken;
        @Nullable
        private AuthToken authToken;
        @Nullable
        private ResponseCode responseCode;

        @Override
        public InstallationResponseBase build() {
            return new InstallationResponse(
                    this.uri,
                    this.fid,
                    this.refreshToken,

                    this.authToken,

                    this.responseCode);
        }

        @Override
        public InstallationResponseBase.Builder setAuthToken(AuthToken authToken) {
            this.authToken = authToken;
            return this;
        }

        @Override
        public InstallationResponseBase.Builder setFid(String fid) {
            this.fid = fid;
            return this;
        }

        @Override
        public InstallationResponseBase.Builder setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
            return this;
        }

        @Override
        public InstallationResponseBase.Builder setResponseCode(ResponseCode responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        @Override
        public InstallationResponseBase.Builder setUri(String uri) {
            this.uri = uri;
            return this;
        }
    }
}
