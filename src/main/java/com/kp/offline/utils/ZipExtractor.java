/*
 * Unpacks every entry of a zip file into a target directory, creating folders as needed and
 * skipping entries whose resolved path falls outside it. Failures are printed and swallowed:
 * extraction stops at the first IOException, files already written stay, and the caller gets no
 * result.
 */
package com.kp.offline.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * To extract a zip file.
 */
public class ZipExtractor {

	/**
	 * Header signature bytes 0x1f 0x8b 0x03 0x04.
	 */
	private static final byte[] LOCAL_HEADER_SIG = new byte[]{0x1f, (byte) 0x8b, 0x03, 0x04};
	/**
	 * Header signature bytes 0x1f 0x8b 0x05 0x06.
	 */
	private static final byte[] END_HEADER_SIG = new byte[]{0x1f, (byte) 0x8b, 0x05, 0x06};

	public static void extract(File dataFile, String extractDir) {
		File destDir = new File(extractDir);
		if (!destDir.exists() || !destDir.isDirectory()) {
			destDir.mkdirs();
		}

		ZipFile zipFile = null;
		InputStream in = null;
		FileOutputStream fos = null;
		try {
			zipFile = new ZipFile(dataFile);
			Enumeration<? extends ZipEntry> zipEntries = zipFile.entries();
			byte buffer[] = new byte[1024];
			while (zipEntries.hasMoreElements()) {
				ZipEntry entry = zipEntries.nextElement();
				// Names are joined as given, so "../a.txt" under "/data/out" resolves canonically
				// to "/data/a.txt" and fails the prefix test; the added separator also rejects a
				// sibling such as "/data/outx".
				String path = extractDir + File.separator + entry.getName();
				File file = new File(path);
				// skip entries that would land outside the target directory
				if (!file.getCanonicalPath().startsWith(destDir.getCanonicalPath() + File.separator)) {
					continue;
				}
				// make parent path
				File parent = file.getParentFile();
				if (!parent.exists()) {
					parent.mkdirs();
				}

				if (entry.isDirectory()) {
					// create it
					if (!file.exists()) {
						file.mkdirs();
					}
				} else {
					// write file
					fos = new FileOutputStream(file);
					in = zipFile.getInputStream(entry);
					int length = 0;
					while ((length = in.read(buffer)) != -1) {
						fos.write(buffer, 0, length);
					}
					// Streams are closed and nulled per entry so the finally block only closes
					// those left open by an exception.
					in.close();
					in = null;
					fos.flush();
					fos.close();
					fos = null;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (zipFile != null) {
					zipFile.close();
				}
				if (in != null) {
					in.close();
				}
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
