package com.kp.offline.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * To retrieve the assets file.
 */
public class AssetUtils {

	/**
	 * 从assets目录下拷贝文件到目标目录下
	 * 
	 * @param context
	 *            上下文
	 * @param srcDirName
	 *            待拷贝的文件所在assets下的相对目录（如：assets目录下存在mapdata目录，则传入mapdata）
	 * @param srcFileName
	 *            待拷贝的文件名称
	 * @param distDir
	 *            待拷贝的目标目录
	 * @param overwrite
	 *            目标路径存在同名文件时，是否重写文件
	 * @return true表示拷贝成功或目标文件已存在且不重写，false表示拷贝失败
	 */
	public static boolean copyAsset(Context context, String srcDirName, String srcFileName, String distDir,
	                                boolean overwrite) {
		InputStream in = null;
		FileOutputStream out = null;
		boolean result = true;
		byte[] buffer = new byte[20480];
		int len = 0;

		try {
			// Only the app files directory is created here. If distDir does not exist,
			// createNewFile throws and false is returned.
			File root = context.getFilesDir();
			if (!root.exists()) {
				root.mkdirs();
			}
			String savePath = distDir + File.separator + srcFileName;
			File file = new File(savePath);
			// An existing file is left alone unless overwrite is set, and that case still returns
			// true.
			if (!file.exists() || overwrite) {
				file.createNewFile();
				out = new FileOutputStream(savePath);

				// An empty srcDirName means the asset sits at the assets root.
				String assetName =
						TextUtils.isEmpty(srcDirName) ? srcFileName : (srcDirName + File.separator + srcFileName);
				in = context.getAssets().open(assetName);
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
				out.flush();
				in.close();
				out.close();
			}

		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/**
	 * 获取/data/data/packageName目录路径，作为数据存放路径
	 * 
	 * @return 目录路径
	 */
	public static String getDataDirPath(Context context) {
		// The folder the system gives the app (/data/data/packageName for the device's first user).
		return context.getApplicationInfo().dataDir;
	}

}
