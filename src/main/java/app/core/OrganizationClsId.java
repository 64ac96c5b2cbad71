/*
 * Wraps a required clsId string; equality, hash and text form are all derived from it alone.
 */
package app.core;

import androidx.annotation.NonNull;

final class OrganizationClsId extends CacheSource.Entity.Target.Identifier {
  private final String clsId;

  OrganizationClsId(String clsId) {
    // Rejecting null here lets equals and hashCode dereference clsId without checks.
    if (clsId == null) {
      throw new NullPointerException("Null clsId");
    }
    this.clsId = clsId;
  }

  @Override
  @NonNull
  public String getClsId() {
    return clsId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any Identifier with an equal clsId, not only instances of this class.
    if (o instanceof CacheSource.Entity.Target.Identifier) {
      CacheSource.Entity.Target.Identifier that = (CacheSource.Entity.Target.Identifier) o;
      return clsId.equals(that.getClsId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return clsId.hashCode() ^ 1000003;
  }

  @Override
  public String toString() {
    return "Organization{clsId=" + clsId + "}";
  }
}
