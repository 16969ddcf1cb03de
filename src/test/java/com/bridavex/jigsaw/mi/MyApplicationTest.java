/*
 * Checks that MyApplication.onCreate starts the ad SDK only once the PRIVACY preference is stored.
 * With no value nothing starts; after false is written, a second onCreate sets isSdkInit.
 */
package com.bridavex.jigsaw.mi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Test
    public void adSdkStartsOnlyOnceConsentIsStored() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        MyApplication.isSdkInit = false;
        app.onCreate();
        assertFalse(MyApplication.isSdkInit);

        app.getSharedPreferences(app.getPackageName(), MyApplication.MODE_PRIVATE).edit().putBoolean("PRIVACY", false).commit();
        app.onCreate();
        assertTrue(MyApplication.isSdkInit);
    }
}
