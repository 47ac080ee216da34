/*
 * Exercises the load-finding screens under Robolectric: the find tab's daily trip list, the
 * precise search with its drawer and its date, time and place pickers, the open-order details and
 * the quote form. Tests place the device at a fixed position through the shadow location manager,
 * open a screen, then wait on the trip-count label or the list adapter, since results arrive after
 * setup. The search and list fields are set by findLoads, and list also by precise, and the order
 * and trips helpers read them, so those helpers work only after one of these has run. Several
 * tests edit backend orders first to move them between days.
 */
package com.example.jgs.driverlogistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.example.jgs.driverlogistics.fragment.SearchFragment;
import com.example.jgs.driverlogistics.model.EventUtil;
import com.example.jgs.driverlogistics.model.Order;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNumberPicker;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

/**
 * Finding loads, precise search, open orders and quoting.
 */
public class SearchTest extends AppTest {
    /**
     * Both fields are set by findLoads, and list also by precise; order and trips read them.
     */
    private SearchFragment search;
    private ListView list;

    /** The driver's position, as the device's location reports it. */
    static void fixAt(double latitude, double longitude) {
        // Time and elapsed-realtime are both set because Android treats a location lacking them as
        // incomplete; the fix is then handed to the shadow manager as the device's reported
        // position.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix);
    }

    /**
     * Positions follow the adapter order, so 0 is the first row shown.
     */
    private Order order(int position) {
        return (Order) list.getAdapter().getItem(position);
    }

    private String trips() {
        return OrdersTest.text(search.getView(), R.id.Trip);
    }

    /**
     * Signs in, places the device at the fix most tests use and opens the find tab; the wait for
     * three trips ensures today's list has loaded before any test reads it.
     */
    private MainActivity findLoads() throws Exception {
        startWithToken("token-zhang");
        fixAt(22.54, 114.05);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tab_find));
        search = OrdersTest.fragment(main, SearchFragment.class);
        list = (ListView) search.getView().findViewById(R.id.list);
        waitFor(() -> "3条行程".equals(trips()));
        return main;
    }

    @Test
    public void fixFindsTheDaysTripsNearestFirst() throws Exception {
        findLoads();
        // Nearest first puts order 102 third of the three, and the first row's sd distance is
        // under 5.
        assertEquals("102", order(2).getOrderid());
        assertTrue(Double.parseDouble(order(0).getSd()) < 5);
        // Tomorrow holds only order 103, which lies far from the fix, with sd over 900.
        tap(search.getView().findViewById(R.id.Tomorrow));
        waitFor(() -> "1条行程".equals(trips()) && "103".equals(order(0).getOrderid()));
        assertTrue(Double.parseDouble(order(0).getSd()) > 900);
        tap(search.getView().findViewById(R.id.aftertomorrow));
        waitFor(() -> list.getAdapter().getCount() == 1 && "104".equals(order(0).getOrderid()));
    }

    @Test
    public void aDayWithNoTripsShowsTheEmptyView() throws Exception {
        // The precise search on the day three days ahead finds nothing and shows its wzd view.
        AccurateActivity accurate = precise();
        pickDay(accurate, 3);
        tap(accurate.findViewById(R.id.wc));
        waitFor(() -> accurate.findViewById(R.id.wzd).getVisibility() == View.VISIBLE);

        findLoads();
        // Giving 104 the use time of 101 moves it to today, so the day after tomorrow has no trips
        // and the count label reads zero.
        backend.order("104").put("usecartime", backend.order("101").get("usecartime"));
        tap(search.getView().findViewById(R.id.aftertomorrow));
        waitFor(() -> "0条行程".equals(trips()));
        assertEquals(View.VISIBLE, search.getView().findViewById(R.id.wzd).getVisibility());
    }

    @Test
    public void withoutCommonPositionThePromptLeadsToIt() throws Exception {
        MainActivity main = findLoads();
        View prompt = search.getView().findViewById(R.id.dzts);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        tap(prompt);
        assertEquals(AttendanceViewMap.class, nextStarted(main));
    }

    @Test
    public void savedPositionIsSentAsTheSecondPointAndEventsReload() throws Exception {
        findLoads();
        // With no saved position the two distances of a row are equal.
        assertEquals(order(0).getSd(), order(0).getEd());
        // Saving coordinates on the current user and moving 103 to today, then posting the event,
        // reloads the list with four trips, and the first row, 101, then has an ed under 10.
        com.example.jgs.driverlogistics.model.AppConstant.currAppAccount.getCurrAppUser().setLatitude("23.1291");
        com.example.jgs.driverlogistics.model.AppConstant.currAppAccount.getCurrAppUser().setLongitude("113.2644");
        backend.order("103").put("usecartime", backend.order("101").get("usecartime"));
        EventBus.getDefault().post(new EventUtil("常用位置"));
        waitFor(() -> "4条行程".equals(trips()));
        assertEquals("101", order(0).getOrderid());
        assertTrue(Double.parseDouble(order(0).getEd()) < 10);
    }

    @Test
    public void rowsOpenTheirOrderAndTheQuoteButtonAsksForAPrice() throws Exception {
        MainActivity main = findLoads();
        // Picks the first of rows 0 and 1 that is already quoted, falling back to row 2; open is
        // row 1 if quoted is 0, else row 0. For example, if only row 1 is quoted, quoted is 1 and
        // open is 0.
        int quoted = order(0).isbaojia() ? 0 : order(1).isbaojia() ? 1 : 2;
        int open = quoted == 0 ? 1 : 0;
        // A null view is passed, with the row index given as both position and id.
        list.performItemClick(null, quoted, quoted);
        assertEquals(DetailsActivity.class, nextStarted(main));
        list.performItemClick(null, open, open);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(OffDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(order(open).getScore(), details.getStringExtra("matchscore"));
        // A quoted row's confirm starts OfferActivity; an open row's confirm leads to
        // OffersActivity instead.
        tap(list.getAdapter().getView(quoted, null, list).findViewById(R.id.confirm));
        assertEquals(OfferActivity.class, nextStarted(main));
        tap(list.getAdapter().getView(open, null, list).findViewById(R.id.confirm));
        // The first intent is taken off the queue, then the test waits for another start and reads
        // that one, which must carry the order's advise as its quote.
        Intent offer = shadowOf(main).getNextStartedActivity();
        waitFor(() -> started(main) != null);
        offer = shadowOf(main).getNextStartedActivity();
        assertEquals(OffersActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals(backend.order(order(open).getOrderid()).get("advise"), offer.getStringExtra("quote"));
    }

    @Test
    public void twelveTitleTapsShowTheDataFigures() throws Exception {
        findLoads();
        View title = search.getView().findViewById(R.id.title_bar);
        // Nine taps bring a toast about the taps still needed; three more make twelve and turn
        // data mode on, after which each row shows its sfxs view.
        for (int i = 0; i < 9; i++) {
            title.performClick();
        }
        assertEquals("再点击两次进入数据模式", toast());
        for (int i = 0; i < 3; i++) {
            title.performClick();
        }
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertTrue(SearchFragment.dataMode);
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.sfxs).getVisibility());
        // dataMode is static, so it is reset here to keep it from carrying into later tests.
        SearchFragment.dataMode = false;
    }

    @Test
    public void noFixSaysSo() throws Exception {
        startWithToken("token-zhang");
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With both providers disabled no fix can arrive.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tab_find));
        waitForToast("未获取当前坐标");
        // After the toast, every dialog shown during the attempt must have been closed.
        settle();
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing());
        }
    }

    @Test
    public void aFixStillAwaitedIsAskedForOnceAndNoLongerOnceItsScreenCloses() throws Exception {
        startWithToken("token-zhang");
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Counts the GPS requests the shadow manager currently holds.
        java.util.function.IntSupplier asking = () -> shadowOf(manager).getLocationRequests(LocationManager.GPS_PROVIDER).size();
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get().findViewById(R.id.tab_find));
        EventBus.getDefault().post(new EventUtil("常用位置"));
        // Posting the event while a fix is still awaited leaves the count at one.
        assertEquals(1, asking.getAsInt());
        settle();
        // Destroying the screen must drop the request, so the count returns to zero.
        main.pause().stop().destroy();
        assertEquals(0, asking.getAsInt());
        // The same holds for each of these two screens: setup asks once and destroy stops asking.
        for (Class<? extends android.app.Activity> screen : java.util.Arrays.asList(AccurateActivity.class, LoginActivity.class)) {
            org.robolectric.android.controller.ActivityController<? extends android.app.Activity> controller = Robolectric.buildActivity(screen).setup();
            assertEquals(1, asking.getAsInt());
            controller.pause().stop().destroy();
            assertEquals(0, asking.getAsInt());
        }
    }

    private AccurateActivity precise() throws Exception {
        startWithToken("token-zhang");
        fixAt(22.54, 114.05);
        AccurateActivity accurate = Robolectric.buildActivity(AccurateActivity.class).setup().get();
        list = (ListView) accurate.findViewById(R.id.list);
        // Before any filter is set, the precise search loads the same three trips as the find tab.
        waitFor(() -> list.getAdapter().getCount() == 3);
        return accurate;
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        // Formatted as yyyy-MM-dd to match the precise search's date label.
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Picks the day offset days from today, and the hour as offered, in the precise search. */
    private static void pickDay(AccurateActivity accurate, int offset) {
        tap(accurate.findViewById(R.id.choicetime));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar picked = Calendar.getInstance();
        picked.add(Calendar.DAY_OF_MONTH, offset);
        date.updateDate(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // The time dialog opens once the date is accepted and is accepted with its offered hour.
        tap(((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Lets the drawer's slide run its frames to the end. */
    private static void slide(DrawerLayout drawer) {
        // The bitmap is at least 1x1 because Bitmap.createBitmap rejects a zero width or height,
        // which a drawer not yet laid out would give.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                Math.max(1, drawer.getWidth()), Math.max(1, drawer.getHeight()), android.graphics.Bitmap.Config.ARGB_8888));
        // Each pass idles the main looper one second and then draws the whole tree, giving the
        // drawer's slide three frames to reach its end.
        for (int frame = 0; frame < 3; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            drawer.getRootView().draw(canvas);
        }
    }

    @Test
    public void preciseSearchFindsAroundAPickedPlaceOnAPickedDay() throws Exception {
        AccurateActivity accurate = precise();
        // title_image_right opens the drawer that holds the filters.
        tap(accurate.findViewById(R.id.title_image_right));
        DrawerLayout drawer = (DrawerLayout) accurate.findViewById(R.id.drawer_layout);
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(accurate.findViewById(R.id.fragment_container)));

        pickDay(accurate, 1);
        assertEquals(day(1), OrdersTest.text(accurate.getWindow().getDecorView(), R.id.time));

        tap(accurate.findViewById(R.id.sadrees));
        // sadrees shows a popup window whose fourPicker view holds the province picker.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.fourPicker);
        NumberPicker province = (NumberPicker) picker.findViewById(R.id.province);
        // setValue alone does not notify the change listener, so its onValueChange is called by
        // hand with old value 0 and new value 1.
        province.setValue(1);
        ((ShadowNumberPicker) Shadow.extract(province)).getOnValueChangeListener().onValueChange(province, 0, 1);
        tap(picker.findViewById(R.id.ok));
        assertEquals("杭州市", OrdersTest.text(accurate.getWindow().getDecorView(), R.id.daadree));
        settle();
        // Searching around the picked city on tomorrow's date finds only 103, within 10 of that
        // place, and closes the drawer.
        tap(accurate.findViewById(R.id.wc));
        waitFor(() -> list.getAdapter().getCount() == 1 && "103".equals(order(0).getOrderid()));
        assertTrue(Double.parseDouble(order(0).getSd()) < 10);
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(accurate.findViewById(R.id.fragment_container)));

        // cz resets the place to the current-position label and the date to today, so a new search
        // returns the three trips nearest the fix.
        tap(accurate.findViewById(R.id.cz));
        assertEquals("当前位置", OrdersTest.text(accurate.getWindow().getDecorView(), R.id.daadree));
        assertEquals(day(0), OrdersTest.text(accurate.getWindow().getDecorView(), R.id.time));
        tap(accurate.findViewById(R.id.wc));
        waitFor(() -> list.getAdapter().getCount() == 3 && Double.parseDouble(order(0).getSd()) < 5);
    }

    @Test
    public void preciseSearchNeedsAFix() throws Exception {
        startWithToken("token-zhang");
        // No fixAt call here, so the search has no coordinates and only shows a toast.
        AccurateActivity accurate = Robolectric.buildActivity(AccurateActivity.class).setup().get();
        tap(accurate.findViewById(R.id.wc));
        assertEquals("坐标获取失败，请重新获取", toast());
    }

    @Test
    public void openOrderShowsAndLeadsToTheQuote() throws Exception {
        startWithToken("token-zhang");
        OffDetailsActivity details = Robolectric.buildActivity(OffDetailsActivity.class,
                new Intent().putExtra("orderid", "101").putExtra("matchscore", "80")).setup().get();
        // The details load after setup; the order code appears once order 101 is shown, and
        // labelremark1 is then visible.
        waitFor(() -> "WL101".equals(OrdersTest.text(details.getWindow().getDecorView(), R.id.ordercode)));
        assertEquals(View.VISIBLE, details.findViewById(R.id.labelremark1).getVisibility());
        // tvaAuthentication opens the quote form, passing 101's advise as quote along with the
        // order id.
        tap(details.findViewById(R.id.tvaAuthentication));
        Intent offer = shadowOf(details).getNextStartedActivity();
        assertEquals(OffersActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals(backend.order("101").get("advise"), offer.getStringExtra("quote"));
        assertEquals("101", offer.getStringExtra("orderid"));
    }

    @Test
    public void quoteKeepsItsInputRulesAndIsStored() throws Exception {
        startWithToken("token-zhang");
        // With a quote of 300 and base and extra prices of 0, the total starts at 300.0.
        Intent extras = new Intent().putExtra("userid", "9").putExtra("quote", "300").putExtra("quoteprice", "0")
                .putExtra("quoteextprice", "0").putExtra("orderid", "101");
        OffersActivity offer = Robolectric.buildActivity(OffersActivity.class, extras).setup().get();
        View root = offer.getWindow().getDecorView();
        EditText base = (EditText) offer.findViewById(R.id.containsEmojiEditText);
        EditText extra = (EditText) offer.findViewById(R.id.containsEmojiEditText1);
        assertEquals("300.0", OrdersTest.text(root, R.id.total));
        tap(offer.findViewById(R.id.modify));
        // The base input keeps at most two decimals, so 12.345 becomes 12.34; a lone point becomes
        // "0." and a zero followed by a digit leaves just "0".
        base.setText("12.345");
        assertEquals("12.34", base.getText().toString());
        base.setText(".");
        assertEquals("0.", base.getText().toString());
        base.setText("05");
        assertEquals("0", base.getText().toString());
        base.setText("320");
        // Addto shows the surcharge field; with base 320 and extra 15.5 the total becomes 320 +
        // 15.5 = 335.5.
        tap(offer.findViewById(R.id.Addto));
        assertEquals(View.VISIBLE, offer.findViewById(R.id.surcharge).getVisibility());
        extra.setText("15.5");
        assertEquals("335.5", OrdersTest.text(root, R.id.total));
        tap(offer.findViewById(R.id.next_one));
        // After the success toast a dialog is showing, and the backend holds both prices for this
        // driver and order.
        waitForToast("报价成功");
        assertTrue(dialog().isShowing());
        assertEquals("320", backend.quoteOf("13800000001", "101").get("quoteprice"));
        assertEquals("15.5", backend.quoteOf("13800000001", "101").get("quoteextprice"));
    }
}
