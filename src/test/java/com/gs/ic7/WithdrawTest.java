/*
 * Drives the withdrawal screens end to end against the in-process backend and checks both the
 * screen text and what the backend recorded. Each test signs in a seeded account and goes through
 * openWithdraw, which goes from the top-bar balance to the wallet and then to the card list. From
 * there a test opens the withdrawal form, an add-card form or the account manager. openWithdraw
 * stores the started activity in the shared field that destination(), openCard and the current()
 * lookups read, so it has to run first. Tests that change a seeded user (withdrawMethod, name) do
 * so before openWithdraw, so the app loads the changed values. Results are read back as balances
 * and records in the store and as fields of the last call to each API path.
 */
package com.gs.ic7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gs.ic7.network.entity.BankCardEntity;
import com.gs.ic7.ui.profile.WalletFragment;
import com.gs.ic7.ui.withdraw.AccountManagerFragment;
import com.gs.ic7.ui.withdraw.AddCardFragment;
import com.gs.ic7.ui.withdraw.AddNumberCardFragment;
import com.gs.ic7.ui.withdraw.WithdrawFragment;
import com.gs.ic7.ui.withdraw.WithdrawalDetailFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.core.AppState;
import backend.Store;
import backend.User;

public class WithdrawTest extends AppTest {

    /**
     * Set only by openWithdraw; until then destination() and openCard would dereference null.
     */
    private MainActivity activity;

    /**
     * Id of the navigation destination now shown; tests compare it with R.id values to see where a
     * tap or a finished request led.
     */
    private int destination() {
        return nav(activity).getCurrentDestination().getId();
    }

    /**
     * Reads the user straight from the backend's store, so a test can change fields before the app
     * loads them and check balances after a call without going through the UI.
     */
    private User user(String account) {
        return backend.store.users.get(account);
    }

    /** Signed in, the top bar's balance opens the wallet, whose withdraw button opens the card list. */
    private WithdrawFragment openWithdraw(String account) {
        signIn(account);
        activity = startMain();
        // The tap waits until the app has made the balance visible; tapping before then would not
        // reach the wallet.
        waitFor("the balance", () -> activity.tvBalance.getVisibility() == View.VISIBLE);
        tap(activity.tvBalance);
        // The cast only holds if the balance tap really opened the wallet; a ClassCastException
        // here means navigation went elsewhere.
        tap(((WalletFragment) current(activity)).btWithdraw);
        assertEquals(R.id.withdraw_fragment, destination());
        WithdrawFragment page = current(activity);
        // The cards load from the backend, so the page is handed back only once it has rows or has
        // switched to its empty view; callers that expect cards still check the count.
        waitFor("the cards", () -> page.cardAdapter.getData().size() > 0 || page.cardAdapter.hasEmptyView());
        return page;
    }

    /** Taps the card at the position; the withdrawal form waits for its minimum. */
    private WithdrawalDetailFragment openCard(WithdrawFragment page, int position) {
        // Positions follow the adapter's order; for demo001, 0 is the State Bank of India card and
        // 1 the USDT-TRC20 address.
        tap(row(page.requireView().findViewById(R.id.recyclerview), position));
        assertEquals(R.id.withdrawal_detail_fragment, destination());
        WithdrawalDetailFragment form = current(activity);
        // minWithdrawalAmount stays 0 until the form has loaded its minimum, and the
        // minimum-amount checks in the tests depend on that value being in place.
        waitFor("the minimum", () -> form.minWithdrawalAmount > 0);
        return form;
    }

    private static AlertDialog latestDialog() {
        // Callers count on the most recent dialog being an androidx AlertDialog: the password
        // dialog, the phone prompt or the bank wheel.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the card form's next button and gives the toast it raised. */
    private String next(AddCardFragment f) {
        tap(f.btNext);
        // The toast is read at once, with no waiting, so this suits checks the form makes without
        // a network round trip; backend refusals use waitForToast instead.
        return toast();
    }

    // card list from the wallet, a tap opens the form; with the password the amount leaves the balance
    @Test
    public void cardListOpensTheFormAndAWithdrawalWithPasswordTakesTheBalance() {
        // demo001 starts with a balance of 1000, a bank card and a USDT-TRC20 address, in that
        // order.
        WithdrawFragment page = openWithdraw("demo001");
        assertEquals("Available: ₹1000.0", page.tvAvailable.getText().toString());
        assertEquals(2, page.cardAdapter.getData().size());
        assertEquals("State Bank of India", page.cardAdapter.getItem(0).getBankName());
        assertEquals("USDT-TRC20", page.cardAdapter.getItem(1).getBankName());

        WithdrawalDetailFragment form = openCard(page, 0);
        // The form gets the chosen card through its arguments under "bank_data"; the number it
        // shows must match that entity.
        BankCardEntity card = (BankCardEntity) form.getArguments().getSerializable("bank_data");
        assertEquals("30012345678901", card.getBankNumber());
        assertEquals("30012345678901", form.tvCardNumber.getText().toString());
        assertEquals("The minimum withdrawal is 100.0", form.tvMinWithdrawalAmount.getText().toString());
        // The USDT conversion line stays hidden for a bank card, and needWithdrawPassword being
        // true for demo001's default method is what makes Next open the password dialog.
        assertEquals(View.GONE, form.text_number_num.getVisibility());
        assertTrue(AppState.needWithdrawPassword);

        type(form.etWithdrawalMaount, "250");
        tap(form.btNext);
        AlertDialog dialog = latestDialog();
        // The password goes into the dialog's et_dialog field, and the positive button is what
        // sends the request.
        type(dialog.findViewById(R.id.et_dialog), "123456");
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Going back to the card list happens only after the withdrawal succeeds, so waiting on
        // the destination also waits for the network call.
        waitFor("back to the cards", () -> destination() == R.id.withdraw_fragment);
        // The newest store record is this withdrawal, kept as a negative amount: 1000 − 250 leaves
        // 750.
        Store.Record record = backend.store.records.get(backend.store.records.size() - 1);
        assertEquals(Store.WITHDRAWAL, record.payType);
        assertEquals(-250.0, record.amount, 0);
        assertEquals(750.0, user("demo001").balance, 0);
        assertEquals("123456", backend.lastCall("api/loged/applyWithdraw").get("withdrawPWD"));
        // A bank-card withdrawal sends no usdtAmount field at all, not even an empty one.
        assertFalse(backend.lastCall("api/loged/applyWithdraw").form.containsKey("usdtAmount"));
        WithdrawFragment back = current(activity);
        // The card list reloads the available amount, which only turns to 750 once that request
        // returns.
        waitFor("the new balance", () -> "Available: ₹750.0".equals(back.tvAvailable.getText().toString()));
    }

    // refusals: the screen's minimum (inclusive), an empty password, then the stand-in's password and balance
    @Test
    public void withdrawalRefusesBelowMinimumEmptyOrWrongPasswordAndAboveBalance() {
        WithdrawalDetailFragment form = openCard(openWithdraw("demo001"), 0);
        // 99.99 is under the minimum of 100 and gets the minimum message; 100 itself passes, since
        // typing it below leads to the dialog.
        type(form.etWithdrawalMaount, "99.99");
        tap(form.btNext);
        assertEquals("The minimum withdrawal is 100.0", toast());
        // An empty amount gets its own prompt rather than the minimum message.
        type(form.etWithdrawalMaount, "");
        tap(form.btNext);
        assertEquals("Enter the withdrawal amount", toast());

        type(form.etWithdrawalMaount, "100");
        tap(form.btNext);
        // Confirming with an empty password is stopped in the app: only a toast, and no
        // applyWithdraw call reaches the backend.
        tap(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Enter the withdraw password", toast());
        assertNull(backend.lastCall("api/loged/applyWithdraw"));

        // The amount 100 is still in the field, so Next opens a fresh password dialog.
        tap(form.btNext);
        AlertDialog dialog = latestDialog();
        type(dialog.findViewById(R.id.et_dialog), "000000");
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // A wrong password does reach the backend, and its error comes back as a toast after the
        // request, hence waitForToast.
        waitForToast("Wrong withdraw password");

        // 1000.01 is one cent over the balance of 1000; the backend refuses it, the balance stays
        // 1000 and the form stays open.
        type(form.etWithdrawalMaount, "1000.01");
        tap(form.btNext);
        dialog = latestDialog();
        type(dialog.findViewById(R.id.et_dialog), "123456");
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForToast("Insufficient balance");
        assertEquals(1000.0, user("demo001").balance, 0);
        assertEquals(R.id.withdrawal_detail_fragment, destination());
    }

    // withdrawMethod 1: no password dialog (pwd "" sent) and no password row on the card form
    @Test
    public void passwordIsAskedByWithdrawMethod() {
        // Set before sign-in so that the app reads method 1 and clears needWithdrawPassword.
        user("demo001").withdrawMethod = 1;
        WithdrawFragment page = openWithdraw("demo001");
        assertFalse(AppState.needWithdrawPassword);
        WithdrawalDetailFragment form = openCard(page, 0);
        type(form.etWithdrawalMaount, "100");
        tap(form.btNext);
        // With no dialog, Next sends the request directly; afterwards no dialog with a password
        // field was ever shown, withdrawPWD went as "", and 1000 − 100 leaves 900.
        waitFor("the withdrawal", () -> destination() == R.id.withdraw_fragment);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.et_dialog) != null));
        assertEquals("", backend.lastCall("api/loged/applyWithdraw").get("withdrawPWD"));
        assertEquals(900.0, user("demo001").balance, 0);
        // The add-card form hides its withdraw password row in the same mode.
        tap(((WithdrawFragment) current(activity)).requireView().findViewById(R.id.bt_add_bank_card));
        assertEquals(View.GONE, ((AddCardFragment) current(activity)).llNeedWithdrawPassword.getVisibility());
    }

    // USDT address: rate from the stand-in, amount / rate at 2 decimals half-up, sent as usdtAmount
    @Test
    public void usdtWithdrawalConvertsAtTwoDecimalsHalfUp() {
        // Position 1 is the USDT address, so the conversion line is shown.
        WithdrawalDetailFragment form = openCard(openWithdraw("demo001"), 1);
        assertEquals(View.VISIBLE, form.text_number_num.getVisibility());
        // The rate arrives later as a string, "83.5".
        waitFor("the rate", () -> form.usdtRate != null);
        assertEquals("83.5", form.usdtRate);
        // 1000 / 83.5 = 11.976…, which rounds to 11.98.
        type(form.etWithdrawalMaount, "1000");
        assertEquals("11.98 USDT", form.text_number_num.getText().toString());
        // 10.4375 / 83.5 = 0.125 exactly; half-up gives 0.13, where half-even would give 0.12.
        type(form.etWithdrawalMaount, "10.4375"); // exactly 0.125 USDT
        assertEquals("0.13 USDT", form.text_number_num.getText().toString());
        // An empty amount and a lone "." both show 0.00 instead of failing to parse.
        type(form.etWithdrawalMaount, "");
        assertEquals("0.00 USDT", form.text_number_num.getText().toString());
        type(form.etWithdrawalMaount, ".");
        assertEquals("0.00 USDT", form.text_number_num.getText().toString());
        // With "." in the field, Next gives the minimum message, not the empty-amount one.
        tap(form.btNext);
        assertEquals("The minimum withdrawal is 100.0", toast());
        // 167 / 83.5 = 2 exactly, so usdtAmount is sent as "2.00".
        type(form.etWithdrawalMaount, "167");
        tap(form.btNext);
        AlertDialog dialog = latestDialog();
        type(dialog.findViewById(R.id.et_dialog), "123456");
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the withdrawal", () -> backend.lastCall("api/loged/applyWithdraw") != null);
        assertEquals("2.00", backend.lastCall("api/loged/applyWithdraw").get("usdtAmount"));
    }

    @Test
    public void moneyOnGamesGoesBackToTheMainAccount() {
        // Moving the game balances back raises demo001 from 1000 to 1075.5, so the seeded game
        // balances total 75.5, and they are 0 afterwards.
        WithdrawalDetailFragment form = openCard(openWithdraw("demo001"), 0);
        tap(form.tvGetMoneyToMainAccount);
        waitForToast("Success");
        assertEquals(1075.5, user("demo001").balance, 0);
        assertEquals(0.0, user("demo001").gamesTotal(), 0);
    }

    // bank list, wheel choice, submit adds the card, which the card list then shows
    @Test
    public void addBankCardShowsInTheCardList() {
        tap(openWithdraw("demo001").requireView().findViewById(R.id.bt_add_bank_card));
        AddCardFragment form = current(activity);
        // The bank list loads from the backend; the wheel can only be used once it is there.
        waitFor("the banks", () -> form.bankList != null);
        // The holder name is filled from the user's name and locked, and the phone is shown as
        // "+91 " followed by the number.
        assertEquals("Demo User", form.etCardHolder.getText().toString());
        assertFalse(form.etCardHolder.isEnabled());
        assertEquals("+91 9876543210", form.etPhoneNumber.getText().toString());
        // Tapping the bank field opens the wheel dialog and fills in the first bank at once.
        tap(form.etBankName);
        assertEquals("State Bank of India", form.etBankName.getText().toString());
        // idle() lets the wheel's selection reach the field; index 2 is ICICI Bank.
        form.wheelView.setSeletion(2);
        idle();
        assertEquals("ICICI Bank", form.etBankName.getText().toString());
        tap(form.bankDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The surrounding spaces are trimmed, so the new card reads "5001234567".
        type(form.etBankNumber, " 5001234567 ");
        type(form.etIfscCode, "ICIC0000042");
        type(form.etWithdrawalPassword, "123456");
        tap(form.btNext);
        waitFor("the card list", () -> destination() == R.id.withdraw_fragment);
        // The chosen bank's code is sent, and the IFSC code is stored as the card's subbank.
        assertEquals("ICIC", backend.lastCall("api/loged/addBankCard").get("bankCode"));
        WithdrawFragment page = current(activity);
        waitFor("three cards", () -> page.cardAdapter.getData().size() == 3);
        assertEquals("5001234567", page.cardAdapter.getItem(2).getBankNumber());
        assertEquals("ICIC0000042", page.cardAdapter.getItem(2).getSubbank());
    }

    // the bank card checks in the code's order, then the stand-in's password check
    @Test
    public void bankCardFieldsAreCheckedInOrder() {
        // With an empty name the holder field becomes editable, and the name is the first field
        // checked.
        user("demo001").name = "";
        tap(openWithdraw("demo001").requireView().findViewById(R.id.bt_add_bank_card));
        AddCardFragment form = current(activity);
        waitFor("the banks", () -> form.bankList != null);
        assertTrue(form.etCardHolder.isEnabled());
        String length = "The account number must be 10 to 50 characters";
        assertEquals("Enter the card holder's name", next(form));
        // A name containing digits is refused as not valid.
        type(form.etCardHolder, "R2 D2");
        assertEquals("Enter a valid name", next(form));
        type(form.etCardHolder, "Ravi Kumar");
        assertEquals("Select a bank", next(form));
        tap(form.etBankName);
        // Confirming the wheel without moving it chooses the first bank.
        tap(form.bankDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The length rule fails for empty, 9 and 51 characters and passes at 10, so 10 to 50 is
        // inclusive.
        assertEquals(length, next(form));
        type(form.etBankNumber, "123456789");
        assertEquals(length, next(form));
        type(form.etBankNumber, "123456789012345678901234567890123456789012345678901");
        assertEquals(length, next(form));
        type(form.etBankNumber, "1234567890");
        assertEquals("Enter a valid IFSC code", next(form));
        // An IFSC code needs 0 as its fifth character, so SBIN1234567 fails where SBIN0001234
        // passes.
        type(form.etIfscCode, "SBIN1234567");
        assertEquals("Enter a valid IFSC code", next(form));
        type(form.etIfscCode, "SBIN0001234");
        assertEquals("Enter the withdraw password", next(form));
        // Every check so far is local: no addBankCard call has been made.
        assertNull(backend.lastCall("api/loged/addBankCard"));
        type(form.etWithdrawalPassword, "999999");
        tap(form.btNext);
        // Only the password is checked by the backend; on refusal the card count stays at 2.
        waitForToast("Wrong withdraw password");
        assertEquals(2, user("demo001").bankCards.size());
    }

    // SMS code to the phone, then the address is added with the chosen currency's code
    @Test
    public void addUsdtAddressWithSmsCode() {
        tap(openWithdraw("demo001").requireView().findViewById(R.id.bt_add_usdt_address));
        AddNumberCardFragment form = current(activity);
        // The USDT form shows the phone without the +91 prefix and has a verification code row.
        assertEquals("9876543210", form.etPhoneNumber.getText().toString());
        assertEquals(View.VISIBLE, form.ll_verification_code.getVisibility());
        tap(form.etBankNumber);
        // Here etBankNumber picks the currency; item 1 is ERC20, and its index goes out as
        // usdtType "1".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertEquals("ERC20", form.etBankNumber.getText().toString());
        type(form.etIfscCode, "0x52908400098527886E0F7030069857D2E4169EE7");
        type(form.etWithdrawalPassword, "123456");
        tap(form.btNext);
        // Without a code, Next stops at the verification prompt before anything is sent.
        assertEquals("Enter the verification code", toast());
        tap(form.btnCode);
        // The code button is disabled after a tap; the code sent to the phone is read from the
        // store and typed in.
        assertFalse(form.btnCode.isEnabled());
        waitFor("the code", () -> backend.store.lastSentTo("9876543210") != null);
        type(form.etCode, backend.store.lastSentTo("9876543210"));
        tap(form.btNext);
        waitFor("the card list", () -> destination() == R.id.withdraw_fragment);
        assertEquals("1", backend.lastCall("api/loged/addBankCard").get("usdtType"));
        WithdrawFragment page = current(activity);
        waitFor("three cards", () -> page.cardAdapter.getData().size() == 3);
        // The new address comes third in the list, labelled USDT-ERC20.
        assertEquals("USDT-ERC20", page.cardAdapter.getItem(2).getBankName());
    }

    // no phone: the prompt's cancel closes either form, confirm opens the account manager, whose
    // verification lets the form go on
    @Test
    public void noPhonePromptLeadsToAccountManagerAndBack() {
        // player02 has no verified phone, so both add forms ask for one first.
        WithdrawFragment page = openWithdraw("player02");
        View addUsdt = page.requireView().findViewById(R.id.bt_add_usdt_address);
        tap(addUsdt);
        AlertDialog prompt = latestDialog();
        assertEquals("Please verify your phone number first",
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // Cancel leaves the user on the card list.
        tap(prompt.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(R.id.withdraw_fragment, destination());
        // the bank card form asks the same way instead of showing "+91 null"
        tap(((WithdrawFragment) current(activity)).requireView().findViewById(R.id.bt_add_bank_card));
        // The phone field stays empty rather than showing the prefix with nothing after it.
        assertEquals("", ((AddCardFragment) current(activity)).etPhoneNumber.getText().toString());
        AlertDialog cardPrompt = latestDialog();
        // A new prompt from the bank card form, not the earlier one left open.
        assertTrue(cardPrompt != prompt && cardPrompt.isShowing());
        tap(cardPrompt.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(R.id.account_manager_fragment, destination());
        AccountManagerFragment manager = current(activity);
        assertEquals("Account: player02", manager.tvAccount.getText().toString());
        assertEquals("Phone not verified", manager.tvPhoneState.getText().toString());
        // The account manager asks for a code sent to the number typed in.
        type(manager.etPhone, "9123456789");
        tap(manager.requireView().findViewById(R.id.bt_get_verification_code));
        waitFor("the code", () -> backend.store.lastSentTo("9123456789") != null);
        type(manager.etCode, "000000");
        tap(manager.requireView().findViewById(R.id.bt_next));
        // A wrong code is refused by the backend and leaves phoneValid false.
        waitForToast("Wrong verification code");
        assertFalse(user("player02").phoneValid);
        type(manager.etCode, backend.store.lastSentTo("9123456789"));
        tap(manager.requireView().findViewById(R.id.bt_next));
        // A good code goes back to the form that asked, not to the card list, with the verified
        // number filled in and no prompt left showing.
        waitFor("the form again", () -> destination() == R.id.add_card_fragment);
        assertTrue(user("player02").phoneValid);
        assertEquals("+91 9123456789", ((AddCardFragment) current(activity)).etPhoneNumber.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Back on the card list, the USDT form now opens without a prompt and shows the verified
        // number.
        activity.onBackPressed();
        idle();
        tap(((WithdrawFragment) current(activity)).requireView().findViewById(R.id.bt_add_usdt_address));
        AddNumberCardFragment form = current(activity);
        assertTrue(form.etCardHolder.isEnabled());
        assertEquals("9123456789", form.etPhoneNumber.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tap(form.btnCode);
        waitFor("the withdraw code", () -> backend.lastCall("api/loged/sendWithdrawYZM") != null);
        // Its code button sends sendWithdrawYZM to the newly verified phone.
        assertEquals("9123456789", backend.lastCall("api/loged/sendWithdrawYZM").get("phone"));
    }
}
