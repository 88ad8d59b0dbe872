/*
 * Static helpers for download file names: splitting names and extensions, picking a path that does
 * not yet exist, and checking that a file parses as an APK. getUniqueFilePath builds on the name
 * and extension helpers.
 */
package com.app.sjwyx.download;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import java.io.File;
import java.util.Random;

public class FileUtils {

  /**
   * Shared random source, seeded with uptime, that sizes the jumps in getUniqueFilePath.
   */
  private static final Random random =
          new Random(SystemClock.uptimeMillis());

  public static String getFileNameFromUrl(String url) {
    return url.substring(url.lastIndexOf("/") + 1);
  }

  /**
   * A missing file gives false without asking PackageManager; otherwise the file counts as valid
   * only if it parses as a package archive.
   */
  public static boolean isValidApkFile(Context context, String apkPath) {
    if (!new File(apkPath).exists()) return false;
    PackageManager pm = context.getPackageManager();
    return pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES) != null;
  }

  /**
   * "a.b.apk" gives "apk"; with no dot lastIndexOf is -1, index becomes 0 and null is returned.
   */
  public static String getFileExtension(String filePath) {
    int index = filePath.lastIndexOf(".") + 1;
    if (index == 0) {
      return null;
    } else {
      return filePath.substring(index);
    }
  }

  /**
   * Needs a dot in the name: lastIndexOf returns -1 otherwise and substring throws.
   */
  public static String getFileNameWithoutExtension(String fileName) {
    return fileName.substring(0, fileName.lastIndexOf("."));
  }

  // Appends a growing number to the name until no file with that path exists
  public static String getUniqueFilePath(String filePath) {
    File f = new File(filePath);
    if(f.exists()) {
      String adj = getFileNameWithoutExtension(filePath) + "-";
      String ext = getFileExtension(filePath);
      int inc = 1;
      // For existing "g.apk": while i is 1, nextInt(1) is 0, so g-1 to g-9 are tried in order;
      // from i = 10 the number jumps by 1 to 10, then 1 to 100, and so on, for at most 9 rounds of
      // 9 tries.
      OUTER: for(int i = 1; i < 1000000000; i *= 10) {
        for(int j = 0; j < 9; j++) {
          filePath = adj + inc + "." + ext;
          f = new File(filePath);
          if(f.exists()) {
            inc += 1 + random.nextInt(i);
          } else {
            break OUTER;
          }
        }
      }
    }
    return filePath;
  }
}
