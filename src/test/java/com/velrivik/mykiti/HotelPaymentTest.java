/*
 * Tests payment for a hotel booking in BookHotelActivity against a local PaymentServer, whose URL
 * goes into the mykiti.yo.url property. Each test builds the screen through an ActivityController
 * with guest, room, night, date and price extras. The cases are a refused deposit, a paid one with
 * its success dialog, a payment that runs across a rotation and past the screen's end, and input
 * checks that send nothing.
 */
package com.velrivik.mykiti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.velrivik.mykiti.views.hotelbooking.BookHotelActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import standin.PaymentServer;

public class HotelPaymentTest extends AppTestBase {
    private PaymentServer server;
    /**
     * Kept so a test can drive configuration changes and lifecycle steps on the same activity
     * instance.
     */
    private ActivityController<BookHotelActivity> controller;
    private BookHotelActivity book;

    @Before
    public void openBooking() throws Exception {
        server = new PaymentServer();
        System.setProperty("mykiti.yo.url", server.url());
        // The price extra "Ushs 250000" is what the failure toast later reports as an amount of
        // 250000.
        controller = Robolectric.buildActivity(BookHotelActivity.class, new Intent().putExtra("no_guests_txt", "2 Guests")
                .putExtra("no_rooms_txt", "1 Rooms").putExtra("no_nights_txt", "3 Nights")
                .putExtra("date_duration_txt", "05 Mar - 08 Mar").putExtra("hotel_price", "Ushs 250000")).setup();
        book = controller.get();
        idle();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Fills the three fields, taps Book Now and idles the main looper so that validation toasts
     * have shown. A payment that starts runs in the background, so tests wait for it with await.
     */
    private void bookAs(String name, String email, String phone) {
        type(book, R.id.customer_name, name);
        type(book, R.id.customer_email, email);
        type(book, R.id.customer_phone, phone);
        book.findViewById(R.id.book_now_btn).performClick();
        idle();
    }

    @Test
    public void unpaidDepositIsReportedAsFailed() throws Exception {
        assertEquals("2 Guests", text(book, R.id.no_guests_txt));
        assertEquals("1 Rooms", text(book, R.id.no_rooms_txt));
        assertEquals("3 Nights", text(book, R.id.no_nights_txt));
        assertEquals("05 Mar - 08 Mar", text(book, R.id.date_duration_txt));
        assertEquals("Ushs 250000", text(book, R.id.hotel_price));

        // The name holds a quote, an ampersand and angle brackets, and the server reads it back
        // unchanged, so escaping round-trips. The phone 0712345678 is reported as account
        // 256712345678, with its leading 0 replaced by 256.
        bookAs("O'Neil & <Sons>", "oneil@example.com", "0712345678");
        // The toast appears only once the background payment returns, so the test polls for it.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Transaction failed, Account 256712345678 did not pay 250000", ShadowToast.getTextOfLatestToast());
        assertEquals("acdepositfunds", server.lastRequest("Method"));
        // The narrative sent is "Narrative " followed by the customer's name.
        assertEquals("Narrative O'Neil & <Sons>", server.lastRequest("Narrative"));
    }

    @Test
    public void paidDepositShowsSuccessAndOkCloses() throws Exception {
        // From here on, the server reports deposits as paid.
        server.setPaying(true);
        bookAs("Sarah Namuli", "sarah@example.com", "0772123456");
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals("Success", ((TextView) success.findViewById(R.id.alertTitle)).getText().toString());
        ((AlertDialog) success).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(book.isFinishing());
    }

    @Test
    public void paymentOutlivesARotationAndEndsQuietlyOnceTheScreenIsGone() {
        // A paused executor holds AsyncTask work until runAll, so the test decides when the
        // payment completes relative to the lifecycle events.
        PausedExecutorService payments = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(payments);
        server.setPaying(true);
        bookAs("Sarah Namuli", "sarah@example.com", "0772123456");
        Configuration landscape = new Configuration(book.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The rotation happens while the payment is still held. assertSame below shows that the
        // controller keeps the same activity instead of recreating it.
        controller.configurationChange(landscape);
        payments.runAll();
        idle();
        assertSame(book, controller.get());
        // The held result still reaches that screen and shows the success dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        bookAs("Sarah Namuli", "sarah@example.com", "0772123456");
        // A second payment is held while the screen is paused, stopped and destroyed. After it
        // runs, the latest dialog must not be a success AlertDialog, so a result arriving after
        // destruction shows nothing.
        controller.pause().stop().destroy();
        payments.runAll();
        idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void invalidDetailsEachGiveTheirMessageAndSendNothing() {
        bookAs("Sara", "sarah@example.com", "0772123456");
        assertEquals("Invalid Name.", ShadowToast.getTextOfLatestToast());
        bookAs("Sarah Namuli", "sarah@examplecom", "0772123456");
        assertEquals("Invalid Email.", ShadowToast.getTextOfLatestToast());
        bookAs("Sarah Namuli", "a@b.c", "0772123456");
        assertEquals("Invalid Email.", ShadowToast.getTextOfLatestToast());
        bookAs("Sarah Namuli", "sarah@example.com", "077212345");
        assertEquals("Invalid Phone number.", ShadowToast.getTextOfLatestToast());

        // With no active network, even valid details are refused with the connection message.
        shadowOf((ConnectivityManager) book.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        bookAs("Sarah Namuli", "sarah@example.com", "0772123456");
        assertEquals("You don't have an active internet connection, please connect to a network", ShadowToast.getTextOfLatestToast());
        // None of these bookings reached the server, so it recorded no request.
        assertNull(server.lastRequest("Method"));
    }
}
