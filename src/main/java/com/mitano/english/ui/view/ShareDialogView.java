/*
 * Dialog that shows a title and body text, using the Transparent style unless a theme is passed
 * in.
 */
package com.mitano.english.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitano.english.R;

public class ShareDialogView extends Dialog implements View.OnClickListener{

	private static int mTheme = R.style.Transparent;
	private Context mContext;
	private TextView Ad_title,Ad_text;
	private RelativeLayout cancel_button;

	public ShareDialogView(Context context,int theme){
		super(context,theme);
		mContext=context;
	}
	public ShareDialogView(Context context) {
		super(context,mTheme);
		mContext=context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The text views exist only after this runs, which Dialog does on first show.
		setContentView(R.layout.share_dialog_view);
		Ad_title = (TextView) findViewById(R.id.Ad_title);
		Ad_text = (TextView) findViewById(R.id.Ad_text);
	}
	public void myshow(String title,String text,String url){
		// show must come first: it triggers onCreate, which finds the views that onShowAdContent
		// writes to.
		this.show();
		onShowAdContent(title,text);
	}

	@Override
	public void onClick(View view) {

	}

	/**
	 * Calling this before the dialog has been shown leaves the views null.
	 */
	public void onShowAdContent(String title, String text){
		Ad_title.setText(title);
		Ad_text.setText(text);

	}
}
