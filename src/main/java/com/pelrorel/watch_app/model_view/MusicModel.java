/*
 * Loads audio tracks from the device media store a page at a time, lets the caller mark every
 * listed track as selected, and packs chosen tracks into cache files ready for sending. Each
 * public method starts its own thread and reports only through postValue on one of three LiveData
 * fields, so observers get results on the main thread. The offset field is the state shared
 * between calls: getData advances it for every cursor row and getPhoneMusic reads it to pick the
 * next page. Repeated calls therefore walk forward until a call with pageSize of zero or less
 * restarts from the top. getSendData relies on the musicFilePath, musicName, displayName and mType
 * values that getData fills in.
 */
package com.pelrorel.watch_app.model_view;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pelrorel.watch_app.been.MusicInfo;
import com.pelrorel.watch_app.been.MusicSendInfo;
import com.pelrorel.watch_app.been.SendFileInfo;
import com.pelrorel.watch_app.utils.CrcUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

public class MusicModel extends AndroidViewModel {
    final String TAG = getClass().getSimpleName();
    /**
     * Receives each page built by getPhoneMusic. A page may be shorter than 30 entries or empty,
     * and is null when the query code throws.
     */
    public MutableLiveData<List<MusicInfo>> musicLive = new MutableLiveData<>();
    /**
     * Receives from selectAllData a new list holding the same MusicInfo objects with isSelect set,
     * or null when the input list was null or empty.
     */
    public MutableLiveData<List<MusicInfo>> sortLive = new MutableLiveData<>();
    /**
     * Receives one MusicSendInfo per finished getSendData call: code 0 when every track was
     * packed, 1 when a track is missing or unreadable or the list is empty, and 2 when
     * saveNewFileData gives back an empty path.
     */
    public MutableLiveData<MusicSendInfo> sendLive = new MutableLiveData<>();

    /**
     * Number of media rows consumed so far across getPhoneMusic calls, external rows first and
     * then internal ones. It also counts rows that getData drops, so it follows the query offsets
     * rather than the number of entries posted.
     */
    int offset;

    public MusicModel(Application application) {
        super(application);
    }

    /**
     * The page size is fixed at 30 rows. pageSize is only checked for zero or below, which resets
     * paging to the first row before anything is queried.
     */
    public void getPhoneMusic(int pageSize) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (pageSize <= 0) {
                    offset = 0;//从头开始分页
                }
                try {
                    Uri uri_out = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    Uri uri_asset = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
                    MimeTypeMap instance = MimeTypeMap.getSingleton();
                    // MimeTypeMap may return null for an extension it does not know, and each
                    // pattern then falls back to a bare substring such as mpeg for mp3. Every
                    // pattern is wrapped in % so a LIKE match anywhere in MIME_TYPE succeeds.
                    String mp3 = instance.getMimeTypeFromExtension("mp3");
                    String wav = instance.getMimeTypeFromExtension("wav");
                    String aac = instance.getMimeTypeFromExtension("aac");
                    String sbc = instance.getMimeTypeFromExtension("sbc");
                    String flac = instance.getMimeTypeFromExtension("flac");
                    List<MusicInfo> list = new ArrayList<>();
                    int count_out = 0;
                    // External rows are counted and queried only when an external cache directory
                    // exists. Otherwise count_out stays 0 and the whole offset is applied to
                    // internal storage below.
                    if (getApplication().getExternalCacheDir() != null) {
                        // Pre-R builds carry the 30-row limit and the current offset inside the
                        // sort order string.
                        String sortAndLimit = MediaStore.Audio.AudioColumns.TITLE_KEY + " ASC" + " limit " + 30 + " offset " + offset;
                        // A projection of only MIME_TYPE with the same filter gives the number of
                        // matching external rows. That number decides whether this page still
                        // reaches into external storage.
                        Cursor countCursor_out = getApplication().getContentResolver().query(uri_out, new String[]{MediaStore.Audio.AudioColumns.MIME_TYPE},
                                MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?" + " or " + MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?" + " or " + MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?" +
                                        " or " + MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?" + " or " + MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?",
                                new String[]{"%" + (TextUtils.isEmpty(mp3) ? "mpeg" : mp3) + "%", "%" + (TextUtils.isEmpty(wav) ? "wav" : wav) + "%", "%" + (TextUtils.isEmpty(sbc) ? "sbc" : sbc) +
                                        "%", "%" + (TextUtils.isEmpty(flac) ? "flac" : flac) + "%", "%" + (TextUtils.isEmpty(aac) ? "aac" : aac) + "%"}, null);
                        if (countCursor_out != null) {
                            count_out = countCursor_out.getCount();
                            countCursor_out.close();
                        }
                        Log.e(TAG, "外部存储的音乐文件数:" + count_out + ",当前偏移量:" + offset);
                        Cursor cursor_out;
                        // Once offset has passed every external row, the external page query is
                        // skipped and the page comes wholly from internal storage.
                        if (count_out > offset) {
                            // From Android R the selection, arguments, sort order and limit travel
                            // in a query Bundle, with the limit and offset written as one string.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                Bundle bundle = new Bundle();
                                bundle.putString(ContentResolver.QUERY_ARG_SQL_SELECTION,
                                        MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?" + " or " + MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?" + " or " + MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?" +
                                                " or " + MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?" + " or " + MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?");
                                bundle.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                                        new String[]{"%" + (TextUtils.isEmpty(mp3) ? "mpeg" : mp3) + "%", "%" + (TextUtils.isEmpty(wav) ? "wav" : wav) + "%", "%" + (TextUtils.isEmpty(sbc) ? "sbc" : sbc) +
                                                "%", "%" + (TextUtils.isEmpty(flac) ? "flac" : flac) + "%", "%" + (TextUtils.isEmpty(aac) ? "aac" : aac) + "%"});
                                bundle.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, MediaStore.Audio.AudioColumns.TITLE_KEY + " ASC");
                                bundle.putString(ContentResolver.QUERY_ARG_SQL_LIMIT, "30 offset " + offset);
                                cursor_out = getApplication().getContentResolver().query(uri_out, null, bundle, null);
                                // getData appends the kept rows to list and advances offset by
                                // every row the cursor returned.
                                getData(cursor_out, list);
                            } else {
                                cursor_out = getApplication().getContentResolver().query(uri_out, null,
                                        MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?" + " or " + MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?" + " or " + MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?" +
                                                " or " + MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?" + " or " + MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?",
                                        new String[]{"%" + (TextUtils.isEmpty(mp3) ? "mpeg" : mp3) + "%", "%" + (TextUtils.isEmpty(wav) ? "wav" : wav) + "%", "%" + (TextUtils.isEmpty(sbc) ? "sbc" : sbc) + "%",
                                                "%" + (TextUtils.isEmpty(flac) ? "flac" : flac) + "%", "%" + (TextUtils.isEmpty(aac) ? "aac" : aac) + "%"}, sortAndLimit);
                                getData(cursor_out, list);
                            }
                        }
                    }
                    // A short page is filled from internal storage once no external rows remain.
                    // Example: count_out = 40, offset = 30, and 10 external rows are added, moving
                    // offset to 40. Then limit_internal = 20 and offset_internal = 0.
                    if (list.size() != 30 && offset >= count_out) {//外部存储的数据不足一页时，用内部存储的文件数据补齐
                        int limit_internal = 30 - list.size();
                        // offset_internal is how far paging has already gone into internal rows.
                        // For example, count_out 40 and offset 55 start the internal query at row
                        // index 15.
                        int offset_internal = offset - count_out;
                        String sortAndLimit_asset = MediaStore.Audio.AudioColumns.TITLE_KEY + " ASC" + " limit " + limit_internal + " offset " + offset_internal;
                        Cursor cursor_in;
                        Log.e(TAG, "下面为内部存储的音乐文件--------------------------------------------------------------------------------------");
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("aac");
                        int count_asset = 0;
                        // Counts matching internal rows with the same filter. The count is used
                        // only to skip the internal query once offset has run beyond all rows.
                        Cursor countCursor_asset = getApplication().getContentResolver().query(uri_asset, new String[]{MediaStore.Audio.AudioColumns.MIME_TYPE},
                                MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?" + " or " + MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?" + " or " + MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?" +
                                        " or " + MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?" + " or " + MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?",
                                new String[]{"%" + (TextUtils.isEmpty(mp3) ? "mpeg" : mp3) + "%", "%" + (TextUtils.isEmpty(wav) ? "wav" : wav) + "%", "%" + (TextUtils.isEmpty(sbc) ? "sbc" : sbc) +
                                        "%", "%" + (TextUtils.isEmpty(flac) ? "flac" : flac) + "%", "%" + (TextUtils.isEmpty(aac) ? "aac" : aac) + "%"}, null);
                        if (countCursor_asset != null) {
                            count_asset = countCursor_asset.getCount();
                            countCursor_asset.close();
                        }
                        Log.e(TAG, "内部存储的音乐文件数:" + count_asset);
                        //如果内部+外部的偏移量小等于外部与内部数据总数，则可以直接进行内部数据的获取
                        if (offset <= count_out + count_asset) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                Bundle bundle = new Bundle();
                                bundle.putString(ContentResolver.QUERY_ARG_SQL_SELECTION,
                                        MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?" + " or " + MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?" + " or " + MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?" +
                                                " or " + MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?" + " or " + MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?");
                                bundle.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                                        new String[]{"%" + (TextUtils.isEmpty(mp3) ? "mpeg" : mp3) + "%", "%" + (TextUtils.isEmpty(wav) ? "wav" : wav) + "%", "%" + (TextUtils.isEmpty(sbc) ? "sbc" : sbc) +
                                                "%", "%" + (TextUtils.isEmpty(flac) ? "flac" : flac) + "%", "%" + (TextUtils.isEmpty(aac) ? "aac" : aac) + "%"});
                                bundle.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, MediaStore.Audio.AudioColumns.TITLE_KEY + " ASC");
                                // The limit here is 30 minus the rows already kept, so external
                                // and internal rows together stay within one page.
                                bundle.putString(ContentResolver.QUERY_ARG_SQL_LIMIT, "" + limit_internal + " offset " + offset_internal);
                                cursor_in = getApplication().getContentResolver().query(uri_asset, null, bundle, null);
                                getData(cursor_in, list);
                            } else {
                                cursor_in = getApplication().getContentResolver().query(uri_asset, null,
                                        MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?" + " or " + MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?" + " or " + MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?" +
                                                " or " + MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?" + " or " + MediaStore.Audio.AudioColumns.MIME_TYPE + " like ?",
                                        new String[]{"%" + (TextUtils.isEmpty(mp3) ? "mpeg" : mp3) + "%", "%" + (TextUtils.isEmpty(wav) ? "wav" : wav) + "%", "%" + (TextUtils.isEmpty(sbc) ? "sbc" : sbc) + "%",
                                                "%" + (TextUtils.isEmpty(flac) ? "flac" : flac) + "%", "%" + (TextUtils.isEmpty(aac) ? "aac" : aac) + "%"}, sortAndLimit_asset);
                                getData(cursor_in, list);
                            }
                        }
                        Log.e(TAG, "获取到的音乐文件大小:" + list.size());
                        // Posting and returning here keeps the post below from sending the same
                        // list a second time.
                        if (musicLive != null) {
                            musicLive.postValue(list);
                        }
                        return;
                    }
                    // Reached when the internal fill was not needed: either 30 rows were kept, or
                    // external rows remain for the next call.
                    if (musicLive != null) {
                        musicLive.postValue(list);
                    }
                } catch (Exception e) {
                    if (musicLive != null) {
                        musicLive.postValue(null);
                    }
                }
            }
        }.start();
    }

    /**
     * Turns each cursor row into a MusicInfo and keeps it only when the file's own metadata MIME
     * subtype contains aac, wav, flac, sbc or mpeg. Rows with an empty path, an unreadable file or
     * another subtype are dropped. One retriever is reused for all rows and released with the
     * cursor after the loop; a null cursor only logs.
     */
    private void getData(Cursor cursor, List<MusicInfo> list) {
        try {
            if (cursor != null) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                while (cursor.moveToNext()) {
                    // Incremented before any check, so offset matches the row position in the
                    // query order even when this row is dropped.
                    offset++;
                    MusicInfo musicInfo = new MusicInfo();
                    musicInfo.musicAuth = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                    musicInfo.musicName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                    musicInfo.musicTime = (int) cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                    musicInfo.musicFilePath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                    musicInfo.album_artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ARTIST));
                    musicInfo.displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                    // mType starts as the media store MIME type and is replaced below by the
                    // metadata subtype when the row is kept.
                    musicInfo.mType = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE));
                    // fileSize is read only for the log line below.
                    int fileSize = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
                    if (!TextUtils.isEmpty(musicInfo.musicFilePath)) {
                        // A file that cannot be opened is dropped like any other unsupported row.
                        try {
                            retriever.setDataSource(musicInfo.musicFilePath);
                        } catch (RuntimeException e) {
                            Log.e(TAG, "文件无法读取:" + e.getMessage());
                            continue;
                        }
                        // Example: metadata type audio/mpeg splits into audio and mpeg, the
                        // subtype contains mpeg, so mType becomes mpeg and the entry is kept.
                        // audio/ogg matches none of the names, so the row is dropped.
                        musicInfo.musicFormat = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                        Log.e(TAG, "文件格式:" + musicInfo.musicFormat);
                        if (!TextUtils.isEmpty(musicInfo.musicFormat) && musicInfo.musicFormat.contains("/")) {
                            String[] split = musicInfo.musicFormat.split("/");
                            if (split.length >= 2) {
                                String lowerCase = split[1].toLowerCase();
                                if (lowerCase.contains("aac") || lowerCase.contains("wav") || lowerCase.contains("flac") || lowerCase.contains("sbc") || lowerCase.contains("mpeg")) {
                                    musicInfo.mType = lowerCase;
                                    Log.e(TAG, "当前音乐播放时长:" + musicInfo.musicTime + ",当前音乐文件大小:" + fileSize);
                                    if (list != null) {
                                        list.add(musicInfo);
                                    }
                                    continue;
                                }
                            }
                        }
                    }
                }
                cursor.close();
                retriever.release();
            } else {
                Log.e(TAG, "未获取到音乐文件");
            }
        } catch (IOException e) {
            Log.e(TAG, "MediaMetadataRetriever释放时出现异常:" + e.getMessage());
        }
    }

    /**
     * Sets isSelect on every MusicInfo in the caller's own list, so the change shows through both
     * lists, then posts a new ArrayList of the same objects to sortLive. A null or empty list
     * posts null.
     */
    public void selectAllData(boolean isAll, List<MusicInfo> list) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<MusicInfo> listAdapter = null;
                if (list != null && !list.isEmpty()) {
                    listAdapter = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).isSelect = isAll;
                        listAdapter.add(list.get(i));
                    }
                }
                if (sortLive != null) {
                    sortLive.postValue(listAdapter);
                }
            }
        }.start();
    }

    /**
     * Packs each track into one cache file holding a 2048-byte UTF-8 title header followed by the
     * raw file bytes, and queues its path with a 16-bit CRC of the packed array. Tracks go in list
     * order. The first failure stops the loop and posts at once, so sendList may already hold
     * entries and files written for earlier tracks stay in the cache.
     */
    public void getSendData(List<MusicInfo> strings) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                MusicSendInfo sendInfo = new MusicSendInfo();
                // usedTitles lives for one call only, so names are kept distinct only within a
                // call. A later call with the same title replaces the earlier file.
                List<String> usedTitles = new ArrayList<>();
                if (strings != null && !strings.isEmpty()) {
                    Iterator<MusicInfo> iterator = strings.iterator();
                    while (iterator.hasNext()) {
                        MusicInfo musicInfo = iterator.next();
                        if (!TextUtils.isEmpty(musicInfo.musicFilePath)) {
                            File file = new File(musicInfo.musicFilePath);
                            if (file.exists()) {
                                try {
                                    String title = getTitle(musicInfo);
                                    Log.e(TAG, "新生成的文件名:" + title);
                                    byte[] titles = getTitleBytes(title);
                                    byte[] musicData = getMusicFileData(file);
                                    if (musicData != null) {
                                        // The header always takes exactly 2048 bytes, so the track
                                        // data starts at that index in the packed array.
                                        byte[] empty = new byte[titles.length + musicData.length];
                                        //按顺序依次填入数据
                                        System.arraycopy(titles, 0, empty, 0, titles.length);
                                        System.arraycopy(musicData, 0, empty, titles.length, musicData.length);
                                        // Slashes become underscores so a title cannot name a
                                        // subdirectory. Duplicates get a counter prefix on the
                                        // original title: a second a.mpeg becomes 1_a.mpeg and a
                                        // third becomes 2_a.mpeg.
                                        String fileTitle = title.replace("/", "_");
                                        for (int n = 1; usedTitles.contains(fileTitle); n++) {
                                            fileTitle = n + "_" + title.replace("/", "_");
                                        }
                                        usedTitles.add(fileTitle);
                                        String filePath = saveNewFileData(empty, fileTitle);
                                        // saveNewFileData returns null only for a null byte array,
                                        // and that case is reported as code 2.
                                        if (TextUtils.isEmpty(filePath)) {
                                            sendInfo.code = 2;
                                            if (sendLive != null) {
                                                sendLive.postValue(sendInfo);
                                            }
                                            return;
                                        } else {
                                            sendInfo.code = 0;
                                            if (sendInfo.sendList == null) {
                                                // Capacity equals the number of input tracks and at
                                                // most one entry is added per track, so add never
                                                // reaches the capacity limit.
                                                sendInfo.sendList = new ArrayBlockingQueue<>(strings.size());
                                            }
                                            SendFileInfo sendFileInfo = new SendFileInfo();
                                            sendFileInfo.filePath = filePath;
                                            CrcUtils crcUtils = new CrcUtils();
                                            // The CRC covers header and audio together, which are
                                            // exactly the bytes written to the file at filePath.
                                            sendFileInfo.crc = crcUtils.get16BitCrc(empty, empty.length, false);
                                            sendInfo.sendList.add(sendFileInfo);
                                        }
                                    } else {
                                        sendInfo.code = 1;
                                        if (sendLive != null) {
                                            sendLive.postValue(sendInfo);
                                        }
                                        return;
                                    }
                                } catch (IOException e) {
                                    sendInfo.code = 1;
                                    if (sendLive != null) {
                                        sendLive.postValue(sendInfo);
                                    }
                                    return;
                                }
                            } else {
                                sendInfo.code = 1;
                                if (sendLive != null) {
                                    sendLive.postValue(sendInfo);
                                }
                                return;
                            }
                        } else {
                            sendInfo.code = 1;
                            if (sendLive != null) {
                                sendLive.postValue(sendInfo);
                            }
                            return;
                        }
                    }
                    // Every track was packed, and sendList holds one entry per track in input
                    // order.
                    sendInfo.code = 0;
                    if (sendLive != null) {
                        sendLive.postValue(sendInfo);
                    }
                } else {
                    // A null or empty list is reported as code 1 with no sendList.
                    sendInfo.code = 1;
                    if (sendLive != null) {
                        sendLive.postValue(sendInfo);
                    }
                }
            }
        }.start();
    }

    /**
     * Picks the track title, then the display name, then the duration as text, and replaces the
     * last dot-separated part with mType. Example: My.Song.mp3 with mType mpeg splits into My,
     * Song and mp3, drops mp3 and gives My.Song.mpeg. Intro has no dot and becomes Intro.mpeg.
     * split drops trailing empty parts, so Intro. becomes Intro..mpeg.
     */
    private String getTitle(MusicInfo info) {
        String title = info.musicName;
        if (TextUtils.isEmpty(title)) {
            title = info.displayName;
        }
        if (TextUtils.isEmpty(title)) {
            title = info.musicTime + "";
        }
        String[] titles = title.split("\\.");
        String newTitle = "";
        if (titles.length == 1) {
            newTitle = title + "." + info.mType;
        } else {
            newTitle = titles[0];
            for (int i = 1; i < titles.length - 1; i++) {
                newTitle = newTitle + "." + titles[i];
            }
            newTitle += "." + info.mType;
        }
        return newTitle;
    }

    /**
     * Returns a fixed 2048-byte header with the UTF-8 title at the start and zeros after it. A
     * title longer than 2048 bytes keeps only its last 2048 bytes: 2100 bytes gives a source
     * offset of 52 and copies bytes 52 to 2099, which keeps the extension.
     */
    private byte[] getTitleBytes(String title) {
        byte[] titleBytes = new byte[2048];
        byte[] titleBs = title.getBytes(StandardCharsets.UTF_8);
        int offset = titleBs.length > 2048 ? titleBs.length - 2048 : 0;
        int length = offset > 0 ? 2048 : titleBs.length;
        System.arraycopy(titleBs, offset, titleBytes, 0, length);
        return titleBytes;
    }

    /**
     * Reads the whole file into memory, so memory use scales with the size of the track. If read()
     * throws, the input stream is still closed.
     */
    private byte[] getMusicFileData(File file) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(file);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int i;
        try {
            // read returns how many bytes it filled, up to 1024, or -1 at end of file. Only that
            // many are copied, so a last short read adds no stale bytes.
            while ((i = fileInputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, i);
            }
        } finally {
            fileInputStream.close();
        }
        byte[] array = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();
        return array;
    }

    /**
     * Writes to cache/music under external cache when available, otherwise internal cache. An
     * existing file with the same title is replaced, so callers pass a distinct title for each
     * track. Returns null only for null input.
     */
    private String saveNewFileData(byte[] newBytes, String title) throws IOException {
        if (newBytes != null) {
            String newFilPath = "";
            // Both branches build cache dir/music/title, and mkdirs creates the music directory on
            // first use.
            if (getApplication().getExternalCacheDir() != null) {
                String newPath = getApplication().getExternalCacheDir().getPath() + "/music";
                File file = new File(newPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                newFilPath = newPath + "/" + title;
            } else {
                String newPath = getApplication().getCacheDir().getPath() + "/music";
                File file = new File(newPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                newFilPath = newPath + "/" + title;
            }
            File newFile = new File(newFilPath);
            if (newFile.exists()) {
                newFile.delete();
            }
            FileOutputStream fos = new FileOutputStream(newFile);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            try {
                //将带标题头的新字节数组写入文件
                bos.write(newBytes);
                // Closing bos flushes its buffer into fos. If write throws, the finally still
                // closes fos and the exception reaches getSendData, which reports code 1.
                bos.close();
            } finally {
                fos.close();
            }
            return newFilPath;
        }
        return null;
    }

    /**
     * Only delegates to the superclass, so threads already started by the methods above run to the
     * end and still post to the LiveData fields.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
