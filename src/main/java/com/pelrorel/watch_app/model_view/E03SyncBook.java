/*
 * Turns the checked entries of a Contacts list into ContactsInfo records, sends them to the watch
 * with E03Manager.syncBookList and publishes true or false on mutableLiveData. A null or empty
 * input, or a list where nothing is checked, posts false at once and never contacts the device.
 * Otherwise the sync callback decides the result: success posts true and mutualFail posts false.
 */
package com.pelrorel.watch_app.model_view;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelrorel.watch_app.been.Contacts;
import com.e03.bluetooth.callback.GeneralCallback;
import com.e03.bluetooth.core.E03Manager;
import com.yc.pedometer.info.ContactsInfo;

import java.util.ArrayList;
import java.util.List;

public class E03SyncBook extends ViewModel {

    MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();

    public void sendEABleData(List<Contacts> allList){
        if( allList == null || allList.isEmpty()){
            if(mutableLiveData != null){
                mutableLiveData.postValue(false);
            }
            return;
        }
        List<ContactsInfo> list = new ArrayList<>();
        for(Contacts item:allList){
            // Only checked items are copied, so 5 contacts with 2 checked produce a two-element
            // list for the device.
            if(item.isChecked()){
                ContactsInfo info = new ContactsInfo();
                info.setPhone(item.getContactNum());
                info.setName(item.getContactName());
                list.add(info);
            }
        }

        if(list.isEmpty()){
            if(mutableLiveData != null){
                mutableLiveData.postValue(false);
            }
            return;
        }
        E03Manager.getE03Manager().syncBookList(list, new GeneralCallback() {
            @Override
            public void mutualFail(int errCode, String reason) {
                if(mutableLiveData != null){
                    mutableLiveData.postValue(false);
                }
            }

            @Override
            public void sendSuccess() {

            }

            @Override
            public void success() {
                if(mutableLiveData != null){
                    mutableLiveData.postValue(true);
                }
            }
        });
    }
}
