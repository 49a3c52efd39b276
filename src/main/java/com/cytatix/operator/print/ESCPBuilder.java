package com.cytatix.operator.print;

import android.graphics.Bitmap;
import android.text.Html;

import app.model.OrderInfo;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import logging.Logger;

/**
 * Turns what a print job holds into ESC/POS packets for the receipt printer drivers: a rendered
 * bill image, a list of page images, or a text-mode bill whose lines carry the template's markers
 * (@title@ ... @/title@, @center@ ... @/center@, @page@).
 */
public class ESCPBuilder {
    private static final ESCPBuilder INSTANCE = new ESCPBuilder();

    private static final byte[] INIT = {0x1B, 0x40};
    private static final byte[] ALIGN_LEFT = {0x1B, 0x61, 0};
    private static final byte[] ALIGN_CENTER = {0x1B, 0x61, 1};
    private static final byte[] SIZE_NORMAL = {0x1D, 0x21, 0};
    private static final byte[] SIZE_DOUBLE = {0x1D, 0x21, 0x11};
    private static final byte[] BOLD_ON = {0x1B, 0x45, 1};
    private static final byte[] BOLD_OFF = {0x1B, 0x45, 0};
    private static final byte[] FEED_AND_CUT = {0x1B, 0x64, 4, 0x1D, 0x56, 0x42, 0};
    private static final String TITLE = "@title@";
    private static final String TITLE_END = "@/title@";
    private static final String CENTER = "@center@";
    private static final String CENTER_END = "@/center@";
    private static final String PAGE = "@page@";

    private Printer printer;

    public static ESCPBuilder getInstance() {
        return INSTANCE;
    }

    /** The printer the next packets are built for. */
    public void setPrinter(Printer printer) {
        this.printer = printer;
    }

    /** A rendered bill: one raster image packet. */
    public byte[][] buildBitmap(Bitmap bitmap) {
        return new BitmapPrintEncoder().encodeBitmap(bitmap);
    }

    /** Page images (a bill's PDF pages): one raster packet per page, the paper cut after each. */
    public byte[][] buildItems(List pages) {
        List<byte[]> packets = new ArrayList<>();
        for (Object page : pages) {
            if (page instanceof Bitmap) {
                byte[][] image = new BitmapPrintEncoder().encodeBitmap((Bitmap) page);
                for (byte[] packet : image) {
                    packets.add(packet);
                }
                packets.add(FEED_AND_CUT);
            }
        }
        return packets.toArray(new byte[0][]);
    }

    /**
     * A text-mode bill: one packet per line. A title line prints large, bold and centred, a centre
     * line centred; @page@ feeds and cuts the paper; the bill ends with a feed and cut.
     */
    public byte[][] buildTemplate(OrderInfo order, PrintTemplate template, String text, long jobId) {
        Logger.infoWithArgs("pfdev-PrintManager", "build text job %s for %s", jobId,
                printer != null ? printer.addr : null);
        Charset charset = Charset.forName("GBK");
        List<byte[]> packets = new ArrayList<>();
        packets.add(INIT);
        String body = text == null ? "" : text.replaceAll("(?i)<br\\s*/?>|</p>|</div>|</tr>", "\n");
        for (String line : body.split("\n", -1)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            String rest = line;
            while (rest.contains(PAGE)) {
                int at = rest.indexOf(PAGE);
                writeLine(out, rest.substring(0, at), charset, false);
                out.write(FEED_AND_CUT, 0, FEED_AND_CUT.length);
                rest = rest.substring(at + PAGE.length());
            }
            boolean title = rest.contains(TITLE);
            boolean center = title || rest.contains(CENTER);
            rest = rest.replace(TITLE, "").replace(TITLE_END, "").replace(CENTER, "").replace(CENTER_END, "");
            if (center) {
                out.write(ALIGN_CENTER, 0, ALIGN_CENTER.length);
            }
            if (title) {
                out.write(SIZE_DOUBLE, 0, SIZE_DOUBLE.length);
                out.write(BOLD_ON, 0, BOLD_ON.length);
            }
            writeLine(out, rest, charset, true);
            if (title) {
                out.write(BOLD_OFF, 0, BOLD_OFF.length);
                out.write(SIZE_NORMAL, 0, SIZE_NORMAL.length);
            }
            if (center) {
                out.write(ALIGN_LEFT, 0, ALIGN_LEFT.length);
            }
            packets.add(out.toByteArray());
        }
        packets.add(FEED_AND_CUT);
        return packets.toArray(new byte[0][]);
    }

    /** The line's text without markup, then a line feed (when the line has text or must print). */
    private static void writeLine(ByteArrayOutputStream out, String markup, Charset charset, boolean always) {
        String line = Html.fromHtml(markup).toString().replace('\u00A0', ' ');
        if (line.isEmpty() && !always) {
            return;
        }
        byte[] bytes = line.getBytes(charset);
        out.write(bytes, 0, bytes.length);
        out.write('\n');
    }
}
