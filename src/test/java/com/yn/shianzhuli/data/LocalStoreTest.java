/*
 * Robolectric tests of the WorkRepositoryImpl singleton's local store, which writes and reads back
 * users, granaries, devices, traces and device readings. Before each test, user id 7 is stored as
 * the signed-in user; the granary and device checks show that rows of user 8 are left out of lists
 * and name lookups. The reading tests cover newest-first order, lookup by flag and by time,
 * bucketing by hour, weekday, day of month and month, and that every cursor the provider hands out
 * gets closed. The helpers at the end build rows and turn bucket lists into count arrays for
 * comparison.
 */
package com.yn.shianzhuli.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.yn.shianzhuli.data.local.ScreenFoodInfo;
import com.yn.shianzhuli.data.local.ScreenFoodInfo.DeviceDataInfo.DeviceData;
import com.yn.shianzhuli.data.local.ScreenFoodInfo.DeviceInfo.Device;
import com.yn.shianzhuli.data.local.ScreenFoodInfo.GranaryInfo.Granary;
import com.yn.shianzhuli.data.local.ScreenFoodInfo.TraceInfo.Trace;
import com.yn.shianzhuli.data.local.ScreenFoodInfo.UserInfo.User;
import com.yn.shianzhuli.provider.ScreenFoodProvider;
import com.yn.shianzhuli.utils.OkUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {

    /**
     * The same repository instance serves every test; each call is given the Context to work
     * through.
     */
    private final WorkRepositoryImpl repo = WorkRepositoryImpl.getInstance();
    private Context ctx;

    @Before
    public void login() {
        ctx = RuntimeEnvironment.getApplication();
        // Makes 7 the current user; rows stored below with user_id 8 then check the per-user
        // filtering.
        OkUtils.setPreUserId(7);
    }

    @Test
    public void userIsInsertedFoundAndUpdated() {
        // With no row stored yet, getUserById returns an empty User whose id is 0 rather than
        // null.
        assertEquals(0, repo.getUserById(ctx, 7).id);
        User u = new ScreenFoodInfo.UserInfo().new User();
        u.id = 7;
        u.token = "t1";
        // Both an insert (true) and an update (false) return the row's id, 7 here.
        assertEquals(7, repo.insertOrUpdateUserInfo(ctx, u, true));
        u.company_name = "Acme";
        // The false write updates the existing row; found then shows both the new company_name and
        // the token from the first write.
        assertEquals(7, repo.insertOrUpdateUserInfo(ctx, u, false));
        User found = repo.getUserById(ctx, 7);
        assertEquals("Acme", found.company_name);
        assertEquals("t1", found.token);
    }

    @Test
    public void granariesAndDevicesAreKeptPerUser() {
        Granary g = granary(3, 7, "North");
        assertEquals(3, repo.insertOrUpdateGranaryInfo(ctx, g, true));
        // A granary of user 8 is stored as well, so the lookups below show that only user 7's rows
        // come back.
        repo.insertOrUpdateGranaryInfo(ctx, granary(4, 8, "South"), true);
        g.granary_type = "cold";
        repo.insertOrUpdateGranaryInfo(ctx, g, false);
        // Name lookup returns the updated row, because the false write replaced granary_type on id
        // 3.
        assertEquals("cold", repo.getGranaryByName(ctx, "North").granary_type);
        assertNull(repo.getGranaryByName(ctx, "South"));
        assertEquals(1, repo.getGranaryList(ctx).size());

        Device d = device(11, 7, "Bin 1");
        assertEquals(11, repo.insertOrUpdateDeviceInfo(ctx, d, true));
        repo.insertOrUpdateDeviceInfo(ctx, device(12, 8, "Bin 2"), true);
        d.status = 3;
        repo.insertOrUpdateDeviceInfo(ctx, d, false);
        assertEquals(3, repo.getDeviceByName(ctx, "Bin 1").status);
        assertEquals(1, repo.getDeviceList(ctx).size());
        // After this call with Bin 1 named, user 7's device list is empty.
        repo.removeDeviceDifferent(ctx, Collections.singletonList("Bin 1"));
        assertTrue(repo.getDeviceList(ctx).isEmpty());
    }

    @Test
    public void tracesAreFoundByCodeAndListed() {
        Trace t = new ScreenFoodInfo.TraceInfo().new Trace();
        t.user_id = 7;
        t.trace = "order=ABC123;in";
        repo.insertOrUpdateTraceInfo(ctx, t, true);
        // This second insert, with the text short, does not end up as a second listed row: the
        // list below holds a single trace.
        t.trace = "short";
        repo.insertOrUpdateTraceInfo(ctx, t, true);
        // Found by a code contained in the stored text; XYZ, which no stored text contains, gives
        // null below.
        Trace found = repo.getTraceByCode(ctx, "ABC123");
        found.trace = "order=ABC123;out";
        // Updating the found row returns its own id, and the list then shows the new text in place
        // of the old.
        assertEquals(found.id, repo.insertOrUpdateTraceInfo(ctx, found, false));
        List<Trace> list = repo.getTraceList(ctx);
        assertEquals(1, list.size());
        assertEquals("order=ABC123;out", list.get(0).trace);
        assertNull(repo.getTraceByCode(ctx, "XYZ"));
    }

    @Test
    public void readingsAreListedNewestFirst() {
        // Inserted out of time order (100, 300, 200), so any order in the results comes from
        // sorting rather than insertion.
        reading("SN1", 100, 1, "a");
        reading("SN1", 300, 2, "b");
        reading("SN1", 200, 1, "c");
        reading("SN2", 400, 1, "d");
        List<DeviceData> all = repo.getDeviceDataList(ctx, "SN1");
        assertEquals(3, all.size());
        // Newest first: the reading at 300 leads, and SN2's reading is not included.
        assertEquals(300, all.get(0).update_time);
        // A limit of 2 caps the list at the two newest readings.
        assertEquals(2, repo.getDeviceDataList(ctx, "SN1", 2).size());
        // The latest flag-1 reading is c at 200, newer than a at 100; b has flag 2 and is skipped.
        assertEquals("c", repo.getLastDeviceDataByFlag(ctx, "SN1", 1).data);
        DeviceData byTime = repo.getDeviceDataByTime(ctx, 200, "SN1");
        byTime.data = "e";
        repo.insertOrUpdateDeviceDataInfo(ctx, byTime, false);
        // Time 200 on SN1 selects exactly row c, and the false write updated it in place.
        assertEquals("e", repo.getDeviceDataByTime(ctx, 200, "SN1").data);
        assertNull(repo.getDeviceDataByTime(ctx, 999, "SN1"));
    }

    @Test
    public void readingsFallIntoOneBucketEach() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // today is local midnight and month is local midnight on day 1 of this month, both in
        // seconds, which is the unit update_time holds.
        long today = c.getTimeInMillis() / 1000;
        c.set(Calendar.DAY_OF_MONTH, 1);
        long month = c.getTimeInMillis() / 1000;
        // D gets readings at 00:00 and 02:00 today and one a second before midnight, the last
        // second of yesterday; Y gets one at the month's start and one just before it.
        reading("D", today, 1, "");
        reading("D", today + 2 * 3600, 1, "");
        reading("D", today - 1, 1, "");
        reading("Y", month, 1, "");
        reading("Y", month - 1, 1, "");
        // 24 hourly buckets, with one reading each in hours 0 and 2; yesterday's reading falls
        // outside today.
        assertArrayEquals(counts(24, 0, 1, 2, 1), sizes(repo.getHourOfTodayDeviceData(ctx, "D")));
        // The buckets are rolling windows that end today. In the 7 day buckets, today is index 6
        // with two readings and yesterday index 5 with one. The 30 day buckets put them at 29 and
        // 28, and the 12 month buckets put this month at 11 and the one before at 10.
        assertArrayEquals(counts(7, 5, 1, 6, 2), sizes(repo.getDayOfWeekDeviceData(ctx, "D")));
        assertArrayEquals(counts(30, 28, 1, 29, 2), sizes(repo.getDayOfMonthDeviceData(ctx, "D")));
        assertArrayEquals(counts(12, 10, 1, 11, 1), sizes(repo.getMonthOfYearDeviceData(ctx, "Y")));
    }

    /** The store as the app's provider, keeping every cursor it hands out. */
    public static class KeptCursors extends ScreenFoodProvider {
        /**
         * Every cursor returned by query, in call order, so the test can check afterwards that
         * each one was closed.
         */
        final List<Cursor> cursors = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // super.query does the real lookup; the cursor is recorded and returned unchanged.
            Cursor c = super.query(uri, projection, selection, selectionArgs, sortOrder);
            cursors.add(c);
            return c;
        }
    }

    @Test
    public void everyReadingQueryClosesItsCursors() {
        // Registers this subclass under the app's authority, so the repository's queries through
        // ctx reach it from here on.
        KeptCursors store = Robolectric.setupContentProvider(KeptCursors.class, ScreenFoodInfo.AUTHORITY);
        reading("SN1", 100, 1, "a");
        reading("SN1", 200, 1, "b");
        repo.getDeviceDataList(ctx, "SN1", 1);
        repo.getLastDeviceDataByFlag(ctx, "SN1", 1);
        repo.getDeviceDataByTime(ctx, 200, "SN1");
        repo.getHourOfTodayDeviceData(ctx, "SN1");
        repo.getDayOfWeekDeviceData(ctx, "SN1");
        repo.getDayOfMonthDeviceData(ctx, "SN1");
        repo.getMonthOfYearDeviceData(ctx, "SN1");
        // 78 cursors in all; the terms 24, 7, 30 and 12 match the bucket counts of the four bucket
        // methods.
        assertEquals(2 + 3 + 24 + 7 + 30 + 12, store.cursors.size());
        // Each kept cursor must already be closed when the repository calls have returned.
        for (Cursor c : store.cursors) assertTrue(c.isClosed());
    }

    @Test
    public void storedRowsCanBeSerialized() throws Exception {
        // Writing to an in-memory stream only checks that these row types serialize without
        // NotSerializableException; nothing is read back.
        ObjectOutputStream out = new ObjectOutputStream(new ByteArrayOutputStream());
        out.writeObject(device(1, 7, "Bin"));
        out.writeObject(new ScreenFoodInfo.DeviceDataInfo().new DeviceData());
        out.writeObject(new ScreenFoodInfo.TraceInfo().new Trace());
        out.close();
    }

    /**
     * Returns a zeroed array of the given length with the (index, count) pairs filled in; for
     * example, counts(7, 5, 1, 6, 2) gives [0, 0, 0, 0, 0, 1, 2].
     */
    private static int[] counts(int length, int... indexAndCount) {
        int[] n = new int[length];
        for (int i = 0; i < indexAndCount.length; i += 2) n[indexAndCount[i]] = indexAndCount[i + 1];
        return n;
    }

    /**
     * One size per bucket, in bucket order, for comparison with counts.
     */
    private static int[] sizes(List<List<DeviceData>> buckets) {
        int[] n = new int[buckets.size()];
        for (int i = 0; i < n.length; i++) n[i] = buckets.get(i).size();
        return n;
    }

    private void reading(String sn, long time, int flag, String data) {
        DeviceData d = new ScreenFoodInfo.DeviceDataInfo().new DeviceData();
        d.user_id = 7;
        d.device_sn = sn;
        d.update_time = time;
        d.flag = flag;
        d.data = data;
        // true inserts a new reading row for user 7.
        repo.insertOrUpdateDeviceDataInfo(ctx, d, true);
    }

    /**
     * Sets only the fields these tests write or look up.
     */
    private static Granary granary(int id, int userId, String name) {
        Granary g = new ScreenFoodInfo.GranaryInfo().new Granary();
        g.id = id;
        g.user_id = userId;
        g.granary_name = name;
        return g;
    }

    private static Device device(int id, int userId, String name) {
        Device d = new ScreenFoodInfo.DeviceInfo().new Device();
        d.id = id;
        d.user_id = userId;
        d.device_name = name;
        return d;
    }
}
