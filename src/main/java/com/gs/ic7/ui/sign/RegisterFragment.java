/*
 * Builds a registration form from fixed account, password and confirmation rows plus rows listed
 * by the server, checks each entry as the user types, and submits the result. initViews requests
 * ShareTrace install parameters, which may fill referralCode, then loads the rows into
 * RegisterAdapter. Each bound row's text watcher writes value and valid back into its
 * RegisterInputItem and calls refreshRegisterState, which enables the register button only when
 * every item is valid and codeValid holds. submitRegister reads the adapter items by position, so
 * the row order built in loadRegisterItems must be kept. Phone codes go through sendVerifyCode,
 * and ResendTimer counts down on the shared resendButton.
 */
package com.gs.ic7.ui.sign;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gs.ic7.App;
import app.core.AppState;
import com.gs.ic7.BaseFragment;
import com.gs.ic7.R;
import com.gs.ic7.network.HttpHelper;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.OnError;
import com.gs.ic7.network.entity.RegisterItemEntity;
import com.gs.ic7.util.RegexUtil;
import com.gs.ic7.util.SPUtil;
import com.gs.ic7.util.ScreenUtil;
import com.gs.ic7.util.SpaceItemDecoration;

import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import org.json.JSONObject;

public class RegisterFragment extends BaseFragment {
	@BindView(R.id.iv_verification_code)
	public ImageView ivVerificationCode;
	@BindView(R.id.iv_refresh_code)
	public ImageView ivRefreshCode;
	public RegisterAdapter adapter;
	@BindView(R.id.recyclerview_register)
	public RecyclerView recyclerviewRegister;
	@BindView(R.id.input_code)
	public TextInputLayout inputCode;
	@BindView(R.id.et_code)
	public TextInputEditText etCode;
	@BindView(R.id.cb_agreement)
	public CheckBox cbAgreement;
	@BindView(R.id.tv_agreement)
	public TextView tvAgreement;
	@BindView(R.id.tv_version)
	public TextView tvVersion;
	@BindView(R.id.bt_register)
	public Button btRegister;
	@BindView(R.id.tv_go_login)
	public TextView tvGoLogin;
	@BindView(R.id.iv_close)
	public ImageView ivClose;
	@BindView(R.id.tv_input_err_text)
	public TextView tvInputErrText;
	@BindView(R.id.ll_code_container)
	public LinearLayout llCodeContainer;
	/**
	 * Starts true, so the button can still enable when the image-code watcher is never installed
	 * (phoneVerifyEnabled true); only that watcher changes it.
	 */
	public boolean codeValid = true;
	/**
	 * Assigned when the user taps the phone row's code button in convert; sendVerifyCode and
	 * ResendTimer rely on it being set by then.
	 */
	public Button resendButton;
	public ResendTimer resendTimer;
	/**
	 * Filled asynchronously by fetchInstallParams; convert uses it to prefill and lock the
	 * referral row, so only rows bound after it arrives show it.
	 */
	public String referralCode;

	@Override
	public void initViews() {
		tvVersion.setText(getString(R.string.app_version) + App.versionName);
		fetchInstallParams();
		recyclerviewRegister.setLayoutManager(new LinearLayoutManager(getContext()));
		adapter = new RegisterAdapter(R.layout.item_register);
		recyclerviewRegister.setAdapter(adapter);
		SpaceItemDecoration decoration = new SpaceItemDecoration(ScreenUtil.dp2px(5), LinearLayout.VERTICAL, false);
		recyclerviewRegister.addItemDecoration(decoration);
		String hint = "* " + getString(R.string.verification_code);
		SpannableString ss = new SpannableString(hint);
		// The span covers index 0 to 1, so only the leading asterisk is red, marking the field as
		// required; convert uses the same pattern.
		ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.err_red_color)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		inputCode.setHint(ss);
		// The image-code length check is installed only when phone verification is off; otherwise
		// codeValid keeps its initial true.
		if (!AppState.phoneVerifyEnabled) {
			etCode.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// Accepts 4 to 6 characters: "12345" (5) is valid, while "123" (3) sets
					// codeValid false and shows the error text and red background.
					if (4 <= s.length() && s.length() <= 6) {
						codeValid = true;
						llCodeContainer.setBackgroundResource(R.drawable.login_input_bg);
						tvInputErrText.setVisibility(View.INVISIBLE);
					} else {
						codeValid = false;
						tvInputErrText.setVisibility(View.VISIBLE);
						llCodeContainer.setBackgroundResource(R.drawable.input_err_bg);
					}
					refreshRegisterState();
				}
			});
		}
		// Rows are requested here; until the response arrives the list is empty, so
		// refreshRegisterState sees no items.
		loadRegisterItems();
		loadVerifyCodeImage(ivVerificationCode);
	}

	/**
	 * Needs resendButton already set by the phone row's click handler. Only exactly 10 characters
	 * pass; for example a 9-character number only shows a warning and sends nothing. The button is
	 * disabled before the request so it cannot be tapped again while waiting. Success starts a
	 * fresh 60-second timer ticking every second, and an error restores the resend label and
	 * re-enables the button.
	 */
	private void sendVerifyCode(String phone) {
		int length = phone.length();
		if (length != 10) {
			showWarning(getString(R.string.input_correct_phone_number));
			return;
		}
		resendButton.setEnabled(false);
		showLoading();
		HttpHelper.getInstance().sendVerify(phone).to(RxLife.toMain(this)).subscribe(new Consumer<Object>() {
			@Override
			public void accept(Object o) throws Throwable {
				// A previous countdown is cancelled so two timers never write into the same
				// button.
				if (resendTimer != null) {
					resendTimer.cancel();
				}
				resendTimer = new ResendTimer(60000, 1000);
				resendTimer.start();
				hideLoading();
				showToast(getString(R.string.success));
			}
		}, new OnError() {
			@Override
			public void onError(ErrorInfo errorInfo) throws Exception {
				resendButton.setText(R.string.resend);
				resendButton.setEnabled(true);
				hideLoading();
				showToast(errorInfo.getMessage());
			}
		});
	}

	/**
	 * Fills the shared error template with the field name, e.g. the type name of a server row.
	 */
	private String buildInputErrorMessage(String input) {
		return getString(R.string.common_register_input_err, input);
	}

	/**
	 * The parameter text is wrapped in braces before parsing, so it is expected as bare JSON
	 * members; for example "agentCode":"A1" becomes {"agentCode":"A1"} and sets referralCode to
	 * "A1". optString yields an empty string when the key is absent, which convert treats as no
	 * code. Parse errors are printed and leave referralCode unchanged.
	 */
	private void fetchInstallParams() {
		ShareTrace.getInstallTrace(new ShareTraceInstallListener() {
			@Override
			public void onInstall(AppData appData) {
				try {
					if (!TextUtils.isEmpty(appData.paramsData)) {
						// 返回媒介参数
						final JSONObject channelParam = new JSONObject(
								"{" + appData.paramsData + "}");
						referralCode = channelParam.optString("agentCode");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			//安装调起失败
			@Override
			public void onError(int code, String message) {
			}
		});
	}

	/**
	 * Builds rows in a fixed order: account (phone or username), password, confirmation, an
	 * optional code row, the server rows, and the referral row last. The error path builds the
	 * same list without server rows, so the form still opens.
	 */
	private void loadRegisterItems() {
		showLoading();
		HttpHelper.getInstance()
				.getRegisterItem().to(RxLife.toMain(this))
				.subscribe(new Consumer<List<RegisterItemEntity>>() {
					   @Override
					   public void accept(List<RegisterItemEntity> itemEntities) throws Throwable {
						   hideLoading();
						   List<RegisterInputItem> items = new ArrayList<>();
						   // With registerMode "3" the first row is a phone field fixed at exactly
						   // 10 characters.
						   if ("3".equals(AppState.registerMode)) {
							   RegisterInputItem phoneItem = new RegisterInputItem("phone", getString(R.string.input_correct_phone_number));
							   phoneItem.minLength = 10;
							   phoneItem.maxLength = 10;
							   items.add(phoneItem);
						   } else {
							   items.add(new RegisterInputItem(getString(R.string.username), getString(R.string.common_register_input_err, getString(R.string.username))));
						   }
						   items.add(new RegisterInputItem(getString(R.string.password), getString(R.string.common_register_input_err, getString(R.string.password)), true));
						   items.add(new RegisterInputItem(getString(R.string.confirm_password), getString(R.string.confirm_password_err), true));
						   if ("3".equals(AppState.registerMode)) {
							   // The image-code block is hidden and a required six-digit code row
							   // takes its place in the list.
							   llCodeContainer.setVisibility(View.GONE);
							   items.add(new RegisterInputItem(true, "vrifyCode", getString(R.string.opt_6_numbers)));
						   }
						   for (int i = 0; i < itemEntities.size(); i++) {
							   RegisterItemEntity entity = itemEntities.get(i);
							   // The server's own phone entry is skipped in this mode so the phone
							   // field does not appear twice.
							   if ("3".equals(AppState.registerMode) && "phone".equals(entity.getTypeName())) continue;
							   // requireSwitch "1" makes the row required; the type name serves as
							   // key and label, and the server's limits replace the 6 to 16
							   // defaults.
							   RegisterInputItem item = new RegisterInputItem("1".equals(entity.getRequireSwitch()), entity.getTypeName(), buildInputErrorMessage(entity.getTypeName()));
							   item.minLength = entity.getLengthMin();
							   item.maxLength = entity.getLengthMax();
							   items.add(item);

							   if (entity.getTypeName().equals("phone")) {
								   // With phone verification on, the code row is inserted directly
								   // after the phone row and the image-code block is hidden.
								   if (AppState.phoneVerifyEnabled) {
									   llCodeContainer.setVisibility(View.GONE);
									   items.add(new RegisterInputItem(true, "vrifyCode", getString(R.string.opt_6_numbers)));
								   }
							   }
						   }
						   // Always last and optional, 0 to 16 characters; submitRegister takes
						   // agentCode from the last item.
						   RegisterInputItem referCodeInput = new RegisterInputItem(false, getString(R.string.referral), "");
						   referCodeInput.minLength = 0;
						   referCodeInput.maxLength = 16;
						   items.add(referCodeInput);
						   adapter.setNewInstance(items);
					   }
				   }

					, new OnError() {
						@Override
						public void onError(ErrorInfo errorInfo) throws Exception {
							hideLoading();
							List<RegisterInputItem> items = new ArrayList<>();
							if ("3".equals(AppState.registerMode)) {
								RegisterInputItem phoneItem = new RegisterInputItem("phone", getString(R.string.input_correct_phone_number));
								phoneItem.minLength = 10;
								phoneItem.maxLength = 10;
								items.add(phoneItem);
							} else {
								items.add(new RegisterInputItem(getString(R.string.username), getString(R.string.common_register_input_err, getString(R.string.username))));
							}
							items.add(new RegisterInputItem(getString(R.string.password), getString(R.string.common_register_input_err, getString(R.string.password)), true));
							items.add(new RegisterInputItem(getString(R.string.confirm_password), getString(R.string.confirm_password_err), true));
							if ("3".equals(AppState.registerMode)) {
								llCodeContainer.setVisibility(View.GONE);
								items.add(new RegisterInputItem(true, "vrifyCode", getString(R.string.opt_6_numbers)));
							}
							RegisterInputItem referCodeInput = new RegisterInputItem(false, getString(R.string.referral), "");
							referCodeInput.minLength = 0;
							referCodeInput.maxLength = 16;
							items.add(referCodeInput);
							adapter.setNewInstance(items);
						}
					});
	}


	/**
	 * The loop stops before the last item so the referral row never enters the map. Indices 0 to 2
	 * supply account, password and confirmation, and every later item with a non-null value is
	 * sent under its key. Example: rows [username, password, confirm, email, referral] give map
	 * {email: value} and agentCode from the referral row. On success the token is stored in
	 * AppState and under "UUID", "login_success" is posted and the success page opens; on failure
	 * the image code is reloaded.
	 */
	private void submitRegister() {
		String code = etCode.getText().toString();
		Map<String, String> map = new HashMap<>();
		String userName = null;
		String password = null;
		String confirmPassword = null;
		// The first three items are account, password and confirmation; the last one is the referral code
		for (int i = 0; i < adapter.getData().size() - 1; i++) {
			if (i < 3) {
				userName = adapter.getItem(0).value;
				password = adapter.getItem(1).value;
				confirmPassword = adapter.getItem(2).value;
			} else {
				if (adapter.getItem(i).value != null) {
					map.put(adapter.getItem(i).key, adapter.getItem(i).value);
				}
			}
		}
		if (AppState.phoneVerifyEnabled) {
			map.put("regType", "3");
		}
		if ("3".equals(AppState.registerMode)) {
			// In registerMode "3" the first row holds the phone number, so it is sent both as the
			// account and under "phone".
			map.put("phone", adapter.getItem(0).value);
		}
		RegisterInputItem item = adapter.getItem(adapter.getItemCount() - 1);
		String agentCode = item.value;

		HttpHelper.getInstance().register(userName, password, confirmPassword, agentCode, code, verifyCodeKey, map).to(RxLife.toMain(this)).subscribe(new Consumer<String>() {
			@Override
			public void accept(String s) throws Throwable {
				AppState.tokenLiveData.setValue(s);
				SPUtil.put("UUID", AppState.tokenLiveData.getValue());
				EventBus.getDefault().post("login_success");
				navigate(R.id.register_success_fragment, null);
			}
		}, new OnError() {
			@Override
			public void onError(ErrorInfo errorInfo) throws Exception {
				showToast(errorInfo.getMessage());
				loadVerifyCodeImage(ivVerificationCode);
			}
		});
	}

	/**
	 * Binds each RegisterInputItem to a row and keeps the item's value and valid flag in step with
	 * the text.
	 */
	public class RegisterAdapter extends BaseQuickAdapter<RegisterInputItem, BaseViewHolder> {

		public RegisterAdapter(int layoutResId) {
			super(layoutResId);
		}

		@Override
		public void convert(@NotNull BaseViewHolder holder, RegisterInputItem item) {
			// The value is set on the item directly because the text watcher is attached only
			// further down, so this setText would not reach it.
			if (item.label.equals(getString(R.string.referral)) && !TextUtils.isEmpty(referralCode)) {
				holder.setText(R.id.et_content, referralCode);
				item.value = referralCode;
				holder.setEnabled(R.id.et_content, false);
			}
			TextInputEditText editText = holder.getView(R.id.et_content);
			TextInputLayout inputLayout = holder.getView(R.id.input_container);
			LinearLayout linearLayout = holder.getView(R.id.ll_container);
			TextView tvInputErrText = holder.getView(R.id.tv_input_err_text);
			String label = item.label;
			// Optional rows are marked valid immediately so an untouched optional field never
			// blocks the register button.
			if (item.required) {
				String hint = "* " + label;
				SpannableString ss = new SpannableString(hint);
				ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.err_red_color)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				inputLayout.setHint(ss);
			} else {
				inputLayout.setHint(label);
				item.valid = true;
			}
			// Only the phone row shows the code button, and only with phone verification on; its
			// tap records the button as resendButton and sends the trimmed phone text.
			if (AppState.phoneVerifyEnabled && item.key.equals("phone")) {
				holder.setGone(R.id.bt_opt, false);
				holder.getView(R.id.bt_opt).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						resendButton = (Button) v;
						sendVerifyCode(editText.getText().toString().trim());
					}
				});
			}
			holder.setText(R.id.tv_input_err_text, item.errorText);
			editText.setInputType(item.inputType);
			// Password items are masked here explicitly.
			if (item.inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
				editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
			// The value is stored trimmed, while the length check uses the raw text. With the
			// defaults 6 to 16, "abc" marks the item invalid and shows the error, and an empty
			// field hides the error and leaves valid as it was. Later checks override earlier
			// ones: optional rows become valid, email rows use the email pattern, and the username
			// row uses the account pattern.
			editText.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					item.value = s.toString().trim();
					// Both branches apply the same length rule; they differ only in which view
					// gets the error background.
					if (!AppState.phoneVerifyEnabled) {
						if (s.length() != 0 && (item.minLength > s.length() || s.length() > item.maxLength)) {
							item.valid = false;
							tvInputErrText.setVisibility(View.VISIBLE);
							inputLayout.setBackgroundResource(R.drawable.input_err_bg);
						} else {
							tvInputErrText.setVisibility(View.INVISIBLE);
							inputLayout.setBackgroundResource(R.drawable.login_input_bg);
							if (s.length() != 0) {
								item.valid = true;
							}
						}
					} else {
						if (s.length() != 0 && (item.minLength > s.length() || s.length() > item.maxLength)) {
							item.valid = false;
							tvInputErrText.setVisibility(View.VISIBLE);
							linearLayout.setBackgroundResource(R.drawable.input_err_bg);
						} else {
							tvInputErrText.setVisibility(View.INVISIBLE);
							linearLayout.setBackgroundResource(R.drawable.login_input_bg);
							if (s.length() != 0) {
								item.valid = true;
							}
						}
					}
					if (!item.required) {
						item.valid = true;
					}
					if (item.inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
							&& s.length() > 0) {
						item.valid = RegexUtil.isEmail(item.value);
					}
					if (item.key.equals(getString(R.string.username))) {
						item.valid = RegexUtil.registerAccount(item.value);
						tvInputErrText.setVisibility(item.valid ? View.INVISIBLE : View.VISIBLE);
					}
					refreshRegisterState();
				}
			});
			// Focus hints depend on position: row 0 shows the phone or account hint depending on
			// registerMode, row 1 the account pattern hint, row 2 the repeat-password hint, and
			// each is cleared when focus leaves.
			if (holder.getAdapterPosition() == 0) {
				editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							if ("3".equals(AppState.registerMode)) {
								editText.setHint(getString(R.string.input_correct_phone_number));
							} else {
								editText.setHint(getString(R.string.account_regex));
							}
						} else {
							editText.setHint("");
						}
					}
				});
			}
			if (holder.getAdapterPosition() == 1) {
				editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							editText.setHint(getString(R.string.account_regex));
						} else {
							editText.setHint("");
						}
					}
				});
			}
			if (holder.getAdapterPosition() == 2) {
				editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							editText.setHint(getString(R.string.repeat_your_new_password));
						} else {
							editText.setHint("");
						}
					}
				});
			}

		}
	}

	/**
	 * One form row. label starts equal to key and is replaced for known keys; valid starts false,
	 * so a required row blocks the button until typed text passes its checks. The two-argument
	 * constructor and the password constructor leave required true.
	 */
	public class RegisterInputItem {
		public int inputType = InputType.TYPE_CLASS_TEXT;
		public String label;
		public String key;
		public boolean required = true;
		public boolean valid;
		public String value;
		public int minLength = 6;
		public int maxLength = 16;
		public String errorText;

		public RegisterInputItem(boolean required, String key, String errorText) {
			this.required = required;
			this.label = key;
			this.key = key;
			this.errorText = errorText;
			initDefaultKeys(key);
		}

		public RegisterInputItem(String key, String errorText, boolean isPassword) {
			if (isPassword) {
				this.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
			}
			this.label = key;
			this.key = key;
			this.errorText = errorText;
			initDefaultKeys(key);
		}

		public RegisterInputItem(String key, String errorText) {
			this.label = key;
			this.key = key;
			this.errorText = errorText;
			initDefaultKeys(key);
		}

		// Sets the label and input type for the known field keys
		private void initDefaultKeys(String key) {
			switch (key) {
				case "phone":
					this.label = getString(R.string.register_phone);
					this.inputType = InputType.TYPE_CLASS_NUMBER;
					break;
				case "realName":
					this.label = getString(R.string.name);
					break;
				case "qq":
					this.inputType = InputType.TYPE_CLASS_NUMBER;
					break;
				case "withdrawPassword":
					this.label = getString(R.string.withdraw_password);
					this.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
					break;
				case "vrifyCode":
					this.label = getString(R.string.opt_6_numbers);
					this.inputType = InputType.TYPE_CLASS_NUMBER;
					break;
				case "email":
					this.label = getString(R.string.email);
					this.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
					break;
			}
		}
	}

	/**
	 * The button is enabled only when every item is valid and codeValid holds; one invalid item
	 * turns validAll false for the rest of the loop.
	 */
	private void refreshRegisterState() {
		boolean validAll = true;
		for (int i = 0; i < adapter.getData().size(); i++) {
			if (adapter.getItem(i).valid && validAll) {
				validAll = true;
			} else {
				validAll = false;
			}
		}
		btRegister.setEnabled(validAll&&codeValid);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_register;
	}

	/**
	 * Registration is submitted only when the agreement box is checked; otherwise a reminder is
	 * shown. Both the image and the refresh icon load a new image code.
	 */
	@OnClick({R.id.iv_verification_code, R.id.iv_refresh_code, R.id.bt_register, R.id.tv_go_login, R.id.tv_agreement, R.id.iv_close})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_verification_code:
				loadVerifyCodeImage(ivVerificationCode);
				break;
			case R.id.iv_refresh_code:
				loadVerifyCodeImage(ivVerificationCode);
				break;
			case R.id.bt_register:
				if (cbAgreement.isChecked()) {
					submitRegister();
				} else {
					showToast(getString(R.string.register_agreement_tips));
				}
				break;
			case R.id.tv_go_login:
				navigate(R.id.login_fragment, null);
				break;
			case R.id.iv_close:
				goBack();
				break;
			case R.id.tv_agreement:
				openPage(R.id.help_center_fragment);
				break;
		}
	}

	/**
	 * Cancelling the countdown stops it from updating resendButton after the fragment is
	 * destroyed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (null != resendTimer) {
			resendTimer.cancel();
		}
	}


	/**
	 * onTick shows the whole seconds left, e.g. 59400 ms shows "59"; onFinish restores the resend
	 * label and re-enables the button.
	 */
	public class ResendTimer extends CountDownTimer {

		public ResendTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			try {
				resendButton.setText(millisUntilFinished / 1000 + "");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFinish() {
			resendButton.setText(R.string.resend);
			resendButton.setEnabled(true);
		}
	}


}
