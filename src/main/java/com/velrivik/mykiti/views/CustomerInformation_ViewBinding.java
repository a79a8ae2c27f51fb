/*
 * Wires CustomerInformation's annotated view fields to the views in its layout, and clears them
 * again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one accepts any root view. Each lookup fails fast if the id is absent or the view
 * has the wrong type, and the quoted field name appears in the error. unbind nulls every field and
 * may succeed only once per binding.
 */
package com.velrivik.mykiti.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrivik.mykiti.R;

public class CustomerInformation_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; it is null afterwards, which marks the binding as
   * cleared.
   */
  private CustomerInformation target;

  @UiThread
  public CustomerInformation_ViewBinding(CustomerInformation target) {
    // The decor view is the window's root, so views set by setContentView are reachable from it;
    // construct only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerInformation_ViewBinding(CustomerInformation target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mBookBtn = Utils.findRequiredViewAsType(source, R.id.bNext, "field 'mBookBtn'", Button.class);
    target.firstname = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'firstname'", EditText.class);
    target.lastname = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'lastname'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mobile'", EditText.class);
    target.noOfPassengers = Utils.findRequiredViewAsType(source, R.id.tv_no_of_passengers, "field 'noOfPassengers'", TextView.class);
    target.ticketPrice = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'ticketPrice'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInformation target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views; any use of these fields after unbind throws a
    // NullPointerException.
    target.toolbar = null;
    target.mBookBtn = null;
    target.firstname = null;
    target.lastname = null;
    target.mobile = null;
    target.noOfPassengers = null;
    target.ticketPrice = null;
    target.totalPrice = null;
  }
}
