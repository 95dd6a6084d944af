/*
 * Grid adapter for one group's cities that shows each name and highlights the city whose name
 * equals selectCity. Taps go out through InnerListener: the local placeholder named "未定位" triggers
 * locate(), and any other city triggers dismiss with its position and data.
 */
package com.app.sportydy.custom.view.citypicker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sportydy.custom.view.citypicker.model.City;

import java.util.List;

public class GridListAdapter extends RecyclerView.Adapter<GridListAdapter.GridViewHolder> {

	/**
	 * Same column count that CityListAdapter gives its grid layout and decoration.
	 */
	public static final int SPAN_COUNT = 4;
	private Context mContext;
	private List<City> mData;
	private InnerListener mInnerListener;
	private String selectCity;

	public GridListAdapter(Context context, List<City> data) {
		super();
		mContext = context;
		mData = data;
	}

	@Override
	public int getItemCount() {
		return mData == null ? 0 : mData.size();
	}

	public void setInnerListener(InnerListener mInnerListener) {
		this.mInnerListener = mInnerListener;
	}

	public void setSelectCity(String selectCity) {
		this.selectCity = selectCity;
	}

	@Override
	public void onBindViewHolder(GridViewHolder holder, int position) {
		final int pos = holder.getAdapterPosition();
		final City data = mData.get(pos);
		// A null entry returns early, leaving the holder with whatever it showed before.
		if (data == null) {
			return;
		}
		holder.name.setText(data.getName());
		holder.container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only a local entry with this exact placeholder name asks for location; a local
				// entry that has a real name is picked like any other city.
				if(data.isLocal() && data.getName().equals("未定位")){
					if (mInnerListener != null) {
						mInnerListener.locate();
					}
				}else {
					if (mInnerListener != null) {
						// pos is the index inside this group's list, not inside the whole city
						// list.
						mInnerListener.dismiss(pos, data);
					}
				}

			}
		});

		// The match is an exact name comparison, and a null or empty selectCity highlights
		// nothing. Both branches set background and colour because holders are recycled.
		if (!TextUtils.isEmpty(selectCity) && selectCity.equals(data.getName())) {
			holder.name.setBackgroundResource(2131230920);
			holder.name.setTextColor(mContext.getResources().getColor(2131099742));
		} else {
			holder.name.setBackgroundResource(2131230899);
			holder.name.setTextColor(mContext.getResources().getColor(2131099709));
		}
	}

	@Override
	public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(2131492995, parent, false);
		return new GridViewHolder(view);
	}

	public static class GridViewHolder extends RecyclerView.ViewHolder {

		TextView name;
		FrameLayout container;

		public GridViewHolder(View itemView) {
			super(itemView);
			container = itemView.findViewById(2131296574);
			name = itemView.findViewById(2131296573);
		}
	}
}
