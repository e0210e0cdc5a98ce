/*
 * Lists contacts with a name, a number and a radio icon. Tapping a row flips the contact's checked
 * flag in place and swaps the icon directly, without a rebind, so the selection lives in the
 * Contacts objects the caller passed in. isItemHeader and getGroupName support section headers by
 * comparing the group names of neighbouring items; the headers only make sense when items of the
 * same group are next to each other.
 */
package com.pelrorel.watch_app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.been.Contacts;

import java.util.List;

public class BookListAdapter extends RecyclerView.Adapter<BookListAdapter.BookHold> {

    private Context mContext;
    private List<Contacts> infoList;



    public BookListAdapter(Context context,List<Contacts> data) {

        mContext=context;
        infoList=data;
    }

    @Override
    public BookHold onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(mContext).inflate(R.layout.adapter_address,parent,false);
        return new BookHold(v);
    }

    @Override
    public void onBindViewHolder(BookHold holder, int position) {
        // After onDestroy nulls the list, binding stops here.
        if(infoList==null||infoList.isEmpty()) return;
        Contacts contactsInfo=infoList.get(position);
        holder.nameText.setText(contactsInfo.getContactName());
        holder.numText.setText(contactsInfo.getContactNum());
        if(contactsInfo.isChecked()){
            holder.selectView.setImageResource(com.common.lib.R.drawable.address_radio_press);
        }else {
            holder.selectView.setImageResource(com.common.lib.R.drawable.address_radio_default);
        }
        // The checked state is read when the tap happens, so the icon always matches the flag
        // stored on the contact.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(contactsInfo.isChecked()){
                    contactsInfo.setChecked(false);
                    holder.selectView.setImageResource(com.common.lib.R.drawable.address_radio_default);
                }else {
                    contactsInfo.setChecked(true);
                    holder.selectView.setImageResource(com.common.lib.R.drawable.address_radio_press);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return infoList==null?0:infoList.size();
    }
    /**
     * 判断当前位置是否是头部的位置
     * @param position 当前位置
     * @return
     */
    public boolean isItemHeader(int position) {
        // For example, with groups A, A, B, positions 0 and 2 are headers and position 1 is not.
        if(position == 0) {
            //第一个一定显示标题
            return true;
        } else {
            //取出上一个的首字母，同本position的首字母比较
            String preHeader = infoList.get(position - 1).getGroupName();
            String currentHeader;
            if(infoList.size() > 1) {
                currentHeader = infoList.get(position).getGroupName();
            } else {
                currentHeader = preHeader;
            }
            //不相等，则当前是头部的位置
            return !preHeader.equals(currentHeader);
        }
    }
    /**
     * 根据位置获取首字母
     * @param position 当前位置
     * @return
     */
    public String getGroupName(int position){
        // A position outside the list throws IndexOutOfBoundsException.
        return infoList.get(position).getGroupName();
    }

    /**
     * After this, getItemCount returns 0. isItemHeader and getGroupName must not be called,
     * because they index the now-null list.
     */
    public void onDestroy(){
        infoList=null;
        mContext=null;

    }

    class BookHold extends RecyclerView.ViewHolder{
        TextView nameText;
        TextView numText;
        AppCompatImageView selectView;
        public BookHold(View itemView) {
            super(itemView);
            nameText=itemView.findViewById(R.id.shortName);
            numText=itemView.findViewById(R.id.fullName);
            selectView=itemView.findViewById(R.id.select_icon);
        }
    }
}
