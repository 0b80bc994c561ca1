/*
 * Edit text that shows a clear icon as its right compound drawable while it has text, and empties
 * itself when that icon is tapped. init loads the icon and registers this view as its own focus
 * listener and text watcher. onTextChanged and onFocusChange toggle the icon, and onTouchEvent
 * checks the icon's area when the finger is lifted. The class also offers a horizontal shake
 * animation and a trimmed text getter.
 */
package com.zj.sister.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.zj.sister.R;

/**
 * des: 带有删除按钮的输入框
 */

public class ClearEditText extends AppCompatEditText  implements View.OnFocusChangeListener, TextWatcher {

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**  删除按钮的引用*/
    private Drawable mClearDrawable;

    //初始化，即在EditText的右边加入一个删除的图标
    private void init() {
        mClearDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.clear);
        if (null != mClearDrawable) {
            // setCompoundDrawables draws a drawable within its own bounds, so the bounds are set
            // to the intrinsic size here.
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(),
                    mClearDrawable.getIntrinsicHeight());
        }
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * 输入内容变化时调用，内容不为空时显示删除图标，否则隐藏
     */
    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore,
                              int lengthAfter) {

        setClearIconVisible(text.length() > 0);
    }

    /**
     * 用于控制删除图标是否可见
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        // Keeps the left, top and bottom drawables and only swaps the right one.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 用于监听手机触摸状态，判断用户是否点击了删除图标，如果是则执行清空EditText的逻辑。
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable; it is non-null only while the icon is shown, so taps are
        // ignored otherwise.
        if (null != getCompoundDrawables()[2]) {
            // Example: width 600, right padding 20 and an icon 48 px wide give a hit range of x
            // between 532 and 580, checked only on ACTION_UP.
            boolean touchable = event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() > (getWidth() - getPaddingRight() - mClearDrawable
                    .getIntrinsicWidth())
                    && (event.getX() < ((getWidth() - getPaddingRight())));
            boolean touched = false;
            if (touchable) {
                touched = true;
            }
            if (touched) {
                // Clearing the text fires onTextChanged, which hides the icon again.
                this.setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    //判断用户是否正在操作输入框
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Text set while unfocused can show the icon through onTextChanged; gaining or losing
            // focus brings it back in line.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    //EditText抖动
    public void setShakeAnimation() {
        this.startAnimation(shakeAnimation());
    }

    //获取去除首尾空格后的输入内容
    public String getString() {
        Editable textText = this.getText();
        if (textText == null){
            return "";
        }else {
            // Whitespace at both ends is removed, so input made only of spaces returns an empty
            // string.
            return this.getText().toString().trim();
        }
    }

    //当照片框输入框为空或不合法的时候，进行一次抖动提示
    public static Animation shakeAnimation() {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        // CycleInterpolator with 3 cycles maps progress to a sine, so over 500 ms the view swings
        // between -10 and +10 px three times.
        Interpolator interpolator = new CycleInterpolator(3f);
        translateAnimation.setInterpolator(interpolator);
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    public Drawable getClearDrawable() {
        return mClearDrawable;
    }

    public void setClearDrawable(Drawable clearDrawable) {
        // The new drawable is used from the next visibility change, and the caller needs to set
        // its bounds first.
        this.mClearDrawable = clearDrawable;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
