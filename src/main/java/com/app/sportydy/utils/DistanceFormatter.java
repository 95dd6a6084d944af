/*
 * Turns a distance string in metres into labelled text: values up to 1000 stay in metres, with
 * zero fractions trimmed by CommonUtils.trimDecimalZeros, and larger values become kilometres with
 * two decimals.
 */
package com.app.sportydy.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class DistanceFormatter {
    /**
     * 将String格式的距离转换成 米/公里
     */
    public static String formatDistance(String distance){
         if (TextUtils.isEmpty(distance)){
             return "";
         }
        // Non-numeric input throws NumberFormatException here, outside the try block. Examples:
        // "800.0" gives "800米" and "1500" gives "1.50公里".
        double t_distance = Double.valueOf(distance);
        if (t_distance <=1000){
            String res = CommonUtils.trimDecimalZeros(distance);
            return res+"米";
        }
        else {
            t_distance = t_distance/1000;
            try {
                DecimalFormat df = new DecimalFormat("#0.00");
                String res = df.format(t_distance);
                return res+"公里";
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        return "0米";

    }
}
