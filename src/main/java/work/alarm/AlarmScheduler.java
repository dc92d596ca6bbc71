/*
 * Schedules WorkManager's exact wake-up alarms, one PendingIntent per work spec, using a system id
 * stored in the work database as the request code. setAlarm reuses the id already recorded for the
 * spec and cancels its old alarm first. Otherwise it reserves the next id from a counter
 * preference inside a transaction, records the mapping and then schedules. cancelAlarm and
 * setExactAlarm build the same delay-met intent, so a given spec and id match the same
 * PendingIntent. setAlarm does database work off the main thread.
 */
package work.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.impl.WorkDatabase;

import androidx.work.Logger;

import androidx.work.impl.WorkManagerImpl;

import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;

import androidx.work.impl.utils.IdGenerator;

public class AlarmScheduler {
    public static final String TAG = Logger.tagWithPrefix("Alarms");

    public static void setAlarm(Context context, WorkManagerImpl workManagerImpl, String workSpecId, long triggerAtMillis) {
        WorkDatabase workDatabase = workManagerImpl.getWorkDatabase();
        SystemIdInfoDao systemIdInfoDao = (SystemIdInfoDao) workDatabase.systemIdInfoDao();
        SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(workSpecId);
        if (systemIdInfo != null) {
            cancelAlarm(context, workSpecId, systemIdInfo.systemId);
            setExactAlarm(context, workSpecId, systemIdInfo.systemId, triggerAtMillis);
            return;
        }
        int alarmId;
        // Locking on IdGenerator.class keeps concurrent calls here from reading the same counter
        // value and reserving the same id.
        synchronized (IdGenerator.class) {
            // Fails on the main thread unless the database allows main-thread queries.
            workDatabase.assertNotMainThread();
            workDatabase.beginTransaction();
            try {
                Long storedId = ((PreferenceDao) workDatabase.preferenceDao()).getLongValue("next_alarm_manager_id");
                // A missing counter starts at 0; for example, a stored 5 gives alarm id 5 and
                // stores 6.
                alarmId = storedId != null ? storedId.intValue() : 0;
                // the stored next id wraps around to 0 after Integer.MAX_VALUE
                int nextId = alarmId != Integer.MAX_VALUE ? alarmId + 1 : 0;
                ((PreferenceDao) workDatabase.preferenceDao()).insertPreference(new Preference("next_alarm_manager_id", nextId));
                // Without this mark, endTransaction rolls back and the counter is not advanced.
                workDatabase.setTransactionSuccessful();
            } finally {
                workDatabase.endTransaction();
            }
        }
        // The spec-to-id mapping is written after the transaction, so a later call for the same
        // spec takes the reuse branch.
        systemIdInfoDao.insertSystemIdInfo(new SystemIdInfo(workSpecId, alarmId));
        setExactAlarm(context, workSpecId, alarmId, triggerAtMillis);
    }

    public static void cancelAlarm(Context context, String workSpecId, int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId,
                androidx.work.impl.background.systemalarm.CommandHandler.createDelayMetIntent(context, workSpecId), PendingIntent.FLAG_NO_CREATE);
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, which means there is
        // no alarm to cancel.
        if (pendingIntent == null || alarmManager == null) {
            return;
        }
        Logger.get().debug(TAG, String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workSpecId, Integer.valueOf(alarmId)));
        alarmManager.cancel(pendingIntent);
    }

    public static void setExactAlarm(Context context, String workSpecId, int alarmId, long triggerAtMillis) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its extras with those
        // of the new intent.
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId,
                androidx.work.impl.background.systemalarm.CommandHandler.createDelayMetIntent(context, workSpecId), PendingIntent.FLAG_UPDATE_CURRENT);
        if (alarmManager != null) {
            // RTC_WAKEUP reads triggerAtMillis as wall-clock milliseconds since the epoch and
            // wakes the device when the alarm fires.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
        }
    }
}
