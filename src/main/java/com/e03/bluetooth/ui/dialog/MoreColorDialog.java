/*
 * Shows a full-width dialog with a 13-column vertical grid of the supplied colors and a close
 * button that dismisses it. initView builds the grid, sizes its square cells from the screen
 * width, and hands the caller's listener to MoreColorAdapter, so a click reports the cell position
 * rather than the color value. destroyDialog releases the adapter's references and its own before
 * the base class cleanup runs.
 */
package com.e03.bluetooth.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.R;
import com.common.lib.base.dialog.BaseDialog;
import com.common.lib.utils.SizeTransform;
import com.e03.bluetooth.callback.OnItemClickListener;
import com.e03.bluetooth.ui.adapter.MoreColorAdapter;

public class MoreColorDialog extends BaseDialog {

    AppCompatImageView closeImage;
    RecyclerView recyclerView;
    Context mContext;
    private int[] resIdList;
    MoreColorAdapter moreColorAdapter;
    OnItemClickListener onItemClickListener;


    public MoreColorDialog(@NonNull Context context,int[] resIdList,OnItemClickListener onItemClickListener) {
        super(context, R.style.dialogBottom);
        this.mContext = context;
        this.resIdList = resIdList;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getResId() {
        return com.pelrorel.watch_app.R.layout.dialog_more_color;
    }

    @Override
    public void initView(View mView) {
        closeImage = mView.findViewById(com.pelrorel.watch_app.R.id.close_dialog);
        recyclerView = mView.findViewById(com.pelrorel.watch_app.R.id.more_color);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 13);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Square cells: usable screen width split over the 13 columns
        float width = mContext.getResources().getDisplayMetrics().widthPixels - SizeTransform.dp2px(20.0F, mContext);
        // Example: a 1080 px screen with a 60 px margin gives (1080 - 60) / 13 = 78.46, truncated
        // to 78 px per cell.
        moreColorAdapter = new MoreColorAdapter(resIdList, mContext, (int) (width / 13.0f));
        moreColorAdapter.setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(moreColorAdapter);

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full screen width keeps the window as wide as the widthPixels value used for the cell
        // size, so 13 cells fit in one row.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

    }

    @Override
    public void destroyDialog() {
        // The null check lets destroyDialog run when initView never created the adapter, or when
        // it is called a second time.
        if (moreColorAdapter != null) {
            moreColorAdapter.destroyAdapter();
            moreColorAdapter = null;
        }
        resIdList = null;
        mContext = null;
        // Base cleanup runs only after this dialog's own references are cleared.
        super.destroyDialog();
    }

}
