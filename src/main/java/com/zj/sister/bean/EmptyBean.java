/*
 * Immutable description of an empty-state display: a title, a top margin and an image resource.
 * The shorter constructors chain down to the full one, filling in a default title, then a margin
 * of 160, then the empty_data mipmap.
 */
package com.zj.sister.bean;

import com.zj.sister.R;

public class EmptyBean {

    private final int marginTop;
    private final int img_src;
    private final String title;

    public EmptyBean() {
        this("暂无数据~");
    }

    public EmptyBean(String title) {
        this(title, 160);
    }

    public EmptyBean(String title, int marginTop) {
        this(title, marginTop, R.mipmap.empty_data);
    }

    public EmptyBean(String title, int marginTop, int img_src) {
        this.title = title;
        this.marginTop = marginTop;
        this.img_src = img_src;
    }

    public String getTitle() {
        return title;
    }

    public int getImg_src() {
        return img_src;
    }

    public int getMarginTop() {
        return marginTop;
    }
}
