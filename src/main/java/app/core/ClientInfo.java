/*
 * Value object holding two nullable parts, a client type and an Android client info, exposed
 * through b() and c(); Builder setters a and b store them, and c() creates the instance. equals
 * and hashCode treat both fields null-safely, so equal instances hash equal.
 */
package app.core;

import androidx.annotation.Nullable;

final class ClientInfo extends v7f {
  private final b clientType;
  private final p2f androidClientInfo;

  private ClientInfo(@Nullable b clientType, @Nullable p2f androidClientInfo) {
    this.clientType = clientType;
    this.androidClientInfo = androidClientInfo;
  }

  @Override
  @Nullable
  public p2f b() {
    return androidClientInfo;
  }

  @Override
  @Nullable
  public v7f.b c() {
    return clientType;
  }

  @Override
  public String toString() {
    return "ClientInfo{"
        + "clientType=" + clientType + ", "
        + "androidClientInfo=" + androidClientInfo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof v7f) {
      ClientInfo that = (ClientInfo) o;
      // Two nulls count as equal and a null against a non-null as different; otherwise the field's
      // own equals decides.
      return ((this.clientType == null) ? (that.clientType == null) : this.clientType.equals(that.clientType))
           && ((this.androidClientInfo == null) ? (that.androidClientInfo == null) : this.androidClientInfo.equals(that.androidClientInfo));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in its hash, with null
    // counting as 0, so field order changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (clientType == null) ? 0 : clientType.hashCode();
    h$ *= 1000003;
    h$ ^= (androidClientInfo == null) ? 0 : androidClientInfo.hashCode();
    return h$;
  }

  static final class Builder extends v7f.a {
    private b clientType;
    private p2f androidClientInfo;
    @Override
    public v7f.a a(@Nullable p2f androidClientInfo) {
      this.androidClientInfo = androidClientInfo;
      return this;
    }
    @Override
    public v7f.a b(@Nullable v7f.b clientType) {
      this.clientType = clientType;
      return this;
    }
    @Override
    public v7f c() {
      return new ClientInfo(
          this.clientType,
          this.androidClientInfo);
    }
  }

}
