package com.app.sportydy.custom.view.citypicker.adapter;

import com.app.sportydy.custom.view.citypicker.model.City;

/**
 * How the grids of the city picker report back to the dialog.
 */
public interface InnerListener {
	/**
	 * A city was picked; position is its index in its group's grid.
	 */
	void dismiss(int position, City data);

	/**
	 * The not-yet-located entry was tapped.
	 */
	void locate();
}
