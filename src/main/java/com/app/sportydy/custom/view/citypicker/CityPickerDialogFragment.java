/*
 * A dialog that fills the screen above the status bar, lists cities in groups keyed by section,
 * and offers a search box and a side letter bar. The caller sets the city data, selected city,
 * title and listener before the view is created. onViewCreated then reads the arguments and builds
 * the views. mCityData holds the full grouping and mCurrentCityData is the map the adapter shows.
 * The adapter holds mCurrentCityData by reference, so the search rewrites that map in place and
 * then calls dataChanged. Picks, locate requests and cancels all go back through OnPickListener.
 */
package com.app.sportydy.custom.view.citypicker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sportydy.custom.view.citypicker.adapter.CityListAdapter;
import com.app.sportydy.custom.view.citypicker.adapter.InnerListener;
import com.app.sportydy.custom.view.citypicker.adapter.OnPickListener;
import com.app.sportydy.custom.view.citypicker.adapter.decoration.TitleDecoration;
import com.app.sportydy.custom.view.citypicker.model.City;
import com.app.sportydy.custom.view.citypicker.util.PinyinUtil;
import com.app.sportydy.custom.view.citypicker.util.ScreenUtil;
import com.app.sportydy.custom.view.citypicker.view.SideBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 城市选择控件
 *
 */
public class CityPickerDialogFragment extends DialogFragment implements View.OnClickListener, SideBar.OnLetterUpdateListener, InnerListener {
	/**
	 * Screen size in pixels, filled by measure() on each onStart and used to size the dialog
	 * window.
	 */
	private int height, width;
	private RecyclerView mRecyclerView;
	private SideBar mIndexBar;
	private ImageView ivClear, iv_close;
	private EditText etSearch;
	private TextView tv_title;

	private View mContentView;
	private LinearLayoutManager mLayoutManager;
	private CityListAdapter mAdapter;
	private OnPickListener mOnPickListener;

	/**
	 * Full grouping from setCityData, read but not changed here; search looks up groups in it by
	 * the first lowercase pinyin letter.
	 */
	private LinkedHashMap<String, List<City>> mCityData;
	//当前需要显示的城市数据,默认为全部城市
	private LinkedHashMap<String, List<City>> mCurrentCityData = new LinkedHashMap<>();

	private String selectCity;
	/**
	 * Shown in the title view unless setTitle is called before the view is created.
	 */
	private String title = "选择出发地";

	//是否启用进出动画
	private boolean enableAnim = false;

	//Animation动画资源
	private int mAnimStyle = 2131886317;


	/**
	 * Only fragments built through newInstance carry this argument; otherwise enableAnim stays
	 * false.
	 */
	private void initData() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			enableAnim = bundle.getBoolean("cp_enable_anim");
		}
	}

	private void initViews() {
		// Without setCityData before view creation, no adapter or listener is attached and the
		// dialog shows only the bare layout.
		if (mCityData == null) {
			return;
		}
		mRecyclerView = mContentView.findViewById(2131296570);
		iv_close = mContentView.findViewById(2131296853);
		tv_title = mContentView.findViewById(2131297971);
		etSearch = mContentView.findViewById(2131296665);
		ivClear = mContentView.findViewById(2131296852);

		mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
		mRecyclerView.setLayoutManager(mLayoutManager);
		mRecyclerView.setHasFixedSize(true);

		// The adapter keeps this same map object, so later clear/put calls followed by dataChanged
		// change what is listed.
		mCurrentCityData.putAll(mCityData);
		mAdapter = new CityListAdapter(getActivity(), mCurrentCityData);
		mAdapter.setInnerListener(this);
		mAdapter.setLayoutManager(mLayoutManager);
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setSelectCity(selectCity);

		// Held in a final local so the search watcher can call destroy() on it before each list
		// refresh.
		final TitleDecoration titleDecoration = new TitleDecoration();
		mRecyclerView.addItemDecoration(titleDecoration);
		tv_title.setText(title);
		ivClear.setOnClickListener(v -> etSearch.setText(""));

		iv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
				if (mOnPickListener != null) {
					mOnPickListener.onCancel();
				}
			}
		});


		mIndexBar = mContentView.findViewById(2131296581);
		mIndexBar.setOnLetterUpdateListener(this);

		//搜索
		etSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// A non-empty keyword first matches city names by substring across every group,
				// and duplicates are dropped through List.contains.
				final String keyword = s.toString();
				if (!TextUtils.isEmpty(keyword)) {
					//通过中文搜素
					List<City> cities = new ArrayList<>();
					for (List<City> city : mCityData.values()) {
						for (City ci : city) {
							if (ci.getName().contains(keyword)) {
								if (!cities.contains(ci)) {
									cities.add(ci);
								}
							}
						}
						// This refresh runs once per group, not once per search. After the last
						// group the displayed map holds a single group with an empty key that
						// contains every match found.
						mCurrentCityData.clear();
						mCurrentCityData.put("", cities);
						titleDecoration.destroy();
						mAdapter.dataChanged();
					}

					//未搜索到城市，尝试拼音搜索
					if (cities.size() == 0) {
						String pinYin = PinyinUtil.toPinYin(keyword, "", PinyinUtil.Type.LOWERCASE);
						if (!TextUtils.isEmpty(pinYin)) {
							// 获取首字母
							char[] chars = pinYin.toCharArray();
							String sFirst = String.valueOf(chars[0]);
							List<City> pinYinCities = mCityData.get(sFirst);
							if (pinYinCities != null && pinYinCities.size() > 0) {
								mCurrentCityData.clear();
								mCurrentCityData.put(sFirst, pinYinCities);
								titleDecoration.destroy();
								mAdapter.dataChanged();
							}
						}
					}
				} else {
					// Clearing the search box restores every group in its original order.
					mCurrentCityData.clear();
					mCurrentCityData.putAll(mCityData);
					titleDecoration.destroy();
					mAdapter.dataChanged();
				}
			}
		});
	}

	/**
	 * 测量屏幕宽高
	 */
	private void measure() {
		// getRealMetrics counts the full display, including any navigation bar area; older
		// versions fall back to the app's display metrics.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			//可能有虚拟按键的情况
			DisplayMetrics dm = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(dm);
			height = dm.heightPixels;
			width = dm.widthPixels;
		} else {
			DisplayMetrics dm = getResources().getDisplayMetrics();
			height = dm.heightPixels;
			width = dm.widthPixels;
		}
	}

	/**
	 * The animation flag travels in the arguments bundle; city data, title and listener have to be
	 * given through the setters.
	 */
	public static CityPickerDialogFragment newInstance(boolean enableAnim) {
		CityPickerDialogFragment cityPickerDialogFragment = new CityPickerDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("cp_enable_anim", enableAnim);
		cityPickerDialogFragment.setArguments(bundle);
		return cityPickerDialogFragment;
	}

	/**
	 * Called by a grid cell when a real city is tapped. The dialog is dismissed first, then the
	 * listener gets the city and its position within its own group.
	 */
	@Override
	public void dismiss(int position, City data) {
		dismiss();
		if (mOnPickListener != null) {
			mOnPickListener.onPick(position, data);
		}
	}

	@Override
	public void locate() {
		if (mOnPickListener != null) {
			mOnPickListener.onLocate();
		}
	}

	/**
	 * 定位完成
	 */
	public void locationChanged() {
		if (mAdapter != null) {
			mCurrentCityData.clear();
			mCurrentCityData.putAll(mCityData);
			mAdapter.locationChanged();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case 2131296569:
				dismiss();
				if (mOnPickListener != null) {
					mOnPickListener.onCancel();
				}
				break;
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No-title style combined with the dialog theme resource.
		setStyle(DialogFragment.STYLE_NO_TITLE, 2131886615);
	}


	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mContentView = inflater.inflate(2131492993, container, false);
		return mContentView;
	}

	@Override
	public void onLetterUpdate(String letter, int position) {
		// The adapter scrolls to the first group key that contains the letter.
		mAdapter.scrollToSection(letter);
	}

	@Override
	public void onStart() {
		super.onStart();
		final Dialog dialog = getDialog();
		// On back-key release the listener gets onCancel; returning false leaves the dialog's own
		// back handling to dismiss it.
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
					if (mOnPickListener != null) {
						mOnPickListener.onCancel();
					}
				}
				return false;
			}
		});
		measure();
		Window window = dialog.getWindow();
		if (window != null) {
			window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
			window.setGravity(Gravity.BOTTOM);
			// Bottom gravity plus a height reduced by the status bar, e.g. 2340 − 80 = 2260 px,
			// makes the dialog reach up to the status bar.
			window.setLayout(width, height - ScreenUtil.getStatusBarHeight(getActivity()));
			window.setBackgroundDrawableResource(2131099955);
			// Applied only when newInstance(true) was used; setAnimationStyle must be called
			// before onStart to take effect.
			if (enableAnim) {
				window.setWindowAnimations(mAnimStyle);
			}
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// initData must run first so enableAnim is known before onStart applies it.
		initData();
		initViews();
	}

	/**
	 * 设置动画类型
	 *
	 * @param animstyle animstyle
	 */
	@SuppressLint("ResourceType")
	public void setAnimationStyle(@StyleRes int animstyle) {
		// Non-positive ids are ignored and the current style is kept.
		mAnimStyle = animstyle > 0 ? animstyle : mAnimStyle;
	}


	public void setCityData(LinkedHashMap<String, List<City>> mCityData) {
		// Stored by reference; it must be set before the view is created, because initViews
		// returns early on null.
		this.mCityData = mCityData;
	}

	public void setOnPickListener(OnPickListener mOnPickListener) {
		this.mOnPickListener = mOnPickListener;
	}

	public void setSelectCity(String selectCity) {
		this.selectCity = selectCity;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
