/*
 * Turns phone contacts into watch contact entries and merges contacts picked from the phone or
 * read back from the watch into the app's list, reporting each outcome through LiveData. addBook
 * and addE03Book keep only checked entries; addE03Book also sends them through E03Manager and
 * posts the sync result to e03Mutable. queryE03Book parses a JSON contact list into
 * e03QueryMutable. getSelectContacts and processData run on new threads, read the system contacts
 * provider and post to uiMutable. getSelectContacts, and processData when the existing list is
 * empty, merge through addList, which changes the caller's list in place from that background
 * thread.
 */
package com.pelrorel.watch_app.model_view;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.PinyinUtils;
import com.pelrorel.taihe_bluetooth.model.EABleContact;
import com.pelrorel.watch_app.been.Contacts;
import com.pelrorel.watch_app.utils.MatchesUtils;
import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.core.E03Manager;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.yc.pedometer.info.ContactsInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 通讯录
 */
public class BookModel extends AndroidViewModel {
    public BookModel(Application application) {
        super(application);
    }

    final String TAG = this.getClass().getSimpleName();
    EABleContact[] first, second;

    /**
     * 通讯录数据
     */
    public MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
    /**
     * E03手表
     */
    public MutableLiveData<Boolean> e03Mutable = new MutableLiveData<>();
    /**
     * E03手表，获取手表通讯录列表
     */
    public MutableLiveData<List<EABleContact>> e03QueryMutable = new MutableLiveData<>();
    /**
     * UI层的数据
     */
    public MutableLiveData<Boolean> uiMutable = new MutableLiveData<>();

    /**
     * 添加通讯录
     *
     * @param contactsList 那些要传送到手表上去
     * @return 返回即将去手表的实体类列表
     */
    public List<EABleContact> addBook(List<Contacts> contactsList) {
        // A null or empty input returns null, while a non-empty input with nothing checked returns
        // an empty list, so callers must handle both.
        if (contactsList != null && !contactsList.isEmpty()) {
            List<EABleContact> eaBleContactList = new ArrayList<>();
            for (int index = 0; index < contactsList.size(); index++) {
                //判断是否选择这个,只传选中的
                if (contactsList.get(index).isChecked()) {
                    // Only the name and number are copied, and entries keep the order of
                    // contactsList.
                    EABleContact b = new EABleContact();
                    b.setContactName(contactsList.get(index).getContactName());
                    b.setContactNum(contactsList.get(index).getContactNum());
                    eaBleContactList.add(b);
                }
            }
            return eaBleContactList;
        } else {
            Log.e(TAG, "传送过来的集合没有元素");
            return null;
        }
    }


    /**
     * 查询通讯录吧
     */
    public void queryBook() {
        // Sends the query order and returns at once; this method posts nothing to any LiveData.
        UiSendDeviceOrder.queryBook();
    }

    /**
     * E03同步通讯录
     *
     * @param contactsList 待同步的集合
     */
    public void addE03Book(List<Contacts> contactsList) {
        // Null or empty input posts false without contacting the watch. A failed sync posts the
        // same false value, so observers cannot tell these cases apart.
        if (contactsList == null || contactsList.isEmpty()) {
            if (e03Mutable != null) {
                e03Mutable.postValue(false);
            }
        } else {
            List<ContactsInfo> list = new ArrayList<>();
            for (Contacts c : contactsList) {
                if (c.isChecked()) {
                    ContactsInfo info = new ContactsInfo();
                    info.setPhone(c.getContactNum());
                    info.setName(c.getContactName());
                    list.add(info);
                }
            }

            // A list in which no entry is checked is treated like empty input and also posts
            // false.
            if (list.isEmpty()) {
                if (e03Mutable != null) {
                    e03Mutable.postValue(false);
                }
                return;
            }
            // The outcome comes back through the callback: success posts true, mutualFail posts
            // false whatever failCode is, and sendSuccess posts nothing.
            E03Manager.getE03Manager().syncBookList(list, new GeneralCallback() {
                @Override
                public void mutualFail(int failCode, String message) {
                    if (e03Mutable != null) {
                        e03Mutable.postValue(false);
                    }
                }

                @Override
                public void success() {
                    if (e03Mutable != null) {
                        e03Mutable.postValue(true);
                    }
                }

                @Override
                public void sendSuccess() {

                }
            });
        }
    }

    /**
     * 手表返回了查询通讯录的指令，UI层数据把通讯录返回回来，可以进一步处理数据，然后界面展示
     *
     * @param book 通讯录
     */
    public void queryE03Book(String book) {
        // An empty string and a parse failure both post null, so null means there is no usable
        // list.
        if (TextUtils.isEmpty(book)) {
            if (e03QueryMutable != null) {
                e03QueryMutable.postValue(null);
            }
        } else {
            try {
                Gson gson = new Gson();
                //封装一个typeToken，传入JSON字符串对应的类型就可以转为对应的集合
                Type listType = new TypeToken<List<EABleContact>>() {
                }.getType();
                // Gson fills each EABleContact from the JSON objects by matching field names to
                // keys, for example an array of objects becomes a list of the same length.
                List<EABleContact> list = gson.fromJson(book, listType);
                if (e03QueryMutable != null) {
                    e03QueryMutable.postValue(list);
                }
            } catch (Exception e) {
                if (e03QueryMutable != null) {
                    e03QueryMutable.postValue(null);
                }
            }

        }
    }

    /**
     * 处理从通讯录选出来的姓名和电话
     *
     * @param uri         参数
     * @param contactList 现有的通讯录
     */
    public void getSelectContacts(Uri uri, List<Contacts> contactList) {
        // Runs on a new thread because the contacts provider queries block, and reports only
        // through uiMutable.postValue, which may be called off the main thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // 查询通讯录数据
                    Cursor cursor = getApplication().getContentResolver().query(uri, null, null, null, null);
                    String phoneNumber = "";
                    String contactName = "";
                    if (cursor != null) {
                        try {
                            cursor.moveToFirst();
                            // 查询到联系人信息
                            phoneNumber = getContactPhone(cursor);
                            contactName = getContactName(cursor);
                        } finally {
                            if (!cursor.isClosed()) {
                                cursor.close();
                            }
                        }
                    }
                    Log.e(TAG, "获取到的联系人信息:" + phoneNumber + ",姓名:" + contactName);
                    // Without a number there is nothing to add, so false is posted and the list
                    // stays unchanged.
                    if (TextUtils.isEmpty(phoneNumber) || "".equalsIgnoreCase(phoneNumber)) {
                        if (uiMutable != null) {
                            uiMutable.postValue(false);
                        }
                        return;
                    }
                    // The picked contact is marked checked, so addBook and addE03Book will include
                    // it.
                    Contacts c = new Contacts();
                    c.setContactName(contactName);
                    c.setContactNum(phoneNumber);
                    c.setChecked(true);
                    // A contact with no name is shown under its number and filed in the "#" group.
                    if (TextUtils.isEmpty(contactName) || "".equalsIgnoreCase(contactName)) {
                        c.setContactName(phoneNumber);
                        //把头字母加到分组标题去
                        c.setGroupName("#");
                    } else {
                        // The group is the upper-cased result of PinyinUtils.getFirstSpell only
                        // when MatchesUtils.isFirstLetter accepts it; an empty result or any other
                        // value falls back to "#".
                        String py = PinyinUtils.getFirstSpell(contactName);
                        if (!TextUtils.isEmpty(py)) {
                            if (MatchesUtils.isFirstLetter(py)) {
                                c.setGroupName(py.toUpperCase());
                            } else {
                                c.setGroupName("#");
                            }
                        } else {
                            c.setGroupName("#");
                        }
                    }
                    // addList returns true when the number was already present. uiMutable
                    // therefore receives true for a duplicate, and false for a new addition or an
                    // error.
                    boolean addBool = addList(c, contactList);
                    if (uiMutable != null) {
                        uiMutable.postValue(addBool);
                    }
                } catch (Exception e) {
                    if (uiMutable != null) {
                        uiMutable.postValue(false);
                    }
                }

            }
        }.start();
    }


    /**
     * 对数据做一些处理，名字，名字，名字勿删
     *
     * @param eaBleContacts 查询回来的，对应手表内存储的数据
     * @param contacts      已有的通讯录数据
     */
    public void processData(List<EABleContact> eaBleContacts, List<Contacts> contacts) {
        // Runs on a new thread because every watch entry triggers a contacts provider lookup by
        // number.
        new Thread() {
            @Override
            public void run() {
                boolean sycnBool = false;
                try {
                    // The first pass replaces each watch entry's name with the phone's contact
                    // name for its trimmed number, or with the number itself when nothing matches.
                    // A null number throws, and the empty catch jumps straight to posting.
                    for (int index = 0; index < eaBleContacts.size(); index++) {
                        //自己通讯录的姓名
                        String bookName = getContactName(eaBleContacts.get(index).getContactNum().trim());
                        if (TextUtils.isEmpty(bookName) || "".equalsIgnoreCase(bookName)) {
                            bookName = eaBleContacts.get(index).getContactNum().trim();
                        }
                        eaBleContacts.get(index).setContactName(bookName);
                    }


                    //手表内存储的数据，循环遍历对比如果有相同的就把同步标志改为忽略
                    if (contacts == null || contacts.isEmpty()) {
                        for (int contactIndex = 0; contactIndex < eaBleContacts.size(); contactIndex++) {
                            Contacts c = new Contacts();
                            c.setChecked(true);
                            c.setContactNum(eaBleContacts.get(contactIndex).getContactNum().trim());
                            c.setContactName(eaBleContacts.get(contactIndex).getContactName());
                            String py;
                            // After the first pass, a name can be empty only when the number was
                            // empty, which is the case this "#" branch covers.
                            if (!TextUtils.isEmpty(eaBleContacts.get(contactIndex).getContactName())) {
                                py = PinyinUtils.getFirstSpell(eaBleContacts.get(contactIndex).getContactName().trim());
                                if (TextUtils.isEmpty(py)) {
                                    c.setGroupName("#");
                                } else if (MatchesUtils.isFirstLetter(py)) {
                                    c.setGroupName(py.toUpperCase());
                                } else {
                                    c.setGroupName("#");
                                }
                            } else {
                                c.setGroupName("#");
                            }
                            //添加到集合
                            if (!TextUtils.isEmpty(c.getContactNum())) {
                                boolean addBool = addList(c, contacts);
                                // sycnBool becomes true once any addList call reports a duplicate,
                                // for example when the watch holds the same number twice.
                                if (!sycnBool && addBool) {
                                    sycnBool = true;
                                }
                            }
                        }

                    } else {
                        for (int index = 0; index < eaBleContacts.size(); index++) {
                            EABleContact e = eaBleContacts.get(index);
                            for (int i = 0; i < contacts.size(); i++) {
                                Contacts c = contacts.get(i);
                                // Numbers here are only trimmed and compared case-insensitively.
                                // Unlike addList, dashes, spaces, "+" and a leading "86" are not
                                // stripped, so "+86 13800001234" does not match "13800001234".
                                if (e.getContactNum().trim().equalsIgnoreCase(c.getContactNum().trim())) {
                                    //同步标识设置成忽略
                                    contacts.get(i).setChecked(true);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
                // This is posted even after an exception, carrying whatever sycnBool had reached.
                // The non-empty branch never sets it, so that path posts false.
                if (uiMutable != null) {
                    uiMutable.postValue(sycnBool);
                }
            }
        }.start();
    }

    /**
     * 添加到集合
     *
     * @param c        对象
     * @param contacts 集合
     * @return 返回结果
     */
    private boolean addList(Contacts c, List<Contacts> contacts) {
        // Stays false when c was added or when an exception stopped the method, and becomes true
        // only when a matching number was found and nothing was added.
        boolean b = false;
        try {
            // Numbers are compared with dashes, spaces, plus signs and a leading "86" removed. For
            // example, "+86 138-0000-1234" becomes "13800001234". An "86" inside the number is
            // kept.
            String cNum = c.getContactNum().trim().replaceAll("-", "")
                    .replaceAll(" ", "")
                    .replaceAll("\\+", "")
                    .replaceFirst("^86", "");
            if (contacts == null) {
                contacts = new ArrayList<>();
            }
            for (Contacts bean : contacts) {
                String num = null;
                // Existing entries get the same stripping. An entry whose number is blank leaves
                // num null and never matches, and a null number throws, so the catch returns false
                // without adding c.
                if (!TextUtils.isEmpty(bean.getContactNum().trim())) {
                    num = bean.getContactNum().replaceAll("-", "")
                            .replaceAll(" ", "")
                            .replaceAll("\\+", "")
                            .replaceFirst("^86", "");
                }
                if (!TextUtils.isEmpty(num) && num.equalsIgnoreCase(cNum)) {
                    b = true;
                    break;
                }
            }
            if (!b) {
                // The whole list is re-sorted after each addition. Collections.sort is stable, so
                // entries in the same group keep their insertion order.
                contacts.add(c);
                //对通讯录进行分组排序
                Collections.sort(contacts, new Comparator<Contacts>() {
                    @Override
                    public int compare(Contacts o1, Contacts o2) {
                        if (o1 == null || o2 == null) {
                            return 0;
                        }
                        String str1 = o1.getGroupName();
                        String str2 = o2.getGroupName();
                        if (TextUtils.isEmpty(str1) || TextUtils.isEmpty(str2)) {
                            return 0;
                        }
                        // Orders by the hash code of the upper-cased group name. For one-character
                        // names this is the character value, e.g. "#" (35) < "A" (65) < "B" (66),
                        // so "#" sorts before letters. Null entries and empty group names compare
                        // as equal to anything.
                        return str1.toUpperCase().hashCode() - str2.toUpperCase().hashCode();
                    }
                });
            }
        } catch (Exception e) {
        }
        return b;

    }

    /**
     * 从联系人列表中选择的一个联系人获取对应的电话号码
     *
     * @param cursor 数据
     * @return 返回选择到得手机号码
     */
    private String getContactPhone(Cursor cursor) {
        // Queries every phone row whose CONTACT_ID equals the picked contact's _ID and returns the
        // NUMBER of the last row, or "" when there is none.
        Log.e(TAG, "存在相关列");
        Cursor phone = null;
        // 取得联系人ID
        String phoneNum = "";
        String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
        phone = getApplication().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
        if (phone.moveToFirst()) {
            while (!phone.isAfterLast()) {
                int index = phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                int phone_type = phone.getInt(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                phoneNum = phone.getString(index);
                Log.e(TAG, "得到电话号码");
                //获取指针停留在哪一个位置上。
                phone.moveToNext();
            }
        }
        if (!phone.isClosed()) {
            phone.close();
        }
        return phoneNum;
    }

    /**
     * 从联系人列表中选择的一个联系人获取对应姓名
     *
     * @param cursor 查询到的一个通讯录实体类
     * @return 返回这个通讯录的姓名
     */
    private String getContactName(Cursor cursor) {
        // Runs the same phone-table query as getContactPhone but returns the DISPLAY_NAME of the
        // last row, or "" when there is none.
        Cursor phone = null;
        // 取得联系人ID
        String contactName = "";
        String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
        phone = getApplication().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
        if (phone.moveToFirst()) {
            while (!phone.isAfterLast()) {
                int indexName = phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int phoneType = phone.getInt(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                contactName = phone.getString(indexName);
                //获取指针停留在哪一个位置上。
                phone.moveToNext();
            }
        }
        if (!phone.isClosed()) {
            phone.close();
        }
        return contactName;
    }

    /**
     * 根据电话号码获取联系人
     *
     * @param addrNumber 电话
     * @return 返回姓名
     */
    private String getContactName(String addrNumber) {
        // Empty input returns null without a query.
        if (TextUtils.isEmpty(addrNumber)) {
            return null;
        }
        // The PhoneLookup filter URI matches contacts by phone number. Uri.encode keeps characters
        // such as "+" or "#" in the number from breaking the path.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(addrNumber));
        Cursor cursor = getApplication().getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
        String content = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Only the first match's display name is returned, and null is returned when
                // nothing matches.
                content = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            }
            cursor.close();
        }
        return content;
    }

    @Override
    protected void onCleared() {
        // Drops the two contact arrays before the ViewModel is destroyed.
        first = null;
        second = null;
        super.onCleared();
    }
}
