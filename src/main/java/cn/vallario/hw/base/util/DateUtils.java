/*
 * Converts between timestamps, date strings and calendar offsets in the default locale and time
 * zone. formatDate and getFormatTimeDate pass their input through formatTime, which treats values
 * below 10^10 as seconds. The offset, week and day-start methods take milliseconds directly.
 * Parsing methods swallow ParseException and return a fallback of 0, the current time or 0 days.
 * getOffsetHour and getOffsetMinutes build on getOffsetDay, adding the field difference to the
 * larger unit's offset.
 */
package cn.vallario.hw.base.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 显示时间日期
 */
public class DateUtils {

    public static String formatDate(long time, String format) {
        String strFormat = format;
        if (TextUtils.isEmpty(strFormat)) {
            // An empty or null pattern falls back to year-month-day.
            strFormat = "yyyy-MM-dd";
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(strFormat, Locale.getDefault());
        // formatTime also accepts seconds: 1700000000 is below the threshold, so it is multiplied
        // by 1000.
        return simpleDateFormat.format(new Date(formatTime(time)));
    }

    public static Date dateStringToDate(String dateStr, String stringPattern) {
        // Uses the default locale; on a parse failure the current time is returned rather than
        // null.
        SimpleDateFormat format = new SimpleDateFormat(stringPattern);
        Date date;
        try {
            date = format.parse(dateStr);
        } catch (ParseException pe) {
            pe.printStackTrace();
            date = new Date();
        }
        return date;
    }

    public static long getTimeByFormatString(String time, String formatString) {
        long ts = 0;
        SimpleDateFormat formatter = new SimpleDateFormat(formatString, Locale.getDefault());

        try {
            ts = formatter.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ts;
    }

    /**
     * 获取2个时间相差多少天
     */
    public static int getOffsetDay(long dateTime, long offsetTime) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(dateTime);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(offsetTime);

        int firstYearInt = first.get(Calendar.YEAR);
        int secondYearInt = second.get(Calendar.YEAR);
        int firstDayInt = first.get(Calendar.DAY_OF_YEAR);
        int secondDayInt = second.get(Calendar.DAY_OF_YEAR);
        int offsetDays;
        // Counts calendar days, positive when dateTime falls later. When first is in a later year,
        // the lengths of second's year and each year up to first's are added. Day 2 of a year
        // against day 365 of a preceding 365-day year gives 2 - 365 + 365 = 2.
        if (firstYearInt - secondYearInt > 0) {
            offsetDays = firstDayInt - secondDayInt;
            Calendar year = (Calendar) second.clone();
            while (year.get(Calendar.YEAR) < firstYearInt) {
                offsetDays += year.getActualMaximum(Calendar.DAY_OF_YEAR);
                year.add(Calendar.YEAR, 1);
            }
        } else if (firstYearInt - secondYearInt < 0) {
            // Mirror case: the lengths of first's year and each later year up to second's are
            // subtracted, so the result comes out negative.
            offsetDays = firstDayInt - secondDayInt;
            Calendar year = (Calendar) first.clone();
            while (year.get(Calendar.YEAR) < secondYearInt) {
                offsetDays -= year.getActualMaximum(Calendar.DAY_OF_YEAR);
                year.add(Calendar.YEAR, 1);
            }
        } else {
            offsetDays = firstDayInt - secondDayInt;
        }
        return offsetDays;
    }

    /**
     * 获取2个时间相差多少小时
     */
    public static int getOffsetHour(long dateTime, long offsetTime) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(dateTime);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(offsetTime);

        // Calendar days times 24 plus the hour-of-day difference, so 01:00 against 23:00 of the
        // previous day gives 1 - 23 + 24 = 2.
        return first.get(Calendar.HOUR_OF_DAY) - second.get(Calendar.HOUR_OF_DAY) + getOffsetDay(dateTime, offsetTime) * 24;
    }

    /**
     * 获取2个时间相差多少分钟
     */
    public static int getOffsetMinutes(long dateTime, long offsetTime) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(dateTime);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(offsetTime);

        // Same pattern one level down: the minute difference plus the hour offset times 60.
        return first.get(Calendar.MINUTE) - second.get(Calendar.MINUTE) + getOffsetHour(dateTime, offsetTime) * 60;
    }

    /**
     * 将时间戳转为时间格式字符串
     */
    public static String getFormatTimeDate(long timeStamp, String format) {
        String strFormat = format;
        if (TextUtils.isEmpty(strFormat)) {
            strFormat = "yyyy-MM-dd";
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(strFormat, Locale.getDefault());
        return simpleDateFormat.format(new Date(formatTime(timeStamp)));
    }


    /**
     * 字符串转换时间戳
     */
    public static long stringIntoTimestamp(String timeString) {
        long timeStamp = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            // Fixed year-month-day hour:minute:second pattern; 0 is returned when parsing fails.
            timeStamp = sdf.parse(timeString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    public static String getYesterdayDate() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar cale = Calendar.getInstance();
        // Calendar.add rolls the month and year back as needed.
        cale.add(Calendar.DATE, -1);
        return df.format(cale.getTime());
    }

    public static String getTodayDate() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return df.format(new Date());
    }

    /**
     * 获取相差多少天
     *
     * @param timeTamp 时间戳
     */
    public static int daysFromToday(long timeTamp) {
        int result = 0;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Formatting and reparsing with a date-only pattern strips the time of day from both
            // dates.
            Date todayDateNotHms = formatter.parse(formatter.format(new Date()));
            Date targetDateNotHms = formatter.parse(formatter.format(new Date(timeTamp)));
            long diff = targetDateNotHms.getTime() - todayDateNotHms.getTime();
            // Rounding absorbs days that are not exactly 24 hours long; a 23-hour gap gives 0.96
            // and rounds to 1.
            result = (int) Math.round(diff / (1000.0 * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 将毫秒的时长转换为播放器显示的时间长度信息
     * <p>
     * 时长超过1小时就显示 1:xx:xx 格式，更长的时间会相应的加1（2:xx:xx...n:xx:xx）
     * <p>
     * 时长超过1分钟就显示 01:xx格式，更长的时间会相应的加1（...n:xx）
     * <p>
     * 时长不足1分钟就是 00:0x格式，更长的时间会相应的加1（00:xx）
     * <p>
     * <p>
     * 该方法没有判断非法数据，使用前需要确保传入的是一个【正的长整数】
     */
    public static String millisToPlayerTime(long millis) {
        // 先将其转为秒
        long second = millis / 1000;
        StringBuilder formatBuilder = new StringBuilder();
        // Traced for 3725000 ms: 3725 s yields "1:". The remaining 125 s is under 600, so the
        // minutes get a leading zero as "02:". Then 5 s becomes "05", giving "1:02:05". Hours are
        // never padded.
        if (second >= 3600) {
            formatBuilder.append(second / 3600).append(":");
        }
        second %= 3600;
        if (second >= 600) {
            formatBuilder.append(second / 60);
        } else {
            formatBuilder.append("0").append(second / 60);
        }
        formatBuilder.append(":");
        second %= 60;
        if (second < 10) {
            formatBuilder.append("0");
        }
        formatBuilder.append(second);
        return formatBuilder.toString();
    }

    /**
     * 指定日期的属于这一星期的第一天开始
     *
     * @param timeTamp 指定日期
     * @return long
     */
    public static long getWeekStartTime(long timeTamp) {
        //要求输入周日期对应的时间
        int weekDay = getWeekOfDate(timeTamp);
        // 86400000 fits in an int, and at most six days are subtracted, so the product stays in
        // range.
        int dayMillis = 1000 * 60 * 60 * 24;
        long todayStartTime = getDayStartTimeMillis(timeTamp);
        // A Wednesday gives weekDay 3, so two days are taken off that day's midnight, landing on
        // Monday.
        return todayStartTime - (weekDay - 1) * dayMillis;
    }

    /**
     * 欧美习惯把周日的索引定义为1
     *
     * @param timeTamp 时间戳
     */
    public static int getWeekOfDate(long timeTamp) {
        // Calendar numbers Sunday 1 to Saturday 7. Index DAY_OF_WEEK - 1 maps Sunday to 7 and
        // Monday to 1, so weeks run Monday to Sunday.
        int[] weekOfDays = {7, 1, 2, 3, 4, 5, 6};
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeTamp);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return weekOfDays[dayOfWeek];
    }

    /**
     * 获取某天的开始时间
     *
     * @param timeTamp 时间戳
     * @return long
     */
    public static long getDayStartTimeMillis(long timeTamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeTamp);
        // Hour, minute, second and millisecond are cleared in the default time zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }


    public static long formatTime(long timeTamp) {
        // Values below 10000000000 are taken as seconds and scaled to milliseconds; larger ones
        // are kept.
        return timeTamp < 10000000000L ? timeTamp * 1000L : timeTamp;
    }
}
