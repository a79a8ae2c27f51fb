/*
 * Runs the bus booking path end to end under Robolectric against a local BusServer: route choice,
 * bus list, seat picking, customer details and checkout. Each test gets a fresh server whose URL
 * goes into the mykiti.bus.url property that ApiConnector reads, and the server is stopped
 * afterwards. The other tests cover a route with no buses, an unreachable server and rejected
 * customer details.
 */
package com.velrivik.mykiti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;

import com.velrivik.mykiti.views.CheckOutActivity;
import com.velrivik.mykiti.views.CustomerInformation;
import com.velrivik.mykiti.views.MainActivity;
import com.velrivik.mykiti.views.SeatSelection;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.BusServer;

public class BusBookingTest extends AppTestBase {
    private BusServer server;

    /**
     * Runs before each test, so the property is set before any screen fetches buses.
     */
    @Before
    public void startServer() throws Exception {
        server = new BusServer();
        System.setProperty("mykiti.bus.url", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Drives SelectRoute with the places chosen by their index in R.array.places and the date
     * fixed at 15 January 2027 (month 0). It then opens the MainActivity that was started and
     * waits until the list has an adapter or the screen is finishing. Waiting on either condition
     * covers both a loaded list and a failed fetch.
     */
    private MainActivity busesFor(String origin, String destination) throws Exception {
        SelectRoute route = start(SelectRoute.class, null);
        String[] places = route.getResources().getStringArray(R.array.places);
        ((Spinner) route.findViewById(R.id.sp_origin)).setSelection(Arrays.asList(places).indexOf(origin));
        ((Spinner) route.findViewById(R.id.sp_destination)).setSelection(Arrays.asList(places).indexOf(destination));
        ((DatePicker) route.findViewById(R.id.dp_date)).updateDate(2027, 0, 15);
        route.findViewById(R.id.btn_search).performClick();
        final MainActivity buses = open(route, MainActivity.class);
        final ListView list = buses.findViewById(R.id.list);
        await(() -> list.getAdapter() != null || buses.isFinishing());
        return buses;
    }

    /**
     * Clicks the seat through its holder's item view, then idles the main looper so the rebind and
     * the callback's text updates finish before any assertion.
     */
    private static void tapSeat(SeatSelection seats, int position) {
        ((RecyclerView) seats.findViewById(R.id.lst_items)).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void bookSeatsOnTheTappedBus() throws Exception {
        MainActivity buses = busesFor("Kampala", "Gulu");
        ListView list = buses.findViewById(R.id.list);
        // The server returns three buses for Kampala to Gulu. The third leaves at 22:00 and
        // arrives at 04:30 the next day, 6 h 30 min later.
        assertEquals(3, list.getAdapter().getCount());
        View overnight = list.getAdapter().getView(2, null, list);
        assertEquals("Nile Star", text(overnight, R.id.tv_operator));
        assertEquals("22:00 - 04:30", text(overnight, R.id.tv_times));
        assertEquals("06:30", text(overnight, R.id.tv_duration));
        assertEquals("Ushs 40000", text(overnight, R.id.tv_price));
        assertEquals("05:30", text(list.getAdapter().getView(0, null, list), R.id.tv_duration));

        // Taps row 1 with position 1 and id 1, the Homeland Express bus; checkout later shows its
        // seat price as 30000.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        SeatSelection seats = open(buses, SeatSelection.class);
        assertNotNull(seats.getSupportActionBar());
        tapSeat(seats, 0);
        tapSeat(seats, 1);
        // Three taps on 0, 1 and 2 give only "Book 2 seats", and the later taps show that 0 and 1
        // toggle. So position 2 is a cell that takes no taps, and the price is two seats at 30000.
        tapSeat(seats, 2);
        assertEquals("Book 2 seats", text(seats, R.id.txt_seat_selected));
        assertEquals("Ushs 60000", text(seats, R.id.txt_seat_price));
        // Tapping 1 again clears it, so the set goes from {0, 1} to {0}.
        tapSeat(seats, 1);
        assertEquals("Book 1 seat", text(seats, R.id.txt_seat_selected));
        tapSeat(seats, 0);
        assertEquals("No seats selected", text(seats, R.id.txt_seat_selected));
        // With nothing selected, the price line is hidden rather than showing zero.
        assertEquals(View.GONE, seats.findViewById(R.id.txt_seat_price).getVisibility());
        // Seats 3 and 4 make the two passengers that the following screens carry.
        tapSeat(seats, 3);
        tapSeat(seats, 4);

        seats.findViewById(R.id.bNext).performClick();
        CustomerInformation customer = open(seats, CustomerInformation.class);
        // The passenger count, unit price and total all arrive from the seat screen: 2 × 30000 =
        // 60000.
        assertEquals("2", text(customer, R.id.tv_no_of_passengers));
        assertEquals("30000", text(customer, R.id.tv_ticket_price));
        assertEquals("60000", text(customer, R.id.tv_total_price));
        type(customer, R.id.et_first_name, "Sarah");
        type(customer, R.id.et_last_name, "Namuli");
        type(customer, R.id.et_phone_number, "0772123456");
        customer.findViewById(R.id.bNext).performClick();
        // The summary joins first and last name with a space, and shows the route and date chosen
        // on SelectRoute, carried through every screen to checkout.
        assertEquals("Name: Sarah Namuli\nPhone: 0772123456\nFrom: Kampala\nTo: Gulu\nDate: 2027-01-15"
                        + "\nBus: Homeland Express\nPassengers: 2\nSeat price: Ushs 30000\nTotal: Ushs 60000",
                text(open(customer, CheckOutActivity.class), R.id.tv_booking));
    }

    @Test
    public void routeWithoutBusesShowsTheEmptyView() throws Exception {
        // The server has no bus for Jinja to Arua, so the fetch gives an empty array. The list's
        // empty view shows, the progress header is hidden, and the screen stays open.
        MainActivity buses = busesFor("Jinja", "Arua");
        assertEquals(0, ((ListView) buses.findViewById(R.id.list)).getAdapter().getCount());
        assertEquals(View.VISIBLE, buses.findViewById(R.id.tvNoItems).getVisibility());
        assertEquals(View.GONE, buses.findViewById(R.id.linlaHeaderProgress).getVisibility());
    }

    @Test
    public void unreachableServerSaysNoBusesAndCloses() throws Exception {
        // With the server stopped, the fetch fails. The screen toasts and finishes, and busesFor's
        // wait ends on isFinishing.
        server.stop();
        MainActivity buses = busesFor("Kampala", "Gulu");
        assertTrue(buses.isFinishing());
        assertEquals("No Buses Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customerDetailsAreRefusedWhenEmptyOrThePhoneIsNotTenLong() {
        // Starts CustomerInformation directly with only a price and a passenger count, since
        // checking validation needs none of the earlier screens.
        CustomerInformation customer = start(CustomerInformation.class,
                new Intent().putExtra("seatPrice", 30000L).putExtra("noOfPassengers", 1));
        customer.findViewById(R.id.bNext).performClick();
        assertEquals("All fields should not be empty!", ShadowToast.getTextOfLatestToast());
        type(customer, R.id.et_first_name, "Sarah");
        type(customer, R.id.et_last_name, "Namuli");
        // Nine digits, so the number is refused as not ten long.
        type(customer, R.id.et_phone_number, "077212345");
        customer.findViewById(R.id.bNext).performClick();
        assertEquals("Mobile number is invalid!", ShadowToast.getTextOfLatestToast());
        // Neither refusal starts another screen.
        assertNull(shadowOf(customer).getNextStartedActivity());
    }
}
