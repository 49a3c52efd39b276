/*
 * Decodes a symbol from a BitMatrix: BitMatrixParser reads the codewords, Reed-Solomon over
 * MAXICODE_FIELD_64 corrects them in place, and DecodedBitStreamParser parses the data codewords.
 * The first 20 codewords (10 data, 10 check) are corrected first, because the low four bits of
 * codeword 0 choose how the codewords from index 20 on are split and corrected. Modes 2 to 5 are
 * accepted; any other mode gives FormatException.
 */
package app.decoder;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Map;

public final class MatrixDecoder {
    private final ReedSolomonDecoder rsDecoder;

    public MatrixDecoder() {
        this.rsDecoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
    }

    // which == 0 corrects every codeword; 1 and 2 select the even or odd interleaved codewords
    private void correctBlock(byte[] codewordBytes, int offset, int dataBlockCount, int ecBlockCount, int which) throws ChecksumException {
        int dataBlockCount2 = dataBlockCount + ecBlockCount;
        int divisor = which == 0 ? 1 : 2;
        // Size example: with 124 codewords and which 1 or 2, each half gets 62 entries, and the
        // check count passed to the decoder is halved to 20.
        int[] codewordsInts = new int[(dataBlockCount2 / divisor)];
        for (int i = 0; i < dataBlockCount2; i++) {
            if (which == 0 || i % 2 == which - 1) {
                codewordsInts[i / divisor] = codewordBytes[i + offset] & 255;
            }
        }
        try {
            this.rsDecoder.decode(codewordsInts, ecBlockCount / divisor);
            // Only data positions are written back, so the check codewords stay uncorrected;
            // decode copies only data positions.
            for (int i2 = 0; i2 < dataBlockCount; i2++) {
                if (which == 0 || i2 % 2 == which - 1) {
                    codewordBytes[i2 + offset] = (byte) codewordsInts[i2 / divisor];
                }
            }
        } catch (ReedSolomonException e) {
            throw ChecksumException.getChecksumInstance();
        }
    }

    public DecoderResult decode(BitMatrix bits, Map hints) throws ChecksumException, FormatException {
        BitMatrixParser parser = new BitMatrixParser(bits);
        byte[] codewords = parser.readCodewords();
        // This must run before the mode is read, so that codeword 0 is already corrected.
        correctBlock(codewords, 0, 10, 10, 0);
        int codewordCount = codewords[0] & 15;
        byte[] bytes;
        switch (codewordCount) {
            case 1:
                throw FormatException.getFormatInstance();
            default:
                switch (codewordCount) {
                    case 2:
                    case 3:
                    case 4:
                        correctBlock(codewords, 20, 84, 40, 1);
                        correctBlock(codewords, 20, 84, 40, 2);
                        bytes = new byte[94];
                        break;
                    case 5:
                        correctBlock(codewords, 20, 68, 56, 1);
                        correctBlock(codewords, 20, 68, 56, 2);
                        bytes = new byte[78];
                        break;
                    default:
                        throw FormatException.getFormatInstance();
                }
        }
        System.arraycopy(codewords, 0, bytes, 0, 10);
        // Skips the 10 check codewords at indices 10 to 19; for example, mode 5 copies indices 20
        // to 87 (68 bytes) into bytes[10] to bytes[77].
        System.arraycopy(codewords, 20, bytes, 10, bytes.length - 10);
        return DecodedBitStreamParser.decode(bytes, codewordCount);
    }
}
