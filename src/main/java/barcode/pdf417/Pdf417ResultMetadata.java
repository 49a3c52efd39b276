/*
 * Mutable holder for the segment and file details that Pdf417Reader attaches to a result as extra
 * metadata; apart from isLastSegment, the shown members only write fields.
 */
package barcode.pdf417;

public final class Pdf417ResultMetadata {

  private int segmentIndex;
  private String fileId;
  private int[] optionalData;
  private boolean lastSegment;
  /**
   * The value -1 here and on timestamp, checksum and fileSize marks a value as not yet set; the
   * other fields start at the Java defaults of 0, false or null.
   */
  private int segmentCount = -1;
  private String sender;
  private String addressee;
  private String fileName;
  private long timestamp = -1;
  private long checksum = -1;
  private int fileSize = -1;

  public boolean isLastSegment() {
    return lastSegment;
  }

  public void setAddressee(String addressee) {
    this.addressee = addressee;
  }

  public void setFileSize(int fileSize) {
    this.fileSize = fileSize;
  }

  public void setFileId(String fileId) {
    this.fileId = fileId;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public void setLastSegment(boolean lastSegment) {
    this.lastSegment = lastSegment;
  }

  /**
   * Keeps the caller's array itself, so later changes to that array show through here.
   */
  public void setOptionalData(int[] optionalData) {
    this.optionalData = optionalData;
  }


  public void setSegmentCount(int segmentCount) {
    this.segmentCount = segmentCount;
  }

  public void setSegmentIndex(int segmentIndex) {
    this.segmentIndex = segmentIndex;
  }

  public void setSender(String sender) {
    this.sender = sender;
  }

  public void setChecksum(long checksum) {
    this.checksum = checksum;
  }
}
