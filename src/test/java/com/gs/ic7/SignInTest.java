/*
 * Drives the sign-in screens under Robolectric against the in-process test backend. The test reads
 * the backend's store to learn captcha codes and one-time codes, and to check the accounts it
 * creates or changes. Each test starts the main activity and opens LoginActivity from the intent a
 * top-bar button records on the shadow. It then finds the page on screen as the primary navigation
 * fragment of the login nav host. Register fields sit in RecyclerView rows, which must be measured
 * and laid out before their view holders exist. Outcomes are checked through the backend's
 * recorded calls, AppState's token, values saved by SPUtil and the current nav destination.
 */
package com.gs.ic7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gs.ic7.ui.sign.FindPasswordFragment;
import com.gs.ic7.ui.sign.LoginActivity;
import com.gs.ic7.ui.sign.LoginFragment;
import com.gs.ic7.ui.sign.RegisterFragment;
import com.gs.ic7.ui.sign.ResetPasswordFragment;
import com.gs.ic7.util.SPUtil;

import org.junit.Test;

import app.core.AppState;
import backend.User;
import cn.net.shoot.sharetracesdk.ShareTrace;

/** Sign-in screens from the main screen's top-bar buttons: login, register, find/reset password, help center. */
public class SignInTest extends AppTest {

    // ---- helpers

    /** Taps a top-bar button of the main screen and starts the LoginActivity it asks for. */
    private LoginActivity open(MainActivity main, View button) {
        // The tap must come first: it makes the main activity record the intent, and
        // getNextStartedActivity then hands that intent to start, which launches LoginActivity
        // from it.
        tap(button);
        return start(LoginActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /**
     * LoginActivity shows all its pages in the NavHostFragment at login_nav_host, so this
     * controller's current destination id tells which sign-in page is shown.
     */
    private static NavController loginNav(LoginActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.login_nav_host)).getNavController();
    }

    /**
     * The cast is unchecked; F is fixed by the variable the result is assigned to, so a page of
     * another type fails with ClassCastException where it is assigned. The primary navigation
     * fragment of the host's child manager is the page it currently shows.
     */
    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F page(LoginActivity activity) {
        return (F) activity.getSupportFragmentManager().findFragmentById(R.id.login_nav_host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The code the stand-in drew into the screen's current captcha picture. */
    private String captcha(BaseFragment<?> fragment) {
        // The key is read once, before waiting, so the code returned belongs to the captcha that
        // was on screen at the call even if the picture is refreshed meanwhile. The wait is needed
        // because the store only has a code for the key after the picture was requested.
        String key = fragment.verifyCodeKey;
        waitFor("the captcha picture", () -> backend.store.captchas.containsKey(key));
        return backend.store.captchas.get(key);
    }

    private static View row(RegisterFragment register, int position) {
        RecyclerView list = register.recyclerviewRegister;
        // Robolectric binds no rows until the list is measured and laid out; an exact 1080 width
        // with unbounded height lays out every row at once, so any position up to the last has a
        // view holder. This is redone on each call so rows changed by typing are laid out again.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void typeRow(RegisterFragment register, int position, String text) {
        // Each register row holds its input in et_content; typing there is what the row's
        // validation reacts to.
        type(row(register, position).findViewById(R.id.et_content), text);
    }

    private static boolean rowError(RegisterFragment register, int position) {
        // A row signals a rejected value by making its own tv_input_err_text visible.
        return row(register, position).findViewById(R.id.tv_input_err_text).getVisibility() == View.VISIBLE;
    }

    private RegisterFragment openRegister(MainActivity main) {
        LoginActivity activity = open(main, main.btGoRegister);
        RegisterFragment register = page(activity);
        // The form first has its three fixed rows; the list grows beyond three only once the
        // server's field list has been added, and typing into rows before that would hit the wrong
        // positions.
        waitFor("the register form", () -> register.adapter.getData().size() > 3);
        return register;
    }

    private void login(LoginFragment login, String account, String password) {
        type(login.etLoginAccount, account);
        type(login.etLoginPassword, password);
        // The captcha is read after account and password are typed, and captcha waits until its
        // picture exists, so the code always matches the current key.
        type(login.etCode, captcha(login));
        tap(login.btLogin);
    }

    // ---- login

    @Test
    public void loginWithCaptchaSignsInShowsBalanceClosesAndRemembersTheAccountOnly() {
        MainActivity main = startMain();
        LoginActivity activity = open(main, main.btMainLogin);
        LoginFragment login = page(activity);
        // The drawable appears only after the captcha picture loaded, which also means
        // verifyCodeKey is set for the login helper.
        waitFor("the captcha shown", () -> login.ivVerificationCode.getDrawable() != null);
        assertEquals("Version 1.0", login.tvVersion.getText().toString());
        // With all fields empty the login button stays disabled.
        assertFalse(login.btLogin.isEnabled());
        // Remember is ticked before signing in, so the account is saved when login succeeds.
        tap(login.cbRemember);
        login(login, "demo001", "demo1234");
        waitFor("login closes", activity::isFinishing);

        // The login request carries the captcha key as its timestamp field; this ties the code
        // typed to the picture shown.
        assertEquals(login.verifyCodeKey, backend.lastCall("api/login").form.get("timestamp"));
        String token = AppState.tokenLiveData.getValue();
        assertEquals("demo001", backend.store.userByToken(token).account);
        // The session token is kept in SPUtil under "UUID", the same value AppState holds.
        assertEquals(token, SPUtil.get("UUID", ""));
        waitFor("the balance", () -> main.tvBalance.getVisibility() == View.VISIBLE);
        assertEquals("₹1075.5", main.tvBalance.getText().toString());
        assertEquals(View.GONE, main.btMainLogin.getVisibility());

        // A new LoginActivity, started straight from an intent, shows what was remembered: the
        // account is filled in, while the password is neither shown nor stored.
        LoginFragment again = page(start(LoginActivity.class, new Intent(main, LoginActivity.class)));
        assertEquals("demo001", again.etLoginAccount.getText().toString());
        assertEquals("", again.etLoginPassword.getText().toString());
        assertEquals("", SPUtil.get("password", ""));
        assertTrue(again.cbRemember.isChecked());
        // unticked, the account is forgotten too
        tap(again.cbRemember);
        login(again, "demo001", "demo1234");
        waitFor("login closes", () -> again.getActivity().isFinishing());
        // Logging in with remember unticked clears the stored username as well.
        assertEquals("", SPUtil.get("username", ""));
    }

    @Test
    public void loginNeedsAllFieldsAndAWrongPasswordOrCaptchaShowsTheServerMessageAndANewCaptcha() {
        MainActivity main = startMain();
        LoginActivity activity = open(main, main.btMainLogin);
        LoginFragment login = page(activity);
        type(login.etLoginAccount, "demo001");
        type(login.etLoginPassword, "demo1234");
        // A code of only spaces keeps the button disabled, so blanks don't count as input; one
        // real character in 134 is enough to enable it.
        type(login.etCode, "   ");
        assertFalse(login.btLogin.isEnabled());
        type(login.etCode, "1");
        assertTrue(login.btLogin.isEnabled());

        // A wrong password is refused by the server, and its message is shown as a toast.
        login(login, "demo001", "wrong999");
        waitForToast("Wrong account or password");
        // The key is taken after the failed login, which already replaced the captcha; 143 then
        // shows the wrong code replaced it again.
        String secondKey = login.verifyCodeKey;
        // The "x" prefix makes the code certainly wrong while the account and password stay right.
        type(login.etCode, "x" + captcha(login));
        tap(login.btLogin);
        waitForToast("Wrong verification code");
        assertNotEquals(secondKey, login.verifyCodeKey);
        assertNotNull(captcha(login));
        // After both failures the activity stays open and nobody is signed in.
        assertFalse(activity.isFinishing());
        assertFalse(AppState.isLoggedIn());
    }

    @Test
    public void loginReachedFromRegisterClosesTheActivityAfterSigningIn() {
        MainActivity main = startMain();
        RegisterFragment register = openRegister(main);
        LoginActivity activity = (LoginActivity) register.requireActivity();
        // tvGoLogin switches to the login page inside the same LoginActivity, so page returns a
        // LoginFragment, and a successful login still finishes that activity.
        tap(register.tvGoLogin);
        login(page(activity), "player02", "player1234");
        waitFor("login closes", activity::isFinishing);
    }

    // ---- register

    @Test
    public void registerSendsTheInstallReferralSignsInAndDepositOpensTheDepositPage() {
        // The install parameters are set before startMain so that the register form finds
        // agentCode in them; it puts the code into the referral row and locks that row.
        ShareTrace.installParams = "\"agentCode\":\"IC1001\"";
        MainActivity main = startMain();
        RegisterFragment register = openRegister(main);
        LoginActivity activity = (LoginActivity) register.requireActivity();
        // username, password, confirm, the server's phone, email and realName, referral
        assertEquals(7, register.adapter.getData().size());
        EditText referral = row(register, 6).findViewById(R.id.et_content);
        assertEquals("IC1001", referral.getText().toString());
        assertFalse(referral.isEnabled());
        typeRow(register, 0, "newuser01");
        typeRow(register, 1, "pass1234");
        typeRow(register, 2, "pass1234");
        // Row 5 is realName, the one server field that must be filled; phone (3) and email (4)
        // stay empty.
        typeRow(register, 5, "New Player");
        type(register.etCode, captcha(register));
        tap(register.cbAgreement);
        assertTrue(register.btRegister.isEnabled());
        tap(register.btRegister);
        // A successful register moves the login nav to register_success_fragment instead of
        // closing the activity.
        waitFor("register success", () -> loginNav(activity).getCurrentDestination().getId() == R.id.register_success_fragment);

        User user = backend.store.users.get("newuser01");
        assertEquals("pass1234", user.password);
        assertEquals("IC1001", user.agentCode);
        assertEquals("New Player", user.name);
        // Registering also signs in: the current token belongs to the new user, and the main
        // screen then shows the balance.
        assertEquals(user, backend.store.userByToken(AppState.tokenLiveData.getValue()));
        waitFor("the balance", () -> main.tvBalance.getVisibility() == View.VISIBLE);

        // The deposit button on the success page closes LoginActivity; after 300 ms the main
        // screen has navigated to deposit_fragment.
        tap(activity.findViewById(R.id.bt_deposit));
        assertTrue(activity.isFinishing());
        later(300);
        assertEquals(R.id.deposit_fragment, nav(main).getCurrentDestination().getId());
    }

    @Test
    public void registerFormChecksItsFieldsAndTheAgreementAndShowsTheServerRefusal() {
        MainActivity main = startMain();
        RegisterFragment register = openRegister(main);
        LoginActivity activity = (LoginActivity) register.requireActivity();
        // account rule (RegexUtil): 6-16 letters or digits
        typeRow(register, 0, "ab1");
        assertTrue(rowError(register, 0));
        // The underscore breaks the letters-or-digits rule although the length of 8 fits.
        typeRow(register, 0, "player_1");
        assertTrue(rowError(register, 0));
        typeRow(register, 0, "player02");
        assertFalse(rowError(register, 0));
        // password length 6-16
        typeRow(register, 1, "12345");
        assertTrue(rowError(register, 1));
        typeRow(register, 1, "123456");
        typeRow(register, 2, "123456");
        // Six characters meet the lower bound, and the error on row 1 is gone once both password
        // rows hold the same value.
        assertFalse(rowError(register, 1));
        type(register.etCode, captcha(register));
        // realName is required by the server's field list
        assertFalse(register.btRegister.isEnabled());
        // Two characters are enough to fill realName and enable the button.
        typeRow(register, 5, "Pl");
        assertTrue(register.btRegister.isEnabled());
        // the optional e-mail must still be an e-mail when given
        typeRow(register, 4, "not-mail");
        assertFalse(register.btRegister.isEnabled());
        typeRow(register, 4, "p2@mail.example");
        // captcha 4-6 characters
        type(register.etCode, "123");
        assertFalse(register.btRegister.isEnabled());
        // A captcha of the wrong length shows the form's own tvInputErrText, separate from the row
        // errors.
        assertEquals(View.VISIBLE, register.tvInputErrText.getVisibility());
        type(register.etCode, captcha(register));
        assertTrue(register.btRegister.isEnabled());

        // Without the agreement ticked, the tap only shows the agreement toast and sends no
        // register request.
        tap(register.btRegister);
        assertEquals(activity.getString(R.string.register_agreement_tips), toast());
        assertNull(backend.lastCall("api/guest/registered"));

        tap(register.cbAgreement);
        String key = register.verifyCodeKey;
        // player02 already exists in the seed, so the server refuses the account, and the refusal
        // replaces the captcha.
        tap(register.btRegister);
        waitForToast("The account player02 already exists");
        assertNotEquals(key, register.verifyCodeKey);

        typeRow(register, 0, "player03");
        // The earlier code belongs to the replaced captcha, so a fresh one is read before retrying
        // with a new account.
        type(register.etCode, captcha(register));
        tap(register.btRegister);
        waitFor("register success", () -> loginNav(activity).getCurrentDestination().getId() == R.id.register_success_fragment);
        assertEquals("p2@mail.example", backend.store.users.get("player03").email);
        // Back on the success page finishes LoginActivity rather than returning to the form.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withPhoneVerificationRegisterSendsAnOtpToThePhoneInsteadOfTheCaptcha() {
        // The seed is changed before startMain, so the init response already carries
        // isPhoneVerify; the wait in 252 ensures AppState has applied it before the form is built.
        backend.store.seed("shell").getAsJsonObject("init").addProperty("isPhoneVerify", "1");
        MainActivity main = startMain();
        waitFor("the init", () -> AppState.phoneVerifyEnabled);
        RegisterFragment register = openRegister(main);
        // With phone verification the captcha block is hidden, and an OTP row follows the phone
        // row.
        assertEquals(View.GONE, register.llCodeContainer.getVisibility());
        // username, password, confirm, phone, OTP, email, realName, referral
        assertEquals(8, register.adapter.getData().size());
        // The OTP row's key is "vrifyCode", spelled as it stands.
        assertEquals("vrifyCode", register.adapter.getItem(4).key);
        typeRow(register, 0, "otpuser01");
        typeRow(register, 1, "pass1234");
        typeRow(register, 2, "pass1234");
        typeRow(register, 3, "9123456789");
        typeRow(register, 6, "Otp User");
        // The button on the phone row asks the server to send the OTP to the number typed in that
        // row.
        tap(row(register, 3).findViewById(R.id.bt_opt));
        waitFor("the OTP", () -> backend.store.lastSentTo("9123456789") != null);
        // lastSentTo gives the whole message sent; dropping every non-digit leaves the code, for
        // example "Your code: 482913" gives "482913".
        typeRow(register, 4, backend.store.lastSentTo("9123456789").replaceAll("\\D", ""));
        tap(register.cbAgreement);
        assertTrue(register.btRegister.isEnabled());
        tap(register.btRegister);
        waitFor("the account", () -> backend.store.users.containsKey("otpuser01"));
        // An OTP registration is sent with regType "3", and the account is stored with its phone
        // marked valid.
        assertEquals("3", backend.lastCall("api/guest/registered").form.get("regType"));
        assertTrue(backend.store.users.get("otpuser01").phoneValid);
    }

    // ---- find and reset password

    @Test
    public void findPasswordByEmailThenResetMakesOnlyTheNewPasswordWork() {
        MainActivity main = startMain();
        LoginActivity activity = open(main, main.btMainLogin);
        tap(activity.findViewById(R.id.tv_forgot));
        FindPasswordFragment find = page(activity);
        type(find.etAccount, "demo001");
        type(find.etContent, "demo001@mail.example");
        tap(find.btNext);
        waitFor("the reset page", () -> loginNav(activity).getCurrentDestination().getId() == R.id.reset_password_fragment);
        ResetPasswordFragment reset = page(activity);
        // The reset code is the digits of the last message sent to the account's e-mail address.
        String code = backend.store.lastSentTo("demo001@mail.example").replaceAll("\\D", "");

        // A code that surely differs from the real one: "000000" unless the real code is "000000",
        // then "111111".
        type(reset.etCode, code.equals("000000") ? "111111" : "000000");
        type(reset.etPassword, "newpass99");
        type(reset.etConfirmPassword, "newpass99");
        tap(activity.findViewById(R.id.bt_confirm));
        waitForToast("Wrong verification code");
        type(reset.etCode, code);
        tap(activity.findViewById(R.id.bt_confirm));
        // A successful reset returns to the login page inside the same activity.
        waitFor("back at login", () -> loginNav(activity).getCurrentDestination().getId() == R.id.login_fragment);

        LoginFragment login = page(activity);
        // After the reset the old password is refused and only the new one signs in.
        login(login, "demo001", "demo1234");
        waitForToast("Wrong account or password");
        login(login, "demo001", "newpass99");
        waitFor("login closes", activity::isFinishing);
    }

    @Test
    public void findPasswordChecksAccountPhoneAndEmailAndShowsTheServerRefusal() {
        MainActivity main = startMain();
        LoginActivity activity = open(main, main.btMainLogin);
        tap(activity.findViewById(R.id.tv_forgot));
        FindPasswordFragment find = page(activity);
        // "demo" is too short for the account rule, so the form stops with the account_regex
        // toast.
        type(find.etAccount, "demo");
        type(find.etContent, "demo001@mail.example");
        tap(find.btNext);
        assertEquals(activity.getString(R.string.account_regex), toast());
        type(find.etAccount, "demo001");
        // An address without a domain suffix fails the local e-mail check.
        type(find.etContent, "demo001@mail");
        tap(find.btNext);
        assertEquals(activity.getString(R.string.intput_correct_email_address), toast());
        // Tab 1 switches the lookup to phone; nine digits fail the phone check.
        find.tabFindType.getTabAt(1).select();
        type(find.etContent, "987654321");
        tap(find.btNext);
        assertEquals(activity.getString(R.string.input_correct_phone_number), toast());
        // None of the three local failures reached the server.
        assertNull(backend.lastCall("api/guest/forget/sendCode"));

        // A well-formed number that isn't the account's phone is refused by the server, and the
        // page stays on find_password_fragment.
        type(find.etContent, "9876500000");
        tap(find.btNext);
        waitForToast("The phone number does not match the account");
        assertEquals(R.id.find_password_fragment, loginNav(activity).getCurrentDestination().getId());
        type(find.etContent, "9876543210");
        tap(find.btNext);
        waitFor("the reset page", () -> loginNav(activity).getCurrentDestination().getId() == R.id.reset_password_fragment);
        // A phone lookup sends numberType "1"; the message sent ends in a six-digit code.
        assertEquals("1", backend.lastCall("api/guest/forget/sendCode").form.get("numberType"));
        assertTrue(backend.store.lastSentTo("9876543210").matches(".*\\d{6}"));
    }

    // ---- help center

    @Test
    public void helpCenterFromTheAgreementLinkAndFromSupportListsArticlesThatOpenTheirPage() {
        MainActivity main = startMain();
        // The help articles are loaded into AppState at start; the help center lists them from
        // there.
        waitFor("the help articles", () -> AppState.helpArticles != null);
        RegisterFragment register = openRegister(main);
        LoginActivity activity = (LoginActivity) register.requireActivity();
        // The agreement link opens the help center inside the login nav.
        tap(register.tvAgreement);
        assertEquals(R.id.help_center_fragment, loginNav(activity).getCurrentDestination().getId());
        RecyclerView list = activity.findViewById(R.id.recyclerview_help);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("How to withdraw", text(row(list, 1), R.id.text));
        tap(row(list, 1));
        assertEquals(R.id.web_fragment, loginNav(activity).getCurrentDestination().getId());
        Fragment web = page(activity);
        // The article page URL carries the article id, its URL-encoded name (space as %20) and the
        // language.
        assertEquals(backend.url() + "/#/Service/problems/details?id=2&name=How%20to%20withdraw&lang=en_US", web.requireArguments().getString("url"));

        // The support page's row 3 opens the same help center, this time in the main activity's
        // nav.
        nav(main).navigate(R.id.support_fragment);
        idle();
        RecyclerView rows = main.findViewById(R.id.recyclerview_support);
        tap(row(rows, 3));
        assertEquals(R.id.help_center_fragment, nav(main).getCurrentDestination().getId());
    }
}
