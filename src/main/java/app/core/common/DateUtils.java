package app.core.common;

import java.util.Calendar;

public final class DateUtils {
    /** Whether the two times fall on the same calendar day; the calendars are set to them. */
    public static boolean isSameDay(Calendar first, Calendar second, long firstTime, long secondTime) {
        first.setTimeInMillis(firstTime);
        second.setTimeInMillis(secondTime);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
