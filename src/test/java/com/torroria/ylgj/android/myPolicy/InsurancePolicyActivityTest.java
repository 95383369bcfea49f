/*
 * Checks the insurance policy screen against the backend. The test seeds two accepted orders and
 * one policy for each, with different status values. It then checks the listing, the in-force tab,
 * the PDF a row tap downloads and shows, and the detail screen reached through SRouter.
 * visibleList() and find() locate the RecyclerView of the pager's current page by walking its
 * fragment's view tree, and they return null until that view exists, so waits can retry.
 */
package com.torroria.ylgj.android.myPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.JsonObject;
import com.pelvotia.base.router.SRouter;
import com.torroria.app.AppRun;
import com.torroria.common.router.ylgj.insurance.InsuranceDetailsRoute;
import com.torroria.common.ui.PdfViewerActivity;
import com.torroria.insurance.ui.activity.insurance_details.InsuranceDetailsActivity;
import com.torroria.shiporder.ShipOrderRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * My insurance policies, on the screen the Mine tile "我的保单" starts: the policies the insurer issued
 * for the shipper's orders by status tab, a policy's document (tapping the row opens the PDF the stand-in makes)
 * and a policy's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class InsurancePolicyActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once for the class.
        AppRun.backend();
    }

    @Test
    public void policiesByStatusTheirDocumentAndDetail() throws Exception {
        ShipOrderRun.logIn("13500010001");
        String inForce = ShipOrderRun.acceptedOrder("13500010002", "赵司机");
        String pending = ShipOrderRun.acceptedOrder("13500010003", "钱司机");
        // This policy has status 2 and payStatus 2, and its data is kept for the detail check. The
        // next one has status 1 and payStatus 1; the test expects these to show as 已生效 and 待投保.
        JsonObject policy = ShipOrderRun.http("__admin/insurance/policy?status=2&payStatus=2&goodsValue=100000&freightNum=" + inForce, null)
                .getAsJsonObject("data");
        ShipOrderRun.http("__admin/insurance/policy?status=1&payStatus=1&goodsValue=50000&freightNum=" + pending, null);

        // setup() takes the activity through create, start and resume, so the list begins loading.
        InsurancePolicyActivity screen = Robolectric.buildActivity(InsurancePolicyActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // shows() checks the view tree for a visible text. The wait ends once both waybill numbers
        // are on screen.
        ShipOrderRun.waitFor("both policies", () -> ShipOrderRun.shows(root, inForce) && ShipOrderRun.shows(root, pending));
        assertTrue(ShipOrderRun.shows(root, "已生效"));
        assertTrue(ShipOrderRun.shows(root, "待投保"));
        assertTrue(ShipOrderRun.shows(root, "30.00元"));

        // the "已生效" tab lists only the policy in force
        screen.mViewpager.setCurrentItem(3);
        // Page 3 is expected to be the in-force tab. Polled because the page's view and list
        // arrive after the tab switch.
        ShipOrderRun.waitFor("the in-force tab", () -> {
            RecyclerView list = visibleList(screen.mViewpager);
            return list != null && list.getChildCount() == 1 && ShipOrderRun.shows(list, inForce);
        });

        // its document
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Mounted external storage and granted storage permissions are set before the tap, because
        // the tap leads to a document download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        visibleList(screen.mViewpager).getChildAt(0).performClick();
        // The row tap must start the PDF viewer with the title 电子保单.
        Intent doc = shadowOf(screen).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), doc.getComponent().getClassName());
        assertEquals("电子保单", doc.getStringExtra("title"));
        PdfViewerActivity pdf = Robolectric.buildActivity(PdfViewerActivity.class, doc).setup().get();
        // Returns the text of the file the viewer downloaded. It must begin with the %PDF header
        // and name the in-force waybill.
        String text = ShipOrderRun.downloadedPdf(pdf);
        assertTrue(text.startsWith("%PDF"));
        assertTrue(text.contains("Waybill: " + inForce));
        // the viewer shows its one page
        PDFView viewer = pdf.findViewById(com.torroria.common.R.id.pdfView);
        // The viewer must render the document as one page.
        ShipOrderRun.waitFor("the page", () -> viewer.getPageCount() == 1);

        // its detail
        SRouter.nav(RuntimeEnvironment.getApplication(), new InsuranceDetailsRoute(policy.get("id").getAsString(), "1"));
        // Builds the detail screen from the intent the navigation started.
        InsuranceDetailsActivity detail = ShipOrderRun.startNext(InsuranceDetailsActivity.class);
        View d = detail.getWindow().getDecorView();
        // The detail must show the policy number from the admin response, the 生效中 status and the
        // 报案理赔 action.
        ShipOrderRun.waitFor("the detail", () -> ShipOrderRun.shows(d, "保险单号：" + policy.get("applyPolicyNo").getAsString()));
        assertTrue(ShipOrderRun.shows(d, "生效中"));
        assertTrue(ShipOrderRun.shows(d, "报案理赔"));
    }

    /** The list of the pager's page at position (its fragment's view). */
    private static RecyclerView visibleList(android.support.v4.view.ViewPager pager) {
        // Asks the adapter's getItem for the fragment at the current position. That fragment's
        // view is searched, or null is returned while it has none.
        android.support.v4.app.Fragment page = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter())
                .getItem(pager.getCurrentItem());
        return page.getView() == null ? null : find(page.getView());
    }

    /**
     * Depth-first search that returns the first RecyclerView found, including v itself, or null if
     * none is found.
     */
    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
