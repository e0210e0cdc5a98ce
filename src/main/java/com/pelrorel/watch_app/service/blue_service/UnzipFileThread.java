/*
 * Extracts a downloaded zip on a background thread, finds a JSON file inside it and reports the
 * outcome by broadcast. run derives an output folder from the zip's name, clears it, extracts with
 * zip4j, searches the extracted tree and then deletes the zip. A missing path, a zip error or no
 * JSON file sends a null path with status 0, and the last two also remove the extracted files.
 * Success sends the JSON path with status 2. getAllFilePath lists a tree with each directory after
 * its contents, and the cleanup relies on that order.
 */
package com.pelrorel.watch_app.service.blue_service;

import android.text.TextUtils;
import android.util.Log;

import com.common.lib.utils.BackSharedUtils;
import com.common.lib.utils.SendBackBroad;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class UnzipFileThread extends Thread
{

    final String TAG = getClass().getSimpleName();

    String zipFilePath;

    /**
     * forceUpdate and hasUpdate are passed unchanged to each broadcast and are not otherwise used
     * here.
     */
    boolean forceUpdate;

    boolean hasUpdate;

    public UnzipFileThread(String zipFilePath, boolean forceUpdate, boolean hasUpdate)
    {
        this.zipFilePath = zipFilePath;
        this.forceUpdate = forceUpdate;
        this.hasUpdate = hasUpdate;
    }

    @Override
    public void run()
    {
        super.run();

        Log.e(TAG,"开始解压");
        String outPath = null;
        try {
            if (TextUtils.isEmpty(zipFilePath)) {
                Log.e(TAG, "解压文件不存在,结束解压");
                SendBackBroad.sendUnzipFileBroad(forceUpdate, null, hasUpdate, 0);
                return;
            }

            File file = new File(zipFilePath);
            if (!file.exists()) {
                Log.e(TAG, "解压文件不存在,结束解压!!!");
                SendBackBroad.sendUnzipFileBroad(forceUpdate, null, hasUpdate, 0);
                return;
            }

            // A name with exactly five dash-separated parts adds its third and fourth parts to the
            // folder name: a-b-c-d-e.zip extracts to parent/his_res-c-d, and any other name to
            // parent/his_res.
            String[] strings = file.getName().split("-");
            String name = "/his_res";
            if (strings.length == 5)
                name += "-" + strings[2] + "-" + strings[3];

            outPath = file.getParent() + name;

            unzipFile(zipFilePath, outPath);

            // The zip is deleted after the search, whether or not a JSON file turns up.
            String jsonFilePath = getHisJsonFile(outPath);

            file.delete();

            if (TextUtils.isEmpty(jsonFilePath)) {
                // With no JSON file, the extracted tree is removed before the failure broadcast.
                deleteUnzipFile(outPath);
                Log.e(TAG, "未获取到json文件,结束解压");
                SendBackBroad.sendUnzipFileBroad(forceUpdate, null, hasUpdate, 0);
            } else {
                Log.e(TAG, "查找到json文件,结束解压");
                SendBackBroad.sendUnzipFileBroad(forceUpdate, jsonFilePath, hasUpdate,2);
            }

        }catch (ZipException e)
        {
            // A zip failure removes whatever was partly extracted to outPath; other exception
            // types are not caught here.
            Log.e(TAG,"解压缩出现异常:" +  e.getMessage());
            deleteUnzipFile(outPath);
            SendBackBroad.sendUnzipFileBroad(forceUpdate, null, hasUpdate, 0);
        }
    }

    private void deleteOriginal()
    {
        String fileString = BackSharedUtils.getCacheString("firm_version_file");
        if(!TextUtils.isEmpty(fileString))
        {
            String[] files = fileString.split(",");
            if(files != null)
            {
                for(int i = 0;i < files.length;i++)
                {
                    File file = new File(files[i]);
                    if (file.exists() && file.isFile())
                        file.delete();
                }
            }
        }
    }

    private void unzipFile(String zipFileString, String outPath) throws ZipException {
        if(TextUtils.isEmpty(zipFileString))
            return;

        // The output folder is cleared first, so files left by an earlier extraction cannot be
        // picked up by the JSON search.
        deleteUnzipFile(outPath);

        File outFile = new File(outPath);

        if(outFile.isDirectory() && !outFile.exists())
            outFile.mkdir();

        ZipFile zipFile = new ZipFile(zipFileString);
        zipFile.extractAll(outPath);
    }

    /**
     * Deletes the tree at outFilePath, the folder included, in getAllFilePath's order. Each
     * directory comes after its contents, so it is already empty when File.delete reaches it;
     * failed deletes are ignored.
     */
    private void deleteUnzipFile(String outFilePath)
    {
        if(TextUtils.isEmpty(outFilePath))
            return;

        File files = new File(outFilePath);
        if(!files.exists())
            return;

        List<String> paths = new ArrayList<>();
        getAllFilePath(outFilePath, paths);
        if (paths.isEmpty())
            return;

        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            file.delete();
        }
    }

    /**
     * Appends every path under filePath depth first, each file as it is found and each directory
     * after everything beneath it. A directory whose listFiles returns null is added as a single
     * entry, and an empty or nonexistent path adds nothing.
     */
    private void getAllFilePath(String filePath, List<String> paths)
    {
        if(TextUtils.isEmpty(filePath))
            return;

        File file = new File(filePath);
        if(!file.exists())
            return;

        if(file.isFile())
        {
            if(paths != null)
                paths.add(file.getPath());
            return;
        }

        File[] files = file.listFiles();
        if(files == null)
        {
            if(paths != null)
                paths.add(file.getPath());
            return;
        }

        for(int i = 0;i < files.length;i++)
        {
            File files2 = files[i];
            if(files2 == null || !files2.exists())
                continue;

            getAllFilePath(files2.getPath(), paths);
        }

        // 目录在其内容之后加入,便于按顺序删除
        if(paths != null)
            paths.add(file.getPath());
    }

    /**
     * Returns the first regular file, in traversal order, whose text after the last dot is json in
     * any letter case, such as data.JSON, or null when there is none.
     */
    private String getHisJsonFile(String filePath)
    {
        if(TextUtils.isEmpty(filePath))
            return null;

        List<String> paths = new ArrayList<>();
        getAllFilePath(filePath, paths);

        if(paths.isEmpty())
            return null;

        for(String mPath : paths)
        {
            if(TextUtils.isEmpty(mPath))
                continue;

            File file = new File(mPath);
            if(!file.exists() || !file.isFile())
                continue;

            String[] originalNames = mPath.split("\\.");

            if("json".equalsIgnoreCase(originalNames[originalNames.length -1]))
                return mPath;
        }

        return null;
    }
}
