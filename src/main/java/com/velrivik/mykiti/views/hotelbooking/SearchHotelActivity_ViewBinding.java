/*
 * Binds SearchHotelActivity's four TextView fields. The constructor finds each view by id in a
 * source view, which by default is the window's decor view, and writes it into the activity.
 * findRequiredViewAsType throws if an id is absent or the view is not a TextView. unbind nulls the
 * fields and the target reference, so a second unbind throws IllegalStateException.
 */
package com.velrivik.mykiti.views.hotelbooking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrivik.mykiti.R;

public class SearchHotelActivity_ViewBinding implements Unbinder {
  private SearchHotelActivity target;

  @UiThread
  public SearchHotelActivity_ViewBinding(SearchHotelActivity target) {
    // The decor view holds the whole content, so calling this before setContentView leaves the ids
    // unfound, and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHotelActivity_ViewBinding(SearchHotelActivity target, View source) {
    this.target = target;

    target.date_duration_txt = Utils.findRequiredViewAsType(source, R.id.date_duration_txt, "field 'date_duration_txt'", TextView.class);
    target.days_spent_txt = Utils.findRequiredViewAsType(source, R.id.days_spent_txt, "field 'days_spent_txt'", TextView.class);
    target.no_rooms_txt = Utils.findRequiredViewAsType(source, R.id.no_rooms_txt, "field 'no_rooms_txt'", TextView.class);
    target.no_guests_txt = Utils.findRequiredViewAsType(source, R.id.no_guests_txt, "field 'no_guests_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHotelActivity target = this.target;
    // Clearing target first makes unbind one-shot: a later call sees null and fails here instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date_duration_txt = null;
    target.days_spent_txt = null;
    target.no_rooms_txt = null;
    target.no_guests_txt = null;
  }
}
