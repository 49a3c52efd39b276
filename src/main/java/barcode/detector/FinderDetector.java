/*
 * Finds pairs of alternating dark and light run patterns in a binarized image and returns their
 * corner points. detect tries the black matrix first and, if nothing turns up, a 180-degree
 * rotated copy. findCandidates repeatedly calls scanFinderPatterns, which runs scanFinderLine for
 * one pattern and then for the other, starting the second search to the right of the first.
 * scanFinderLine follows a match across rows with scanRunPattern, which scores each window of runs
 * with patternVariance.
 */
package barcode.detector;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FinderDetector {
    /**
     * Slots in the eight-point result for the first pattern's top start, top end, bottom start and
     * bottom end.
     */
    private static final int[] startPattern = {0, 4, 1, 5};
    /**
     * Slots for the same four corners of the second pattern, so slot 2 is its top end and slot 3
     * its bottom end.
     */
    private static final int[] endPattern = {6, 2, 7, 3};
    private static final int[] verticalPattern = {8, 1, 1, 1, 1, 1, 1, 3};
    private static final int[] horizontalPattern = {7, 1, 1, 3, 1, 1, 1, 2, 1};

    private FinderDetector() {
    }

    private static void copyAt(ResultPoint[] target, ResultPoint[] source, int[] indexes) {
        for (int index = 0; index < indexes.length; index++) {
            target[indexes[index]] = source[index];
        }
    }

    /**
     * If the first pass is empty, the returned matrix is the rotated copy, so all points refer to
     * it even when that pass is empty too.
     */
    public static DetectorResult detect(com.google.zxing.BinaryBitmap image, Map hints, boolean multiple) throws com.google.zxing.NotFoundException {
        BitMatrix matrix = image.getBlackMatrix();
        List findCandidates = findCandidates(multiple, matrix);
        if (findCandidates.isEmpty()) {
            // retry on the matrix turned upside down
            BitMatrix clone = matrix.clone();
            clone.rotate180();
            findCandidates = findCandidates(multiple, clone);
            matrix = clone;
        }
        return new DetectorResult(matrix, findCandidates);
    }

    /**
     * A scan that finds nothing ends the search unless it follows a hit in the same pass, and
     * without multiple the first hit also ends it. With multiple, each hit moves the next scan
     * right along the hit's top row; when such a scan fails, the search restarts at column 0, at
     * least five rows below the lowest bottom corner found so far.
     */
    private static List findCandidates(boolean multiple, BitMatrix matrix) {
        ArrayList candidates = new ArrayList();
        int row = 0;
        while (true) {
            boolean foundInRow = false;
            int column = 0;
            while (true) {
                if (row < matrix.getHeight()) {
                    ResultPoint[] points = scanFinderPatterns(matrix, row, column);
                    if (points[0] == null && points[3] == null) {
                        if (foundInRow) {
                            // continue below the lowest point found so far
                            Iterator it = candidates.iterator();
                            while (it.hasNext()) {
                                ResultPoint[] candidatePoints = (ResultPoint[]) it.next();
                                ResultPoint resultPoint = candidatePoints[1];
                                if (resultPoint != null) {
                                    row = (int) Math.max(row, resultPoint.getY());
                                }
                                ResultPoint resultPoint2 = candidatePoints[3];
                                if (resultPoint2 != null) {
                                    row = Math.max(row, (int) resultPoint2.getY());
                                }
                            }
                            row += 5;
                            break;
                        }
                    } else {
                        candidates.add(points);
                        if (multiple) {
                            // Resume from the second pattern's top end, or from the first
                            // pattern's top end if the second is missing.
                            ResultPoint resultPoint3 = points[2];
                            if (resultPoint3 != null) {
                                column = (int) resultPoint3.getX();
                                row = (int) points[2].getY();
                                foundInRow = true;
                            } else {
                                column = (int) points[4].getX();
                                row = (int) points[4].getY();
                                foundInRow = true;
                            }
                            continue;
                        }
                    }
                }
                return candidates;
            }
        }
    }

    /**
     * Returns the {start, end} columns of the first window of runs on the row, dark first, that
     * fits pattern, or null. counters is scratch space the caller passes in, and it is
     * overwritten.
     */
    private static int[] scanRunPattern(BitMatrix matrix, int column, int row, int width, int[] pattern, int[] counters) {
        int[] range;
        Arrays.fill(counters, 0, counters.length, 0);
        int backtracked = 0;
        // step back over at most a few set pixels
        while (true) {
            boolean isSet = matrix.get(column, row);
            if (!isSet || column <= 0) {
                break;
            }
            int next = backtracked + 1;
            if (backtracked >= 3) {
                break;
            }
            column--;
            backtracked = next;
        }
        int length = pattern.length;
        int patternStart = column;
        int counterPosition = 0;
        boolean isWhite = false;
        int x = column;
        for (; x < width; x++) {
            if (matrix.get(x, row) != isWhite) {
                counters[counterPosition] = counters[counterPosition] + 1;
            } else {
                if (counterPosition == length - 1) {
                    // 0.42 caps the mean per-pixel deviation; on a fit, x is the first pixel past
                    // the last run.
                    if (patternVariance(counters, pattern) < 0.42f) {
                        range = new int[]{patternStart, x};
                        return range;
                    }
                    // No fit: drop the leading dark and light runs and slide the rest left two
                    // slots, so slot 0 stays dark. With 8 counters, slots 2..7 move to 0..5 and
                    // the new run starts in slot 6.
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[length - 2] = 0;
                    counters[length - 1] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        // A window that reaches the right edge has no closing transition, so it is tested here and
        // ends at width - 1.
        if (counterPosition == length - 1 && patternVariance(counters, pattern) < 0.42f) {
            range = new int[]{patternStart, x - 1};
            return range;
        }
        return null;
    }

    /**
     * Samples rows five apart from startRow until one fits, climbs to the match's top row, then
     * follows it down. Returns top start, top end, bottom start and bottom end, or all nulls.
     */
    private static ResultPoint[] scanFinderLine(BitMatrix matrix, int height, int width, int startRow, int startColumn, int[] pattern) {
        int[] range = null;
        int row = startRow;
        boolean found;
        ResultPoint[] result = new ResultPoint[4];
        int[] counters = new int[pattern.length];
        while (true) {
            if (row >= height) {
                found = false;
                break;
            }
            range = scanRunPattern(matrix, startColumn, row, width, pattern, counters);
            if (range != null) {
                // move up while the pattern is still found
                while (row > 0) {
                    int previousRow = row - 1;
                    int[] previousRange = scanRunPattern(matrix, startColumn, previousRow, width, pattern, counters);
                    if (previousRange == null) {
                        break;
                    }
                    row = previousRow;
                    range = previousRange;
                }
                result[0] = new ResultPoint(range[0], row);
                result[1] = new ResultPoint(range[1], row);
                found = true;
                break;
            }
            row += 5;
        }
        int endRow = row + 1;
        if (found) {
            int skippedRows = 0;
            int[] lastRange = range;
            while (endRow < height) {
                // A row counts only if both ends moved less than 5 pixels from the last accepted
                // range; up to 26 misses in a row are tolerated.
                int[] nextRange = scanRunPattern(matrix, lastRange[0], endRow, width, pattern, counters);
                if (nextRange != null && Math.abs(lastRange[0] - nextRange[0]) < 5 && Math.abs(lastRange[1] - nextRange[1]) < 5) {
                    lastRange = nextRange;
                    skippedRows = 0;
                } else {
                    if (skippedRows > 25) {
                        break;
                    }
                    skippedRows++;
                }
                endRow++;
            }
            // Recovers the last accepted row: a match at row 40 followed by 26 misses ends with
            // endRow 67 and skippedRows 26, giving 67 - 27 = 40.
            int lastRow = endRow - (skippedRows + 1);
            result[2] = new ResultPoint(lastRange[0], lastRow);
            result[3] = new ResultPoint(lastRange[1], lastRow);
            endRow = lastRow;
        }
        // Drops matches spanning fewer than 10 rows; when nothing was found, endRow is row + 1, so
        // the result stays all null.
        if (endRow - row < 10) {
            Arrays.fill(result, (Object) null);
        }
        return result;
    }

    /**
     * If the first pattern was found, the second search starts at its top end, so it looks to the
     * right of it from the same row; otherwise both searches start at the same point.
     */
    private static ResultPoint[] scanFinderPatterns(BitMatrix matrix, int startRow, int startColumn) {
        int height = matrix.getHeight();
        int width = matrix.getWidth();
        ResultPoint[] result = new ResultPoint[8];
        copyAt(result, scanFinderLine(matrix, height, width, startRow, startColumn, verticalPattern), startPattern);
        if (result[4] != null) {
            startColumn = (int) result[4].getX();
            startRow = (int) result[4].getY();
        }
        copyAt(result, scanFinderLine(matrix, height, width, startRow, startColumn, horizontalPattern), endPattern);
        return result;
    }

    /**
     * Mean absolute error per pixel against pattern scaled to the same total, or infinity if any
     * run is off by more than 0.8 module or there are fewer pixels than modules. Example against
     * verticalPattern: counters {17,2,2,2,2,2,2,5} give module 2, limit 1.6, errors 1 and 1, so
     * 2/34 ≈ 0.06.
     */
    private static float patternVariance(int[] counters, int[] pattern) {
        float variance;
        int length = counters.length;
        int index = 0;
        int total = 0;
        int patternLength = 0;
        for (int i = 0; i < length; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        float moduleWidth = (float) total / patternLength;
        float maxVariance = moduleWidth * 0.8f;
        float totalVariance = 0.0f;
        while (index < length) {
            float counter = counters[index];
            float expected = pattern[index] * moduleWidth;
            if (counter > expected) {
                variance = counter - expected;
            } else {
                variance = expected - counter;
            }
            if (variance > maxVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
            index++;
        }
        return totalVariance / total;
    }
}
