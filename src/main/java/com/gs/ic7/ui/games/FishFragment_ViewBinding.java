/*
 * Connects FishFragment's recyclerview field to its layout view and clears that field again on
 * unbind, which may run only once.
 */
package com.gs.ic7.ui.games;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gs.ic7.R;

@SuppressWarnings({"AccessStaticViaInstance", "ConstantConditions"})
public class FishFragment_ViewBinding implements Unbinder {
  public FishFragment target;

  @UiThread
  public FishFragment_ViewBinding(FishFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails here, at bind time, rather than later.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FishFragment target = this.target;
    // A repeated unbind is refused once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
