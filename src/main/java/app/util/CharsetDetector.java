/*
 * Guesses a text encoding for a byte array by scanning it once against four candidates at the same
 * time: UTF-8, ISO-8859-1, GB18030 and Shift_JIS. Each candidate has a flag that turns false on
 * the first byte that cannot occur in it, plus counters of multi-byte characters or runs that
 * later break ties. After the scan, any candidate still in the middle of a sequence is dropped. A
 * fixed order of rules then picks a name, ending with the platform default charset when no rule
 * matches.
 */
package app.util;

import java.nio.charset.Charset;

public class CharsetDetector {

    /**
     * Read once at class load and returned as the fallback when no candidate survives.
     */
    private static final String defaultCharsetName = Charset.defaultCharset().name();

    /**
     * A platform default of either of these two Japanese encodings is enough for a surviving
     * Shift_JIS candidate to win, even without long runs.
     */
    private static final boolean isShiftJisOrEucJp = "Shift_JIS".equalsIgnoreCase(defaultCharsetName)
            || "EUC-JP".equalsIgnoreCase(defaultCharsetName);

    private static final byte[] EMPTY_BYTES = new byte[0];

    // GB18030 sequence states
    private static final int TWO_BYTES_ONE = 2;
    /**
     * A lead byte sets state 2; a digit 0x30-0x39 as the next byte moves to this state, which
     * needs a lead-range byte and then moves to state 4, which needs one more digit to close the
     * four-byte form; 0 means no sequence is open.
     */
    private static final int TWO_BYTES_TWO = 3;
    private static final int THREE_BYTES_ONE = 4;

    /**
     * Guesses the charset of the given bytes.
     *
     * @param bytes the data to inspect
     * @return the charset name
     */
    public static String detectCharset(final byte[] bytes) {
        // Each flag starts true and can only turn false; once all four are false, the loop stops
        // early.
        boolean isIso88591 = true, isShiftJis = true, isUtf8 = true, isGb18030 = true;
        // utf8CharLen counts continuation bytes the current UTF-8 character still needs;
        // gb18030Sequence and sjisSequence hold the open multi-byte state for their encodings,
        // with 0 meaning none.
        int utf8CharLen = 0, gb18030Sequence = 0, sjisSequence = 0;
        int byteValue, twoBytesCount = 0, threeBytesCount = 0, fourBytesCount = 0;
        int iso88591HighOtherCount = 0;
        // Lengths of consecutive half-width katakana bytes and consecutive Shift_JIS double-byte
        // characters; each kind resets the other, and the maxima settle the final ties.
        int maxKatakanaStringLength = 0, katakanaStringLength = 0;
        int maxDoubleBytesKanjiStringLength = 0, doubleBytesKanjiStringLength = 0;
        int katakanaCount = 0;

        // A null array throws NullPointerException here.
        int lenBytes = bytes.length;
        int i;

        // UTF-8 byte order mark
        boolean hasBom = lenBytes > 3 && (bytes[0] == (byte) 0xEF && bytes[1] == (byte) 0xBB
                && bytes[2] == (byte) 0xBF);

        for (i = 0; i < lenBytes; i++) {
            if (!isIso88591 && !isUtf8 && !isShiftJis && !isGb18030) {
                break;
            }

            byteValue = bytes[i] & 0xFF;

            // Part 1: UTF8 character length match check
            if (isUtf8) {
                // Any byte with the top bit set counts as a continuation here; a byte below 0x80
                // in the middle of a character rules UTF-8 out.
                if (utf8CharLen > 0) {
                    if ((bytes[i] & 0x80) != 0) {
                        utf8CharLen--;
                    } else {
                        isUtf8 = false;
                    }
                } else if ((bytes[i] & 0x80) != 0) { // MSB
                    // Example: lead byte 0xE3 sets utf8CharLen to 2 and counts a three-byte
                    // character; 0xF0 sets it to 3 and counts a four-byte one; 0xF8 or above rules
                    // UTF-8 out.
                    if ((bytes[i] & 0x40) != 0) {
                        utf8CharLen++; // continuation bytes still expected

                        if ((bytes[i] & 0x20) == 0) { // 2 bytes: 110x xxxx
                            twoBytesCount++;
                        } else { // 3 bytes: 1110 xxxx... or 4 bytes: 1111 xxxx...
                            utf8CharLen++;

                            if ((bytes[i] & 0x10) != 0) { // 4 bytes: 1111 xxxx...
                                utf8CharLen++;
                                if ((bytes[i] & 0x08) == 0) {
                                    fourBytesCount++;
                                } else {
                                    isUtf8 = false;
                                }
                            } else { // 3 bytes: 1110 xxxx
                                threeBytesCount++;
                            }
                        }
                    } else {
                        // A byte of the form 10xxxxxx with no character open is a stray
                        // continuation byte.
                        isUtf8 = false;
                    }
                }
            }

            if (isIso88591) {
                // Part 2: ISO88591 high non-letter count
                if (byteValue > 0x7F && byteValue < 0xA0) {
                    // Bytes 0x80-0x9F are C1 control codes, which are taken as proof that the text
                    // is not Latin-1.
                    isIso88591 = false;
                } else if (byteValue > 0x9F
                        && (byteValue < 0xC0 || byteValue == 0xD7 || byteValue == 0xF7)) {
                    // Counts the symbols 0xA0-0xBF plus the multiplication and division signs;
                    // later, Latin-1 beats Shift_JIS only if these make up less than a tenth of
                    // the input.
                    iso88591HighOtherCount++;
                }
            }

            // Part 3: GB18030 check
            if (isGb18030) {
                if (gb18030Sequence > 0) {
                    switch (gb18030Sequence) {
                        case TWO_BYTES_ONE:
                            // In state 2, a trail byte of 0x40-0x7E or 0x80-0xFE ends a two-byte
                            // character. A digit starts the four-byte form instead; for example,
                            // 0x81 0x30 0x81 0x30 moves through states 2, 3, 4 and back to 0.
                            if (byteValue < 0x40
                                    || byteValue > 0x7E
                                    && (byteValue < 0x80 || byteValue > 0xFE)) {
                                if (byteValue >= 0x30 && byteValue <= 0x39) {
                                    gb18030Sequence = TWO_BYTES_TWO;
                                } else {
                                    isGb18030 = false;
                                }
                            } else {
                                gb18030Sequence = 0;
                            }
                            break;

                        case TWO_BYTES_TWO:
                            if (byteValue >= 0x81 && byteValue <= 0xFE) {
                                gb18030Sequence = THREE_BYTES_ONE;
                            } else {
                                isGb18030 = false;
                            }
                            break;

                        case THREE_BYTES_ONE:
                            if (byteValue >= 0x30 && byteValue <= 0x39) {
                                gb18030Sequence = 0;
                            } else {
                                isGb18030 = false;
                            }
                            break;

                        default:
                            isGb18030 = false;
                    }
                } else {
                    // ASCII bytes open no sequence; 0x80 and 0xFF cannot start a character.
                    if (byteValue < 0x00 || byteValue > 0x7F) {
                        if (byteValue >= 0x81 && byteValue <= 0xFE) {
                            gb18030Sequence = TWO_BYTES_ONE;
                        } else {
                            isGb18030 = false;
                        }
                    }
                }
            }

            // Part 4: SJIS check
            if (isShiftJis) {
                if (sjisSequence > 0) {
                    // The trail byte of a double-byte character must be 0x40-0x7E or 0x80-0xFC.
                    if (!(byteValue >= 0x40 && byteValue <= 0x7E
                            || byteValue >= 0x80 && byteValue <= 0xFC)) {
                        isShiftJis = false;
                        continue;
                    }

                    // Joins the lead and trail bytes into one 16-bit code; for example, 0x82 then
                    // 0xA0 gives 0x82A0, which is then checked against the rejected ranges.
                    int combinedKey = (((bytes[i - 1] & 0xFF) << 8) | (bytes[i] & 0xFF));
                    // double-byte codes in these ranges are rejected
                    if (0x81AD <= combinedKey && combinedKey <= 0x81B7
                            || 0x81C0 <= combinedKey && combinedKey <= 0x81C7
                            || 0x81CF <= combinedKey && combinedKey <= 0x81D9
                            || 0x81E9 <= combinedKey && combinedKey <= 0x81EF
                            || 0x81F8 <= combinedKey && combinedKey <= 0x81FC
                            || 0x8240 <= combinedKey && combinedKey <= 0x824E
                            || 0x8259 <= combinedKey && combinedKey <= 0x825F
                            || 0x827A <= combinedKey && combinedKey <= 0x8280
                            || 0x829B <= combinedKey && combinedKey <= 0x829E
                            || 0x82F2 <= combinedKey && combinedKey <= 0x82FC
                            || 0x8397 <= combinedKey && combinedKey <= 0x839E
                            || 0x83B7 <= combinedKey && combinedKey <= 0x83BE
                            || 0x83D7 <= combinedKey && combinedKey <= 0x83FC
                            || 0x8461 <= combinedKey && combinedKey <= 0x846F
                            || 0x8492 <= combinedKey && combinedKey <= 0x849E
                            || 0x84BF <= combinedKey && combinedKey <= 0x84FC
                            || 0x8540 <= combinedKey && combinedKey <= 0x889E
                            || 0x9873 <= combinedKey && combinedKey <= 0x989E
                            || 0xEAA5 <= combinedKey && combinedKey <= 0xEAFC
                            || 0xEB40 <= combinedKey && combinedKey <= 0xEFFC) {
                        isShiftJis = false;
                        continue;
                    }

                    // An accepted double-byte character lengthens the kanji run and breaks any
                    // katakana run.
                    doubleBytesKanjiStringLength++;
                    if (doubleBytesKanjiStringLength > maxDoubleBytesKanjiStringLength) {
                        maxDoubleBytesKanjiStringLength = doubleBytesKanjiStringLength;
                    }
                    sjisSequence = 0;
                    katakanaStringLength = 0;
                } else {
                    // Control and ASCII bytes open no sequence and leave both run counters as they
                    // are, so runs split by them keep growing.
                    if ((byteValue >= 0x00 && byteValue <= 0x1F)
                            || byteValue == 0x7F
                            || (0x20 <= byteValue && byteValue <= 0x7E)
                            || (0xA1 <= byteValue && byteValue <= 0xDF)) { // 0xA1-0xDF: half-width katakana
                        if (0xA1 <= byteValue && byteValue <= 0xDF) {
                            katakanaCount++;
                            katakanaStringLength++;
                            if (katakanaStringLength > maxKatakanaStringLength) {
                                maxKatakanaStringLength = katakanaStringLength;
                            }

                            doubleBytesKanjiStringLength = 0;
                        }
                        continue;
                    }

                    // Only 0x81-0x9F and 0xE0-0xEF may start a double-byte character; 0x80, 0xA0
                    // and 0xF0-0xFF rule Shift_JIS out.
                    if (!((0x81 <= byteValue && byteValue <= 0x9F)
                            || (0xE0 <= byteValue && byteValue <= 0xEF))) {
                        isShiftJis = false;
                        continue;
                    }

                    // The next byte is then checked as the trail byte, with bytes[i - 1] as this
                    // lead.
                    sjisSequence = 1;
                }
            }
        }

        // Input that ends partway through a multi-byte character cannot be in that encoding; these
        // three checks apply that rule to each candidate.
        if (isUtf8) {
            if (utf8CharLen > 0) {
                isUtf8 = false;
            }
        }

        if (isShiftJis) {
            if (sjisSequence > 0) {
                isShiftJis = false;
            }
        }

        if (isGb18030) {
            if (gb18030Sequence > 0) {
                isGb18030 = false;
            }
        }

        if (isUtf8) {
            // Valid UTF-8 wins only with a BOM or at least one multi-byte character; pure ASCII
            // falls through to the later rules.
            if (hasBom || twoBytesCount + threeBytesCount + fourBytesCount > 0) {
                return "UTF8";
            }
        }

        if (isGb18030) {
            if (isShiftJis) {
                // When both GB18030 and Shift_JIS fit, the longer run decides: a katakana run of 4
                // against a kanji run of 2 gives GB18030. A tie gives SJIS, including 0 against 0,
                // which is what plain ASCII or empty input produces.
                return maxKatakanaStringLength > maxDoubleBytesKanjiStringLength ? "GB18030" : "SJIS";
            }
            return "GB18030";
        }

        if (isShiftJis) {
            // Needs a Japanese platform default, or a run of at least 3 katakana bytes or 3
            // double-byte characters.
            if (isShiftJisOrEucJp || maxKatakanaStringLength >= 3 || maxDoubleBytesKanjiStringLength >= 3) {
                return "SJIS";
            }
        }

        if (isIso88591) {
            if (isShiftJis) {
                // Exactly two katakana bytes in the whole input, next to each other, are taken as
                // Shift_JIS.
                if (maxKatakanaStringLength == 2 && katakanaCount == 2) {
                    return "SJIS";
                }

                // Example: 20 bytes with 1 counted symbol give 10 < 20, so ISO8859_1; with 2
                // symbols, 20 < 20 fails and SJIS is returned.
                if (iso88591HighOtherCount * 10 < lenBytes) {
                    return "ISO8859_1";
                }
                return "SJIS";
            }
            return "ISO8859_1";
        } else if (isShiftJis) {
            return "SJIS";
        } else if (isUtf8) {
            return "UTF8";
        }

        // Fallback when the bytes fit none of the four candidates.
        return defaultCharsetName;
    }
}
