/*
 * Keeps the visit records of each day and converts them to and from a JSON array of {start, last,
 * visits} objects. serialize writes the same keys that parse reads, so a list survives a round
 * trip. Callers add visit times with addVisit, then call finish, which sorts them and moves
 * startTime to the earliest.
 */
package app.usage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The visits of one day: when the day's first visit started, the visit times, the last visit. */
public class VisitRecord {
    public long startTime;
    public long lastTime;
    public final List<Long> visits = new ArrayList<>();

    public static ArrayList<VisitRecord> parse(String text) {
        ArrayList<VisitRecord> records = new ArrayList<>();
        // Null or empty text is not treated as an error and yields an empty list.
        if (text == null || text.isEmpty()) {
            return records;
        }
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                VisitRecord record = new VisitRecord();
                // optLong gives 0 for a missing or non-numeric key, and a missing visits array
                // leaves the list empty.
                record.startTime = item.optLong("start");
                record.lastTime = item.optLong("last");
                JSONArray times = item.optJSONArray("visits");
                if (times != null) {
                    for (int j = 0; j < times.length(); j++) {
                        record.visits.add(times.getLong(j));
                    }
                }
                records.add(record);
            }
        } catch (JSONException e) {
            // Any malformed entry, such as a non-number inside visits, drops every record parsed
            // so far, so the result is all or nothing.
            records.clear();
        }
        return records;
    }

    public static String serialize(List<VisitRecord> records) {
        JSONArray array = new JSONArray();
        try {
            for (VisitRecord record : records) {
                JSONObject item = new JSONObject();
                item.put("start", record.startTime);
                item.put("last", record.lastTime);
                item.put("visits", new JSONArray(record.visits));
                array.put(item);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return array.toString();
    }

    public long getStartTime() {
        return startTime;
    }

    public List<Long> getVisits() {
        return visits;
    }

    public void addVisit(long time) {
        visits.add(time);
    }

    /** Orders the visits and takes the first one as the start of the record. */
    public void finish() {
        // For example, visits [30, 10, 20] become [10, 20, 30] and startTime becomes 10. With no
        // visits, startTime keeps its old value.
        Collections.sort(visits);
        if (!visits.isEmpty()) {
            startTime = visits.get(0);
        }
    }

    public void setLastTime(long time) {
        lastTime = time;
    }
}
