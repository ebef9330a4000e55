/*
 * Side-menu container with two children: child 0, the menu, stays put and child 1, the content,
 * slides right through setTranslationX between 0 and range, 60% of the width.
 * onInterceptTouchEvent takes over the touch stream once a horizontal drag is detected, then
 * onTouchEvent moves the content relative to where the drag began and, on release, snaps to open
 * or closed. position and isOpen are the shared state: moveTo updates the translation and the menu
 * visibility, and open and close add the listener callbacks. The two animation factories are
 * separate helpers that nothing here calls.
 */
package com.mitano.english.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * 侧滑菜单布局：第一个子View为菜单（在下），第二个为主界面（在上），
 * 向右拖动主界面显示菜单
 */
public class DragLayout extends FrameLayout {

    /**
     * 拖动监听
     */
    public interface DragListener {
        void onOpen();

        void onClose();

        // percent = 主界面左移距离 / 拖动范围 (0..1)
        void onDrag(float percent);
    }

    private View menuView;
    private View contentView;
    private DragListener dragListener;

    // 拖动范围（宽度的60%）
    private int range;
    // 主界面当前左边位置
    private int position;
    private boolean isOpen;

    private int touchSlop;
    private float downX, downY;
    private int downPosition;
    private boolean isDragging;

    public DragLayout(Context context) {
        super(context);
        init(context);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Needs at least two children inflated from XML; with fewer, getChildAt returns null and
        // moveTo fails.
        menuView = getChildAt(0);
        contentView = getChildAt(1);
        // 关闭时菜单不接收点击
        menuView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A 1080 px wide layout gives range 648, so the content can slide until 432 px of it
        // remain on screen.
        range = (int) (w * 0.6f);
        // 尺寸变化后保持打开或关闭的位置
        moveTo(isOpen ? range : 0);
    }

    /**
     * 打开菜单
     */
    public void open() {
        isOpen = true;
        moveTo(range);
        if (dragListener != null) {
            // onDrag(1) is sent before onOpen, so a listener tracking percent ends at the open
            // value even when open is called without a drag.
            dragListener.onDrag(1);
            dragListener.onOpen();
        }
    }

    /**
     * 关闭菜单
     */
    public void close() {
        isOpen = false;
        moveTo(0);
        if (dragListener != null) {
            dragListener.onDrag(0);
            dragListener.onClose();
        }
    }

    /**
     * 移动主界面到指定位置
     */
    private void moveTo(int left) {
        position = left;
        contentView.setTranslationX(left);
        // isOpen keeps the menu visible while an open menu is dragged back to 0, until the release
        // closes it.
        menuView.setVisibility(left > 0 || isOpen ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 拖动中移动主界面并通知监听
     */
    private void dragTo(int left) {
        // Clamps to [0, range]: with range 648, a target of -20 becomes 0 and 700 becomes 648.
        moveTo(Math.max(0, Math.min(range, left)));
        if (dragListener != null) {
            // range is 0 before the first size change, and the check avoids dividing by it;
            // position 324 of 648 reports 0.5.
            dragListener.onDrag(range > 0 ? (float) position / range : 0);
        }
    }

    /**
     * 记录按下的位置
     */
    private void down(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        // The start offset lets a drag from an open menu continue from range instead of jumping to
        // the finger.
        downPosition = position;
        isDragging = false;
    }

    /**
     * 是否开始横向拖动
     */
    private boolean checkDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // Horizontal movement must pass the touch slop and exceed the vertical movement, so
        // vertical scrolling reaches the children; with slop 16, dx 20 and dy 30 start no drag.
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            // A drag starts only in a direction the content can still move: rightward while not
            // fully open, leftward while not closed.
            if ((dx > 0 && position < range) || (dx < 0 && position > 0)) {
                isDragging = true;
            }
        }
        // Once set, isDragging stays true until the next down or release, even if later moves fail
        // the test.
        return isDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // The down is not intercepted so children still get the press; its start point is
            // recorded here because onTouchEvent will not see it when a child takes it.
            case MotionEvent.ACTION_DOWN:
                down(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                return checkDrag(ev);
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                // Returning true keeps the following moves coming when no child consumed the
                // press.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isDragging || checkDrag(ev)) {
                    // With the menu open at 648 and the finger moved 100 px left, the target is
                    // 548.
                    dragTo(downPosition + (int) (ev.getX() - downX));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 松手后超过一半则打开，否则关闭
                if (isDragging) {
                    isDragging = false;
                    // With range 648, a release at 325 opens and one at 324 closes.
                    if (position > range / 2) {
                        open();
                    } else {
                        close();
                    }
                }
                // A release without a drag, such as a tap, leaves the state as it is.
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 菜单项滑入的动画
     */
    public Animation TranslateAnimation(float fromX, float toX, float fromY, float toY, long duration) {
        // Returns a new animation that is not started; fillAfter stays off, so the view goes back
        // to its own place when it ends.
        Animation animation = new TranslateAnimation(fromX, toX, fromY, toY);
        animation.setDuration(duration);
        return animation;
    }

    /**
     * 菜单项滑入后的回弹动画
     */
    public Animation TranslateRAnimation(float fromX, float toX, float fromY, float toY) {
        Animation animation = new TranslateAnimation(fromX, toX, fromY, toY);
        // Fixed at 100 ms, and fillAfter keeps the view drawn at toX/toY once it ends.
        animation.setDuration(100);
        animation.setFillAfter(true);
        return animation;
    }
}
