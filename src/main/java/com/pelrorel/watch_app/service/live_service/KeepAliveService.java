/*
 * A JobService that checks every few minutes whether WatchService is running and starts it if not.
 * onStartCommand schedules the first job. Each onStartJob run then does the check and schedules
 * the next job, built by getJobInfo, under the same job id. That id replaces any earlier pending
 * job, so only one run stays queued.
 */
package com.pelrorel.watch_app.service.live_service;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.pelrorel.watch_app.service.blue_service.WatchService;
import com.pelrorel.watch_app.utils.SystemRunningUtils;

import java.util.List;

//保活任务定时调度
public class KeepAliveService extends JobService {

    private final String TAG=this.getClass().getSimpleName();

    /**
     * 3 * 60 * 1000 = 180000 ms, used as both the minimum latency and the deadline.
     */
    private final long requestInterval = 3 * 60 * 1000L;
    /**
     * Both scheduling paths use this id, so each schedule call replaces the job pending under it.
     */
    private int mJobId = 512;
    private final long delayTime = 3 * 60 * 1000L;
    private JobScheduler jobScheduler = null;


    @Override
    public boolean onStartJob(JobParameters params) {
        //判断服务是否启动,没有启动,拉起服务
        if(!serviceAlive(WatchService.class.getName())&&!SystemRunningUtils.isServiceRunning(WatchService.class.getName(),this)){
            //服务未启动
            Log.e(TAG,"WatchService服务未启动,重新启动");
            // The service is restarted only when both checks report that it is not running.
            SystemRunningUtils.startService(WatchService.class,this);
        }
        Log.e(TAG,"执行保活任务");
        // The JobInfo from getJobInfo is one-shot, not periodic, so each run has to queue the next
        // one itself.
        scheduleJob(getJobInfo());
        // Returning false tells the scheduler the work finished synchronously, so jobFinished is
        // never needed.
        return false;
    }

    /**
     * 将任务安排到JobScheduler服务中去
     * @param job
     */
    public void scheduleJob(JobInfo job) {
        jobScheduler = getSystemService(JobScheduler.class);
        if(jobScheduler!=null){
            // Cancelling first removes any job still pending under the same id before the new one
            // is added.
            jobScheduler.cancel(mJobId);
            jobScheduler.schedule(job);
        }
        Log.e(TAG,"添加定时工作任务");
    }



    @Override
    public void onCreate() {
        super.onCreate();
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This first job sets only the 180000 ms minimum latency. Later runs use getJobInfo, which
        // also adds a deadline and a network requirement.
        JobInfo.Builder builder = new JobInfo.Builder(mJobId, new ComponentName(this,
                KeepAliveService.class));
        // 设置JobService执行的最小延迟时间
        builder.setMinimumLatency(3 * 60 * 1000L);
        // 当设备重启之后，是否保存Job
        builder.setPersisted(true); //设置设备重启时，执行该任务
        JobScheduler jobScheduler = (JobScheduler)getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(builder.build());
        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    public void onDestroy() {
    }

    public JobInfo getJobInfo() {
        // 定时服务
        JobInfo.Builder builder = new JobInfo.Builder(mJobId,
                new ComponentName(this, KeepAliveService.class));
        // Minimum latency equals the override deadline, so the job runs about 180000 ms later even
        // if other conditions are unmet. The linear backoff applies only to rescheduling requests,
        // and onStartJob and onStopJob both return false.
        builder.setBackoffCriteria(delayTime, JobInfo.BACKOFF_POLICY_LINEAR)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(requestInterval).setOverrideDeadline(requestInterval)
                .setPersisted(true);
        return builder.build();
    }

    private boolean serviceAlive(String serviceClassName){
        boolean hasServiceStart = false;
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 100 running services are returned, so a service beyond that count is not
        // found here.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(100);
        if (serviceList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            // Matches the fully qualified class name passed in, with no check on the package.
            if ((serviceList.get(i).service.getClassName()).toString().equals(serviceClassName)) {
                hasServiceStart = true;
                break;
            }
        }
        return hasServiceStart;
    }
    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a job stopped early is not retried; the next run then depends on a
        // later onStartJob or onStartCommand.
        return false;
    }
}
