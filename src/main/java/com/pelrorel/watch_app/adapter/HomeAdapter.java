/*
 * Renders a list of HomeData health cards in a RecyclerView, one layout per card type, and lets
 * the user reorder the cards by dragging. onCreateViewHolder picks a data-binding layout from the
 * entry's type code, and onBindViewHolder reads the entry's value, casts it by that same code and
 * fills text, colours and visibility, so the two must agree on the code-to-layout mapping. Codes 1
 * to 6 each have their own card, every other code gets the sport card, and only code 7 fills it.
 * The adapter works on the caller's own list: onItemMove swaps entries in it, saves each card's
 * index as JSON under "home_list_order" through SharedUtils and then rebinds every row. The stored
 * "unit" setting switches weight and distance between metric and imperial text.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.green_db.multi.MultiDataCache;
import com.common.lib.utils.SharedUtils;
import com.common.lib.utils.SizeTransform;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.HomeData;
import com.pelrorel.watch_app.databinding.AdapterHomeBloodOxygenBinding;
import com.pelrorel.watch_app.databinding.AdapterHomeHeartRateBinding;
import com.pelrorel.watch_app.databinding.AdapterHomeMensesBinding;
import com.pelrorel.watch_app.databinding.AdapterHomeOutdoorWalkBinding;
import com.pelrorel.watch_app.databinding.AdapterHomePressureBinding;
import com.pelrorel.watch_app.databinding.AdapterHomeSleepBinding;
import com.pelrorel.watch_app.databinding.AdapterHomeWeightBinding;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/**
 * Implements TouchHelpInterface, whose onItemMove and onItemClear reorder and refresh the rows.
 * The list given to the constructor is never copied, so every swap in onItemMove and the clear in
 * destroyAdapter also change the caller's list.
 */
@Deprecated
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeHold> implements TouchHelpInterface {
    /**
     * Simple name of the runtime class; used as the log tag in the sport branch and as the payload
     * object passed in onItemClear.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Held by reference, not copied. Each entry's getType() selects the layout and getData()
     * carries the value to show: unboxed to int for codes 1, 2, 3, 5 and 6, to float for code 4,
     * and cast to MultiDataCache for code 7. Set to null by destroyAdapter.
     */
    private List<HomeData> homeDataList;
    /**
     * Source of the inflater, strings and colours for every create and bind; destroyAdapter sets
     * it to null along with the list.
     */
    private Context mContext;

    /**
     * Keeps both arguments as given; the list is later changed in place by onItemMove and emptied
     * by destroyAdapter, so the caller sees those changes in its own list.
     */
    public HomeAdapter(List<HomeData> homeDataList, Context mContext) {
        this.homeDataList = homeDataList;
        this.mContext = mContext;
    }

    /**
     * The click handler reads this field when a click happens, not when the row is bound, so
     * setting or replacing the listener also takes effect for rows already on screen without a
     * rebind.
     */
    public void setHomeItemClickListener(HomeItemClickListener homeItemClickListener) {
        this.homeItemClickListener = homeItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which is the state destroyAdapter leaves behind; the
        // RecyclerView then asks for no rows.
        return homeDataList == null ? 0 : homeDataList.size();
    }

    /**
     * Maps the code from getItemViewType to a layout: 1 heart rate, 2 sleep, 3 blood oxygen, 4
     * weight, 5 pressure, 6 menses, and any other value, including 7, the outdoor walk layout.
     * onBindViewHolder casts the holder's binding to the class generated for the same layout, so a
     * change to this mapping must be matched there.
     */
    @Override
    public HomeAdapter.HomeHold onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's, so this needs
        // mContext to still be set.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Typed as the base binding class so one variable can hold whichever generated binding the
        // chosen branch inflates.
        ViewDataBinding viewDataBinding;
        // A holder keeps the binding chosen here for its whole life; RecyclerView reuses a holder
        // only for rows with the same view type, which is what keeps the later casts valid.
        if (viewType == 1) {
            // attachToRoot is false because RecyclerView attaches the row itself; passing the
            // parent still lets the root receive layout params suited to the list.
            viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.adapter_home_heart_rate, parent, false);
        } else if (viewType == 2) {
            viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.adapter_home_sleep, parent, false);
        } else if (viewType == 3) {
            viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.adapter_home_blood_oxygen, parent, false);
        } else if (viewType == 4) {
            viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.adapter_home_weight, parent, false);
        } else if (viewType == 5) {
            viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.adapter_home_pressure, parent, false);
        } else if (viewType == 6) {
            viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.adapter_home_menses, parent, false);
        } else {
            // Fallback branch: no code fails here, every value outside 1 to 6 gets the walk card,
            // whether or not the bind code fills it.
            viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.adapter_home_outdoor_walk, parent, false);
        }
        // The binding travels with the holder because the bind code needs the typed view fields,
        // not just the root view.
        return new HomeHold(viewDataBinding.getRoot(), viewDataBinding);
    }

    /**
     * Optional; while it is null, taps on rows are received but do nothing.
     */
    private HomeItemClickListener homeItemClickListener;

    /**
     * Implemented by the screen that owns the list; it receives the adapter position captured when
     * the tapped row was last bound.
     */
    public interface HomeItemClickListener {
        void itemClickListener(int position);
    }

    /**
     * Rebinds one row: attaches the click handler, then branches on the same type code used at
     * creation and fills that card's views. Codes 1 to 6 each treat a value of zero or less as an
     * empty state with a dash, and anything larger as a reading. Holders are recycled, so each
     * branch sets the text colour in both states rather than relying on the layout default.
     */
    @Override
    public void onBindViewHolder(HomeAdapter.HomeHold hold, int position) {
        // When the list is empty or the entry or its value is null, the method returns without
        // touching the holder, so the row keeps whatever an earlier bind put in it, click handler
        // included.
        if (homeDataList != null && !homeDataList.isEmpty() && homeDataList.get(position) != null && homeDataList.get(position).getData() != null) {
            // A new listener is attached on each bind and replaces the one left on the recycled
            // view by its previous row.
            hold.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (homeItemClickListener != null) {
                        // position is the value passed to this bind; after a drag, onItemClear
                        // rebinds every row, which attaches listeners carrying the new positions.
                        homeItemClickListener.itemClickListener(position);
                    }
                }
            });
            // Read again from the list so the binding cast below matches the layout inflated for
            // this code.
            int viewType = getItemViewType(position);
            // Codes 1 to 6 each read a single number from getData(); code 7 reads a
            // MultiDataCache.
            if (viewType == 1) {
                // Heart rate value, unboxed to int.
                int data = (int) (homeDataList.get(position).getData());
                // No reading: a dash in the fixed colour, the noRate view shown and rateView
                // hidden. A reading reverses both views and shows the number in
                // submit_button_color.
                if (data <= 0) {
                    ((AdapterHomeHeartRateBinding) hold.viewDataBinding).currentRate.setText("-");
                    ((AdapterHomeHeartRateBinding) hold.viewDataBinding).currentRate.setTextColor(mContext.getResources().getColor(com.common.lib.R.color.fixed_text_color));
                    ((AdapterHomeHeartRateBinding) hold.viewDataBinding).noRate.setVisibility(View.VISIBLE);
                    ((AdapterHomeHeartRateBinding) hold.viewDataBinding).rateView.setVisibility(View.GONE);
                } else {
                    ((AdapterHomeHeartRateBinding) hold.viewDataBinding).noRate.setVisibility(View.GONE);
                    ((AdapterHomeHeartRateBinding) hold.viewDataBinding).rateView.setVisibility(View.VISIBLE);
                    ((AdapterHomeHeartRateBinding) hold.viewDataBinding).currentRate.setText(data + "");
                    ((AdapterHomeHeartRateBinding) hold.viewDataBinding).currentRate.setTextColor(mContext.getResources().getColor(com.common.lib.R.color.submit_button_color));
                }
            } else if (viewType == 2) {
                // Sleep value, unboxed to int and split below into hours and minutes of a
                // millisecond count.
                int sleep = (int) (homeDataList.get(position).getData());
                // Zero or less puts a dash in both the hour and minute fields, each in the fixed
                // colour.
                if (sleep <= 0) {
                    ((AdapterHomeSleepBinding) hold.viewDataBinding).sleepHour.setText("-");
                    ((AdapterHomeSleepBinding) hold.viewDataBinding).sleepMin.setText("-");
                    ((AdapterHomeSleepBinding) hold.viewDataBinding).sleepMin.setTextColor(mContext.getResources().getColor(com.common.lib.R.color.fixed_text_color));
                    ((AdapterHomeSleepBinding) hold.viewDataBinding).sleepHour.setTextColor(mContext.getResources().getColor(com.common.lib.R.color.fixed_text_color));
                } else {
                    // 1000 * 60 * 60 is 3,600,000 per hour. Example: 27,000,000 gives hour 7.
                    int hour = sleep / (1000 * 60 * 60);
                    // Remainder after whole hours, turned into whole minutes; leftover seconds are
                    // dropped. Example: 27,000,000 leaves 1,800,000, which is 1800 seconds, so min
                    // is 30 and the card shows 7 and 30.
                    int min = sleep % (1000 * 60 * 60) / 1000 / 60;
                    ((AdapterHomeSleepBinding) hold.viewDataBinding).sleepHour.setText(hour + "");
                    ((AdapterHomeSleepBinding) hold.viewDataBinding).sleepHour.setTextColor(mContext.getResources().getColor(com.common.lib.R.color.sport_time_color));
                    ((AdapterHomeSleepBinding) hold.viewDataBinding).sleepMin.setText(min + "");
                    ((AdapterHomeSleepBinding) hold.viewDataBinding).sleepMin.setTextColor(mContext.getResources().getColor(com.common.lib.R.color.sport_time_color));
                }
            } else if (viewType == 3) {
                // Blood oxygen value, unboxed to int; zero or less shows the noBlood placeholder
                // and hides bloodView, a positive value shows the number.
                int blood = (int) (homeDataList.get(position).getData());
                // Both states set text, colour and the visibility of both views, so a recycled
                // card switches cleanly between them.
                if (blood <= 0) {
                    ((AdapterHomeBloodOxygenBinding) hold.viewDataBinding).oxygen.setText("-");
                    ((AdapterHomeBloodOxygenBinding) hold.viewDataBinding).oxygen.setTextColor(mContext.getResources().getColor(com.common.lib.R.color.fixed_text_color));
                    ((AdapterHomeBloodOxygenBinding) hold.viewDataBinding).noBlood.setVisibility(View.VISIBLE);
                    ((AdapterHomeBloodOxygenBinding) hold.viewDataBinding).bloodView.setVisibility(View.GONE);
                } else {
                    ((AdapterHomeBloodOxygenBinding) hold.viewDataBinding).oxygen.setText(blood + "");
                    ((AdapterHomeBloodOxygenBinding) hold.viewDataBinding).oxygen.setTextColor(mContext.getResources().getColor(com.common.lib.R.color.submit_button_color));
                    ((AdapterHomeBloodOxygenBinding) hold.viewDataBinding).noBlood.setVisibility(View.GONE);
                    ((AdapterHomeBloodOxygenBinding) hold.viewDataBinding).bloodView.setVisibility(View.VISIBLE);
                }
            } else if (viewType == 4) {
                // Weight value, unboxed to float; the metric branch divides it by 1000 before
                // adding the kilogram label, so the stored value is treated as grams.
                float weight = (float) (homeDataList.get(position).getData());
                // Zero or less: a dash in the fixed colour, the noWeight view shown and weightView
                // hidden.
                if (weight <= 0) {
                    ((AdapterHomeWeightBinding) hold.viewDataBinding).weightRecord.setText("-");
                    ((AdapterHomeWeightBinding) hold.viewDataBinding).weightRecord.setTextColor(mContext.getResources().getColor(com.common.lib.R.color.fixed_text_color));
                    ((AdapterHomeWeightBinding) hold.viewDataBinding).noWeight.setVisibility(View.VISIBLE);
                    ((AdapterHomeWeightBinding) hold.viewDataBinding).weightView.setVisibility(View.GONE);
                } else {
                    // A stored "unit" of zero or less selects kilograms here and kilometres in
                    // setDistance; any positive value selects pounds and miles.
                    if (SharedUtils.getInteger("unit") <= 0) {
                        // Float.toString of the kilogram value. Example: 65500 becomes 65.5,
                        // printed "65.5".
                        String text = weight / 1000f + "";
                        // Split on the literal dot, escaped because split takes a regular
                        // expression; index 0 holds the whole part, index 1 the fraction digits.
                        String[] ss = text.split("\\.");
                        // Two or more fraction digits are cut to two without rounding (65432 gives
                        // 65.432, shown 65.43); a single digit gets a trailing zero (65.5 shown
                        // 65.50). The Kg string follows the number with no space.
                        if (ss[1].length() >= 2) {
                            ((AdapterHomeWeightBinding) hold.viewDataBinding).weightRecord.setText(ss[0] + "." + ss[1].substring(0, 2) + mContext.getString(com.common.lib.R.string.Kg));
                        } else {
                            ((AdapterHomeWeightBinding) hold.viewDataBinding).weightRecord.setText(ss[0] + "." + ss[1] + "0" + mContext.getString(com.common.lib.R.string.Kg));
                        }
                    } else {
                        // 454 approximates grams per pound. Example: 50000 / 454 is about
                        // 110.13216, printed with more than two fraction digits.
                        String text = weight / 454f + "";
                        String[] ss = text.split("\\.");
                        // Same truncation as the metric branch, so the example above shows 110.13
                        // followed by the Pound string; 45400 gives 100.0, padded to 100.00.
                        if (ss[1].length() >= 2) {
                            ((AdapterHomeWeightBinding) hold.viewDataBinding).weightRecord.setText(ss[0] + "." + ss[1].substring(0, 2) + mContext.getString(com.common.lib.R.string.Pound));
                        } else {
                            ((AdapterHomeWeightBinding) hold.viewDataBinding).weightRecord.setText(ss[0] + "." + ss[1] + "0" + mContext.getString(com.common.lib.R.string.Pound));
                        }
                    }
                    ((AdapterHomeWeightBinding) hold.viewDataBinding).weightRecord.setTextColor(mContext.getResources().getColor(com.common.lib.R.color.step_distance_color));
                }
            } else if (viewType == 5) {
                // Pressure value, unboxed to int; a positive value is shown as is in
                // average_rate_txt_color, anything else as a dash with the noPress placeholder.
                int data = (int) (homeDataList.get(position).getData());
                // As with the other cards, both states set the visibility of both views so a
                // recycled card cannot keep the wrong one.
                if (data <= 0) {
                    ((AdapterHomePressureBinding) hold.viewDataBinding).pressRecord.setText("-");
                    ((AdapterHomePressureBinding) hold.viewDataBinding).pressRecord.setTextColor(mContext.getResources().getColor(com.common.lib.R.color.fixed_text_color));
                    ((AdapterHomePressureBinding) hold.viewDataBinding).noPress.setVisibility(View.VISIBLE);
                    ((AdapterHomePressureBinding) hold.viewDataBinding).pressView.setVisibility(View.GONE);
                } else {
                    ((AdapterHomePressureBinding) hold.viewDataBinding).pressRecord.setText(data + "");
                    ((AdapterHomePressureBinding) hold.viewDataBinding).pressRecord.setTextColor(mContext.getResources().getColor(com.common.lib.R.color.average_rate_txt_color));
                    ((AdapterHomePressureBinding) hold.viewDataBinding).noPress.setVisibility(View.GONE);
                    ((AdapterHomePressureBinding) hold.viewDataBinding).pressView.setVisibility(View.VISIBLE);
                }
            } else if (viewType == 6) {
                // Menses value, unboxed to int; this card only swaps its text and colour and has
                // no placeholder view to toggle.
                int menses = (int) (homeDataList.get(position).getData());
                if (menses <= 0) {
                    ((AdapterHomeMensesBinding) hold.viewDataBinding).mensesHint.setText("-");
                    ((AdapterHomeMensesBinding) hold.viewDataBinding).mensesHint.setTextColor(mContext.getResources().getColor(com.common.lib.R.color.fixed_text_color));
                } else {
                    ((AdapterHomeMensesBinding) hold.viewDataBinding).mensesHint.setText(menses + "");
                    ((AdapterHomeMensesBinding) hold.viewDataBinding).mensesHint.setTextColor(mContext.getResources().getColor(com.common.lib.R.color.submit_button_color));
                }
            } else if (viewType == 7) {
                // Code 7 is the only code whose value is read as a MultiDataCache. Its holder uses
                // the walk layout, the fallback in onCreateViewHolder, so the casts to
                // AdapterHomeOutdoorWalkBinding below hold; any other code outside 1 to 7 also
                // gets that layout but matches no branch here and is never filled.
                MultiDataCache data = (MultiDataCache) (homeDataList.get(position).getData());
                // The cast relies on the root carrying RecyclerView.LayoutParams, which it
                // receives from being inflated against the RecyclerView parent; the params are
                // changed in place.
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) hold.viewDataBinding.getRoot().getLayoutParams();
                // 10 dp below the sport card and none above, set again on every bind of a code 7
                // row.
                lp.bottomMargin = (int) SizeTransform.dp2px(10, mContext);
                lp.topMargin = 0;
                // Assigning the params again makes the view request a new layout with the changed
                // margins.
                hold.viewDataBinding.getRoot().setLayoutParams(lp);
                // A null cache leaves the title, figures and visibility as an earlier bind left
                // them; only the margins above change.
                if (data != null) {
                    // Sport code. Each sport appears as n and as 1000 + n, and both values take
                    // the same branch and the same Sport_name_n title.
                    int e_type = data.getE_type();
                    // Logs every sport bind at error level together with the code.
                    Log.e(TAG, "类型:" + e_type);
                    // Sets the title and decides which figure rows show. Steps and distance: 1 to
                    // 5 and 76 to 81. Distance only: 6 and 82. Steps only: 8, 9, 84 and 85. Code
                    // 102 shows a count in the distance row. Every other listed code shows only
                    // the title. A hidden row is not refilled, since its text cannot be seen.
                    switch (e_type) {
                        // Both figure rows visible; steps and distance are filled from the cache.
                        case 1:
                        case 1001:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_1));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.VISIBLE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.VISIBLE);
                            // Steps come from the cache as given and are followed by the Steps
                            // string in small fixed-colour text.
                            setSteps(data.getSteps(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkStep);
                            // Distance goes through setDistance, which applies the "unit" setting
                            // and divides by 100 and then by 1000.
                            setDistance(data.getDistance(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkDistance);
                            break;
                        // Same layout and fill as codes 1 and 1001; only the title differs.
                        case 2:
                        case 1002:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_2));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.VISIBLE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.VISIBLE);
                            setSteps(data.getSteps(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkStep);
                            setDistance(data.getDistance(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkDistance);
                            break;
                        // Third of the five opening codes that show both steps and distance.
                        case 3:
                        case 1003:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_3));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.VISIBLE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.VISIBLE);
                            setSteps(data.getSteps(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkStep);
                            setDistance(data.getDistance(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkDistance);
                            break;
                        // Same full layout again; steps and distance are both refreshed.
                        case 4:
                        case 1004:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_4));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.VISIBLE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.VISIBLE);
                            setSteps(data.getSteps(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkStep);
                            setDistance(data.getDistance(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkDistance);
                            break;
                        // Last of the opening group with both figure rows.
                        case 5:
                        case 1005:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_5));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.VISIBLE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.VISIBLE);
                            setSteps(data.getSteps(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkStep);
                            setDistance(data.getDistance(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkDistance);
                            break;
                        // Distance only: the steps row is hidden and left unfilled.
                        case 6:
                        case 1006:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_6));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.VISIBLE);
                            // Only the distance figure is refreshed for this code.
                            setDistance(data.getDistance(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkDistance);
                            break;
                        // Title only: both figure rows hidden. Calorie and time after the switch
                        // are still filled.
                        case 7:
                        case 1007:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_7));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        // Steps only. The steps row is filled before the distance row is hidden,
                        // but both changes land before the next layout pass, so the order makes no
                        // visible difference.
                        case 8:
                        case 1008:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_8));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.VISIBLE);
                            setSteps(data.getSteps(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkStep);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        // Same steps-only layout as code 8.
                        case 9:
                        case 1009:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_9));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.VISIBLE);
                            setSteps(data.getSteps(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkStep);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        // Title only. This layout repeats for every code from 10 to 75; those
                        // cases differ only in the Sport_name string they show.
                        case 10:
                        case 1010:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_10));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 11:
                        case 1011:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_11));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 12:
                        case 1012:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_12));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 13:
                        case 1013:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_13));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 14:
                        case 1014:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_14));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 15:
                        case 1015:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_15));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 16:
                        case 1016:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_16));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 17:
                        case 1017:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_17));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 18:
                        case 1018:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_18));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 19:
                        case 1019:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_19));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 20:
                        case 1020:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_20));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 21:
                        case 1021:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_21));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 22:
                        case 1022:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_22));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 23:
                        case 1023:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_23));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 24:
                        case 1024:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_24));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 25:
                        case 1025:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_25));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 26:
                        case 1026:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_26));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 27:
                        case 1027:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_27));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 28:
                        case 1028:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_28));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 29:
                        case 1029:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_29));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 30:
                        case 1030:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_30));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 31:
                        case 1031:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_31));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 32:
                        case 1032:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_32));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 33:
                        case 1033:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_33));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 34:
                        case 1034:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_34));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 35:
                        case 1035:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_35));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 36:
                        case 1036:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_36));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 37:
                        case 1037:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_37));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 38:
                        case 1038:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_38));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 39:
                        case 1039:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_39));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 40:
                        case 1040:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_40));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 41:
                        case 1041:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_41));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 42:
                        case 1042:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_42));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 43:
                        case 1043:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_43));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 44:
                        case 1044:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_44));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 45:
                        case 1045:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_45));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 46:
                        case 1046:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_46));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 47:
                        case 1047:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_47));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 48:
                        case 1048:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_48));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 49:
                        case 1049:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_49));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 50:
                        case 1050:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_50));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 51:
                        case 1051:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_51));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 52:
                        case 1052:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_52));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 53:
                        case 1053:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_53));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 54:
                        case 1054:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_54));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 55:
                        case 1055:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_55));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 56:
                        case 1056:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_56));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 57:
                        case 1057:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_57));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 58:
                        case 1058:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_58));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 59:
                        case 1059:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_59));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 60:
                        case 1060:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_60));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 61:
                        case 1061:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_61));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 62:
                        case 1062:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_62));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 63:
                        case 1063:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_63));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 64:
                        case 1064:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_64));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 65:
                        case 1065:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_65));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 66:
                        case 1066:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_66));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 67:
                        case 1067:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_67));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 68:
                        case 1068:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_68));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 69:
                        case 1069:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_69));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 70:
                        case 1070:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_70));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 71:
                        case 1071:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_71));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 72:
                        case 1072:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_72));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 73:
                        case 1073:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_73));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 74:
                        case 1074:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_74));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 75:
                        case 1075:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_75));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        // From here through 81 the cases return to the layout of codes 1 to 5,
                        // with steps and distance both filled.
                        case 76:
                        case 1076:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_76));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.VISIBLE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.VISIBLE);
                            // Same helpers as codes 1 to 5, so these figures follow the same units
                            // and formatting.
                            setSteps(data.getSteps(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkStep);
                            setDistance(data.getDistance(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkDistance);
                            break;
                        case 77:
                        case 1077:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_77));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.VISIBLE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.VISIBLE);
                            setSteps(data.getSteps(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkStep);
                            setDistance(data.getDistance(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkDistance);
                            break;
                        case 78:
                        case 1078:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_78));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.VISIBLE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.VISIBLE);
                            setSteps(data.getSteps(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkStep);
                            setDistance(data.getDistance(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkDistance);
                            break;
                        case 79:
                        case 1079:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_79));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.VISIBLE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.VISIBLE);
                            setSteps(data.getSteps(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkStep);
                            setDistance(data.getDistance(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkDistance);
                            break;
                        case 80:
                        case 1080:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_80));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.VISIBLE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.VISIBLE);
                            setSteps(data.getSteps(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkStep);
                            setDistance(data.getDistance(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkDistance);
                            break;
                        case 81:
                        case 1081:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_81));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.VISIBLE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.VISIBLE);
                            setSteps(data.getSteps(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkStep);
                            setDistance(data.getDistance(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkDistance);
                            break;
                        // Distance only, like code 6.
                        case 82:
                        case 1082:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_82));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.VISIBLE);
                            // Distance is formatted by setDistance, so it follows the "unit"
                            // setting.
                            setDistance(data.getDistance(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkDistance);
                            break;
                        // Title only.
                        case 83:
                        case 1083:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_83));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        // Steps only, like codes 8 and 9.
                        case 84:
                        case 1084:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_84));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.VISIBLE);
                            // Steps are filled while the distance row is hidden below.
                            setSteps(data.getSteps(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkStep);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 85:
                        case 1085:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_85));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.VISIBLE);
                            setSteps(data.getSteps(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkStep);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        // Title only for every code from 86 to 101.
                        case 86:
                        case 1086:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_86));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 87:
                        case 1087:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_87));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 88:
                        case 1088:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_88));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 89:
                        case 1089:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_89));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 90:
                        case 1090:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_90));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 91:
                        case 1091:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_91));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 92:
                        case 1092:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_92));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 93:
                        case 1093:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_93));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 94:
                        case 1094:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_94));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 95:
                        case 1095:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_95));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 96:
                        case 1096:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_96));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 97:
                        case 1097:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_97));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 98:
                        case 1098:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_98));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 99:
                        case 1099:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_99));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 100:
                        case 1100:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_100));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 101:
                        case 1101:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_101));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        // The distance row is reused for a count: the cache's distance value goes
                        // to setJumpRope rather than setDistance, so it is shown as a whole number
                        // with the Order string and no unit conversion.
                        case 102:
                        case 1102:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_102));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.VISIBLE);
                            // Example: a distance value of 150.0 is shown as 150 followed by the
                            // Order string.
                            setJumpRope(data.getDistance(), ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkDistance);
                            break;
                        // Title only for every code from 103 to 126, the last listed case.
                        case 103:
                        case 1103:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_103));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 104:
                        case 1104:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_104));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 105:
                        case 1105:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_105));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 106:
                        case 1106:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_106));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 107:
                        case 1107:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_107));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 108:
                        case 1108:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_108));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 109:
                        case 1109:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_109));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 110:
                        case 1110:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_110));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 111:
                        case 1111:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_111));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 112:
                        case 1112:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_112));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 113:
                        case 1113:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_113));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 114:
                        case 1114:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_114));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 115:
                        case 1115:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_115));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 116:
                        case 1116:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_116));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 117:
                        case 1117:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_117));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 118:
                        case 1118:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_118));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 119:
                        case 1119:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_119));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 120:
                        case 1120:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_120));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 121:
                        case 1121:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_121));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 122:
                        case 1122:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_122));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 123:
                        case 1123:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_123));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 124:
                        case 1124:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_124));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 125:
                        case 1125:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_125));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        case 126:
                        case 1126:
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_126));
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).stepLayout.setVisibility(View.GONE);
                            ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).distanceLayout.setVisibility(View.GONE);
                            break;
                        // Codes outside the listed ones change neither the title nor the row
                        // visibility, so a recycled card keeps those from its previous bind;
                        // calorie and time below are still written.
                        default:
                            break;
                    }
                    // Calorie and duration are filled for every non-null cache, whatever the sport
                    // code.
                    int calorie = data.getCalorie();
                    // Treated as seconds: 3600 per hour and 60 per minute below.
                    int time = data.getDuration();
                    // The unit suffix, looked up once and used both in the text and to locate the
                    // span.
                    String kilocalorie = mContext.getString(com.common.lib.R.string.Kilocalorie);
                    // Integer division truncates: 45,678 becomes 45, followed by the Kilocalorie
                    // string with no space.
                    String calorieText = (calorie / 1000) + kilocalorie;
                    SpannableString sSpan = new SpannableString(calorieText);
                    // The span runs from where the unit text first occurs to the end, so only the
                    // suffix is recoloured in the fixed colour while the number keeps the layout's
                    // colour.
                    sSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(com.common.lib.R.color.fixed_text_color)), calorieText.indexOf(kilocalorie), calorieText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The suffix is drawn at 10 dp; the true flag makes the size
                    // density-independent.
                    sSpan.setSpan(new AbsoluteSizeSpan(10, true), calorieText.indexOf(kilocalorie), calorieText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkCalorie.setText(sSpan);
                    // Example: 3725 seconds gives hour 1.
                    int hour = time / 3600;
                    // Remainder after whole hours, in whole minutes: 3725 leaves 125, so min is 2.
                    int min = time % 3600 / 60;
                    // 3725 gives sec 5; the extra % 3600 changes nothing since 60 divides 3600.
                    // Each part below 10 gets a leading zero, so the card reads 01:02:05, and
                    // hours of 100 or more print all their digits.
                    int sec = time % 3600 % 60;
                    ((AdapterHomeOutdoorWalkBinding) hold.viewDataBinding).walkTime.setText((hour < 10 ? "0" + hour : hour) + ":" + (min < 10 ? "0" + min : min) + ":" + (sec < 10 ? "0" + sec : sec));
                }
            }
        }
    }

    /**
     * Uses the entry's own type code as the view type, so RecyclerView creates and recycles
     * holders per code.
     */
    @Override
    public int getItemViewType(int position) {
        // getType() must return the same code for an entry across calls, or a holder created for
        // one layout could be bound with another layout's cast.
        return homeDataList.get(position).getType();
    }

    /**
     * Handles a drag of source onto target: swaps the two entries, reports the move, saves the new
     * order and then refreshes every row.
     */
    @Override
    public void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Adapter positions as RecyclerView currently sees them, taken before any swap.
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Both positions must be below the list size; otherwise nothing is swapped or saved,
        // though onItemClear still runs.
        if (fromPosition < homeDataList.size() && toPosition < homeDataList.size()) {
            // Swaps only these two entries; all others keep their indices.
            Collections.swap(homeDataList, fromPosition, toPosition);
            // Reports the move so the RecyclerView animates the two rows into their new slots.
            notifyItemMoved(fromPosition, toPosition);
            // The saved order is read first and updated in place, so any keys this method does not
            // write are kept.
            String cache = SharedUtils.getString("home_list_order");
            JsonObject jsonObject = null;
            // A null or empty string starts a fresh JSON object.
            if (!TextUtils.isEmpty(cache)) {
                // Gson parses the stored text; it must hold a JSON object for getAsJsonObject to
                // succeed.
                jsonObject = new JsonParser().parse(cache).getAsJsonObject();
            } else {
                jsonObject = new JsonObject();
            }
            // Every entry writes its current index, as a string, under a key chosen by its type
            // code; later writes to the same key replace earlier ones.
            for (int i = 0; i < homeDataList.size(); i++) {
                // Same type codes as onCreateViewHolder: 1 to 6 each have their own key.
                int itemViewType = getItemViewType(i);
                if (itemViewType == 1) {
                    // Values are stored as strings such as "0", not as JSON numbers.
                    jsonObject.addProperty("heart_rate_order", i + "");
                } else if (itemViewType == 2) {
                    jsonObject.addProperty("sleep_order", i + "");
                } else if (itemViewType == 3) {
                    jsonObject.addProperty("blood_oxygen_order", i + "");
                } else if (itemViewType == 4) {
                    jsonObject.addProperty("weight_order", i + "");
                } else if (itemViewType == 5) {
                    jsonObject.addProperty("stress_order", i + "");
                } else if (itemViewType == 6) {
                    jsonObject.addProperty("period_order", i + "");
                } else {
                    // All codes other than 1 to 6 share this key, so with several such rows the
                    // last one's index remains. Example: types [2, 1, 7, 7] store sleep_order "0",
                    // heart_rate_order "1" and multi_sport_order "3".
                    jsonObject.addProperty("multi_sport_order", i + "");
                }
            }
            // Written back under the key it was read from, so the next move starts from this
            // object.
            SharedUtils.cacheString("home_list_order", jsonObject.toString());
        }
        // Runs whether or not the swap happened, so every row is rebound after each move call.
        onItemClear(source);
    }

    @Override
    public void onItemDissmiss(RecyclerView.ViewHolder source) {
    }

    @Override
    public void onItemSelect(RecyclerView.ViewHolder source) {
    }

    /**
     * Marks every row as changed so each one is rebound.
     */
    @Override
    public void onItemClear(RecyclerView.ViewHolder source) {
        // TAG is passed as a payload, but this adapter overrides only the two-argument
        // onBindViewHolder; RecyclerView's default three-argument version calls it without using
        // payloads, so each row is fully rebound and its click handler picks up the new position.
        notifyItemRangeChanged(0, homeDataList.size(), TAG);
    }

    /**
     * Inner holder that keeps the generic binding; onBindViewHolder casts it to the concrete
     * binding class for the row's type code.
     */
    class HomeHold extends RecyclerView.ViewHolder {
        /**
         * Stored as the base type because one holder class serves all seven layouts.
         */
        ViewDataBinding viewDataBinding;

        public HomeHold(View itemView, ViewDataBinding viewDataBinding) {
            super(itemView);
            // Set once at construction and never replaced, since a holder's layout never changes.
            this.viewDataBinding = viewDataBinding;
        }

    }

    /**
     * Releases the adapter's data: empties the list the caller passed in and drops both
     * references. Afterwards getItemCount reports 0 and the bind guard returns early.
     */
    public void destroyAdapter() {
        // Releases the reference to the context held for inflation and resources.
        mContext = null;
        if (homeDataList != null) {
            // clear() empties the caller's list too, because the constructor kept that list object
            // itself.
            homeDataList.clear();
            homeDataList = null;
        }
    }

    /**
     * Shows a step count with the Steps string appended and styled smaller in the fixed colour.
     * Example: 8421 gives 8421 followed by the Steps string, the suffix drawn at 10 dp.
     */
    private void setSteps(//步数
                          int steps, TextView textView) {
        String ages = mContext.getString(com.common.lib.R.string.Steps);
        // Concatenated with no separator, so the digits come first and the suffix starts right
        // after them.
        String textStep = steps + ages;
        SpannableString sSpan = new SpannableString(textStep);
        // The span starts at the first occurrence of the Steps string and runs to the end, so only
        // the suffix is recoloured.
        sSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(com.common.lib.R.color.fixed_text_color)), textStep.indexOf(ages), textStep.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The suffix is drawn at 10 dp, density-independent because of the true flag.
        sSpan.setSpan(new AbsoluteSizeSpan(10, true), textStep.indexOf(ages), textStep.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The styled text replaces whatever the TextView showed before.
        textView.setText(sSpan);
    }

    /**
     * Formats a distance by dividing by 100 and then by 1000 before labelling it in kilometres, so
     * the input is treated as centimetres; in imperial mode that kilometre value is multiplied by
     * 0.621 for miles. Two fraction digits are kept by truncation, not rounding.
     */
    private void setDistance(//公里
                             float distance, TextView textView) {
        String distanceStep;
        String distanceText;
        // Same "unit" rule as the weight card: zero or less is metric.
        if (SharedUtils.getInteger("unit") <= 0) {
            distanceStep = mContext.getString(com.common.lib.R.string.Kilometer);
            // Example: 523400 becomes 5.234, printed "5.234". Float.toString can use exponent form
            // for small values, so BigDecimal.toPlainString rewrites it: 50 gives 5.0E-4, which
            // becomes 0.00050.
            String text = new BigDecimal(Float.toString(distance / 100 / 1000f)).toPlainString();
            // Split on the literal dot; index 1 holds the fraction digits.
            String[] ss = text.split("\\.");
            // 5.234 is cut to 5.23 and 0.00050 to 0.00; a single fraction digit, as 0 gives "0.0",
            // is padded to 0.00.
            if (ss[1].length() >= 2) {
                distanceText = ss[0] + "." + ss[1].substring(0, 2) + distanceStep;
            } else {
                distanceText = ss[0] + "." + ss[1] + "0" + distanceStep;
            }
        } else {//英里
            distanceStep = mContext.getString(com.common.lib.R.string.Mile);
            // 0.621 approximates miles per kilometre. Example: 523400 gives about 3.2503 miles,
            // shown as 3.25 followed by the Mile string.
            String text = new BigDecimal(Float.toString(distance / 100 / 1000f * 0.621f)).toPlainString();
            String[] ss = text.split("\\.");
            // Same truncation and padding as the kilometre branch.
            if (ss[1].length() >= 2) {
                distanceText = ss[0] + "." + ss[1].substring(0, 2) + distanceStep;
            } else {
                distanceText = ss[0] + "." + ss[1] + "0" + distanceStep;
            }
        }
        // Only the unit suffix is recoloured and shrunk to 10 dp, starting at its first occurrence
        // in the text.
        SpannableString sSpan = new SpannableString(distanceText);
        sSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(com.common.lib.R.color.fixed_text_color)), distanceText.indexOf(distanceStep), distanceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sSpan.setSpan(new AbsoluteSizeSpan(10, true), distanceText.indexOf(distanceStep), distanceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The styled text replaces whatever the TextView showed before.
        textView.setText(sSpan);
    }

    /**
     * Shows a count: the float is cast to int, dropping any fraction, and the Order string is
     * appended and styled like the other suffixes.
     */
    private void setJumpRope(float counts, TextView textView) {//跳绳
        String ages = mContext.getString(com.common.lib.R.string.Order);
        // Example: 120.7 is shown as 120 followed by the Order string.
        String textStep = (int) counts + ages;
        SpannableString sSpan = new SpannableString(textStep);
        // The Order string is looked up again here; it is the same resource as ages, so the span
        // covers the suffix.
        sSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(com.common.lib.R.color.fixed_text_color)), textStep.indexOf(mContext.getString(com.common.lib.R.string.Order)), textStep.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sSpan.setSpan(new AbsoluteSizeSpan(10, true), textStep.indexOf(mContext.getString(com.common.lib.R.string.Order)), textStep.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(sSpan);
    }
}
