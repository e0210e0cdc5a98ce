/*
 * Queues timestamped log text in memory and appends it to text files under the app's cache
 * directory from a background Timer. saveLog, saveAgpsLog and saveWeatherProcess each build an
 * Info whose type picks the file (1 ui log, 2 agps, 3 weather), add it to logCache and return at
 * once; the timer then drains the queue one entry per tick through saveLog2File, getSaveFile and
 * saveData2File. save8803ParseException writes straight to error.txt instead of queueing.
 * initFileUtils must supply a Context before any file is resolved, and saveLog only queues after
 * setSaveLog(true).
 */
package com.common.lib.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class EABleFileUtils {
    // 私有静态单例对象
    private static volatile EABleFileUtils eaBleFileUtils = null;
    private String agpsFile;        //agps文件路径
    /**
     * Filled lazily by getExceptionFile with the exception directory path and reused afterwards.
     */
    private String errorFile;       //错误log文件路径
    private String weatherFile; //天气log文件夹
    private String blueStateFile; //手表状态信息文件路径
    private String HeartFile; //历史心率文件路径
    private String sportFile; //运动数据文件路径
    private String logFile;
    private String MultiFile;

    private String StateFile; //手表状态信息文件路径
    private String SleepFile; //历史睡眠文件路径
    private String OxygenFile; //历史血氧文件路径
    private String PressureFile; //压力文件路径
    private String StepFreqFile; //步频文件路径

    private String PaceFile;
    private String RestingFile;

    private String GpsFile;

    private Context  mContext;
    private Timer mTimer;

    /**
     * Shared between callers adding entries on any thread and the timer thread removing them,
     * hence a concurrent non-blocking queue.
     */
    private ConcurrentLinkedQueue<Info> logCache;

    final String TAG =this.getClass().getSimpleName();
    /**
     * Defaults to false, so saveLog drops everything until setSaveLog(true); agps and weather
     * entries do not check this flag.
     */
    boolean isSaveLog;    //是否进行存储

    public void setSaveLog(boolean saveLog) {
        isSaveLog = saveLog;
    }

    /**
     * The constructor also starts a timer, so each instance, the singleton included, owns its own
     * queue and timer thread.
     */
    public EABleFileUtils() {

        if(null==logCache){
            logCache=new ConcurrentLinkedQueue<>();
        }

        if(null==mTimer){
            mTimer=new Timer();

            // Runs immediately and then every 10 ms, writing one queued entry per run, so at most
            // about 100 entries per second reach disk and a burst of 500 takes roughly 5 seconds
            // to drain. Exceptions are caught because an uncaught one would end the Timer's thread
            // and stop all later writes.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        saveLog2File();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            },0,10);
        }

    }

    private void saveLog2File(){
        if(null==logCache || logCache.isEmpty()){
            return;
        }
        // The entry is removed before its file is resolved, so if no file can be opened its text
        // is not written.
        Info poll = logCache.poll();
        if(null==poll){
            return;
        }

        if(TextUtils.isEmpty(poll.infoContent))
            return;

        // Types other than 1, 2 and 3 resolve to no file and are discarded here.
        File saveFile = getSaveFile(poll.type);
        if(null==saveFile || !saveFile.exists())
            return;

       saveData2File(saveFile,poll.infoContent);

    }

    //保存数据到txt中
    private void saveData2File(File file,String saveStr){

        if(null==file || !file.exists() || TextUtils.isEmpty(saveStr))
            return;

        Writer writer = null;
        try {

            // Append mode keeps earlier entries; each entry ends with CRLF.
            writer = new FileWriter(file, true);
            writer.write(saveStr+"\r\n");
            writer.close();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }

    }

    //根据存储类型来获取对应的文件
    private File getSaveFile(int type){
        String path=null;
        String name=null;
        // Prefers the external cache directory and falls back to the internal one when external
        // storage is unavailable; the directory and file are created on demand, and null is
        // returned if the file cannot be created.
        if(null != mContext.getExternalCacheDir()){
            if(type==1){
                path=mContext.getExternalCacheDir().getAbsolutePath()+"/log/ui_log";
                name="log.txt";
            }else if(type==2){
                path=mContext.getExternalCacheDir().getAbsolutePath()+"/log/agps";
                name="gps.txt";
            }else if(type==3){
                path=mContext.getExternalCacheDir().getAbsolutePath()+"/log/weather";
                name="weather.txt";
            }
        }else {
            if(type==1){
                path=mContext.getCacheDir().getAbsolutePath()+"/log/ui_log";
                name="log.txt";
            }else if(type==2){
                path=mContext.getCacheDir().getAbsolutePath()+"/log/agps";
                name="gps.txt";
            }else if(type==3){
                path=mContext.getCacheDir().getAbsolutePath()+"/log/weather";
                name="weather.txt";
            }
        }

        if(TextUtils.isEmpty(path)){
            return null;
        }

        File dir=new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        } else if (!dir.isDirectory()) {
            dir.mkdirs();
        }

        File file = new File(dir, name);
        if (!file.exists()) {
            try{
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        return file;
    }

    public void initFileUtils(Context context) {
        mContext=context;
    }

    /**
     * 获取单例对象
     */
    public static EABleFileUtils getEaBleFileUtils() {
        // Builds the shared instance on first call; the second null check inside the lock stops
        // two racing threads from each constructing one and starting a timer.
        if (null == eaBleFileUtils) {
            synchronized (EABleFileUtils.class) {
                if (null == eaBleFileUtils) {
                    eaBleFileUtils = new EABleFileUtils();

                }
            }
        }
        return eaBleFileUtils;
    }

    /**
     * 保存8803解析异常数据到文件中
     * @param Log
     */
    public void save8803ParseException(String Log){
        // Writes synchronously on the caller's thread, adds no timestamp or line break, and
        // ignores isSaveLog.
        File exceptionFile = getExceptionFile();
        if(null==exceptionFile){
            return ;
        }

        Writer writer = null;
        try {
            writer = new FileWriter(exceptionFile, true);
            writer.write(Log);
            writer.close();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }

    }

    /**
     * 错误信息记录路径
     * @return
     */
    public  File getExceptionFile(){
        // The path is resolved once and cached in errorFile, so later calls keep the directory
        // chosen the first time even if external storage availability changes.
        if(TextUtils.isEmpty(errorFile)){
            if(null != mContext.getExternalCacheDir()){
                errorFile=mContext.getExternalCacheDir().getAbsolutePath()+"/exception";
            }else {
                errorFile=mContext.getCacheDir().getAbsolutePath()+"/exception";
            }
        }

        if(TextUtils.isEmpty(errorFile)){
            return null;
        }

        File dir=new File(errorFile);
        if (!dir.exists()) {
            dir.mkdirs();
        } else if (!dir.isDirectory()) {
            dir.mkdirs();
        }

        File file = new File(dir, "error.txt");
        if (!file.exists()) {
            try{
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        return file;

    }

    public void saveLog(String log){
        if (!isSaveLog){
            return;
        }
        try {
            if(TextUtils.isEmpty(log)){
                return;
            }


            Info info=new Info();
            String saveTime = getSaveTime();
            // Prefixes a timestamp line from getSaveTime, so each file entry is the time, a line
            // break, then the text.
            log=saveTime+"\r\n"+log;

            info.infoContent=log;
            info.type=1;

            if(null==logCache){
                logCache=new ConcurrentLinkedQueue<>();
            }

            try {
                logCache.add(info);
            }catch (Exception e){
                e.printStackTrace();
            }


        }catch (Exception e){
            e.printStackTrace();
        }
    }
    class Info{
        int type;
        String infoContent;
    }

    /**
     * Builds a local-time stamp with month, day, hour, minute and second zero-padded to two digits
     * and milliseconds unpadded: month index 2 becomes "03" after adding 1, and 7 ms prints as
     * "7", not "007".
     */
    private String getSaveTime() {
        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);
        int month = ca.get(Calendar.MONTH)+1;
        int date = ca.get(Calendar.DATE);

        int hour = ca.get(Calendar.HOUR_OF_DAY);
        int minute = ca.get(Calendar.MINUTE);
        int second = ca.get(Calendar.SECOND);

        int ms = ca.get(Calendar.MILLISECOND);
        return year+"--"+(month<10?"0"+month:month)+"--"+(date<10?"0"+date:date)+" "+(hour<10?"0"+hour:hour)+":"+(minute<10?"0"+minute:minute)+":"+(second<10?"0"+second:second)+" "+ms;
    }

    public void saveWeatherProcess(String data) {
        if(TextUtils.isEmpty(data)){
            return;
        }
        String saveTime = getSaveTime();
        data=saveTime+"\r\n"+data;

        Info info=new Info();
        info.infoContent=data;
        info.type=3;

        if(null==logCache){
            logCache=new ConcurrentLinkedQueue<>();
        }

        try {
            logCache.add(info);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void saveAgpsLog(String data) {
        if(TextUtils.isEmpty(data)){
            return;
        }
        String saveTime = getSaveTime();
        data=saveTime+"\r\n"+data;

        Info info=new Info();
        info.infoContent=data;
        // Type 2 routes this entry to agps/gps.txt, while saveWeatherProcess uses 3 for
        // weather/weather.txt.
        info.type=2;

        if(null==logCache){
            logCache=new ConcurrentLinkedQueue<>();
        }

        try {
            logCache.add(info);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
