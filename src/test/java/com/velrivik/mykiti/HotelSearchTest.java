/*
 * Robolectric tests that drive the hotel search flow: the search screen's defaults and saved
 * filters, the calendar screen that sends chosen dates, guests and rooms back as an activity
 * result, the destination and hotel lists, and a featured hotel's detail and booking intent. Each
 * test starts SearchHotelActivity, clicks views, follows the activity that the click started with
 * the base class's helpers, and asserts on the text shown, the preferences saved or the extras
 * passed on. The tapDay and pick helpers turn the framework calendar and the latest number-picker
 * dialog into single calls, so a test can choose dates and counts by position and value.
 */
package com.velrivik.mykiti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.velrivik.mykiti.views.calendar.CalendarActivity;
import com.velrivik.mykiti.views.hotelbooking.BookHotelActivity;
import com.velrivik.mykiti.views.hotelbooking.HotelDetailActivity;
import com.velrivik.mykiti.views.hotelbooking.HotelSrpActivity;
import com.velrivik.mykiti.views.hotelbooking.ListSearchedHotels;
import com.velrivik.mykiti.views.hotelbooking.SearchHotelActivity;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Gives the emulated screen a height of 1000dp, so more of each layout is laid out at once; a
 * RecyclerView's getChildAt and getChildCount only see the children it has laid out, such as the
 * three featured hotels.
 */
@Config(qualifiers = "h1000dp")
public class HotelSearchTest extends AppTestBase {

    /**
     * The generic findViewById casts to the caller's type, so the id must name a RecyclerView or
     * the caller gets a ClassCastException.
     */
    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Turns the calendar to March 2027, which starts on a Monday, and taps the day at the given
     * fractions of the month's width and height.
     */
    private static void tapDay(Activity activity, int calendarId, float x, float y) throws Exception {
        // The id names the screen's wrapper view, and the framework CalendarView is searched for
        // inside it.
        View calendar = activity.findViewById(calendarId);
        ((CalendarView) find(calendar, v -> v instanceof CalendarView)).setDate(new GregorianCalendar(2027, Calendar.MARCH, 10).getTimeInMillis(), false, true);
        // Lets the calendar's scroll settle before the month view is looked up.
        idle();
        // The month views sit side by side in a scrolling parent; only the one whose left edge
        // equals the parent's scroll offset is the month on screen, and it is matched by class
        // name because that class is not public.
        View month = find(calendar, v -> v.getClass().getSimpleName().equals("SimpleMonthView")
                && v.getLeft() == ((View) v.getParent()).getScrollX());
        // x and y are fractions of the month view; the tests rely on 0.07, 0.47 landing on Sunday
        // 7 March and 0.93, 0.71 on Saturday 27 March, which holds when weeks start on Sunday.
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x * month.getWidth(), y * month.getHeight(), 0));
        // A tap only counts as a pick once the up event follows the down at the same point.
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x * month.getWidth(), y * month.getHeight(), 0));
        // Runs what the tap posted, such as the listener that fills in the date text.
        idle();
    }

    /** Sets the picker of the dialog that opened last and presses one of its buttons. */
    private static void pick(int value, int button) {
        // The last dialog shown is the one the preceding click opened, so pick must run right
        // after that click.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker picker = find(dialog.getWindow().getDecorView(), v -> v instanceof NumberPicker);
        // NumberPicker.setValue does not notify the value-change listener, so the value only
        // matters if the pressed button reads it from the picker.
        picker.setValue(value);
        // button is a DialogInterface button constant, such as AlertDialog.BUTTON_POSITIVE or
        // BUTTON_NEGATIVE.
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void searchOpensWithThreeNightsFromTodayAndSavesTheFilters() throws Exception {
        SearchHotelActivity search = start(SearchHotelActivity.class, null);
        // The expected text is built from today in the default locale, since the screen's defaults
        // move with the date; today, for example, gives "05 Mar".
        SimpleDateFormat format = new SimpleDateFormat("dd MMM");
        Calendar day = Calendar.getInstance();
        String checkIn = format.format(day.getTime());
        // Adding to DAY_OF_MONTH carries into the next month and year, so 30 December gives "02
        // Jan".
        day.add(Calendar.DAY_OF_MONTH, 3);
        String checkOut = format.format(day.getTime());

        assertEquals(checkIn + " - " + checkOut, text(search, R.id.date_duration_txt));
        assertEquals("3 Nights", text(search, R.id.days_spent_txt));
        assertEquals("1 Rooms", text(search, R.id.no_rooms_txt));
        assertEquals("2 Guests", text(search, R.id.no_guests_txt));
        // The adapter holds seven destinations even if fewer rows are laid out.
        assertEquals(7, list(search, R.id.recycler_view_locations).getAdapter().getItemCount());
        assertEquals("Kampala", text(list(search, R.id.recycler_view_locations).getChildAt(0), R.id.tv_title));
        assertEquals(3, list(search, R.id.recycler_view_featured_hotels).getChildCount());

        // Starting the screen alone writes these defaults, which the booking test later reads
        // back.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(search);
        assertEquals("2 Guests", prefs.getString("no_guests_book", null));
        assertEquals("1 Rooms", prefs.getString("no_rooms_book", null));
        assertEquals("3 Nights", prefs.getString("no_nights_book", null));
        assertEquals(checkIn + " - " + checkOut, prefs.getString("date_duration_book", null));
    }

    @Test
    public void pickedDatesGuestsAndRoomsGoBackToTheSearch() throws Exception {
        SearchHotelActivity search = start(SearchHotelActivity.class, null);
        // The click starts CalendarActivity for a result.
        search.findViewById(R.id.change_dates_layout).performClick();
        // Peeking leaves the intent queued for open, and keeps the request so its result can be
        // delivered by hand below.
        ShadowActivity.IntentForResult request = shadowOf(search).peekNextStartedActivityForResult();
        CalendarActivity calendar = open(search, CalendarActivity.class);

        tapDay(calendar, R.id.calendar_view1, 0.07f, 0.47f);
        assertEquals("07 March", text(calendar, R.id.checkin_txt));
        calendar.findViewById(R.id.check_out_layout).performClick();
        idle();
        // Choosing the check-out side hides the check-in calendar and shows the second one.
        assertEquals(View.GONE, calendar.findViewById(R.id.calendar_view1).getVisibility());
        tapDay(calendar, R.id.calendar_view2, 0.93f, 0.71f);
        assertEquals("27 March", text(calendar, R.id.checkout_txt));

        calendar.findViewById(R.id.guest_layout).performClick();
        // Positive sets guests from the picker: 4 gives "4 Guests".
        pick(4, AlertDialog.BUTTON_POSITIVE);
        assertEquals("4 Guests", text(calendar, R.id.guest_txt));
        calendar.findViewById(R.id.room_layout).performClick();
        // Negative discards the picked 3, so rooms stay at the default "1 Rooms".
        pick(3, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("1 Rooms", text(calendar, R.id.room_txt));

        // With check-in before check-out, back ends the calendar with RESULT_OK.
        calendar.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(calendar).getResultCode());
        // Robolectric does not hand results back by itself; receiveResult calls the search
        // screen's onActivityResult with the calendar's intent.
        shadowOf(search).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
        assertEquals("07 March - 27 March", text(search, R.id.date_duration_txt));
        // 7 March to 27 March is 27 - 7 = 20 nights.
        assertEquals("20 Nights", text(search, R.id.days_spent_txt));
        assertEquals("1 Rooms", text(search, R.id.no_rooms_txt));
        assertEquals("4 Guests", text(search, R.id.no_guests_txt));

        // Dates across a year end: 29 December to 02 January must count 4 nights, not a negative
        // number.
        shadowOf(search).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("checkin_date", "29 December").putExtra("checkout_date", "02 January"));
        assertEquals("4 Nights", text(search, R.id.days_spent_txt));
        assertEquals("4 Nights", PreferenceManager.getDefaultSharedPreferences(search).getString("no_nights_book", null));
    }

    @Test
    public void backWithoutBothDatesInOrderReturnsNothing() throws Exception {
        SearchHotelActivity search = start(SearchHotelActivity.class, null);
        // The default dates are kept to show that a cancelled result leaves them as they were.
        String dates = text(search, R.id.date_duration_txt);
        search.findViewById(R.id.change_dates_layout).performClick();
        ShadowActivity.IntentForResult request = shadowOf(search).peekNextStartedActivityForResult();
        CalendarActivity calendar = open(search, CalendarActivity.class);
        tapDay(calendar, R.id.calendar_view1, 0.07f, 0.47f);

        // With only a check-in chosen, back cancels and sends an intent with no extras.
        calendar.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(calendar).getResultCode());
        assertEquals(null, shadowOf(calendar).getResultIntent().getExtras());
        shadowOf(search).receiveResult(request.intent, Activity.RESULT_CANCELED, shadowOf(calendar).getResultIntent());
        assertEquals(dates, text(search, R.id.date_duration_txt));

        search.findViewById(R.id.change_dates_layout).performClick();
        calendar = open(search, CalendarActivity.class);
        // Check-in 27 March and check-out 7 March are out of order, so back must cancel again.
        tapDay(calendar, R.id.calendar_view1, 0.93f, 0.71f);
        calendar.findViewById(R.id.check_out_layout).performClick();
        tapDay(calendar, R.id.calendar_view2, 0.07f, 0.47f);
        assertEquals("27 March", text(calendar, R.id.checkin_txt));
        assertEquals("07 March", text(calendar, R.id.checkout_txt));
        calendar.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(calendar).getResultCode());
    }

    @Test
    public void tappedDestinationShowsItsTitleAndImageAboveTheHotels() {
        SearchHotelActivity search = start(SearchHotelActivity.class, null);
        // Child 1 is the second destination, Bora Bora.
        list(search, R.id.recycler_view_locations).getChildAt(1).performClick();
        HotelSrpActivity results = open(search, HotelSrpActivity.class);
        // The image extra is a drawable resource id passed from the tapped row.
        assertEquals(R.mipmap.bora, results.getIntent().getIntExtra("image", 0));
        assertEquals("Bora Bora", text(results, R.id.tv_title));
        assertNotNull(((ImageView) results.findViewById(R.id.iv_location)).getDrawable());
        assertEquals(View.VISIBLE, results.findViewById(R.id.iv_location).getVisibility());
        assertEquals(7, list(results, R.id.recycler_view_searched_hotels).getAdapter().getItemCount());
    }

    @Test
    public void findHotelsListsAllSeven() {
        SearchHotelActivity search = start(SearchHotelActivity.class, null);
        search.findViewById(R.id.find_hotels_btn).performClick();
        // open follows the intent that the button started.
        RecyclerView hotels = list(open(search, ListSearchedHotels.class), R.id.recycler_view_searched_hotels);
        assertEquals(7, hotels.getAdapter().getItemCount());
        // The first row of the results is Sheraton Kampala.
        assertEquals("Sheraton Kampala", text(hotels.getChildAt(0), R.id.tv_throw_location_name));
    }

    @Test
    public void featuredHotelShowsItsDetailAndGalleryAndBooksWithTheSavedFilters() throws Exception {
        SearchHotelActivity search = start(SearchHotelActivity.class, null);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(search);
        // Child 2 is the third featured hotel, Acacia Place; the click goes to its header layout,
        // not the row itself.
        list(search, R.id.recycler_view_featured_hotels).getChildAt(2).findViewById(R.id.full_header_layout).performClick();
        HotelDetailActivity detail = open(search, HotelDetailActivity.class);
        // Moves the main looper's clock on by 500 ms so anything the detail screen posted with a
        // delay runs before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("Acacia Place", text(detail, R.id.tv_location));
        assertEquals("Kampala \u2022 Kololo", text(detail, R.id.hotel_desc));
        assertEquals("Ushs 250000", text(detail, R.id.hotel_price));

        // The first ImageView in the gallery is the page on show.
        final ImageView page = find(detail.findViewById(R.id.gallery_layout), v -> v instanceof ImageView);
        // The image loads off the main thread, so the test waits until the view holds a drawable.
        await(() -> page.getDrawable() != null);
        // Glide keeps the request, with the image it loads, in the view's tag.
        Field model = page.getTag().getClass().getDeclaredField("model");
        // The request's model field is read by reflection, so access checks are turned off first.
        model.setAccessible(true);
        assertEquals("file:///android_asset/hotels/acacia.png", model.get(page.getTag()));

        // Booking starts BookHotelActivity with the saved filters and the price as extras.
        detail.findViewById(R.id.book_now_btn).performClick();
        Intent book = shadowOf(detail).getNextStartedActivity();
        assertEquals(BookHotelActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("2 Guests", book.getStringExtra("no_guests_txt"));
        assertEquals("1 Rooms", book.getStringExtra("no_rooms_txt"));
        // Nights and dates depend on today, so they are checked against the preferences rather
        // than fixed text.
        assertEquals(prefs.getString("no_nights_book", null), book.getStringExtra("no_nights_txt"));
        assertEquals(prefs.getString("date_duration_book", null), book.getStringExtra("date_duration_txt"));
        assertEquals("Ushs 250000", book.getStringExtra("hotel_price"));
    }
}
