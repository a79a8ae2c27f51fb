/*
 * Binds WelcomeActivity's greeting label and connects its five cards to the activity's click
 * methods, then undoes both in unbind. Each card view is looked up, kept in its own field, and
 * given a debouncing listener that forwards to the matching buttonNextClicked method. unbind needs
 * those fields to detach the listeners. A missing id throws at construction, naming the method
 * that needed it.
 */
package com.velrivik.mykiti.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrivik.mykiti.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * Kept so that unbind can remove the listeners, because the activity has no fields for these
   * views.
   */
  private View buttonNextView1;
  private View buttonNextView2;
  private View buttonNextView3;
  private View buttonNextView4;
  private View buttonNextView5;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so that the anonymous listeners below can call it.
   */
  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    // Reused for each lookup; the per-card fields hold the lasting references.
    View view;
    target.greeting_tv = Utils.findRequiredViewAsType(source, R.id.greeting_text, "field 'greeting_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_cv, "method 'buttonNextClicked1'");
    buttonNextView1 = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // has run, so a rapid double tap fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buttonNextClicked1(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_cv1, "method 'buttonNextClicked2'");
    buttonNextView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buttonNextClicked2(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_cv2, "method 'buttonNextClicked3'");
    buttonNextView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buttonNextClicked3(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_cv3, "method 'buttonNextClicked4'");
    buttonNextView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buttonNextClicked4(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_cv4, "method 'buttonNextClicked5'");
    buttonNextView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buttonNextClicked5(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.greeting_tv = null;

    // Listeners are cleared before the references are dropped, so later taps no longer reach the
    // unbound activity.
    buttonNextView1.setOnClickListener(null);
    buttonNextView1 = null;
    buttonNextView2.setOnClickListener(null);
    buttonNextView2 = null;
    buttonNextView3.setOnClickListener(null);
    buttonNextView3 = null;
    buttonNextView4.setOnClickListener(null);
    buttonNextView4 = null;
    buttonNextView5.setOnClickListener(null);
    buttonNextView5 = null;
  }
}
