/*
 * Turns the notification switch settings into a Reminder, serialises it with Gson and hands the
 * JSON to the device order channel. There is one method per reminder kind (call, SMS, email), and
 * each sends the same full set of switches through a different order. queryRemindInfo only sends a
 * query order. queryPerson loads the stored user on a background thread and publishes it on
 * queryPersonMutable; onCleared interrupts that thread.
 */
package com.pelrorel.watch_app.model_view;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.user.Person;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.pelrorel.taihe_bluetooth.model.EABleAncsSw;
import com.pelrorel.taihe_bluetooth.model.EABleAncsSwOps;
import com.pelrorel.watch_app.been.Reminder;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.google.gson.Gson;

/**
 * 提醒的相关事物;
 */

public class RemindModel extends ViewModel {
    /**
     * Log tag taken from the runtime class name.
     */
    final String TAG = this.getClass().getSimpleName();
    /**
     * Handle of the latest queryPerson thread, replaced on each call and interrupted in onCleared.
     */
    Thread mThread;
    public MutableLiveData<Boolean> callMutable = new MutableLiveData<>();
    public MutableLiveData<Boolean> smsMutable = new MutableLiveData<>();
    public MutableLiveData<Boolean> emailMutable = new MutableLiveData<>();
    public MutableLiveData<EABleAncsSw> queryMutable = new MutableLiveData<>();
    /**
     * Receives the stored Person from queryPerson, which may be null when UIDataProvider has none.
     */
    public MutableLiveData<Person> queryPersonMutable = new MutableLiveData<>();

    //设置来电提醒
    public void setCallRemind(EABleAncsSw eaBleAncsSw){
        Log.e(TAG,"设置来电:"+new Gson().toJson(eaBleAncsSw));
        // Copies the switch state and action value for six channels: email, incoming call, missed
        // call, SMS, schedule and social. A channel that eaBleAncsSw leaves null keeps the
        // Reminder defaults for its fields.
        Reminder reminder = new Reminder();
        EABleAncsSwOps email = eaBleAncsSw.getS_email();
        if(null != email){
            reminder.emailSwitch = email.getSw();
            reminder.emailAction = email.getE_action().getValue();
        }
        EABleAncsSwOps incomingcall = eaBleAncsSw.getS_incomingcall();
        if(null != incomingcall){
            reminder.comingCallSwitch = incomingcall.getSw();
            reminder.comingAction = incomingcall.getE_action().getValue();
        }
        EABleAncsSwOps missedcall = eaBleAncsSw.getS_missedcall();
        if(null != missedcall){
            reminder.missCallSwitch = missedcall.getSw();
            reminder.missCallAction = missedcall.getE_action().getValue();
        }
        EABleAncsSwOps s_sms = eaBleAncsSw.getS_sms();
        if(null != s_sms){
            reminder.smsSwitch = s_sms.getSw();
            reminder.smsAction = s_sms.getE_action().getValue();
        }
        EABleAncsSwOps s_schedule = eaBleAncsSw.getS_schedule();
        if(null != s_schedule){
            reminder.scheduleSwitch = s_schedule.getSw();
            reminder.scheduleAction = s_schedule.getE_action().getValue();
        }
        EABleAncsSwOps s_social = eaBleAncsSw.getS_social();
        if(null != s_social){
            reminder.socialSwitch = s_social.getSw();
            reminder.socialAction = s_social.getE_action().getValue();
        }
        // The whole Reminder is sent, not only the call fields, so the device receives every
        // channel's setting on each call.
        UiSendDeviceOrder.setCallReminder(new Gson().toJson(reminder));
    }

    //设置短信提醒
    public void setSmsRemind(EABleAncsSw eaBleAncsSw){
        // Builds the same six-channel Reminder as setCallRemind; only the order used to send it
        // differs.
        Reminder reminder = new Reminder();
        EABleAncsSwOps email = eaBleAncsSw.getS_email();
        if(null != email){
            reminder.emailSwitch = email.getSw();
            reminder.emailAction = email.getE_action().getValue();
        }
        EABleAncsSwOps incomingcall = eaBleAncsSw.getS_incomingcall();
        if(null != incomingcall){
            reminder.comingCallSwitch = incomingcall.getSw();
            reminder.comingAction = incomingcall.getE_action().getValue();
        }
        EABleAncsSwOps missedcall = eaBleAncsSw.getS_missedcall();
        if(null != missedcall){
            reminder.missCallSwitch = missedcall.getSw();
            reminder.missCallAction = missedcall.getE_action().getValue();
        }
        EABleAncsSwOps s_sms = eaBleAncsSw.getS_sms();
        if(null != s_sms){
            reminder.smsSwitch = s_sms.getSw();
            reminder.smsAction = s_sms.getE_action().getValue();
        }
        EABleAncsSwOps s_schedule = eaBleAncsSw.getS_schedule();
        if(null != s_schedule){
            reminder.scheduleSwitch = s_schedule.getSw();
            reminder.scheduleAction = s_schedule.getE_action().getValue();
        }
        EABleAncsSwOps s_social = eaBleAncsSw.getS_social();
        if(null != s_social){
            reminder.socialSwitch = s_social.getSw();
            reminder.socialAction = s_social.getE_action().getValue();
        }
        UiSendDeviceOrder.setSMSReminder(new Gson().toJson(reminder));
    }

    //设置邮箱提醒
    public void setEmailRemind(EABleAncsSw eaBleAncsSw){
        // Same mapping again; only the call to setEmailReminder differs.
        Reminder reminder = new Reminder();
        EABleAncsSwOps email = eaBleAncsSw.getS_email();
        if(null != email){
            reminder.emailSwitch = email.getSw();
            reminder.emailAction = email.getE_action().getValue();
        }
        EABleAncsSwOps incomingcall = eaBleAncsSw.getS_incomingcall();
        if(null != incomingcall){
            reminder.comingCallSwitch = incomingcall.getSw();
            reminder.comingAction = incomingcall.getE_action().getValue();
        }
        EABleAncsSwOps missedcall = eaBleAncsSw.getS_missedcall();
        if(null != missedcall){
            reminder.missCallSwitch = missedcall.getSw();
            reminder.missCallAction = missedcall.getE_action().getValue();
        }
        EABleAncsSwOps s_sms = eaBleAncsSw.getS_sms();
        if(null != s_sms){
            reminder.smsSwitch = s_sms.getSw();
            reminder.smsAction = s_sms.getE_action().getValue();
        }
        EABleAncsSwOps s_schedule = eaBleAncsSw.getS_schedule();
        if(null != s_schedule){
            reminder.scheduleSwitch = s_schedule.getSw();
            reminder.scheduleAction = s_schedule.getE_action().getValue();
        }
        EABleAncsSwOps s_social = eaBleAncsSw.getS_social();
        if(null != s_social){
            reminder.socialSwitch = s_social.getSw();
            reminder.socialAction = s_social.getE_action().getValue();
        }
        UiSendDeviceOrder.setEmailReminder(new Gson().toJson(reminder));
    }

    //查询提醒开关
    public void queryRemindInfo(){
        // Sends the query order only; no answer is returned or posted by this method.
        UiSendDeviceOrder.queryReminder();
    }

    public void queryPerson(){
        if(mThread != null){
            mThread.interrupt();
            mThread = null;
        }
        // UIDataProvider is read off the calling thread, and postValue hands the result to
        // observers on the main thread.
        mThread = new Thread(){
            @Override
            public void run() {
                super.run();
                Person person = UIDataProvider.getUserInfo();
                if(queryPersonMutable != null){
                    queryPersonMutable.postValue(person);
                }
            }
        };
        mThread.start();
    }

    @Override
    protected void onCleared() {
        // Interrupts a pending queryPerson thread when the model is discarded.
        if(mThread != null){
            mThread.interrupt();
            mThread = null;
        }
        super.onCleared();
    }
}
