/*
 * Loads the dials for the signed-in user's device and shows them in a three-column grid. initView
 * ties the adapter to a list the fragment owns, then watches the view model's user data; each
 * non-null user stores the device id and starts an HTTP GET through EasyHttp. A successful reply
 * is parsed with fastjson, checked for a success status, sorted, and appended to the shared list
 * before the adapter is notified. Requests are tagged with the fragment so onDestroy can cancel
 * them, and onDestroyView detaches the list's manager and adapter first.
 */
package com.pelrorel.watch_app.fragment;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.common.lib.WatchApplication;
import com.common.lib.green_db.user.Person;
import com.common.lib.utils.NetUtils;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.adapter.MyDialAdapter;
import com.pelrorel.watch_app.databinding.FragmentAllDialBinding;
import com.pelrorel.watch_app.model_view.MyDialModel;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.net.HttpStatusParse;
import com.net.been.InnerDialInfo;
import com.net.request_api.InnerDialRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @describe 表盘列表
 */
public class MyDialFragment extends BaseFragment<FragmentAllDialBinding> {

    /**
     * Created in initView; its user LiveData drives every fetch.
     */
    MyDialModel myDialModel;
    /**
     * Copied from the user's uDeviceId and sent as the model-customer mapping id, so it must be
     * set before getMyDial runs.
     */
    long         dialId;

    /**
     * The adapter holds this same instance, so results must be added to it in place rather than
     * replacing the field.
     */
    private List<InnerDialInfo.InnerDial> dialList;
    private MyDialAdapter                 myDialAdapter;


    @Override
    public int layoutId() {
        return R.layout.fragment_all_dial;
    }

    @Override
    public void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        layoutDataBinding.allDialList.setLayoutManager(gridLayoutManager);
        dialList = new ArrayList<>();
        myDialAdapter = new MyDialAdapter(dialList, getActivity());
        layoutDataBinding.allDialList.setAdapter(myDialAdapter);
        // The decoration only adds a 10dp gap under every cell; onDraw adds nothing beyond the
        // default.
        layoutDataBinding.allDialList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);

            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Falls back to the application context when the fragment has no activity; at
                // display density 3 this gives 30px.
                int bottom = (int) SizeTransform.dp2px(10, getActivity() == null ? WatchApplication.getmContext() : getActivity());
                outRect.bottom = bottom;

            }
        });

        myDialModel = new ViewModelProvider(this).get(MyDialModel.class);
        // A null user is ignored, and each non-null emission starts another request.
        myDialModel.userMutable.observe(this, new Observer<Person>() {
            @Override
            public void onChanged(Person user) {
                if (user != null) {
                    dialId = user.uDeviceId;
                    getMyDial();
                }
            }
        });
        // Starts loading the user; the result reaches the observer registered above.
        myDialModel.getUserInfo();
    }

    private void getMyDial() {
        // With no active network it only shows a toast, so the waiting dialog never opens.
        if (!new NetUtils().isActiveNet()) {
            showToast(getString(com.common.lib.R.string.Network_unreachable));
            return;
        }
        if (!waitingDialog.isShowing())
            waitingDialog.show();
        InnerDialRequest request = new InnerDialRequest();
        request.setModelCustomerMappingId(dialId);
        // Tagging with the fragment lets EasyHttp.cancel(this) in onDestroy drop the request.
        EasyHttp.get(this).tag(this)
                .api(request)
                .request(new OnHttpListener<String>() {
                    @Override
                    public void onSucceed(String result) {
                        // The reply can arrive after the view is gone, so nothing touches the UI
                        // then.
                        if (getView() == null || isDetached() || isRemoving())
                            return;
                        try {
                            if (waitingDialog != null)
                                waitingDialog.dismiss();
                            // An empty body closes the dialog and shows nothing else.
                            if (TextUtils.isEmpty(result))
                                return;
                            InnerDialInfo innerDialInfo = JSONObject.parseObject(result, InnerDialInfo.class);
                            if (innerDialInfo != null) {
                                // A parsed status of 0 counts as success; any other status shows
                                // the no-data toast.
                                if (new HttpStatusParse().parseHttpStatus(innerDialInfo.getStatus()) == 0) {
                                    List<InnerDialInfo.InnerDial> list = innerDialInfo.getData();
                                    if (list == null || list.isEmpty())
                                        showToast(getString(com.common.lib.R.string.NoData));
                                    else {
                                        // Sorts by InnerDial's natural ordering, so InnerDial must
                                        // be Comparable.
                                        Collections.sort(list);
                                        // Appends to whatever the list already holds.
                                        dialList.addAll(list);
                                        myDialAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    showToast(getString(com.common.lib.R.string.NoData));
                                }
                            }
                        } catch (Exception e) {
                            // Parse or runtime failures inside the block are reported as no data.
                            showToast(getString(com.common.lib.R.string.NoData));
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        if (getView() == null || isDetached() || isRemoving())
                            return;
                        if (waitingDialog != null)
                            waitingDialog.dismiss();
                        // parseHttpException maps the exception to a string resource id shown as
                        // the toast.
                        showToast(getString(new HttpStatusParse().parseHttpException(e, WatchApplication.getInstance())));
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }


    @Override
    public void onDestroyView() {
        // Clearing the manager and adapter before the view is destroyed makes the RecyclerView let
        // go of them.
        layoutDataBinding.allDialList.setLayoutManager(null);
        layoutDataBinding.allDialList.setAdapter(null);
        layoutDataBinding.allDialList.removeAllViews();

        if (myDialAdapter != null) {
            // The adapter releases its own resources and the field is cleared so it cannot be
            // reused.
            myDialAdapter.onDestroy();
            myDialAdapter = null;
        }

        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        // Cancels every request tagged with this fragment.
        EasyHttp.cancel(this);
        super.onDestroy();
    }
}
