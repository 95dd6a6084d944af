/*
 * Starts turn-by-turn routes in Baidu Maps or Amap through their URI schemes, after checking with
 * PackageManager that the app is installed, and otherwise shows a toast. It also converts GCJ-02
 * coordinates to BD-09. openBaiduMap does not convert by itself, so callers pass coordinates
 * already in the form they want sent.
 */
package com.app.sportydy.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.app.sportydy.R;

public class MapNavigator {

    /**
     * 百度坐标系 (BD-09)：BD-09 坐标系是百度在 GCJ-02 的基础上进行了第二次加密，其加密算法如下：
     * bd_lon = z * cos(theta) + 0.0065;
     * bd_lat = z * sin(theta) + 0.006;
     */

    public static double[] convertGcj02ToBd09(double gcj_lat, double gcj_lon) {
        double z = Math.sqrt(gcj_lat * gcj_lat + gcj_lon * gcj_lon) + Math.sin(gcj_lat * 52.35987755982988) * 0.00002;
        double theta = Math.atan2(gcj_lat, gcj_lon) + Math.cos(gcj_lon * 52.35987755982988) * 0.000003;
        double bd_lon = Math.cos(theta) * z + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        // Returned order is latitude first, then longitude, matching the parameter order rather
        // than the order of computation.
        return new double[]{bd_lat, bd_lon};
    }


    public static void openBaiduMap(Context context,
                                    double latitude, double longitude,
                                    String locationName) {

        if (isAppInstalled(context, "com.baidu.BaiduMap")) {
            Intent intent = new Intent("android.intent.action.VIEW");
            // Destination name and coordinates are put into the query as-is, without encoding;
            // driving mode is fixed.
            intent.setData(Uri.parse("baidumap://map/direction"
                    + "?origin=" + "我的位置"
                    + "&destination=" + "name:" + locationName +
                    "|latlng:" + latitude + "," + longitude
                    + "&mode=" + "driving"
                    + "&sy=" + "3"
                    + "&index=" + "0"
                    + "&target=" + "0"));
            // No NEW_TASK flag is set, so the context is expected to be an Activity.
            context.startActivity(intent);
        } else {
            ToastUtils.showToast("百度地图未安装");
        }
    }

    public static void openAmap(Context mContext,
                                double latitude, double longitude,
                                String locationName) {

        if (isAppInstalled(mContext, "com.autonavi.minimap")) {
            Intent mapIntent = new Intent(Intent.ACTION_VIEW);
            // setPackage limits resolution to Amap, so no chooser appears.
            mapIntent.setPackage("com.autonavi.minimap");// 调用高德
            mapIntent.addCategory("android.intent.category.DEFAULT");
            // 终点经纬度
            Uri uri = Uri.parse("androidamap://route?sourceApplication=" + mContext.getString(R.string.app_name)
                    + "&sname=" + "我的位置"
                    + "&dlat=" + latitude
                    + "&dlon=" + longitude
                    + "&dname=" + locationName
                    + "&dev=" + "0"
                    + "&m=" + "0"
                    + "&t=" + "0");
            mapIntent.setData(uri);
            mContext.startActivity(mapIntent);
        } else {
            ToastUtils.showToast("高德地图未安装");
        }

    }

    public static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws when the package is absent, and the catch leaves packageInfo
            // null, giving false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }
}
