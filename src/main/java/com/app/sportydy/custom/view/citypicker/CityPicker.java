package com.app.sportydy.custom.view.citypicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.sportydy.custom.view.citypicker.adapter.OnPickListener;
import com.app.sportydy.custom.view.citypicker.model.City;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Builds and shows the city picker dialog of an activity:
 * {@code CityPicker.from(activity).setCities(groups).setTitle(..).setOnPickListener(..).show()}.
 * The groups are shown in the map's order under their keys.
 */
public class CityPicker {
	private static final String TAG = "CityPicker";

	private final WeakReference<FragmentActivity> mContext;
	private LinkedHashMap<String, List<City>> mCities;
	private OnPickListener mOnPickListener;
	private String mTitle;
	private String mSelectCity;
	private boolean enableAnim;

	private CityPicker(FragmentActivity activity) {
		mContext = new WeakReference<>(activity);
	}

	public static CityPicker from(FragmentActivity activity) {
		return new CityPicker(activity);
	}

	public CityPicker setCities(LinkedHashMap<String, List<City>> cities) {
		mCities = cities;
		return this;
	}

	public CityPicker setTitle(String title) {
		mTitle = title;
		return this;
	}

	/**
	 * The city shown as selected, matched by name.
	 */
	public CityPicker setSelectCity(String selectCity) {
		mSelectCity = selectCity;
		return this;
	}

	public CityPicker enableAnimation(boolean enable) {
		enableAnim = enable;
		return this;
	}

	public CityPicker setOnPickListener(OnPickListener listener) {
		mOnPickListener = listener;
		return this;
	}

	/**
	 * Replaces a picker already showing in the activity with a new one.
	 */
	public void show() {
		FragmentActivity activity = mContext.get();
		if (activity == null) {
			return;
		}
		FragmentManager manager = activity.getSupportFragmentManager();
		Fragment previous = manager.findFragmentByTag(TAG);
		if (previous != null) {
			manager.beginTransaction().remove(previous).commitNow();
		}
		FragmentTransaction transaction = manager.beginTransaction();
		CityPickerDialogFragment fragment = CityPickerDialogFragment.newInstance(enableAnim);
		fragment.setCityData(mCities);
		if (mTitle != null) {
			fragment.setTitle(mTitle);
		}
		fragment.setSelectCity(mSelectCity);
		fragment.setOnPickListener(mOnPickListener);
		fragment.show(transaction, TAG);
	}

	/**
	 * Tells the picker showing in the activity, if any, that the located city has been filled in,
	 * so its first group is redrawn.
	 */
	public void locateComplete() {
		FragmentActivity activity = mContext.get();
		if (activity == null) {
			return;
		}
		Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
		if (fragment instanceof CityPickerDialogFragment) {
			((CityPickerDialogFragment) fragment).locationChanged();
		}
	}
}
