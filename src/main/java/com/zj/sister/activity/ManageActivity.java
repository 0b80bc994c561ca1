/*
 * Two-tab screen that switches between RankingFragment and MyFragment in fl_content when rb_tab1
 * or rb_tab2 is clicked. Each fragment is created and added on its first selection. After that,
 * setSelect only hides both fragments and shows the chosen one, and it opens on the first tab.
 */
package com.zj.sister.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.bean.AppVersion;
import com.zj.sister.databinding.UiActivityManageBinding;
import com.zj.sister.fragment.MyFragment;
import com.zj.sister.fragment.RankingFragment;
import com.zj.sister.presenter.MainPresenter;
import com.zj.sister.utils.ToolsUtils;

public class ManageActivity extends BaseActivity<MainPresenter, AppVersion> {

    /**
     * Each stays null until its tab is first selected. Once created, it is reused for the life of
     * the activity.
     */
    private Fragment mTab01;
    private Fragment mTab02;

    @Override
    protected ViewBinding provideContentView() {
        UiActivityManageBinding binding = UiActivityManageBinding.inflate(getLayoutInflater());
        setOnClickListenerView(binding.rbTab1, binding.rbTab2);
        return binding;
    }

    @Override
    protected void initAllMembersView() {
        setSelect(0);
    }

    @Override
    protected void clickListener(View v) {
        if (v.getId() == R.id.rb_tab1) {
            setSelect(0);
        } else if (v.getId() == R.id.rb_tab2) {
            setSelect(1);
        }
    }

    /**
     * 选择业务栏目
     */
    private void setSelect(int i) {
        FragmentTransaction fct = getSupportFragmentManager().beginTransaction();
        // Both fragments are hidden first so that only the chosen one is visible. A newly added
        // fragment is visible without an explicit show.
        hideFragment(fct);
        // An index other than 0 or 1 leaves both fragments hidden.
        switch (i) {
            case 0:
                if (mTab01 == null) {
                    mTab01 = new RankingFragment();
                    fct.add(R.id.fl_content, mTab01);
                } else {
                    fct.show(mTab01);
                }
                break;
            case 1:
                if (mTab02 == null) {
                    mTab02 = new MyFragment();
                    fct.add(R.id.fl_content, mTab02);
                } else {
                    fct.show(mTab02);
                }
                break;
        }
        // Plain commit throws if it runs after the activity has saved its state. Here it is called
        // only from initialisation and click handling.
        fct.commit();
    }

    private void hideFragment(FragmentTransaction fct) {
        if (mTab01 != null) {
            fct.hide(mTab01);
        }
        if (mTab02 != null) {
            fct.hide(mTab02);
        }
    }

    @Override
    public void finishActivity() {
        ToolsUtils.exitkey(this);
    }


}
