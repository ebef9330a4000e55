/*
 * Header bar that inflates its own layout, shows a centre title and optional left and right items,
 * and by default closes the hosting screen when the left area is tapped. Both constructors store
 * the context and call initView, so every field is set before any setter runs. The setters only
 * change visibility, text, images and click handling on the child views found there.
 */
package com.mitano.english.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.english.R;

/**
 * 带返回键的标题
 */

public class BackHeadTitleView extends LinearLayout {
    private LinearLayout left_icon_back;
    private ImageView leftIcon,rightIcon;
    private TextView centerText,right_icon_text,left_icon_text;
    /**
     * Used for inflation and for the back action, which casts it to Activity; a context that is
     * not an Activity throws ClassCastException on tap.
     */
    private Context mContext;
    private LinearLayout rightIconBack;
    public BackHeadTitleView(Context context) {
        super(context);
        mContext = context;
        initView();
    }
    public BackHeadTitleView(Context context, AttributeSet attrs) {
        super(context,attrs);
        mContext = context;
        initView();
    }

    private void initView() {
        // Attaches the inflated layout to this view, so the lookups below search its children.
        LayoutInflater.from(mContext).inflate(R.layout.head_back_title,this,true);
        rightIconBack = (LinearLayout) findViewById(R.id.right_icon_back);
        left_icon_back = (LinearLayout) findViewById(R.id.left_icon_back);

        rightIcon = (ImageView) findViewById(R.id.right_icon_backPic);
        leftIcon = (ImageView) findViewById(R.id.left_icon);

        centerText = (TextView) findViewById(R.id.center_text);
        right_icon_text = (TextView) findViewById(R.id.right_icon_text);
        left_icon_text = (TextView) findViewById(R.id.left_icon_text);

        // The default back action sits on the left container, not on the icon image.
        left_icon_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mContext).finish();
            }
        });
    }
    public void setCenterText(String title){
        centerText.setVisibility(VISIBLE);
        centerText.setText(title);
    }
    public void setLeftIcon(int back){
        leftIcon.setVisibility(VISIBLE);
        leftIcon.setImageResource(back);
    }
    public void setLeftIconText(String text){
        left_icon_back.setVisibility(VISIBLE);
        leftIcon.setVisibility(GONE);
        left_icon_text.setVisibility(VISIBLE);
        left_icon_text.setText(text);
    }
    public void hideLeftIcon(){
        leftIcon.setVisibility(GONE);
    }
    /**
     * Leaves the image's visibility untouched, so an image hidden earlier by setRightIconText
     * stays hidden.
     */
    public void setRightIcon(int back,String info){
        rightIconBack.setVisibility(VISIBLE);
        right_icon_text.setText(info);
        rightIcon.setImageResource(back);
    }
    public void setRightIconText(String info){
        rightIconBack.setVisibility(VISIBLE);
        rightIcon.setVisibility(GONE);
        right_icon_text.setText(info);
    }
    /**
     * setOnClickListener marks a view clickable again, so when disabling, call this after
     * setRightIconOnClickListener.
     */
    public void setRightIconIsClick(boolean b){
        rightIconBack.setClickable(b);
    }
    /**
     * 返回键点击事件
     * @param onclicklistener
     */
    public void setLeftIconOnClickListener(View.OnClickListener onclicklistener){
        // The listener goes on the image inside the left container, so the container's finish
        // listener stays registered for taps outside the image.
        leftIcon.setOnClickListener(onclicklistener);
    }
    /**
     * 添加右键点击事件
     * @param onclicklistener
     */
    public void setRightIconOnClickListener(View.OnClickListener onclicklistener){
        rightIconBack.setOnClickListener(onclicklistener);
    }
    public void setCenterTextOnClickListener(View.OnClickListener onclicklistener){
        centerText.setOnClickListener(onclicklistener);
    }
}
