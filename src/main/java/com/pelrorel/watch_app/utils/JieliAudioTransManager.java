/*
 * Converts audio into Ogg with the jl_audio_decode OpusManager, either from a byte array fed in
 * chunks or from one file to another, and reports through TransResult. One shared instance from
 * getInstance holds a single OpusManager, created on the first start and reused, plus the chunk
 * queue for the stream path. In stream mode the data is cut into 500-byte chunks: onStart writes
 * the first, each onDecodeStream hands output to the caller and writes the next, and an empty
 * queue stops the stream. Each start stops any stream still running, and destroy releases the
 * manager so the next start builds a new one.
 */
package com.pelrorel.watch_app.utils;

import android.text.TextUtils;
import android.util.Log;

import com.jieli.jl_audio_decode.callback.OnDecodeStreamCallback;
import com.jieli.jl_audio_decode.exceptions.OpusException;
import com.jieli.jl_audio_decode.opus.OpusManager;
import com.jieli.jl_audio_decode.opus.model.OggConfigure;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * 封装杰理 OpusManager 的转码管理器。
 * 1. 支持字节流转码，结果通过 result 接口回调。
 * 2. 支持Ogg文件转码，输出文件已存在时会先删除再重新创建。
 * 3. 使用完后一定要调用 destroy() 方法释放资源。
 */
public class JieliAudioTransManager {
   /**
    * Single shared instance, so every caller of getInstance works on the same OpusManager and
    * chunk queue, and a new start interrupts another caller's stream.
    */
   private static JieliAudioTransManager jieliAudioTransManager;
    public static JieliAudioTransManager getInstance(){
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both passed the outer one from each building an instance.
        if (jieliAudioTransManager == null){
            synchronized (JieliAudioTransManager.class){
                if (jieliAudioTransManager == null){
                    jieliAudioTransManager = new JieliAudioTransManager();
                }
            }
        }
        return jieliAudioTransManager;
    }
    final String TAG = getClass().getSimpleName();
    /**
     * Created lazily by either start method and set back to null by destroy.
     */
    OpusManager opusManager;
    /**
     * Chunks still to be written in stream mode; each startTranscode replaces it and the stream
     * callbacks drain it.
     */
    ArrayBlockingQueue<byte[]> dataList;

    /**
     * 判断 opusManager 是否正在转码
     *
     * @return boolean
     */
    private boolean isTranscoding() {
        // False while no manager exists, as before the first start or after destroy.
        return opusManager != null && opusManager.isTranscoding();
    }

    public interface TransResult {
        /**
         * 接收处理结果回调
         *
         * @param data
         */
        void result(byte[] data);
        /**
         * Stream mode always passes null here; file mode passes the string the library gives to
         * onComplete.
         */
        void complete(String path);
        /**
         * Receives the library's error code, or 20003 from startFileTranscode when the path is
         * empty or an exception is thrown.
         */
        void fail(int code);
    }

    /**
     * 开始byte[] -> ogg byte[] 转码
     *
     * @param data
     * @param transResult
     * @throws OpusException
     */
    public void startTranscode(byte[] data, TransResult transResult) throws OpusException {
        if (opusManager == null) opusManager = new OpusManager();
        // Any stream still running from an earlier call is stopped before its queue is replaced.
        if (isTranscoding()) {
            opusManager.stopTranscodingStream();
        }
        OggConfigure oggConfigure = new OggConfigure();
        int CHUNK_SIZE = 500; // 每一个包的大小
        // Rounds up to whole chunks: 1250 bytes gives 1250 / 500 = 2 plus one for the 250-byte
        // remainder, so 3 chunks, while an exact multiple such as 1000 gives 2.
        int chunkCount = data.length / CHUNK_SIZE + (data.length % CHUNK_SIZE > 0 ? 1 : 0);
        // Capacity equals the chunk count, so every add below fits; empty data gives capacity 0,
        // which ArrayBlockingQueue rejects with IllegalArgumentException, so the call throws
        // before transcoding starts.
        dataList = new ArrayBlockingQueue<>(chunkCount);
        for (int i = 0; i < chunkCount; i++) {
            // Only the last chunk may be shorter: with 1250 bytes, i = 2 copies 1250 - 1000 = 250
            // bytes from offset 1000.
            int len = (i == chunkCount - 1) ? data.length - i * CHUNK_SIZE : CHUNK_SIZE;
            byte[] subData = new byte[len];
            System.arraycopy(data, i * CHUNK_SIZE, subData, 0, len);
            if (dataList != null) {
                dataList.add(subData);
            }
        }
        opusManager.startTranscodingStream(oggConfigure, new OnDecodeStreamCallback() {
            @Override
            public void onStart() {
                try {
                    if (opusManager != null) {
                        Log.i(TAG, "开始转换--------------------------------------------------------------------");
                        // Only the first chunk is written here; the rest go one per onDecodeStream
                        // callback, so the encoder's output paces the input. An exception here is
                        // only printed and TransResult gets no call for it.
                        opusManager.writeTransCodingStream(dataList.poll());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDecodeStream(byte[] bytes) {
                Log.i(TAG, "收到转换数据");
                // Each decoded block reaches the caller as it arrives, before the next chunk is
                // written.
                if (transResult != null) transResult.result(bytes);
                if (opusManager != null) {
                    // The next queued chunk is written, one chunk per callback, and the stream is
                    // stopped once the queue is empty.
                    if (dataList != null && !dataList.isEmpty()) {
                        opusManager.writeTransCodingStream(dataList.poll());
                    } else {
                        opusManager.stopTranscodingStream();
                    }
                }
            }

            @Override
            public void onComplete(String s) {
                Log.i(TAG, "转换完成：" + s);
                // The stream is stopped and complete receives null, since stream mode produces no
                // output file.
                opusManager.stopTranscodingStream();
                if (transResult != null) transResult.complete(null);
            }

            @Override
            public void onError(int i, String s) {
                Log.i(TAG, "转换错误：" + i + "," + s);
                // Failures stop the stream and pass the library's code on; chunks still queued
                // stay in dataList until the next start or destroy.
                opusManager.stopTranscodingStream();
                if (transResult != null) transResult.fail(i);
            }
        });
    }

    /**
     * 开始ogg文件转ogg文件
     *
     * @param inputPath
     * @param transResult
     */
    public void startFileTranscode(String inputPath, TransResult transResult) {
        try {
            if (opusManager == null) opusManager = new OpusManager();
            // A running stream is stopped first because file mode uses the same manager.
            if (isTranscoding()) {
                opusManager.stopTranscodingStream();
            }

            if (TextUtils.isEmpty(inputPath)) {
                // 20003 is also the code for any exception below, so the caller receives the same
                // code for both cases.
                if (transResult != null) transResult.fail(20003);
                return;
            }
            File file = new File(inputPath);
            String outputPath = "";
            // If the input is not an existing regular file, outputPath stays the empty string.
            if (file.exists() && file.isFile()) {
                // The output sits beside the input, named after it. For example, "/a/b/in.ogg"
                // becomes "/a/b/trans_in.ogg".
                outputPath = file.getParent() + File.separator + "trans_" + file.getName();
            }
            File outputFile = new File(outputPath);
            if (outputFile.exists() && outputFile.isFile()) {
                // Any earlier output is deleted and a new empty file created, so each run starts
                // from an empty output file.
                outputFile.delete();
            }
            outputFile.createNewFile();

            OggConfigure oggConfigure = new OggConfigure();
            // Output goes to outputPath rather than through callbacks, so only onComplete and
            // onError matter here.
            opusManager.transcodingOggFile(inputPath, outputPath, oggConfigure, new OnDecodeStreamCallback() {
                @Override
                public void onDecodeStream(byte[] bytes) {
                } // 此回调不使用

                @Override
                public void onStart() {
                    Log.i(TAG, "开始转码");
                }

                @Override
                public void onComplete(String s) {
                    Log.i(TAG, "转换完成：" + s);
                    opusManager.stopTranscodingStream();
                    // Passes on the string the library reports at completion.
                    if (transResult != null) transResult.complete(s);
                }

                @Override
                public void onError(int i, String s) {
                    Log.i(TAG, "转换错误：" + i + "," + s);
                    if (opusManager != null) opusManager.stopTranscodingStream();
                    if (transResult != null) transResult.fail(i);
                }
            });
        } catch (Exception e){
            // Any exception from the file steps or from starting the library call ends here and is
            // reported as fail(20003).
            e.printStackTrace();
            if (transResult != null) transResult.fail(20003);
        }
    }

    /**
     * 释放资源
     * <p>调用该接口释放实例的占用的资源</p>
     */
    public void destroy() {
        if (opusManager != null) {
            // The stream is stopped before the manager is released.
            opusManager.stopTranscodingStream();
        }
        if (opusManager != null) {
            opusManager.release();
            // Clearing the field makes the next start create a new OpusManager; the shared
            // instance itself stays and is still returned by getInstance.
            opusManager = null;
        }
        dataList = null;
    }

}
