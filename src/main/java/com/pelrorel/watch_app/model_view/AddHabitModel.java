/*
 * Builds habit commands for the watch without holding any state or LiveData, since the class is
 * not a ViewModel. setHabit and deleteHabit turn an EABleHabit into a Habit in the same way: they
 * copy e_ops, id, the delete list and each item, and change each item's action, state and icon
 * enums into getValue() numbers when present. The Habit is serialized with Gson and sent as JSON
 * through the matching UiSendDeviceOrder call. queryHabitData only issues a request, and its reply
 * is not handled here.
 */
package com.pelrorel.watch_app.model_view;

import com.common.lib.ui_channel.UiSendDeviceOrder;
import com.pelrorel.taihe_bluetooth.model.EABleHabit;
import com.pelrorel.watch_app.been.Habit;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AddHabitModel {
    final String TAG = getClass().getSimpleName();

    /**
     * Adds or updates habits. e_ops is copied only when non-null, and deleteList is passed through
     * as given, even when adding.
     */
    public void setHabit(EABleHabit body) {
        Habit h = new Habit();
        if (body.getE_ops() != null)
            h.e_ops = body.getE_ops().getValue();
        h.id = body.getId();
        h.deleteList = body.getDeleteList();
        List<EABleHabit.HabitItem> itemList = body.getItemList();
        // When itemList is null or empty, h.itemList is never assigned. Otherwise each item is
        // copied in order: two EABleHabit items produce two Habit items with matching ids, times
        // and RGB components.
        if (itemList != null && !itemList.isEmpty()) {
            List<Habit.HabitItem> it = new ArrayList<>();
            for (int i = 0; i < itemList.size(); i++) {
                Habit.HabitItem item = new Habit.HabitItem();
                item.id = itemList.get(i).getId();
                item.redColor = itemList.get(i).getRedColor();
                item.greenColor = itemList.get(i).getGreenColor();
                item.end_minute = itemList.get(i).getEnd_minute();
                item.end_hour = itemList.get(i).getEnd_hour();
                item.duration = itemList.get(i).getDuration();
                item.cycle = itemList.get(i).getCycle();
                item.content = itemList.get(i).getContent();
                item.blueColor = itemList.get(i).getBlueColor();
                item.begin_minute = itemList.get(i).getBegin_minute();
                item.begin_hour = itemList.get(i).getBegin_hour();
                // Each enum is converted only when present. An item with no icon, state or action
                // keeps the Habit.HabitItem default for that field instead of throwing.
                if (itemList.get(i).getE_action() != null)
                    item.e_action = itemList.get(i).getE_action().getValue();
                if (itemList.get(i).getHabitState() != null)
                    item.habitState = itemList.get(i).getHabitState().getValue();
                if (itemList.get(i).getE_icon_id() != null)
                    item.e_icon_id = itemList.get(i).getE_icon_id().getValue();
                it.add(item);
            }
            h.itemList = it;
        }
        // Sends the JSON string through addG03Habit.
        UiSendDeviceOrder.addG03Habit(new Gson().toJson(h));
    }

    /**
     * Uses the same conversion as setHabit, so both deleteList and any items go into the delete
     * command. Only the UiSendDeviceOrder call differs.
     */
    public void deleteHabit(EABleHabit m) {
        Habit h = new Habit();
        if (m.getE_ops() != null)
            h.e_ops = m.getE_ops().getValue();
        h.id = m.getId();
        h.deleteList = m.getDeleteList();
        List<EABleHabit.HabitItem> itemList = m.getItemList();
        if (itemList != null && !itemList.isEmpty()) {
            List<Habit.HabitItem> it = new ArrayList<>();
            for (int i = 0; i < itemList.size(); i++) {
                Habit.HabitItem item = new Habit.HabitItem();
                item.id = itemList.get(i).getId();
                item.redColor = itemList.get(i).getRedColor();
                item.greenColor = itemList.get(i).getGreenColor();
                item.end_minute = itemList.get(i).getEnd_minute();
                item.end_hour = itemList.get(i).getEnd_hour();
                item.duration = itemList.get(i).getDuration();
                item.cycle = itemList.get(i).getCycle();
                item.content = itemList.get(i).getContent();
                item.blueColor = itemList.get(i).getBlueColor();
                item.begin_minute = itemList.get(i).getBegin_minute();
                item.begin_hour = itemList.get(i).getBegin_hour();
                if (itemList.get(i).getE_action() != null)
                    item.e_action = itemList.get(i).getE_action().getValue();
                if (itemList.get(i).getHabitState() != null)
                    item.habitState = itemList.get(i).getHabitState().getValue();
                if (itemList.get(i).getE_icon_id() != null)
                    item.e_icon_id = itemList.get(i).getE_icon_id().getValue();
                it.add(item);
            }
            h.itemList = it;
        }
        // Sends the JSON string through deleteG03Habit.
        UiSendDeviceOrder.deleteG03Habit(new Gson().toJson(h));
    }


    /**
     * Only issues the habit query. Nothing is returned or stored by this class.
     */
    public void queryHabitData() {
        UiSendDeviceOrder.queryG03Habit();
    }
}
