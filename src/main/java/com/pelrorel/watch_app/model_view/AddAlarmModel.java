/*
 * Converts reminder requests from the UI into commands for the watch and, for E03 devices, reads
 * and writes alarms directly. Most public methods take an EABleReminder and rebuild it as an Alarm
 * with a list of Alarm.AlarmItem. They do this by copying ids and plain fields and turning each
 * non-null enum into its getValue() number. The Alarm is then serialized with Gson, and the JSON
 * string goes to the one UiSendDeviceOrder call that matches the operation, so results never come
 * back through these methods. The E03 path works differently: addE03Alarm reports its outcome
 * through e03Mutable, and queryE03Alarm reads stored E03Alarm rows on a background thread kept in
 * mThread, which onCleared interrupts.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.lib.green_db.E03_db.E03Alarm;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.LogUtils;
import com.pelrorel.taihe_bluetooth.model.EABleReminder;
import com.pelrorel.taihe_bluetooth.model.EABleReminderIndex;
import com.pelrorel.watch_app.been.Alarm;
import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.core.E03Manager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AddAlarmModel extends ViewModel {
    final String TAG = getClass().getSimpleName();

    /**
     * Holds the thread started by the latest queryE03Alarm call, so that a new query or onCleared
     * can interrupt it before it is replaced or dropped.
     */
    Thread mThread;
    /**
     * Set to true when addE03Alarm's callback reports success and false when it reports
     * mutualFail. postValue is used because the callback may run off the main thread.
     */
    public MutableLiveData<Boolean> e03Mutable = new MutableLiveData<>();

    /**
     * Receives the E03 alarm rows read by CustomThread. It is set to null, not an empty list, when
     * the database returns nothing, so observers must check for null.
     */
    public MutableLiveData<List<E03Alarm>> mutableLiveData = new MutableLiveData<>();


    /**
     * Sends a new daily reminder. Before converting, it logs the incoming body as JSON, which the
     * other conversion methods here do not do.
     */
    public void SetEventRemind(EABleReminder body) {
        LogUtils.d("AddAlarmModel", new Gson().toJson(body));
        Alarm a = new Alarm();
        a.id = body.getId();
        // Each enum is copied only when present. A missing e_ops or e_type leaves the Alarm field
        // at its default instead of throwing on getValue().
        if (body.getE_ops() != null)
            a.e_ops = body.getE_ops().getValue();
        if (body.getE_type() != null)
            a.e_type = body.getE_type().getValue();

        List<EABleReminderIndex> s_index = body.getS_index();
        // When s_index is null or empty, a.s_index is never assigned, so the JSON carries whatever
        // Alarm starts with for that field. Otherwise items are copied in order: a body with
        // indexes [A, B] yields AlarmItems [A', B'] with the same ids and times.
        if (s_index != null && !s_index.isEmpty()) {
            List<Alarm.AlarmItem> sIndex = new ArrayList<>();
            for (int i = 0; i < s_index.size(); i++) {
                // Each index field is copied one to one. The only changes are to e_type and
                // e_action below, which become their numeric values.
                Alarm.AlarmItem item = new Alarm.AlarmItem();
                item.alarmName = s_index.get(i).getAlarmName();
                item.content = s_index.get(i).getContent();
                item.day = s_index.get(i).getDay();
                item.id = s_index.get(i).getId();
                item.hour = s_index.get(i).getHour();
                item.minute = s_index.get(i).getMinute();
                item.month = s_index.get(i).getMonth();
                item.sec_sw = s_index.get(i).getSec_sw();
                item.sleep_duration = s_index.get(i).getSleep_duration();
                item.sw = s_index.get(i).getSw();
                item.week_cycle_bit = s_index.get(i).getWeek_cycle_bit();
                item.year = s_index.get(i).getYear();
                // Per-item enums get the same null guard as the top-level ones, so one item
                // without an action or type does not abort the whole conversion.
                if (s_index.get(i).getE_type() != null)
                    item.e_type = s_index.get(i).getE_type().getValue();

                if (s_index.get(i).getE_action() != null)
                    item.e_action = s_index.get(i).getE_action().getValue();
                sIndex.add(item);
            }
            a.s_index = sIndex;
        }
        // Passes the request as a JSON string instead of an object, so the format sent is set
        // entirely by Gson's view of the Alarm fields.
        UiSendDeviceOrder.addDailyReminder(new Gson().toJson(a));
    }


    /**
     * 开启或者关闭闹钟（事件）
     */
    public void openOrShutdownAlarm(EABleReminder body) {
        // Uses the same conversion as SetEventRemind, without logging. Only the UiSendDeviceOrder
        // target differs, so a change to the Alarm mapping must be made in every such method to
        // keep them consistent.
        Alarm a = new Alarm();
        a.id = body.getId();
        if (body.getE_ops() != null)
            a.e_ops = body.getE_ops().getValue();
        if (body.getE_type() != null)
            a.e_type = body.getE_type().getValue();

        List<EABleReminderIndex> s_index = body.getS_index();
        if (s_index != null && !s_index.isEmpty()) {
            List<Alarm.AlarmItem> sIndex = new ArrayList<>();
            // Copies every index in the request, so the caller decides which alarms the on/off
            // change covers by what it puts in s_index.
            for (int i = 0; i < s_index.size(); i++) {
                Alarm.AlarmItem item = new Alarm.AlarmItem();
                item.alarmName = s_index.get(i).getAlarmName();
                item.content = s_index.get(i).getContent();
                item.day = s_index.get(i).getDay();
                item.id = s_index.get(i).getId();
                item.hour = s_index.get(i).getHour();
                item.minute = s_index.get(i).getMinute();
                item.month = s_index.get(i).getMonth();
                item.sec_sw = s_index.get(i).getSec_sw();
                item.sleep_duration = s_index.get(i).getSleep_duration();
                item.sw = s_index.get(i).getSw();
                item.week_cycle_bit = s_index.get(i).getWeek_cycle_bit();
                item.year = s_index.get(i).getYear();
                if (s_index.get(i).getE_type() != null)
                    item.e_type = s_index.get(i).getE_type().getValue();

                if (s_index.get(i).getE_action() != null)
                    item.e_action = s_index.get(i).getE_action().getValue();
                sIndex.add(item);
            }
            a.s_index = sIndex;
        }
        // Sends the converted request through openOrShutdownAlarm.
        UiSendDeviceOrder.openOrShutdownAlarm(new Gson().toJson(a));
    }


    /**
     * 修改每日提醒（闹钟）
     */
    public void modifyAlarm(EABleReminder bo) {
        // Uses the same EABleReminder to Alarm conversion as the other reminder methods. The
        // parameter is named bo here instead of body.
        Alarm a = new Alarm();
        a.id = bo.getId();
        if (bo.getE_ops() != null)
            a.e_ops = bo.getE_ops().getValue();
        if (bo.getE_type() != null)
            a.e_type = bo.getE_type().getValue();

        List<EABleReminderIndex> s_index = bo.getS_index();
        if (s_index != null && !s_index.isEmpty()) {
            List<Alarm.AlarmItem> sIndex = new ArrayList<>();
            for (int i = 0; i < s_index.size(); i++) {
                Alarm.AlarmItem item = new Alarm.AlarmItem();
                item.alarmName = s_index.get(i).getAlarmName();
                item.content = s_index.get(i).getContent();
                item.day = s_index.get(i).getDay();
                item.id = s_index.get(i).getId();
                item.hour = s_index.get(i).getHour();
                item.minute = s_index.get(i).getMinute();
                item.month = s_index.get(i).getMonth();
                item.sec_sw = s_index.get(i).getSec_sw();
                item.sleep_duration = s_index.get(i).getSleep_duration();
                item.sw = s_index.get(i).getSw();
                item.week_cycle_bit = s_index.get(i).getWeek_cycle_bit();
                item.year = s_index.get(i).getYear();
                if (s_index.get(i).getE_type() != null)
                    item.e_type = s_index.get(i).getE_type().getValue();

                if (s_index.get(i).getE_action() != null)
                    item.e_action = s_index.get(i).getE_action().getValue();
                sIndex.add(item);
            }
            a.s_index = sIndex;
        }
        // Sends the converted request through singleModifyAlarm.
        UiSendDeviceOrder.singleModifyAlarm(new Gson().toJson(a));
    }


    /**
     * 单独修改单个事件提醒
     */
    public void singleModifyEvent(EABleReminder body) {
        // Uses the same conversion as the methods above, with the result sent through
        // singleModifyEvent.
        Alarm a = new Alarm();
        a.id = body.getId();
        if (body.getE_ops() != null)
            a.e_ops = body.getE_ops().getValue();
        if (body.getE_type() != null)
            a.e_type = body.getE_type().getValue();

        List<EABleReminderIndex> s_index = body.getS_index();
        if (s_index != null && !s_index.isEmpty()) {
            List<Alarm.AlarmItem> sIndex = new ArrayList<>();
            for (int i = 0; i < s_index.size(); i++) {
                Alarm.AlarmItem item = new Alarm.AlarmItem();
                item.alarmName = s_index.get(i).getAlarmName();
                item.content = s_index.get(i).getContent();
                item.day = s_index.get(i).getDay();
                item.id = s_index.get(i).getId();
                item.hour = s_index.get(i).getHour();
                item.minute = s_index.get(i).getMinute();
                item.month = s_index.get(i).getMonth();
                item.sec_sw = s_index.get(i).getSec_sw();
                item.sleep_duration = s_index.get(i).getSleep_duration();
                item.sw = s_index.get(i).getSw();
                item.week_cycle_bit = s_index.get(i).getWeek_cycle_bit();
                item.year = s_index.get(i).getYear();
                if (s_index.get(i).getE_type() != null)
                    item.e_type = s_index.get(i).getE_type().getValue();

                if (s_index.get(i).getE_action() != null)
                    item.e_action = s_index.get(i).getE_action().getValue();
                sIndex.add(item);
            }
            a.s_index = sIndex;
        }
        // Sends the converted request through singleModifyEvent.
        UiSendDeviceOrder.singleModifyEvent(new Gson().toJson(a));
    }


    /**
     * Hands the E03Alarm to E03Manager as it is, with no Alarm conversion or JSON step. The
     * outcome reaches the UI only through e03Mutable.
     */
    public void addE03Alarm(E03Alarm e03Alarm) {
        E03Manager.getE03Manager().addAlarm(e03Alarm, new GeneralCallback() {
            @Override
            public void mutualFail(int i, String s) {
                // The error code and message from the device layer are dropped. Observers see only
                // false.
                e03Mutable.postValue(false);
            }

            @Override
            public void success() {
                e03Mutable.postValue(true);
            }

            // Left empty, so the send step itself produces no value on e03Mutable. Only the final
            // success or failure is posted.
            @Override
            public void sendSuccess() {
            }
        });
    }


    /**
     * Interrupts and forgets any earlier query thread before starting a new one, so mThread always
     * refers to the latest query. Each call creates a fresh CustomThread, because a Thread object
     * cannot be started twice.
     */
    public void queryE03Alarm() {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        mThread = new CustomThread();
        mThread.start();
    }


    /**
     * 查询每日提醒列表（所有）每日提醒包含闹钟
     */
    public void queryAlarmRemind() {
        // Only issues the request for all daily reminders. Nothing is returned or posted here.
        UiSendDeviceOrder.queryAlarm();
    }

    /**
     * 查询事件提醒列表（所有）
     */
    public void queryEventRemind() {
        // Only issues the request for all event reminders. Nothing is returned or posted here.
        UiSendDeviceOrder.queryEvent();
    }


    /**
     * 删除每日提醒（闹钟）
     */
    public void deleteRemind(EABleReminder body) {
        // Builds the full Alarm from the reminder, items included, before sending it through
        // deleteAlarm. The delete request therefore carries the same fields as an add request.
        Alarm a = new Alarm();
        a.id = body.getId();
        if (body.getE_ops() != null)
            a.e_ops = body.getE_ops().getValue();
        if (body.getE_type() != null)
            a.e_type = body.getE_type().getValue();

        List<EABleReminderIndex> s_index = body.getS_index();
        if (s_index != null && !s_index.isEmpty()) {
            List<Alarm.AlarmItem> sIndex = new ArrayList<>();
            for (int i = 0; i < s_index.size(); i++) {
                Alarm.AlarmItem item = new Alarm.AlarmItem();
                item.alarmName = s_index.get(i).getAlarmName();
                item.content = s_index.get(i).getContent();
                item.day = s_index.get(i).getDay();
                item.id = s_index.get(i).getId();
                item.hour = s_index.get(i).getHour();
                item.minute = s_index.get(i).getMinute();
                item.month = s_index.get(i).getMonth();
                item.sec_sw = s_index.get(i).getSec_sw();
                item.sleep_duration = s_index.get(i).getSleep_duration();
                item.sw = s_index.get(i).getSw();
                item.week_cycle_bit = s_index.get(i).getWeek_cycle_bit();
                item.year = s_index.get(i).getYear();
                if (s_index.get(i).getE_type() != null)
                    item.e_type = s_index.get(i).getE_type().getValue();

                if (s_index.get(i).getE_action() != null)
                    item.e_action = s_index.get(i).getE_action().getValue();
                sIndex.add(item);
            }
            a.s_index = sIndex;
        }
        // Sends the converted request through deleteAlarm.
        UiSendDeviceOrder.deleteAlarm(new Gson().toJson(a));
    }

    /**
     * 删除事件提醒
     */
    public void deleteEvent(EABleReminder body) {
        // Uses the same conversion as deleteRemind, sent through the event delete call.
        Alarm a = new Alarm();
        a.id = body.getId();
        if (body.getE_ops() != null)
            a.e_ops = body.getE_ops().getValue();
        if (body.getE_type() != null)
            a.e_type = body.getE_type().getValue();

        List<EABleReminderIndex> s_index = body.getS_index();
        if (s_index != null && !s_index.isEmpty()) {
            List<Alarm.AlarmItem> sIndex = new ArrayList<>();
            for (int i = 0; i < s_index.size(); i++) {
                Alarm.AlarmItem item = new Alarm.AlarmItem();
                item.alarmName = s_index.get(i).getAlarmName();
                item.content = s_index.get(i).getContent();
                item.day = s_index.get(i).getDay();
                item.id = s_index.get(i).getId();
                item.hour = s_index.get(i).getHour();
                item.minute = s_index.get(i).getMinute();
                item.month = s_index.get(i).getMonth();
                item.sec_sw = s_index.get(i).getSec_sw();
                item.sleep_duration = s_index.get(i).getSleep_duration();
                item.sw = s_index.get(i).getSw();
                item.week_cycle_bit = s_index.get(i).getWeek_cycle_bit();
                item.year = s_index.get(i).getYear();
                if (s_index.get(i).getE_type() != null)
                    item.e_type = s_index.get(i).getE_type().getValue();

                if (s_index.get(i).getE_action() != null)
                    item.e_action = s_index.get(i).getE_action().getValue();
                sIndex.add(item);
            }
            a.s_index = sIndex;
        }
        // Sends the converted request through deleteEvent.
        UiSendDeviceOrder.deleteEvent(new Gson().toJson(a));
    }


    /**
     * 批量修改事件
     */
    public void modifyEvent(EABleReminder body) {
        // Copies every item in s_index into one Alarm, so all the items in the request go out
        // together in a single modifyEvent call.
        Alarm a = new Alarm();
        a.id = body.getId();
        if (body.getE_ops() != null)
            a.e_ops = body.getE_ops().getValue();
        if (body.getE_type() != null)
            a.e_type = body.getE_type().getValue();

        List<EABleReminderIndex> s_index = body.getS_index();
        if (s_index != null && !s_index.isEmpty()) {
            List<Alarm.AlarmItem> sIndex = new ArrayList<>();
            for (int i = 0; i < s_index.size(); i++) {
                Alarm.AlarmItem item = new Alarm.AlarmItem();
                item.alarmName = s_index.get(i).getAlarmName();
                item.content = s_index.get(i).getContent();
                item.day = s_index.get(i).getDay();
                item.id = s_index.get(i).getId();
                item.hour = s_index.get(i).getHour();
                item.minute = s_index.get(i).getMinute();
                item.month = s_index.get(i).getMonth();
                item.sec_sw = s_index.get(i).getSec_sw();
                item.sleep_duration = s_index.get(i).getSleep_duration();
                item.sw = s_index.get(i).getSw();
                item.week_cycle_bit = s_index.get(i).getWeek_cycle_bit();
                item.year = s_index.get(i).getYear();
                if (s_index.get(i).getE_type() != null)
                    item.e_type = s_index.get(i).getE_type().getValue();

                if (s_index.get(i).getE_action() != null)
                    item.e_action = s_index.get(i).getE_action().getValue();
                sIndex.add(item);
            }
            a.s_index = sIndex;
        }
        // Sends the converted request through modifyEvent.
        UiSendDeviceOrder.modifyEvent(new Gson().toJson(a));
    }


    /**
     * 添加事件提醒
     */
    public void submitRemind(EABleReminder body) {
        // Adds an event reminder. It uses the same conversion as SetEventRemind but sends through
        // addEventReminder and does not log.
        Alarm a = new Alarm();
        a.id = body.getId();
        if (body.getE_ops() != null)
            a.e_ops = body.getE_ops().getValue();
        if (body.getE_type() != null)
            a.e_type = body.getE_type().getValue();

        List<EABleReminderIndex> s_index = body.getS_index();
        if (s_index != null && !s_index.isEmpty()) {
            List<Alarm.AlarmItem> sIndex = new ArrayList<>();
            for (int i = 0; i < s_index.size(); i++) {
                Alarm.AlarmItem item = new Alarm.AlarmItem();
                item.alarmName = s_index.get(i).getAlarmName();
                item.content = s_index.get(i).getContent();
                item.day = s_index.get(i).getDay();
                item.id = s_index.get(i).getId();
                item.hour = s_index.get(i).getHour();
                item.minute = s_index.get(i).getMinute();
                item.month = s_index.get(i).getMonth();
                item.sec_sw = s_index.get(i).getSec_sw();
                item.sleep_duration = s_index.get(i).getSleep_duration();
                item.sw = s_index.get(i).getSw();
                item.week_cycle_bit = s_index.get(i).getWeek_cycle_bit();
                item.year = s_index.get(i).getYear();
                if (s_index.get(i).getE_type() != null)
                    item.e_type = s_index.get(i).getE_type().getValue();

                if (s_index.get(i).getE_action() != null)
                    item.e_action = s_index.get(i).getE_action().getValue();
                sIndex.add(item);
            }
            a.s_index = sIndex;
        }
        UiSendDeviceOrder.addEventReminder(new Gson().toJson(a));
    }


    /**
     * An inner, non-static class, so it can post to the enclosing model's mutableLiveData. It
     * keeps the GreenDao read off the calling thread.
     */
    class CustomThread extends Thread {
        @Override
        public void run() {
            super.run();
            // Reads every stored E03 alarm synchronously on this background thread.
            List<E03Alarm> list = GreenDaoManager.getInstance().queryE03Alarm();
            // An empty list and a null result are both posted as null, so observers see one "no
            // alarms" value.
            if (list != null && !list.isEmpty()) {
                mutableLiveData.postValue(list);
            } else {
                mutableLiveData.postValue(null);
            }
        }
    }


    /**
     * Interrupts any running query before the model is cleared and drops the reference to it.
     */
    @Override
    protected void onCleared() {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        super.onCleared();
    }
}
