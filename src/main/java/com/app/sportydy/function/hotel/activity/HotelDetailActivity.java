/*
 * Shows a hotel's facilities and policies on two tabs. initData asks the presenter to load
 * facilities for the hotel_id extra; showFacilities stores the result, then builds the ViewPager2
 * adapter and attaches TabLayoutMediator so each tab takes its title from TITLES. Storing comes
 * before the adapter so the pages find data through getHotelFacilityData. With no hotel_id or no
 * presenter no request is made, and the pager stays without an adapter.
 */
package com.app.sportydy.function.hotel.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.app.sportydy.R;
import com.app.sportydy.base.SportBaseActivity;
import com.app.sportydy.function.hotel.bean.HotelFacilityData;
import com.app.sportydy.function.hotel.fragment.HotelFacilityFragment;
import com.app.sportydy.function.hotel.fragment.HotelPolicyFragment;
import com.app.sportydy.model.api.HotelFacilityApi;
import com.app.sportydy.mvp.hotel.facility.view.HotelFacilityView;
import com.app.sportydy.mvp.presenter.HotelFacilityPresenter;
import com.app.sportydy.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * 酒店详情：设施与政策两页。The "hotel_id" extra names the hotel. The pages are added only once the
 * facilities have loaded, because both read them from getHotelFacilityData() when created.
 */
public class HotelDetailActivity extends SportBaseActivity<HotelFacilityApi, HotelFacilityView, HotelFacilityPresenter>
        implements HotelFacilityView {

    /**
     * Index 0 gets HotelFacilityFragment and every other index HotelPolicyFragment; getItemCount
     * uses this length, so titles and pages must grow together.
     */
    private static final String[] TITLES = {"酒店设施", "酒店政策"};

    private HotelFacilityData.Result hotelFacilityData;

    /**
     * null until the facilities have loaded.
     */
    public HotelFacilityData.Result getHotelFacilityData() {
        return hotelFacilityData;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_detail;
    }

    @Nullable
    @Override
    public Object getLoadTarget() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getImmersionBar may return null, so the status bar is styled only when it exists.
        if (getImmersionBar() != null) {
            getImmersionBar().statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
        }
    }

    @Override
    public void initView() {
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("酒店详情");
    }

    @Override
    public void initData() {
        String hotelId = getIntent().getStringExtra("hotel_id");
        if (getPresenter() != null && hotelId != null) {
            getPresenter().loadHotelFacility(hotelId);
        }
    }

    @Override
    public void showFacilities(@NonNull HotelFacilityData data) {
        // A response without a result changes nothing: no pages, and any earlier data is kept.
        if (data.getResult() == null) {
            return;
        }
        hotelFacilityData = data.getResult();
        ViewPager2 viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return position == 0 ? new HotelFacilityFragment() : new HotelPolicyFragment();
            }

            @Override
            public int getItemCount() {
                return TITLES.length;
            }
        });
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // attach needs the adapter already set on the pager, hence this order after setAdapter.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(TITLES[position])).attach();
    }

    @Override
    public void onError(String msg) {
        // Failures only show a toast; the screen stays open without tabs.
        ToastUtils.showFormattedToast(msg);
    }
}
