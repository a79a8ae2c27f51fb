/*
 * Wires BookHotelActivity to its layout. The constructor fills the activity's eight view fields:
 * four stay-detail texts, three customer inputs and the price text. It then attaches a click
 * listener to the book-now button that calls bookNowClicked. The button is kept in a field so
 * unbind can remove that listener; unbind also nulls every field it set and refuses to run twice.
 */
package com.velrivik.mykiti.views.hotelbooking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrivik.mykiti.R;

public class BookHotelActivity_ViewBinding implements Unbinder {
  private BookHotelActivity target;

  private View view2131230760;

  @UiThread
  public BookHotelActivity_ViewBinding(BookHotelActivity target) {
    // Looks up views in the decor view, so it must be called after setContentView, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookHotelActivity_ViewBinding(final BookHotelActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view raises an error that names the field in quotes.
    target.no_guests_txt = Utils.findRequiredViewAsType(source, R.id.no_guests_txt, "field 'no_guests_txt'", TextView.class);
    target.no_rooms_txt = Utils.findRequiredViewAsType(source, R.id.no_rooms_txt, "field 'no_rooms_txt'", TextView.class);
    target.no_nights_txt = Utils.findRequiredViewAsType(source, R.id.no_nights_txt, "field 'no_nights_txt'", TextView.class);
    target.date_duration_txt = Utils.findRequiredViewAsType(source, R.id.date_duration_txt, "field 'date_duration_txt'", TextView.class);
    target.customer_name = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customer_name'", EditText.class);
    target.customer_email = Utils.findRequiredViewAsType(source, R.id.customer_email, "field 'customer_email'", EditText.class);
    target.customer_phone = Utils.findRequiredViewAsType(source, R.id.customer_phone, "field 'customer_phone'", EditText.class);
    target.hotel_price = Utils.findRequiredViewAsType(source, R.id.hotel_price, "field 'hotel_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.book_now_btn, "method 'bookNowClicked'");
    view2131230760 = view;
    // A second tap arriving before the listener is re-enabled is ignored, so a quick double tap
    // calls bookNowClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bookNowClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookHotelActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.no_guests_txt = null;
    target.no_rooms_txt = null;
    target.no_nights_txt = null;
    target.date_duration_txt = null;
    target.customer_name = null;
    target.customer_email = null;
    target.customer_phone = null;
    target.hotel_price = null;

    view2131230760.setOnClickListener(null);
    view2131230760 = null;
  }
}
