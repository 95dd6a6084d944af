package com.app.sportydy.custom.view.citypicker.adapter;

import com.app.sportydy.custom.view.citypicker.model.City;

/**
 * What the city picker tells its user.
 */
public interface OnPickListener {
	void onPick(int position, City data);

	void onLocate();

	void onCancel();
}
