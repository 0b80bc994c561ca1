package com.zj.sister.bean;

import com.zj.sister.R;

/**
 * Uses the same constructor chain, default title and margin of 160 as its parent, but the default
 * image is the no_data mipmap.
 */
public class EmptyWork extends EmptyBean {

    public EmptyWork() {
        this("暂无数据~");
    }

    public EmptyWork(String title) {
        this(title, 160);
    }

    public EmptyWork(String title, int marginTop) {
        this(title, marginTop, R.mipmap.no_data);
    }

    public EmptyWork(String title, int marginTop, int img_src) {
        super(title, marginTop, img_src);
    }
}
