/*
 * Outer list adapter in which each row is one group key holding a nested four-column grid of that
 * group's cities, backed by GridListAdapter. keyList is a snapshot of the map's keys in insertion
 * order, and adapter positions map to keys through it, so dataChanged must follow any change to
 * the map. The adapter also supplies section titles to TitleDecoration, scrolls to a section for
 * the side bar, and keeps the first row's grid adapter so locationChanged can refresh it.
 */
package com.app.sportydy.custom.view.citypicker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sportydy.custom.view.citypicker.adapter.decoration.GridItemDecoration;
import com.app.sportydy.custom.view.citypicker.adapter.decoration.TitleDecoration;
import com.app.sportydy.custom.view.citypicker.model.City;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.BaseViewHolder> implements
		TitleDecoration.TitleCallback {

	/**
	 * Index equals adapter position; the list is rebuilt only in the constructor and in
	 * dataChanged.
	 */
	private List<String> keyList;
	private Context mContext;
	private LinkedHashMap<String, List<City>> mCityData;

	private InnerListener mInnerListener;

	private LinearLayoutManager mLayoutManager;
	// 第一组的适配器，定位变化时刷新
	private GridListAdapter firstAdapter;
	private String selectCity;

	public void setInnerListener(InnerListener mInnerListener) {
		this.mInnerListener = mInnerListener;
	}

	public void setLayoutManager(LinearLayoutManager mLayoutManager) {
		this.mLayoutManager = mLayoutManager;
	}

	public CityListAdapter(Context context, LinkedHashMap<String, List<City>> cityData) {
		super();
		mCityData = cityData;
		// The map is kept by reference, so the fragment's later edits reach this adapter; keyList
		// does not follow them until dataChanged.
		keyList = new ArrayList<>(cityData.keySet());
		mContext = context;
	}

	public void dataChanged(){
		keyList = new ArrayList<>(mCityData.keySet());
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// The count comes from the map while binding goes through keyList; the two agree only
		// after dataChanged.
		return mCityData == null ? 0 : mCityData.size();
	}

	@Override
	public String getTitle(int position) {
		// Key uppercased, e.g. "b" gives "B"; the empty key used for search results gives an empty
		// title.
		return keyList.get(position).toUpperCase();
	}

	public void locationChanged() {
		if (firstAdapter != null) {
			firstAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
		// A new grid adapter is built on every bind. The one for position 0 is remembered so
		// locationChanged can refresh it without rebinding the outer row.
		final int pos = holder.getAdapterPosition();
		final GridListAdapter adapter = new GridListAdapter(mContext, mCityData.get(keyList.get(pos)));
		if (position == 0) {
			firstAdapter = adapter;
		}
		adapter.setSelectCity(selectCity);
		adapter.setInnerListener(mInnerListener);
		((HotViewHolder) holder).mRecyclerView.setAdapter(adapter);
	}

	@NonNull
	@Override
	public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		switch (viewType) {

			default:
				View view = LayoutInflater.from(mContext).inflate(2131492997, parent, false);
				return new HotViewHolder(view);
		}
	}

	public void scrollToSection(String section) {
		if (keyList == null || keyList.isEmpty()) {
			return;
		}
		if (TextUtils.isEmpty(section)) {
			return;
		}

		int size = keyList.size();
		for (int i = 0; i < size; i++) {
			String key = keyList.get(i);
			// Keys are compared after lowercasing the letter, so "B" matches the first key that
			// contains "b". If no layout manager was set, the loop finds a match but does not
			// scroll.
			if (key.contains(section.toLowerCase())) {
				if (mLayoutManager != null) {
					mLayoutManager.scrollToPositionWithOffset(i, 0);
					break;
				}
			}
		}
	}

	public void setSelectCity(String selectCity) {
		this.selectCity = selectCity;
	}

	static class BaseViewHolder extends RecyclerView.ViewHolder {

		BaseViewHolder(View itemView) {
			super(itemView);
		}

	}

	public static class HotViewHolder extends BaseViewHolder {

		RecyclerView mRecyclerView;

		HotViewHolder(View itemView) {
			super(itemView);
			mRecyclerView = itemView.findViewById(2131296575);
			mRecyclerView.setHasFixedSize(true);
			mRecyclerView.setNestedScrollingEnabled(false);
			// Four columns, matching the span given to GridItemDecoration so the spacing lines up
			// with the cells.
			mRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4, RecyclerView
					.VERTICAL, false));
			int space = itemView.getContext().getResources().getDimensionPixelSize(2131165351);
			mRecyclerView.addItemDecoration(new GridItemDecoration(4, space));
		}
	}

}
