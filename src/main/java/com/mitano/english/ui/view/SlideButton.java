/*
 * Two-state pill switch drawn entirely in onDraw, where toggleState chooses the background colour
 * and the label. A click flips the flag, redraws and notifies the listener, while setToggleState
 * changes it with no callback, so code can set the switch without notifying the listener.
 */
package com.mitano.english.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 中英文切换开关：开为英文（蓝色 EN），关为中文（红色 中文），点击切换
 */
public class SlideButton extends View {

    // true 为英文
    private boolean toggleState;
    private OnToggleStateChangeListener listener;
    private Paint paint;
    /**
     * Reused by each onDraw call rather than allocated per frame.
     */
    private RectF rect = new RectF();

    public SlideButton(Context context) {
        super(context);
        init();
    }

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlideButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        // 点击切换状态并通知监听
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag flips before the listener runs, so the listener receives the new state.
                toggleState = !toggleState;
                invalidate();
                if (listener != null) {
                    listener.onToggleStateChange(toggleState);
                }
            }
        });
    }

    /**
     * 设置开关状态（不回调监听）
     */
    public void setToggleState(boolean state) {
        toggleState = state;
        invalidate();
    }

    public void setOnToggleStateChangeListener(OnToggleStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        rect.set(0, 0, w, h);
        // 背景：英文蓝色，中文红色
        paint.setColor(toggleState ? Color.rgb(33, 150, 243) : Color.rgb(229, 57, 53));
        // A corner radius of half the height makes both ends full semicircles; a 40 px high view
        // gets radius 20.
        canvas.drawRoundRect(rect, h / 2f, h / 2f, paint);
        // 文字
        paint.setColor(Color.WHITE);
        // Text size is half the view height, 20 px for a 40 px view.
        paint.setTextSize(h * 0.5f);
        // ascent is negative and descent positive, so subtracting their mean centres the glyphs
        // vertically; ascent -18 and descent 5 put the baseline 6.5 px below the middle.
        float y = h / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(toggleState ? "EN" : "中文", w / 2f, y, paint);
    }
}
