/*
 * Single-choice country list in which each row shows an ISO code and a country name with a radio
 * icon, and rows are grouped by group name for section headers. Tapping an unselected row clears
 * the previous choice, marks the new one and posts it as JSON on the area_code LiveEventBus
 * channel, with its position as resultCode. lastPosition remembers the selected row so that only
 * that row needs a partial refresh; refreshData selects a row by code from outside.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.common.lib.base.been.UiOrderInfo;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.CountryData;
import com.pelrorel.watch_app.databinding.AdapterAddressBinding;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

public class AddressAdapter extends BaseAdapter<AdapterAddressBinding, CountryData> {
    /**
     * -1 means no selected row is known yet.
     */
    private int lastPosition = -1;

    public AddressAdapter(Context context, List<CountryData> datas) {
        super(context, datas);
    }

    @Override
    public int getResId() {
        return R.layout.adapter_address;
    }

    @Override
    public void setUI(int position, BaseHoldView<AdapterAddressBinding> holder) {
        super.setUI(position, holder);
        CountryData countryData = dataList.get(position);
        holder.bindingHold.shortName.setText(countryData.getISOcountryCode());
        holder.bindingHold.fullName.setText(countryData.getCountry());
        if(countryData.isSelect()){
            holder.bindingHold.selectIcon.setImageResource(com.common.lib.R.drawable.address_radio_press);
            // Binding a selected row records it, so a preselected item is found without a tap.
            lastPosition = position;
        }else {
            holder.bindingHold.selectIcon.setImageResource(com.common.lib.R.drawable.address_radio_default);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(countryData.isSelect()) return;
                // With no known previous row, every item is cleared, because it is not known which
                // one was selected.
                if(lastPosition<=-1){
                    for(int i=0; i<dataList.size();i++){
                        dataList.get(i).setSelect(false);
                    }
                }else {
                    dataList.get(lastPosition).setSelect(false);
                    // This payload change is handled in the overridden onBindViewHolder, which
                    // swaps only that row's icon instead of rebinding the whole row.
                    notifyItemChanged(lastPosition,TAG);
                }

                countryData.setSelect(true);
                // The tapped row's icon is set directly here rather than through a notify call.
                holder.bindingHold.selectIcon.setImageResource(com.common.lib.R.drawable.address_radio_press);

                lastPosition = position;

                UiOrderInfo uiOrderInfo = new UiOrderInfo();
                uiOrderInfo.mess = new Gson().toJson(dataList.get(position));
                uiOrderInfo.resultCode = position;
                if (LiveEventBus.get("area_code") != null) {
                    LiveEventBus.get("area_code").post(uiOrderInfo);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHoldView<AdapterAddressBinding> holder, int position, @NonNull List<Object> payloads) {
        // Any non-empty payload triggers the icon-only update; an empty one falls back to a full
        // bind.
        if(payloads!=null && !payloads.isEmpty()){
            CountryData countryData = dataList.get(position);
            if(countryData.isSelect()){
                holder.bindingHold.selectIcon.setImageResource(com.common.lib.R.drawable.address_radio_press);
            }else {
                holder.bindingHold.selectIcon.setImageResource(com.common.lib.R.drawable.address_radio_default);
            }
        }else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Index 0 is always a header; after that, a header starts wherever the group name differs from
     * the previous row's, so names A, A, B give headers at 0 and 2. Each group forms a single
     * block only if rows are sorted by group name.
     */
    public boolean isItemHeader(int index) {
        if (index == 0) {
            return true;
        }
        return !dataList.get(index - 1).getGroupName().equals(dataList.get(index).getGroupName());
    }

    public String getGroupName(int index) {
        return dataList.get(index).getGroupName();
    }

    /**
     * Matches the ISO code ignoring case. lastPosition is set here to the matched row, or -1 if
     * no row matches.
     */
    public void refreshData(String code){
        if(dataList != null && !dataList.isEmpty()){
            lastPosition = -1;
            for(int i=0;i<dataList.size();i++){
                if(dataList.get(i).getISOcountryCode().equalsIgnoreCase(code)){
                    dataList.get(i).setSelect(true);
                    lastPosition = i;
                }else {
                    dataList.get(i).setSelect(false);
                }
            }
            notifyDataSetChanged();
        }
    }
}
