/*
 * Turns a Bitmap into one block of printer bytes. rasterize packs each column of every 8-row band
 * into one byte, then wraps each band in a per-line command prefix and a newline. encodeBitmap
 * frames that result with fixed leading and trailing bytes in the buffer field. encodeBitmap
 * resets buffer and length on every call, so one instance holds one encoding at a time.
 */
package com.cytatix.operator.print;

import android.graphics.Bitmap;
import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.nio.IntBuffer;
import java.util.Arrays;

/**
 * 位图编码器
 */
public class BitmapPrintEncoder {

    private byte[] buffer = null;
    private int length = 0;

    // 1. 将图片转成光栅位图, 每8像素用1字节表示
    //    a. 不足8像素的倍数, 使用0补齐
    //    b. 像素的灰度小于127, 使用1表示, 否则使用0表示
    //    c. 第一个像素的光栅位图存放在字节的高位
    // 2. 向光栅位图添加指令头
    // 3. 向光栅位图添加指令
    private byte[] rasterize(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Number of 8-row bands, rounded up: height 20 gives 3 bands, and the last band has 4 real
        // rows.
        int lines = (height + 7) / 8;
        // The band count is rounded up to a multiple of 3 for sizing: 4 bands allocate 6*width
        // bytes, though only the first lines*width are filled.
        byte[] bytes = new byte[(lines + (lines % 3 == 0 ? 0 : 3 - lines % 3)) * width];
        Arrays.fill(bytes, (byte)0);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            bitmap.copyPixelsToBuffer(IntBuffer.wrap(pixels));
        } else {
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        }

        // b. 遍历所有像素点, 并将其转换成位图
        for (int i = 0; i < lines; ++i) {

            // a. 将指定行位图存放到指定字节组中, 每行一个字节
            for (int j = 0; j < width; ++j) {

                byte b = 0;
                // i. 获取指定范围的像素点灰度, 并求其和地位图的映射关系
                for (int k = 0; k < 8; k++) {
                    int y = i * 8 + k;
                    // Rows below the image read as white, so they add 0 bits to the last band.
                    int pixel = y >= height ? 0xffffff : pixels[y * width + j];
                    // Gray is the plain average of red, green and blue, and 0xff/2 is 127, so
                    // (100,100,100) prints black and (127,127,127) does not.
                    int gray = (((pixel >> 16) & 0xff) + ((pixel >> 8) & 0xff) + (pixel & 0xff)) / 3;

                    // 高位存放第一个像素点
                    b = (byte)(b << 1);

                    // 灰度值小于127, 打印为黑色
                    if (gray < 0xff / 2) {
                        b |= 1;
                    }
                }

                bytes[i * width + j] = b;
            }
        }

        // 补齐指令头部, 指令尾不补
        byte[] head = new byte[]{0x1B, 0x40, 0x1B, 0x33, 0};
        // Each band takes width+6 bytes: width 384 with 3 bands gives 5 + 390*3 = 1175.
        byte[] data = new byte[5 + (width + 6) * lines];
        System.arraycopy(head, 0, data, 0, head.length);

        // 3. 添加每行的指令头和换行符号
        int offset = head.length;
        for (int i = 0; i < lines; ++i) {
            byte[] line = new byte[width + 6];
            line[0] = 0x1B;
            line[1] = 0x2A;
            line[2] = 0x01;
            // Width goes out low byte first, so 384 becomes 0x80 then 0x01.
            line[3] = (byte)(width & 0xff);
            line[4] = (byte)(width >> 8);

            for (int j = 0; j < width; ++j) {
                line[5 + j] = bytes[width * i + j];
            }
            line[line.length - 1] = 10;

            System.arraycopy(line, 0, data, offset, line.length);
            offset += line.length;
        }

        return data;
    }

    // 向数据流添加指定指令
    private void appendBytes(byte[] bytes) {
        System.arraycopy(bytes, 0, buffer, length, bytes.length);

        length += bytes.length;
    }

    // 将图片编码为打印数据
    public byte[][] encodeBitmap(Bitmap bitmap) {
        try {
            byte[] data = rasterize(bitmap);
            // The fixed bytes appended around data add 10 bytes (the GBK newline is one byte),
            // which fits within the 15 spare.
            buffer = new byte[data.length + 15];
            length = 0;

            appendBytes(new byte[]{27, 64});
            appendBytes("\n".getBytes("GBK"));
            appendBytes(new byte[]{27, 97, 0});
            appendBytes(new byte[]{10});
            appendBytes(data);
            appendBytes(new byte[]{0x0A, 0x0A, 0x0A});
        } catch (UnsupportedEncodingException e) {
            // On this failure the result still holds whatever was appended before the exception.
            e.printStackTrace();
        }

        // 结果只包含一个数据块
        byte[][] result = new byte[1][length];

        System.arraycopy(buffer, 0, result[0], 0, length);
        return result;
    }
}
