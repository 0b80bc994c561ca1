/*
 * Holds one banner entry's image name, bound URL, image source and integer URL type as plain
 * settable fields.
 */
package com.zj.sister.bean;

public class BannerBean {

    private String img_name;
    private String binding_url;
    private String img_src;
    private int url_type;

    public String getImg_name() {
        return this.img_name;
    }

    public void setImg_name(String img_name) {
        this.img_name = img_name;
    }

    public String getBinding_url() {
        return binding_url;
    }

    public void setBinding_url(String binding_url) {
        this.binding_url = binding_url;
    }

    public String getImg_src() {
        return img_src;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }

    public int getUrl_type() {
        return url_type;
    }

    public void setUrl_type(int url_type) {
        this.url_type = url_type;
    }

    /**
     * Returns only img_src, so anything that prints or string-converts a banner gets its image
     * source, which may be null.
     */
    @Override
    public String toString() {
        return img_src;
    }
}
