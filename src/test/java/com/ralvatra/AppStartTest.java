package com.ralvatra;

import com.ralvatra.activity.SplashActivity;
import com.ralvatra.backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    @Test
    public void applicationStartsAndSplashIsCreated() {
        assertSame(RuntimeEnvironment.getApplication(), PemApplication.getInstance());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.findViewById(R.id.skip));
    }
}
