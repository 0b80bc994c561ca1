/*
 * Presenter with only an empty constructor, adding nothing to BasePresenter.
 */
package com.zj.sister.presenter;

import com.zj.sister.base.BasePresenter;

public class RegisterPresenter<M> extends BasePresenter<M> {
    public RegisterPresenter() {
    }

}
