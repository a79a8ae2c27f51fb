/*
 * Looks up SeatSelection's two labels, Next button, seat list and toolbar by id in a root view,
 * throwing if any is absent or of another type, and assigns them to its fields. unbind reverses
 * this and throws if the binding was already cleared.
 */
package com.velrivik.mykiti.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrivik.mykiti.R;

public class SeatSelection_ViewBinding implements Unbinder {
  private SeatSelection target;

  @UiThread
  public SeatSelection_ViewBinding(SeatSelection target) {
    // The decor view root holds the layout only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeatSelection_ViewBinding(SeatSelection target, View source) {
    this.target = target;

    target.txtSeatSelected = Utils.findRequiredViewAsType(source, R.id.txt_seat_selected, "field 'txtSeatSelected'", TextView.class);
    target.txtSeatPrice = Utils.findRequiredViewAsType(source, R.id.txt_seat_price, "field 'txtSeatPrice'", TextView.class);
    target.bNext = Utils.findRequiredViewAsType(source, R.id.bNext, "field 'bNext'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lst_items, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeatSelection target = this.target;
    // target doubles as the cleared flag; it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, touching any of these fields on the activity throws a NullPointerException.
    target.txtSeatSelected = null;
    target.txtSeatPrice = null;
    target.bNext = null;
    target.recyclerView = null;
    target.toolbar = null;
  }
}
