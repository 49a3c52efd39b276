/*
 * Keeps a downloaded print-page bundle up to date using two alternating directories, a and b,
 * under the app's data folder. checkUpdate compares the version saved in preferences with the one
 * in a PrintConfig. When they differ and no download is running, it starts a chain on the IO
 * scheduler: fetch the URL synchronously, save the body to a download folder, extract the tar.gz
 * into the inactive directory, then switch the active directory and record the version.
 * getPrintPagePath reads the active directory from preferences, so it sees the new files only
 * after the switch is saved.
 */
package print.download;

import android.text.TextUtils;

import com.cytatix.operator.pojo.PrintConfig;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.PrefsUtil;
import com.cytatix.operator.utils.TarGzUtils;
import com.cytatix.operator.utils.okhttp.HttpClientManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import logging.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

public class PrintResourceManager {
   public static String DIR_A;
   public static String DIR_B;
   public static String DIR_KEY;
   private static final PrintResourceManager INSTANCE;
   public static String RESOURCE_KEY;
   public static String VERSION_KEY;
   /**
    * Set by checkUpdate and cleared by finishDownload on both error and completion, so a repeated
    * checkUpdate does not start a second chain while one is running.
    */
   private boolean downloading = false;
   /**
    * Mirrors the saved version: read from preferences at construction and updated by saveVersion
    * only after a successful install.
    */
   private volatile int version;

   static {
      VERSION_KEY = "print_version";
      DIR_KEY = "print_dir";
      RESOURCE_KEY = "print_resource";
      DIR_A = "a";
      DIR_B = "b";
      INSTANCE = new PrintResourceManager();
   }

   private PrintResourceManager() {
      this.version = this.getSavedVersion();
   }

   private void startDownload(PrintConfig config) {
      // An exception in any step skips the remaining steps and reaches the error handler. This
      // includes the RuntimeException that installResource throws for an empty path. The handler
      // logs the error and clears the downloading flag.
      Observable.fromCallable(() -> {
         return createRequest(config);
      }).subscribeOn(Schedulers.io()).map((response) -> {
         return downloadResourceFile(config, response);
      }).map((path) -> {
         return applyDownloadedResource(config, path);
      }).subscribe((result) -> {
         logDownloadResult(result);
      }, (error) -> {
         Logger.logThrowable(error);
         this.finishDownload();
      }, () -> {
         this.finishDownload();
      });
   }

   // Saves a successful response's body to the download directory; returns the file path, or "" on failure.
   private String downloadResource(PrintConfig config, Response response) {
      // An unsuccessful response is closed and yields an empty path, which installResource turns
      // into an error that ends the chain.
      if (!response.isSuccessful()) {
         response.close();
         return "";
      }
      String separator = File.separator;
      File downloadDir = new File(FileUtil.getDataDir() + separator + RESOURCE_KEY + separator + "download_dir");
      if (downloadDir.exists()) {
         downloadDir.delete();
      }

      downloadDir.mkdirs();
      String path = getDownloadPath(config.url);
      File file = new File(path);
      if (file.exists()) {
         file.delete();
      }

      // Copies in 2048-byte chunks until read returns -1; try-with-resources closes both streams.
      try (InputStream input = response.body().byteStream();
           FileOutputStream output = new FileOutputStream(path)) {
         byte[] buffer = new byte[2048];

         while(true) {
            int read = input.read(buffer);
            if (-1 == read) {
               break;
            }

            output.write(buffer, 0, read);
         }

         output.flush();
         return path;
      } catch (Exception e) {
         Logger.info("PrintDownloadUtil", "download resource error");
         Logger.logThrowable(e);
         // A partly written file is removed and an empty path is returned.
         if (file.exists()) {
            file.delete();
         }

         return "";
      }
   }

   private static String getDownloadPath(String url) {
      String fileName = "";
      if (!TextUtils.isEmpty(url)) {
         // The name is the text after the last slash, so x/print.tar.gz gives print.tar.gz. A URL
         // with no slash is used whole, since -1 + 1 is 0. A URL ending in a slash starts the
         // substring at that slash, giving "/".
         int lastSlash = url.lastIndexOf("/");
         fileName = url.substring(lastSlash + 1 < url.length() ? lastSlash + 1 : lastSlash);
      }

      // A null or empty URL leaves the name empty, so the path ends at the download folder itself.
      String dataDir = FileUtil.getDataDir();
      String separator = File.separator;
      return dataDir + separator + RESOURCE_KEY + separator + "download_dir" + separator + fileName;
   }

   public static PrintResourceManager getInstance() {
      return INSTANCE;
   }

   private String getCurrentDir() {
      // With nothing saved, b counts as active, so the first install extracts into a.
      return PrefsUtil.getDefaultPrefs().getString(DIR_KEY, DIR_B);
   }

   private String buildResourcePath(String dir) {
      String dataDir = FileUtil.getDataDir();
      String separator = File.separator;
      return dataDir + separator + RESOURCE_KEY + separator + dir;
   }

   private static Response createRequest(PrintConfig config) {
      return HttpClientManager.getInstance().executeSync(config.url);
   }

   private String downloadResourceFile(PrintConfig config, Response response) {
      return this.downloadResource(config, response);
   }

   private Boolean applyDownloadedResource(PrintConfig config, String path) {
      return this.installResource(config, path);
   }

   private static void logDownloadResult(Boolean result) {
      Logger.infoWithArgs("PrintDownloadUtil", "print resource download result: %s", result);
   }

   private void finishDownload() {
      this.downloading = false;
   }

   private void saveCurrentDir(String dir) {
      PrefsUtil.getDefaultPrefs().edit().putString(DIR_KEY, dir).commit();
   }

   private void saveVersion(int version) {
      this.version = version;
      PrefsUtil.getDefaultPrefs().edit().putInt(VERSION_KEY, version).commit();
   }

   // Extracts into the inactive of the two directories and switches to it on success.
   private boolean installResource(PrintConfig config, String archivePath) {
      if (TextUtils.isEmpty(archivePath)) {
         throw new RuntimeException("download resource error");
      } else {
         String currentDir = this.getCurrentDir();
         // Extracts into the directory that is not active: active a targets b, and any other value
         // targets a. The target is cleared first so that leftovers from an earlier attempt do not
         // mix with the new files.
         String targetPath = this.buildResourcePath(currentDir.equals(DIR_A) ? DIR_B : DIR_A);
         FileUtil.deleteFile(targetPath, true);
         boolean extracted = TarGzUtils.extractTarGz(new File(archivePath), new File(targetPath));
         File archive = new File(archivePath);
         if (archive.exists()) {
            archive.delete();
         }

         // Only after a successful extraction is the old directory deleted, the active directory
         // flipped and the version saved. On failure the old files stay active and the version is
         // unchanged, so a later checkUpdate with the same config tries again. The archive is
         // deleted in both cases.
         if (extracted) {
            FileUtil.deleteFile(this.buildResourcePath(currentDir), true);
            this.saveCurrentDir(currentDir.equals(DIR_A) ? DIR_B : DIR_A);
            this.saveVersion(config.version);
         }

         return extracted;
      }
   }

   public void checkUpdate(PrintConfig config) {
      // Any difference triggers a download, not only a higher version, so a lower remote version
      // also replaces the local files.
      if (this.version != config.version) {
         Logger.infoWithArgs("PrintDownloadUtil", "local version: %d , new version: %d", this.version, config.version);
         if (!this.downloading) {
            Logger.info("PrintDownloadUtil", "download resource start");
            this.downloading = true;
            this.startDownload(config);
         }
      }
   }

   public String getPrintPagePath() {
      String path = this.buildResourcePath(this.getCurrentDir()) + File.separator + "kp7_web_print";
      // Returns null when the active directory has no kp7_web_print entry, for example before the
      // first install completes.
      return !(new File(path)).exists() ? null : path;
   }

   public int getSavedVersion() {
      return PrefsUtil.getDefaultPrefs().getInt(VERSION_KEY, 0);
   }
}
