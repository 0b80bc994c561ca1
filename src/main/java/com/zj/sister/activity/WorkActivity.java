/*
 * Hosts a tabbed main screen in which up to five fragments share the fl_content container. Each
 * fragment is created the first time its tab is selected and is then kept, so switching tabs only
 * hides and shows fragments and never recreates them. setSelect builds a single transaction that
 * hides every existing fragment and then adds or shows the chosen one. Location permission results
 * are passed on to the home fragment.
 */
package com.zj.sister.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.bean.AppVersion;
import com.zj.sister.databinding.UiActivityWorkBinding;
import com.zj.sister.fragment.HomeFragment;
import com.zj.sister.fragment.TestFragment;
import com.zj.sister.fragment.UserFragment;
import com.zj.sister.presenter.MainPresenter;
import com.zj.sister.utils.LocationUtil;

public class WorkActivity extends BaseActivity<MainPresenter, AppVersion> {

    /**
     * Each field stays null until its tab is first selected, and a non-null one has already been
     * added to fl_content. Index 0 holds a HomeFragment, index 1 a TestFragment, and indexes 2 to
     * 4 hold separate UserFragment instances.
     */
    private Fragment mTab01, mTab02, mTab03, mTab04, mTab05;

    @Override
    protected ViewBinding provideContentView() {
        UiActivityWorkBinding binding = UiActivityWorkBinding.inflate(getLayoutInflater());
        setOnClickListenerView(binding.rbTab1, binding.rbTab2);
        return binding;
    }

    @Override
    protected void initAllMembersView() {
        // The screen opens on tab 0, which creates and adds the HomeFragment.
        setSelect(0);
    }

    @Override
    protected void clickListener(View v) {
        if (v.getId() == R.id.rb_tab1) {
            setSelect(0);
        } else if (v.getId() == R.id.rb_tab2) {
            setSelect(1);
        } else if (v.getId() == R.id.rb_tab3) {
            setSelect(2);
        } else if (v.getId() == R.id.rb_tab4) {
            setSelect(3);
        } else if (v.getId() == R.id.rb_tab5) {
            setSelect(4);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded only when it is non-empty, carries LocationUtil's request code,
        // and the home tab exists. The cast holds because mTab01 is only ever assigned a
        // HomeFragment.
        if (grantResults.length > 0 && requestCode == LocationUtil.LOCATION_REQUEST_CODE && mTab01 != null) {
            ((HomeFragment) mTab01).permissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Example: after setSelect(0), calling setSelect(1) hides mTab01 and adds a new TestFragment.
     * A later setSelect(0) hides both and shows the existing mTab01. An index outside 0 to 4 hides
     * everything and shows nothing.
     */
    private void setSelect(int i) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding everything first means that after the commit only the selected fragment is
        // visible, whichever tab was showing before.
        hideFragment(transaction);
        switch (i) {
            case 0:
                if (mTab01 == null) {
                    mTab01 = new HomeFragment();
                    transaction.add(R.id.fl_content, mTab01);
                } else {
                    transaction.show(mTab01);
                }
                break;
            case 1:
                if (mTab02 == null) {
                    mTab02 = new TestFragment();
                    transaction.add(R.id.fl_content, mTab02);
                } else {
                    transaction.show(mTab02);
                }
                break;
            case 2:
                if (mTab03 == null) {
                    mTab03 = new UserFragment();
                    transaction.add(R.id.fl_content, mTab03);
                } else {
                    transaction.show(mTab03);
                }
                break;
            case 3:
                if (mTab04 == null) {
                    mTab04 = new UserFragment();
                    transaction.add(R.id.fl_content, mTab04);
                } else {
                    transaction.show(mTab04);
                }
                break;
            case 4:
                if (mTab05 == null) {
                    mTab05 = new UserFragment();
                    transaction.add(R.id.fl_content, mTab05);
                } else {
                    transaction.show(mTab05);
                }
                break;
        }
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (mTab01 != null) {
            transaction.hide(mTab01);
        }
        if (mTab02 != null) {
            transaction.hide(mTab02);
        }
        if (mTab03 != null) {
            transaction.hide(mTab03);
        }
        if (mTab04 != null) {
            transaction.hide(mTab04);
        }
        if (mTab05 != null) {
            transaction.hide(mTab05);
        }
    }
}
