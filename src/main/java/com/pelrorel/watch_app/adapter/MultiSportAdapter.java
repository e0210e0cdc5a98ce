/*
 * Binds a list of MultiSportItem records to rows of a RecyclerView. Each row is inflated from one
 * data-binding layout that shows a title, an elapsed time, a calorie figure and, depending on the
 * activity type, a step count and a distance. onCreateViewHolder inflates the layout and wraps its
 * binding in MultiHold. onBindViewHolder formats time and calories, then switches on the item's
 * type value to pick the title string, which of the step and distance rows are visible, and
 * whether the distance goes through setDistance (kilometres or miles from a stored unit setting)
 * or setJumpRope (a whole count). The caller's list and Context are held by reference until
 * destroyAdapter clears the list and drops both; clicks go out by position to an optional
 * OnItemClick listener.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.utils.SharedUtils;
import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.MultiSportItem;
import com.pelrorel.watch_app.databinding.AdapterHomeOutdoorWalkBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Adapter whose rows all share one layout; per-row differences come only from the type value read
 * in onBindViewHolder, not from separate layouts per view type.
 */
public class MultiSportAdapter extends RecyclerView.Adapter<MultiSportAdapter.MultiHold> {

    /**
     * Log tag taken from the runtime class name, so a subclass would log under its own name rather
     * than this one.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * The caller's own list object, stored as passed in with no copy; changes the caller makes to
     * it show up here after the adapter is notified, and destroyAdapter empties it for the caller
     * too.
     */
    private List<MultiSportItem> itemsList;
    /**
     * Created lazily on the first onCreateViewHolder call and then reused for every later row, so
     * it always belongs to the Context held when that first row was created.
     */
    private LayoutInflater layoutInflater;
    /**
     * Used to inflate rows and resolve every label string; destroyAdapter sets it to null, so
     * nothing that reads it may run after that call.
     */
    private Context mContext;
    /**
     * Optional listener; it may be null or set at any time, because each row's click handler reads
     * this field when the click happens rather than when the row is bound.
     */
    private OnItemClick onItemClick;

    /**
     * Takes effect for rows already on screen as well as new ones, since the click handlers look
     * up the field at click time; passing null turns click reporting off.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Keeps both arguments by reference; the list is read on every bind and count, so it must stay
     * valid until destroyAdapter is called.
     */
    public MultiSportAdapter(List<MultiSportItem> itemsList, Context context) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    /**
     * Always inflates adapter_home_outdoor_walk whatever viewType is passed, so every view type
     * gets an identical row and onBindViewHolder can cast each binding to
     * AdapterHomeOutdoorWalkBinding.
     */
    @NonNull
    @Override
    public MultiHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is built once from mContext rather than from parent's context, so the rows
        // use the Context given to the constructor.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(mContext);
        }
        // attachToRoot is false because RecyclerView adds the row view to the parent itself;
        // attaching here would give the view a parent twice.
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.adapter_home_outdoor_walk, parent, false);
        // The binding is kept with the holder so onBindViewHolder can reach the row's named views
        // without looking them up on every bind.
        return new MultiHold(inflate.getRoot(), inflate);
    }

    /**
     * Fills one row: installs the click handler, formats time and calories, then lets the switch
     * on the item's type set the title and choose the step and distance rows.
     */
    @Override
    public void onBindViewHolder(@NonNull MultiHold holder, int position) {
        // An empty list gives nothing to bind, so the row is left as it is.
        if (itemsList == null || itemsList.isEmpty()) {
            return;
        }
        // A new listener replaces the previous one on each bind, so a recycled row never reports
        // the position of the item it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed out is the one captured at bind time; if items move without
                // the row being bound again, the listener receives that earlier index.
                if (onItemClick != null) {
                    onItemClick.clickItem(position);
                }
            }
        });
        // The item is looked up by position on each bind, so the list must still hold at least
        // position + 1 entries when the row is bound.
        MultiSportItem multiSportItem = itemsList.get(position);
        // The time value is split into hours, minutes and seconds below on the basis of 3600 and
        // 60 per step, which treats it as a count of seconds.
        int sportTime = multiSportItem.getTime();
        // Hours come from two integer divisions by 60. Example: 3725 gives 3725 / 60 = 62, then 62
        // / 60 = 1 hour, later padded to "01"; 40000 gives 11 hours.
        int hour = sportTime / 60 / 60;
        // The seconds left after whole hours are removed. Example: 3725 - 1 * 3600 = 125.
        int min = sportTime - hour * 3600;
        // Whole minutes of that remainder: 125 / 60 = 2, shown as "02".
        int minutes = min / 60;
        // Seconds left after minutes: 125 - 2 * 60 = 5, so 3725 is shown as "01:02:05". Each part
        // below 10 gets a leading zero; hours of 100 or more print all their digits, as in
        // "100:00:00".
        int second = min - minutes * 60;

        // The type value both selects the title and row layout in the switch below and is returned
        // as the RecyclerView view type by getItemViewType.
        int type = multiSportItem.getType();
        // The calorie text divides by 1000 with integer division before Math.round runs, so the
        // remainder is dropped rather than rounded: 2500 shows "2", 2999 shows "2" and 999 shows
        // "0", each followed by a space and the Kilocalorie string.
        int calories = multiSportItem.getCalories();
        // Written at error level on every bind, so it fires each time a row scrolls into view.
        Log.e(TAG, "当前项的运动类型:" + type);
        ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding))
                .walkCalorie.setText(Math.round(calories / 1000) + " " + mContext.getString(com.common.lib.R.string.Kilocalorie));
        ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTime.setText((hour < 10 ? "0" + hour : hour) + ":" + (minutes < 10 ? "0" + minutes : minutes) + ":" + (second < 10 ? "0" + second : second));
        // Every case sets the title and both the step and the distance visibility, so a holder
        // reused from another type always ends up with the right rows shown. A type outside 1 to
        // 126 and 1001 to 1126 matches no case, and the row keeps the title and visibility it had
        // from its last bind.
        switch (type) {
            // Each value N and N + 1000 share a branch and both read Sport_name_N, so the two
            // numbering ranges show the same label and rows.
            case 1:
            case 1001:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_1));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.VISIBLE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.VISIBLE);
                // Distance text goes through setDistance, which applies the unit setting and cuts
                // the value to two decimal places; the step count below is shown as a raw number
                // followed by a space and the Steps label.
                setDistance(multiSportItem.getDistance(), ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkDistance);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkStep.setText(multiSportItem.getSteps() + " " + mContext.getString(com.common.lib.R.string.Steps));
                // Types 1 through 5 share the same pattern: both rows visible, distance from
                // setDistance and steps as a raw count; they differ only in the title string.
                break;
            // Same rows as type 1, with the second title string.
            case 2:
            case 1002:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_2));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.VISIBLE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.VISIBLE);
                setDistance(multiSportItem.getDistance(), ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkDistance);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkStep.setText(multiSportItem.getSteps() + " " + mContext.getString(com.common.lib.R.string.Steps));
                break;
            // Same rows as type 1, with the third title string.
            case 3:
            case 1003:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_3));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.VISIBLE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.VISIBLE);
                setDistance(multiSportItem.getDistance(), ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkDistance);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkStep.setText(multiSportItem.getSteps() + " " + mContext.getString(com.common.lib.R.string.Steps));
                break;
            // Same rows as type 1, with the fourth title string.
            case 4:
            case 1004:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_4));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.VISIBLE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.VISIBLE);
                setDistance(multiSportItem.getDistance(), ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkDistance);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkStep.setText(multiSportItem.getSteps() + " " + mContext.getString(com.common.lib.R.string.Steps));
                break;
            // Last of the types that show both steps and distance.
            case 5:
            case 1005:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_5));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.VISIBLE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.VISIBLE);
                setDistance(multiSportItem.getDistance(), ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkDistance);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkStep.setText(multiSportItem.getSteps() + " " + mContext.getString(com.common.lib.R.string.Steps));
                break;
            // Type 6 shows distance but no steps; walkStep is not written here, so any text left
            // in it from an earlier bind stays hidden inside the gone step row.
            case 6:
            case 1006:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_6));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.VISIBLE);
                // Distance is formatted exactly as for types 1 to 5, including the unit check.
                setDistance(multiSportItem.getDistance(), ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkDistance);
                break;
            // Type 7 hides both rows, leaving only the title, time and calories.
            case 7:
            case 1007:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_7));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            // Types 8 and 9 show the step count but hide the distance row; walkDistance is not
            // written, so its old text stays hidden.
            case 8:
            case 1008:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_8));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.VISIBLE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkStep.setText(multiSportItem.getSteps() + " " + mContext.getString(com.common.lib.R.string.Steps));
                break;
            // Same rows as type 8, with the ninth title string.
            case 9:
            case 1009:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_9));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.VISIBLE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkStep.setText(multiSportItem.getSteps() + " " + mContext.getString(com.common.lib.R.string.Steps));
                break;
            // From type 10 up to 101, and their 1000-offset pairs, each branch hides both rows and
            // changes only the title string.
            case 10:
            case 1010:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_10));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 11:
            case 1011:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_11));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 12:
            case 1012:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_12));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 13:
            case 1013:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_13));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 14:
            case 1014:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_14));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 15:
            case 1015:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_15));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 16:
            case 1016:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_16));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 17:
            case 1017:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_17));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 18:
            case 1018:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_18));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 19:
            case 1019:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_19));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            // Only the title differs from type 10: no steps, no distance.
            case 20:
            case 1020:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_20));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 21:
            case 1021:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_21));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 22:
            case 1022:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_22));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 23:
            case 1023:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_23));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 24:
            case 1024:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_24));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 25:
            case 1025:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_25));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 26:
            case 1026:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_26));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 27:
            case 1027:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_27));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 28:
            case 1028:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_28));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 29:
            case 1029:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_29));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            // Only the title differs from type 10: no steps, no distance.
            case 30:
            case 1030:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_30));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 31:
            case 1031:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_31));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 32:
            case 1032:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_32));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 33:
            case 1033:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_33));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 34:
            case 1034:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_34));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 35:
            case 1035:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_35));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 36:
            case 1036:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_36));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 37:
            case 1037:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_37));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 38:
            case 1038:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_38));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 39:
            case 1039:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_39));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            // Only the title differs from type 10: no steps, no distance.
            case 40:
            case 1040:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_40));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 41:
            case 1041:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_41));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 42:
            case 1042:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_42));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 43:
            case 1043:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_43));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 44:
            case 1044:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_44));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 45:
            case 1045:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_45));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 46:
            case 1046:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_46));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 47:
            case 1047:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_47));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 48:
            case 1048:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_48));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 49:
            case 1049:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_49));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            // Only the title differs from type 10: no steps, no distance.
            case 50:
            case 1050:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_50));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 51:
            case 1051:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_51));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 52:
            case 1052:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_52));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 53:
            case 1053:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_53));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 54:
            case 1054:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_54));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 55:
            case 1055:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_55));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 56:
            case 1056:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_56));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 57:
            case 1057:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_57));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 58:
            case 1058:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_58));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 59:
            case 1059:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_59));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            // Only the title differs from type 10: no steps, no distance.
            case 60:
            case 1060:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_60));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 61:
            case 1061:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_61));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 62:
            case 1062:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_62));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 63:
            case 1063:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_63));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 64:
            case 1064:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_64));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 65:
            case 1065:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_65));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 66:
            case 1066:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_66));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 67:
            case 1067:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_67));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 68:
            case 1068:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_68));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 69:
            case 1069:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_69));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            // Only the title differs from type 10: no steps, no distance.
            case 70:
            case 1070:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_70));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 71:
            case 1071:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_71));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 72:
            case 1072:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_72));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 73:
            case 1073:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_73));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 74:
            case 1074:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_74));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 75:
            case 1075:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_75));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 76:
            case 1076:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_76));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 77:
            case 1077:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_77));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 78:
            case 1078:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_78));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 79:
            case 1079:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_79));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            // Only the title differs from type 10: no steps, no distance.
            case 80:
            case 1080:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_80));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 81:
            case 1081:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_81));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 82:
            case 1082:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_82));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 83:
            case 1083:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_83));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 84:
            case 1084:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_84));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 85:
            case 1085:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_85));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 86:
            case 1086:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_86));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 87:
            case 1087:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_87));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 88:
            case 1088:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_88));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 89:
            case 1089:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_89));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            // Only the title differs from type 10: no steps, no distance.
            case 90:
            case 1090:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_90));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 91:
            case 1091:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_91));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 92:
            case 1092:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_92));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 93:
            case 1093:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_93));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 94:
            case 1094:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_94));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 95:
            case 1095:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_95));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 96:
            case 1096:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_96));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 97:
            case 1097:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_97));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 98:
            case 1098:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_98));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 99:
            case 1099:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_99));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            // Type 100 and its pair 1100 also hide both rows; the next branch without that pattern
            // is type 102.
            case 100:
            case 1100:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_100));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 101:
            case 1101:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_101));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            // Type 102 is the only branch that shows the distance row without using setDistance;
            // the step row stays hidden.
            case 102:
            case 1102:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_102));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.VISIBLE);
                // The same distance field of the item is passed here, but setJumpRope shows it as
                // a whole count with the Order label instead of a converted length, and ignores
                // the unit setting.
                setJumpRope(multiSportItem.getDistance(), ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkDistance);
                break;
            // From type 103 up to 126, and their 1000-offset pairs, each branch again hides both
            // rows and changes only the title string.
            case 103:
            case 1103:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_103));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 104:
            case 1104:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_104));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 105:
            case 1105:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_105));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 106:
            case 1106:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_106));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 107:
            case 1107:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_107));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 108:
            case 1108:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_108));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 109:
            case 1109:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_109));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 110:
            case 1110:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_110));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 111:
            case 1111:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_111));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 112:
            case 1112:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_112));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 113:
            case 1113:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_113));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            // Only the title differs from type 103: no steps, no distance.
            case 114:
            case 1114:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_114));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 115:
            case 1115:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_115));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 116:
            case 1116:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_116));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 117:
            case 1117:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_117));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 118:
            case 1118:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_118));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 119:
            case 1119:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_119));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 120:
            case 1120:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_120));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 121:
            case 1121:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_121));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 122:
            case 1122:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_122));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 123:
            case 1123:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_123));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 124:
            case 1124:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_124));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            case 125:
            case 1125:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_125));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
            // Highest type handled; anything above 126 and below 1001, or above 1126, falls
            // through the switch with no change to the row.
            case 126:
            case 1126:
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).walkTitle.setText(mContext.getString(com.common.lib.R.string.Sport_name_126));
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).stepLayout.setVisibility(View.GONE);
                ((AdapterHomeOutdoorWalkBinding) (holder.viewDataBinding)).distanceLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Count read straight from the shared list, so it reflects the caller's changes to the list as
     * soon as RecyclerView asks again.
     */
    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    /**
     * Returns the item's own type value as the view type, so RecyclerView keeps a separate pool of
     * holders for each type value and reuses a holder only for items of the same type, even though
     * every type inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return itemsList.get(position).getType();
    }

    /**
     * 判断是否是组头部
     *
     * @param pos
     * @return
     */
    public boolean isItemHeader(int pos) {
        // Position 0 is always a header because no earlier item exists to compare with.
        if (pos == 0) {
            return true;
        }// 根据组名区分item，也可以根据其他字段（比如不同的ViewType）
        // Grouping depends on neighbours in list order, so items of one group must sit next to
        // each other for a group to get a single header.
        String preGroupName = itemsList.get(pos - 1).getGroupName();
        String groupName = itemsList.get(pos).getGroupName();
        // Example: group names A, A, B give headers at positions 0 and 2 only. The earlier item's
        // name is the receiver of equals, so it must not be null for any position above 0.
        return !preGroupName.equals(groupName); // 当前项的组名和前一项是否一致
    }


    /**
     * Releases the Context and empties the shared list; since the list is the caller's own object,
     * the caller also sees it cleared. After this call the adapter must not be asked to count,
     * bind or group items, because those methods read the fields set to null here.
     */
    public void destroyAdapter() {
        mContext = null;
        if (itemsList != null) {
            itemsList.clear();
            itemsList = null;
        }
    }

    /**
     * Reads the group name of the item at pos, the same value isItemHeader compares; pos must be a
     * valid index into the list.
     */
    public String getGroupName(int pos) {
        return itemsList.get(pos).getGroupName();
    }

    /**
     * 根据不同单位显示不同的计量单位
     */
    private void setDistance(float distance, TextView textView) {
        // The unit label is appended with no space between it and the number, unlike the step and
        // calorie text.
        String mUnit;
        // A stored unit value of 0 or below selects kilometres; any positive value selects miles.
        if (SharedUtils.getInteger("unit") <= 0) {
            mUnit = mContext.getString(com.common.lib.R.string.Kilometer);
            // The raw value is divided by 100 and then by 1000 to give kilometres. Example: 123456
            // gives 1234.56, then 1.23456; setScale(2, DOWN) cuts it to 1.23 without rounding up,
            // so 1.239 also shows 1.23. The value goes through its float string into BigDecimal,
            // and toPlainString keeps a small result such as 1.0E-4 from printing in exponent
            // form: it shows 0.00.
            String d = new BigDecimal((distance / 100f) / 1000f + "").setScale(2, RoundingMode.DOWN).toPlainString();
            // After setScale(2) the plain string always has exactly two digits after the point, so
            // the split yields the whole part and a two-digit fraction.
            String[] split = d.split("\\.");
            // With two fraction digits the substring keeps both, so 1.23 is rebuilt as "1.23"
            // followed by the unit label.
            if (split[1].length() >= 2) {
                textView.setText(split[0] + "." + split[1].substring(0, 2) + mUnit);
            } else {
                textView.setText(split[0] + "." + split[1] + "0" + mUnit);
            }
        } else {
            // Miles use the Mile label and apply a 0.621 factor to the kilometre value before
            // truncating.
            mUnit = mContext.getString(com.common.lib.R.string.Mile);
            // Example: 123456 gives 1.23456 km, times 0.621 is about 0.7667, and setScale(2, DOWN)
            // cuts it to 0.76 miles; truncation always moves toward zero, also for negative
            // values.
            String d = new BigDecimal((distance / 100f) / 1000f * 0.621f + "").setScale(2, RoundingMode.DOWN).toPlainString();
            String[] split = d.split("\\.");
            // Same rebuild as the kilometre branch: whole part, point, two fraction digits, then
            // the unit label.
            if (split[1].length() >= 2) {
                textView.setText(split[0] + "." + split[1].substring(0, 2) + mUnit);
            } else {
                textView.setText(split[0] + "." + split[1] + "0" + mUnit);
            }
        }
    }

    /**
     * Shows the value as a whole count: the cast to int drops any fraction toward zero, so 150.7
     * shows "150", and the Order label follows with no space.
     */
    private void setJumpRope(float distance, TextView textView) {
        textView.setText((int) distance + mContext.getString(com.common.lib.R.string.Order));
    }


    /**
     * Callback for row clicks; it receives the bind-time adapter position, and the caller looks up
     * the item itself.
     */
    public interface OnItemClick {
        /**
         * 点击
         *
         * @param position
         */
        void clickItem(int position);
    }

    /**
     * Holder that keeps the row's generic binding so onBindViewHolder can cast it to the concrete
     * row binding class.
     */
    class MultiHold extends RecyclerView.ViewHolder {

        /**
         * Always an AdapterHomeOutdoorWalkBinding in practice, because onCreateViewHolder inflates
         * only that layout.
         */
        ViewDataBinding viewDataBinding;

        /**
         * itemView is the root view of the same binding, so both arguments refer to one inflated
         * row.
         */
        public MultiHold(@NonNull View itemView, ViewDataBinding viewDataBinding) {
            super(itemView);
            this.viewDataBinding = viewDataBinding;
        }
    }
}
