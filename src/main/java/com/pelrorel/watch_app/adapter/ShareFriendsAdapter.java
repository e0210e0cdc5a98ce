/*
 * Lists friend names as rows with a check image that toggles when tapped. The selection is kept in
 * a set of names owned by the adapter, not in the views, and each bind reapplies it through
 * showCheck. The unchecked image is the drawable the layout gave the image view, stored in its tag
 * the first time the row is bound.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.common.lib.R;
import com.pelrorel.watch_app.databinding.ItemShareFriendsBinding;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShareFriendsAdapter extends BaseAdapter<ItemShareFriendsBinding, String> {

    /**
     * Keyed by the row's text, so two rows with the same name share one selection state, and
     * selecting either marks both.
     */
    private final Set<String> selectedFriends = new HashSet<>();

    public ShareFriendsAdapter(Context mContext, List<String> dataList) {
        super(mContext, dataList);
    }

    @Override
    public void setUI(int position, BaseHoldView<ItemShareFriendsBinding> holdView) {
        super.setUI(position, holdView);
        String title = dataList.get(position);
        holdView.bindingHold.tvTitle.setText(title);
        // Each tap flips the selection and swaps the image between the selected and the layout's
        // original image (kept on first bind, even when it is none). Selection is kept per friend,
        // so recycled rows show the right state.
        if (holdView.bindingHold.ivCheck.getTag() == null) {
            holdView.bindingHold.ivCheck.setTag(new Drawable[]{holdView.bindingHold.ivCheck.getDrawable()});
        }
        // Reapplied on every bind so a recycled view does not show the state of the friend it held
        // before.
        showCheck(holdView.bindingHold.ivCheck, selectedFriends.contains(title));
        holdView.bindingHold.ivCheck.setOnClickListener(view -> {
            holdView.bindingHold.ivCheck.setSelected(!holdView.bindingHold.ivCheck.isSelected());
            if (holdView.bindingHold.ivCheck.isSelected()) {
                selectedFriends.add(title);
            } else {
                selectedFriends.remove(title);
            }
            showCheck(holdView.bindingHold.ivCheck, holdView.bindingHold.ivCheck.isSelected());
        });
    }

    /**
     * Sets the selected flag and the matching image together. The unchecked branch reads element 0
     * of the Drawable array in the tag, so the tag must already be set, which setUI does before
     * its first call.
     */
    private void showCheck(ImageView ivCheck, boolean checked) {
        ivCheck.setSelected(checked);
        if (checked) {
            ivCheck.setImageResource(R.mipmap.select_share_check);
        } else {
            ivCheck.setImageDrawable(((Drawable[]) ivCheck.getTag())[0]);
        }
    }

    @Override
    public int getResId() {
        // This layout must contain tvTitle and ivCheck, which setUI reads from the binding.
        return com.pelrorel.watch_app.R.layout.item_share_friends;
    }
}
