package barcode.detector;

import x2.b_2;

import java.util.List;

public final class DetectorResult {
    private final b_2 bits;
    private final List points;

    public DetectorResult(b_2 bitMatrix, List list) {
        this.bits = bitMatrix;
        this.points = list;
    }

    public b_2 getBits() {
        return this.bits;
    }

    public List getPoints() {
        return this.points;
    }
}
