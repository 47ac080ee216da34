/*
 * Drives the driver's profile screens under Robolectric against the test backend: the me tab, the
 * my screen, the earnings summary, the bank-card form and the monthly income records. Each test
 * signs in with a token, builds an activity, taps views and checks the next started intent, a
 * toast, a view's text or what the backend stored. The records field is shared between the two
 * income-record tests and the month-picking helper, so each of those tests assigns it before
 * calling the helper. Month labels are computed from today's calendar, so expectations follow the
 * clock instead of fixed dates.
 */
package com.example.jgs.driverlogistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.jgs.driverlogistics.fragment.MyFragment;
import com.example.jgs.driverlogistics.model.AppConstant;
import com.example.jgs.driverlogistics.util.PullToRefreshView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Me, my details, earnings, the bank card and income records.
 */
public class ProfileTest extends AppTest {

    /**
     * Looks the id up from the activity's decor view, so any view in the window can be read, not
     * only the content layout.
     */
    private static String text(Activity activity, int id) {
        return OrdersTest.text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Shifts today back by daysAgo days and formats the result; forty days back always lands in an
     * earlier month, since no month has more than thirty-one days, which is why 40 stands for the
     * earlier month throughout.
     */
    private static String month(int daysAgo, String format) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat(format).format(c.getTime());
    }

    @Test
    public void meShowsTheDriverAndItsRowsOpenTheirScreens() throws Exception {
        startWithToken("token-zhang");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tab_my));
        View me = OrdersTest.fragment(main, MyFragment.class).getView();
        assertEquals("张师傅", OrdersTest.text(me, R.id.drivername));
        assertEquals("匹配精准行程", OrdersTest.text(me, R.id.address));
        // rows and screens are parallel arrays: tapping rows[i] must start screens[i], so both
        // need the same length and order.
        int[] rows = {R.id.headerurl, R.id.morey, R.id.record, R.id.cycfd, R.id.More, R.id.rl_yq};
        Class<?>[] screens = {MyInfoActivity.class, MyMoreyActvity.class, ReceiptActivity.class, AttendanceViewMap.class,
                MoreActivity.class, XyActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(me.findViewById(rows[i]));
            // Each tap's intent is taken off the queue here, so the next pass of the loop sees
            // only the intent its own row started.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only two rows are checked for extras: the record row passes ordertime "1" and the
            // rl_yq row passes type "2".
            if (rows[i] == R.id.record) {
                assertEquals("1", next.getStringExtra("ordertime"));
            } else if (rows[i] == R.id.rl_yq) {
                assertEquals("2", next.getStringExtra("type"));
            }
        }
    }

    @Test
    public void myScreenShowsTheDriverAndItsRows() throws Exception {
        startWithToken("token-zhang");
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        assertEquals("张师傅", text(my, R.id.drivername));
        tap(my.findViewById(R.id.morey));
        assertEquals(MyMoreyActvity.class, nextStarted(my));
        tap(my.findViewById(R.id.record));
        assertEquals(ReceiptActivity.class, nextStarted(my));
        tap(my.findViewById(R.id.drivername));
        assertEquals(MyInfoActivity.class, nextStarted(my));
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        // The plate arrives after setup, so the test waits for it before reading the vehicle text
        // that comes with the same load.
        waitFor(() -> "粤B12345".equals(text(info, R.id.licenseplate)));
        assertEquals("4.2米厢式货车", text(info, R.id.carinterval));
    }

    @Test
    public void earningsShowThisMonthAndEarlierMonths() throws Exception {
        startWithToken("token-zhang");
        MyMoreyActvity earnings = Robolectric.buildActivity(MyMoreyActvity.class).setup().get();
        // An empty createtime means the summary has not arrived yet; once it has, this driver
        // shows one order totalling 450.00 in the current month.
        waitFor(() -> !text(earnings, R.id.createtime).isEmpty());
        assertEquals(month(0, "yyyy年MM月"), text(earnings, R.id.createtime));
        assertEquals("1", text(earnings, R.id.ordercount));
        assertEquals("450.00", text(earnings, R.id.totalprice));
        assertEquals(View.VISIBLE, earnings.findViewById(R.id.sfbd).getVisibility());
        ListView bills = (ListView) earnings.findViewById(R.id.list);
        // Row 1 of the bill list is the month forty days back, which shows its paystatus label.
        View earlier = bills.getAdapter().getView(1, null, bills);
        assertEquals(month(40, "yyyy年MM月"), OrdersTest.text(earlier, R.id.createtime));
        assertEquals(View.VISIBLE, earlier.findViewById(R.id.paystatus).getVisibility());
        assertEquals("已结算", OrdersTest.text(earlier, R.id.paystatus));
        tap(earlier.findViewById(R.id.reaal));
        Intent records = shadowOf(earnings).getNextStartedActivity();
        // The records screen is given the first day of the chosen month, built as yyyy-MM followed
        // by "-01".
        assertEquals(month(40, "yyyy-MM") + "-01", records.getStringExtra("ordertime"));
        tap(earnings.findViewById(R.id.Receiptrecord));
        // The Receiptrecord button passes the first day of the current month in the same form.
        assertEquals(month(0, "yyyy-MM") + "-01", shadowOf(earnings).getNextStartedActivity().getStringExtra("ordertime"));
        tap(earnings.findViewById(R.id.settingbin));
        assertEquals(BankActivity.class, nextStarted(earnings));
    }

    @Test
    public void noRecordsSaysSo() throws Exception {
        // This token belongs to a driver with no income records, so the button yields a toast
        // instead of starting a screen.
        startWithToken("token-zhao");
        MyMoreyActvity earnings = Robolectric.buildActivity(MyMoreyActvity.class).setup().get();
        settle();
        tap(earnings.findViewById(R.id.Receiptrecord));
        assertEquals("暂无接单记录", toast());
    }

    @Test
    public void bankCardIsGroupedNamedCheckedAndBound() throws Exception {
        startWithToken("token-zhang");
        BankActivity bank = Robolectric.buildActivity(BankActivity.class).setup().get();
        EditText number = (EditText) bank.findViewById(R.id.mEdtBankCardNo);
        EditText name = (EditText) bank.findViewById(R.id.tvname);
        // With both fields empty the name is checked first; the card-number prompt appears only
        // once a name is set.
        tap(bank.findViewById(R.id.conserve));
        assertEquals("请输入姓名", toast());
        name.setText("张三");
        tap(bank.findViewById(R.id.conserve));
        assertEquals("请输入银行卡", toast());
        number.setText("6222021234567890123");
        // A 19-digit number is shown in groups of four, 4+4+4+4+3, separated by spaces.
        assertEquals("6222 0212 3456 7890 123", number.getText().toString());
        assertEquals("中国工商银行", text(bank, R.id.mybian));
        number.setText("6228481234");
        assertEquals("中国农业银行", text(bank, R.id.mybian));
        // A prefix that matches no bank gets the unknown-bank label, while the five-digit entry
        // below leaves the label empty.
        number.setText("9999991234");
        assertEquals("未知银行", text(bank, R.id.mybian));
        number.setText("62220");
        assertEquals("", text(bank, R.id.mybian));
        // The saved number is 16 digits; the backend check below expects it stored without the
        // display spaces.
        number.setText("6222021234567890");
        tap(bank.findViewById(R.id.imageView8));
        assertTrue(dialog().isShowing());
        tap(dialog().findViewById(R.id.xjq));
        tap(bank.findViewById(R.id.conserve));
        waitForToast("提交成功");
        assertTrue(bank.isFinishing());
        // After saving, both the backend record for this driver and the in-memory current user
        // mark the card as bound with "1".
        assertEquals("1", backend.driver("13800000001").get("bindbankno"));
        assertEquals("中国工商银行", backend.driver("13800000001").get("bank"));
        assertEquals("6222021234567890", backend.driver("13800000001").get("bankno"));
        assertEquals("1", AppConstant.currAppAccount.getCurrAppUser().getBindbankno());
    }

    /**
     * Assigned by the income-record tests before pickTheMonthFortyDaysAgo runs, since that
     * helper's wait reads it.
     */
    private ListView records;

    /** Picks the month of forty days ago, whose one record is order 302. */
    private void pickTheMonthFortyDaysAgo(ReceiptActivity receipt) {
        // xz opens a date picker; the label checked below shows only the year and month of the
        // picked day.
        tap(receipt.findViewById(R.id.xz));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.DAY_OF_MONTH, -40);
        picker.updateDate(earlier.get(Calendar.YEAR), earlier.get(Calendar.MONTH), earlier.get(Calendar.DAY_OF_MONTH));
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(month(40, "yyyy年MM月"), text(receipt, R.id.ordertime));
        // The month forty days back holds exactly one record, order 302, so the wait checks both
        // the count and that id.
        waitFor(() -> records.getAdapter().getCount() == 1
                && "302".equals(((com.example.jgs.driverlogistics.model.orderrecord) records.getAdapter().getItem(0)).getOrderid()));
    }

    @Test
    public void incomeRecordsByMonthPageAndPickAMonth() throws Exception {
        startWithToken("token-zhang");
        // An ordertime of "1" opens the records screen on the current month, as the label check
        // below confirms.
        ReceiptActivity receipt = Robolectric.buildActivity(ReceiptActivity.class, new Intent().putExtra("ordertime", "1")).setup().get();
        records = (ListView) receipt.findViewById(R.id.list);
        waitFor(() -> records.getAdapter().getCount() == 1);
        assertEquals(month(0, "yyyy年MM月"), text(receipt, R.id.ordertime));
        PullToRefreshView pull = (PullToRefreshView) receipt.findViewById(R.id.pull_refresh_view);
        // The current month has one record and no further page, so a footer refresh reports
        // everything loaded and page stays 0.
        receipt.onFooterRefresh(pull);
        waitForToast("已全部加载");
        assertEquals(0, receipt.page);
        // Tapping a row's linearLayout starts the order screen with that row's order id, 301.
        tap(records.getAdapter().getView(0, null, records).findViewById(R.id.linearLayout));
        Intent order = shadowOf(receipt).getNextStartedActivity();
        assertEquals("301", order.getStringExtra("orderid"));

        pickTheMonthFortyDaysAgo(receipt);


        // A month with no records still shows its label, shows the wzd view and leaves an adapter
        // set.
        ReceiptActivity empty = Robolectric.buildActivity(ReceiptActivity.class, new Intent().putExtra("ordertime", "2001-01-01")).setup().get();
        assertEquals("2001年01月", text(empty, R.id.ordertime));
        waitFor(() -> empty.findViewById(R.id.wzd).getVisibility() == View.VISIBLE);
        assertNotNull(empty.adapter);
    }

    @Test
    public void aFailedPullIsTakenAgainAndAPickedMonthStartsAtItsFirstPage() throws Exception {
        startWithToken("token-zhang");
        // Setting order 202 to status 100, unpaid, with 301's finish time puts it in the current
        // month, so the list starts with two records.
        backend.order("202").put("orderstatus", "100");
        backend.order("202").put("paymentstatus", "0");
        backend.order("202").put("finishtime", backend.order("301").get("finishtime"));
        ReceiptActivity receipt = Robolectric.buildActivity(ReceiptActivity.class, new Intent().putExtra("ordertime", "1")).setup().get();
        records = (ListView) receipt.findViewById(R.id.list);
        waitFor(() -> records.getAdapter().getCount() == 2);
        PullToRefreshView pull = (PullToRefreshView) receipt.findViewById(R.id.pull_refresh_view);
        // With the server down, both the pull and the footer refresh fail; the failed footer load
        // does not advance page, which stays 0.
        whileServerDown(() -> {
            pull(pull, 200);
            receipt.onFooterRefresh(pull);
            waitForToast("数据请求失败");
        });
        assertEquals(0, receipt.page);
        // With rows at 1, a fresh pull reloads page 0 with one record and a footer refresh adds
        // the second, moving page to 1.
        receipt.rows = 1;
        pull(pull, 200);
        waitFor(() -> records.getAdapter().getCount() == 1);
        receipt.onFooterRefresh(pull);
        waitFor(() -> records.getAdapter().getCount() == 2);
        assertEquals(1, receipt.page);
        // Picking a month after paging checks that the new month is loaded from its first page and
        // shows only record 302.
        pickTheMonthFortyDaysAgo(receipt);
    }
}
