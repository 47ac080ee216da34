/*
 * Drives a certified driver, token-zhang, through the main screen and the order screens against
 * the test backend. Covered are tab switching and unread marks, the home list's paging and row
 * actions, the quotation tab, quoted order details, changing a quote through OfferActivity, and a
 * carried order's contacts and waybill photo. Each next screen is built from the intent the
 * previous one started. The home tests share the home and list fields that openHome sets.
 * detailsScreen keeps a controller so a test can pause and resume the details screen to make it
 * reload.
 */
package com.example.jgs.driverlogistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.jgs.driverlogistics.fragment.HomeFragment;
import com.example.jgs.driverlogistics.fragment.MessageFragment;
import com.example.jgs.driverlogistics.fragment.MyFragment;
import com.example.jgs.driverlogistics.fragment.SearchFragment;
import com.example.jgs.driverlogistics.util.PullToRefreshView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The main screen, my orders, a quoted order, changing a quote and a carried order.
 */
public class OrdersTest extends AppTest {

    /**
     * Returns the first fragment of the given type that the support fragment manager holds, or
     * null if it holds none.
     */
    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Signing in must route to MainActivity first, which makes this a certified driver.
     */
    private ActivityController<MainActivity> main() throws Exception {
        assertEquals(MainActivity.class, startWithToken("token-zhang"));
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void tabsSwitchFragmentsAndUnreadMarksFollowTheCount() throws Exception {
        ActivityController<MainActivity> controller = main();
        MainActivity main = controller.get();
        View first = fragment(main, HomeFragment.class).getView().findViewById(R.id.tv_one);
        // tv_one is the home tab's unread mark, which becomes visible once the counts load.
        waitFor(() -> first.getVisibility() == View.VISIBLE);
        tap(main.findViewById(R.id.tab_news));
        assertEquals(View.VISIBLE, fragment(main, MessageFragment.class).getView().findViewById(R.id.tv_two).getVisibility());
        settle();
        // The news tab and its quotation type, then My and Find, are all viewed, so every tab has
        // been seen before the counts reload.
        tap(fragment(main, MessageFragment.class).getView().findViewById(R.id.quotation));
        settle();
        tap(main.findViewById(R.id.tab_my));
        tap(main.findViewById(R.id.tab_find));
        assertTrue(fragment(main, SearchFragment.class).isVisible());
        assertTrue(fragment(main, HomeFragment.class).isHidden());
        assertTrue(fragment(main, MyFragment.class).isHidden());
        // Pausing and resuming makes MainActivity reload the counts, after which all four marks
        // are GONE.
        controller.pause().resume();
        settle();
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(View.GONE, fragment(main, MessageFragment.class).getView().findViewById(R.id.tv_two).getVisibility());
        assertEquals(View.GONE, fragment(main, MyFragment.class).getView().findViewById(R.id.tv_three).getVisibility());
        assertEquals(View.GONE, fragment(main, SearchFragment.class).getView().findViewById(R.id.tv_four).getVisibility());
    }

    private HomeFragment home;
    private ListView list;

    /**
     * Builds a fresh view from the adapter, so its listeners belong to the item at that position.
     */
    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private HomeFragment openHome() throws Exception {
        MainActivity main = main().get();
        home = fragment(main, HomeFragment.class);
        list = (ListView) home.getView().findViewById(R.id.list);
        // The first page holds this driver's two orders, and the tests count on that.
        waitFor(() -> list.getAdapter().getCount() == 2);
        settle();
        return home;
    }

    @Test
    public void pendingOrdersPageAndMarkTheUnread() throws Exception {
        openHome();
        // hd shows while a listed order is still unread.
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.hd).getVisibility());
        assertEquals("201", ((com.example.jgs.driverlogistics.model.OrderList) list.getAdapter().getItem(0)).getOrderid());
        PullToRefreshView pull = (PullToRefreshView) home.getView().findViewById(R.id.pull_refresh_view);
        // With nothing further to load, the footer refresh gives the all-loaded toast and leaves
        // page at 0 with the same two rows.
        home.onFooterRefresh(pull);
        waitForToast("已全部加载");
        assertEquals(0, home.page);
        assertEquals(2, list.getAdapter().getCount());
        home.onHeaderRefresh(pull);
        waitFor(() -> home.page == 0 && list.getAdapter().getCount() == 2);

        tap(row(0).findViewById(R.id.orderlist));
        Intent open = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(ToDetailsActivity.class.getName(), open.getComponent().getClassName());
        // Opening the details sets 201's isview to 0. Once 202 is set the same way, a refresh
        // hides hd, so hd follows the listed orders' isview.
        Robolectric.buildActivity(ToDetailsActivity.class, open).setup();
        waitFor(() -> "0".equals(backend.order("201").get("isview")));
        backend.order("202").put("isview", "0");
        home.onHeaderRefresh(pull);
        waitFor(() -> home.getView().findViewById(R.id.hd).getVisibility() == View.GONE);
    }

    private com.example.jgs.driverlogistics.model.OrderList item(int position) {
        return (com.example.jgs.driverlogistics.model.OrderList) list.getAdapter().getItem(position);
    }

    @Test
    public void rowsOfLaterPagesActOnTheirOwnOrderAndReloadsStartAtTheFirstPage() throws Exception {
        openHome();
        PullToRefreshView pull = (PullToRefreshView) home.getView().findViewById(R.id.pull_refresh_view);
        // The failed footer load leaves page at 0.
        whileServerDown(() -> {
            pull(pull, 200);
            home.onFooterRefresh(pull);
            waitForToast("数据请求失败");
        });
        assertEquals(0, home.page);
        // Setting rows to 1 makes each page one order. The pull then loads 1 order, the footer
        // loads the second, and page becomes 1.
        home.rows = 1;
        pull(pull, 200);
        waitFor(() -> list.getAdapter().getCount() == 1);
        home.onFooterRefresh(pull);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(1, home.page);

        // Confirming row 0 must act on 201, the order shown in that row, and leave 202 at status
        // 4. The list then reloads from the first page, which holds one row.
        tap(row(0).findViewById(R.id.confirm));
        waitForToast("已经完成装车");
        assertEquals("2", backend.order("201").get("orderstatus"));
        assertEquals("4", backend.order("202").get("orderstatus"));
        settle();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("201", item(0).getOrderid());
    }

    @Test
    public void confirmMovesTheOrderThroughItsSteps() throws Exception {
        openHome();
        // Each confirm moves 201 up one status, to 2, 3 and then 4, each step with its own toast,
        // and the row's status follows the backend's.
        String[] toasts = {"已经完成装车", "已完成送货", "待发货方确认"};
        for (int step = 0; step < 3; step++) {
            tap(row(0).findViewById(R.id.confirm));
            waitForToast(toasts[step]);
            assertEquals(String.valueOf(step + 2), backend.order("201").get("orderstatus"));
            int status = step + 2;
            waitFor(() -> String.valueOf(status).equals(((com.example.jgs.driverlogistics.model.OrderList) list.getAdapter().getItem(0)).getOrderstatus()));
        }
        // At status 4 the confirm button hides and the tv_ts hint shows.
        assertEquals(View.GONE, row(0).findViewById(R.id.confirm).getVisibility());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.tv_ts).getVisibility());
    }

    @Test
    public void quotationTabCancelsAndModifiesQuotes() throws Exception {
        openHome();
        // The quotation tab lists one quoted order, 105, whose quote q105 is priced 180.
        tap(home.getView().findViewById(R.id.quotation));
        waitFor(() -> list.getAdapter().getCount() == 1);
        // upconfirm opens OfferActivity with the quote id and price as extras.
        tap(row(0).findViewById(R.id.upconfirm));
        Intent modify = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(OfferActivity.class.getName(), modify.getComponent().getClassName());
        assertEquals("q105", modify.getStringExtra("quoteid"));
        assertEquals("180", modify.getStringExtra("quoteprice"));
        tap(row(0).findViewById(R.id.orderlist));
        assertEquals(DetailsActivity.class, nextStarted(home.getActivity()));
        // cancel opens a dialog whose xjq confirms. The backend then drops the quote, and the
        // emptied list shows wzd.
        tap(row(0).findViewById(R.id.cancel));
        tap(dialog().findViewById(R.id.xjq));
        waitForToast("取消报价成功");
        assertNull(backend.quoteOf("13800000001", "105"));
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.wzd).getVisibility());
    }

    /**
     * Kept so that a test can pause and resume the details screen, which reloads the order.
     */
    private ActivityController<DetailsActivity> detailsScreen;

    private DetailsActivity details(String orderid) throws Exception {
        startWithToken("token-zhang");
        detailsScreen = Robolectric.buildActivity(DetailsActivity.class, new Intent().putExtra("orderid", orderid)).setup();
        DetailsActivity details = detailsScreen.get();
        // bjmorey is filled only once the order has loaded, so waiting on it means the data is on
        // screen.
        waitFor(() -> !text(details.getWindow().getDecorView(), R.id.bjmorey).isEmpty());
        return details;
    }

    /**
     * The date offset days from today in yyyy-MM-dd, the form in which usecartime is stored on the
     * backend here.
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    @Test
    public void quotedOrderShowsItsDayLabelsAndPriceSum() throws Exception {
        DetailsActivity details = details("105");
        View root = details.getWindow().getDecorView();
        // The seeded use time is today at 20:00 and shows as a day word. bjmorey is the total, 180
        // quote plus 20 surcharge = 200.0.
        assertEquals("今天   20:00", text(root, R.id.usecartype));
        assertEquals("200.0", text(root, R.id.bjmorey));
        assertEquals("180元", text(root, R.id.quoteprice));
        String[] labels = {"明天   20:00", "后天   20:00", null};
        // Offsets 1 and 2 expect a day word. At offset 3 the label is built from the month
        // (characters 5-6) and day (characters 8-9) of the date, followed by the time.
        for (int offset = 1; offset <= 3; offset++) {
            backend.order("105").put("usecartime", day(offset) + " 20:00:00");
            // labelremark is a comma-separated list, and its third entry shows in labelremark2.
            backend.order("105").put("labelremark", "需要搬运,易碎,回单,超长");
            details.getOrderDetails();
            String expected = labels[offset - 1] != null ? labels[offset - 1] : day(3).substring(5, 7) + "月" + day(3).substring(8, 10) + "日 20:00";
            waitFor(() -> expected.equals(text(root, R.id.usecartype)));
        }
        assertEquals("回单", text(root, R.id.labelremark2));
        // tv_look_message toggles linearLayout between VISIBLE and GONE.
        tap(root.findViewById(R.id.tv_look_message));
        assertEquals(View.VISIBLE, root.findViewById(R.id.linearLayout).getVisibility());
        tap(root.findViewById(R.id.tv_look_message));
        assertEquals(View.GONE, root.findViewById(R.id.linearLayout).getVisibility());
    }

    @Test
    public void anOrderThatDidNotLoadLeavesItsButtonsIdle() throws Exception {
        startWithToken("token-zhang");
        Activity[] screens = new Activity[2];
        whileServerDown(() -> {
            screens[0] = Robolectric.buildActivity(DetailsActivity.class, new Intent().putExtra("orderid", "105")).setup().get();
            screens[1] = Robolectric.buildActivity(OffDetailsActivity.class,
                    new Intent().putExtra("orderid", "101").putExtra("matchscore", "80")).setup().get();
            waitForToast("数据请求失败");
        });
        for (int button : new int[]{R.id.modify, R.id.Imgts1, R.id.fhdhpic}) {
            tap(screens[0].findViewById(button));
        }
        tap(screens[1].findViewById(R.id.tvaAuthentication));
        assertNull(started(screens[0]));
        assertNull(started(screens[1]));
    }

    @Test
    public void quotedOrderLeadsToExplanationServicePageAndShipper() throws Exception {
        DetailsActivity details = details("105");
        tap(details.findViewById(R.id.fhdhpic));
        // fhdhpic dials the shipper's phone from the order.
        assertEquals("tel:13900000009", shadowOf(details).getNextStartedActivity().getData().toString());
        tap(details.findViewById(R.id.Imgts1));
        Intent explain = shadowOf(details).getNextStartedActivity();
        // The final price goes to ExplainActivity with two decimals, 200.00, and the base quote
        // shows there as 180.00 with the currency sign.
        assertEquals("200.00", explain.getStringExtra("finalprice"));
        ExplainActivity explanation = Robolectric.buildActivity(ExplainActivity.class, explain).setup().get();
        assertEquals("180.00元", text(explanation.getWindow().getDecorView(), R.id.yuanone));
        // fwsm opens FwActivity, which loads the serviceDes route under H5.
        tap(explanation.findViewById(R.id.fwsm));
        FwActivity service = Robolectric.buildActivity(FwActivity.class, shadowOf(explanation).getNextStartedActivity()).setup().get();
        assertEquals(com.example.jgs.driverlogistics.http.HttpUrls.H5 + "/index.html#/serviceDes",
                MessagesTest.loaded(service));
    }

    @Test
    public void quotedOrderCancelsItsQuote() throws Exception {
        DetailsActivity details = details("105");
        tap(details.findViewById(R.id.cancel));
        tap(dialog().findViewById(R.id.xjq));
        waitForToast("取消报价成功");
        // A successful cancel from the details screen finishes it.
        assertTrue(details.isFinishing());
        assertNull(backend.quoteOf("13800000001", "105"));
    }

    @Test
    public void changedQuoteIsSentWithItsIdAndReloadsTheOrder() throws Exception {
        DetailsActivity details = details("105");
        tap(details.findViewById(R.id.modify));
        Intent modify = shadowOf(details).getNextStartedActivity();
        OfferActivity offer = Robolectric.buildActivity(OfferActivity.class, modify).setup().get();
        EditText base = (EditText) offer.findViewById(R.id.containsEmojiEditText);
        assertEquals("180", base.getText().toString());
        // The base price stays read-only until modify is tapped. The surcharge then shows as 20,
        // and total is base plus surcharge: 180 + 20 = 200.0, then 200.5 + 20 = 220.5.
        assertFalse(base.isFocusable());
        tap(offer.findViewById(R.id.modify));
        assertTrue(base.isFocusable());
        assertEquals(View.VISIBLE, offer.findViewById(R.id.surcharge).getVisibility());
        assertEquals("20", ((EditText) offer.findViewById(R.id.containsEmojiEditText1)).getText().toString());
        assertEquals("200.0", text(offer.getWindow().getDecorView(), R.id.total));
        base.setText("200.5");
        assertEquals("220.5", text(offer.getWindow().getDecorView(), R.id.total));
        tap(offer.findViewById(R.id.next_one));
        waitForToast("修改报价成功");
        assertTrue(offer.isFinishing());
        // The quote stores the base price and the surcharge separately, as quoteprice and
        // quoteextprice.
        assertEquals("200.5", backend.quoteOf("13800000001", "105").get("quoteprice"));
        assertEquals("20", backend.quoteOf("13800000001", "105").get("quoteextprice"));
        // Resuming makes the details screen reload, so bjmorey shows the new total.
        detailsScreen.pause().resume();
        waitFor(() -> "220.5".equals(text(details.getWindow().getDecorView(), R.id.bjmorey)));
    }

    private ToDetailsActivity carried(String orderid) throws Exception {
        startWithToken("token-zhang");
        // fhname is filled only once the order has loaded.
        ToDetailsActivity order = Robolectric.buildActivity(ToDetailsActivity.class, new Intent().putExtra("orderid", orderid)).setup().get();
        waitFor(() -> !text(order.getWindow().getDecorView(), R.id.fhname).isEmpty());
        return order;
    }

    @Test
    public void carriedOrderShowsItsStateAndReachesSenderAndReceiver() throws Exception {
        ToDetailsActivity order = carried("202");
        View root = order.getWindow().getDecorView();
        // Order 202 shows the tv_ts hint and a total of 500.0.
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_ts).getVisibility());
        assertEquals("500.0", text(root, R.id.bjmorey));
        assertEquals("刘女士", text(root, R.id.fhname1));
        tap(order.findViewById(R.id.dhpic));
        assertEquals("tel:13900000009", shadowOf(order).getNextStartedActivity().getData().toString());
        // lxpic1 texts the receiver through ACTION_SENDTO with an smsto URI, while dhpic dials.
        tap(order.findViewById(R.id.lxpic1));
        Intent sms = shadowOf(order).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13900000010", sms.getData().toString());
    }

    @Test
    public void carriedOrderTakesANewWaybillPhoto() throws Exception {
        ToDetailsActivity order = carried("201");
        // 201 is not at its last step, so tv_ts stays hidden.
        assertEquals(View.GONE, order.findViewById(R.id.tv_ts).getVisibility());
        byte[] png = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/res/drawable/on.png"));
        android.net.Uri uri = android.net.Uri.parse("content://media/external/images/9");
        shadowOf(order.getContentResolver()).registerInputStreamSupplier(uri, () -> new java.io.ByteArrayInputStream(png));
        tap(order.findViewById(R.id.dpic1));
        shadowOf(order).getNextStartedActivity();
        // The picker's result carries the registered URI, and the app uploads that image and then
        // toasts.
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
        waitForToast("上传成功");
        // The new photo is stored in singlecodeimg2 while singlecodeimg1 stays empty. Fetched from
        // PIC_URL plus the stored name, the file answers 200 with the uploaded byte length, so it
        // arrived whole.
        String stored = backend.order("201").get("singlecodeimg2");
        assertEquals("", backend.order("201").get("singlecodeimg1"));
        java.net.HttpURLConnection served = (java.net.HttpURLConnection) new java.net.URL(
                com.example.jgs.driverlogistics.http.HttpUrls.PIC_URL + stored).openConnection();
        assertEquals(200, served.getResponseCode());
        assertEquals(png.length, served.getContentLength());
    }
}
