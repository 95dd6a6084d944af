/*
 * Computes great-circle distance with the haversine formula on a sphere and formats it as metres
 * or kilometres.
 */
package com.app.sportydy.utils;

public class GeoUtils {

    /**
     * Radius in kilometres, so s is in kilometres until the final multiplication by 1000.
     */
    private static double earthRadius = 6378.137;

    private static double toRadians(double d) {
        return d * Math.PI / 180.0D;
    }

    /**
     * @method 将两个经纬度之间的距离转换为米
     */
    public static double calculateDistance(double longitude, double latitude, double longitude2, double latitude2) {
        double radLat1 = toRadians(latitude);
        double radLat2 = toRadians(latitude2);
        double a = toRadians(longitude) - toRadians(longitude2);
        double b = radLat1 - radLat2;
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(b / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(a / 2), 2)));
        s = s * earthRadius;
        // Rounds kilometres to four decimals, which is 0.1 m resolution in the returned metres.
        s = Math.round(s * 10000) / 10000.0;
        return s * 1000;
    }

    /**
     * @method 将两个经纬度之间的距离格式化
     * @result 返回 公里/米
     */
    public static String formatDistance(double BdLon, double BdLat, double CurLon, double CurLat) {
        // Arguments are longitude first, then latitude, for each point.
        double distance =  GeoUtils.calculateDistance(BdLon, BdLat, CurLon, CurLat);
        // 1234.5 m gives "1.2公里"; exactly 1000 gives "1000米". String.format uses the default
        // locale, so the decimal separator can differ.
        if (distance > 1000){
            String res = String.format("%.1f",distance / 1000)+"公里";
            return res;
        }else {
            return String.format("%.0f",distance)+"米";
        }
    }

}
