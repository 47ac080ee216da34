/*
 * Drives a driver who is not yet certified through the WrzActivity order list, order details, the
 * certification form and the back office's decision. Robolectric does not launch started screens,
 * so each test builds the next screen from the intent the previous one started. The decision is
 * set on the backend with decideCertification and read when the app loads or refreshes. State
 * passes through LoginActivity's static type and login_p and through the backend's driver record,
 * which the tests read back.
 */
package com.example.jgs.driverlogistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Not yet certified, the certification form, and the back office's decision.
 */
public class CertificationTest extends AppTest {

    /**
     * Reads a TextView by id; any other kind of view under that id fails with a
     * ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void notCertifiedDriverSeesNewOrdersAndReachesTheForm() throws Exception {
        assertEquals(WrzActivity.class, startWithToken("token-zhao"));
        WrzActivity wrz = Robolectric.buildActivity(WrzActivity.class).setup().get();
        // WrzActivity shows a dialog when it opens, and finding iv_jr in the latest dialog
        // identifies it.
        assertNotNull(dialog().findViewById(R.id.iv_jr));
        ListView list = (ListView) wrz.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 2);
        ListAdapter adapter = list.getAdapter();
        // The row is built afresh from the adapter, so its click listener is bound to item 0.
        tap(adapter.getView(0, null, list).findViewById(R.id.orderlist));
        Intent open = shadowOf(wrz).getNextStartedActivity();
        assertEquals(WrzDetailsActivity.class.getName(), open.getComponent().getClassName());
        WrzDetailsActivity details = Robolectric.buildActivity(WrzDetailsActivity.class, open).setup().get();
        waitFor(() -> !text(details, R.id.startaddress).isEmpty());
        assertTrue(text(details, R.id.distance).endsWith("km"));
        tap(details.findViewById(R.id.tvaAuthentication));
        assertEquals(CertificationOneActivity.class, nextStarted(details));
        // With login_p true, the same button dials a number instead of opening the form, so the
        // flag alone chooses the branch.
        LoginActivity.login_p = true;
        tap(details.findViewById(R.id.tvaAuthentication));
        assertEquals(Intent.ACTION_DIAL, shadowOf(details).getNextStartedActivity().getAction());
    }

    /**
     * The form's text inputs, all filled with the same value first, then corrected one at a time
     * to walk the form's checks in order.
     */
    private static final int[] FIELDS = {R.id.drivername, R.id.cardno, R.id.driverlicencedate, R.id.drivinglicencedate,
            R.id.licenseplate, R.id.caruser, R.id.load, R.id.carlength};
    /**
     * Photo views by slot index. pickPhoto uses the index both to choose the view and as the URI
     * suffix, so each slot gets its own content URI.
     */
    private static final int[] PHOTOS = {R.id.headerimg, R.id.cardimg1, R.id.cardimg2, R.id.yunyingimg, R.id.carimg1, R.id.carimg2};

    /** The driver picks a photo for a slot of the form. */
    private static void pickPhoto(Activity form, int slot) throws Exception {
        // The same image bytes are registered under each slot's URI, so the form's ContentResolver
        // can open whichever one it is given.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/on.png"));
        Uri uri = Uri.parse("content://media/external/images/" + slot);
        shadowOf(form.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png));
        tap(form.findViewById(PHOTOS[slot]));
        // The pick request is kept so that receiveResult can answer it with its own intent,
        // carrying the content URI as the result data.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(form).getNextStartedActivity().getAction());
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void formRefusesGapsThenSendsAndGoesUnderReview() throws Exception {
        startWithToken("token-zhao");
        CertificationOneActivity form = Robolectric.buildActivity(CertificationOneActivity.class).setup().get();
        // With every field empty, the name check fails first and its toast is the latest one.
        tap(form.findViewById(R.id.next_one));
        assertEquals("请输入姓名", toast());
        for (int id : FIELDS) {
            ((EditText) form.findViewById(id)).setText("12");
        }
        ((EditText) form.findViewById(R.id.drivername)).setText("赵师傅");
        ((EditText) form.findViewById(R.id.load)).setText("");
        // Every field but load is now filled, so the toast names load, which shows the checks
        // continue past the name in order.
        tap(form.findViewById(R.id.next_one));
        assertEquals("请输入载重", toast());
        ((EditText) form.findViewById(R.id.load)).setText("5");
        tap(form.findViewById(R.id.next_one));
        // All text passes, so the first photo slot, headerimg, is reported before any upload.
        assertEquals("请上传头像", toast());
        for (int slot = 0; slot < PHOTOS.length; slot++) {
            pickPhoto(form, slot);
        }
        tap(form.findViewById(R.id.next_one));
        assertEquals(WrzActivity.class, nextStarted(form));
        assertEquals("提交成功", toast());
        // A successful submission sets type to 4 and login_p to true. On the backend,
        // iscertification becomes 4 and carimg2 holds a file name under target/backend-files.
        assertEquals(4, LoginActivity.type);
        assertTrue(LoginActivity.login_p);
        assertEquals("4", backend.driver("13800000004").get("iscertification"));
        assertTrue(Files.isRegularFile(Paths.get("target/backend-files", backend.driver("13800000004").get("carimg2"))));

        // A new WrzActivity loads the pending state and shows the review text with the name and
        // phone from the driver record.
        WrzActivity wrz = Robolectric.buildActivity(WrzActivity.class).setup().get();
        waitFor(() -> text(wrz, R.id.tvtg).equals("认证审核中,请耐心等待"));
        assertEquals("赵师傅", text(wrz, R.id.name));
        assertEquals("13800000004", text(wrz, R.id.phone));
    }

    @Test
    public void approvalFoundOnRefreshOpensTheMainScreen() throws Exception {
        startWithToken("token-li");
        WrzActivity wrz = Robolectric.buildActivity(WrzActivity.class).setup().get();
        waitFor(() -> text(wrz, R.id.tvtg).equals("认证审核中,请耐心等待"));
        // Returns true when the driver is found. Status 2 approves, so the refresh opens
        // MainActivity, which shows a dialog.
        assertTrue(backend.decideCertification("13800000002", "2", ""));
        tap(wrz.findViewById(R.id.refresh));
        assertEquals(MainActivity.class, nextStarted(wrz));
        assertTrue(dialog().isShowing());
    }

    @Test
    public void rejectionShowsTheReasonAndRefreshReopensTheForm() throws Exception {
        startWithToken("token-li");
        // Deciding before the screen is built means its first load already sees status 3 and the
        // reason text.
        assertTrue(backend.decideCertification("13800000002", "3", "照片模糊"));
        WrzActivity wrz = Robolectric.buildActivity(WrzActivity.class).setup().get();
        waitFor(() -> text(wrz, R.id.tvtg).equals("审核未通过"));
        assertEquals("照片模糊", text(wrz, R.id.reason));
        tap(wrz.findViewById(R.id.refresh));
        assertEquals(CertificationOneActivity.class, nextStarted(wrz));
    }

    @Test
    public void expiredLoginLeadsBackToSignIn() throws Exception {
        startWithToken("token-zhao");
        // Replacing the token on the backend makes the saved token unknown. The details load then
        // clears the saved token and shows a dialog whose positive button opens LoginActivity.
        backend.driver("13800000004").put("token", "signed-in-elsewhere");
        Intent open = new Intent().putExtra("orderid", "101").putExtra("score", "");
        WrzDetailsActivity details = Robolectric.buildActivity(WrzDetailsActivity.class, open).setup().get();
        waitFor(() -> dialog() != null && dialog().isShowing());
        assertEquals("", com.example.jgs.driverlogistics.util.MyPreference.getInstance(details).getToken());
        tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent signIn = shadowOf(details).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        // A nonzero mask means FLAG_ACTIVITY_CLEAR_TASK is set, so the sign-in screen replaces the
        // task.
        assertFalse((signIn.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) == 0);
    }
}
