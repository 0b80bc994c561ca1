/*
 * Presenter bound to AppVersion data that adds nothing to its base.
 */
package com.zj.sister.presenter;

import com.zj.sister.base.BasePresenter;
import com.zj.sister.bean.AppVersion;

public class MainPresenter extends BasePresenter<AppVersion> {

}
