/*
 * Holds the tag data and a rebuild hook installed by TagFlowLayout, which uses the package-private
 * methods to count and create tag views.
 */
package com.zj.sister.widget.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * 标签数据适配器：为 TagFlowLayout 的每个标签建 view；setTagData 换数据后布局随之重建。
 */
public abstract class TagAdapter<T> {
    private List<T> tagData;
    private Runnable onDataChanged;

    public TagAdapter(T[] datas) {
        // Arrays.asList keeps the array as the backing store, so later writes to the array show in
        // the list.
        this(Arrays.asList(datas));
    }

    public TagAdapter(List<T> datas) {
        this.tagData = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void setTagData(List<T> data) {
        this.tagData = data;
        // The hook is the owning layout's rebuild, so replacing the data recreates every tag view
        // at once.
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    /**
     * Package-private: only TagFlowLayout reads the data through these.
     */
    int getCount() {
        return tagData.size();
    }

    View makeView(FlowLayout parent, int position) {
        return getView(parent, position, tagData.get(position));
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }
}
