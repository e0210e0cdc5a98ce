/*
 * Backs the watch-face screens. It renames a face file using a name read from the file's own first
 * bytes, stores 707 dial entries, queries and sets the current face, runs the OTA request and
 * data-send exchanges, turns a picked image Uri into a path, and loads stored watch info. File and
 * provider work runs on a new plain Thread. Each result goes back through postValue on a LiveData
 * field, so observers receive it on the main thread. Failures post null instead of throwing, so
 * observers must treat null as the failure signal.
 */
package com.pelrorel.watch_app.model_view;

import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.user.Person;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.api.Channel9901Callback;
import com.pelrorel.taihe_bluetooth.api.WatchFaceCallback;
import com.pelrorel.taihe_bluetooth.model.EABleOtaRequest;
import com.pelrorel.taihe_bluetooth.model.EABleOtaRespond;
import com.pelrorel.taihe_bluetooth.model.EABleWatchFace;
import com.pelrorel.taihe_bluetooth.model.EABleWatchInfo;
import com.pelrorel.taihe_bluetooth.model.enumeration.EADataInfoType;
import com.pelrorel.watch_app.been.OtaData;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.Uri2FileUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class DialInstallModel extends ViewModel {
    final String TAG = getClass().getSimpleName();

    public MutableLiveData<EABleWatchFace> faceMutable = new MutableLiveData<>();              //当前盘面信息
    public MutableLiveData<Boolean> setDialMutable = new MutableLiveData<>();                  //设置盘面

    public MutableLiveData<EABleOtaRespond> otaRequestMutable = new MutableLiveData<>();          //ota请求
    public MutableLiveData<EABleOtaRespond> otaSendMutable = new MutableLiveData<>();             //ota数据发送

    /**
     * Receives whatever path getNewImage resolves from the picked image Uri.
     */
    public MutableLiveData<String> copyMutable = new MutableLiveData<>();
    /**
     * Receives the watch info parsed from the stored user record. It is null when nothing is
     * stored or parsing throws.
     */
    public MutableLiveData<EABleWatchInfo> watchMutable = new MutableLiveData<>();

    /**
     * Receives renameFile's result: the absolute path of the usable file, or null if the source is
     * missing, no name is found, or any step throws.
     */
    public MutableLiveData<String> renameLive = new MutableLiveData<>();


    /**
     * Reads the first bytes of orFile as UTF-8, cuts a name out of them, and copies the file to
     * nFile+name. nFile is joined by plain string concatenation, so it must already end with a
     * separator. The source is deleted when it is unusable and after a successful copy, but not
     * when its name already matches.
     */
    public void renameFile(File orFile,String nFile){
        if(orFile == null || !orFile.exists()){
            renameLive.postValue(null);
            if(orFile != null) orFile.delete();
            return;
        }

        // Reading and copying run off the caller's thread, so the result is available only through
        // renameLive.
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    //随机流读取文件名称
                    RandomAccessFile raf = new RandomAccessFile(orFile,"r");
                    // Only 400 bytes are scanned, so the name must appear before that offset. If
                    // the file is shorter, the rest of the buffer stays as zero bytes.
                    byte[] bytess = new byte[400];
                    try {
                        raf.read(bytess);
                    } finally {
                        raf.close();
                    }
                    String s1 = new String(bytess,Charset.forName("UTF-8"));
                    String name = null;
                    if(!TextUtils.isEmpty(s1)){
                        Log.i(TAG,s1);
                        String s2 = null;
                        // The text is cut just before the first marker found, trying sty, res,
                        // str, json, then view. The first marker in that order that appears
                        // anywhere wins, even if a later one sits earlier in the text. If none
                        // appears, s2 stays null.
                        if(s1.contains("sty")){
                            s2 = s1.substring(0,s1.indexOf("sty"));
                        }
                        else if(s1.contains("res")){
                            s2 = s1.substring(0,s1.indexOf("res"));
                        }
                        else if(s1.contains("str")){
                            s2 = s1.substring(0,s1.indexOf("str"));
                        }
                        else if(s1.contains("json")){
                            s2 = s1.substring(0,s1.indexOf("json"));
                        }
                        else if(s1.contains("view")){
                            s2 = s1.substring(0,s1.indexOf("view"));
                        }
                        Log.i(TAG,s2);
                        if(!TextUtils.isEmpty(s2)){
                            // Anything before "watch" (checked first) or "WATCH" is dropped. If
                            // neither occurs, s2 keeps its start.
                            if(s2.contains("watch")){
                                s2 = s2.substring(s2.indexOf("watch"),s2.length());
                            }
                            else if(s2.contains("WATCH")){
                                s2 = s2.substring(s2.indexOf("WATCH"),s2.length());
                            }
                        }
                        Log.i(TAG,s2);

                        // The name is the text before the first dot, and with no dot it stays
                        // null. Example: bytes "xxwatch_a.binstyle" are cut at sty to
                        // "xxwatch_a.bin", then at watch to "watch_a.bin", and the split gives
                        // "watch_a".
                        if(!TextUtils.isEmpty(s2) && s2.contains("."))
                            name = s2.split("\\.")[0];
                    }
                    Log.i(TAG,"名字："+name);
                    // No usable name means the source is treated as invalid and removed.
                    if(TextUtils.isEmpty(name)){
                        orFile.delete();
                        renameLive.postValue(null);
                        return;
                    }

                    // A file that already bears the found name is reported as it is, without
                    // copying or deleting.
                    if(orFile.getName().equals(name)){
                        renameLive.postValue(orFile.getAbsolutePath());
                        return;
                    }

                    File newFile = new File(nFile+name);
                    // Any file already at the target path is replaced.
                    if(newFile.exists()){
                        newFile.delete();
                    }
                    newFile.createNewFile();
                    //文件流拷贝
                    FileInputStream in = new FileInputStream(orFile);
                    FileOutputStream out = new FileOutputStream(newFile);
                    byte[] bytes = new byte[1024];
                    int len = -1;
                    // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                    while ((len=in.read(bytes)) != -1){
                        out.write(bytes,0,len);
                    }
                    out.close();
                    in.close();
                    // The new path is posted before the source is deleted.
                    renameLive.postValue(newFile.getAbsolutePath());
                    orFile.delete();
                }catch (Exception e){
                    // Any I/O error deletes the source and posts null. A target file that was
                    // already created is not removed here.
                    e.printStackTrace();
                    orFile.delete();
                    renameLive.postValue(null);
                }
            }
        }.start();

    }

    //保存707盘面信息
    public void save707Dial(String userId, final String imagePath, String name) {
        // Packs watchName, imagePath and userId into ContentValues and stores them through
        // UIDataProvider.saveDial707 on a worker thread. No result is posted.
        new Thread() {
            @Override
            public void run() {
                super.run();
                ContentValues values = new ContentValues();
                values.put("watchName", name);
                values.put("imagePath", imagePath);
                values.put("userId", userId);
                UIDataProvider.saveDial707(values);
            }
        }.start();
    }


    //解压
    private void unzipFile(String sourcePath, String outDirPath) throws ZipException {
        // An empty source path does nothing and skips the cleanup.
        if (TextUtils.isEmpty(sourcePath)) {
            return;
        }
        //解压之前先删除
        deleteUnzipFile(outDirPath);
        File unzipDir = new File(outDirPath);
        if (unzipDir.isDirectory() && !unzipDir.exists()) {
            unzipDir.mkdir();
        }
        // zip4j extracts every entry into outDirPath and throws ZipException on failure. The
        // deletion beforehand clears files left by an earlier extraction.
        ZipFile zipFile = new ZipFile(sourcePath);
        zipFile.extractAll(outDirPath);//将文件抽取到解压目录(解压)
    }

    //删除解压文件
    private void deleteUnzipFile(String zipFileDirPath) {
        if (TextUtils.isEmpty(zipFileDirPath)) {
            return;
        }

        File file = new File(zipFileDirPath);
        if (file.exists()) {
            // getAllFilePath lists children before their directory, so each directory is emptied
            // before its own delete. File.delete removes only empty directories. The root is in
            // the list too and is removed last.
            List<String> list = new ArrayList<>();
            getAllFilePath(zipFileDirPath, list);
            if (!list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    File fileTemp = new File(list.get(i));
                    fileTemp.delete();
                }
            }
        }
    }

    //获取文件列表
    private void getAllFilePath(String filePath, List<String> filePathList) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        // A plain file is added as a leaf, and recursion stops there.
        if (file.isFile()) {
            if (filePathList != null) {
                filePathList.add(file.getPath());
            }
            return;
        }
        File[] files = file.listFiles();
        // listFiles returns null when the path cannot be listed, so the path is recorded as a
        // leaf.
        if (files == null) {
            if (filePathList != null) {
                filePathList.add(file.getPath());
            }
            return;
        }
        //递归实现,通过循环嵌套实现
        for (int i = 0; i < files.length; i++) {
            File fileTemp = files[i];
            if (fileTemp != null) {
                if (fileTemp.exists()) {
                    getAllFilePath(fileTemp.getPath(), filePathList);
                }
            }
        }
        // The directory's own path is added after all its descendants, which gives post-order.
        // Example: for d/a.txt and d/s/b.txt the list is d/a.txt, d/s/b.txt, d/s, d, with sibling
        // order taken from listFiles.
        if (filePathList != null) {
            filePathList.add(file.getPath());
        }
    }


    //查询当前盘面
    public void queryCurrentDial() {
        // Asks the watch for its dial info. The face is posted to faceMutable, and any failure
        // posts null there instead.
        EABleManager.getInstance().queryWatchInfoByType(EADataInfoType.dial, new WatchFaceCallback() {
            @Override
            public void watchFaceInfo(EABleWatchFace bleWatchFace) {
                if (faceMutable != null) faceMutable.postValue(bleWatchFace);
            }

            @Override
            public void mutualFail(int i, String s) {
                if (i == 4) {
                    TextUtils.isEmpty(s);
                }
                if (faceMutable != null) faceMutable.postValue(null);
            }

            @Override
            public void sendSuccess() {

            }
        });
    }

    //安装盘
    public void setDial(EABleWatchFace dial) {
        // Serialises the face to JSON with Gson and sends it as an order through
        // UiSendDeviceOrder. This method posts no result itself.
        UiSendDeviceOrder.setCurrentSystemDial(new Gson().toJson(dial));
    }

    //发送ota请求信息
    public void startOta(EABleOtaRequest ota) {
        // Sends the OTA request. The watch's reply goes to otaRequestMutable. On failure the code,
        // and the message when it is non-empty, are logged and null is posted.
        EABleManager.getInstance().updateOtaInfo(ota, new Channel9901Callback() {
            @Override
            public void otaInfo(EABleOtaRespond otaRespond) {
                if (otaRequestMutable != null) otaRequestMutable.postValue(otaRespond);
            }

            @Override
            public void mutualFail(int i, String s) {
                if (!TextUtils.isEmpty(s)) {
                    Log.e(TAG, "失败码:" + i + ",错误信息:" + s);
                } else Log.e(TAG, "失败:" + i);
                if (otaRequestMutable != null) otaRequestMutable.postValue(null);
            }

            @Override
            public void sendSuccess() {

            }
        });
    }

    //发送ota数据文件
    public void sendOtaData(OtaData ota) {
        //ota 文件：ota.getSendDta
        EABleManager.getInstance().sendOtaData(new Channel9901Callback() {
            @Override
            public void otaInfo(EABleOtaRespond otaRespond) {
                // Replies to the data send go to otaSendMutable, separate from the request
                // replies. The data, the amount already sent and the per-read size all come from
                // the OtaData passed in.
                if (otaSendMutable != null) otaSendMutable.postValue(otaRespond);
            }

            @Override
            public void mutualFail(int i, String s) {
                if (!TextUtils.isEmpty(s)) {
                    Log.e(TAG, "失败码:" + i + ",错误信息:" + s);
                } else Log.e(TAG, "失败:" + i);
                if (otaSendMutable != null) otaSendMutable.postValue(null);
            }

            @Override
            public void sendSuccess() {

            }
        }, ota.getSendDta(), ota.getSentDataSize(), ota.getOneReadSize());
    }


    public void getNewImage(final Uri nUri) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Resolving the Uri may touch storage, so it runs on a worker thread.
                String path = new Uri2FileUtils().getImagePathFromUri(nUri);
                copyMutable.postValue(path);
            }
        }.start();
    }

    public void queryWatchInfo(){
        new Thread(){
            @Override
            public void run() {
                super.run();
                Person person = UIDataProvider.getUserInfo();
                if(person != null && !TextUtils.isEmpty(person.watch_info) && !"".equalsIgnoreCase(person.watch_info)){
                    try {
                        // A parse exception is swallowed, so control falls through and posts null.
                        EABleWatchInfo info = new Gson().fromJson(person.watch_info,new TypeToken<EABleWatchInfo>(){}.getType());
                        if(watchMutable != null) watchMutable.postValue(info);
                        return;
                    }catch (Exception e){
                    }
                }

                if(watchMutable != null) watchMutable.postValue(null);
            }
        }.start();
    }

    @Override
    protected void onCleared() {
        super.onCleared();

    }
}
