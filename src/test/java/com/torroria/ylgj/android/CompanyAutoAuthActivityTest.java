package com.torroria.ylgj.android;

import com.torroria.android.ylgj.R;
import com.torroria.app.AppRun;
import com.torroria.shiporder.ShipOrderRun;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;
import stub.backend.Store;

import static com.torroria.ylgj.android.SettingsRun.lastToast;
import static com.torroria.ylgj.android.SettingsRun.tap;
import static org.junit.Assert.assertEquals;

/**
 * Company authentication from the guide: the portrait, the business licence and both sides of the
 * legal person's ID card picked and cropped, uploaded and read, the region picked, then submitted
 * for review; a missing portrait is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyAutoAuthActivityTest {

    private static BackendServer backend;

    @BeforeClass
    public static void backend() throws Exception {
        backend = AppRun.backend();
    }

    @Before
    public void freshSingletons() throws Exception {
        SettingsRun.freshSingletons();
    }

    @Test
    public void submitCompanyAuthenticationFromTheGuide() throws Exception {
        String tel = SettingsRun.newTel();
        ShipOrderRun.logIn(tel);
        Store.User u = backend.store().userByTel(tel);
        u.state = "0";
        u.name = "";
        CompanyAutoAuthActivity auth = SettingsRun.companyAuth();
        tap(auth.findViewById(R.id.bt_company_submit));
        assertEquals("请上传头像", lastToast());
        SettingsRun.submitCompanyAuth(auth, u);
        assertEquals("1", u.state);
        assertEquals(0, u.userType);
        assertEquals("南京示例物流有限公司", u.name);
    }
}
