package com.ralvatra.login;

import android.content.Intent;

import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.activity.SelectIdentityActivity;
import com.ralvatra.activity.auth.AuthActivity290;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job 4: choose an identity on SelectIdentityActivity, then AuthActivity290 with the Role. */
public class IdentityTest extends AppTestBase {

    @Test
    public void choosingInvestorOpensAuthenticationWithItsRole() throws Exception {
        SelectIdentityActivity select = chooser();
        view(select, R.id.ll_investor).performClick();
        view(select, R.id.tv_investor_ok).performClick();
        Intent next = nextStarted("authentication");
        assertEquals(AuthActivity290.class.getName(), next.getComponent().getClassName());
        assertEquals(100, next.getIntExtra("Role", -1));
    }

    @Test
    public void eachCardNeedsItsAgreementTicked() throws Exception {
        SelectIdentityActivity select = chooser();
        view(select, R.id.ll_fa).performClick();
        find(select.getWindow().getDecorView(), "同意协议").performClick();   // untick
        view(select, R.id.tv_fa_ok).performClick();
        assertEquals("您还未同意财务顾问协议", lastToast());
        assertNull(nextOwnStarted());

        find(select.getWindow().getDecorView(), "同意协议").performClick();   // tick again
        view(select, R.id.tv_fa_ok).performClick();
        assertEquals(300, nextStarted("authentication").getIntExtra("Role", -1));
    }

    private static SelectIdentityActivity chooser() throws Exception {
        logIn(NO_IDENTITY, NO_IDENTITY_CODE);
        Intent opened = nextStarted("identity");
        return start(SelectIdentityActivity.class, opened);
    }
}
