/*
 * Connects BettingGameFragment to its inflated layout. The constructor looks up every view by id,
 * stores each in the fragment's fields and routes taps through click to onViewClicked; unbind
 * later clears those fields and listeners. The constructor must run once the layout exists, and
 * unbind only once after that. Any id missing from the layout makes the constructor throw, with
 * the quoted field or method text in the message.
 */
package com.gs.ic7.ui.games;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gs.ic7.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Written by hand in the form ButterKnife generates: binds BettingGameFragment's fields and sends
 * the taps of the ids in its @OnClick list to onViewClicked. The four numeric ids left in that list
 * (no name in this build, no case label), and the case labels iv_back and tv_right_action whose
 * ids are not in the list, get no listener.
 */
public class BettingGameFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is null after unbind, which is how a second unbind is detected.
   */
  public BettingGameFragment target;

  /** The clicked views, kept so unbind can detach their listeners. */
  public List<View> clickViews = new ArrayList<>();

  /**
   * A required lookup throws an IllegalStateException naming the field, so every id here must be
   * in the fragment's layout. castView also fails if the view is not a TextView.
   */
  @UiThread
  public BettingGameFragment_ViewBinding(final BettingGameFragment target, View source) {
    this.target = target;

    // topView, llTypeParent, emptyView and llShopDetailParent stay plain View, so any view type is
    // accepted for them.
    target.topView = Utils.findRequiredView(source, R.id.rl_tabbar, "field 'topView'");
    // Views that are both fields and tap targets go through click first, which sets the listener;
    // castView then narrows the returned View to TextView.
    target.tvBtn1 = Utils.castView(click(source, R.id.tv_btn1, "field 'tvBtn1' and method 'onViewClicked'"), R.id.tv_btn1, "field 'tvBtn1'", TextView.class);
    target.tvBtn2 = Utils.castView(click(source, R.id.tv_btn2, "field 'tvBtn2' and method 'onViewClicked'"), R.id.tv_btn2, "field 'tvBtn2'", TextView.class);
    target.tvBtn3 = Utils.castView(click(source, R.id.tv_btn3, "field 'tvBtn3' and method 'onViewClicked'"), R.id.tv_btn3, "field 'tvBtn3'", TextView.class);
    target.tvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'tvMoneyTotal'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsv_deposit_container, "field 'scrollView'", NestedScrollView.class);
    target.red = Utils.findRequiredViewAsType(source, R.id.red, "field 'red'", ImageView.class);
    target.blue = Utils.findRequiredViewAsType(source, R.id.blue, "field 'blue'", ImageView.class);
    target.yellow = Utils.findRequiredViewAsType(source, R.id.yellow, "field 'yellow'", ImageView.class);
    target.mRedBtn = Utils.findRequiredViewAsType(source, R.id.btn_red, "field 'mRedBtn'", CheckBox.class);
    target.mYellowBtn = Utils.findRequiredViewAsType(source, R.id.btn_yellow, "field 'mYellowBtn'", CheckBox.class);
    target.mBlueBtn = Utils.findRequiredViewAsType(source, R.id.btn_blue, "field 'mBlueBtn'", CheckBox.class);
    target.time_m = Utils.findRequiredViewAsType(source, R.id.time_m, "field 'time_m'", TextView.class);
    target.time_s = Utils.findRequiredViewAsType(source, R.id.time_s, "field 'time_s'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.shopRecycler = Utils.findRequiredViewAsType(source, R.id.shop_recycler, "field 'shopRecycler'", RecyclerView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.tvAmountNumber = Utils.findRequiredViewAsType(source, R.id.tv_amount_number, "field 'tvAmountNumber'", TextView.class);
    // Two different ids feed two fields here: R.id.num goes to mTvNum and R.id.tv_num to tvNum,
    // and only tv_num is a tap target.
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mTvNum'", TextView.class);
    target.tvNum = Utils.castView(click(source, R.id.tv_num, "field 'tvNum' and method 'onViewClicked'"), R.id.tv_num, "field 'tvNum'", TextView.class);
    target.minNum = Utils.findRequiredViewAsType(source, R.id.minNum, "field 'minNum'", TextView.class);
    target.next_time = Utils.findRequiredViewAsType(source, R.id.next_time, "field 'next_time'", TextView.class);
    target.after_time = Utils.findRequiredViewAsType(source, R.id.after_time, "field 'after_time'", TextView.class);
    target.btnNumber1 = Utils.castView(click(source, R.id.btn_number1, "field 'btnNumber1' and method 'onViewClicked'"), R.id.btn_number1, "field 'btnNumber1'", TextView.class);
    target.btnNumber2 = Utils.castView(click(source, R.id.btn_number2, "field 'btnNumber2' and method 'onViewClicked'"), R.id.btn_number2, "field 'btnNumber2'", TextView.class);
    target.btnNumber3 = Utils.castView(click(source, R.id.btn_number3, "field 'btnNumber3' and method 'onViewClicked'"), R.id.btn_number3, "field 'btnNumber3'", TextView.class);
    target.btnNumber4 = Utils.castView(click(source, R.id.btn_number4, "field 'btnNumber4' and method 'onViewClicked'"), R.id.btn_number4, "field 'btnNumber4'", TextView.class);
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tvShopTitle'", TextView.class);
    target.tvShopTotalBet = Utils.findRequiredViewAsType(source, R.id.tv_shop_total_bet, "field 'tvShopTotalBet'", TextView.class);
    target.tvShopTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_shop_total_amount, "field 'tvShopTotalAmount'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.llTypeParent = Utils.findRequiredView(source, R.id.ll_type, "field 'llTypeParent'");
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.shopParent = Utils.findRequiredViewAsType(source, R.id.ll_shop_parent, "field 'shopParent'", LinearLayout.class);
    target.drawHistoryRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'drawHistoryRecycler'", RecyclerView.class);
    target.llShopDetailParent = Utils.findRequiredView(source, R.id.ll_shop_detail_parent, "field 'llShopDetailParent'");
    target.shopLine = click(source, R.id.shop_line, "field 'shopLine' and method 'onViewClicked'");
    // These ids are only tap targets. No field keeps them, but clickViews does, so unbind can
    // still detach their listeners.
    click(source, R.id.tv_betting_rule, "method 'onViewClicked'");
    click(source, R.id.btn_confirm_bets, "method 'onViewClicked'");
    click(source, R.id.ll_fast, "method 'onViewClicked'");
    click(source, R.id.btn_place, "method 'onViewClicked'");
    click(source, R.id.btn_reset, "method 'onViewClicked'");
    click(source, R.id.btn_cancel, "method 'onViewClicked'");
    click(source, R.id.lv_down, "method 'onViewClicked'");
    click(source, R.id.tv_my_bets, "method 'onViewClicked'");
    // Eleven keypad keys, digits 0 to 9 and delete, all go to the same onViewClicked, which
    // receives the tapped view to tell them apart.
    int[] keypad = {R.id.tv0, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8, R.id.tv9, R.id.iv_number_delete};
    for (int id : keypad) {
      click(source, id, "method 'onViewClicked'");
    }
  }

  /** Finds a required view and sends its taps, debounced, to onViewClicked. */
  private View click(View source, int id, String what) {
    // Throws here, before any listener is set, when the id is not in the layout; the what text
    // names the field or method in that error.
    View view = Utils.findRequiredView(source, id, what);
    // Recorded in binding order so unbind can remove every listener it set.
    clickViews.add(view);
    // ButterKnife's debouncing listener drops a tap that arrives before the previous one has been
    // handled on the main thread. This state is shared by all such listeners, so two fast taps on
    // different buttons also yield a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Reads target at tap time. After unbind it is null, but unbind also removes this
        // listener, so the call is not reached then.
        target.onViewClicked(p0);
      }
    });
    return view;
  }

  @Override
  @CallSuper
  public void unbind() {
    BettingGameFragment target = this.target;
    // A second unbind throws instead of running the clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is first copied into a local so the fields can still be cleared after this field is
    // nulled.
    this.target = null;

    // Every field set in the constructor is cleared, so the fragment holds no views of a destroyed
    // layout.
    target.topView = null;
    target.tvBtn1 = null;
    target.tvBtn2 = null;
    target.tvBtn3 = null;
    target.tvMoneyTotal = null;
    target.scrollView = null;
    target.red = null;
    target.blue = null;
    target.yellow = null;
    target.mRedBtn = null;
    target.mYellowBtn = null;
    target.mBlueBtn = null;
    target.time_m = null;
    target.time_s = null;
    target.mRecyclerView = null;
    target.shopRecycler = null;
    target.tvTotalNumber = null;
    target.tvAmountNumber = null;
    target.mTvNum = null;
    target.tvNum = null;
    target.minNum = null;
    target.next_time = null;
    target.after_time = null;
    target.btnNumber1 = null;
    target.btnNumber2 = null;
    target.btnNumber3 = null;
    target.btnNumber4 = null;
    target.tvShopTitle = null;
    target.tvShopTotalBet = null;
    target.tvShopTotalAmount = null;
    target.rlBottom = null;
    target.llTypeParent = null;
    target.emptyView = null;
    target.shopParent = null;
    target.drawHistoryRecycler = null;
    target.llShopDetailParent = null;
    target.shopLine = null;

    // Removes the debouncing listeners, including those on views no field keeps, such as the
    // keypad keys.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // The list is dropped too, so the binding cannot be used again after this.
    clickViews = null;
  }
}
