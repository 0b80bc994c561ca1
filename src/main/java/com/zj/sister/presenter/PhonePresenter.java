/*
 * Presenter whose login(phone) method has an empty body and sends nothing.
 */
package com.zj.sister.presenter;

import com.zj.sister.base.BasePresenter;

public class PhonePresenter<M> extends BasePresenter<M> {
    public PhonePresenter() {
    }


    public void login(String phone) {
    }

}
