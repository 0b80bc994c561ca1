/*
 * Immutable menu-style item holding a name, an image resource, a color, a target class and an
 * optional list of child items. Each constructor fills only a subset of these and sets the rest to
 * 0 or null, so callers must check getClazz and getList for null before using them.
 */
package com.zj.sister.bean;

import com.zj.sister.base.BaseActivity;

import java.util.List;

public class PieceBean {

    private final String name;

    private final int img_src;

    private final int color;

    private final Class<?> clazz;

    private final List<PieceBean> list;

    public PieceBean(String name, int img_src) {
        this.name = name;
        this.img_src = img_src;
        this.color = 0;
        this.clazz = null;
        this.list = null;
    }

    public PieceBean(String name, int img_src, int color) {
        this.name = name;
        this.img_src = img_src;
        this.color = color;
        this.clazz = null;
        this.list = null;
    }

    /**
     * Group form: it carries child items but sets both image and color to 0.
     */
    public PieceBean(String name, List<PieceBean> list) {
        this.name = name;
        this.color = 0;
        this.img_src = 0;
        this.clazz = null;
        this.list = list;
    }

    public PieceBean(String name, int img_src, Class<?> clazz) {
        this.name = name;
        this.img_src = img_src;
        this.clazz = clazz;
        this.color = 0;
        this.list = null;
    }

    /**
     * Unlike the Class<?> constructor above, this one only accepts a class reference typed exactly
     * as Class<BaseActivity<?, ?>>, and it is the only form that sets both a class and a color.
     */
    public PieceBean(String name, int img_src, Class<BaseActivity<?, ?>> clazz, int color) {
        this.name = name;
        this.img_src = img_src;
        this.clazz = clazz;
        this.color = color;
        this.list = null;
    }

    public String getName() {
        return name;
    }

    public int getImg_src() {
        return img_src;
    }

    public int getColor() {
        return color;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public List<PieceBean> getList() {
        return list;
    }
}
