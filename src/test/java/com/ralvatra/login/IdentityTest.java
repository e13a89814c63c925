/*
 * Robolectric tests for choosing an identity after a login that has none: chooser() logs in, takes
 * the intent the login started and opens SelectIdentityActivity with it, and each test clicks a
 * card, its agreement and its confirm button. Checks are on which mipmap each card's mark shows,
 * the card's height and the Role extra passed to AuthActivity290.
 */
package com.ralvatra.login;

import android.content.Intent;
import android.widget.ImageView;

import com.ralvatra.AppTestBase;
import com.ralvatra.R;
import com.ralvatra.activity.SelectIdentityActivity;
import com.ralvatra.activity.auth.AuthActivity290;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choose an identity on SelectIdentityActivity, then AuthActivity290 with the Role. */
public class IdentityTest extends AppTestBase {

    // each card is one line, its mark beside its word: an empty grey box, an orange tick once chosen
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void choosingInvestorOpensAuthenticationWithItsRole() throws Exception {
        SelectIdentityActivity select = chooser();
        assertEquals(R.mipmap.icon_identity_investors_a, mark(select, R.id.iv_investor));
        settle(100);
        // One eighth of a 640dp-tall window is about 80dp, so a card that wrapped onto a second
        // line would fail this check.
        assertTrue("a card is one line", view(select, R.id.ll_investor).getHeight() < select.getWindow().getDecorView().getHeight() / 8);
        view(select, R.id.ll_investor).performClick();
        assertEquals("chosen", R.mipmap.icon_identity_investors_a1, mark(select, R.id.iv_investor));
        assertEquals(R.mipmap.icon_identity_pioneer_b, mark(select, R.id.iv_entrepreneur));
        view(select, R.id.tv_investor_ok).performClick();
        Intent next = nextStarted("authentication");
        assertEquals(AuthActivity290.class.getName(), next.getComponent().getClassName());
        // The investor card passes Role 100.
        assertEquals(100, next.getIntExtra("Role", -1));
    }

    @Test
    public void eachCardNeedsItsAgreementTicked() throws Exception {
        SelectIdentityActivity select = chooser();
        view(select, R.id.ll_fa).performClick();
        // The agreement starts ticked, so this click clears it.
        find(select.getWindow().getDecorView(), "同意协议").performClick();   // untick
        view(select, R.id.tv_fa_ok).performClick();
        assertEquals("您还未同意财务顾问协议", lastToast());
        // With the agreement cleared, the confirm click only shows the toast and starts no screen.
        assertNull(nextOwnStarted());

        find(select.getWindow().getDecorView(), "同意协议").performClick();   // tick again
        view(select, R.id.tv_fa_ok).performClick();
        // Once the agreement is ticked again, the fa card goes on with Role 300.
        assertEquals(300, nextStarted("authentication").getIntExtra("Role", -1));
    }

    private static int mark(SelectIdentityActivity select, int id) {
        // getCreatedFromResId gives the resource the drawable was loaded from, which is what lets
        // it be compared with the R.mipmap ids.
        return shadowOf(((ImageView) view(select, id)).getDrawable()).getCreatedFromResId();
    }

    private static SelectIdentityActivity chooser() throws Exception {
        logIn(NO_IDENTITY, NO_IDENTITY_CODE);
        // The intent the login started is reused, so the chooser gets the same extras the app
        // would hand it.
        Intent opened = nextStarted("identity");
        return start(SelectIdentityActivity.class, opened);
    }
}
