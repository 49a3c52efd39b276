/*
 * Decodes PDF417 symbols from a binary image into ZXing Results. decodeMultiple runs the detector,
 * then for each point set passes these to the scanning decoder: the detector's bit matrix, points
 * 4 to 7, and a codeword-width range taken from horizontal gaps between the points. decode asks
 * for one symbol and returns the first result, and no state is kept between calls.
 */
package barcode.pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.zxing.common.DecoderResult;
import barcode.detector.DetectorResult;
import barcode.detector.FinderDetector;

public final class Pdf417Reader implements Reader {

  /**
   * Zero-length array passed to toArray only to give the result its element type; being empty, one
   * instance can be shared.
   */
  private static final Result[] EMPTY_RESULTS = new Result[0];

  /**
   * An exception from decoding any one point set propagates out, so that call returns nothing even
   * if other sets would have decoded.
   */
  private static Result[] decodeMultiple(BinaryBitmap image, Map hints, boolean multiple) throws ChecksumException, FormatException, NotFoundException {
    List<Result> results = new ArrayList<>();
    DetectorResult detectorResult = FinderDetector.detect(image, hints, multiple);
    for (ResultPoint[] points : detectorResult.getPoints()) {
      DecoderResult decoderResult = PDF417ScanningDecoder.decode(detectorResult.getBits(), points[4], points[5], points[6], points[7], computeMinWidth(points), computeMaxWidth(points));
      Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.PDF_417);
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
      Pdf417ResultMetadata pdf417ResultMetadata = (Pdf417ResultMetadata) decoderResult.getOther();
      if (pdf417ResultMetadata != null) {
        result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
      }
      results.add(result);
    }
    return results.toArray(EMPTY_RESULTS);
  }

  /**
   * Takes the largest of four horizontal gaps, where the gaps 6–2 and 7–3 are scaled by 17/18 in
   * integer arithmetic, e.g. a gap of 180 becomes 180*17/18 = 170. A null point makes its gap 0,
   * so that gap drops out unless every gap is missing, which gives 0.
   */
  private static int computeMaxWidth(ResultPoint[] resultPoints) {
    return Math.max(Math.max(computeWidthDiff(resultPoints[0], resultPoints[4]),
        computeWidthDiff(resultPoints[6], resultPoints[2]) * 17 / 18),
        Math.max(computeWidthDiff(resultPoints[1], resultPoints[5]),
            computeWidthDiff(resultPoints[7], resultPoints[3]) * 17 / 18));
  }

  /**
   * Takes the absolute x distance and truncates it toward zero, e.g. x values 10.0 and 3.6 give 6.
   */
  private static int computeWidthDiff(ResultPoint resultPoint1, ResultPoint resultPoint2) {
    if (resultPoint1 == null || resultPoint2 == null) {
      return 0;
    }
    return (int) Math.abs(resultPoint1.getX() - resultPoint2.getX());
  }

  private static int computeMinWidth(ResultPoint[] resultPoints) {
    return Math.min(Math.min(computeMinWidthDiff(resultPoints[0], resultPoints[4]),
        computeMinWidthDiff(resultPoints[6], resultPoints[2]) * 17 / 18),
        Math.min(computeMinWidthDiff(resultPoints[1], resultPoints[5]),
            computeMinWidthDiff(resultPoints[7], resultPoints[3]) * 17 / 18));
  }

  /**
   * Returns Integer.MAX_VALUE rather than 0 for a null point, so for the unscaled pairs 0–4 and
   * 1–5 a missing gap cannot become the minimum.
   */
  private static int computeMinWidthDiff(ResultPoint resultPoint1, ResultPoint resultPoint2) {
    if (resultPoint1 == null || resultPoint2 == null) {
      return Integer.MAX_VALUE;
    }
    return (int) Math.abs(resultPoint1.getX() - resultPoint2.getX());
  }

  @Override
  public void reset() {
  }

  @Override
  public Result decode(BinaryBitmap image, Map hints) throws ChecksumException, FormatException, NotFoundException {
    Result[] results = decodeMultiple(image, hints, false);
    // An empty array means no symbol was found, and that is reported through the shared
    // NotFoundException instance.
    if (results.length == 0 || results[0] == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    return results[0];
  }

  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, FormatException, ChecksumException {
    return decode(image, null);
  }
}
