/*
 * Links a MagicIndicator to a ViewPager2 by registering a page-change callback that forwards
 * scroll state, scroll offsets and selection to the indicator after ViewPager2's own handling.
 * Each call registers another callback and nothing here unregisters it, so binding twice forwards
 * every event twice.
 */
package com.app.sportydy.utils;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MagicIndicatorBinder {
    public static void bindViewPager(MagicIndicator indicator, ViewPager2 pager) {
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                indicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // position is the page on the left of the scroll, and positionOffset is the
                // fraction from 0 to 1 toward the next page.
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            // Page selection is forwarded so the indicator tracks the selected page as well as
            // the scroll state and offsets.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicator.onPageSelected(position);
            }
        });
    }

}
