/*
 * Drives the deposit screens against the test server. Helpers sign in the seeded user, open the
 * pay-type list through MainActivity.selectTab(4), tap a pay type and wait until its screen has
 * loaded; each test then checks what the screen shows, which requests reached the server and which
 * orders the store keeps. pick plays the picture picker by handing a file straight to the result
 * listener the screen registered, and gateway rebuilds the online pay URL so it can be compared
 * whole. Loading a gateway URL makes the server record a pending order, which several tests use to
 * set up orders without the UI.
 */
package com.gs.ic7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.gs.ic7.ui.GameWebActivity;
import com.gs.ic7.ui.NoticeDialogFragment;
import com.gs.ic7.ui.deposit.DepositDetailFragment;
import com.gs.ic7.ui.deposit.DepositFragment;
import com.gs.ic7.ui.deposit.LatestDepositFragment;
import com.gs.ic7.ui.deposit.OnLineFragment;
import com.gs.ic7.ui.deposit.UsdtDepositFragment;
import com.gs.ic7.ui.dialog.ShowOneButtonDialog;
import com.gs.ic7.ui.dialog.ShowTwoButtonDialog;
import com.gs.ic7.ui.profile.WalletFragment;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.core.AppState;
import backend.Art;
import backend.BackendServer;
import backend.DepositRoutes;
import backend.Store;
import backend.User;
import butterknife.OnClick;

public class DepositTest extends AppTest {

    /**
     * Destinations reached from the deposit pages; goDepositOpensDepositInEveryTab checks that
     * every tab's graph has them all.
     */
    private static final int[] SUB_SCREENS = {R.id.on_line_fragment, R.id.usdt_deposit_fragment,
            R.id.deposit_detail_fragment, R.id.fragment_latest_deposit, R.id.support_fragment, R.id.web_fragment};

    /**
     * Set by the open helpers and by tests that start MainActivity themselves; the other helpers
     * read it.
     */
    private MainActivity activity;

    private int destination() {
        // Id of the current destination in the tab on screen.
        return nav(activity).getCurrentDestination().getId();
    }

    private User demo() {
        // The seeded user the tests sign in as; its deposits and balance are read straight from
        // the store.
        return backend.store.users.get("demo001");
    }

    /** Signed in, MainActivity's selectTab(4) (its answer to "go_deposit") opens the pay types. */
    private DepositFragment openDeposit() {
        signIn("demo001");
        activity = startMain();
        waitFor("user info", () -> AppState.userInfo != null);
        activity.selectTab(4);
        // Advances the main thread 300 ms so delayed work posted by the switch runs before the
        // destination is checked.
        later(300);
        return waitForPayTypes();
    }

    private DepositFragment waitForPayTypes() {
        // Fails at once if the pay-type list is not the current destination.
        assertEquals(R.id.deposit_fragment, destination());
        DepositFragment page = current(activity);
        // The seed has four pay types, so the wait ends once the list request has been answered.
        waitFor("the pay types", () -> page.payTypeAdapter.getData().size() == 4);
        return page;
    }

    /** Pay types in seed order: 0 online, 1 USDT, 2 bank transfer, 3 UPI transfer (contact-only). */
    private <T extends Fragment> T openPayType(DepositFragment page, int position) {
        // row lays the list out first so the tapped row exists; the screen it opens becomes the
        // new current page.
        tap(row(page.requireView().findViewById(R.id.recyclerview_pay_type), position));
        return current(activity);
    }

    private OnLineFragment openOnline() {
        OnLineFragment form = openPayType(openDeposit(), 0);
        // The seed has two channels for the online type, so waiting for them means the channel
        // request has been answered.
        waitFor("the channels", () -> form.depositInfoItems.size() == 2);
        return form;
    }

    private UsdtDepositFragment openUsdt() {
        UsdtDepositFragment form = openPayType(openDeposit(), 1);
        // Both the three addresses and the rate must be in, since the amount conversion needs the
        // rate.
        waitFor("the addresses and rate", () -> form.bankAdapter.getData().size() == 3 && form.usdtRate != null);
        return form;
    }

    private DepositDetailFragment openTransfer(DepositFragment page, int position) {
        DepositDetailFragment form = openPayType(page, position);
        // A filled payee account shows that the detail request has been answered.
        waitFor("the payee", () -> form.tvPayeeAccount.getText().length() > 0);
        return form;
    }

    private static File picture(String name, byte[] bytes) throws Exception {
        // Temporary file with a .png suffix holding the given bytes, removed when the JVM exits.
        File file = File.createTempFile(name, ".png");
        file.deleteOnExit();
        Files.write(file.toPath(), bytes);
        return file;
    }

    /**
     * Taps the upload button and plays the picker: the picker's own activity (the library's, with
     * its camera parts not here) is only checked as started; the file goes to the result listener
     * the screen handed to PictureSelector.
     */
    private void pick(View uploadButton, File file) throws Exception {
        // the picker ignores an open within 800 ms of the last one, on a clock each test restarts
        java.lang.reflect.Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Long.MIN_VALUE / 2 keeps now minus it far above 800 ms without overflow; now minus
        // Long.MIN_VALUE itself would wrap to a negative number and count as a repeat.
        last.setLong(null, Long.MIN_VALUE / 2);
        tap(uploadButton);
        // Takes the started intent off the shadow's queue; the picker activity itself never runs.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // A chosen picture whose compressed path is the file, delivered to the static listener set
        // when the screen opened the picker; the screen then uploads it.
        LocalMedia media = new LocalMedia();
        media.setCompressPath(file.getPath());
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Arrays.asList(media)));
        idle();
    }

    /** The gateway URL the online screen builds, for config 11. */
    private String gateway(String amount) {
        // Parameters in the order the online screen writes them, with the current token and the
        // server's address as domain, so the whole string can be compared.
        return backend.url() + "/api/indexpay/apppay_gateway?payConfigId=11&payType=UPI&amount=" + amount
                + "&UUID=" + AppState.tokenLiveData.getValue() + "&domain=" + backend.url();
    }

    private static DialogFragment dialog(Fragment host, String tag) {
        // Dialogs are shown in the host fragment's child manager under the given tag.
        return (DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag);
    }

    private static String dialogText(DialogFragment dialog) {
        // The message view of the shown dialog; getDialog() gives null unless the dialog has been
        // created.
        return ((TextView) dialog.getDialog().findViewById(R.id.tv_message)).getText().toString();
    }

    // the wallet's deposit button lists the pay types; each opens its screen with name and code
    @Test
    public void walletDepositListsThePayTypesAndEachOpensItsScreen() {
        signIn("demo001");
        activity = startMain();
        // The balance shows once the user info has arrived, and tapping it opens the wallet.
        waitFor("the balance", () -> activity.tvBalance.getVisibility() == View.VISIBLE);
        tap(activity.tvBalance);
        tap(((WalletFragment) current(activity)).btDeposit);
        DepositFragment page = waitForPayTypes();
        int[] screens = {R.id.on_line_fragment, R.id.usdt_deposit_fragment, R.id.deposit_detail_fragment, R.id.deposit_detail_fragment};
        String[] names = {"UPI Online", "USDT", "Bank Transfer", "UPI Transfer"};
        String[] codes = {"ONLINE", "USDT", "BANK", "UPI"};
        // Each pay type's screen gets its code as "pay_code" and shows its name as the title; the
        // last two types share the detail screen.
        for (int i = 0; i < 4; i++) {
            Fragment screen = openPayType(page, i);
            assertEquals(screens[i], destination());
            assertEquals(codes[i], screen.getArguments().getString("pay_code"));
            assertEquals(names[i], ((TextView) screen.requireView().findViewById(R.id.tv_title)).getText().toString());
            // Back to the list, where the page is looked up again as the tab's current page.
            activity.onBackPressed();
            idle();
            page = waitForPayTypes();
        }
        // The right action in the title bar opens the latest deposits.
        tap(page.requireView().findViewById(R.id.tv_right_action));
        assertEquals(R.id.fragment_latest_deposit, destination());
    }

    // "go_deposit" (selectTab(4)) opens deposit in whichever tab is current, sub-screens with it
    @Test
    public void goDepositOpensDepositInEveryTab() {
        signIn("demo001");
        activity = startMain();
        for (int tab : TABS) {
            // From each tab in turn, selectTab(4) must land on the pay-type list inside that tab's
            // graph, and that graph must also know every sub-screen the deposit pages navigate to.
            selectTab(activity, tab);
            activity.selectTab(4);
            later(300);
            waitForPayTypes();
            for (int id : SUB_SCREENS) {
                assertNotNull(nav(activity).getGraph().findNode(id));
            }
        }
    }

    // channel and preset amount, then the gateway page in the web activity opens the order
    @Test
    public void onlineDepositOpensTheGatewayForTheChosenChannelAndAmount() throws Exception {
        OnLineFragment form = openOnline();
        // The first channel's presets, as shown to the user.
        assertEquals(Arrays.asList("300", "600", "1300", "2400", "5000", "10000", "23000", "48000"), form.amountList);
        // The channel row puts its name and its limits on two lines.
        assertEquals("FastPay UPI\nLimit 100.0 - 5000.0",
                ((TextView) row(form.recyclerView, 0).findViewById(R.id.online_hint)).getText().toString());
        // Tapping the second preset fills its amount into the field.
        tap(row(form.recyclerviewBank, 1));
        assertEquals("600", form.mPutEdit.getText().toString());
        assertFalse(row(form.recyclerviewBank, 1).findViewById(R.id.et_deposit_amount).isEnabled());

        // Next opens the gateway in GameWebActivity, not in a fragment; the intent is inspected
        // and the activity is not run.
        tap(form.btNext);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("UPI Online", web.getStringExtra("title"));
        assertEquals(gateway("600"), web.getStringExtra("url"));
        // Loading the URL makes the server record the order: 600.0 as a number, with status "0"
        // for pending.
        assertTrue(fetch(web.getStringExtra("url")).contains("Pay gateway"));
        Map<String, Object> order = demo().deposits.get(0);
        assertEquals(600.0, order.get("orderAmount"));
        assertEquals("0", order.get("orderStatus"));

        // The title bar's right action shows the notice dialog in the form's child manager.
        tap(form.tvRightAction);
        assertTrue(form.getChildFragmentManager().findFragmentByTag("notice") instanceof NoticeDialogFragment);
    }

    // limits are inclusive; a fixed-amount channel locks the field to its presets
    @Test
    public void onlineAmountMustBeWithinTheChannelLimitsBothEndsIncluded() {
        OnLineFragment form = openOnline();
        // An empty field gets the amount prompt, not the limit message.
        tap(form.btNext);
        assertEquals("Enter the deposit amount", toast());
        // Values just outside the 100–5000 limits and a bare "." are refused, and no web page
        // opens.
        for (String amount : new String[]{"99.99", "5000.01", "."}) {
            type(form.mPutEdit, amount);
            tap(form.btNext);
            assertEquals("Amount must be between 100.0 and 5000.0", toast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        // Both ends are accepted and reach the gateway with the text as typed.
        for (String amount : new String[]{"100", "5000"}) {
            type(form.mPutEdit, amount);
            tap(form.btNext);
            assertEquals(gateway(amount), shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        }

        // The second channel has fixed amounts: the field is locked and only its three presets can
        // be picked, and the third gives 2000 on config 12.
        tap(row(form.recyclerView, 1));
        assertFalse(form.mPutEdit.isEnabled());
        assertEquals(Arrays.asList("500", "1000", "2000"), form.amountList);
        tap(row(form.recyclerviewBank, 2));
        tap(form.btNext);
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").contains("payConfigId=12&payType=UPI&amount=2000&"));
    }

    // a preset is marked only when the typed text equals it; clearing the text keeps the mark
    @Test
    public void presetIsMarkedOnlyWhenTheTypedTextEqualsIt() {
        OnLineFragment form = openOnline();
        // Typing "1300" marks only the third preset.
        type(form.mPutEdit, "1300");
        assertEquals(Arrays.asList(false, false, true, false, false, false, false, false), form.amountChecked);
        // The match is on the text, so "1300.0" marks nothing even though the value is the same.
        type(form.mPutEdit, "1300.0");
        assertFalse(form.amountChecked.contains(true));
        // After "300" marks the first preset, clearing the field leaves that mark in place.
        type(form.mPutEdit, "300");
        type(form.mPutEdit, "");
        assertEquals(Boolean.TRUE, form.amountChecked.get(0));
    }

    // address, USDT amount x rate, proof upload, order and receipt
    @Test
    public void usdtDepositConvertsTheAmountUploadsTheProofAndShowsTheReceipt() throws Exception {
        // the @OnClick numbers are the pinned ids the hand-written binding wires
        List<Integer> clicks = new ArrayList<>();
        // Reads the ids from the click handler's annotation by reflection and checks that the
        // buttons the test taps are among them.
        for (int id : UsdtDepositFragment.class.getMethod("onViewClicked", View.class).getAnnotation(OnClick.class).value()) {
            clicks.add(id);
        }
        assertTrue(clicks.containsAll(Arrays.asList(R.id.bt_done, R.id.bt_next, R.id.bt_upload_certificate_img,
                R.id.iv_back, R.id.tv_cancel, R.id.tv_right_action)));

        UsdtDepositFragment form = openUsdt();
        // The limits of the first address, which is selected when the screen opens.
        assertEquals("1000.0 - 500000.0", form.tvTransactionLimit.getText().toString());
        View first = row(form.recyclerviewBank, 0);
        assertEquals("TQ7nq9XkJb2aFzKp4WmR8sYt3VcL5dHe6G", ((TextView) first.findViewById(R.id.tv_usdt_address)).getText().toString());
        assertEquals("Type of payment : TRC20", ((TextView) first.findViewById(R.id.tv_usdt_type)).getText().toString());
        // Copy puts the address shown in the row on the clipboard.
        tap(first.findViewById(R.id.bt_copy_address));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TQ7nq9XkJb2aFzKp4WmR8sYt3VcL5dHe6G", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The typed USDT amount times the rate: 12.5 × 83.5 = 1043.75 rupees, the value the limits
        // and the order use.
        type(form.etDepositAmount, "12.5");
        assertEquals("1043.75", form.etUsdtAmount.getText().toString());
        byte[] png = Art.placeholder(40, 40, 0x336699);
        // Picks a 40 × 40 PNG; the screen uploads it and keeps the URL the server returns.
        pick(form.btUploadCertificateImg, picture("proof", png));
        waitFor("the proof", () -> form.paymentProofUrl != null);
        waitFor("the proof's preview", () -> form.ivUploadImg.getDrawable() != null);
        // The server received the file's bytes unchanged under the part name "file".
        assertTrue(Arrays.equals(png, backend.lastCall("api/uploadFile").files.get("file")));
        // With amount and proof in place, next sends the order and swaps the form for the receipt.
        tap(form.btNext);
        waitFor("the receipt", () -> form.llSuccessContainer.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, form.nsvDepositContainer.getVisibility());
        // The order carries the first address's id 21, the rupee amount as amount and the typed
        // value as usdtAmount, together with the proof URL.
        BackendServer.Call sent = backend.lastCall("api/bankpay/inPayOrder");
        assertEquals("21", sent.get("payId"));
        assertEquals("USDT", sent.get("payCode"));
        assertEquals("1043.75", sent.get("amount"));
        assertEquals("12.5", sent.get("usdtAmount"));
        assertEquals(form.paymentProofUrl, sent.get("imgUrl"));
        Map<String, Object> order = demo().deposits.get(0);
        // The receipt shows the order number the store assigned.
        assertEquals("Order number: " + order.get("orderNo"), form.tvSuccessOrderNumber.getText().toString());
        assertEquals("USDT Amount:  12.5", form.tvSuccessDepositName.getText().toString());
        assertEquals("Rupee amount:  1043.75", form.tvSuccessAmount.getText().toString());
        assertEquals("Type:  TRC20", form.tvSuccessBankName.getText().toString());
        // Done returns to the pay-type list.
        tap(form.btDone);
        assertEquals(R.id.deposit_fragment, destination());
    }

    // the limits apply to the converted amount; the tick and the limits follow the last tapped address
    @Test
    public void usdtLimitsApplyToTheConvertedAmountAndTheTickFollowsTheLastTap() {
        UsdtDepositFragment form = openUsdt();
        // 11 × 83.5 = 918.5 is under the 1000 minimum, so next is refused.
        type(form.etDepositAmount, "11");
        assertEquals("918.5", form.etUsdtAmount.getText().toString());
        tap(form.btNext);
        assertEquals("Amount must be between 1000.0 and 500000.0", toast());
        // 12 × 83.5 = 1002.0 passes the limits, so the next check, the missing proof, is what
        // stops it.
        type(form.etDepositAmount, "12");
        assertEquals("1002.0", form.etUsdtAmount.getText().toString());
        tap(form.btNext);
        assertEquals("Upload your deposit proof", toast());
        // An empty field or a bare "." shows "0.00 " with a trailing space and counts as 0, which
        // is under the minimum.
        type(form.etDepositAmount, "");
        assertEquals("0.00 ", form.etUsdtAmount.getText().toString());
        type(form.etDepositAmount, ".");
        assertEquals("0.00 ", form.etUsdtAmount.getText().toString());
        tap(form.btNext);
        assertEquals("Amount must be between 1000.0 and 500000.0", toast());

        // Tapping the third address and then the second leaves the tick only on the second, and
        // its id 22 and its limits take over.
        tap(row(form.recyclerviewBank, 2));
        tap(row(form.recyclerviewBank, 1));
        for (int i = 0; i < 3; i++) {
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, row(form.recyclerviewBank, i).findViewById(R.id.iv_bank_selected).getVisibility());
        }
        assertEquals(22, form.depositInfoId);
        assertEquals("2000.0 - 800000.0", form.tvTransactionLimit.getText().toString());
    }

    // payee, limits, proof, order and receipt; the operator's approval credits the balance
    @Test
    public void bankTransferShowsThePayeeTakesTheProofAndShowsTheReceipt() throws Exception {
        DepositDetailFragment form = openTransfer(openDeposit(), 2);
        // A bank transfer shows the full account, the copy button, the QR code and the fee, but no
        // contact link.
        assertEquals("50100234567891", form.tvPayeeAccount.getText().toString());
        assertEquals(View.VISIBLE, form.btCopyAccount.getVisibility());
        assertEquals(View.GONE, form.tvContactUs.getVisibility());
        assertEquals("100.0-5000.0", form.tvTransactionLimit.getText().toString());
        assertEquals(View.VISIBLE, form.ivQrCode.getVisibility());
        assertEquals(View.VISIBLE, form.llTransactionFee.getVisibility());
        tap(form.btCopyAccount);
        assertEquals("Copied", toast());

        // A bare "." is refused on the limits before the proof is looked at.
        type(form.etDepositAmount, ".");
        tap(form.btNext);
        assertEquals("Amount must be between 100.0 and 5000.0", toast());
        // 2500 is within 100–5000, so the missing proof is what stops the order.
        type(form.etDepositAmount, "2500");
        tap(form.btNext);
        assertEquals("Upload your deposit proof", toast());
        pick(form.btUploadCertificateImg, picture("proof", Art.placeholder(40, 40, 0x996633)));
        waitFor("the proof", () -> form.proofUrl != null);
        tap(form.btNext);
        waitFor("the receipt", () -> form.llSuccessContainer.getVisibility() == View.VISIBLE);

        Map<String, Object> order = demo().deposits.get(0);
        // The amount goes as typed, and usdtAmount is sent empty for a type that is not USDT.
        assertEquals("2500", backend.lastCall("api/bankpay/inPayOrder").get("amount"));
        assertEquals("", backend.lastCall("api/bankpay/inPayOrder").get("usdtAmount"));
        assertEquals("Account:  50100234567891", form.tvSuccessAccount.getText().toString());
        assertEquals("Payee:  IC7 Payments Pvt Ltd", form.tvSuccessMethod.getText().toString());
        assertEquals("Amount:  2500.0", form.tvSuccessAmount.getText().toString());
        // The order stays pending, with status "0", until DepositRoutes.approve runs.
        assertEquals("0", order.get("orderStatus"));

        // Approval credits the balance, 1000 before + 2500 = 3500, and the newest record is a
        // deposit.
        assertTrue(DepositRoutes.approve(backend, (String) order.get("orderNo")));
        assertEquals(3500.0, demo().balance, 0);
        assertEquals(Store.DEPOSIT, backend.store.records.get(backend.store.records.size() - 1).payType);
    }

    // contact-only channels: no copy, a contact link, and the account masked (e-mail form or first half)
    @Test
    public void contactOnlyChannelsMaskTheAccount() {
        // Zeroes the probability of the seed's sixth deposit config before the page loads; after
        // this, the bank transfer below also shows its account masked.
        JsonObject bank = backend.store.seed("deposit").getAsJsonArray("configs").get(5).getAsJsonObject();
        bank.addProperty("probability", 0);
        DepositFragment page = openDeposit();
        DepositDetailFragment form = openTransfer(page, 3);
        // An e-mail style account shows six stars and then the part from "@" on.
        assertEquals("******@ybl", form.tvPayeeAccount.getText().toString());
        assertEquals(View.GONE, form.btCopyAccount.getVisibility());
        // Contact us navigates with the link the app stores, and the wait makes sure the link has
        // arrived first.
        waitFor("the service key", () -> "#/Service".equals(AppState.bankServiceLink));
        tap(form.tvContactUs);
        assertEquals(R.id.support_fragment, destination());
        // Two back presses: from support to the form, then to the pay-type list.
        activity.onBackPressed();
        activity.onBackPressed();
        idle();

        form = openTransfer(waitForPayTypes(), 2);
        // A plain account masks its first half: 14 characters give 7 stars followed by the last 7.
        assertEquals("*******4567891", form.tvPayeeAccount.getText().toString());
        activity.onBackPressed();
        idle();

        UsdtDepositFragment usdt = openPayType(waitForPayTypes(), 1);
        waitFor("the addresses", () -> usdt.bankAdapter.getData().size() == 3);
        View third = row(usdt.recyclerviewBank, 2);
        String masked = ((TextView) third.findViewById(R.id.tv_usdt_address)).getText().toString();
        // A contact-only address shows every character but the last four as stars; the regex
        // replaces each character that has at least four more after it.
        assertEquals("0xA1b2C3d4E5f60718293aB4c5D6e7F8091a2B3c4D".replaceAll(".(?=.{4})", "*"), masked);
        assertEquals(View.VISIBLE, third.findViewById(R.id.tv_contact_us).getVisibility());
    }

    // a pending order: each deposit screen offers the latest deposits (confirm) or closes (dismiss)
    @Test
    public void aPendingOrderSendsTheDepositScreensToTheLatestDeposits() throws Exception {
        DepositFragment page = openDeposit();
        // Loading a gateway URL directly makes a pending 500 order without any screen, so every
        // deposit screen opened after it meets the pending-order dialog.
        fetch(gateway("500"));
        String message = "You have a deposit in progress, finish or cancel it first";

        OnLineFragment online = openPayType(page, 0);
        waitFor("the dialog", () -> dialog(online, "ShowOneButtonDialog") != null);
        DialogFragment notice = dialog(online, "ShowOneButtonDialog");
        assertEquals(message, dialogText(notice));
        // Confirm goes to the latest deposits.
        tap(notice.getDialog().findViewById(R.id.tv_confirm));
        assertEquals(R.id.fragment_latest_deposit, destination());
        // Back from the latest deposits and then from the online form returns to the list.
        activity.onBackPressed();
        activity.onBackPressed();
        idle();

        UsdtDepositFragment usdt = openPayType(waitForPayTypes(), 1);
        waitFor("the dialog", () -> dialog(usdt, "ShowOneButtonDialog") != null);
        // Cancelling the dialog closes the USDT screen too and leaves the list on screen.
        dialog(usdt, "ShowOneButtonDialog").getDialog().cancel();
        idle();
        assertEquals(R.id.deposit_fragment, destination());

        DepositDetailFragment transfer = openPayType(waitForPayTypes(), 2);
        waitFor("the dialog", () -> dialog(transfer, "ShowOneButtonDialog") != null);
        // The transfer screen handles a pending order the same way.
        tap(dialog(transfer, "ShowOneButtonDialog").getDialog().findViewById(R.id.tv_confirm));
        assertEquals(R.id.fragment_latest_deposit, destination());
        assertTrue(current(activity) instanceof LatestDepositFragment);
    }

    // newest first with status; a pending order continues on its pay page or is cancelled
    @Test
    public void latestDepositsListTheOrdersAndCancelOrContinueAPendingOne() throws Exception {
        DepositFragment page = openDeposit();
        // The first order, 500, is approved and a second, 700, is left pending, so the list holds
        // one of each.
        fetch(gateway("500"));
        assertTrue(DepositRoutes.approve(backend, (String) demo().deposits.get(0).get("orderNo")));
        fetch(gateway("700"));
        Map<String, Object> pending = demo().deposits.get(1);
        tap(page.requireView().findViewById(R.id.tv_right_action));
        LatestDepositFragment latest = current(activity);
        waitFor("the orders", () -> latest.latestAdapter.getData().size() == 2);
        // The list asks the server for the first page.
        assertEquals("1", backend.lastCall("api/logged/depositOrder/list").get("pageNo"));

        // Newest first: the pending 700 order is on top with its continue button, and the approved
        // one shows no buttons.
        View first = row(latest.recyclerviewBetRecord, 0);
        assertEquals("Processing", ((TextView) first.findViewById(R.id.status)).getText().toString());
        assertEquals(pending.get("orderNo"), ((TextView) first.findViewById(R.id.deposit_id)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.continue_pay).getVisibility());
        View second = row(latest.recyclerviewBetRecord, 1);
        assertEquals("Succeeded", ((TextView) second.findViewById(R.id.status)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.ll_bt_container).getVisibility());

        // Continue opens the order's stored pay URL in the web page inside the app, and that page
        // names the amount 700.0.
        tap(first.findViewById(R.id.continue_pay));
        assertEquals(R.id.web_fragment, destination());
        assertEquals(pending.get("payUrl"), current(activity).getArguments().getString("url"));
        assertTrue(fetch((String) pending.get("payUrl")).contains("700.0"));
        activity.onBackPressed();
        idle();

        // The list page is built again after going back, so it is looked up and waited on again.
        LatestDepositFragment again = current(activity);
        waitFor("the orders", () -> again.latestAdapter.getData().size() == 2);
        // Revoke asks first, with the order number after a tab.
        tap(row(again.recyclerviewBetRecord, 0).findViewById(R.id.revoke));
        DialogFragment question = dialog(again, "ShowTwoButtonDialog");
        assertTrue(question instanceof ShowTwoButtonDialog);
        assertEquals("Cancel this deposit?\t" + pending.get("orderNo"), dialogText(question));
        // After confirm the server sets status "3", the row reads Cancelled, and a one-button
        // dialog follows.
        tap(question.getDialog().findViewById(R.id.tv_confirm));
        waitFor("the cancel", () -> "3".equals(again.latestAdapter.getItem(0).getOrderStatus()));
        assertEquals("3", pending.get("orderStatus"));
        assertEquals("Cancelled", ((TextView) row(again.recyclerviewBetRecord, 0).findViewById(R.id.status)).getText().toString());
        assertTrue(dialog(again, "ShowOneButtonDialog") instanceof ShowOneButtonDialog);
    }

    // the server refuses a file that is not a picture: no proof is kept and the deposit is refused
    @Test
    public void aFailedUploadLeavesNoProofAndTheDepositIsRefused() throws Exception {
        DepositDetailFragment form = openTransfer(openDeposit(), 2);
        // Text bytes saved as a .png file are refused by the server's upload.
        pick(form.btUploadCertificateImg, picture("notes", "not a picture".getBytes(StandardCharsets.UTF_8)));
        // waitForToast clears the toast, so the later toast() check sees only a new one.
        waitForToast("Upload failed");
        assertNull(form.proofUrl);
        type(form.etDepositAmount, "2500");
        tap(form.btNext);
        // With no proof kept, next stops at the proof check, so no order request is sent and the
        // store has no deposit.
        assertEquals("Upload your deposit proof", toast());
        assertNull(backend.lastCall("api/bankpay/inPayOrder"));
        assertTrue(demo().deposits.isEmpty());
    }
}
