package app.usage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Calendar;

import app.core.common.DateUtils;
import app.core.common.Event;

import app.core.settings.TaskSettings;

import app.core.task.BaseTask;

import app.core.prefs.PrefsHelper;

import sp.config.Configs;

@SuppressLint("LongLogTag")
public class UsageRecordTask extends BaseTask {
    public static final String KEY_VISITS = "visit_records";
    public static final String KEY_VISIT_COUNT = "visit_count";


    public UsageRecordTask(Context context, TaskSettings taskSettings) {
        super(context, taskSettings);
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public void onEvent(Event event) {
        if (event.code == 4) {
            recordVisit();
        }
    }

    public final void recordVisit() {
        long currentTime = System.currentTimeMillis();
        boolean isNewRecord = true;
        Bundle bundle = new Bundle();
        Context context = getContext();
        String visitString = PrefsHelper.getString(context, KEY_VISITS);
        ArrayList<VisitRecord> records = VisitRecord.parse(visitString);

        Calendar curCal = Calendar.getInstance();
        Calendar lastCal = Calendar.getInstance();
        // Update every record that falls on the same day as now
        for (VisitRecord record : records) {
            if (DateUtils.isSameDay(curCal, lastCal, record.getStartTime(), currentTime)) {
                if (record.getVisits().size() < 10) {
                    record.addVisit(currentTime);
                }
                record.finish();
                record.setLastTime(currentTime);
                isNewRecord = false;
            }
        }

        if (isNewRecord) {
            VisitRecord record = new VisitRecord();
            record.addVisit(currentTime);
            record.finish();
            record.setLastTime(currentTime);
            records.add(record);
        }

        visitString = VisitRecord.serialize(records);
        bundle.putString(KEY_VISITS, visitString);
        int visitCount = PrefsHelper.getInt(context, KEY_VISIT_COUNT);
        visitCount++;
        bundle.putInt(KEY_VISIT_COUNT, visitCount);
        PrefsHelper.putBundle(context, bundle);
    }

    @Override
    public Configs.ProviderConfig getConfig() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }
}
