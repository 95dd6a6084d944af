/*
 * Stand-in for MagicIndicator's FragmentContainerHelper (net.lucode.hackware.magicindicator), a
 * library not served here: drives a MagicIndicator that has no pager, by reporting a selection as
 * a settled page change.
 */
package net.lucode.hackware.magicindicator;

public class FragmentContainerHelper {
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_SETTLING = 2;

    private final MagicIndicator mMagicIndicator;
    private int mLastSelectedIndex;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        mMagicIndicator = magicIndicator;
    }

    public void handlePageSelected(int selectedIndex) {
        if (mLastSelectedIndex == selectedIndex) {
            return;
        }
        mMagicIndicator.onPageScrollStateChanged(SCROLL_STATE_SETTLING);
        mMagicIndicator.onPageSelected(selectedIndex);
        mMagicIndicator.onPageScrolled(selectedIndex, 0.0f, 0);
        mMagicIndicator.onPageScrollStateChanged(SCROLL_STATE_IDLE);
        mLastSelectedIndex = selectedIndex;
    }
}
