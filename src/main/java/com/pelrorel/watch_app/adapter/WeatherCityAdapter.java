/*
 * Shows weather cities as a single-choice list. Names appear in Chinese when the default locale's
 * language is "zh" and in English otherwise. Tapping an unselected row marks it, clears the flag
 * on every other city, sends a payload change to the previously selected row so that only its icon
 * resets, and reports the choice to the listener. The payload overload handles that partial
 * update, while a full bind rebuilds the icon, the name and the click handling.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.api.AdapterItemClickListener;
import com.pelrorel.watch_app.been.WeatherCity;

import java.util.List;
import java.util.Locale;

public class WeatherCityAdapter extends RecyclerView.Adapter<WeatherCityAdapter.CountryHold> {
    final String TAG=getClass().toString();
    List<WeatherCity> cList;
    /**
     * Index of the row last known to be selected, or -1. It is set when a selected row is bound
     * and when a row is tapped.
     */
    int lastPosition=-1;
    LayoutInflater layoutInflater;
    AdapterItemClickListener<WeatherCity> onClick;
    boolean isEnglish;
    public WeatherCityAdapter(List<WeatherCity> cList,
                              AdapterItemClickListener<WeatherCity> onClick,Context context){
        this.cList=cList;
        this.onClick=onClick;
        String language = Locale.getDefault().getLanguage();
        // An empty language code falls back to English names.
        if (TextUtils.isEmpty(language))
            isEnglish=true;
        else
            isEnglish=!language.equalsIgnoreCase("zh");
        layoutInflater=LayoutInflater.from(context);
    }
    @Override
    public CountryHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=layoutInflater.inflate(R.layout.adapter_weather_country,parent,false);
        CountryHold countryHold=new CountryHold(view);
        return countryHold;
    }
    @Override
    public void onBindViewHolder(CountryHold holder, int position) {
        if (cList!=null&&!cList.isEmpty()){
            WeatherCity weatherCity = cList.get(position);
            // Binding a selected row records its index, so the next tap knows which row to reset.
            if (weatherCity.isSelect){
                lastPosition=position;
                holder.iconView.setImageResource(com.common.lib.R.mipmap.weather_country_selected_icon);
            }else
                holder.iconView.setImageResource(com.common.lib.R.mipmap.weather_country_unselected_icon);
            if (isEnglish)
                holder.nameText.setText(weatherCity.cityEn);
            else
                holder.nameText.setText(weatherCity.cityZh);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG,"点中的位置:"+position);
                    // Tapping the row that is already selected only logs and changes nothing.
                    if (weatherCity.isSelect){
                        Log.e(TAG,"已被选中");
                    }else{
                        weatherCity.isSelect=true;
                        holder.iconView.setImageResource(com.common.lib.R.mipmap.weather_country_selected_icon);
                        // Example: with row 2 selected, tapping row 5 shows row 5 as selected at
                        // once and sends a payload change to row 2 to show it unselected. It then
                        // stores 5 and clears every flag except row 5's. If the selected row was
                        // never bound, lastPosition stays -1 and only the flags are cleared.
                        if (lastPosition>=0){
                            notifyItemChanged(lastPosition,TAG);
                        }
                        lastPosition=position;
                        for (int i=0;i<cList.size();i++){
                            if (i!=position){
                                cList.get(i).isSelect=false;
                            }
                        }
                        if (onClick!=null)
                            onClick.itemClick(position,weatherCity);
                    }
                }
            });
        }
    }
    
    @Override
    public void onBindViewHolder(CountryHold holder, int position, List<Object> payloads) {
        // Any non-empty payload is treated as a deselect. It clears that city's flag and swaps in
        // the unselected icon, without rebinding the name or the click listener. An empty payload
        // list falls through to the full bind.
        if (payloads!=null&&!payloads.isEmpty()){
            cList.get(position).isSelect=false;
            holder.iconView.setImageResource(com.common.lib.R.mipmap.weather_country_unselected_icon);
        }else
            super.onBindViewHolder(holder, position, payloads);
    }
    @Override
    public int getItemCount() {
        return cList==null?0:cList.size();
    }

    class CountryHold extends RecyclerView.ViewHolder{
        AppCompatImageView iconView;
        AppCompatTextView nameText;
        public CountryHold(View itemView) {
            super(itemView);
            iconView=(AppCompatImageView)itemView.findViewById(R.id.select_icon);
            nameText=(AppCompatTextView)itemView.findViewById(R.id.fullName);
        }
    }
}
