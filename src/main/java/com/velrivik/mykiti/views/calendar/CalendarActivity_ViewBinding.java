/*
 * Connects CalendarActivity to its layout. The constructor finds the four text views and assigns
 * them into the activity's fields, then attaches click listeners to four rows that call checkIn,
 * checkOut, guests and rooms. Each clicked row is also kept in a field here, so that unbind can
 * later detach its listener and clear every reference it set in the activity.
 */
package com.velrivik.mykiti.views.calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrivik.mykiti.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  private View view2131230774;

  private View view2131230775;

  private View view2131230846;

  private View view2131230950;

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // The one-argument form searches the activity's decor view, so it works only after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: an id missing from the layout, or a view of another type, raises an
    // error that names the field in quotes.
    target.checkin_txt = Utils.findRequiredViewAsType(source, R.id.checkin_txt, "field 'checkin_txt'", TextView.class);
    target.checkout_txt = Utils.findRequiredViewAsType(source, R.id.checkout_txt, "field 'checkout_txt'", TextView.class);
    target.room_txt = Utils.findRequiredViewAsType(source, R.id.room_txt, "field 'room_txt'", TextView.class);
    target.guest_txt = Utils.findRequiredViewAsType(source, R.id.guest_txt, "field 'guest_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_in_layout, "method 'checkIn'");
    view2131230774 = view;
    // The debouncing listener ignores a repeat click until it is re-enabled, so a quick double tap
    // reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_out_layout, "method 'checkOut'");
    view2131230775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.guest_layout, "method 'guests'");
    view2131230846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guests();
      }
    });
    view = Utils.findRequiredView(source, R.id.room_layout, "method 'rooms'");
    view2131230950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rooms();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkin_txt = null;
    target.checkout_txt = null;
    target.room_txt = null;
    target.guest_txt = null;

    // Removing the listeners breaks the chain from each row view back to the activity through the
    // anonymous listener.
    view2131230774.setOnClickListener(null);
    view2131230774 = null;
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131230950.setOnClickListener(null);
    view2131230950 = null;
  }
}
