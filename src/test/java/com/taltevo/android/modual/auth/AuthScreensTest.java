package com.taltevo.android.modual.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.modual.address.AuthAddressVerifyingActivity;
import com.taltevo.android.modual.auth.enterpriseauth2.AuthCompanyActivity;
import com.taltevo.rest.community.admin.user_auth.AuthFormType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Company authentication: with no auth form configured (the stand-in has none) the built-in company screen applies. */
@RunWith(RobolectricTestRunner.class)
public class AuthScreensTest extends ScreensTestBase {

    /**
     * Reaches the company screen the way the app does: AuthUtils.auth picks the screen
     * asynchronously, so the helper waits for a started intent.
     */
    private static AuthCompanyActivity companyScreen() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        // The enterprise is passed as JSON. Its id 501 and name Acme are what the screen shows and
        // sends.
        bundle.putString(AuthUtils.KEY_ENTERPRISE_DTO, "{\"id\":501,\"name\":\"Acme\"}");
        AuthUtils.auth(host, AuthFormType.ORGANIZATION, bundle);
        final Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent, so the lambda keeps the one it found in the
        // array instead of calling it again.
        StandInData.waitFor(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(AuthCompanyActivity.class.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(AuthCompanyActivity.class, started[0]).setup().get();
    }

    @Test
    public void companyAuthAppliesAsContactOfTheCompany() throws Exception {
        AuthCompanyActivity screen = companyScreen();
        assertEquals("Acme", ((TextView) screen.findViewById(R.id.tv_company_name)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_name)).setText("Lin");
        screen.findViewById(R.id.btn_submit).performClick();
        StandInData.waitFor(screen::isFinishing);

        StandInServer.Received sent = last("/org/applyForEnterpriseContact");
        // The id goes as organizationId and the typed name as contactName. Success then leads to
        // the verifying screen.
        assertEquals("501", sent.fields.get("organizationId"));
        assertEquals("Lin", sent.fields.get("contactName"));
        assertEquals(AuthAddressVerifyingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void companyAuthWantsTheContactsName() throws Exception {
        AuthCompanyActivity screen = companyScreen();
        screen.findViewById(R.id.btn_submit).performClick();
        StandInData.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(screen.getString(R.string.auth_company_contact_name_hint), ShadowToast.getTextOfLatestToast());
        // With no contact name, the screen toasts the hint and stays open.
        assertTrue(!screen.isFinishing());
    }
}
