/*
 * Watches the SMS inbox and forwards each newly arrived message to the paired watch. When the
 * observed content changes, onChange checks the bind flag and READ_SMS permission. getSmsContent
 * then reads only the newest inbox row, drops it if it is 30 seconds old or more or is the same
 * row as last time, and resolves the sender to a contact name through getSenderName. The message
 * goes to E03Manager when the stored account's device name is an E03 watch; otherwise it is packed
 * into an EABleSocialContact and sent through EABleManager. The context lives in a static field
 * shared by all instances.
 */
package com.pelrorel.watch_app.service.blue_service;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.common.lib.common.BackCommon;
import com.common.lib.green_db.GreenDaoManager;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.BackSharedUtils;
import com.common.lib.utils.BlueToothInfoUtils;
import com.pelrorel.taihe_bluetooth.EABleManager;
import com.pelrorel.taihe_bluetooth.api.Channel8801Callback;
import com.pelrorel.taihe_bluetooth.model.EABleSocialContact;
import com.pelrorel.taihe_bluetooth.model.enumeration.SocialContactOps;
import com.pelrorel.taihe_bluetooth.model.enumeration.SocialContactType;
import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.core.E03Manager;

import com.yc.pedometer.utils.GlobalVariable;
import java.util.Calendar;

/**
 * 短信监听
 *
 */

public class SmsObserver extends ContentObserver {

    /**
     * Only the inbox is queried, so sent or draft messages never reach the watch.
     */
    public static final Uri MMSSMS_ALL_MESSAGE_URI = Uri.parse("content://sms/inbox");

    /**
     * 短信数据库中的字段
     */
    public static final String DB_FIELD_ID = "_id";
    public static final String DB_FIELD_ADDRESS = "address";
    public static final String DB_FIELD_PERSON = "person";
    public static final String DB_FIELD_BODY = "body";
    public static final String DB_FIELD_DATE = "date";
    public static final String DB_FIELD_TYPE = "type";
    public static final String DB_FIELD_THREAD_ID = "thread_id";

    //所有字段的数组
    public static final String[] ALL_DB_FIELD_NAME = new String[]{
            DB_FIELD_ID, DB_FIELD_ADDRESS, DB_FIELD_PERSON, DB_FIELD_BODY,
            DB_FIELD_DATE, DB_FIELD_TYPE, DB_FIELD_THREAD_ID};

    //排序字段,根据_id(唯一标识)倒序排列
    public static final String SORT_FIELD_STRING = DB_FIELD_ID + " desc";

    private final String TAG = getClass().getSimpleName();

    private ContentResolver mResolver;

    /**
     * The _id of the last message forwarded, compared with the newest row so one message is not
     * pushed twice when several change notifications arrive for it.
     */
    private String mLastSmsId;

    /**
     * Static, so each new observer replaces the context seen by every instance; onChange and
     * getSenderName use it for their permission checks.
     */
    public static Context mContext;

    public SmsObserver(Handler handler, ContentResolver resolver, Context context) {
        super(handler);
        this.mResolver = resolver;
        SmsObserver.mContext = context;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange);
        if (!BackCommon.isBindSuccess)
            return;

        // Without READ_SMS the inbox query would throw a SecurityException, so the change is
        // ignored instead.
        if (ActivityCompat.checkSelfPermission(mContext.getApplicationContext(), Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        getSmsContent();
    }

    private void getSmsContent() {
        Cursor cur = null;
        try {
            // Sorting by _id descending puts the most recently inserted message in the first row,
            // the only one read.
            cur = mResolver.query(MMSSMS_ALL_MESSAGE_URI,
                    ALL_DB_FIELD_NAME,
                    null,
                    null,
                    SORT_FIELD_STRING);

            if (null == cur) {
                Log.e("测试","未获取到短信");
                return;
            }

            String number = null;
            String content = null;
            String smsReceiveTime = null;
            // Only the first row is used; on an empty inbox the getString calls throw and the
            // catch below logs it.
            cur.moveToFirst();
            number = cur.getString(cur.getColumnIndex(DB_FIELD_ADDRESS));
            content = cur.getString(cur.getColumnIndex(DB_FIELD_BODY));
            smsReceiveTime = cur.getString(cur.getColumnIndex(DB_FIELD_DATE));

            // The same Calendar is reset to the message time below, so date2 shows when the
            // message arrived; when the date column is empty it keeps the current time and the age
            // check is skipped.
            Calendar calendar = Calendar.getInstance();
            long currentTimeMi = calendar.getTimeInMillis();
            if(!TextUtils.isEmpty(smsReceiveTime))
            {
                // The date column holds epoch milliseconds; a message whose time differs from now
                // by 30000 ms or more, in either direction, is dropped.
                calendar.setTimeInMillis(Long.parseLong(smsReceiveTime));
                long smsTimeMi = calendar.getTimeInMillis();
                // 只处理30秒内收到的短信
                if(Math.abs(currentTimeMi - smsTimeMi) >= 30 * 1000)
                    return;
            }

            // The duplicate check runs after the age check, so mLastSmsId only changes for recent
            // messages; a null _id is never treated as a repeat.
            String smsId = cur.getString(cur.getColumnIndex(DB_FIELD_ID));
            if (smsId != null && smsId.equals(mLastSmsId))
                return;
            mLastSmsId = smsId;

            // Builds yyyyMMdd'T'HHmmss by hand, padding each field below 10 with a zero: the
            // zero-based month index 2 plus one gives 03, and hour 9 gives 09.
            String date2 = calendar.get(Calendar.YEAR) +
                    ((calendar.get(Calendar.MONTH) + 1) < 10 ? "0" + (calendar.get(Calendar.MONTH) + 1) : (calendar.get(Calendar.MONTH) + 1) + "") +
                    (calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + calendar.get(Calendar.DAY_OF_MONTH) : calendar.get(Calendar.DAY_OF_MONTH) + "") + "T" +
                    (calendar.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + calendar.get(Calendar.HOUR_OF_DAY) : calendar.get(Calendar.HOUR_OF_DAY) + "") +
                    (calendar.get(Calendar.MINUTE) < 10 ? "0" + calendar.get(Calendar.MINUTE) : calendar.get(Calendar.MINUTE) + "") +
                    (calendar.get(Calendar.SECOND) < 10 ? "0" + calendar.get(Calendar.SECOND) : calendar.get(Calendar.SECOND) + "");

            // Proceeds when either the number or the body is present, so a message with only one
            // of them is still forwarded.
            if (!TextUtils.isEmpty(number) || !TextUtils.isEmpty(content)) {

                // The shared bind flag is checked again here and once more before the EABleManager
                // push; every early return drops the message with no retry.
                if(!BackCommon.isBindSuccess)
                {
                    Log.e("测试","未绑定");
                    return;
                }

                // The route comes from the cached account: the user id in shared preferences
                // selects the stored Person, whose uDeviceName picks the watch type; any missing
                // piece drops the message.
                String userId = BackSharedUtils.getCacheString("back_user_id");
                if(TextUtils.isEmpty(userId))
                    return;
                Person person = GreenDaoManager.getInstance().queryAccount(userId);
                if(person == null)
                    return;
                if(TextUtils.isEmpty(person.uDeviceName))
                    return;
                if(new BlueToothInfoUtils().isE03Watch(person.uDeviceName))
                {
                    // E03 watches receive the raw number rather than the looked-up name, and the
                    // return below skips the other path.
                    E03Manager.getE03Manager().pushInfo(content, number, GlobalVariable.TYPE_SMS, new GeneralCallback() {
                        @Override
                        public void success() {
                            Log.e("测试","E03短息提示成功");
                        }

                        @Override
                        public void sendSuccess() {

                        }

                        @Override
                        public void mutualFail(int errorCode, String msg) {
                            Log.e("测试","E03短息提示失败");
                        }
                    });
                    return;
                }

                // Other watches get an add record of SMS type, titled with the contact name or
                // with the number when no name is found, and dated with date2.
                EABleSocialContact socialContact = new EABleSocialContact();
                socialContact.seteType(SocialContactType.sms);
                socialContact.setE_ops(SocialContactOps.add);
                socialContact.setContent(content);
                socialContact.setTitle(getSenderName(number));
                socialContact.setDate(date2);
                Log.e("测试","将短信推送");

                if(!BackCommon.isBindSuccess)
                    return;

                // The push is sent only when getCurrentOtaState() returns false; otherwise the
                // message is dropped silently.
                if(!EABleManager.getInstance().getCurrentOtaState())
                    EABleManager.getInstance().setAndroidAncs(socialContact, new Channel8801Callback() {

                        @Override
                        public void responseData(Boolean aBoolean, int type) {
                            if(aBoolean){

                            }
                        }

                        @Override
                        public void sendSuccess() {

                        }

                        @Override
                        public void mutualFail(int code, String message) {
                            if(code == 4){
                                if(TextUtils.isEmpty(message)){
                                }
                            }
                        }
                    });
            } else {
                Log.e("测试","短息地址,内容都未获取到");
            }
        } catch (Exception e) {
            // Any failure in the query or row reads, including date text that parseLong rejects,
            // is logged and swallowed; the finally block still closes the cursor.
            Log.e(TAG, "读取短信失败", e);
        } finally {
            if (cur != null) {
                try {
                    cur.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Resolves a number to a contact display name with the PhoneLookup filter URI. It returns the
     * number itself when READ_CONTACTS is missing, when the query returns null, or when no contact
     * matches.
     */
    private String getSenderName(String sender) {
        if(ActivityCompat.checkSelfPermission(mContext.getApplicationContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
        {
            Log.e(TAG, "短信发送人号码:" + sender + ",短信联系人姓名:" + sender);
            return sender;
        }

        // The number is URI-encoded so characters such as + or spaces stay inside one path
        // segment.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(sender));
        String result = sender;
        Cursor c = mResolver.query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
        if (c != null) {
            if (c.moveToFirst()) {
                // Only the first matching contact's name is used.
                result = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            }
            c.close();
        }
        Log.e(TAG, "短信发送人号码:" + sender + ",短信联系人姓名:" + result);
        return result;
    }
}
