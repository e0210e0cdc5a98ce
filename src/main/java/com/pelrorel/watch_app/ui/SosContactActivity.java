/*
 * Shows and edits the single SOS contact stored on a connected watch. Once contacts permission is
 * granted, it sends a query order, and the JSON reply on the "query_sos_contact" bus fills either
 * the contact card or the empty hint. Picking a phone contact fills the card locally. Submit sends
 * it as JSON through the add order, and delete sends an empty contact through that same order.
 * mIsDelete tells the shared "add_sos_contact" reply handler which of the two it is confirming,
 * and the visibility of hintInfo serves as the "no contact" state that the click handlers read.
 */
package com.pelrorel.watch_app.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import com.common.lib.R;
import com.common.lib.base.been.UiOrderInfo;
import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.common.lib.utils.PinyinUtils;
import com.common.lib.utils.ToastUtils;
import com.pelrorel.taihe_bluetooth.model.EABleSosContact;
import com.pelrorel.watch_app.dailog.DeleteContactDialog;
import com.pelrorel.watch_app.databinding.ActivitySosContactBinding;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class SosContactActivity extends BaseActivity<ActivitySosContactBinding> {
    /**
     * Request code for the contacts permission, checked again in onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE = 0x22;
    /**
     * Set true just before the delete order is sent and cleared by a successful reply or by a
     * submit, so the one reply channel can tell a delete from a save.
     */
    private boolean mIsDelete;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_sos_contact;
    }

    @Override
    protected void initViewObservable() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //设置ui
        dataBinding.info.setVisibility(View.GONE);
        dataBinding.hintInfo.setVisibility(View.VISIBLE);
        dataBinding.edit.setText(getString(R.string.add_sos));
        // Bound to this activity as lifecycle owner, so replies are handled while the page exists.
        LiveEventBus.get("query_sos_contact", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                // The reply ends the wait started elsewhere, whatever its result.
                if (waitingDialog != null) waitingDialog.dismiss();
                //收到联系人
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0 && !TextUtils.isEmpty(uiOrderInfo.mess)) {
                    try {
                        Gson gson = new Gson();
                        EABleSosContact contact = gson.fromJson(uiOrderInfo.mess, new TypeToken<EABleSosContact>() {
                        }.getType());
                        // A contact counts as present only when it has a number; a name without a
                        // number is shown as no contact.
                        if (contact != null && !TextUtils.isEmpty(contact.getcNum())) {
                            //显示
                            dataBinding.hintInfo.setVisibility(View.GONE);
                            dataBinding.info.setVisibility(View.VISIBLE);
                            dataBinding.contactName.setText(contact.getcName());
                            dataBinding.contactNum.setText(contact.getcNum());

                            // The badge shows what PinyinUtils.getFirstSpell returns for the name,
                            // or "#" when the name or that result is empty.
                            if (!TextUtils.isEmpty(contact.getcName()) && !"".equalsIgnoreCase(contact.getcName())) {
                                String firstSpell = PinyinUtils.getFirstSpell(contact.getcName());
                                if (!TextUtils.isEmpty(firstSpell)) {
                                    dataBinding.firstLab.setText(firstSpell);
                                } else {
                                    dataBinding.firstLab.setText("#");
                                }
                            } else {
                                dataBinding.firstLab.setText("#");
                            }

                            dataBinding.edit.setText(getString(R.string.edit));
                            // Returning here skips the empty-state reset below.
                            return;
                        }
                    } catch (Exception e) {
                    }
                }
                //显示没有数据
                dataBinding.info.setVisibility(View.GONE);
                dataBinding.hintInfo.setVisibility(View.VISIBLE);
                dataBinding.edit.setText(getString(R.string.add_sos));
            }
        });
        //添加SOS联系人反馈
        LiveEventBus.get("add_sos_contact", UiOrderInfo.class).observe(this, new Observer<UiOrderInfo>() {
            @Override
            public void onChanged(UiOrderInfo uiOrderInfo) {
                // This handler answers both the save from submit and the delete from the dialog.
                waitingDialog.dismiss();
                if (uiOrderInfo != null && uiOrderInfo.resultCode == 0) {
                    // Save confirmed: the card keeps the values already in the views, and hiding
                    // delete leaves edit mode.
                    if (mIsDelete == false) {
                        //刷新ui
                        dataBinding.info.setVisibility(View.VISIBLE);
                        dataBinding.edit.setText(getString(R.string.edit));
                        dataBinding.hintInfo.setVisibility(View.GONE);
                        dataBinding.delete.setVisibility(View.GONE);
                    } else {
                        // Delete confirmed: clear the flag and the card, back to the add hint.
                        mIsDelete = false;
                        dataBinding.hintInfo.setVisibility(View.VISIBLE);
                        dataBinding.edit.setText(getString(R.string.add_sos));
                        dataBinding.contactNum.setText(null);
                        dataBinding.contactName.setText(null);
                        dataBinding.info.setVisibility(View.GONE);
                        dataBinding.delete.setVisibility(View.GONE);
                    }

                    showToast(getString(R.string.Sync_success));
                } else {
                    // The views stay as they were; mIsDelete keeps its value until a submit or a
                    // later successful reply clears it.
                    showToast(getString(R.string.Sync_failed));
                }
            }
        });

        // The query waits for permission; if it is not yet granted, onRequestPermissionsResult
        // continues the flow.
        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            querySosContact();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CODE);
        }

        dataBinding.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible hint means no contact, so the button opens the contact picker;
                // otherwise it toggles edit mode by comparing its own text with the edit and
                // cancel_edit strings.
                if (dataBinding.hintInfo.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_PICK);
                    // For the brand named here on API levels 29 through 33, the picker is given
                    // the legacy people URI instead of Contacts.CONTENT_URI.
                    if (!TextUtils.isEmpty(Build.BRAND) && Build.BRAND.equalsIgnoreCase("Xiaomi") && Build.VERSION.SDK_INT >= 29 && Build.VERSION.SDK_INT < 34) {
                        intent.setData(Uri.parse("content://contacts/people"));
                        Log.e(TAG, "添加people的联系人");
                    } else {
                        intent.setData(ContactsContract.Contacts.CONTENT_URI);
                    }
                    Log.e(TAG, "品牌:" + Build.BRAND + ",android版本:" + Build.VERSION.SDK_INT);
                    // Request code 1 is the one onActivityResult checks.
                    startActivityForResult(intent, 1);
                } else {
                    // From edit, show delete and offer cancel_edit; from cancel_edit, hide delete
                    // and go back to edit.
                    if (dataBinding.edit.getText().equals(getString(R.string.edit))) {
                        dataBinding.delete.setVisibility(View.VISIBLE);
                        dataBinding.edit.setText(R.string.cancel_edit);
                    } else if (dataBinding.edit.getText().equals(getString(R.string.cancel_edit))) {
                        dataBinding.delete.setVisibility(View.GONE);
                        dataBinding.edit.setText(R.string.edit);
                    }
                }

            }
        });

        dataBinding.delete.setOnClickListener(v ->  {

            // The dialog is built once and reused; onDestroy releases it.
            if(deleteContactDialog == null){
                deleteContactDialog = new DeleteContactDialog(SosContactActivity.this);
                deleteContactDialog.setSelectListener(() -> {
                    // The flag is set before sending so the reply takes the delete branch; the
                    // watch receives an empty EABleSosContact as its new contact.
                    mIsDelete = true;
                    EABleSosContact eaBleSosContact = new EABleSosContact();
                    UiSendDeviceOrder.addSosContact(new Gson().toJson(eaBleSosContact));
                    deleteContactDialog.dismiss();
                });
            }

            // Keeps repeated taps from showing the dialog twice.
            if(!deleteContactDialog.isShowing()){
               deleteContactDialog.show();
            }

        });
        dataBinding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String replace = dataBinding.contactNum.getText().toString();
                // The order is sent only when a card is shown with a non-empty number; otherwise
                // the user is asked to add a contact.
                if (dataBinding.hintInfo.getVisibility() == View.VISIBLE || TextUtils.isEmpty(replace) || "".equalsIgnoreCase(replace)) {
                    //添加联系人
                    showToast(getString(R.string.Add_a_Contact));
                } else {
                    mIsDelete = false;
                    EABleSosContact eaBleSosContact = new EABleSosContact();
                    // All spaces are stripped from the number, e.g. "12 34 56" becomes "123456";
                    // the name is sent as shown.
                    eaBleSosContact.setcNum(replace.replace(" ", ""));
                    eaBleSosContact.setcName(dataBinding.contactName.getText().toString());
                    // The result arrives later on the "add_sos_contact" bus handled above.
                    UiSendDeviceOrder.addSosContact(new Gson().toJson(eaBleSosContact));
                }
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            // Any entry in grantResults that is not granted makes this false; the outer loop only
            // repeats the same check for each permission.
            boolean isAllGranted = true;
            //已经申请
            for (int i = 0; i < permissions.length; i++) {
                for (int i1 = 0; i1 < grantResults.length; i1++) {
                    if (grantResults[i1] != PackageManager.PERMISSION_GRANTED) {
                        isAllGranted = false;
                    }
                }
            }

            // Without the permission the page closes, since both the query and the picker wait on
            // it.
            if (!isAllGranted) {
                ToastUtils.showToast(getString(R.string.address_book_permission));
                finish();
            } else {
                querySosContact();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the picker started from the edit button.
        if (requestCode == 1) {
            if (null == data) return;
            String url = data.getData().getLastPathSegment();
            //得到手机号码
            if (resultCode == RESULT_OK) {

                Uri contractData = data.getData();
                // The picked contact URI is read from its first row; both lookups use that row's
                // _ID before the cursor is closed.
                Cursor cursor = getContentResolver().query(contractData, null, null, null, null);
                String phone = "";
                String name = "";
                if (cursor != null) {
                    cursor.moveToFirst();
                    phone = getContactPhone(cursor);
                    name = getContactName(cursor);
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                }

                // If no number was found the views are left unchanged and only a log line is
                // written.
                if (!TextUtils.isEmpty(phone)) {
                    dataBinding.info.setVisibility(View.VISIBLE);
                    dataBinding.hintInfo.setVisibility(View.GONE);
                    dataBinding.edit.setText(getString(R.string.edit));
                    // replaceAll removes every space, matching what submit does before sending.
                    dataBinding.contactNum.setText(phone.replaceAll(" ", ""));
                    dataBinding.contactName.setText(name);


                    if (!TextUtils.isEmpty(name)) {
                        String firstSpell = PinyinUtils.getFirstSpell(name);
                        if (!TextUtils.isEmpty(firstSpell)) {
                            dataBinding.firstLab.setText(firstSpell);
                        } else {
                            dataBinding.firstLab.setText("#");
                        }
                    } else {
                        dataBinding.firstLab.setText("#");
                    }

                } else {
                    Log.e(TAG, "手机号不存在");
                }
            }
        }
    }

    /**
     * 查询紧急联系人
     */
    private void querySosContact() {
        // The reply comes back on the "query_sos_contact" bus observed in initData.
        UiSendDeviceOrder.querySosContact();
    }

    /**
     * Created on the first delete tap and destroyed and cleared in onDestroy.
     */
    DeleteContactDialog deleteContactDialog;
    @Override
    protected void setTitle() {
        super.setTitle();
        dataBinding.appTitle.titleTxt.setText(getString(R.string.sos_help));
        dataBinding.appTitle.tooBar.setNavigationIcon(R.mipmap.exit_page);
        setSupportActionBar(dataBinding.appTitle.tooBar);
        // With the action bar title cleared, only titleTxt shows as the heading.
        getSupportActionBar().setTitle(null);


        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon closes the page.
                finish();
            }
        });
    }

    /**
     * Takes the _ID of the picked row, queries the Phone rows whose CONTACT_ID equals it and walks
     * them all, so the last number wins; with numbers A then B it returns B. It returns "" when
     * there are no rows.
     */
    private String getContactPhone(Cursor cursor) {
        String phoneResult = "";
        int phoneColumn;
        int typeColumn;
        String contactID = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{String.valueOf(contactID)}, null);
        if (phones.moveToFirst()) {
            while (phones.isAfterLast() == false) {
                //得到手机号码
                phoneColumn = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                //得到联系人类型
                typeColumn = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
                phones.getInt(typeColumn);
                phoneResult = phones.getString(phoneColumn);
                phones.moveToNext();
            }
        }
        if (!phones.isClosed()) {
            phones.close();
        }
        return phoneResult;
    }


    /**
     * Runs the same Phone query as getContactPhone but keeps the DISPLAY_NAME of the last row,
     * returning "" when there are no rows.
     */
    private String getContactName(android.database.Cursor cursor) {
        String nameResult = "";
        int phoneColumn;
        int typeColumn;
        String contactID = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{String.valueOf(contactID)}, null);
        if (phones.moveToFirst()) {
            while (phones.isAfterLast() == false) {
                //得到联系人姓名
                phoneColumn = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                //得到联系人类型
                typeColumn = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
                phones.getInt(typeColumn);
                nameResult = phones.getString(phoneColumn);
                phones.moveToNext();
            }
        }
        if (!phones.isClosed()) {
            phones.close();
        }
        return nameResult;
    }

    @Override
    protected void onDestroy() {
        // The dialog is released before super.onDestroy, and nulling it lets a new instance be
        // built if the field is read again.
        if (null != deleteContactDialog) {
            deleteContactDialog.destroyDialog();
            deleteContactDialog = null;
        }
        super.onDestroy();
    }
}
