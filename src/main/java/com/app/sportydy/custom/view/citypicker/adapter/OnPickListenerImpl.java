/*
 * Gives onLocate and onCancel empty bodies, so subclasses need only implement onPick.
 */
package com.app.sportydy.custom.view.citypicker.adapter;

public abstract class OnPickListenerImpl implements OnPickListener {
	/**
	 * 定位被点击时调用
	 */
	@Override
	public void onLocate() {

	}

	@Override
	public void onCancel() {

	}
}
