/*
 * Locates a square-ish two-dimensional code region in a binary image and resamples it into a grid
 * of modules. detect runs the whole pipeline. A white-rectangle search yields four corners, and
 * sortCorners and orderCorners rotate them into a consistent order using counts of black/white
 * changes along the edges. correctTopRight then replaces the fourth corner with an estimate,
 * expandCorners shifts all four corners, and sampleGrid maps them onto a grid whose size also
 * comes from transition counts. Every count is taken by transitionsBetween over the shared image
 * field, and any failure surfaces as NotFoundException.
 */
package qrcode.detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.detector.WhiteRectangleDetector;

/**
 * 检测二维码
 */
public final class QrCodeDetector {
  /**
   * Binarized image read by every transition count and by the final grid sampling; it is set once,
   * in the constructor.
   */
  private final BitMatrix image;
  /**
   * Created once per image; its constructor may throw NotFoundException, which this constructor
   * passes on.
   */
  private final WhiteRectangleDetector rectangleDetector;

  public QrCodeDetector(BitMatrix image) throws NotFoundException {
    this.image = image;
    this.rectangleDetector = new WhiteRectangleDetector(image);
  }

  /**
   * Estimates a replacement for the corner at index 3 from two candidates. Each candidate is index
   * 3 shifted by a vector (index 2 minus index 1, or index 0 minus index 1) divided by a
   * transition count plus one. Example: index 3 at (100,200), index 2 at (150,210), index 1 at
   * (140,100) and dimH 9 give (101,211). A candidate that falls off the image is dropped, and null
   * means both did.
   */
  private ResultPoint correctTopRight(ResultPoint[] bottomLeft) {
    ResultPoint topLeft = bottomLeft[0];
    ResultPoint topRight = bottomLeft[1];
    ResultPoint bottomRight = bottomLeft[2];
    ResultPoint bottomLeft0 = bottomLeft[3];

    int dimension = transitionsBetween(topLeft, bottomLeft0);

    // Each probe point moves 1/(4·(t+1)+1) of the way along its edge, so 3 transitions move it
    // 1/17 of the way.
    ResultPoint bottomRightFT = moveToward(topLeft, topRight, (transitionsBetween(topRight, bottomLeft0) + 1) << 2);
    ResultPoint topRightBT = moveToward(bottomRight, topRight, (dimension + 1) << 2);

    int dimH = transitionsBetween(bottomRightFT, bottomLeft0);
    int dimV = transitionsBetween(topRightBT, bottomLeft0);

    ResultPoint correctedTopRight = new ResultPoint(
        bottomLeft0.getX() + (bottomRight.getX() - topRight.getX()) / ((float) (dimH + 1)),
        bottomLeft0.getY() + (bottomRight.getY() - topRight.getY()) / ((float) (dimH + 1)));


    ResultPoint correctedTopRightBT = new ResultPoint(
        bottomLeft0.getX() + (topLeft.getX() - topRight.getX()) / ((float) (dimV + 1)),
        bottomLeft0.getY() + (topLeft.getY() - topRight.getY()) / ((float) (dimV + 1)));

    if (!isValidPoint(correctedTopRight)) {
      if (isValidPoint(correctedTopRightBT)) return correctedTopRightBT;
      return null;
    }
    if (!isValidPoint(correctedTopRightBT)) {
      return correctedTopRight;
    }

    // When both candidates are valid, the one whose lines to the two probe points cross more
    // black/white changes wins; a tie picks correctedTopRightBT.
    int transC = transitionsBetween(bottomRightFT, correctedTopRight) + transitionsBetween(topRightBT, correctedTopRight);
    int transV = transitionsBetween(bottomRightFT, correctedTopRightBT) + transitionsBetween(topRightBT, correctedTopRightBT);

    return transC > transV ? correctedTopRight : correctedTopRightBT;
  }

  /**
   * Treats the input as the cycle 0→1→3→2→0 (b, d, c, a) and counts transitions on each of its
   * four sides. It then rotates the cycle so the side with the fewest transitions lies between
   * output positions 1 and 2, and a tie keeps the earlier side in the order bd, dc, ca, ab.
   * Example: bd=10, dc=4, ca=7, ab=4 gives {b, d, c, a}.
   */
  private ResultPoint[] sortCorners(ResultPoint[] corners) {
    ResultPoint b = corners[0];
    ResultPoint d = corners[1];
    ResultPoint a = corners[2];
    ResultPoint c = corners[3];
    int bd = transitionsBetween(b, d);
    int dc = transitionsBetween(d, c);
    int ca = transitionsBetween(c, a);
    int ab = transitionsBetween(a, b);

    ResultPoint[] newPoints = {a, b, d, c};
    int min = bd;
    if (min > dc) {
      newPoints[0] = b;
      newPoints[1] = d;
      newPoints[2] = c;
      newPoints[3] = a;
      min = dc;
    }
    if (min > ca) {
      newPoints[0] = d;
      newPoints[1] = c;
      newPoints[2] = a;
      newPoints[3] = b;
      min = ca;
    }
    if (min > ab) {
      newPoints[0] = c;
      newPoints[1] = a;
      newPoints[2] = b;
      newPoints[3] = d;
    }
    return newPoints;
  }

  /**
   * Moves index 1 and index 2 toward each other and compares the transitions from each moved point
   * to its neighbour, index 0 or index 3. If the index-1 path has fewer, the order is kept;
   * otherwise the cycle rotates one step, so index 1 becomes index 0. The passed array is
   * rewritten in place and returned.
   */
  private ResultPoint[] orderCorners(ResultPoint[] corners) {
    ResultPoint topRight = corners[0];
    ResultPoint bottomRight = corners[1];
    ResultPoint bottomLeft = corners[2];
    ResultPoint topLeft = corners[3];

    // Shift binds looser than addition, so this is (transitions + 1) << 2, that is 4·(t+1).
    int dim = transitionsBetween(topRight, topLeft) + 1 << 2;

    ResultPoint newBottomRight = moveToward(bottomRight, bottomLeft, dim);
    ResultPoint newBottomLeft = moveToward(bottomLeft, bottomRight, dim);
    if (transitionsBetween(newBottomRight, topRight) < transitionsBetween(newBottomLeft, topLeft)) {
      corners[0] = topRight;
      corners[1] = bottomRight;
      corners[2] = bottomLeft;
      corners[3] = topLeft;
    } else {
      corners[0] = bottomRight;
      corners[1] = bottomLeft;
      corners[2] = topLeft;
      corners[3] = topRight;
    }
    return corners;
  }

  /**
   * The first component may be 0 but the second must be strictly positive. Both must stay below
   * image.getWidth() and image.getHeight() respectively.
   */
  private boolean isValidPoint(ResultPoint resultPoint) {
    return resultPoint.getX() >= 0 && resultPoint.getX() < image.getWidth() &&
        resultPoint.getY() > 0 && resultPoint.getY() < image.getHeight();
  }

  /**
   * Steps a point one pixel away from the centre (f, f2) on each axis, and an axis equal to the
   * centre steps +1. Example: (10,50) with centre (30,40) becomes (9,51).
   */
  private static ResultPoint pushOutward(ResultPoint bottomRight, float f, float f2) {
    float t = bottomRight.getX();
    float t2 = bottomRight.getY();
    float u = t < f ? t - 1F : t + 1F;
    float v = t2 < f2 ? t2 - 1F : t2 + 1F;
    return new ResultPoint(u, v);
  }

  /**
   * Samples at module centres, the 0.5 offsets, of a dimensionX by dimensionY grid. Grid corner
   * (0.5,0.5) maps to topLeft, (dimensionX-0.5,0.5) to bottomRight, the far corner to bottomLeft
   * and (0.5,dimensionY-0.5) to topRight.
   */
  private static BitMatrix sampleGrid(BitMatrix image,
                                      ResultPoint topLeft,
                                      ResultPoint topRight,
                                      ResultPoint bottomLeft,
                                      ResultPoint bottomRight,
                                      int dimensionX,
                                      int dimensionY) throws NotFoundException {
    GridSampler sampler = GridSampler.getInstance();
    return sampler.sampleGrid(image,
        dimensionX, dimensionY,
        0.5f, 0.5f,
        dimensionX - 0.5f, 0.5f,
        dimensionX - 0.5f, dimensionY - 0.5f,
        0.5f, dimensionY - 0.5f,
        topLeft.getX(), topLeft.getY(),
        bottomRight.getX(), bottomRight.getY(),
        bottomLeft.getX(), bottomLeft.getY(),
        topRight.getX(), topRight.getY());
  }

  /**
   * Returns point + (to − point)/(dim+1); for example, (0,0) toward (50,100) with dim 4 gives
   * (10,20). Every caller passes a dim of at least 4, so the divisor is never zero.
   */
  private static ResultPoint moveToward(ResultPoint point, ResultPoint to, int dim) {
    float distX = to.getX() - point.getX();
    float distY = (to.getY() - point.getY()) / (dim + 1);
    float x = point.getX() + (distX / (dim + 1));
    float y = point.getY() + distY;
    return new ResultPoint(x, y);
  }

  /**
   * Derives two even sizes from transition counts and pushes every corner one pixel outward from
   * the centroid. It then pulls each corner toward its side neighbour by 1/(4·dimHR+1) and toward
   * its diagonal partner by 1/(4·dimTB+1); for example, a dimHR of 10 moves it 1/41 of the side.
   */
  private ResultPoint[] expandCorners(ResultPoint[] corners) {
    ResultPoint topLeft = corners[0];
    ResultPoint topRight = corners[1];
    ResultPoint bottomLeft = corners[2];
    ResultPoint bottomRight = corners[3];

    int dimension = transitionsBetween(topLeft, bottomRight) + 1;

    ResultPoint TBEnd = moveToward(topLeft, topRight, transitionsBetween(bottomLeft, bottomRight) + 1 << 2);
    ResultPoint LREnd = moveToward(bottomLeft, topRight, dimension << 2);

    int TB = transitionsBetween(TBEnd, bottomRight);
    int dimTB = TB + 1;
    int LR = transitionsBetween(LREnd, bottomRight);
    int dimHR = LR + 1;
    // Odd sizes are rounded up to even, so 9 becomes 10.
    if ((dimTB & 0x01) == 1) dimTB += 1;
    if ((dimHR & 0x01) == 1) dimHR += 1;

    float f = (topLeft.getX() + topRight.getX() + bottomLeft.getX() + bottomRight.getX()) / 4.0f;
    float f2 = (topLeft.getY() + topRight.getY() + bottomLeft.getY() + bottomRight.getY()) / 4.0f;
    topLeft = pushOutward(topLeft, f, f2);
    topRight = pushOutward(topRight, f, f2);
    bottomLeft = pushOutward(bottomLeft, f, f2);
    bottomRight = pushOutward(bottomRight, f, f2);

    int distLR = dimHR << 2;
    int distTB = dimTB << 2;
    return new ResultPoint[]{
        moveToward(moveToward(topLeft, topRight, distLR), bottomRight, distTB),
        moveToward(moveToward(topRight, topLeft, distLR), bottomLeft, distTB),
        moveToward(moveToward(bottomLeft, bottomRight, distLR), topRight, distTB),
        moveToward(moveToward(bottomRight, bottomLeft, distLR), topLeft, distTB)};
  }

  private int transitionsBetween(ResultPoint from, ResultPoint to) {
    // Counts black/white changes along a Bresenham line between the two points
    int fromX = (int) from.getX();
    int fromY = (int) from.getY();
    int toX = (int) to.getX();
    int toY = (int) to.getY();

    // A steep line swaps x and y, so the loop always steps along the longer axis, and each get()
    // swaps them back when it reads a pixel.
    boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
    if (steep) {
      int temp = fromX;
      fromX = fromY;
      fromY = temp;
      temp = toX;
      toX = toY;
      toY = temp;
    }

    int dx = Math.abs(toX - fromX);
    int dy = Math.abs(toY - fromY);
    int error = -dx / 2;
    int ystep = fromY < toY ? 1 : -1;
    int xstep = fromX < toX ? 1 : -1;
    int transitions = 0;
    boolean inBlack = image.get(steep ? fromY : fromX, steep ? fromX : fromY);
    // The end pixel itself is never read, and identical points return 0. For example, pixels
    // black, black, white, white, black count as 2.
    for (int x = fromX, y = fromY; x != toX; x += xstep) {
      boolean isBlack = image.get(steep ? y : x, steep ? x : y);
      if (isBlack != inBlack) {
        transitions++;
        inBlack = isBlack;
      }
      error += dy;
      if (error > 0) {
        // Stops once y has already reached toY, so the error term cannot step past the end row.
        if (y == toY) {
          break;
        }
        y += ystep;
        error -= dx;
      }
    }
    return transitions;
  }

  public DetectorResult detect() throws NotFoundException {
    ResultPoint[] detected = rectangleDetector.detect();
    ResultPoint[] corners = orderCorners(sortCorners(detected));
    // Index 3 is replaced by the corrected estimate, and null means neither candidate lay on the
    // image.
    corners[3] = correctTopRight(corners);
    if (corners[3] == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    ResultPoint[] expanded = expandCorners(corners);
    ResultPoint topLeft = expanded[0];
    ResultPoint topRight = expanded[1];
    ResultPoint bottomLeft = expanded[2];
    ResultPoint bottomRight = expanded[3];

    // Grid size is the transition count from index 0 to index 3 (or from index 2 to index 3) of
    // the expanded corners, plus one, then rounded up to even.
    int t = transitionsBetween(topLeft, bottomRight);
    int dimensionX = t + 1;
    t = transitionsBetween(bottomLeft, bottomRight);
    int dimensionY = t + 1;
    if ((dimensionX & 0x01) == 1) dimensionX += 1;
    if ((dimensionY & 0x01) == 1) dimensionY += 1;
    // Sizes within a 7:4 ratio both ways become square at the larger value: 20 and 24 give 24×24,
    // while 10 and 20 stay as they are because 80 is not below 70.
    if (dimensionX * 4 < dimensionY * 7 && dimensionY * 4 < dimensionX * 7) {
      dimensionX = Math.max(dimensionX, dimensionY);
      dimensionY = dimensionX;
    }

    BitMatrix bits = sampleGrid(image, topLeft, topRight, bottomLeft, bottomRight, dimensionX, dimensionY);
    // The result carries the sampled grid and the expanded corners rather than the detected ones.
    return new DetectorResult(bits, new ResultPoint[]{topLeft, topRight, bottomLeft, bottomRight});
  }
}
