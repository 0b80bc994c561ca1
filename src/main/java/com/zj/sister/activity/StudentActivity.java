/*
 * Hosts five tab pages in the fl_content container and switches between them from a RadioGroup.
 * Checking a radio button calls onCheckedChanged, which maps the button id to an index for
 * setSelect. setSelect hides every page created so far and then, in the same transaction, adds the
 * chosen page on first use or shows it again later. Pages stay in the five fields once created, so
 * each keeps its state while hidden. At start the second button is checked, which opens index 1.
 */
package com.zj.sister.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.zj.sister.R;
import com.zj.sister.base.BaseActivity;
import com.zj.sister.base.BasePresenter;
import com.zj.sister.databinding.UiActivityStudentBinding;
import com.zj.sister.fragment.CourseFragment;
import com.zj.sister.fragment.ExamFragment;
import com.zj.sister.fragment.ExamineFragment;
import com.zj.sister.fragment.MyFragment;
import com.zj.sister.fragment.StudyFragment;

public class StudentActivity extends BaseActivity<BasePresenter<String>,String> implements RadioGroup.OnCheckedChangeListener {
    private UiActivityStudentBinding binding;
    /**
     * Each mTab field stays null until its tab is first opened; setSelect and hideFragment use
     * null to tell whether that page has been added yet.
     */
    private Fragment mTab01;
    private Fragment mTab02;
    private Fragment mTab03;
    private Fragment mTab04;
    private Fragment mTab05;

    @Override
    protected ViewBinding provideContentView() {
        return binding = UiActivityStudentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initAllMembersView() {
        // The listener is set before rb_tab2 is checked, so this first check fires
        // onCheckedChanged and opens page 1 straight away.
        binding.rgTab.setOnCheckedChangeListener(this);
        binding.rbTab2.setChecked(true);
    }

    /**
     * index is the child position inside rg_tab, not a page index. Checking the button fires
     * onCheckedChanged, so this one call also switches the page. A child at that position that is
     * not a RadioButton fails the cast.
     */
    public void switchTab(int index) { // 切换 TAB bar
        ((RadioButton) binding.rgTab.getChildAt(index)).setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_tab1) {
            setSelect(0);
        } else if (checkedId == R.id.rb_tab2) {
            setSelect(1);
        } else if (checkedId == R.id.rb_tab3) {
            setSelect(2);
        } else if (checkedId == R.id.rb_tab4) {
            setSelect(3);
        } else if (checkedId == R.id.rb_tab5) {
            setSelect(4);
        }
    }

    /**
     * 设置点击选中Tab
     */
    public void setSelect(int i) {
        // The hides and the add or show share one transaction, so the switch lands in a single
        // commit. Any index outside 0 to 4 falls to default and leaves every created page hidden.
        FragmentManager fm = getSupportFragmentManager();
        // 开启Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        // 隐藏所有Fragment
        hideFragment(transaction);
        switch (i) {
            case 0:
                if (mTab01 == null) {
                    mTab01 = new CourseFragment();
                    transaction.add(R.id.fl_content, mTab01);
                } else {
                    // 如果Fragment之前添加过，调用show()显示出来
                    transaction.show(mTab01);
                }
                break;
            case 1:
                if (mTab02 == null) {
                    mTab02 = new StudyFragment();
                    // This page is first created with replace rather than add, which removes any
                    // fragments already in fl_content. rb_tab2 is the button checked in
                    // initAllMembersView, so at start this case runs before any other page exists.
                    transaction.replace(R.id.fl_content, mTab02);
                } else {
                    transaction.show(mTab02);
                }
                break;
            case 2:
                if (mTab03 == null) {
                    mTab03 = new ExamFragment();
                    transaction.add(R.id.fl_content, mTab03);
                } else {
                    // 如果Fragment之前添加过，调用show()显示出来
                    transaction.show(mTab03);
                }
                break;
            case 3:
                if (mTab04 == null) {
                    mTab04 = new ExamineFragment();
                    transaction.add(R.id.fl_content, mTab04);
                } else {
                    // 如果Fragment之前添加过，调用show()显示出来
                    transaction.show(mTab04);
                }
                break;
            case 4:
                if (mTab05 == null) {
                    mTab05 = new MyFragment();
                    transaction.add(R.id.fl_content, mTab05);
                } else {
                    // 如果Fragment之前添加过，调用show()显示出来
                    transaction.show(mTab05);
                }
                break;
            default:
                break;
        }
        transaction.commit();
    }

    /**
     * 用于隐藏所有Fragment
     *
     * @param transaction 开启Fragment事务
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Only pages that have been created are hidden; a field that is still null is skipped
        // because that fragment was never added.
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
