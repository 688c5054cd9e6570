/*
 * Binds RegisterFragment to its layout. Each required view is looked up by id, cast to its
 * declared widget type and assigned into the fragment's fields before the fragment uses them. Six
 * views route taps to fragment.onClick through debouncing listeners and are also held here. The
 * others, such as the recycler list, the agreement checkbox, the code input and its layout, the
 * error text, the code container and the version label, are only assigned. unbind nulls all
 * thirteen fragment fields and detaches the six listeners, and it must run once, after the
 * constructor.
 */
package com.gs.ic7.ui.sign;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gs.ic7.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public RegisterFragment target;

  /**
   * The six views given click listeners, held so unbind can detach them.
   */
  public View ivCloseView;
  public View tvAgreementView;
  public View btRegisterView;
  public View tvGoLoginView;
  public View ivVerificationCodeView;
  public View ivRefreshCodeView;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment fragment, View source) {
    this.target = fragment;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    fragment.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    this.ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup with a cast to RecyclerView and throws if the id
    // is missing or the view is of another type.
    fragment.recyclerviewRegister = Utils.findRequiredViewAsType(source, R.id.recyclerview_register, "field 'recyclerviewRegister'", RecyclerView.class);
    fragment.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    // tv_agreement is both a field and a click target, while the cb_agreement checkbox gets no
    // listener here.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    fragment.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    this.tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onClick'");
    fragment.btRegister = Utils.castView(view, R.id.bt_register, "field 'btRegister'", Button.class);
    this.btRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_login, "field 'tvGoLogin' and method 'onClick'");
    fragment.tvGoLogin = Utils.castView(view, R.id.tv_go_login, "field 'tvGoLogin'", TextView.class);
    this.tvGoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    // etCode and its TextInputLayout are bound as separate fields, and neither gets a listener.
    fragment.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", TextInputEditText.class);
    fragment.inputCode = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'inputCode'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_verification_code, "field 'ivVerificationCode' and method 'onClick'");
    fragment.ivVerificationCode = Utils.castView(view, R.id.iv_verification_code, "field 'ivVerificationCode'", ImageView.class);
    this.ivVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    // Unlike the login binding, iv_refresh_code here is also stored in a fragment field,
    // ivRefreshCode.
    view = Utils.findRequiredView(source, R.id.iv_refresh_code, "field 'ivRefreshCode' and method 'onClick'");
    fragment.ivRefreshCode = Utils.castView(view, R.id.iv_refresh_code, "field 'ivRefreshCode'", ImageView.class);
    this.ivRefreshCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    fragment.tvInputErrText = Utils.findRequiredViewAsType(source, R.id.tv_input_err_text, "field 'tvInputErrText'", TextView.class);
    fragment.llCodeContainer = Utils.findRequiredViewAsType(source, R.id.ll_code_container, "field 'llCodeContainer'", LinearLayout.class);
    // Assignments happen in order, so if any lookup throws, the fields bound before it stay set on
    // the fragment.
    fragment.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the fields can be cleared after this.target is reset to null.
    RegisterFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Every view field bound in the constructor is cleared, including those without listeners.
    target.ivClose = null;
    target.recyclerviewRegister = null;
    target.cbAgreement = null;
    target.tvAgreement = null;
    target.btRegister = null;
    target.tvGoLogin = null;
    target.etCode = null;
    target.inputCode = null;
    target.ivVerificationCode = null;
    target.ivRefreshCode = null;
    target.tvInputErrText = null;
    target.llCodeContainer = null;
    target.tvVersion = null;

    // Each stored view loses its listener, which releases the anonymous classes that capture the
    // fragment.
    this.ivCloseView.setOnClickListener(null);
    this.ivCloseView = null;
    this.tvAgreementView.setOnClickListener(null);
    this.tvAgreementView = null;
    this.btRegisterView.setOnClickListener(null);
    this.btRegisterView = null;
    this.tvGoLoginView.setOnClickListener(null);
    this.tvGoLoginView = null;
    this.ivVerificationCodeView.setOnClickListener(null);
    this.ivVerificationCodeView = null;
    this.ivRefreshCodeView.setOnClickListener(null);
    this.ivRefreshCodeView = null;
  }
}
