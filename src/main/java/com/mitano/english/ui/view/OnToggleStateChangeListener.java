/*
 * Callback that reports a toggle's new state, true when switched on.
 */
package com.mitano.english.ui.view;

/**
 * 自定义的Switch监听
 * */
public interface OnToggleStateChangeListener
{
	public void onToggleStateChange(boolean on);
}
