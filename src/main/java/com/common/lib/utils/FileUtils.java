/*
 * Creates and locates files in the app's cache and files directories and copies content between
 * streams. The createFile overloads and createImageFile prefer external storage and fall back to
 * internal storage. uriToFile turns a picked Uri into a readable File, copying the content into
 * the external cache except for file: Uris on Android 10 and above, and saveFile streams a file
 * path into a caller's OutputStream.
 */
package com.common.lib.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

  private static String TAG = FileUtils.class.getSimpleName();

  /**
   * Places fileName under a "Photo" subdirectory of the cache and returns the File even when
   * createNewFile fails, so callers cannot assume it exists.
   */
  public static File createFile(String fileName, Context mContext) {

    String path = null;
    if(null != mContext.getExternalCacheDir()){
      path = mContext.getExternalCacheDir().getAbsolutePath() + "/Photo";
    }else {
      path = mContext.getCacheDir().getAbsolutePath() + "/Photo";
    }
    File dir = new File(path);

    if (!dir.exists()) {
      dir.mkdirs();
    } else if (!dir.isDirectory()) {
      dir.mkdirs();
    }

    File file = new File(dir, fileName);
    if (!file.exists()) {
      try {
        file.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return file;
  }
  /**
   * Same as the one-argument form but under cache/dirName; mkdirs creates any nested segments
   * dirName contains.
   */
  public static File createFile(String dirName, String fileName, Context mContext) {

    String path = null;
    if(null != mContext.getExternalCacheDir()){
      path = mContext.getExternalCacheDir().getAbsolutePath() + "/" + dirName;
    }else {
      path = mContext.getCacheDir().getAbsolutePath() + "/" + dirName;
    }

    File dir = new File(path);

    if (!dir.exists()) {
      dir.mkdirs();
    } else if (!dir.isDirectory()) {
      dir.mkdirs();
    }

    File file = new File(dir, fileName);
    if (!file.exists()) {
      try {
        file.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return file;
  }

  /**
   * 创建空图片文件
   */
  public static File createImageFile(Context context) {
    File file;
    // getExternalCacheDir() can return null, in which case the internal files directory is used.
    if (context.getExternalCacheDir() != null && context.getExternalCacheDir().exists()) {
      file = context.getExternalFilesDir(Environment.DIRECTORY_DCIM);
    } else {
      file = context.getFilesDir();
    }
    // mkdir() is only attempted on a non-null file that does not exist yet.
    if (file != null && (file.exists() || file.mkdir())) {
      // Names the file by the current epoch milliseconds, so two calls in the same millisecond
      // return the same path; the file itself is not created here.
      return new File(file, System.currentTimeMillis() + ".jpg");
    } else {
      return null;
    }
  }

  /**
   * uri转file 注意安卓10需要单独处理
   */
  public static File uriToFile(Uri uri, Context context) {
    File file = null;
    if (uri == null) {
      return file;
    }
    // Before Android 10 the content is copied into the external cache under its DISPLAY_NAME,
    // overwriting any cached file of the same name.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
        if (cursor != null) {
          int columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
          cursor.moveToFirst();
          String fileName = new File(String.valueOf(cursor.getString(columnIndex))).getName();
          file = new File(context.getExternalCacheDir(), fileName);
          try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
               FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            if (inputStream != null) {
              // 缓冲区至少1KB，避免available()为0时读取死循环
              byte[] bytes = new byte[Math.max(Math.min(inputStream.available(), 1024 * 1024), 1024)];
              int length;
              while ((length = inputStream.read(bytes)) != -1) {
                fileOutputStream.write(bytes, 0, length);
              }
            }
          }
        }
      } catch (IOException e) {
        e.printStackTrace();
      }

    } else {//安卓10
      if (uri.getScheme() != null) {
        // A file: Uri is mapped straight to its path with no copy.
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE) && uri.getPath() != null) {
          file = new File(uri.getPath());
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
          ContentResolver contentResolver = context.getContentResolver();
          long timestamp = System.currentTimeMillis();
          // Yields an integer from 1000 to 2000.
          int random = (int) Math.round((Math.random() + 1) * 1000);
          MimeTypeMap instance = MimeTypeMap.getSingleton();
          String fileType = instance.getExtensionFromMimeType(contentResolver.getType(uri));
          // timestamp and random are added as numbers before the string join, so 5000 and 1500
          // give "6500.jpg" for a JPEG type.
          String fileName = timestamp + random + "." + fileType;
          try (InputStream inputStream = contentResolver.openInputStream(uri)) {
            // Returning here, at the null-stream check, or on IOException leaves file null, so the
            // caller gets null whenever no copy was made.
            if (context.getExternalCacheDir() == null) {
              return file; //空指针异常
            }
            File cacheFile = new File(context.getExternalCacheDir().getAbsolutePath(), fileName);
            try (FileOutputStream fileOutputStream = new FileOutputStream(cacheFile)) {
              if (inputStream == null) {
                return file;
              }
              android.os.FileUtils.copy(inputStream, fileOutputStream);
              // 复制成功后才返回该文件
              file = cacheFile;
            }
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    }
    return file;
  }

  /**
   * Closes the caller's outputStream when the copy succeeds; on failure it is left open.
   */
  public static void saveFile(String filePath, OutputStream outputStream) {
    File file = new File(filePath);
    try (InputStream inputStream = new FileInputStream(file)) {
      //byte数组用于存放图片字节数据
      byte[] buff = new byte[1024];
      int len;
      // Copies in 1 KB chunks; the input stream is closed by try-with-resources in every case.
      while ((len = inputStream.read(buff)) != -1) {
        outputStream.write(buff, 0, len);
      }
      outputStream.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
