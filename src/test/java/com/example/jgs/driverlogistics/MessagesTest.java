/*
 * Checks the message list in MainActivity's news tab and in NewsActivity, how message rows and
 * push payloads choose a screen, and which address each web screen loads, including the invite
 * page's share board. openMessages signs in, opens the news tab and keeps its MessageFragment and
 * ListView in fields that the helpers and tests read. The counts rest on the backend's seed:
 * token-zhang has one row of the first type and three of the quotation type, and token-zhao has
 * none. addMessage adds rows during a test.
 */
package com.example.jgs.driverlogistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.example.jgs.driverlogistics.fragment.MessageFragment;
import com.example.jgs.driverlogistics.http.HttpUrls;
import com.example.jgs.driverlogistics.model.list;
import com.example.jgs.driverlogistics.util.PullToRefreshView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Messages, push routing and the web screens, the invite and the agreement among them.
 */
public class MessagesTest extends AppTest {
    private MessageFragment messages;
    private ListView rows;

    /**
     * Settling after the tab tap lets the first page finish loading before a test reads counts or
     * badges.
     */
    private MainActivity openMessages(String token) throws Exception {
        startWithToken(token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tab_news));
        // The fragment is found by type among those the activity's fragment manager holds.
        messages = OrdersTest.fragment(main, MessageFragment.class);
        rows = (ListView) messages.getView().findViewById(R.id.list);
        settle();
        return main;
    }

    private View view(int id) {
        return messages.getView().findViewById(id);
    }

    @Test
    public void bothTypesLoadWithTheirBadgeAndPage() throws Exception {
        openMessages("token-zhang");
        // The first type is shown on opening, and its badge news1 shows that type's count while
        // visible.
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals(View.VISIBLE, view(R.id.news1).getVisibility());
        assertEquals("1", OrdersTest.text(messages.getView(), R.id.news1));
        tap(view(R.id.quotation));
        // Switching to the quotation type hides news1 and shows the other badge with its count, 3.
        waitFor(() -> rows.getAdapter().getCount() == 3);
        assertEquals("3", OrdersTest.text(messages.getView(), R.id.news));
        assertEquals(View.GONE, view(R.id.news1).getVisibility());
        PullToRefreshView pull = (PullToRefreshView) view(R.id.pull_refresh_view);
        // A footer load that brings no further rows gives the all-loaded toast and leaves page at
        // 0, so page only advances when rows arrive.
        messages.onFooterRefresh(pull);
        waitForToast("已全部加载");
        assertEquals(0, messages.page);
        // A header refresh reloads the first page, and afterwards the quotation badge is gone, so
        // viewing that type clears its unread mark.
        messages.onHeaderRefresh(pull);
        settle();
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals(View.GONE, view(R.id.news).getVisibility());
    }

    @Test
    public void aFailedPullIsTakenAgainAndShowingTheTabAgainStartsAtTheFirstPage() throws Exception {
        // With the three seeded rows this makes 11 of the quotation type, one more than the first
        // page of 10 shows, so a second page exists.
        for (int i = 0; i < 8; i++) {
            backend.addMessage("", "2", "公告" + i, "内容", "", "", "1");
        }
        MainActivity main = openMessages("token-zhang");
        tap(view(R.id.quotation));
        waitFor(() -> rows.getAdapter().getCount() == 10);
        PullToRefreshView pull = (PullToRefreshView) view(R.id.pull_refresh_view);
        // The footer load fails while the server is down, and page must stay 0 so that a later
        // load asks for the same page again.
        whileServerDown(() -> {
            pull(pull, 200);
            messages.onFooterRefresh(pull);
            waitForToast("数据请求失败");
        });
        assertEquals(0, messages.page);
        // The new row sorts first, so seeing it at row 0 proves the pull reloaded page one. The
        // footer then brings the last 2 of 12.
        backend.addMessage("", "2", "新公告", "内容", "", "", "1");
        pull(pull, 200);
        waitFor(() -> "新公告".equals(((list) rows.getAdapter().getItem(0)).getTitle()));
        messages.onFooterRefresh(pull);
        waitFor(() -> rows.getAdapter().getCount() == 12);
        tap(main.findViewById(R.id.tab_home));
        tap(main.findViewById(R.id.tab_news));
        // Hiding and showing the tab again reloads only the first 10 rows and resets page to 0.
        waitFor(() -> rows.getAdapter().getCount() == 10);
        assertEquals(0, messages.page);
    }

    @Test
    public void showingTheTabAgainReloadsAndAnEmptyTypeShowsItsEmptyView() throws Exception {
        MainActivity main = openMessages("token-zhao");
        // token-zhao has no rows of the first type, so the empty view wzd is shown.
        assertEquals(0, rows.getAdapter().getCount());
        assertEquals(View.VISIBLE, view(R.id.wzd).getVisibility());
        // The added row for this driver appears only after the tab is shown again, and the empty
        // view then hides.
        backend.addMessage("4", "1", "新订单", "有新的订单", "101", "", "4");
        tap(main.findViewById(R.id.tab_home));
        tap(main.findViewById(R.id.tab_news));
        waitFor(() -> rows.getAdapter().getCount() == 1);
        assertEquals(View.GONE, view(R.id.wzd).getVisibility());
    }

    @Test
    public void rowsOpenWhatTheyPointAt() throws Exception {
        MainActivity main = openMessages("token-zhang");
        // A first-type row carries an order id and opens ToDetailsActivity with it.
        tap(rows.getAdapter().getView(0, null, rows).findViewById(R.id.lin));
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(ToDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("201", order.getStringExtra("orderid"));
        tap(view(R.id.quotation));
        waitFor(() -> rows.getAdapter().getCount() == 3);
        for (int i = 0; i < 3; i++) {
            list message = (list) rows.getAdapter().getItem(i);
            tap(rows.getAdapter().getView(i, null, rows).findViewById(R.id.lin));
            Intent next = shadowOf(main).getNextStartedActivity();
            // Quotation rows are routed by status. Status 2 opens NewsContentActivity with the
            // message id as web, and 6 opens NewContentActivity with a full address. Any other
            // status starts nothing and keeps ycl hidden.
            if (message.getStatus().equals("2")) {
                assertEquals(NewsContentActivity.class.getName(), next.getComponent().getClassName());
                assertEquals("7", next.getStringExtra("web"));
            } else if (message.getStatus().equals("6")) {
                assertEquals(NewContentActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(HttpUrls.H5 + "/index.html", next.getStringExtra("web"));
            } else {
                assertEquals(View.GONE, rows.getAdapter().getView(i, null, rows).findViewById(R.id.ycl).getVisibility());
                assertNull(next);
            }
        }
    }

    @Test
    public void messagesScreenShowsBothTypes() throws Exception {
        startWithToken("token-zhang");
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        ListView list = (ListView) news.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("1", OrdersTest.text(news.getWindow().getDecorView(), R.id.news1));
        tap(news.findViewById(R.id.quotation));
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals(View.VISIBLE, news.findViewById(R.id.news).getVisibility());
        assertEquals(View.GONE, news.findViewById(R.id.news1).getVisibility());
    }

    /**
     * The address last loaded into the screen's WebView with id web; OrdersTest reads it too.
     */
    static String loaded(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.web)).getLastLoadedUrl();
    }

    @Test
    public void messagePagesLoadTheirAddress() throws Exception {
        startWithToken("token-zhang");
        NewsContentActivity news = Robolectric.buildActivity(NewsContentActivity.class, new Intent().putExtra("web", "7")).setup().get();
        // The address is built from H5, a fixed route, and a comma-joined part that contains the
        // saved token and the web extra.
        assertEquals(HttpUrls.H5 + "/index.html#/offerFail/1,token-zhang,7", loaded(news));
        NewContentActivity link = Robolectric.buildActivity(NewContentActivity.class,
                new Intent().putExtra("web", HttpUrls.H5 + "/index.html")).setup().get();
        assertEquals(HttpUrls.H5 + "/index.html", loaded(link));
        for (Activity page : new Activity[]{news, link}) {
            WebView web = (WebView) page.findViewById(R.id.web);
            // Both screens' WebViewClients load a followed link in the same WebView, so it becomes
            // the last loaded address.
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.gs.cn/news/8");
            assertEquals("http://m.gs.cn/news/8", loaded(page));
        }
    }

    /**
     * The custom extra has the form type,value. The screen must finish at once, and the started
     * intent carries the part after the comma as orderid or web.
     */
    private Class<?> push(String value) throws Exception {
        SetPushActivity push = Robolectric.buildActivity(SetPushActivity.class, new Intent().putExtra("custom", value)).setup().get();
        assertTrue(push.isFinishing());
        Intent next = shadowOf(push).getNextStartedActivity();
        if (next.hasExtra("orderid")) {
            assertEquals(value.split(",")[1], next.getStringExtra("orderid"));
        } else if (next.hasExtra("web")) {
            assertEquals(value.split(",")[1], next.getStringExtra("web"));
        }
        return Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void pushOpensItsScreen() throws Exception {
        startWithToken("token-zhang");
        assertEquals(ToDetailsActivity.class, push("4,201"));
        assertEquals(NewsContentActivity.class, push("2,7"));
        assertEquals(NewContentActivity.class, push("6,http://localhost/appweb/index.html"));
        // Type 1 opens MainActivity.
        assertEquals(MainActivity.class, push("1,x"));

        // Other extras beside custom do not change the routing, and only one screen is started, as
        // the following null shows.
        SetPushActivity mixed = Robolectric.buildActivity(SetPushActivity.class,
                new Intent().putExtra("a", "x").putExtra("custom", "4,201")).setup().get();
        assertEquals(ToDetailsActivity.class, nextStarted(mixed));
        assertNull(started(mixed));
        // With no custom extra, the push falls back to MainActivity.
        SetPushActivity unknown = Robolectric.buildActivity(SetPushActivity.class,
                new Intent().putExtra("a", "x").putExtra("b", "y").putExtra("profile", 3)).setup().get();
        assertEquals(MainActivity.class, nextStarted(unknown));
        assertNull(started(unknown));
    }

    @Test
    public void invitationPageShares() throws Exception {
        startWithToken("token-zhang");
        // type 2 selects the invite page.
        XyActivity invite = Robolectric.buildActivity(XyActivity.class, new Intent().putExtra("type", "2")).setup().get();
        assertEquals(HttpUrls.H5 + "/index.html#/invitingAwards", loaded(invite));
        tap(invite.findViewById(R.id.title_image_right));
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // The share board has four entries. Item 1 starts a chooser wrapping an ACTION_SEND whose
        // text contains the invite address.
        assertEquals(4, shadowOf(board).getItems().length);
        assertEquals("微信", shadowOf(board).getItems()[0].toString());
        shadowOf(board).clickOnItem(1);
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(HttpUrls.H5 + "/index.html#/invitingAwards"));

        // checkActivities(true) makes starting an activity that nothing resolves fail, so sharing
        // through item 0 fails and the app shows its failure toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(invite.findViewById(R.id.title_image_right));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("WEIXIN 分享失败啦", toast());
    }
}
