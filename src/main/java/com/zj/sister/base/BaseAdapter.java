/*
 * Base RecyclerView adapter that places the data items between an optional header row at position
 * 0 and an optional footer row at the end. Adapter positions map to data indexes by subtracting
 * one when the header is shown. The footer row exists only while the text for the current footer
 * status is non-empty. It serves as a load-more row (spinner or message) and, at status 2 with an
 * EmptyBean set, as an empty-state row. Subclasses supply the item binding and bind each item
 * through the three-argument onBindViewHolder.
 */
package com.zj.sister.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.bean.EmptyBean;
import com.zj.sister.databinding.UiViewFooterBinding;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.ToolsUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<M> extends RecyclerView.Adapter<BaseHolder> implements View.OnClickListener {
    protected OnItemClickListener<M> mOnItemClickListener;
    private HeadViewHandle headViewHandle; //头布局处理接口
    //布局类型
    private final int TYPE_HEAD = 0, TYPE_ITEM = 1, TYPE_FOOT = -1;
    private final List<M> mData;
    protected Context context;
    private boolean showHeader = false;// 是否显示header view
    /**
     * Used as the index into footerStr and kept in 0..2 by setFooterStatus; only status 0 keeps
     * the spinner visible.
     */
    private int footerStatus = 0; //脚布局状态,2 无内容
    /**
     * All empty at first, so no footer row is counted until a text is set for the current status.
     */
    private final String[] footerStr = {"", "", ""}; //脚布局文本
    private EmptyBean emptyBean = null;//空布局内容

    public BaseAdapter(Context context, List<M> data) {
        // Copies the caller's list, so later changes to that list do not reach the adapter;
        // showHeader stays false with this constructor.
        this.mData = new ArrayList<>();
        this.context = context;
        mData.addAll(data);
    }

    public BaseAdapter(Context context, boolean isHeader) {
        this.mData = new ArrayList<>();
        this.context = context;
        showHeader = isHeader;
    }

    public BaseAdapter(Context context) {
        this(context, false);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: header on, 3 items, footer text set gives a count of 5; position 0 is the head,
        // 4 is the foot, and 1 to 3 are items.
        if (showHeader && position == 0) {
            return TYPE_HEAD;
        } else if (!StringUtil.isEmpty(footerStr[footerStatus]) && (position + 1) == this.getItemCount()) {
            return TYPE_FOOT;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        int isHeader = showHeader ? 1 : 0;
        int isFoot = StringUtil.isEmpty(footerStr[footerStatus]) ? 0 : 1;
        return mData.size() + isHeader + isFoot;
    }

    public M getItem(int position) {
        int isHeader = showHeader ? 1 : 0;
        // Takes an adapter position, so with the header shown position 1 maps to data index 0;
        // only item positions are valid here.
        return mData.get(position - isHeader);
    }
    public void setFooterClear() {
        footerStr[0] = footerStr[1] = footerStr[2] = "";
    }

    public void setFooterStr(String str0, String str1, String str2) {
        footerStr[0] = str0;
        footerStr[1] = str1;
        footerStr[2] = str2;
    }

    public void setFooterStr(int index, String str) {
        // The index must be 0 to 2, the array bounds.
        footerStr[index] = str;
    }

    public void setFooterStatus(int footerStatus) {
        // Out-of-range values are ignored and the old status stays. None of the footer setters
        // notify the RecyclerView, so the caller must refresh for the change to show.
        if (footerStatus >= 0 && footerStatus < footerStr.length) {
            this.footerStatus = footerStatus;
        }
    }

    public String getFooterStr(int index) {
        String str = "";
        if (index >= 0 && index < footerStr.length) {
            str = footerStr[index];
        }
        return str;
    }

    public void setEmptyBean(EmptyBean emptyBean) {
        this.emptyBean = emptyBean;
    }

    /** @noinspection unchecked*/
    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A HeadViewHandle must be set through setHeadViewHandle before a header row is laid out.
        if (viewType == TYPE_HEAD) {
            ViewBinding vb = headViewHandle.provideHeadLayoutView(parent);
            headViewHandle.onHeadViewCreated(vb.getRoot());
            return new BaseHolder(vb);
        } else if (viewType == TYPE_ITEM) {
            ViewBinding vb = provideItemLayoutView(parent);
            return new BaseHolder(vb);
        } else {
            UiViewFooterBinding vb = UiViewFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new BaseHolder(vb);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseHolder holder, int mPosition) {
        if (getItemViewType(mPosition) == TYPE_FOOT) {
            UiViewFooterBinding vb = (UiViewFooterBinding) holder.binding;
            // The empty view appears only if the footer row exists, which needs footerStr[2] to be
            // non-empty even though that text is not shown. The title goes below a newline, and
            // the dp margin is converted to px for the top and bottom padding.
            if (footerStatus == 2 && emptyBean != null) {
                vb.emptyPro.setVisibility(View.GONE);
                vb.emptyImg.setVisibility(View.VISIBLE);
                vb.emptyImg.setText(MessageFormat.format("\n{0}", emptyBean.getTitle()));
                int m = ToolsUtils.dp2px(vb.getRoot().getContext(), emptyBean.getMarginTop());
                vb.emptyImg.setPaddingRelative(0, m, 0, m);
            } else {
                vb.emptyImg.setVisibility(View.GONE);
                vb.emptyPro.setVisibility(View.VISIBLE);
                vb.proBar.setVisibility(footerStatus > 0 ? View.GONE : View.VISIBLE);
                vb.moreDataMsg.setText(footerStr[footerStatus]);
            }
        }
        if (getItemViewType(mPosition) == TYPE_ITEM) {
            onBindViewHolder(holder, mPosition, getItem(mPosition));
        }
        holder.mPosition = mPosition;
    }

    public abstract ViewBinding provideItemLayoutView(ViewGroup parent);

    /**
     * The default only wires a whole-row click, so an override should call super to keep it. The
     * position is an adapter position, and getItem applies the header offset again when the click
     * fires.
     */
    protected void onBindViewHolder(BaseHolder holder, final int position, final M data) {
        holder.itemView.setOnClickListener((v) -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position, getItem(position));
            }
        });
    }
    /**
     * holder的view设置点击事件
     * @param views 多个view
    */
    protected void setItemClickView(int position, View... views) {
        for (final View view : views) {
            view.setOnClickListener((v) -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, getItem(position));
                }
            });
        }
    }

    public boolean isHeadView(int position) {
        return getItemViewType(position) == TYPE_HEAD;
    }

    public boolean isItemView(int position) {
        return getItemViewType(position) == TYPE_ITEM;
    }

    void setHeadViewHandle(HeadViewHandle handle) {
        this.headViewHandle = handle;
    }

    public void setOnItemClickListener(OnItemClickListener<M> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        headViewHandle.onHeadViewClick(v);
    }

    public void addData(List<M> data, int page) {
        // Page 1 replaces the list and any other page appends; the whole list is redrawn either
        // way.
        if (page == 1) {
            this.mData.clear();
        }
        this.mData.addAll(data);
        this.notifyDataSetChanged();
    }

    public void addNewData(List<M> data) {//往末尾追加数据
        int countBegin = this.mData.size();
        this.mData.addAll(data);
        // Example: header on, 5 items, 3 added gives an insert at adapter position 6 with count 3.
        this.notifyItemRangeInserted(countBegin + (showHeader ? 1 : 0), data.size());
    }

    public void updateItem(int mPosition, M mData) {
        // mPosition is a data index, not an adapter position; the notify call adds the header
        // offset.
        this.mData.set(mPosition, mData);
        this.notifyItemChanged(mPosition + (showHeader ? 1 : 0));
    }

    public List<M> getData() {
        // Returns the live list, so direct changes need a notify call from the caller.
        return mData;
    }

    public Context getContext() {
        return context;
    }

    protected interface HeadViewHandle {

        ViewBinding provideHeadLayoutView(ViewGroup parent);

        void onHeadViewCreated(View view);

        void onHeadViewClick(View view);
    }

    public interface OnItemClickListener<M> {
        void onItemClick(View v, int mPosition, M data);
    }
}
