/*
 * Builds the watch-face catalogue screen, a vertical list whose rows are groups of online dials.
 * It waits for AllDialModel to publish the stored Person, then reads the watch's pixel type and a
 * feature flag from that person's JSON fields. It then fetches dial groups from the network and
 * adds them to dialList, the list backing AllDialAdapter. A local custom-dial group is appended
 * last, except on watch types 4 and 5 without the feature flag. Every change to dialList is
 * followed by notifyDataSetChanged, and onDestroy cancels pending requests before the base class
 * drops the binding.
 */
package com.pelrorel.watch_app.fragment;

import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.NetUtils;
import com.pelrorel.taihe_bluetooth.model.EABleFeatures;
import com.pelrorel.taihe_bluetooth.model.EABleWatchInfo;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.adapter.AllDialAdapter;
import com.pelrorel.watch_app.databinding.FragmentAllDialBinding;
import com.pelrorel.watch_app.model_view.AllDialModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.net.HttpStatusParse;
import com.net.been.OnlineDialInfo;
import com.net.request_api.OnlineDialRequest;

import java.util.ArrayList;
import java.util.List;

public class AllDialFragment extends BaseFragment<FragmentAllDialBinding> {

    AllDialModel allDialModel;

    private AllDialAdapter allDialAdapter;

    /**
     * Each inner list is one row group: server groups in response order, any group with
     * dialStyleId 0 moved to the front, and the custom group at the end.
     */
    private List<List<OnlineDialInfo.OnlineDial>> dialList;

    /**
     * Both stay 0 until a watch info JSON parses; watchType then decides in getNetDial whether the
     * custom group is added.
     */
    int maxNum = 0;
    int watchType = 0;

    @Override
    public int layoutId() {
        return R.layout.fragment_all_dial;
    }

    @Override
    public void initView() {
        allDialModel = new ViewModelProvider(this).get(AllDialModel.class);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutDataBinding.allDialList.setLayoutManager(linearLayoutManager);
        dialList = new ArrayList<>();
        // The adapter is built over dialList, and the code below only changes dialList before
        // calling notifyDataSetChanged.
        allDialAdapter = new AllDialAdapter(dialList,getActivity());
        layoutDataBinding.allDialList.setAdapter(allDialAdapter);
        // Runs each time the model publishes a person, which queryPerson at the end of initView
        // triggers; every run ends in getNetDial.
        allDialModel.personMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person person) {
                // The adapter receives the raw watch_info JSON string, or null when there is no
                // person or no watch info.
                if (person != null && person.watch_info != null){
                    allDialAdapter.setWatchInfo(person.watch_info);
                }else {
                    allDialAdapter.setWatchInfo(null);
                }
                // Stays false unless feature_info parses and its jl707_cus_dail_info_support value
                // is exactly 1.
                boolean jl707CusDial = false;
                if (person != null){
                    // watchType and maxNum keep their earlier values when watch_info is empty or
                    // parses to null.
                    if (!TextUtils.isEmpty(person.watch_info)){
                        Gson gson = new Gson();
                        EABleWatchInfo eaBleWatchInfo = gson.fromJson(person.watch_info, new TypeToken<EABleWatchInfo>() {
                        }.getType());
                        if (eaBleWatchInfo != null) {
                            watchType = eaBleWatchInfo.getLcd_pixel_type();
                            maxNum = eaBleWatchInfo.getEx_dial_num();
                        }
                    }
                    if (!TextUtils.isEmpty(person.feature_info)){
                        Gson gson = new Gson();
                        EABleFeatures eaBleFeatures = gson.fromJson(person.feature_info, new TypeToken<EABleFeatures>() {
                        }.getType());
                        if (eaBleFeatures != null && eaBleFeatures.getJl707_cus_dail_info_support() == 1)
                            jl707CusDial = true;
                    }
                }
                getNetDial(person,jl707CusDial);

            }
        });
        // The observer is registered first so that it receives the result of this query.
        allDialModel.queryPerson();
    }

    /**
     * The custom group is added in every outcome (offline, success or failure) except when
     * watchType is 4 or 5 and jl707CusDial is false.
     */
    private void getNetDial(Person person,boolean jl707CusDial) {
        NetUtils netUtils = new NetUtils();
        if (!netUtils.isActiveNet()) {
            showToast(getString(com.common.lib.R.string.Network_unreachable));
            if (watchType == 4 || watchType == 5){
                if (jl707CusDial){
                    addCustomStyle();
                }
            }else {
                addCustomStyle();
            }
        }else {
            if (!waitingDialog.isShowing())
                waitingDialog.show();
            OnlineDialRequest onlineDialRequest = new OnlineDialRequest();
            // A missing person sends id 0 instead of skipping the request.
            onlineDialRequest.setModelCustomerMappingId(person == null ? 0L : person.uDeviceId);
            EasyHttp.get(this)
                    .tag(this)
                    .api(onlineDialRequest)
                    .request(new OnHttpListener<String>() {
                        @Override
                        public void onSucceed(String result) {
                            // The response can arrive after the view is torn down; returning here
                            // keeps it from touching the dialog, the list or resources.
                            if (getView() == null || isRemoving() || isDetached()){
                                return;
                            }
                            // Any parse failure is caught without a message, so groups added
                            // before it stay in the list and the code after the try still runs.
                            try {
                                waitingDialog.dismiss();
                                if (!TextUtils.isEmpty(result)){
                                    OnlineDialInfo onlineDialInfo = JSONObject.parseObject(result,OnlineDialInfo.class);
                                    if (onlineDialInfo != null){
                                        // Only a parsed status of 0 lets the data through; any
                                        // other status leaves dialList unchanged.
                                        if (new HttpStatusParse().parseHttpStatus(onlineDialInfo.getStatus()) == 0){
                                            List<OnlineDialInfo.DialList> dialLists = onlineDialInfo.getData();
                                            if (dialLists != null && !dialLists.isEmpty()){
                                                for (int i = 0; i < dialLists.size(); i++) {
                                                    List<OnlineDialInfo.OnlineDial> onlineDials = dialLists.get(i).getDialOnlineList();
                                                    if (onlineDials != null && !onlineDials.isEmpty()) {
                                                        // Example: groups with ids 3, 0, 5 end up ordered 0,
                                                        // 3, 5; null or empty groups are skipped.
                                                        if (dialLists.get(i).getDialStyleId() == 0) {
                                                            dialList.add(0, onlineDials);
                                                        }else {
                                                            dialList.add(onlineDials);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {

                            }
                            // Both branches end in notifyDataSetChanged, either through
                            // addCustomStyle or directly.
                            if (watchType == 4 || watchType == 5) {
                                if (jl707CusDial) {
                                    addCustomStyle();
                                }else {
                                    allDialAdapter.notifyDataSetChanged();
                                }
                            }else {
                                addCustomStyle();
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            if (getView() == null || isRemoving() || isDetached()){
                                return;
                            }
                            if (waitingDialog != null) {
                                waitingDialog.dismiss();
                            }
                            if (watchType == 4 || watchType == 5){
                                if (jl707CusDial){
                                    addCustomStyle();
                                }
                            }else {
                                addCustomStyle();
                            }
                        }
                    });
        }
    }

    /**
     * Appends a one-item group built from string and drawable resources; the image field holds the
     * drawable's resource id as a decimal string. It always lands after any server groups already
     * in the list.
     */
    private void addCustomStyle(){
        List<OnlineDialInfo.OnlineDial> onlineDialList = new ArrayList<>();
        OnlineDialInfo.OnlineDial onlineDial = new OnlineDialInfo.OnlineDial();
        onlineDial.setName(getString(com.common.lib.R.string.Pointer));
        onlineDial.setDialStyleEnName(getString(com.common.lib.R.string.Custom));
        onlineDial.setDialStyleName(getString(com.common.lib.R.string.Custom));
        onlineDial.setImage(""+ com.common.lib.R.drawable.dial_num);
        onlineDialList.add(onlineDial);
        dialList.add(onlineDialList);
        allDialAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Cancels requests tagged with this fragment so no callback runs during or after teardown.
        EasyHttp.cancel(this);

        // Must run before super.onDestroy, which unbinds and nulls layoutDataBinding.
        layoutDataBinding.allDialList.setLayoutManager(null);
        layoutDataBinding.allDialList.setAdapter(null);
        layoutDataBinding.allDialList.removeAllViews();
        if (allDialAdapter != null) {
            allDialAdapter.onDestroy();
            allDialAdapter = null;
        }
        super.onDestroy();
    }
}
