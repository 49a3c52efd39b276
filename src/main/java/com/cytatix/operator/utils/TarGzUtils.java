/*
 * Unpacks a gzip-compressed tar archive into a directory using Apache Commons Compress, creating
 * directories as needed and copying each regular entry's bytes to a file. Entries whose resolved
 * path would fall outside the destination are skipped. Success or failure is reported as a boolean
 * rather than thrown.
 */
package com.cytatix.operator.utils;

import android.util.Log;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.compressors.CompressorException;
import org.apache.commons.compress.compressors.CompressorStreamFactory;

public class TarGzUtils {

    public static boolean extractTarGz(File tarGzFile, File destDirectory) {

        try (FileInputStream fis = new FileInputStream(tarGzFile);
             InputStream bs = new CompressorStreamFactory().createCompressorInputStream("gz", fis);
             TarArchiveInputStream ts = new TarArchiveInputStream(bs)) {
            // The trailing separator makes the prefix check exact, so an entry that resolves to a
            // sibling directory such as out2 is not taken as being inside out.
            final String destPath = destDirectory.getCanonicalPath() + File.separator;

            TarArchiveEntry entry;
            // An entry such as "../x" resolves outside destPath and is skipped, while later
            // entries are still processed.
            while ((entry = ts.getNextTarEntry()) != null) {
                // 跳过会写到目标目录之外的条目
                if (!new File(destDirectory, entry.getName()).getCanonicalPath().startsWith(destPath)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    new File(destDirectory, entry.getName()).mkdirs();
                } else {
                    final File currentFile = new File(destDirectory, entry.getName());
                    // Parent directories are created even when no directory entry came before the
                    // file in the archive.
                    currentFile.getParentFile().mkdirs();
                    final FileOutputStream os = new FileOutputStream(currentFile);
                    try {
                        final byte[] buffer = new byte[1024];
                        int read;
                        // ts.read returns -1 at the end of the current entry, not of the whole
                        // archive, so each file gets only its own bytes.
                        while ((read = ts.read(buffer)) != -1) {
                            os.write(buffer, 0, read);
                        }
                    } finally {
                        os.close();
                    }
                }
            }

            // 关闭输入流
            ts.close();
            bs.close();
            fis.close();

            Log.d("TarGzUtils", "Extracted " + tarGzFile.getAbsolutePath() + " to " + destDirectory.getAbsolutePath());
            return true;
        } catch (IOException e) {
            // Any failure returns false, and files already written before it stay on disk.
            return false;
        } catch (CompressorException e) {
            return false;
        } catch (NoClassDefFoundError e) {
            // A class missing at runtime, such as an absent Commons Compress class, also yields
            // false instead of propagating the error.
            return false;
        }
    }
}
