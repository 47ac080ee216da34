/*
 * Robolectric tests for the settings screen (MoreActivity), the common-position picker, the update
 * download service and the track upload service. Every test begins with
 * startWithToken("token-zhang"), either directly or through settings(). It then builds screens or
 * services with Robolectric, taps views and waits for toasts or asynchronous results before
 * asserting. The backend object from AppTest is read and edited by phone number. Results are
 * checked both on the backend's driver record and in the local copies held by
 * AppConstant.currAppAccount and MyPreference.
 */
package com.example.jgs.driverlogistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONArray;
import com.example.jgs.driverlogistics.fragment.MyFragment;
import com.example.jgs.driverlogistics.fragment.SearchFragment;
import com.example.jgs.driverlogistics.http.HttpUrls;
import com.example.jgs.driverlogistics.model.AppConstant;
import com.example.jgs.driverlogistics.receiver.LocationService;
import com.example.jgs.driverlogistics.util.MyPreference;
import com.example.jgs.driverlogistics.util.UpdateDownload.UpdateService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.TimerTask;

/**
 * Settings, the common position, the track upload and the update download.
 */
public class SettingsTest extends AppTest {

    /**
     * Reads from the window's decor view, so any view in the activity's layout can be found by id;
     * the text itself comes from OrdersTest.text.
     */
    private static String text(Activity activity, int id) {
        return OrdersTest.text(activity.getWindow().getDecorView(), id);
    }

    /**
     * setup() runs the screen through create, start and resume, so its views are laid out and
     * bound before a test taps them.
     */
    private MoreActivity settings() throws Exception {
        startWithToken("token-zhang");
        return Robolectric.buildActivity(MoreActivity.class).setup().get();
    }

    @Test
    public void voiceSwitchIsSavedAndRowsLeadOn() throws Exception {
        MoreActivity more = settings();
        assertEquals("设置", text(more, R.id.address));
        assertEquals("当前版本:1.0", text(more, R.id.version));
        // The switch toggles. The first tap turns voice off, which the backend records as isvoice
        // "2" and the cached current user mirrors; the second tap turns it back on.
        tap(more.findViewById(R.id.bo_offon));
        waitForToast("语音播报关闭成功");
        assertEquals("2", backend.driver("13800000001").get("isvoice"));
        assertEquals("2", AppConstant.currAppAccount.getCurrAppUser().getIsvoice());
        tap(more.findViewById(R.id.bo_offon));
        waitForToast("语音播报开启成功");
        // The remaining rows only start a screen or a call, so each tap is checked through the
        // next intent the shadow recorded.
        tap(more.findViewById(R.id.myHome));
        assertEquals(AttendanceViewMap.class, nextStarted(more));
        tap(more.findViewById(R.id.lxwo));
        // The contact row dials, so the recorded intent carries a tel: URI rather than a
        // component.
        assertEquals("tel:13000000000", shadowOf(more).getNextStartedActivity().getData().toString());
        tap(more.findViewById(R.id.about));
        // The About screen is built from the intent the settings screen started, so whatever that
        // intent carries reaches it.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
        assertTrue(text(about, R.id.banben).endsWith("1.0"));
    }

    @Test
    public void versionCheckOffersTheUpdateWhichIsDownloadedAndInstalled() throws Exception {
        MoreActivity more = settings();
        // Tapping the version row waits on a server answer, so the dialog can only be checked
        // after the wait below.
        tap(more.findViewById(R.id.version));
        waitFor(() -> dialog() != null && dialog().isShowing());
        // The dialog fields are read from the dialog's own window, not the activity's.
        assertEquals("V1.0", OrdersTest.text(dialog().getWindow().getDecorView(), R.id.tv_version));
        assertEquals("1.修复已知问题", OrdersTest.text(dialog().getWindow().getDecorView(), R.id.tv1));
        assertEquals("3.新增常用位置", OrdersTest.text(dialog().getWindow().getDecorView(), R.id.tv3));
        // Confirming starts UpdateService, not an activity; the APK address in the intent is built
        // on HttpUrls.HOST.
        tap(dialog().findViewById(R.id.xjq));
        Intent download = shadowOf(more).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        assertEquals(HttpUrls.HOST + "/files/app-1.1.apk", download.getStringExtra("apkUrl"));

        // The service is driven by hand with one start command (start id 1). The test then waits
        // until it stops itself, which marks the end of the download.
        ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        // The install intent is started through the application, so it is read from the
        // application's shadow, not the activity's.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is written as update.apk in the service's files directory; a size above zero
        // shows that bytes arrived.
        File apk = new File(service.get().getFilesDir(), "update.apk");
        assertTrue(Files.size(apk.toPath()) > 0);
    }

    @Test
    public void upToDateAndFailedDownloadSaySo() throws Exception {
        // Publishing 1.0, the same as the installed 1.0 shown on the screen, makes the check
        // report that no update exists.
        backend.publishVersion("1.0", "当前版本");
        MoreActivity more = settings();
        tap(more.findViewById(R.id.version));
        waitForToast("当前版本为最新版本");
        // This intent is built by hand and points at a file on the picture host that the download
        // cannot fetch. The service still stops itself and leaves the failure toast.
        Intent missing = new Intent().putExtra("apkUrl", HttpUrls.PIC_URL + "missing.apk");
        ServiceController<UpdateService> service = Robolectric.buildService(UpdateService.class, missing).create().startCommand(0, 1);
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        assertEquals("下载失败", toast());
    }

    @Test
    public void cacheSizeShowsAndClears() throws Exception {
        MoreActivity more = settings();
        // 2048 bytes are put into the cache directory after the first screen exists. A second
        // screen is therefore built so that its creation measures the cache again: 2048 / 1024 =
        // 2.00KB.
        Files.write(new File(more.getCacheDir(), "image").toPath(), new byte[2048]);
        ActivityController<MoreActivity> again = Robolectric.buildActivity(MoreActivity.class).setup();
        assertEquals("2.00KB", text(again.get(), R.id.hcsun));
        // Clearing updates the label on the same screen, with no rebuild needed to see 0.00KB.
        tap(again.get().findViewById(R.id.qlhc));
        assertEquals("清除缓存成功！", toast());
        assertEquals("0.00KB", text(again.get(), R.id.hcsun));
    }

    @Test
    public void logOutAsksAndLeadsToSignIn() throws Exception {
        MoreActivity more = settings();
        tap(more.findViewById(R.id.break_login));
        // The negative button has no effect: the saved token stays and no activity starts.
        tap(dialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("token-zhang", MyPreference.getInstance(more).getToken());
        assertNull(started(more));
        tap(more.findViewById(R.id.break_login));
        // The positive button empties the saved token and opens the sign-in screen.
        tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("", MyPreference.getInstance(more).getToken());
        assertEquals(LoginActivity.class, nextStarted(more));
    }

    /**
     * NumberPicker.setValue does not notify the change listener. The listener the screen
     * registered is therefore pulled from the Robolectric shadow and called by hand with old value
     * 0 and the new index, and then OK saves. The index is a position in the picker, not a code.
     */
    private static void pickAndSave(Activity screen, int province) {
        NumberPicker picker = (NumberPicker) screen.findViewById(R.id.province);
        picker.setValue(province);
        ((org.robolectric.shadows.ShadowNumberPicker) org.robolectric.shadow.api.Shadow.extract(picker))
                .getOnValueChangeListener().onValueChange(picker, 0, province);
        tap(screen.findViewById(R.id.ok));
    }

    @Test
    public void commonPositionIsGeocodedSavedAndReloadsTheSearch() throws Exception {
        startWithToken("token-zhang");
        // The device position is fixed before the main screen is built.
        SearchTest.fixAt(22.54, 114.05);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The search tab is opened and left again, so its fragment stays loaded; its list is
        // watched later for the reload.
        tap(main.findViewById(R.id.tab_find));
        tap(main.findViewById(R.id.tab_my));
        SearchFragment search = OrdersTest.fragment(main, SearchFragment.class);
        ListView trips = (ListView) search.getView().findViewById(R.id.list);
        waitFor(() -> trips.getAdapter().getCount() == 3);
        // Order 103 is given order 101's use time. After the save, the search list is expected to
        // grow from 3 to 4.
        backend.order("103").put("usecartime", backend.order("101").get("usecartime"));

        AttendanceViewMap position = Robolectric.buildActivity(AttendanceViewMap.class).setup().get();
        assertEquals("未设置", text(position, R.id.address));
        // Index 1 here gives 浙江省杭州市, which ends up stored with latitude 30.2741.
        pickAndSave(position, 1);
        waitForToast("常用位置设置成功");
        // Saving closes the picker. The address then appears in three places: the backend record,
        // the cached user and MyPreference.
        assertTrue(position.isFinishing());
        assertEquals("浙江省杭州市", backend.driver("13800000001").get("commonposition"));
        assertEquals("30.2741", backend.driver("13800000001").get("latitude"));
        assertEquals("30.2741", AppConstant.currAppAccount.getCurrAppUser().getLatitude());
        assertEquals("浙江省杭州市", MyPreference.getInstance(position).getCommonposition());
        // The search fragment on the main screen reloads after the save with no further tap.
        waitFor(() -> trips.getAdapter().getCount() == 4);

        // Freshly built main and settings screens both show the saved address shortened with a
        // trailing ellipsis.
        ActivityController<MainActivity> back = Robolectric.buildActivity(MainActivity.class).setup();
        tap(back.get().findViewById(R.id.tab_my));
        assertEquals("浙江省杭州市...", OrdersTest.text(OrdersTest.fragment(back.get(), MyFragment.class).getView(), R.id.address));
        assertEquals("浙江省杭州市...", text(Robolectric.buildActivity(MoreActivity.class).setup().get(), R.id.address));

        AttendanceViewMap cancelled = Robolectric.buildActivity(AttendanceViewMap.class).setup().get();
        // Cancel closes the picker without saving, so the backend keeps the earlier address.
        tap(cancelled.findViewById(R.id.cancel));
        assertTrue(cancelled.isFinishing());
        assertEquals("浙江省杭州市", backend.driver("13800000001").get("commonposition"));
    }

    @Test
    public void trackIsUploadedAsOneBatchAndKeptAfterAFailureOrWhileOnItsWay() throws Exception {
        startWithToken("token-zhang");
        // The service's own Timer is cancelled through reflection, so the upload task runs only
        // when the test calls run() on it.
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        Field timer = LocationService.class.getDeclaredField("timer");
        timer.setAccessible(true);
        ((java.util.Timer) timer.get(service.get())).cancel();
        SearchTest.fixAt(22.54, 114.05);
        // The main looper is advanced four seconds before the position moves. The test then waits
        // for both positions, 22.54 and 22.55, to be queued in mArrays.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        SearchTest.fixAt(22.55, 114.06);
        Field field = LocationService.class.getDeclaredField("task");
        field.setAccessible(true);
        TimerTask upload = (TimerTask) field.get(service.get());
        // A set execution time shows that the service had put the task on its timer before that
        // timer was cancelled.
        assertTrue(upload.scheduledExecutionTime() > 0);
        Field pending = LocationService.class.getDeclaredField("mArrays");
        pending.setAccessible(true);
        // This is the service's own queue, not a copy, so its size shows what the later uploads
        // removed or kept.
        JSONArray points = (JSONArray) pending.get(service.get());
        settle();
        waitFor(() -> points.size() == 2);

        // The backend's token for the driver is changed, so it refuses the service's upload. Both
        // queued points stay and the backend's track stays empty.
        backend.driver("13800000001").put("token", "signed-in-elsewhere");
        upload.run();
        settle();
        backend.driver("13800000001").put("token", "token-zhang");
        assertEquals(2, points.size());
        assertEquals(0, backend.track("13800000001").size());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        // The third fix (22.56) comes in while the upload below is under way. The upload sends
        // only the two points queued before it, so 2 are stored and 1 is left queued.
        SearchTest.fixAt(22.56, 114.07);
        upload.run();
        settle();
        assertEquals(2, backend.track("13800000001").size());
        assertEquals(1, points.size());
        // The second stored point is 22.55, so the batch keeps the order in which the points were
        // queued.
        assertEquals(22.55, backend.track("13800000001").get(1).getAsJsonObject().get("latitude").getAsDouble(), 1e-9);
        service.destroy();
    }
}
