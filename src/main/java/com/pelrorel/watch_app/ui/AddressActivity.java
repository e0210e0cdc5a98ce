/*
 * Lets the user pick a country code from a list, with one recommended country shown above it, and
 * returns the choice to the caller. initData works out a recommended code from the locale, or else
 * from the SIM or network, and passes it with the incoming code to AddressModel.getAllCountryInfo.
 * The model's LiveData then fills the recommended row and builds the list. Taps on list items
 * arrive as JSON over the "area_code" LiveEventBus channel. Taps on the recommended row, list taps
 * and submit all share the selectedCountry and fullName fields, which are also kept across
 * instance-state saves.
 */
package com.pelrorel.watch_app.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.lib.R;
import com.common.lib.base.been.UiOrderInfo;
import com.pelrorel.watch_app.adapter.AddressAdapter;
import com.pelrorel.watch_app.been.AddressBeen;
import com.pelrorel.watch_app.been.CountryData;
import com.pelrorel.watch_app.custom_view.FloatingItemDecoration;
import com.pelrorel.watch_app.databinding.ActivityAddressBinding;
import com.pelrorel.watch_app.model_view.AddressModel;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Locale;

public class AddressActivity extends BaseActivity<ActivityAddressBinding> {

    /**
     * Code sent back as "shortFlag". It starts as the "recommendFlag" extra, and list taps or the
     * recommended row replace it.
     */
    private String selectedCountry;
    /**
     * Recommended code. It is first read from the locale or telephony, then replaced by the code
     * in the model's cData once that arrives.
     */
    private String defaultIsoCode;
    /**
     * Name of the recommended country. It is set only from cData, so it stays null until the model
     * answers.
     */
    private String defaultIsoCountry;

    /**
     * Name sent back as "flag". It stays null unless cData matches the starting code, a list item
     * is tapped, or the recommended row is tapped while a different code is selected.
     */
    private String fullName;
    private AddressAdapter addressAdapter;

    AddressModel addressModel;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_address;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing or empty extra becomes "CN", so selectedCountry is never empty when the model
        // is first queried.
        String recommendFlag =  getIntent().getStringExtra("recommendFlag");
        if (TextUtils.isEmpty(recommendFlag)) {
            recommendFlag = "CN";
        }
        this.selectedCountry = recommendFlag;


        // Tapping the recommended row does nothing before a recommended code is known. When that
        // code already matches the selection, it only logs. Otherwise it moves the selection back
        // to the recommended country and asks the adapter to show that code as selected.
        dataBinding.sellView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(defaultIsoCode)) {
                    if (defaultIsoCode.equalsIgnoreCase(selectedCountry)) {
                        Log.e(TAG,"默认代号与选中的代号一致");
                    }else {
                        //说明不一致.是用户自己滚了列表选中了代号
                        selectedCountry = defaultIsoCode;
                        fullName = defaultIsoCountry;
                        dataBinding.selectIcon.setImageResource(R.drawable.address_radio_press);
                        //还原下回到默认位置
                        if (addressAdapter != null) {
                            addressAdapter.refreshData(defaultIsoCode);
                        }
                    }
                }
            }
        });

        // The ViewModel must exist before the country lookup below, because both getAllCountryInfo
        // calls go through it.
        addressModel = new ViewModelProvider(this,new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(AddressModel.class);

        dataBinding.submitAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("flag",fullName);
                intent.putExtra("shortFlag",selectedCountry);
                // The caller tells a confirmed choice apart by result code 102 and reads the
                // "flag" and "shortFlag" extras.
                AddressActivity.this.setResult(102,intent);
                finish();
            }
        });

        // Each emission is handled in two independent parts. A non-null cData updates the
        // recommended row, and a non-empty dataList builds the list. Either part may be missing
        // from a given emission.
        addressModel.mutableLiveData.observe(this, new Observer<AddressBeen>() {
            @Override
            public void onChanged(AddressBeen addressBeen) {
                if (addressBeen != null) {
                    if (addressBeen.cData != null){
                        // fullName takes the recommended country's name only when it matches the
                        // original recommendFlag, so submitting without a tap keeps name and code
                        // consistent.
                        if (addressBeen.cData.getISOcountryCode() != null && addressBeen.cData.getISOcountryCode().equalsIgnoreCase(selectedCountry)) {
                            fullName = addressBeen.cData.getCountry();
                        }
                        // From here on, the recommended code comes from the model, not from the
                        // locale or telephony lookup.
                        defaultIsoCode = addressBeen.cData.getISOcountryCode();
                        defaultIsoCountry = addressBeen.cData.getCountry();

                        dataBinding.sellView.setVisibility(View.VISIBLE);
                        dataBinding.shortName.setText(addressBeen.cData.getISOcountryCode());
                        dataBinding.fullName.setText(addressBeen.cData.getCountry());

                        // Case is ignored, so a lowercase SIM code such as "cn" still matches a
                        // selection of "CN" and shows the pressed icon.
                        if (defaultIsoCode.equalsIgnoreCase(selectedCountry)) {
                            dataBinding.selectIcon.setImageResource(R.drawable.address_radio_press);
                        }else {
                            dataBinding.selectIcon.setImageResource(R.drawable.address_radio_default);
                        }
                    }

                    if (addressBeen.dataList != null && !addressBeen.dataList.isEmpty()){
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AddressActivity.this);
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        // The divider colours are read with the deprecated single-argument
                        // getColor, which takes no theme.
                        int decorateColor = getResources().getColor(R.color.person_info_color);
                        int bottomColor = getResources().getColor(R.color.colorPrimaryDark);
                        int sideColor = getResources().getColor(R.color.colorPrimaryDark);
                        FloatingItemDecoration treeDecoration = new FloatingItemDecoration(AddressActivity.this,12,20,19,decorateColor,bottomColor,sideColor);
                        dataBinding.addressList.addItemDecoration(treeDecoration);
                        dataBinding.addressList.setLayoutManager(linearLayoutManager);
                        // The adapter is attached only after the tap listener below is registered,
                        // so no tap can be missed between the two steps.
                        addressAdapter = new AddressAdapter(AddressActivity.this,addressBeen.dataList);

                        // This observer is bound to the activity's lifecycle. Each tap replaces
                        // both selectedCountry and fullName, so the two values always come from
                        // the same CountryData.
                        LiveEventBus.get("area_code", UiOrderInfo.class).observe(AddressActivity.this, new Observer<UiOrderInfo>() {
                            @Override
                            public void onChanged(UiOrderInfo uiOrderInfo) {
                                if (uiOrderInfo != null) {
                                    if (!TextUtils.isEmpty(uiOrderInfo.mess)) {
                                        Gson gson  = new Gson();
                                        // Gson throws on malformed JSON, and nothing here catches
                                        // it. An empty or null mess is skipped before parsing.
                                        CountryData countryData = gson.fromJson(uiOrderInfo.mess, new TypeToken<CountryData>() {
                                        }.getType());
                                        if (countryData != null) {
                                            Log.e(TAG,"列表点击");
                                            selectedCountry = countryData.getISOcountryCode();
                                            fullName = countryData.getCountry();

                                            // The recommended row's icon is only updated once a
                                            // recommended code exists. It shows pressed only when
                                            // the tapped code equals that code, ignoring case.
                                            if (!TextUtils.isEmpty(defaultIsoCode)) {
                                                Log.e(TAG,"当前选中的代号:" + selectedCountry + ",默认推荐的代号:" + defaultIsoCode);

                                                if (countryData.getISOcountryCode().equalsIgnoreCase(defaultIsoCode)) {
                                                    dataBinding.selectIcon.setImageResource(R.drawable.address_radio_press);
                                                }else {
                                                    dataBinding.selectIcon.setImageResource(R.drawable.address_radio_default);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        });
                        dataBinding.addressList.setAdapter(addressAdapter);
                    }
                }
            }
        });


        // The recommended code comes from the device locale first; only when the locale has no
        // country does it fall back to SIM or network, which asks for READ_PHONE_STATE. The country
        // list is loaded only after a code is known; with the permission denied the lookup still
        // runs and falls back to "CN" when nothing is found.
        defaultIsoCode = Locale.getDefault().getCountry();
        if (TextUtils.isEmpty(defaultIsoCode)) {
            //进行其他方式获取
            int hasPermission = checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            // With the permission already granted, the lookup runs at once. Otherwise the request
            // is answered in onRequestPermissionsResult under the same code, 102.
            if (hasPermission== PackageManager.PERMISSION_GRANTED){
                otherMethodGetCountryId();
            }else {
                //提示用户给权限
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},102);
            }
        }else {
            addressModel.getAllCountryInfo(defaultIsoCode,selectedCountry);
        }
    }

    /**
     * The SIM country is tried only when the SIM is ready, and the network country is used if it
     * is empty. A SIM that is not ready goes straight to the network country. Any exception is
     * logged, which leaves defaultIsoCode as it was before the call.
     */
    private void otherMethodGetCountryId(){
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            try {
                if ( tm.getSimState() ==  TelephonyManager.SIM_STATE_READY)
                {
                    defaultIsoCode = tm.getSimCountryIso();
                    Log.e(TAG, "SIM获取到的国家代码:" + defaultIsoCode);
                    if (TextUtils.isEmpty(defaultIsoCode)) {
                        //重新换取一种方式
                        defaultIsoCode = tm.getNetworkCountryIso();
                        Log.e(TAG, "Net获取到的国家代码:" + defaultIsoCode);
                    }
                } else {
                    defaultIsoCode = tm.getNetworkCountryIso();//获取网络注册的国家
                    Log.e(TAG, "NetWork获取到的国家代码:" + defaultIsoCode);
                }
            }catch (Exception e){
                Log.e(TAG, "获取国家代码时出现异常:" + e.getMessage());
            }
        }

        // Example: no region in the locale, no SIM, and an empty network ISO give "CN".
        // getAllCountryInfo then receives "CN" and the current selection.
        if (TextUtils.isEmpty(defaultIsoCode)) {
            defaultIsoCode = "CN";
        }
        // A null check keeps this call safe if it runs before the ViewModel is assigned.
        if (addressModel != null) {
            addressModel.getAllCountryInfo(defaultIsoCode,selectedCountry);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //处理请求结果
        if (requestCode == 102){
            //读取手机状态权限
            int hasPermission = checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            if (hasPermission == PackageManager.PERMISSION_GRANTED){
                otherMethodGetCountryId();
            }else {
                otherMethodGetCountryId();
            }
        }
    }



    @Override
    protected void setTitle() {
        // The toolbar becomes the action bar with its own title cleared, so only titleTxt shows
        // the heading.
        dataBinding.appTitle.titleTxt.setText(getResources().getString(R.string.SelectArea));
        dataBinding.appTitle.tooBar.setNavigationIcon(R.mipmap.exit_page);
        dataBinding.appTitle.tooBar.setBackground(getDrawable(R.color.colorPrimaryDark));
        setSupportActionBar(dataBinding.appTitle.tooBar);
        getSupportActionBar().setTitle(null);
        dataBinding.appTitle.tooBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through the navigation icon sets no result, so the caller gets
                // RESULT_CANCELED and no extras.
                finish();
            }
        });
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void onDestroy() {
        // The adapter is released before the superclass teardown. The field is cleared so that a
        // late callback finds it null.
        if (addressAdapter != null) {
            addressAdapter.onDestroy();
            addressAdapter = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only non-empty values are written, so a missing key means the value had not been set.
        if (outState != null) {
            if (!TextUtils.isEmpty(selectedCountry)) {
                outState.putString("sNum",selectedCountry);
            }

            if (!TextUtils.isEmpty(fullName)) {
                outState.putString("fName",fullName);
            }

            if (!TextUtils.isEmpty(defaultIsoCode)) {
                outState.putString("dCode",defaultIsoCode);
            }

            if (!TextUtils.isEmpty(defaultIsoCountry)) {
                outState.putString("dCountry",defaultIsoCountry);
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Android calls this after onStart, so the restored values replace the ones initData
            // just set. Keys that are absent read as "" and leave the current value alone.
            String stateSNum = savedInstanceState.getString("sNum","");
            if (!TextUtils.isEmpty(stateSNum)) {
                selectedCountry = stateSNum;
            }

            String stateFName = savedInstanceState.getString("fName","");
            if (!TextUtils.isEmpty(stateFName)) {
                fullName = stateFName;
            }

            String stateDC = savedInstanceState.getString("dCode","");
            if (!TextUtils.isEmpty(stateDC)) {
                defaultIsoCode = stateDC;
            }

            String stateDCountry = savedInstanceState.getString("dCountry","");
            if (!TextUtils.isEmpty(stateDCountry)) {
                defaultIsoCountry = stateDCountry;
            }

        }
    }
}
