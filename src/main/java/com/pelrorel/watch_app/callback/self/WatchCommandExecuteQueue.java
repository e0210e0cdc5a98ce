/*
 * Serializes watch command ids and passes them one at a time to an ExecuteCommand listener on a
 * Timer thread. The first command runs immediately, then one more per second while commands
 * remain. addCommand and the timer task both lock the queue object. Each task remembers the Timer
 * that scheduled it, so a task left over from a replaced timer does nothing. setDestroy(true)
 * blocks new commands, and the next run also clears the queue.
 */
package com.pelrorel.watch_app.callback.self;

import android.util.Log;

import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * 手表命令队列
 */

public class WatchCommandExecuteQueue {
    final String TAG = getClass().getSimpleName();
    Queue<Integer> commandQueue;
    Timer timer;
    private volatile boolean isDestroy;
    ExecuteCommand executeCommand;

    public WatchCommandExecuteQueue(ExecuteCommand executeCommand) {
        this.executeCommand = executeCommand;
        if (commandQueue == null) {
            // Capacity is 20. Adding to a full queue throws IllegalStateException, which
            // addCommand catches and logs, so that command is lost.
            commandQueue = new ArrayBlockingQueue<>(20);
        }
        timer = new Timer();
        Log.e(TAG, "命令队列初始化");
    }

    public void setDestroy(boolean destroy) {
        isDestroy = destroy;
    }

    /**
     * 添加手表命令到队列中
     *
     * @param commandType 命令类型
     */
    public synchronized void addCommand(int commandType) {
        try {
            if (isDestroy) {
                return;
            }
            if (timer != null) {
                // Every add cancels the pending timer and schedules a new task with no delay, so
                // dispatch restarts at once, skipping any remaining one-second wait.
                timer.cancel();
            }
            if (commandQueue == null) {
                commandQueue = new ArrayBlockingQueue<>(20);
            }
            // Command 4 clears all pending commands and is then queued by itself. Command 3 is
            // ignored if a 3 is already waiting; other ids may repeat.
            if (commandType == 4) {
                commandQueue.clear();
                Log.e(TAG, "关闭拍照页面");
            } else if (commandType == 3) {
                for (int type : commandQueue) {
                    if (commandType == type) {
                        return;
                    }
                }
            }

            Log.e(TAG, "将命令添加到队列");
            commandQueue.add(commandType);
            timer = new Timer();
            timer.schedule(new TaskPlan(), 0);
        } catch (Exception e) {
            Log.e(TAG, "添加手表执行指令时出现异常:" + e.getMessage());
        }
    }

    class TaskPlan extends TimerTask {
        /**
         * Records the timer that was current when the task was created. It is compared later to
         * detect that a newer timer has replaced it.
         */
        private final Timer owner = timer;

        @Override
        public void run() {
            synchronized (WatchCommandExecuteQueue.this) {
                // A task from a timer that has since been replaced exits without polling, so two
                // timers never dispatch commands at the same time.
                if (owner != timer) {
                    return;
                }
                try {
                    executeCommand();
                }catch (Exception e){

                }
            }
        }
    }

    private void executeCommand() {
        if(isDestroy){
            Log.e(TAG,"队列销毁");
            if(timer!=null){
                timer.cancel();
            }
            if(commandQueue!=null){
                commandQueue.clear();
            }
            return;
        }
        if (commandQueue != null && !commandQueue.isEmpty()) {
            try {
                // Takes the oldest command and runs the listener while the lock is held. If more
                // commands remain and the queue is not destroyed, the next one is scheduled one
                // second later on a new timer.
                int commandType= commandQueue.poll();
                if(executeCommand!=null){
                    executeCommand.startCommand(commandType);
                }
                if(!commandQueue.isEmpty()&&!isDestroy){
                    timer = new Timer();
                    timer.schedule(new TaskPlan(),1*1000);
                }
            }catch (Exception e){

            }
        }
    }

    public interface ExecuteCommand {
        void startCommand(int commandType);
    }
}
