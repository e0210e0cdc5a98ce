/*
 * Lets the user manage the contacts stored on a connected watch. Once READ_CONTACTS is granted it
 * loads the watch's current contacts: for watches that isE03Watch matches by name it uses cached
 * JSON, and for the rest it asks the watch and waits for the "query_book" event. The loaded
 * contacts go into contactsInfoList, which is grouped by first letter and shown in a RecyclerView;
 * the adapter and BookModel both work on that same list. The toolbar button opens the system
 * contact picker, and BookModel adds the picked contact to the list and reports back through
 * uiMutable. Submit writes the list to the watch, sending up to ten contacts per command; first
 * and second carry the split between the click and the event-bus replies, and mHandler closes the
 * screen after a delay.
 */
package com.pelrorel.watch_app.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.R;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.BlueToothInfoUtils;
import com.common.lib.utils.LogUtils;
import com.common.lib.utils.PinyinUtils;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.SizeTransform;
import com.common.lib.utils.ToastUtils;
import com.pelrorel.taihe_bluetooth.model.EABleContact;
import com.pelrorel.watch_app.adapter.BookListAdapter;
import com.pelrorel.watch_app.been.Contacts;
import com.pelrorel.watch_app.custom_view.BookItemDecoration;
import com.pelrorel.watch_app.databinding.ActivityBookListBinding;
import com.pelrorel.watch_app.model_view.BookModel;
import com.pelrorel.watch_app.provider.UIDataProvider;
import com.pelrorel.watch_app.utils.ButtonUtils;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BookListActivity extends BaseActivity<ActivityBookListBinding> {
    /**
     * Request code for the READ_CONTACTS permission request, matched in
     * onRequestPermissionsResult; the contact picker uses request code 1 instead.
     */
    public static final int REQUEST_CODE = 34;
    /**
     * Holds the first ten contacts of a write that had to be split in two; the "add_book" observer
     * clears it whenever a reply arrives.
     */
    EABleContact[] first;
    /**
     * Holds the contacts left over after the first ten; if it is still non-null when a successful
     * "add_book" reply arrives, a second write is sent. It is cleared on failure and on the
     * "add_second_book" reply.
     */
    EABleContact[] second;
    BookModel bookModel;
    /**
     * The same instance is passed to the adapter and to BookModel, so the model's additions appear
     * after notifyDataSetChanged. It is set to null in onDestroy.
     */
    List<Contacts> contactsInfoList;
    private BookListAdapter bookListAdapter;
    /**
     * Watch name read at init; it decides between the E03 path and the regular query and write
     * path.
     */
    String wName;
    /**
     * These match the ContactsContract column names for a phone number (data1) and a display name.
     */
    private final String NUM = "data1";
    private final String NAME = "display_name";
    private final Uri PHONEURI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;// 联系人的Uri

    /**
     * Handles three message codes: 51 and 98 both finish the activity and are posted with a delay
     * after a successful sync or a disconnect. 58209 carries the list delivered by the
     * e03QueryMutable observer.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 51) {
                finish();
            }else if(msg.what == 58209){
                waitingDialog.dismiss();
                // obj is the List<EABleContact> set by the e03QueryMutable observer.
                List<EABleContact> list = (List<EABleContact>) msg.obj;
                if(list != null && !list.isEmpty()){
                    for(int i =0; i < list.size(); i++){
                        Contacts contacts = new Contacts();
                        contacts.setContactNum(list.get(i).getContactNum());
                        contacts.setContactName(list.get(i).getContactName());
                        // Grouping key: an empty name, or an empty first spell, goes under "#".
                        // Otherwise the whole first-spell string is upper-cased, so if it returns
                        // "zs" the group is "ZS".
                        if(TextUtils.isEmpty(list.get(i).getContactName())){
                            contacts.setGroupName("#");
                        }else{// 非空字符串
                            String str = PinyinUtils.getFirstSpell(list.get(i).getContactName());
                            if(TextUtils.isEmpty(str)){
                                contacts.setGroupName("#");
                            }else{
                                contacts.setGroupName(str.toUpperCase());
                            }
                        }
                        // Contacts loaded from the watch start checked, so submitting without
                        // changes writes them back.
                        contacts.setChecked(true);
                        contactsInfoList.add(contacts);
                    }

                    // Sets the layout manager and adapter again so the RecyclerView binds the rows
                    // just added to contactsInfoList.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(BookListActivity.this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    BookItemDecoration itemDeco = new BookItemDecoration(BookListActivity.this, 12,
                            20,19,
                            getResources().getColor(R.color.person_info_color),
                            getResources().getColor(R.color.colorPrimaryDark),
                            getResources().getColor(R.color.colorPrimaryDark));
                    dataBinding.contactList.addItemDecoration(itemDeco);
                    dataBinding.contactList.setLayoutManager(layoutManager);
                    dataBinding.contactList.setAdapter(bookListAdapter);
                    dataBinding.noData.setVisibility(View.GONE);
                    dataBinding.showLayout.setVisibility(View.VISIBLE);
                }else{
                    dataBinding.showLayout.setVisibility(View.GONE);
                    dataBinding.noData.setVisibility(View.VISIBLE);
                }
            }else if(msg.what == 98){
                finish();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the contact picker result (request code 1) is handled here. Cancelled picks arrive
        // with a null data Intent or a non-OK result and change nothing.
        if (requestCode != 1) {
            return;
        }
        if (data == null) {
            return;
        }
        //处理返回的data,获取选择的联系人信息
        Uri uri = data.getData();
        if (uri == null) return;
        if (resultCode == RESULT_OK) {
            // BookModel reads the picked contact from the URI and updates contactsInfoList; the
            // outcome comes back through the uiMutable observer.
            bookModel.getSelectContacts(uri, contactsInfoList);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching the layout manager and adapter before clearing fields means the RecyclerView
        // keeps no references to the adapter being destroyed.
        dataBinding.contactList.setLayoutManager(null);
        dataBinding.contactList.setAdapter(null);
        dataBinding.contactList.removeAllViews();
        if(bookListAdapter != null) {
            bookListAdapter.onDestroy();
            bookListAdapter = null;
        }
        contactsInfoList = null;
        if(mHandler != null) {
            // Dropping pending messages stops a delayed 51 or 98 from finishing an already
            // destroyed activity.
            mHandler.removeCallbacksAndMessages(null);
        }
        if(blueStateReceive != null) {
            unregisterReceiver(blueStateReceive);
            // Nulling the receiver after unregistering prevents a second unregister call.
            blueStateReceive = null;
        }
        // Observers check mHandler for null, so after this they stop posting messages.
        mHandler = null;
        bookModel = null;
        super.onDestroy();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_book_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Log.e(TAG, "重建");
        wName = SharedUtils.getString("watch_name");
        contactsInfoList = new ArrayList<>();
        bookListAdapter = new BookListAdapter(this, contactsInfoList);
        // The BookModel instance scoped to this activity through ViewModelProvider.
        bookModel = new ViewModelProvider(this).get(BookModel.class);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        BookItemDecoration itemDeco = new BookItemDecoration(this, 12,
                20,19,
                getResources().getColor(R.color.person_info_color),
                getResources().getColor(R.color.colorPrimaryDark),
                getResources().getColor(R.color.colorPrimaryDark));
        dataBinding.contactList.addItemDecoration(itemDeco);
        dataBinding.contactList.setLayoutManager(layoutManager);
        dataBinding.contactList.setAdapter(bookListAdapter);

        // Result of addE03Book. On false the dialog closes with a failure toast. On true the
        // checked contacts are cached as JSON under "e03_contact", which queryE03Book reads next
        // time; an empty selection clears that key instead. The screen then closes after 2 s.
        bookModel.e03Mutable.observe(BookListActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(!aBoolean){
                    waitingDialog.dismiss();
                    showToast(getString(R.string.Sync_failed));
                }else{
                    List<EABleContact> e03All = new ArrayList<>();
                    for(Contacts contacts: contactsInfoList){
                        if(contacts.isChecked()){
                            EABleContact eaBleContact = new EABleContact();
                            eaBleContact.setContactName(contacts.getContactName());
                            eaBleContact.setContactNum(contacts.getContactNum());
                            e03All.add(eaBleContact);
                        }
                    }
                    if(!e03All.isEmpty()){
                        SharedUtils.cacheString("e03_contact", new Gson().toJson(e03All));
                    }else {
                        SharedUtils.clearPointData("e03_contact");
                    }
                    showToast(getString(R.string.Sync_success));
                    if(mHandler != null){
                        mHandler.sendEmptyMessageDelayed(51, 2000);
                    }
                }
            }
        });

        // Forwards the E03 query result to the handler as message 58209 rather than building the
        // list here.
        bookModel.e03QueryMutable.observe(BookListActivity.this, new Observer<List<EABleContact>>() {
            @Override
            public void onChanged(List<EABleContact> eaBleContacts) {
                if(mHandler != null){
                    Message message = new Message();
                    message.what = 58209;
                    message.obj = eaBleContacts;
                    mHandler.sendMessage(message);
                }
            }
        });

        // On API 34 and above a runtime-registered receiver must declare whether it is exported.
        // RECEIVER_EXPORTED lets the disconnect broadcast arrive when it comes from another app.
        if(blueStateReceive == null) {
            blueStateReceive = new BlueStateReceive();
            if(android.os.Build.VERSION.SDK_INT>=34){
                registerReceiver(blueStateReceive, new IntentFilter("com.east.apex.bluetooth.state.disconnect"), RECEIVER_EXPORTED);
            }else{
                registerReceiver(blueStateReceive, new IntentFilter("com.east.apex.bluetooth.state.disconnect"));
            }
        }

        // Reply to the watch contact query. Only resultCode 0 with a non-empty mess is parsed, as
        // a JSON array of EABleContact. A non-empty list goes to processData to fill
        // contactsInfoList. An empty list or a parse error shows the no-data view. Any other reply
        // only closes the waiting dialog.
        LiveEventBus.get("query_book", UiOrderInfo.class)
                .observe(BookListActivity.this, new androidx.lifecycle.Observer<UiOrderInfo>() {
                    @Override
                    public void onChanged(UiOrderInfo orderInfo) {
                        waitingDialog.dismiss();
                        Log.e(TAG, "获取手表通讯录成功");
                        if (orderInfo != null) {
                            if (orderInfo.resultCode == 0) {
                                if (!TextUtils.isEmpty(orderInfo.mess)) {
                                    try {
                                        List<EABleContact> list = new Gson().fromJson(orderInfo.mess, new TypeToken<List<EABleContact>>() {
                                        }.getType());
                                        if (list != null && !list.isEmpty()) {
                                            bookModel.processData(list, contactsInfoList);
                                        } else {
                                            dataBinding.showLayout.setVisibility(View.GONE);
                                            dataBinding.noData.setVisibility(View.VISIBLE);
                                        }
                                    } catch (Exception e) {
                                        dataBinding.showLayout.setVisibility(View.GONE);
                                        dataBinding.noData.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                });
        // true means the picked phone number already exists, and a toast says so. The list is
        // refreshed either way. The lifecycle check avoids touching views after destroy. An empty
        // list shows no-data and closes the screen after 2 s.
        bookModel.uiMutable.observe(BookListActivity.this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    showToast(getString(R.string.phone_already_exists));
                }

                if(getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    waitingDialog.dismiss();
                    if (contactsInfoList != null && !contactsInfoList.isEmpty()) {
                        bookListAdapter.notifyDataSetChanged();
                        dataBinding.noData.setVisibility(View.GONE);
                        dataBinding.showLayout.setVisibility(View.VISIBLE);
                    } else {
                        dataBinding.noData.setVisibility(View.VISIBLE);
                        dataBinding.showLayout.setVisibility(View.GONE);
                        if (mHandler != null) {
                            mHandler.sendEmptyMessageDelayed(51, 2000);
                        }
                    }
                }
            }
        });

        // Reply to the first (or only) write. first is always cleared. On failure second is
        // dropped and a failure toast is shown. On success with a pending second batch, that batch
        // is sent and the method returns early, so the waiting dialog stays up until
        // "add_second_book" answers. A single-batch success only shows a toast, without the
        // delayed finish.
        LiveEventBus.get("add_book", UiOrderInfo.class)
                .observe(BookListActivity.this, new androidx.lifecycle.Observer<UiOrderInfo>() {
                    @Override
                    public void onChanged(UiOrderInfo orderInfo) {
                        // 写通讯录失败，只弹窗一次；
                        // 成功写一次；二次为空，弹窗；
                        // 成功写两次， 二次非空写二次；二次为空，弹窗；
                        first = null;

                        if (orderInfo != null) {
                            if (orderInfo.resultCode != 0) {
                                second = null;
                                showToast( getString(R.string.Sync_failed));
                            } else {
                                if(second != null){// 写二次
                                    // first写完了，但是二次不为空
                                    String string = new Gson().toJson(Arrays.asList(second));
                                    UiSendDeviceOrder.addSecondBook(string);
                                    return;
                                }else{
                                    showToast(getString(R.string.Sync_success));
                                }
                            }
                        }
                        waitingDialog.dismiss();
                    }
                });

        // Reply to the second batch. Success toasts and closes the screen after 2 s; a null or
        // failed reply toasts failure and the screen stays open.
        LiveEventBus.get("add_second_book", UiOrderInfo.class)
                .observe(BookListActivity.this, new androidx.lifecycle.Observer<UiOrderInfo>() {
                    @Override
                    public void onChanged(UiOrderInfo orderInfo) {
                        // 写二次通讯录失败，只弹窗一次；
                        // 成功写两次， 二次没值；弹窗；
                        second = null;
                        waitingDialog.dismiss();
                        if (orderInfo != null && orderInfo.resultCode == 0) {
                            showToast(getString(R.string.Sync_success));
                            if(mHandler != null){
                                mHandler.sendEmptyMessageDelayed(51, 2000);
                            }
                        } else {
                            showToast(getString(R.string.Sync_failed));
                        }
                    }
                });

        // 先检查通讯录权限是否允许
        if(ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED){
            // Without permission, the watch query waits until onRequestPermissionsResult reports a
            // grant.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_CONTACTS},REQUEST_CODE);
        }else{
            LogUtils.e(TAG, "查询通讯录");
            queryWatchBook();
        }

        dataBinding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so a write is not started twice.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // With an empty list the tap does nothing.
                if (contactsInfoList != null && !contactsInfoList.isEmpty()) {
                    int size = 0;
                    for (Contacts contacts : contactsInfoList) {
                        if (contacts.isChecked()) {
                            size++;
                        }
                    }
                    // At most 20 checked contacts may be written; for example, 21 checked gives
                    // the limit toast and nothing is sent.
                    if (size > 20) {
                        showToast(getString(R.string.Address_book_limit_hint));
                        return;
                    }else{
                        // Checked before the waiting dialog shows, so a disconnected watch never
                        // leaves the dialog open.
                        if(!UIDataProvider.getConnectState()){
                            showToast(getString(R.string.DisconnectedAgain));
                            return;
                        }
                        waitingDialog.show();
                        BlueToothInfoUtils utils = new BlueToothInfoUtils();
                        // E03 watches are written through the model, and the result arrives on
                        // e03Mutable.
                        boolean isE03 = utils.isE03Watch(wName);
                        if(isE03){
                            bookModel.addE03Book(contactsInfoList);
                        }else{
                            // The list returned by addBook is reversed before sending.
                            List<EABleContact> list = bookModel.addBook(contactsInfoList);
                            if (list != null && !list.isEmpty()) {
                                Collections.reverse(list);
                                int allListSize = list.size();
                                // Up to ten contacts go in one command. Beyond that they are
                                // split: with 15, indices 0–9 go to first and 10–14 land in
                                // second[0..4]. Only first is sent here; second is sent from the
                                // "add_book" observer.
                                if (allListSize <= 10) {
                                    String string = new Gson().toJson(list);
                                    UiSendDeviceOrder.addBook(string);
                                } else {// 分两次写通讯录
                                    first = new EABleContact[10];
                                    second = new EABleContact[allListSize - 10];
                                    for (int i = 0; i < allListSize; i++) {
                                        if (i < 10) {
                                            first[i] = list.get(i);
                                        } else {
                                            second[i - 10] = list.get(i);
                                        }
                                    }
                                    String string = new Gson().toJson(Arrays.asList(first));
                                    UiSendDeviceOrder.addBook(string);
                                }
                            } else {
                                // When addBook returns nothing, the dialog closes and a null
                                // payload is still sent; its reply goes to the "add_book"
                                // observer.
                                waitingDialog.dismiss();
                                UiSendDeviceOrder.addBook(null);
                            }
                        }
                    }
                }

            }
        });
    }

    @Override
    protected void initViewObservable() {
    }

    @Override
    protected void setTitle() {
        // Clearing the action bar title leaves only the custom titleTxt visible in the toolbar.
        dataBinding.appTitle.titleTxt.setText(getString(R.string.Address_book));
        dataBinding.appTitle.tooBar.setNavigationIcon(R.mipmap.exit_page);
        setSupportActionBar(dataBinding.appTitle.tooBar);
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.titleHint.setVisibility(View.GONE);
        dataBinding.appTitle.titleMenu.setImageResource(R.drawable.book_icon);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //自定义返回箭头的点击事件
                finish();
            }
        });

        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) dataBinding.appTitle.titleMenu.getLayoutParams();
        // The menu icon is sized to 20×21 dp, converted to pixels for this screen.
        params1.width = (int) SizeTransform.dp2px(20, this);
        params1.height = (int) SizeTransform.dp2px(21, this);
        dataBinding.appTitle.titleMenu.setLayoutParams(params1);
        // Opens the contact picker. It uses the same 20-checked limit as submit, but an empty list
        // goes straight to the picker.
        dataBinding.appTitle.titleMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "开始添加联系人");
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if (contactsInfoList != null && !contactsInfoList.isEmpty()) {
                    int size = 0;
                    for (Contacts contacts : contactsInfoList) {
                        if (contacts.isChecked()) {
                            size++;
                        }
                    }
                    if (size > 20) {
                        showToast(getString(R.string.Address_book_limit_hint));
                        return;
                    }
                }
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_PICK);
                    if (!TextUtils.isEmpty(android.os.Build.BRAND) && Build.BRAND.equalsIgnoreCase("Xiaomi")) {
                        if ((android.os.Build.VERSION.SDK_INT >= 29) && (Build.VERSION.SDK_INT < 34)) {
                            intent.setData(Uri.parse("content://contacts/people"));
                            Log.e(TAG, "添加people的联系人");
                        }else{
                            intent.setData(ContactsContract.Contacts.CONTENT_URI);
                        }
                    }else {
                        intent.setData(ContactsContract.Contacts.CONTENT_URI);
                    }
                    // Request code 1 matches the check in onActivityResult; if no app can handle
                    // the pick, the tap has no effect.
                    startActivityForResult(intent,1);
                } catch (ActivityNotFoundException e) { }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Set when any entry in grantResults is not granted. If grantResults is empty the flag
        // stays false and the query still runs.
        boolean hasPermissionDenied = false;
        if (requestCode == REQUEST_CODE) {
            // 判断权限是否已经授予
            for (int i = 0; i < permissions.length; i++) {
                for (int j = 0; j < grantResults.length; j++) {
                    if (grantResults[j] != PackageManager.PERMISSION_GRANTED) {
                        hasPermissionDenied = true;
                    }
                }
            }
            // 判断每个权限是否被拒绝
            if (hasPermissionDenied) {
                // A denied permission ends the screen with a hint toast.
                ToastUtils.showToast(getString(R.string.address_book_permission));
                finish();
            }else{
                LogUtils.e(TAG, "查询通讯录");
                queryWatchBook();
            }
        }
    }

    // 查询手表通讯录
    private void queryWatchBook(){
        // The check keeps a dialog that is already showing from being shown again.
        if(!waitingDialog.isShowing()) {
            LogUtils.e(TAG, "开始显示等待框");
            waitingDialog.show();
        }
        BlueToothInfoUtils utils = new BlueToothInfoUtils();
        // E03 watches are loaded from the JSON cached under "e03_contact" by the e03Mutable
        // observer, with the result on e03QueryMutable. Other watches are queried directly, with
        // the reply on "query_book".
        boolean isE03 = utils.isE03Watch(wName);
        if(!isE03) {
            LogUtils.e(TAG, "开始查询联系人信息");
            bookModel.queryBook();
        }else{
            bookModel.queryE03Book(SharedUtils.getString("e03_contact"));
        }
    }

    /**
     * On the disconnect broadcast this closes any waiting dialog, shows a toast and finishes the
     * screen 3 s later through handler message 98.
     */
    class BlueStateReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();// 获取广播
            if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase("com.east.apex.bluetooth.state.disconnect")) {
                if(waitingDialog != null && waitingDialog.isShowing()){
                    waitingDialog.dismiss();
                }
                showToast(getString(R.string.DisconnectedAgain));
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(98, 3000);
                }
            }
        }
    }
    /**
     * Kept as a field so onDestroy can unregister it; the null check in initData prevents
     * registering a second receiver.
     */
    BlueStateReceive blueStateReceive;
}
