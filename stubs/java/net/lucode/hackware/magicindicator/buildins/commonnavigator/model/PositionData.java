/*
 * Stand-in for MagicIndicator's PositionData (net.lucode.hackware.magicindicator), a library not
 * served here: the bounds of one title (and of its content) that indicators draw from.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mRight;
    public int mContentLeft;
    public int mContentRight;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
