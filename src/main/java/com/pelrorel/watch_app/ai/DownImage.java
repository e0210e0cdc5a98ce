/*
 * Downloads the image whose URL sits in an AiDialNet's image field, using an asynchronous OkHttp
 * call. It saves the image as aiDial/temp_image.jpg under the app's external downloads directory,
 * or under internal storage when that directory is missing. It then overwrites the image field
 * with the saved file's absolute path and passes the AiDialNet to an AiResultListener. The pending
 * Call is kept in a field so that a later down or cancelDown can cancel it. Transport errors and
 * non-2xx responses reach the listener as an AgentError with code 1200.
 */
package com.pelrorel.watch_app.ai;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.peldenix.oa.core.agent.data.AgentError;
import com.pelrorel.taihe_bluetooth.utils.LogData2File;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownImage {
    final String TAG;
    /**
     * The latest Call made by down; replaced on every down and read by cancelDown.
     */
    Call callback;
    AiDialNet aiDialNet;
    /**
     * The image field of this AiDialNet is read as the URL and later overwritten with a local
     * path.
     */
    public DownImage(AiDialNet aiDialNet1){
        TAG=getClass().getSimpleName();
        this.aiDialNet=aiDialNet1;
    }
    public void down(Context mContext,AiResultListener aiResultListener){
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(aiDialNet.image)
                .build();
        // Cancels the previous call before the field is replaced, so that call's failure callback
        // returns silently.
        cancelDown();
        callback=client.newCall(request);
        callback.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // A call cancelled by cancelDown() or a newer down() reports nothing.
                if (call != null && call.isCanceled()) {
                    return;
                }
                if (call != null) {
                    call.cancel();
                }
                if(aiResultListener!=null){
                    // Transport failures and unsuccessful HTTP statuses both report the same error
                    // code 1200.
                    aiResultListener.error(new AgentError("", 1200, ""));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // isSuccessful covers statuses 200 to 299; anything else goes to the else branch.
                if (response.isSuccessful()) {
                    Log.i(TAG,"Ai图片开下载");
                    LogData2File.getInstance().saveLogData("Ai图片开始下载");
                    InputStream inputStream = response.body().byteStream();
                    // getExternalFilesDir may return null when shared storage is unavailable,
                    // hence the fallback to getFilesDir.
                    File targetDir=mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    if(targetDir==null||!targetDir.exists()){
                        targetDir=mContext.getFilesDir();
                    }
                    String path=null;
                    if(targetDir.exists()){
                        path=targetDir.getAbsolutePath()+File.separator+"aiDial";
                        File targetFile=new File(path);
                        if(!targetFile.exists()){
                            targetFile.mkdirs();
                        }
                    }
                    // The file name is fixed, so each download deletes and replaces the previous
                    // image.
                    File file=new File(path,"temp_image.jpg");
                    if(file.exists()){
                        file.delete();
                    }
                    file.createNewFile();
                    FileOutputStream output = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[4096];
                        int bytesRead;
                        // Copies in 4096-byte chunks until read returns -1 at the end of the
                        // stream.
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            output.write(buffer, 0, bytesRead);
                        }
                    } finally {
                        // The nested finally still closes the input stream if closing the output
                        // throws.
                        try {
                            output.close();
                        } finally {
                            inputStream.close();
                        }
                    }
                    Log.i(TAG,"Ai图片下载完成");
                    LogData2File.getInstance().saveLogData("Ai图片下载完成");
                    cancelDown();
                    // From here on, the image field holds a local file path instead of the URL.
                    aiDialNet.image=file.getAbsolutePath();
                    if(aiResultListener!=null){
                        aiResultListener.aiDial(aiDialNet);
                    }
                } else {
                    int code=response.code();
                    response.close();
                    // Every non-successful code reports error 1200.
                    if (code < 200 || code >= 300) {
                        if(aiResultListener!=null){
                            aiResultListener.error(new AgentError("", 1200, ""));
                        }
                    }
                }
            }
        });
    }
    /**
     * Does nothing before the first down; isExecuted becomes true once the call has been enqueued.
     */
    public void cancelDown() {
        if(callback != null && callback.isExecuted()){
            callback.cancel();
        }
    }
}
