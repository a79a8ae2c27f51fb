/*
 * Two static helpers: one turns the device's current hour into a greeting, and the other measures
 * the forward time from one "HH:mm" string to another, wrapping past midnight, and returns it as
 * "HH:mm".
 */
package com.velrivik.mykiti.helpers;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Utils {
    public static String getGreetingBasedOnTime() {
        Calendar calendar = Calendar.getInstance();
        int timeOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        // HOUR_OF_DAY runs 0–23, so the ranges 0–11, 12–15, 16–20 and 21–23 cover every hour and
        // the null branch is not reached.
        if (timeOfDay >= 0 && timeOfDay < 12) {
            return "Good Morning";
        } else if (timeOfDay >= 12 && timeOfDay < 16) {
            return "Good Afternoon";
        } else if (timeOfDay >= 16 && timeOfDay < 21) {
            return "Good Evening";
        } else if (timeOfDay >= 21 && timeOfDay < 24) {
            return "Good Night";
        } else {
            return null;
        }
    }

    public static String getHourDifference24(String startTime, String endTime) {
        // If either string fails to parse, the exception is printed and this "00:00" is returned
        // unchanged.
        String diff = "00:00";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            Date date2 = dateFormat.parse(endTime);
            Date date1 = dateFormat.parse(startTime);

            // Measures from startTime forward to endTime: start "08:00", end "14:00" gives
            // "06:00"; start "22:00", end "08:00" wraps to 2h + 8h = "10:00".
            long diffInMilies = date2.getTime() - date1.getTime();
            if (diffInMilies < 0) {
                // wrap around midnight
                Date date3 = dateFormat.parse("24:00");
                Date date4 = dateFormat.parse("00:00");
                // SimpleDateFormat is lenient by default, so "24:00" parses one day after "00:00";
                // the sum is time left before midnight plus time after it.
                diffInMilies = (date3.getTime() - date1.getTime()) + (date2.getTime() - date4.getTime());
            }
            long daysTime = 1000 * 60 * 60 * 24;
            // Whole days are removed, so the result stays under 24 hours; equal times give 0 and
            // "00:00".
            diffInMilies = diffInMilies - daysTime * (int) (diffInMilies / daysTime);
            int hours = (int) (diffInMilies / (1000 * 60 * 60));
            // For 37,800,000 ms: hours = 10, the remainder is 1,800,000 ms, so minutes = 30 and
            // the result is "10:30".
            int minutes = (int) (diffInMilies - hours * 1000 * 60 * 60) / (1000 * 60);
            DecimalFormat decimalFormat = new DecimalFormat("00");
            diff = decimalFormat.format(hours) + ":" + decimalFormat.format(minutes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diff;
    }
}
