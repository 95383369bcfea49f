/*
 * Tests invoicing end to end under Robolectric against a backend started once. Shippers and paid
 * orders are seeded through helper runs and HTTP calls. The Mine entry or a direct start then
 * opens InVoceMainActivity, the ValueAddedTaxInvoiceDialogFragment form and the confirmation
 * screen, and results are checked on screen, in started intents and by querying the backend. Two
 * tests change the backend: one routes a fixed rate, and one wraps the saved-details endpoint for
 * its own shipper only. The helpers at the end type into fields, lay out a list to get its first
 * row, and read a text view.
 */
package com.torroria.ylgj.android.publish.invoce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.common.model.invoce.SaveInvoInfoReq;
import com.torroria.common.ui.PdfViewerActivity;
import com.torroria.new_ylgj.main.MineFragment2;
import com.torroria.new_ylgj.main.MineRun;
import com.torroria.shiporder.ShipOrderRun;
import com.torroria.ylgj.android.MainFragmentActivity;
import com.torroria.ylgj.android.SettingsRun;
import com.torroria.ylgj.android.publish.ValueAddedTaxInvoiceDialogFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stub.backend.Store;

/**
 * Invoices: from the Mine entry "发票管理" a paid order is picked, the VAT invoice form shows the name and
 * licence number of the company's authentication and is filled with its tax details, the confirmation page shows
 * them and confirming applies for the invoice, which carries them, and opens the pay center for its fee (which is
 * the wallet's part); the invoice is then listed as in progress. An electronic invoice
 * the platform has issued is listed under 已开票, and its PDF is previewed.
 */
@RunWith(RobolectricTestRunner.class)
public class InVoceMainActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once for the class, so route changes made by a test stay on this shared backend.
        AppRun.backend();
    }

    @Test
    public void pickAPaidOrderApplyForAVatInvoiceAndSeeItListed() throws Exception {
        Store.User company = MineRun.companyShipper("13970000901", "恒通物流");
        // The authentication is submitted through the app's screens, then its state is set to "2"
        // directly on the stored user. The form later shows this authentication's company name and
        // licence number.
        SettingsRun.submitCompanyAuth(SettingsRun.companyAuth(), company); // on the app's screens first
        company.state = "2"; // the platform approves it
        String order = ShipOrderRun.acceptedOrder("13870000901", "郑师傅");
        // Pays 5000 on the order; the invoiceable amount expected after ticking is 3000.
        ShipOrderRun.pay(order, "5000");

        MainFragmentActivity[] main = new MainFragmentActivity[1];
        MineFragment2 mine = MineRun.mineTab(main);
        MineRun.tap(mine.getView().findViewById(R.id.my_invoice));
        InVoceMainActivity invoices = MineRun.open(main[0], InVoceMainActivity.class);

        RecyclerView orders = invoices.rvDriveListType1;
        // Waits for the single paid order, which loads asynchronously.
        ShipOrderRun.waitFor("the paid order", () -> orders.getAdapter().getItemCount() == 1);
        View row = layoutFirst(orders);
        assertEquals("订单号:" + order, text(row, R.id.tv_invoce_order_num));
        MineRun.tap(row.findViewById(R.id.cb_item_invoce));
        // Ticking the order must bring the total shown to include 3000.
        assertTrue(invoices.totalInvoceAmount.getText().toString().contains("3000"));
        MineRun.tap(invoices.tvNext);

        ValueAddedTaxInvoiceDialogFragment form = MineRun.open(invoices, ValueAddedTaxInvoiceDialogFragment.class);
        // the saved details (none yet) come first and would overwrite what is typed before them
        ShipOrderRun.waitFor("the saved details", () -> "邮费:20元".equals(text(form.getWindow().getDecorView(), R.id.tv_invoce_post_pay)));
        // The company name and licence number come from the approved authentication, not from
        // anything typed.
        assertEquals("南京示例物流有限公司", text(form.getWindow().getDecorView(), R.id.cd_company_name));
        assertEquals("91320102MA1X2Y3Z4A", text(form.getWindow().getDecorView(), R.id.cd_company_id_num));
        typeDetails(form, "13970000901");
        type(form, R.id.et_pro_name, "运输服务");
        type(form, R.id.etCount, "20");
        // Quantity 20 with a product name is expected to pass validation and open the confirmation
        // page.
        MineRun.tap(form.findViewById(R.id.tv_btn));

        InvoceDetailActivity confirm = MineRun.open(form, InvoceDetailActivity.class);
        // The confirmation must show the typed bank.
        assertTrue(AppRun.texts(confirm.getWindow().getDecorView()).contains("工商银行南京分行"));
        MineRun.tap(confirm.findViewById(R.id.btnConfirm));
        // Confirming opens a dialog in the top window; its OK applies for the invoice and starts
        // the pay center.
        MineRun.tap(ShipOrderRun.topWindowView().findViewById(R.id.tv_invoce_confirm_ok));
        Intent pay = MineRun.nextStarted(confirm);
        assertEquals("cn.torroria.wallet.ui.pay_center.pay_center.PayCenterActivity", pay.getComponent().getClassName());
        // The first invoice log row for the shipper must carry the authenticated company name.
        JsonObject invoice = ShipOrderRun.http("fbz/invoice/getInvoiceLogInfo", "{\"fbzId\":\"" + ShipOrderRun.userId + "\"}")
                .getAsJsonObject("data").getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals("南京示例物流有限公司", invoice.get("companyName").getAsString());
        // The saved details must carry the licence number as creditCode.
        JsonObject details = ShipOrderRun.http("fbz/invoice/getInvoiceDetailInfo?fbzId=" + ShipOrderRun.userId, null).getAsJsonObject("data");
        assertEquals("91320102MA1X2Y3Z4A", details.get("creditCode").getAsString());

        // the invoice is in progress; the order can no longer be picked
        InVoceMainActivity again = MineRun.start(new Intent(invoices, InVoceMainActivity.class));
        // the list starts empty: its loading dialog closes when the answer is in
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        ShipOrderRun.waitFor("the order list", () -> !loading.isShowing());
        assertEquals(0, again.rvDriveListType1.getAdapter().getItemCount());
        MineRun.tap(again.findViewById(R.id.rb_invoce_ing));
        // Switching to the 进行中 tab must list the invoice that was just applied for.
        ShipOrderRun.waitFor("the invoice in progress", () -> again.rvDriveList.getAdapter().getItemCount() == 1);
        View record = layoutFirst(again.rvDriveList);
        assertEquals("3000.00元", text(record, R.id.tv_invoce_amount));
        // The expected tax of 270.00 is 9% of the 3000.00 amount.
        assertEquals("270.00元", text(record, R.id.tv_tax_amount));
    }

    /** An electronic invoice (as the order detail applies for one), its fee paid, which the platform issues. */
    @Test
    public void anIssuedElectronicInvoiceIsListedAndPreviewed() throws Exception {
        MineRun.companyShipper("13970000902", "恒达物流");
        String order = ShipOrderRun.acceptedOrder("13870000902", "吴师傅");
        ShipOrderRun.pay(order, "5000");
        // The application the order detail would post: taxType 2, invoiceTheWay 1, and the bank,
        // account, phone and address details.
        String apply = "{\"freightNums\":\"" + order + "\",\"taxType\":\"2\",\"invoiceTheWay\":\"1\",\"baseinfoInvoiceDTO\":"
                + "{\"accountBank\":\"工商银行南京分行\",\"accountNum\":\"6222021234567890\",\"companyTel\":\"025-88886666\","
                + "\"companyAddress\":\"南京市江宁区一号\"}}";
        assertEquals(0, ShipOrderRun.http("fbz/invoice/saveInvoiceTaxesInfo", apply).get("state").getAsInt());
        String fee = "{\"fbzId\":\"" + ShipOrderRun.userId + "\",\"freNums\":\"" + order + "\",\"payType\":\"0\",\"pasWsd\":\"123456\"}";
        // Pays the invoice fee from the wallet with payType 0, and expects state 0.
        assertEquals(0, ShipOrderRun.http("pay/wallet/api/v1/walletInvoiceTaxBatchPay", fee).get("state").getAsInt());
        // The admin endpoint issues the invoice, after which it belongs under 已开票.
        assertEquals(0, ShipOrderRun.http("__admin/invoice/issue?freightNum=" + order, null).get("state").getAsInt());

        MainFragmentActivity[] main = new MainFragmentActivity[1];
        MineRun.tap(MineRun.mineTab(main).getView().findViewById(R.id.my_invoice));
        InVoceMainActivity invoices = MineRun.open(main[0], InVoceMainActivity.class);
        MineRun.tap(invoices.findViewById(R.id.rb_invoce_has));
        ShipOrderRun.waitFor("the issued invoice", () -> invoices.rvDriveList.getAdapter().getItemCount() == 1);
        View record = layoutFirst(invoices.rvDriveList);
        assertEquals("270.00元", text(record, R.id.tv_tax_amount));
        MineRun.tap(record.findViewById(R.id.tv_invoce_find_tax));
        // The tax view opens a dialog; its 预览发票 entry starts the PDF viewer.
        MineRun.tap(ShipOrderRun.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "预览发票"));

        Intent doc = MineRun.nextStarted(invoices);
        assertEquals(PdfViewerActivity.class.getName(), doc.getComponent().getClassName());
        // Storage is mounted and permissions are granted before the viewer starts, so it can save
        // the download it reads.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PdfViewerActivity pdf = MineRun.start(doc);
        String content = ShipOrderRun.downloadedPdf(pdf);
        // The downloaded PDF must start with %PDF and name the order among its waybills.
        assertTrue(content.startsWith("%PDF") && content.contains("Waybills: " + order));
    }

    /** Of two paid orders only the first listed is picked: the invoice form gets that order alone. */
    @Test
    public void onlyThePickedOrderGoesToTheInvoiceForm() throws Exception {
        MineRun.companyShipper("13970000903", "恒远物流");
        // Two orders are paid the same way, so both rows are pickable.
        ShipOrderRun.pay(ShipOrderRun.acceptedOrder("13870000903", "陈师傅"), "5000");
        ShipOrderRun.pay(ShipOrderRun.acceptedOrder("13870000904", "林师傅"), "5000");

        MainFragmentActivity[] main = new MainFragmentActivity[1];
        MineRun.tap(MineRun.mineTab(main).getView().findViewById(R.id.my_invoice));
        InVoceMainActivity invoices = MineRun.open(main[0], InVoceMainActivity.class);
        ShipOrderRun.waitFor("both paid orders", () -> invoices.rvDriveListType1.getAdapter().getItemCount() == 2);
        // Only the first listed row is ticked.
        View row = layoutFirst(invoices.rvDriveListType1);
        MineRun.tap(row.findViewById(R.id.cb_item_invoce));
        MineRun.tap(invoices.tvNext);
        // The form's "id" extra must hold exactly that row's order number, so the unticked order
        // is not sent.
        assertEquals(text(row, R.id.tv_invoce_order_num), "订单号:" + MineRun.nextStarted(invoices).getStringExtra("id"));
    }

    /** The network-freight form charges the rate the platform sets, decimals and all: 3.36% of 1000 is 33.6. */
    @Test
    public void theRateSetWithDecimalsIsTheOneCharged() throws Exception {
        // Replaces the rate configuration for every later call with a value of 3.36.
        AppRun.backend().route("fbz/sysMailConfig/getConfiguration",
                call -> stub.backend.BackendServer.ok("", com.google.gson.JsonParser.parseString("{\"key\":\"rate\",\"value\":\"3.36\"}")));
        MineRun.companyShipper("13970000905", "恒安物流");
        // pay 1000 is the amount to tax, and wlhy 1 selects the form mode under test.
        ValueAddedTaxInvoiceDialogFragment form = MineRun.start(new Intent(RuntimeEnvironment.getApplication(),
                ValueAddedTaxInvoiceDialogFragment.class).putExtra("pay", 1000d).putExtra("wlhy", 1));
        View page = form.getWindow().getDecorView();
        ShipOrderRun.waitFor("the set rate", () -> "税率：3.36%".equals(text(page, R.id.tv_rate)));
        // 1000 × 3.36% = 33.6, so the decimals of the rate are kept in the tax.
        assertEquals("税金:33.6元", text(page, R.id.tv_invoce_price));
    }

    /**
     * A company with no saved invoice details, answered with no data at all, still gets the empty form to fill; a
     * count of a lone "." is refused with a message (find 64), and what is typed goes on as new details (find 55).
     */
    @Test
    @SuppressWarnings("unchecked")
    public void theFormWorksWhenNoDetailsAreSaved() throws Exception {
        String me = MineRun.companyShipper("13970000906", "恒泰物流").id;
        stub.backend.BackendServer backend = AppRun.backend();
        // Reads the backend's private route map by reflection so the existing saved-details
        // endpoint can be kept and reused.
        java.lang.reflect.Field routes = stub.backend.BackendServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        stub.backend.BackendServer.Endpoint saved = ((java.util.Map<String, stub.backend.BackendServer.Endpoint>) routes.get(backend))
                .get("fbz/invoice/getInvoiceDetailInfo");
        backend.route("fbz/invoice/getInvoiceDetailInfo", call -> {
            // Other shippers still get the original answer. This shipper gets an ok reply with
            // null data and success set to true.
            if (!me.equals(call.param("fbzId"))) return saved.handle(call);
            JsonObject none = stub.backend.BackendServer.ok("", null);
            none.addProperty("success", true);
            return none;
        });
        // an error the app leaves to the main thread ends the app on a phone
        Throwable[] crash = new Throwable[1];
        // Uncaught errors on this thread are recorded instead of thrown. The old handler is
        // restored in finally, and the check after the block requires that nothing was recorded.
        Thread.UncaughtExceptionHandler was = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            ValueAddedTaxInvoiceDialogFragment form = MineRun.start(new Intent(RuntimeEnvironment.getApplication(),
                    ValueAddedTaxInvoiceDialogFragment.class).putExtra("pay", 1000d));
            View page = form.getWindow().getDecorView();
            // The postage text showing means the saved-details answer has been handled.
            ShipOrderRun.waitFor("the saved details (none)", () -> "邮费:20元".equals(text(page, R.id.tv_invoce_post_pay)));
            // With no saved details, the bank field stays empty.
            assertEquals("", text(page, R.id.cd_company_bank_name));
            typeDetails(form, "13970000906");
            type(form, R.id.etCount, ".");
            MineRun.tap(form.findViewById(R.id.tv_btn));
            // A lone "." as the count must be refused with this toast rather than fail.
            assertEquals("输入正确的数量和单价", MineRun.toast());
            type(form, R.id.etCount, "20");
            MineRun.tap(form.findViewById(R.id.tv_btn));
            Intent next = MineRun.nextStarted(form);
            // The next screen gets type 1 and the typed bank inside the serialized baseinfo
            // request.
            assertEquals(1, next.getIntExtra("type", 0));
            assertEquals("工商银行南京分行", ((SaveInvoInfoReq) next.getSerializableExtra("baseinfo")).getAccountBank());
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(was);
        }
        assertEquals(null, crash[0]);
    }

    /** Types the bank, address and receiver details into the invoice form. */
    private static void typeDetails(Activity form, String receiverPhone) {
        // Fills eight fields: bank name and account, company phone and address, postal address and
        // detail, and receiver name and phone.
        type(form, R.id.cd_company_bank_name, "工商银行南京分行");
        type(form, R.id.cd_company_bank_num, "6222021234567890");
        type(form, R.id.cd_company_tel, "025-88886666");
        type(form, R.id.cd_company_addr, "南京市江宁区一号");
        type(form, R.id.cd_company_post_address, "江苏省南京市");
        type(form, R.id.cd_company_post_address_detail, "江宁区一号");
        type(form, R.id.cd_company_accpet_name, "周会计");
        type(form, R.id.cd_company_accept_name_phone, receiverPhone);
    }

    /**
     * Sets the text of the EditText with this id in the activity; the cast fails if the view is
     * not an EditText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Exact width of 1080 and height of at most 4000, laid out at the measured height. Returns the
     * first row, or null when the list is empty.
     */
    private static View layoutFirst(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(0);
    }

    private static String text(View row, int id) {
        // Reads the text of the TextView with this id under the given view, which can be a row or
        // a window's decor view.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
