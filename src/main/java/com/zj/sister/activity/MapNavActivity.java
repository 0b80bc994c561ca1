/*
 * Screen that sets a white status bar and inflates its layout into the binding field. It creates
 * no presenter itself and is typed with ArticleDetailPresenter and JSONObject results; no further
 * behaviour appears here.
 */
package com.zj.sister.activity;

import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.databinding.UiActivityMapNavBinding;
import com.zj.sister.presenter.ArticleDetailPresenter;

import org.json.JSONObject;

public class MapNavActivity extends BaseActivity<ArticleDetailPresenter, JSONObject> {

    private UiActivityMapNavBinding binding;//用于给存储所有控件的类 进行赋值

    @Override
    protected ViewBinding provideContentView() {

        setStatusBar(R.color.white);

        binding = UiActivityMapNavBinding.inflate(getLayoutInflater());

        return binding;
    }

    @Override
    public ArticleDetailPresenter createPresenter() {
        return new ArticleDetailPresenter();
    }

}
