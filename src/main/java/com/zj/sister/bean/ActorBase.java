/*
 * Serializable holder for one signing participant, so it can be put into an Intent or a Bundle. It
 * has no logic beyond plain getters and setters.
 */
package com.zj.sister.bean;

import java.io.Serializable;

/**
 * 法大大签约参与方基本信息。Field names are the JSON keys TaskCreateActivity reads back.
 */
public class ActorBase implements Serializable {

    private int id;
    private String name;
    private String mobile;
    private int staff_id;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
