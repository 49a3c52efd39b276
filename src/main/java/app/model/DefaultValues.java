/*
 * Supplies the fallback values behind Bulletin2's default getters: empty strings for text and
 * image fields, zero for ids, times and types, and false for unread. Every method ignores its
 * bulletin argument, so a result never depends on the instance passed in.
 */
package app.model;

public abstract class DefaultValues {

  public static String defaultContent(Bulletin2 bulletin) {
    return "";
  }

  public static String defaultDetailUri(Bulletin2 bulletin) {
    return "";
  }

  public static String defaultDetailImage(Bulletin2 bulletin) {
    return "";
  }

  public static String defaultThumbnailImage(Bulletin2 bulletin) {
    return "";
  }

  public static String defaultRemark(Bulletin2 bulletin) {
    return "";
  }

  public static int defaultSubType(Bulletin2 bulletin) {
    return 0;
  }

  public static long defaultTime(Bulletin2 bulletin) {
    return 0L;
  }

  public static boolean defaultUnRead(Bulletin2 bulletin) {
    return false;
  }

  public static int defaultType(Bulletin2 bulletin) {
    return 0;
  }

  public static long defaultBulletinId(Bulletin2 bulletin) {
    return 0L;
  }

}
