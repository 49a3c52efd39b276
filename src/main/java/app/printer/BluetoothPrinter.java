/*
 * Drives a Bluetooth printer. Page images are drawn onto a shared canvas, turned into framed byte
 * packets and streamed over an RFCOMM socket, and each step waits for a matching reply frame.
 * connectDevice opens the socket, and checkLink probes the link and queries the model. setLayout
 * sizes the page in dots, cancel allocates a white page bitmap and binds the canvas to it,
 * printBitmap draws onto it, and reset rotates the finished page into the pages list.
 * printWithListener then goes through runPrint and startPrint, which encode the first page with
 * encodeBitmap, encodeRow and buildDataFrame, send it in 200-row blocks through sendPage, and hand
 * reply polling to a PrintResponseThread. Layout, encoder and device-setting state sits in static
 * fields that every instance shares.
 */
package app.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import app.tokens.ByteSequences;
import com.cytatix.kpbtprinter.bean.PrintInfo;
import util.BitmapDecoder;
import util.ByteListConverter;
import util.ByteUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

class BluetoothPrinter implements PrinterApi {

    /**
     * Finished page bitmaps, appended by reset and cleared by cancel; startPrint encodes and sends
     * only the element at index 0.
     */
    private static List pages;
    /**
     * Canvas that printBitmap draws on. setLayout creates it without a bitmap, and cancel binds it
     * to a fresh pageBitmap, so drawing needs cancel to run first.
     */
    private static Canvas canvas;
    private final Context context;
    private final PrintEventListener callback;
    /**
     * Running total of requested copy counts. runPrint adds to it and setLayout zeroes it for
     * model 2. readResponses finishes when an acknowledged index equals this value.
     */
    private int progress;
    private BluetoothSocket socket = null;
    private OutputStream outputStream = null;
    private InputStream inputStream = null;
    private ProgressListener progressListener = null;
    private PrintInfo printInfo;
    /**
     * Result of the last startPrint attempt; isReady reports true only when this is set and the
     * feed reply arrives.
     */
    private boolean printStarted = false;
    PrintResponseThread responseThread = null;
    /**
     * 1-based number of the 200-row block being sent. sendPage resets it to 1 and advances it
     * after each acknowledged block, and buildPageCommand turns it into the block's last row
     * number.
     */
    private static int blockIndex = 1;
    /**
     * Stop flag for the readResponses loop; startPrint clears it before sending a page.
     */
    private boolean cancelled = false;
    /**
     * Set by setLayout once the page size is known and, for models other than 2, once checkPaper
     * succeeds; runPrint sends nothing while it is false.
     */
    private static boolean ready;
    /**
     * True after setLayout until runPrint has done the COMMAND_01 handshake, so the handshake runs
     * once per layout rather than once per print.
     */
    private boolean handshakePending;
    /**
     * Decoder output for the first row of the open run. buildDataFrame reads its dot-count lists
     * (elements 2 to 4) and, in the compressed branch, element 1.
     */
    private static List previousRows;
    /**
     * Encoded bytes (decoder element 0) of the open run; null means no run is open, so the next
     * encodeRow call starts a new one.
     */
    private static List pendingRows;
    /**
     * Row number where the open run began; it becomes the row field of the frame that closes the
     * run.
     */
    private static int rowStartIndex;
    private static Bitmap pageBitmap;
    /**
     * All four origins are reset to 0 by setLayout; printBitmap subtracts the rotated pair when
     * paperType is 2 and the plain pair otherwise.
     */
    private static double originX;
    private static double originY;
    private static double originXRotated;
    private static double originYRotated;
    private static double pageWidthDots;
    private static double pageHeightDots;
    /**
     * Page size used for encoding. For 90 and 270 degrees runPrint swaps width and height to match
     * the bitmap that reset has rotated.
     */
    private static double scaledWidth;
    private static double scaledHeight;
    private static int rotation;
    /**
     * The settings from here down start at -1 and stay there until a query reply matches one of
     * the expected frames in parseStatus or handleResponse.
     */
    private static int printDensity = -1;
    private static int paperType = -1;
    private static int alignment = -1;
    private static int fontSize = -1;
    /**
     * Number of consecutive identical rows in the open run; written as a single byte in each
     * frame.
     */
    private static int repeatCount = 1;
    private static boolean connected = false;
    private static double voltage = -1;
    private static double temperature = -1;
    private static String deviceSerial = "";
    private static int paperSetting = -1;
    /**
     * Defaults to 1 until queryModel reads a reply. The value 2 selects the 6-byte compression
     * threshold, the 12-unit clamp in setLayout, and the only branch in which startPrint sends
     * data.
     */
    private static int model = 1;
    private static int printSpeed = -1;

    /**
     * Only stores its arguments; no socket is opened until connectDevice.
     */
    BluetoothPrinter(Context context, PrintEventListener callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Builds one printer frame for a run of identical rows that starts at rowStartIndex and
     * repeats repeatCount times. The frame shape depends on the size of the run's encoded bytes:
     * an empty list gives a short flag -124 frame, fewer bytes than the model's threshold give a
     * flag -125 frame with the raw bytes, and otherwise a flag -123 frame carries the compressed
     * data. Every shape ends in an XOR checksum over the flag through the payload, followed by two
     * trailer bytes.
     */
    private static List buildDataFrame(int rowStartIndex, List previousRows, List pendingRows) {
        // 获取每行数据住用的点数
        int ignoredLeftDots = ((List) previousRows.get(2)).size();
        // The three dot counts are the sizes of decoder lists 2 to 4, each cast to one byte in the
        // frame.
        int ignoredRightDots = ((List) previousRows.get(3)).size();
        int printableDots = ((List) previousRows.get(4)).size();
        //行号总是大端序
        byte index1 = (byte) (rowStartIndex / 256);
        // The row number is split big-endian; for example row 300 gives 300 / 256 = 1 and 300 %
        // 256 = 44, so the bytes are 1 and 44.
        byte index2 = (byte) (rowStartIndex % 256);
        //每种打印机第一次压缩比例不同,
        int rowCompressionLine = model == 2 ? 6 : 36;
        // An empty encoded row needs no dot data, so only its row number and repeat count are
        // sent, in a 10-byte frame with LEN 3.
        if (pendingRows.size() == 0) {
            int repeatTimes = repeatCount;
            List data = new ArrayList<>();
            //|SYNC1|SYNC2|FLAG|LEN|ROW_H|ROW_L|REPEAT|CHECKSUM|END1|END2|
            data.add(Byte.valueOf((byte) 85));
            data.add(Byte.valueOf((byte) 85));
            data.add(Byte.valueOf((byte) -124));
            data.add(Byte.valueOf((byte) 3));
            data.add(Byte.valueOf(index1));
            data.add(Byte.valueOf(index2));
            data.add(Byte.valueOf((byte) repeatTimes));
            // The XOR covers the flag, length, row bytes and repeat count; the sync bytes and
            // trailer are left out, and the same rule holds for the other two shapes.
            int checkSum = (byte) (index2 ^ (-124 ^ 3 ^ index1) ^ repeatTimes);
            data.add(Byte.valueOf((byte) checkSum));
            data.add(Byte.valueOf((byte) -86));
            data.add(Byte.valueOf((byte) -86));
            return data;
        } else if (pendingRows.size() < rowCompressionLine) {
            // Short rows go out uncompressed, because the threshold (6 bytes for model 2, 36
            // otherwise) is compared against pendingRows.size().
            byte[] fromListToByteArray = ByteListConverter.toByteArray(pendingRows);
            int repeatTimes = repeatCount;
            byte[] data = fromListToByteArray;
            int flag = -125;
            int headerBytesCount = 6;
            // LEN counts the six header bytes after it (row high and low, three dot counts,
            // repeat) plus the payload; for example 20 raw bytes give 26.
            int frameLength = headerBytesCount + data.length;
            List flagList = new ArrayList<>();
            flagList.add(Byte.valueOf((byte) 85));
            flagList.add(Byte.valueOf((byte) 85));
            flagList.add(Byte.valueOf((byte) flag));
            flagList.add(Byte.valueOf((byte) frameLength));

            flagList.add(Byte.valueOf(index1));
            flagList.add(Byte.valueOf(index2));
            flagList.add(Byte.valueOf((byte) ignoredLeftDots));
            flagList.add(Byte.valueOf((byte) ignoredRightDots));
            flagList.add(Byte.valueOf((byte) printableDots));
            flagList.add(Byte.valueOf((byte) repeatTimes));
            // Data bytes are sign-extended when XORed, so each step masks with 255 to keep the
            // checksum within 0 to 255 before the final byte cast.
            int checkSum = (flag ^ frameLength ^ index1 ^ index2 ^ ignoredLeftDots ^ ignoredRightDots ^ printableDots ^ repeatTimes) & 255;
            for (int i = 0; i < data.length; i++) {
                flagList.add(Byte.valueOf(data[i]));
                checkSum = (checkSum ^ data[i]) & 255;
            }
            flagList.add(Byte.valueOf((byte) checkSum));
            flagList.add(Byte.valueOf((byte) -86));
            flagList.add(Byte.valueOf((byte) -86));
            return flagList;
        } else {
            // The compressed branch encodes decoder element 1 of the run's first row, converted to
            // ints, rather than the element 0 bytes the run comparison uses.
            List compressedData = ByteUtils.compress(ByteListConverter.toIntList((List) previousRows.get(1)));
            int repeatTimes = repeatCount;
            int flag = -123;
            int headerBytesCount = 6;
            int frameLength = headerBytesCount + compressedData.size();
            int checkSum = ((frameLength ^ flag ^ index1 ^ index2 ^ ignoredLeftDots ^ ignoredRightDots ^ printableDots ^ repeatTimes) & 255);
            List flagList = new ArrayList();
            flagList.add(Byte.valueOf((byte) 85));
            flagList.add(Byte.valueOf((byte) 85));
            flagList.add(Byte.valueOf((byte) flag));
            flagList.add(Byte.valueOf((byte) frameLength));
            flagList.add(Byte.valueOf(index1));
            flagList.add(Byte.valueOf(index2));
            flagList.add(Byte.valueOf((byte) ignoredLeftDots));
            flagList.add(Byte.valueOf((byte) ignoredRightDots));
            flagList.add(Byte.valueOf((byte) printableDots));
            flagList.add(Byte.valueOf((byte) repeatTimes));
            for (int i = 0; i < compressedData.size(); i++) {
                // Element 3 of the array that intToBytes returns is taken for each compressed
                // value; that same byte is written and folded into the checksum.
                flagList.add(Byte.valueOf(ByteUtils.intToBytes(((Integer) compressedData.get(i)).intValue())[3]));
                checkSum = (checkSum ^ ByteUtils.intToBytes(((Integer) compressedData.get(i)).intValue())[3]) & 255;
            }
            flagList.add(Byte.valueOf((byte) checkSum));
            flagList.add(Byte.valueOf((byte) -86));
            flagList.add(Byte.valueOf((byte) -86));
            return flagList;
        }
    }

    /**
     * Standard Bluetooth Serial Port Profile UUID, used for the RFCOMM socket in connectDevice.
     */
    private static UUID getSppUuid() {
        return UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
    }

    /**
     * Groups consecutive identical rows into runs across calls. Each call decodes row rowIndex and
     * either extends the open run or flushes it as a frame and opens a new one. At row 199 of each
     * 200-row block, and at the page's last row, the open run is flushed and pendingRows is set to
     * null, so runs never cross a block boundary. Example: rows 0 to 2 identical and row 3
     * different means calls 1 and 2 raise repeatCount to 3, and call 3 returns the frame for row 0
     * with repeat 3. It returns 0, 1 or 2 frames and must be called in increasing row order.
     */
    private static List encodeRow(Bitmap bitmap, int rowIndex, int pageWidth, int pageHeight) {
        List currentRows = BitmapDecoder.decodeRow(bitmap, pageWidth, rowIndex);
        List encoded = (List) currentRows.get(0);
        List result = new ArrayList();
        //第一行时只需要赋值即可
        if (pendingRows == null) {
            // The new empty lists are replaced at once; the run keeps references to the decoder's
            // own lists.
            previousRows = new ArrayList();
            previousRows = currentRows;
            pendingRows = new ArrayList();
            pendingRows = encoded;
            repeatCount = 1;
            rowStartIndex = rowIndex;
        } else {
            //如果和上一行不同
            if (encoded.size() != pendingRows.size() || !encoded.containsAll(pendingRows)) {
                // Reached when the sizes differ or some pending element is missing from the new
                // row; containsAll checks membership only, so element order is not compared.
                List data = buildDataFrame(rowStartIndex, previousRows, pendingRows);
                previousRows = new ArrayList();
                previousRows = currentRows;
                pendingRows = new ArrayList();
                pendingRows = encoded;
                repeatCount = 1;
                rowStartIndex = rowIndex;
                result.add(data);
                // If the row that opened the new run is itself a block end or the last row, that
                // one-row run is flushed at once, so this call returns two frames.
                if (rowIndex % 200 == 199 || rowIndex == pageHeight - 1) {
                    List last = buildDataFrame(rowStartIndex, previousRows, pendingRows);
                    pendingRows = null;
                    result.add(last);
                }
                return result;
            }
            // Identical row: only the run's repeat count grows, and no frame is produced unless
            // the block or page ends here.
            repeatCount++;
        }
        if (rowIndex % 200 == 199 || rowIndex == pageHeight - 1) {
            List data = buildDataFrame(rowStartIndex, previousRows, pendingRows);
            pendingRows = null;
            result.add(data);
            return result;
        }
        return result;
    }

    /**
     * Big-endian assembly of four bytes, with bytes[0] most significant; each byte is masked so
     * negative bytes don't sign-extend. Example: {0, 0, 1, 44} gives 300.
     */
    public static int bytesToInt(byte[] bytes) {
        int low = bytes[3] & 255;
        int mid = (bytes[2] & 255) << 8;
        return 0 | low | mid | ((bytes[1] & 255) << 16) | ((bytes[0] & 255) << 24);
    }

    /**
     * For flag 0 it builds a 9-byte command frame (command 21, length 2) that carries the value
     * split into high and low bytes, with an XOR checksum. Any other flag returns an empty array.
     * Example: 3 gives bytes 0 and 3 and checksum 21 ^ 2 ^ 0 ^ 3 = 20.
     */
    private static byte[] buildCommand(int speed, int flag) {
        if (flag != 0) {
            return new byte[0];
        }
        byte[] qBytes = new byte[9];
        qBytes[0] = 85;
        qBytes[1] = 85;
        qBytes[2] = 21;
        qBytes[3] = 2;
        byte b = (byte) (speed / 256);
        byte b2 = (byte) (speed % 256);
        qBytes[4] = b;
        qBytes[5] = b2;
        qBytes[6] = (byte) (b2 ^ (21 ^ 2 ^ b));
        qBytes[7] = -86;
        qBytes[8] = -86;
        return qBytes;
    }

    /**
     * Builds the 8-byte frame the printer sends back for a setting, used as a search pattern in
     * parseStatus and parseSettings. type 0 to 7 selects command byte 65 to 72, and type 9 selects
     * 74. Byte 4 holds flag only for the values each case accepts and stays 0 otherwise. Byte 5 is
     * command ^ 1 ^ value; for example type 9 with flag 2 gives 74 ^ 1 ^ 2 = 73.
     */
    private static byte[] buildQueryCommand(int type, int flag) {
        byte[] sendBytes = new byte[8];
        sendBytes[0] = 85;
        sendBytes[1] = 85;
        switch (type) {
            case 0:
                sendBytes[2] = 65;
                if (flag != 1) {
                    if (flag != 2) {
                        if (flag != 3) {
                            if (flag != 4) {
                                if (flag == 5) {
                                    sendBytes[4] = 5;
                                    break;
                                }
                            } else {
                                sendBytes[4] = 4;
                                break;
                            }
                        } else {
                            sendBytes[4] = 3;
                            break;
                        }
                    } else {
                        sendBytes[4] = 2;
                        break;
                    }
                } else {
                    sendBytes[4] = 1;
                    break;
                }
                break;
            case 1:
                sendBytes[2] = 66;
                if (flag != 1) {
                    if (flag != 2) {
                        if (flag == 3) {
                            sendBytes[4] = 3;
                            break;
                        }
                    } else {
                        sendBytes[4] = 2;
                        break;
                    }
                } else {
                    sendBytes[4] = 1;
                    break;
                }
                break;
            case 2:
                sendBytes[2] = 67;
                if (flag != 1) {
                    if (flag != 2) {
                        if (flag == 3) {
                            sendBytes[4] = 3;
                            break;
                        }
                    } else {
                        sendBytes[4] = 2;
                        break;
                    }
                } else {
                    sendBytes[4] = 1;
                    break;
                }
                break;
            case 3:
                sendBytes[2] = 68;
                if (flag != 1) {
                    if (flag == 2) {
                        sendBytes[4] = 2;
                        break;
                    }
                } else {
                    sendBytes[4] = 1;
                    break;
                }
                break;
            case 4:
                sendBytes[2] = 69;
                if (flag != 1) {
                    if (flag == 2) {
                        sendBytes[4] = 2;
                        break;
                    }
                } else {
                    sendBytes[4] = 1;
                    break;
                }
                break;
            case 5:
                sendBytes[2] = 70;
                if (flag != 1) {
                    if (flag == 2) {
                        sendBytes[4] = 2;
                        break;
                    }
                } else {
                    sendBytes[4] = 1;
                    break;
                }
                break;
            case 6:
                sendBytes[2] = 71;
                if (flag != 1) {
                    if (flag != 2) {
                        if (flag != 3) {
                            if (flag == 4) {
                                sendBytes[4] = 4;
                                break;
                            }
                        } else {
                            sendBytes[4] = 3;
                            break;
                        }
                    } else {
                        sendBytes[4] = 2;
                        break;
                    }
                } else {
                    sendBytes[4] = 1;
                    break;
                }
                break;
            case 7:
                sendBytes[2] = 72;
                if (flag != 1) {
                    if (flag != 2) {
                        if (flag == 3) {
                            sendBytes[4] = 3;
                            break;
                        }
                    } else {
                        sendBytes[4] = 2;
                        break;
                    }
                } else {
                    sendBytes[4] = 1;
                    break;
                }
                break;
            case 9:
                sendBytes[2] = 74;
                if (flag != 0) {
                    if (flag != 1) {
                        if (flag != 2) {
                            if (flag != 3) {
                                if (flag == 4) {
                                    sendBytes[4] = 4;
                                    break;
                                }
                            } else {
                                sendBytes[4] = 3;
                                break;
                            }
                        } else {
                            sendBytes[4] = 2;
                            break;
                        }
                    } else {
                        sendBytes[4] = 1;
                        break;
                    }
                } else {
                    sendBytes[4] = 0;
                    break;
                }
                break;
        }
        // Length byte and checksum are filled after the switch, so a type with no case (such as 8)
        // leaves command byte 0 and still gets a checksum.
        sendBytes[3] = 1;
        sendBytes[5] = (byte) ((sendBytes[2] ^ 1) ^ sendBytes[4]);
        sendBytes[6] = -86;
        sendBytes[7] = -86;
        return sendBytes;
    }

    /**
     * Checks paper through the sensor selected by sensorType 1, 2 or 3; any other value returns
     * false at once. It needs isBusy to confirm the link, passes the reply to parseSettings for
     * paper-setting callbacks, and succeeds when COMMAND_33 appears in the reply. An IOException
     * gives false. setLayout leaves ready false when this fails.
     */
    public boolean checkPaper(int sensorType) {
        byte[] sensor1Bytes = new byte[]{};
        byte[] sensor2Bytes = new byte[]{};
        byte[] sensor3Bytes = new byte[]{};
        byte[] sendBytes;
        if (sensorType == 1) {
            sendBytes = sensor1Bytes;
        } else if (sensorType == 2) {
            sendBytes = sensor2Bytes;
        } else if (sensorType != 3) {
            return false;
        } else {
            sendBytes = sensor3Bytes;
        }
        try {
            if (isBusy()) {
                byte[] recvBytes = sendAndRead(new byte[20], sendBytes);
                parseSettings(recvBytes);
                return containsSequence(recvBytes, ByteSequences.COMMAND_33);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Post-pass over every frame of every block, flattened so that neighbours can lie in different
     * blocks. A blank frame with repeat 1 that sits between two non-blank -123 frames takes one
     * row from the neighbour with the larger repeat: the previous frame when its repeat is greater
     * or equal, the next one otherwise. Example: previous at row 10 with repeat 3, blank at row
     * 13, next at row 14 with repeat 2 gives previous repeat 2 and the blank at row 12 with repeat
     * 2. Frames are changed in place, so returning rawRows returns the edited frames.
     */
    private List compressRows(List rawRows) {
        List mergedRows = new ArrayList();
        List flattenedRows;
        flattenedRows = mergedRows;
        for (int i = 0; i < rawRows.size(); i++) {
            // Only references are copied, so changes through flattenedRows reach the lists inside
            // rawRows.
            flattenedRows.addAll((Collection) rawRows.get(i));
        }
        int i = 0;
        while (true) {
            if (i >= flattenedRows.size()) {
                break;
            }
            List currentRow = (List) flattenedRows.get(i);
            // Candidates are single-row frames: a -123 frame with repeat (byte 9) equal to 1, or a
            // short -124 frame with repeat (byte 6) equal to 1; -125 frames are never touched.
            if ((((Byte) currentRow.get(2)).byteValue() == -123 && ((Byte) currentRow.get(9)).byteValue() == 1) || (((Byte) currentRow.get(2)).byteValue() == -124 && ((Byte) currentRow.get(6)).byteValue() == 1)) {
                int rowSum = 0;
                if (((Byte) currentRow.get(2)).byteValue() == -123) {
                    // Blankness of a -123 frame is judged by the signed sum of its first six
                    // payload bytes (indices 10 to 15).
                    for (int j = 0; j < 6; j++) {
                        rowSum += ((Byte) currentRow.get(j + 10)).byteValue();
                    }
                }
                // a single blank row between two data rows is merged into the repeat count of a neighbour
                if (((rowSum == 0 && ((Byte) currentRow.get(2)).byteValue() == -123) || ((Byte) currentRow.get(2)).byteValue() == -124)
                        && i != 0 && i != flattenedRows.size() - 1) {
                    List previousRow = (List) flattenedRows.get(i - 1);
                    List nextRow = (List) flattenedRows.get(i + 1);
                    // Both neighbours must be full -123 frames, because their repeat and row
                    // fields are read at indices 9, 4 and 5.
                    if (((Byte) previousRow.get(2)).byteValue() == -123 && ((Byte) nextRow.get(2)).byteValue() == -123) {
                        boolean isPreviousZero = isBlankRow(previousRow);
                        boolean isNextZero = isBlankRow(nextRow);
                        if (!isPreviousZero && !isNextZero) {
                            if (getFlagByte(previousRow) >= getFlagByte(nextRow)) {
                                // The repeat byte is signed; a neighbour is shortened only while
                                // it is above 0.
                                if (((Byte) previousRow.get(9)).byteValue() > 0) {
                                    previousRow.set(9, Byte.valueOf((byte) (((Byte) previousRow.get(9)).byteValue() - 1)));
                                    // The blank frame starts one row earlier, taking over the
                                    // previous frame's last row.
                                    int currentRowNum = getRowIndex(currentRow) - 1;
                                    currentRow.set(4, Byte.valueOf((byte) ((currentRowNum >> 8) & 255)));
                                    currentRow.set(5, Byte.valueOf((byte) (currentRowNum & 255)));
                                    updateChecksum(previousRow);
                                }
                            } else if (((Byte) nextRow.get(9)).byteValue() > 0) {
                                nextRow.set(9, Byte.valueOf((byte) (((Byte) nextRow.get(9)).byteValue() - 1)));
                                // The next frame starts one row later, handing its first row to
                                // the blank frame.
                                int currentRowNum2 = getRowIndex(nextRow) + 1;
                                nextRow.set(4, Byte.valueOf((byte) ((currentRowNum2 >> 8) & 255)));
                                nextRow.set(5, Byte.valueOf((byte) (currentRowNum2 & 255)));
                                updateChecksum(nextRow);
                            }
                            // The repeat byte sits at index 9 in a -123 frame but at index 6 in a
                            // short -124 frame.
                            if (((Byte) currentRow.get(2)).byteValue() == -123) {
                                currentRow.set(9, Byte.valueOf((byte) (((Byte) currentRow.get(9)).byteValue() + 1)));
                            } else {
                                currentRow.set(6, Byte.valueOf((byte) (((Byte) currentRow.get(6)).byteValue() + 1)));
                            }
                            updateChecksum(currentRow);
                        }
                    }
                }
            }
            i++;
        }
        return rawRows;
    }

    /**
     * Recomputes a frame's checksum after its header or repeat bytes change. It starts from the
     * flag (any flag other than -123 is treated as -124) and XORs LEN through the last payload
     * byte; the checksum slot and the two trailer bytes are left out, matching buildDataFrame.
     */
    public void updateChecksum(List row) {
        byte checksum = ((Byte) row.get(2)).byteValue() == -123 ? (byte) -123 : (byte) -124;
        for (int i = 3; i < row.size() - 3; i++) {
            checksum = (byte) (checksum ^ ((Byte) row.get(i)).byteValue());
        }
        row.set(row.size() - 3, Byte.valueOf(checksum));
    }

    /**
     * Returns byte 9, the repeat count of a -123 frame, as a signed value; compressRows uses it to
     * choose which neighbour gives up a row.
     */
    private int getFlagByte(List row) {
        return ((Byte) row.get(9)).byteValue();
    }


    /**
     * Plain substring search. An empty array or pattern gives false, and the i + m <= n check
     * keeps the inner loop inside the array. Replies come in zero-padded 20-byte buffers, so
     * padding zeros can take part in a match.
     */
    private boolean containsSequence(byte[] array, byte[] pattern) {
        int n = array.length;
        int m = pattern.length;
        if (n == 0 || m == 0) {
            return false;
        }

        for (int i = 0; i < n; i++) {
            if (array[i] == pattern[0] && i + m <= n) {
                int j;
                for (j = 1; j < m; j++) {
                    if (array[i + j] != pattern[j]) {
                        break;
                    }
                }
                if (j == m) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sums payload bytes 10 to 15 as signed values and reports blank when the sum is 0.
     */
    private boolean isBlankRow(List row) {
        int dotDataSum = 0;
        for (int i = 0; i < 6; i++) {
            dotDataSum += ((Byte) row.get(i + 10)).byteValue();
        }
        return dotDataSum == 0;
    }

    /**
     * Sends config query 7 so that parseStatus can update model, then returns the cached value,
     * which stays unchanged when the link probe fails or no model frame matches.
     */
    public int queryModel() {
        handleResponse(7);
        return model;
    }

    /**
     * Rebuilds the big-endian row number from bytes 4 and 5; for example bytes 1 and 44 give 300.
     */
    public int getRowIndex(List row) {
        return bytesToInt(new byte[]{0, 0, ((Byte) row.get(4)).byteValue(), ((Byte) row.get(5)).byteValue()});
    }


    /**
     * Sends one config query and stores what the reply reports; nothing is sent unless isBusy
     * confirms the link. Except for type 9, the reply is first checked for paper-setting frames.
     * Types 8, 10 and 11 are decoded here from a validated frame, and the other types go to
     * parseStatus. IOExceptions are printed and dropped.
     */
    private void handleResponse(int queryType) {
        if (!isBusy()) {
            return;
        }
        try {
            byte[] recvBytes = sendAndRead(new byte[20], buildConfigCommand(queryType));
            if (queryType != 9) {
                parseSettings(recvBytes);
            }
            switch (queryType) {
                case 8:
                    // Validation: header bytes, trailer at 7 and 8, and checksum at 6 equal to the
                    // XOR of bytes 2 to 5. The value is integer part plus hundredths; for example
                    // bytes 3 and 70 give 3.70.
                    if (recvBytes[0] == 85 && recvBytes[1] == 85 && recvBytes[2] == 73 && recvBytes[7] == -86 && recvBytes[8] == -86 && recvBytes[6] == (recvBytes[2] ^ recvBytes[3] ^ recvBytes[4] ^ recvBytes[5])) {
                        voltage = ((double) ByteUtils.toUnsigned(recvBytes[4])) + (((double) ByteUtils.toUnsigned(recvBytes[5])) / 100.0d);
                    }
                    return;
                case 10:
                    if (recvBytes[0] == 85 && recvBytes[1] == 85 && recvBytes[2] == 75 && recvBytes[10] == -86 && recvBytes[11] == -86 && recvBytes[9] == (recvBytes[2] ^ recvBytes[3] ^ recvBytes[4] ^ recvBytes[5] ^ recvBytes[6] ^ recvBytes[7] ^ recvBytes[8])) {
                        // The five unsigned bytes 4 to 8 are joined with hyphens, after checking a
                        // checksum at byte 9 over bytes 2 to 8.
                        deviceSerial = ByteUtils.toUnsigned(recvBytes[4]) + "-" + ByteUtils.toUnsigned(recvBytes[5]) + "-" + ByteUtils.toUnsigned(recvBytes[6]) + "-" + ByteUtils.toUnsigned(recvBytes[7]) + "-" + ByteUtils.toUnsigned(recvBytes[8]);
                    }
                    return;
                case 11:
                    if (recvBytes[0] == 85 && recvBytes[1] == 85 && recvBytes[2] == 76 && recvBytes[7] == -86 && recvBytes[8] == -86 && recvBytes[6] == (recvBytes[2] ^ recvBytes[3] ^ recvBytes[4] ^ recvBytes[5])) {
                        temperature = ((double) ByteUtils.toUnsigned(recvBytes[4])) + (((double) ByteUtils.toUnsigned(recvBytes[5])) / 100.0d);
                    }
                    return;
                default:
                    break;
            }
            parseStatus(queryType, recvBytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a reply to a cached setting by searching it for the frame buildQueryCommand would
     * produce for each allowed value; the first match wins. When nothing matches, the cached value
     * is left as it was. Types 3, 4, 8 and any unknown type change nothing.
     */
    private void parseStatus(int queryType, byte[] response) {
        switch (queryType) {
            case 0:
                if (containsSequence(response, buildQueryCommand(queryType, 1))) {
                    printSpeed = 1;
                    return;
                } else if (containsSequence(response, buildQueryCommand(queryType, 2))) {
                    printSpeed = 2;
                    return;
                } else if (containsSequence(response, buildQueryCommand(queryType, 3))) {
                    printSpeed = 3;
                    return;
                } else if (containsSequence(response, buildQueryCommand(queryType, 4))) {
                    printSpeed = 4;
                    return;
                } else if (containsSequence(response, buildQueryCommand(queryType, 5))) {
                    printSpeed = 5;
                    return;
                }
                break;
            case 1:
                if (containsSequence(response, buildQueryCommand(queryType, 1))) {
                    printDensity = 1;
                    return;
                } else if (containsSequence(response, buildQueryCommand(queryType, 2))) {
                    printDensity = 2;
                    return;
                } else if (containsSequence(response, buildQueryCommand(queryType, 3))) {
                    printDensity = 3;
                    return;
                }
                break;
            case 2:
                if (containsSequence(response, buildQueryCommand(queryType, 1))) {
                    paperType = 1;
                    return;
                } else if (containsSequence(response, buildQueryCommand(queryType, 2))) {
                    paperType = 2;
                    return;
                } else if (containsSequence(response, buildQueryCommand(queryType, 3))) {
                    paperType = 3;
                    return;
                }
                break;
            case 3:
            case 4:
                break;
            case 5:
                if (containsSequence(response, buildQueryCommand(queryType, 1))) {
                    alignment = 1;
                    return;
                } else if (containsSequence(response, buildQueryCommand(queryType, 2))) {
                    alignment = 2;
                    return;
                }
                break;
            case 6:
                if (containsSequence(response, buildQueryCommand(queryType, 1))) {
                    fontSize = 1;
                    return;
                } else if (containsSequence(response, buildQueryCommand(queryType, 2))) {
                    fontSize = 2;
                    return;
                } else if (containsSequence(response, buildQueryCommand(queryType, 3))) {
                    fontSize = 3;
                    return;
                } else if (containsSequence(response, buildQueryCommand(queryType, 4))) {
                    fontSize = 4;
                    return;
                }
                break;
            case 7:
                if (containsSequence(response, buildQueryCommand(queryType, 1))) {
                    model = 1;
                    return;
                } else if (containsSequence(response, buildQueryCommand(queryType, 2))) {
                    model = 2;
                    return;
                } else if (containsSequence(response, buildQueryCommand(queryType, 3))) {
                    model = 3;
                    return;
                }
                break;
            case 8:
            default:
                return;
            case 9:
                if (containsSequence(response, buildQueryCommand(queryType, 0))) {
                    paperSetting = 0;
                    return;
                } else if (containsSequence(response, buildQueryCommand(queryType, 1))) {
                    paperSetting = 1;
                    return;
                } else if (containsSequence(response, buildQueryCommand(queryType, 2))) {
                    paperSetting = 2;
                    return;
                } else if (containsSequence(response, buildQueryCommand(queryType, 3))) {
                    paperSetting = 3;
                    return;
                } else if (containsSequence(response, buildQueryCommand(queryType, 4))) {
                    paperSetting = 4;
                    return;
                }
                break;
        }
    }

    /**
     * Builds the 8-byte query frame with command 64 and byte 4 = queryType + 1 for types 0 to 11;
     * any other type falls back to 1, the same as type 0. The checksum is 64 ^ 1 ^ value, because
     * (3 - 3) is 0; for example type 7 gives 8 and 64 ^ 1 ^ 8 = 73.
     */
    private static byte[] buildConfigCommand(int queryType) {
        byte[] setCmdBytes = new byte[8];
        setCmdBytes[0] = 85;
        setCmdBytes[1] = 85;
        setCmdBytes[2] = 64;
        setCmdBytes[3] = 1;
        switch (queryType) {
            case 0:
                setCmdBytes[4] = 1;
                break;
            case 1:
                setCmdBytes[4] = 2;
                break;
            case 2:
                setCmdBytes[4] = 3;
                break;
            case 3:
                setCmdBytes[4] = 4;
                break;
            case 4:
                setCmdBytes[4] = 5;
                break;
            case 5:
                setCmdBytes[4] = 6;
                break;
            case 6:
                setCmdBytes[4] = 7;
                break;
            case 7:
                setCmdBytes[4] = 8;
                break;
            case 8:
                setCmdBytes[4] = 9;
                break;
            case 9:
                setCmdBytes[4] = 10;
                break;
            case 10:
                setCmdBytes[4] = 11;
                break;
            case 11:
                setCmdBytes[4] = 12;
                break;
            default:
                setCmdBytes[4] = 1;
                break;
        }
        setCmdBytes[5] = (byte) ((3 - 3) ^ (setCmdBytes[2] ^ 1) ^ setCmdBytes[4]);
        setCmdBytes[6] = -86;
        setCmdBytes[7] = -86;
        return setCmdBytes;
    }

    /**
     * Looks for paper-setting frames 0 to 4 (command 74) anywhere in a reply and reports the first
     * match through onPageDone. The boolean result lets isBusy count such a frame as proof of a
     * live link.
     */
    private boolean parseSettings(byte[] response) {
        if (containsSequence(response, buildQueryCommand(9, 0))) {
            callback.onPageDone(0);
            return true;
        } else if (containsSequence(response, buildQueryCommand(9, 1))) {
            callback.onPageDone(1);
            return true;
        } else if (containsSequence(response, buildQueryCommand(9, 2))) {
            callback.onPageDone(2);
            return true;
        } else if (containsSequence(response, buildQueryCommand(9, 3))) {
            callback.onPageDone(3);
            return true;
        } else if (containsSequence(response, buildQueryCommand(9, 4))) {
            callback.onPageDone(4);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Splits the page into 200-row blocks, rounding up; for example 450 rows give blocks for rows
     * 0 to 199, 200 to 399 and 400 to 449. Each block becomes a list of frames from encodeRow,
     * which flushes at each block end, so no frame spans two blocks. A height of zero or less
     * gives an empty list. The result goes through compressRows before it is returned.
     */
    protected List encodeBitmap(Bitmap bitmap, int pageWidth, int pageHeight) {
        List boundedRows = new ArrayList();
        int totalRows = pageHeight;
        if (totalRows <= 0) {
            return boundedRows;
        }
        int blockCount = totalRows % 200 == 0 ? totalRows / 200 : (totalRows / 200) + 1;
        if (blockCount == 1) {
            List singleBlock = new ArrayList();
            for (int rowIdx = 0; rowIdx < totalRows; rowIdx++) {
                List frame = encodeRow(bitmap, rowIdx, pageWidth, pageHeight);
                for (int j = 0; j < frame.size(); j++) {
                    singleBlock.add(frame.get(j));
                }
            }
            boundedRows.add(singleBlock);
        } else {
            for (int b = 0; b < blockCount - 1; b++) {
                List block = new ArrayList();
                for (int rowIdx = b * 200; rowIdx <= (b * 200) + 199; rowIdx++) {
                    List frame = encodeRow(bitmap, rowIdx, pageWidth, pageHeight);
                    for (int j = 0; j < frame.size(); j++) {
                        block.add(frame.get(j));
                    }
                }
                boundedRows.add(block);
            }
            List lastBlock = new ArrayList();
            for (int rowIdx = (blockCount - 1) * 200; rowIdx < totalRows; rowIdx++) {
                List frame = encodeRow(bitmap, rowIdx, pageWidth, pageHeight);
                for (int j = 0; j < frame.size(); j++) {
                    lastBlock.add(frame.get(j));
                }
            }
            boundedRows.add(lastBlock);
        }
        return compressRows(boundedRows);
    }

    /**
     * Searches a reply for the eight status frames from buildStatusQuery, in order, and reports
     * the first match through onStatus with the current printInfo. It returns false when one was
     * found and true when none is present.
     */
    private boolean checkError(byte[] response) {
        if (containsSequence(response, buildStatusQuery(0))) {
            callback.onStatus(printInfo, 0);
            return false;
        } else if (containsSequence(response, buildStatusQuery(1))) {
            callback.onStatus(printInfo, 1);
            return false;
        } else if (containsSequence(response, buildStatusQuery(2))) {
            callback.onStatus(printInfo, 2);
            return false;
        } else if (containsSequence(response, buildStatusQuery(3))) {
            callback.onStatus(printInfo, 3);
            return false;
        } else if (containsSequence(response, buildStatusQuery(4))) {
            callback.onStatus(printInfo, 4);
            return false;
        } else if (containsSequence(response, buildStatusQuery(5))) {
            callback.onStatus(printInfo, 5);
            return false;
        } else if (containsSequence(response, buildStatusQuery(6))) {
            callback.onStatus(printInfo, 6);
            return false;
        } else if (!containsSequence(response, buildStatusQuery(7))) {
            return true;
        } else {
            callback.onStatus(printInfo, 7);
            return false;
        }
    }

    /**
     * Builds the 8-byte status frame with command -37 and byte 4 = queryType + 1 for types 0 to 7;
     * other types leave byte 4 at 0. The checksum follows the same command ^ 1 ^ value rule; type
     * 0 gives -37 ^ 1 ^ 1 = -37.
     */
    private byte[] buildStatusQuery(int queryType) {
        byte[] queryBytes = new byte[8];
        queryBytes[0] = 85;
        queryBytes[1] = 85;
        queryBytes[2] = -37;
        queryBytes[3] = 1;
        switch (queryType) {
            case 0:
                queryBytes[4] = 1;
                break;
            case 1:
                queryBytes[4] = 2;
                break;
            case 2:
                queryBytes[4] = 3;
                break;
            case 3:
                queryBytes[4] = 4;
                break;
            case 4:
                queryBytes[4] = 5;
                break;
            case 5:
                queryBytes[4] = 6;
                break;
            case 6:
                queryBytes[4] = 7;
                break;
            case 7:
                queryBytes[4] = 8;
                break;
        }
        queryBytes[5] = (byte) (((3 - 3) ^ queryBytes[2] ^ 1) ^ queryBytes[4]);
        queryBytes[6] = -86;
        queryBytes[7] = -86;
        return queryBytes;
    }

    /**
     * Polls the input stream up to 10 times, 50 ms apart, for about 500 ms in all. Exceptions are
     * swallowed, and the attempt still counts.
     */
    private boolean waitForData() {
        int count = 10;
        while (count > 0) {
            try {
                if (this.inputStream.available() > 0) {
                    return true;
                }
                Thread.sleep(50L);
            } catch (Exception e) {
            }
            count--;
        }
        return false;
    }

    /**
     * Link handshake run right after the socket opens. A COMMAND_C2 reply to COMMAND_C1 marks the
     * link connected, fires onStart, reports any paper setting and caches the model that setLayout
     * and startPrint depend on. Any other reply or an IOException closes the socket and reports
     * onError.
     */
    private void checkLink() {
        try {
            byte[] LINK_COMMAND = ByteSequences.COMMAND_C1;
            byte[] linkRecv = sendAndRead(new byte[20], LINK_COMMAND);
            if (containsSequence(linkRecv, ByteSequences.COMMAND_C2)) {
                connected = true;
                this.callback.onStart();
                parseSettings(linkRecv);
                queryModel();
                return;
            }
            closeSocket();
            this.callback.onError();
            connected = false;
        } catch (IOException e) {
            closeSocket();
            this.callback.onError();
            connected = false;
        }
    }

    /**
     * Closes the socket but leaves connected alone when a socket exists; callers set it
     * themselves. Close failures are printed, not thrown.
     */
    private void closeSocket() {
        try {
            if (this.socket == null) {
                connected = false;
                return;
            }
            this.socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drains one read of pending input so a stale reply isn't taken for the answer to the next
     * command. After a drain it hands back a fresh 20-byte buffer; otherwise it returns the
     * caller's buffer.
     */
    private byte[] readIfAvailable(byte[] recvBytes) throws IOException {
        if (this.inputStream.available() > 0) {
            this.inputStream.read(recvBytes);
            return new byte[20];
        }
        return recvBytes;
    }

    /**
     * Each attempt drains stale input, writes the command, then polls 10 times at 50 ms for a
     * reply, so one attempt takes about 500 ms. The first reply is read into the buffer and
     * returned. When every attempt stays silent, the buffer comes back as it was, usually
     * zero-filled, and callers then find no pattern in it.
     */
    private byte[] sendWithRetry(int retryCount, byte[] recvBytes, byte[] sendBytes) throws IOException {
        byte[] recvBytes2 = recvBytes;
        int count = retryCount;
        while (count > 0) {
            recvBytes2 = readIfAvailable(recvBytes2);
            write(sendBytes);
            int freshCount = 10;
            while (freshCount > 0) {
                if (this.inputStream.available() > 0) {
                    this.inputStream.read(recvBytes2);
                    return recvBytes2;
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                freshCount--;
            }
            count--;
        }
        return recvBytes2;
    }


    /**
     * Step 1 waits for the job-end reply (COMMAND_E4 or its ZERO form), and step 2 for the
     * paper-feed reply COMMAND_F4. Step 3 confirms the current block: if a reply is already
     * waiting, an action-0 block frame means done. An action-1 frame, or a reply with no status
     * frame, leads to a block query resent until an action-0 or action-1 frame arrives; a status
     * frame alone fails. With no waiting reply it goes straight to the query. Any other step
     * returns false.
     */
    private boolean sendCommandStep(int step) throws IOException {
        switch (step) {
            case 1:
                // An empty command makes waitForReply write nothing, so each of its 500 rounds
                // only waits for a reply.
                byte[] JOB_END_COMMAND = new byte[]{};
                return waitForReply(JOB_END_COMMAND, ByteSequences.COMMAND_E4, ByteSequences.COMMAND_E4_ZERO);
            case 2:
                byte[] PAPER_FEED_COMMAND = new byte[]{};
                return waitForReply(PAPER_FEED_COMMAND, ByteSequences.COMMAND_F4);
            case 3:
                if (waitForData()) {
                    byte[] recvBytes = readPacket();
                    if (containsSequence(recvBytes, buildPageCommand(blockIndex, 0))) {
                        return true;
                    }
                    if (containsSequence(recvBytes, buildPageCommand(blockIndex, 1)) || checkError(recvBytes)) {
                        return waitForReply(buildPageCommand(blockIndex, 3), buildPageCommand(blockIndex, 0), buildPageCommand(blockIndex, 1));
                    }
                    return false;
                }
                return waitForReply(buildPageCommand(blockIndex, 3), buildPageCommand(blockIndex, 0), buildPageCommand(blockIndex, 1));
        }
        return false;
    }


    /**
     * Builds a 10-byte block frame. Action 3 uses command -122, and the other actions use -45, the
     * form searched for in replies. The row field is the block's last row, pageIndex * 200 - 1;
     * for example block 2 gives 399, split into 1 and 143. Byte 6 is 0 for action 1 and 1
     * otherwise, followed by an XOR checksum over bytes 2 to 6.
     */
    private byte[] buildPageCommand(int pageIndex, int action) {
        byte[] pageCmdBytes = new byte[10];
        pageCmdBytes[0] = 85;
        pageCmdBytes[1] = 85;
        if (action == 3) {
            pageCmdBytes[2] = -122;
            pageCmdBytes[3] = 3;
        } else {
            pageCmdBytes[2] = -45;
            pageCmdBytes[3] = 3;
        }
        byte pageNoHigh = (byte) (((pageIndex * 200) - 1) / 256);
        byte pageNoLow = (byte) (((pageIndex * 200) - 1) % 256);
        pageCmdBytes[4] = pageNoHigh;
        pageCmdBytes[5] = pageNoLow;
        if (action == 1) {
            pageCmdBytes[6] = 0;
        } else {
            pageCmdBytes[6] = 1;
        }
        pageCmdBytes[7] = (byte) ((pageCmdBytes[2] ^ pageCmdBytes[3] ^ pageNoHigh) ^ pageNoLow ^ pageCmdBytes[6]);
        pageCmdBytes[8] = -86;
        pageCmdBytes[9] = -86;
        return pageCmdBytes;
    }

    /**
     * A full exchange allows up to 500 attempts of about 500 ms each before giving up.
     */
    private byte[] sendAndRead(byte[] recvBytes, byte[] sendBytes) throws IOException {
        return sendWithRetry(500, recvBytes, sendBytes);
    }

    private void write(byte[] data) throws IOException {
        this.outputStream.write(data);
    }

    /**
     * One read into a 20-byte buffer. Bytes beyond 20 wait for the next read, and a short read
     * leaves trailing zeros.
     */
    private byte[] readPacket() throws IOException {
        byte[] buf = new byte[20];
        this.inputStream.read(buf);
        return buf;
    }


    /**
     * Static accessor through which PrintResponseThread reaches the instance's listener.
     */
    static PrinterApi.ProgressListener getProgressListener(BluetoothPrinter printer) {
        return printer.progressListener;
    }

    /**
     * Static bridge that lets PrintResponseThread run the private readResponses.
     */
    static Boolean pollResponses(BluetoothPrinter printer) throws IOException {
        return printer.readResponses();
    }

    /**
     * Background waiter started by startPrint after a page is sent; it blocks in readResponses and
     * calls the listener's onComplete only when that returns true.
     */
    public class PrintResponseThread extends Thread {
        boolean succeeded;

        public PrintResponseThread(boolean succeeded) {
            this.succeeded = succeeded;
        }

        /**
         * The IOException from polling is printed, and in that case neither completion nor failure
         * is reported to the listener.
         */
        @Override
        public void run() {
            super.run();
            try {
                if (pollResponses(BluetoothPrinter.this).booleanValue()) {
                    getProgressListener(BluetoothPrinter.this).onComplete();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Prepares a new layout: it marks the handshake as pending, creates a new canvas and page
     * list, zeroes the origins and converts the size to dots. Model 2 clamps the width (0 or 180
     * degrees) or height (otherwise) to 12 units and resets progress. Other models clamp to 72
     * units by rotation and need checkPaper(paperType) to succeed before ready is set. Example for
     * model 1: width 80, height 50, rotation 0 give 576 by 400 dots.
     */
    @Override
    public void setLayout(double width, double height, int rotation, int paperType) {
        handshakePending = true;
        canvas = new Canvas();
        // rotation is static, so assigning through this changes the value every instance sees.
        this.rotation = rotation;
        pages = new ArrayList();
        if (model == 2) {
            this.progress = 0;
            BluetoothPrinter.paperType = paperType;
            if (this.rotation == 0 || this.rotation == 180) {
                originX = 0.0d;
                originXRotated = 0.0d;
                originY = 0.0d;
                originYRotated = 0.0d;
                if (width >= 12.0d) {
                    pageWidthDots = toDots(12.0d);
                } else {
                    pageWidthDots = toDots(width);
                }
                pageHeightDots = toDots(height);
            } else {
                originX = 0.0d;
                originXRotated = 0.0d;
                originY = 0.0d;
                originYRotated = 0.0d;
                pageWidthDots = toDots(width);
                if (height >= 12.0d) {
                    pageHeightDots = toDots(12.0d);
                } else {
                    pageHeightDots = toDots(height);
                }
            }
            ready = true;
        } else {
            switch (this.rotation) {
                case 0:
                    originX = 0.0d;
                    originXRotated = 0.0d;
                    originY = 0.0d;
                    originYRotated = 0.0d;
                    if (width >= 72.0d) {
                        pageWidthDots = toDots(72.0d);
                    } else {
                        pageWidthDots = toDots(width);
                    }
                    pageHeightDots = toDots(height);
                    break;
                case 90:
                    originX = 0.0d;
                    originXRotated = 0.0d;
                    originY = 0.0d;
                    originYRotated = 0.0d;
                    pageWidthDots = toDots(width);
                    if (height >= 72.0d) {
                        pageHeightDots = toDots(72.0d);
                    } else {
                        pageHeightDots = toDots(height);
                    }
                    break;
                case 180:
                    originX = 0.0d;
                    originXRotated = 0.0d;
                    originY = 0.0d;
                    originYRotated = 0.0d;
                    if (width >= 72.0d) {
                        pageWidthDots = toDots(72.0d);
                    } else {
                        pageWidthDots = toDots(width);
                    }
                    pageHeightDots = toDots(height);
                    break;
                case 270:
                    originX = 0.0d;
                    originXRotated = 0.0d;
                    originY = 0.0d;
                    originYRotated = 0.0d;
                    pageWidthDots = toDots(width);
                    if (height >= 72.0d) {
                        pageHeightDots = toDots(72.0d);
                    } else {
                        pageHeightDots = toDots(height);
                    }
                    break;
                default:
                    originX = 0.0d;
                    originXRotated = 0.0d;
                    originY = 0.0d;
                    originYRotated = 0.0d;
                    if (width >= 72.0d) {
                        pageWidthDots = toDots(72.0d);
                    } else {
                        pageWidthDots = toDots(width);
                    }
                    pageHeightDots = toDots(height);
                    break;
            }
            if (!checkPaper(paperType)) {
                ready = false;
                return;
            }
            BluetoothPrinter.paperType = paperType;
            ready = true;
        }
    }

    /**
     * Scales by 8; for example the 72-unit clamp gives the 576-dot limit used in cancel.
     */
    private double toDots(double d) {
        return d * 8.0d;
    }

    /**
     * Only right angles are kept; any other angle is treated as 0, so no rotation.
     */
    private int normalizeAngle(int angle) {
        if (angle == 0 || angle == 90 || angle == 180 || angle == 270) {
            return angle;
        }
        return 0;
    }

    /**
     * Connects to a bonded device by MAC address and returns the connected flag that checkLink
     * sets. The secure RFCOMM socket with the SPP UUID is tried first. On any exception, the
     * hidden createRfcommSocket(int) method is called by reflection on channel 1. When both fail,
     * onError is reported and false is returned.
     */
    @Override
    public boolean connectDevice(String macAddress) {
        BluetoothAdapter blueApi = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice bluetoothDevice = blueApi.getRemoteDevice(macAddress);
        // Bond state 10 is BluetoothDevice.BOND_NONE; an unbonded device is not connected and the
        // current flag is returned as it is.
        if (bluetoothDevice.getBondState() != 10) {
            try {
                // A previous socket is closed before it is replaced, so a reconnect doesn't leave
                // the old channel open.
                if (this.socket != null) {
                    this.socket.close();
                }
                this.socket = bluetoothDevice.createRfcommSocketToServiceRecord(getSppUuid());
                this.socket.connect();
                if (this.socket.isConnected()) {
                    this.outputStream = this.socket.getOutputStream();
                    this.inputStream = this.socket.getInputStream();
                    checkLink();
                } else {
                    this.callback.onError();
                    return false;
                }
            } catch (Exception e) {
                try {
                    Method m = bluetoothDevice.getClass().getMethod("createRfcommSocket", int.class);
                    this.socket = (BluetoothSocket) m.invoke(bluetoothDevice, 1);
                    this.socket.connect();
                    this.outputStream = this.socket.getOutputStream();
                    this.inputStream = this.socket.getInputStream();
                    checkLink();
                } catch (Exception e2) {
                    this.callback.onError();
                    connected = false;
                    e.printStackTrace();
                }
            }
        }
        return connected;
    }

    /**
     * Draws a bitmap onto the current page canvas at a position converted to dots and relative to
     * the layout origin. A zero width or height is derived from the bitmap's size, and a zero
     * width with a zero height draws the bitmap unscaled. A non-right rotation becomes 0. Rotation
     * turns about the centre of the target rectangle, and save/restore keep it from affecting
     * later drawings. A null bitmap draws nothing.
     */
    @Override
    public void printBitmap(Bitmap bitmap, double left, double top, double width, double height, int rotation) {
        if (bitmap != null) {
            double left2;
            double top2;
            // Paper type 2 uses the rotated origin pair; the others use the plain pair.
            if (paperType == 2) {
                left2 = toDots(left - originXRotated);
                top2 = toDots(top - originYRotated);
            } else {
                left2 = toDots(left - originX);
                top2 = toDots(top - originY);
            }
            double width2 = toDots(width);
            double height2 = toDots(height);
            canvas.save();
            int rotation2 = normalizeAngle(rotation);
            if (width2 != 0.0d || height2 != 0.0d) {
                if (height2 != 0.0d && width2 == 0.0d) {
                    // Width is derived as bitmapWidth * (bitmapHeight / height2); for example a
                    // 100 by 50 bitmap with height 10 (80 dots) gives 100 * 50 / 80 = 62.5, drawn
                    // 62 wide.
                    width2 = ((double) bitmap.getWidth()) * (((double) bitmap.getHeight()) / height2);
                    if (rotation2 != 0) {
                        BluetoothPrinter.canvas.rotate((float) rotation2, (float) ((width2 / 2.0d) + left2), (float) ((height2 / 2.0d) + top2));
                    }
                    canvas.drawBitmap(BitmapDecoder.scale(bitmap, (int) width2, (int) height2), (int) left2, (int) top2, null);
                } else if (height2 != 0.0d || width2 == 0.0d) {
                    if (rotation2 != 0) {
                        BluetoothPrinter.canvas.rotate((float) rotation2, (float) ((width2 / 2.0d) + left2), (float) ((height2 / 2.0d) + top2));
                    }
                    canvas.drawBitmap(BitmapDecoder.scale(bitmap, (int) width2, (int) height2), (int) left2, (int) top2, null);
                } else {
                    // Height is derived as bitmapHeight * (bitmapWidth / width2) when only the
                    // width is given.
                    height2 = ((double) bitmap.getHeight()) * (((double) bitmap.getWidth()) / width2);
                    if (rotation2 != 0) {
                        BluetoothPrinter.canvas.rotate((float) rotation2, (float) ((width2 / 2.0d) + left2), (float) ((height2 / 2.0d) + top2));
                    }
                    canvas.drawBitmap(BitmapDecoder.scale(bitmap, (int) width2, (int) height2), (int) left2, (int) top2, null);
                }
            } else if (rotation2 != 0) {
                // Integer division puts the pivot at the bitmap's centre rounded down.
                BluetoothPrinter.canvas.rotate((float) rotation2, (float) ((bitmap.getWidth() / 2) + left2), (float) ((bitmap.getHeight() / 2) + top2));
                canvas.drawBitmap(bitmap, (int) left2, (int) top2, null);
            } else {
                canvas.drawBitmap(bitmap, (int) left2, (int) top2, null);
            }
            canvas.restore();
        }
    }

    /**
     * Closes the socket and reports onFinish; when there is no socket only the flag is cleared,
     * and a close failure is printed without calling onFinish.
     */
    @Override
    public void close() {
        try {
            if (this.socket == null) {
                connected = false;
                return;
            }
            this.socket.close();
            this.callback.onFinish();
            connected = false;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Stores printInfo for the handshake retry count and status callbacks, then prints getCount()
     * copies.
     */
    @Override
    public boolean printWithListener(PrintInfo printInfo, ProgressListener progressListener) {
        this.printInfo = printInfo;
        return runPrint(printInfo.getCount(), progressListener);
    }

    /**
     * Starts a fresh page: it clears the page list and, for a right-angle rotation, allocates an
     * ARGB bitmap capped at 576 dots across the printable edge, binds the canvas to it and fills
     * it with white (-1 is opaque white). Nothing happens until setLayout has created the page
     * list.
     */
    @Override
    public void cancel() {
        if (pages != null) {
            pages.clear();
            if (this.rotation == 0 || this.rotation == 90 || this.rotation == 180 || this.rotation == 270) {
                // the printable edge is limited to 576 dots
                double maxDots = 576.0d;
                Bitmap createBitmap;
                if (this.rotation == 0 || this.rotation == 180) {
                    createBitmap = Bitmap.createBitmap((int) (pageWidthDots > maxDots ? maxDots : pageWidthDots), (int) pageHeightDots, Bitmap.Config.ARGB_8888);
                } else {
                    createBitmap = Bitmap.createBitmap((int) pageWidthDots, (int) (pageHeightDots > maxDots ? maxDots : pageHeightDots), Bitmap.Config.ARGB_8888);
                }
                pageBitmap = createBitmap;
                canvas.setBitmap(BluetoothPrinter.pageBitmap);
                canvas.drawColor(-1);
            }
        }
    }

    /**
     * Confirms the link with isBusy, then sends the paper-feed step; true only when COMMAND_F4
     * comes back and the last print started.
     */
    @Override
    public boolean isReady() {
        try {
            if (isBusy()) {
                boolean result = sendCommandStep(2) && printStarted;
                return result;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Finishes the current page: for a non-zero rotation the bitmap is rotated with a Matrix over
     * its full dot size, then it is appended to pages. pageBitmap is cleared, so cancel must
     * allocate the next page before more drawing.
     */
    @Override
    public void reset() {
        if (BluetoothPrinter.pageBitmap != null) {
            if (this.rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.setRotate((float) this.rotation);
                pageBitmap = Bitmap.createBitmap(BluetoothPrinter.pageBitmap, 0, 0, (int) pageWidthDots, (int) pageHeightDots, matrix, true);
            }
            pages.add(pageBitmap);
            pageBitmap = null;
        }
    }

    /**
     * Probes the live link rather than a print job: it clears connected, sends COMMAND_C1 with up
     * to 100 attempts (about 50 s worst case) and sets connected again on COMMAND_C2 or any
     * paper-setting frame. The result also requires the default Bluetooth adapter to be enabled. A
     * missing socket or stream gives false without sending anything.
     */
    @Override
    public boolean isBusy() {
        if (this.socket == null || this.outputStream == null || this.inputStream == null) {
            return false;
        }
        try {
            connected = false;
            byte[] LINK_COMMAND = ByteSequences.COMMAND_C1;
            byte[] linkResponse = sendWithRetry(100, new byte[20], LINK_COMMAND);
            if (containsSequence(linkResponse, ByteSequences.COMMAND_C2)) {
                connected = true;
            } else if (parseSettings(linkResponse)) {
                connected = true;
            }
        } catch (IOException e) {
            connected = false;
        }
        return BluetoothAdapter.getDefaultAdapter().isEnabled() && connected;
    }

    /**
     * Starts printing count copies of the first finished page once setLayout has made the printer
     * ready. The first call after setLayout also runs the COMMAND_01 handshake and gives up when
     * the socket drops or no COMMAND_02 arrives. Later calls skip straight to sending. progress
     * grows by count before anything is checked, so readResponses waits for the cumulative total.
     */
    public boolean runPrint(int count, PrinterApi.ProgressListener listener) {
        this.progressListener = listener;
        progress += count;
        byte[] response;
        int attempts;
        if (ready) {
            if (handshakePending) {
                handshakePending = false;
                response = new byte[20];
                if (printInfo.isReady()) {
                    attempts = 100;
                } else {
                    attempts = 5;
                }
                // attempt starts at 1 and stops before attempts, so the handshake is tried 99
                // times when printInfo is ready and 4 times otherwise, with a 500 ms pause between
                // tries.
                int attempt = 1;
                while (true) {
                    if (attempt >= attempts) {
                        break;
                    }
                    if (!socket.isConnected()) {
                        handshakePending = false;
                        return false;
                    }
                    try {
                        response = sendAndRead(response, ByteSequences.COMMAND_01);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (containsSequence(response, ByteSequences.COMMAND_02)) {
                        break;
                    }
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    attempt++;
                }
                if (containsSequence(response, ByteSequences.COMMAND_02)) {
                    // A non-positive count is sent as one copy, but progress already received the
                    // raw value.
                    if (count <= 0) {
                        count = 1;
                    }
                    if (pages.size() != 0) {
                        // At 90 or 270 degrees reset rotated the page bitmap, so its encoded width
                        // is the layout height and vice versa.
                        if (rotation == 90 || rotation == 270) {
                            scaledWidth = pageHeightDots;
                            scaledHeight = pageWidthDots;
                        } else {
                            scaledHeight = pageHeightDots;
                            scaledWidth = pageWidthDots;
                        }
                        printStarted = startPrint(count);
                        return printStarted;
                    }
                } else if (containsSequence(response, ByteSequences.COMMAND_02_ZERO)) {
                    printStarted = false;
                } else {
                    checkError(response);
                    printStarted = false;
                }
                printStarted = false;
                return false;
            }
            if (count <= 0) {
                count = 1;
            }
            if (pages.size() != 0) {
                if (rotation == 90 || rotation == 270) {
                    scaledWidth = pageHeightDots;
                    scaledHeight = pageWidthDots;
                } else {
                    scaledHeight = pageHeightDots;
                    scaledWidth = pageWidthDots;
                }
                printStarted = startPrint(count);
                return printStarted;
            }
        }
        printStarted = false;
        return false;
    }

    /**
     * Encodes and sends the first page, and starts the reply-waiting thread when sending succeeds;
     * it sends only for model 2 and otherwise returns false. Any exception during encoding or
     * sending is printed and gives false.
     */
    private Boolean startPrint(int count) {
        try {
            Boolean sent = Boolean.FALSE;
            if (model == 2) {
                cancelled = false;
                int pageCount = pages.size();
                if (pageCount > 0 && !this.cancelled) {
                    sent = sendPage((int) scaledHeight, encodeBitmap((Bitmap) pages.get(0), (int) scaledWidth, (int) scaledHeight), count);
                    if (sent) {
                        this.responseThread = new PrintResponseThread(sent);
                        this.responseThread.start();
                        return sent;
                    }
                }
            }
            return sent;
        } catch (Exception e) {
            e.printStackTrace();
            return Boolean.valueOf(false);
        }
    }


    /**
     * Runs the page protocol in order: COMMAND_20 (its reply result is not checked), then
     * COMMAND_03 expecting COMMAND_04, the page height frame expecting COMMAND_14, the copy-count
     * frame, then the blocks, and finally the job-end step. Every block but the last is
     * acknowledged through step 3 before blockIndex advances. The last block gets a block
     * acknowledgement only when the height is an exact multiple of 200. Example: 450 rows give 3
     * blocks, blocks 1 and 2 acknowledged, and the last 50 rows followed only by job end.
     */
    private Boolean sendPage(int pageHeightPixels, List compressedRows, int iterations) throws IOException {
        if (pageHeightPixels <= 0) return false;
        blockIndex = 1;

        waitForReply(ByteSequences.COMMAND_20, ByteSequences.COMMAND_30);
        if (!waitForReply(ByteSequences.COMMAND_03, ByteSequences.COMMAND_04, ByteSequences.COMMAND_04_ZERO)) {
            return false;
        }
        byte msb = (byte) (pageHeightPixels / 256);
        byte lsb = (byte) (pageHeightPixels % 256);
        // The checksum constant 0x11 equals command 19 XOR length 2, so the frame checksum is 19 ^
        // 2 ^ msb ^ lsb; for example height 450 gives bytes 1 and 194.
        if (!waitForReply(new byte[]{85, 85, 19, 2, msb, lsb, (byte) (msb ^ 0x11 ^ lsb), -86, -86}, new byte[][]{ByteSequences.COMMAND_14})) {
            return false;
        }
        byte[] commandPayload = buildCommand(iterations, 0);
        byte[] commandData2 = buildCommand(iterations, 1);
        if (!waitForReply(commandPayload, commandData2)) {
            return false;
        }
        // The block count rounds up the same way as encodeBitmap, so compressedRows holds one list
        // per block here.
        int mod = pageHeightPixels % 200;
        int blocks = mod == 0 ? pageHeightPixels / 200 : (pageHeightPixels / 200) + 1;
        if (blocks == 1) {
            sendRows((List) compressedRows.get(0));
            if (mod != 0) {
                if (!sendCommandStep(1)) {
                    return false;
                }
            } else if (!sendCommandStep(3) || !sendCommandStep(1)) {
                return false;
            }
        } else {
            for (int i = 0; i < blocks - 1; i++) {
                sendRows((List) compressedRows.get(i));
                if (!sendCommandStep(3)) {
                    return false;
                }
                blockIndex++;
            }
            sendRows((List) compressedRows.get(blocks - 1));
            if (mod != 0) {
                if (!sendCommandStep(1)) {
                    return false;
                }
            } else if (!sendCommandStep(3) || !sendCommandStep(1)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes each frame of a block as its own packet with a 1 ms pause between frames. An
     * interruption ends the loop quietly and the rest of the block is not sent.
     */
    private void sendRows(List rows) throws IOException {
        try {
            int rowCount = rows.size();
            for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                byte[] rowData = new byte[((List) rows.get(rowIndex)).size()];
                for (int colIndex = 0; colIndex < rowData.length; colIndex++) {
                    rowData[colIndex] = ((Byte) ((List) rows.get(rowIndex)).get(colIndex)).byteValue();
                }
                write(rowData);
                Thread.sleep(1);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Waits for acknowledgements after a page is sent until cancelled. Each round polls the input
     * up to 100 times at 20 ms (about 2 s); silence reports onFailed and returns false. Each
     * packet is checked for paper settings, and any status frame returns false. A valid
     * acknowledgement index is reported as progress, and true is returned once it equals the
     * accumulated progress.
     */
    private Boolean readResponses() throws IOException {
        int tryCount;
        while (!this.cancelled) {
            int i = 0;
            tryCount = 0;
            while (i == 0) {
                i = this.inputStream.available();
                tryCount++;
                if (tryCount > 100) {
                    break;
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (i == 0) {
                this.progressListener.onFailed();
                return false;
            }
            byte[] recvBytes = readPacket();
            parseSettings(recvBytes);
            boolean status = checkError(recvBytes);
            if (!status) {
                return false;
            }
            // tryCount is reused to hold the parsed index; -1 means the packet had no valid
            // acknowledgement frame.
            tryCount = parseAckIndex(recvBytes);
            if (this.progressListener != null) {
                if (tryCount != -1) {
                    this.progressListener.onProgress(tryCount);
                }
                if (tryCount == this.progress) {
                    return status;
                }
            } else if (tryCount == this.progress) {
                return status;
            }
        }
        return false;
    }

    /**
     * Scans every offset for a 9-byte frame with command -32, length 2, a correct XOR checksum and
     * trailer. The last valid frame wins, and its two bytes are read big-endian, so bytes 0 and 3
     * give 3. -1 means none was found.
     */
    private int parseAckIndex(byte[] response) {
        int result = -1;
        if (response.length == 0) {
            return -1;
        }
        int position = 0;
        while (position < response.length) {
            if (response[position] == 85
                    && position + 9 <= response.length
                    && response[position + 1] == 85
                    && response[position + 2] == -32
                    && response[position + 3] == 2
                    && response[position + 6] == (byte) (((response[position + 2] ^ response[position + 3]) ^ response[position + 4]) ^ response[position + 5])
                    && response[position + 7] == -86
                    && response[position + 8] == -86) {
                result = ByteUtils.toUnsigned(response[position + 4]) * 256 + ByteUtils.toUnsigned(response[position + 5]);
            }
            position++;
        }
        return result;
    }

    /**
     * Sends a command and waits for any of the expected replies, for up to 500 rounds of write, 50
     * ms pause, up to 500 ms wait and one read, so about 275 s worst case. Non-matching replies
     * are checked for status frames so that onStatus fires, and the loop goes on. A null or empty
     * list of expected replies returns false without sending.
     */
    private boolean waitForReply(byte[] command, byte[]... expectedReplies) {
        if (expectedReplies == null || expectedReplies.length == 0) {
            return false;
        }
        for (int i = 0; i < 500; i++) {
            if (writeAndPause(command) && waitForData()) {
                try {
                    byte[] recvBytes = readPacket();
                    int len = expectedReplies.length;
                    for (int k = 0; k < len; k++) {
                        if (containsSequence(recvBytes, expectedReplies[k])) {
                            return true;
                        }
                    }
                    checkError(recvBytes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Write followed by a fixed 50 ms pause; any exception gives false, so waitForReply skips the
     * read and moves to its next round.
     */
    private boolean writeAndPause(byte[] dataToSend) {
        try {
            write(dataToSend);
            Thread.sleep(50);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
