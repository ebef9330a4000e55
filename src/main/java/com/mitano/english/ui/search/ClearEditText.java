/*
 * Text field that shows a close icon in the right compound-drawable slot while it holds text, and
 * empties itself when a touch is released over that icon. Each constructor runs init, which sizes
 * the icon and installs a TextWatcher that toggles it on every change. onTouchEvent first checks
 * that the icon is showing before hit-testing, and its setText("") then fires the watcher, which
 * hides the icon again.
 */
package com.mitano.english.ui.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框，有内容时右侧显示清除图标，点击图标清空内容
 */
public class ClearEditText extends EditText {

    // 右侧的清除图标
    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // Converts 24 dp to pixels, e.g. 48×48 px at density 2.0; the bounds are needed because
        // setCompoundDrawables draws with each drawable's current bounds.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        mClearDrawable.setBounds(0, 0, size, size);
        // Covers text already set from XML before the watcher exists.
        setClearIconVisible(getText().length() > 0);
        // 根据输入内容显示或隐藏清除图标
        addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClearIconVisible(s.length() > 0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 显示或隐藏右侧的清除图标
     */
    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and replaces only the right slot, index 2.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 抬起时落在清除图标上则清空内容
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The right total padding includes the icon width, so with width 600 and right padding
            // 80 any x from 520 on counts as a hit.
            if (event.getX() >= getWidth() - getTotalPaddingRight()) {
                setText("");
            }
        }
        // The event is still passed on so the normal cursor and focus handling runs.
        return super.onTouchEvent(event);
    }
}
