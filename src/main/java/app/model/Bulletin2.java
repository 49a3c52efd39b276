/*
 * Describes a bulletin whose only required member is its title. Every other getter is a default
 * method that hands itself to DefaultValues, so an implementer overrides only the fields it
 * carries. With the shown DefaultValues, unset text comes back empty, numbers come back as zero
 * and the unread flag comes back false.
 */
package app.model;

public interface Bulletin2 {
  public default long getBulletinId() {
    return DefaultValues.defaultBulletinId(this);
  }

  public String getTitle();

  public default String getContent() {
    return DefaultValues.defaultContent(this);
  }

  public default String getDetailUri() {
    return DefaultValues.defaultDetailUri(this);
  }

  public default String getDetailImage() {
    return DefaultValues.defaultDetailImage(this);
  }

  public default String getThumbnailImage() {
    return DefaultValues.defaultThumbnailImage(this);
  }

  public default String getRemark() {
    return DefaultValues.defaultRemark(this);
  }

  public default int getSubType() {
    return DefaultValues.defaultSubType(this);
  }

  public default long getTime() {
    return DefaultValues.defaultTime(this);
  }

  public default boolean isUnRead() {
    return DefaultValues.defaultUnRead(this);
  }

  public default int getType() {
    return DefaultValues.defaultType(this);
  }
}
