/*
 * Connects LoginFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's public fields, and gives the clickable ones a debouncing
 * listener that forwards to fragment.onClick. Clickable views are also kept in this object's own
 * fields so unbind can detach their listeners later. The constructor runs on the UI thread after
 * inflation, and unbind must follow exactly once, because a second call throws.
 */
package com.gs.ic7.ui.sign;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.gs.ic7.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  public LoginFragment target;

  /**
   * Views that were given a click listener, kept so unbind can remove it.
   */
  public View ivCloseView;
  public View ivVerificationCodeView;
  public View btLoginView;
  public View btGoRegisterView;
  public View refreshCodeView;
  public View forgotView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment fragment, View source) {
    this.target = fragment;

    View view;
    // findRequiredView throws when the id is missing from source; the description string goes into
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    fragment.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    this.ivCloseView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before it re-enables, then passes
    // the view to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    // The three text inputs are only stored here; the fragment adds their watchers itself in
    // initViews.
    fragment.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", TextInputEditText.class);
    fragment.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", TextInputEditText.class);
    fragment.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_verification_code, "field 'ivVerificationCode' and method 'onClick'");
    fragment.ivVerificationCode = Utils.castView(view, R.id.iv_verification_code, "field 'ivVerificationCode'", ImageView.class);
    this.ivVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    fragment.cbRemember = Utils.findRequiredViewAsType(source, R.id.cb_remember, "field 'cbRemember'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    fragment.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    this.btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_go_register, "field 'btGoRegister' and method 'onClick'");
    fragment.btGoRegister = Utils.castView(view, R.id.bt_go_register, "field 'btGoRegister'", TextView.class);
    this.btGoRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    fragment.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // iv_refresh_code and tv_forgot get listeners but no fragment field, so only this binding
    // holds references to them.
    view = Utils.findRequiredView(source, R.id.iv_refresh_code, "method 'onClick'");
    this.refreshCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot, "method 'onClick'");
    this.forgotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is copied into a local before this.target is cleared, so the fragment's fields can
    // still be nulled afterwards.
    LoginFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Once these fields are nulled, any later access to them from the fragment throws
    // NullPointerException.
    target.ivClose = null;
    target.etLoginAccount = null;
    target.etLoginPassword = null;
    target.etCode = null;
    target.ivVerificationCode = null;
    target.cbRemember = null;
    target.btLogin = null;
    target.btGoRegister = null;
    target.tvVersion = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer reference it.
    this.ivCloseView.setOnClickListener(null);
    this.ivCloseView = null;
    this.ivVerificationCodeView.setOnClickListener(null);
    this.ivVerificationCodeView = null;
    this.btLoginView.setOnClickListener(null);
    this.btLoginView = null;
    this.btGoRegisterView.setOnClickListener(null);
    this.btGoRegisterView = null;
    this.refreshCodeView.setOnClickListener(null);
    this.refreshCodeView = null;
    this.forgotView.setOnClickListener(null);
    this.forgotView = null;
  }
}
