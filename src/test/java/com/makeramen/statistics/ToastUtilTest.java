package com.makeramen.statistics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

    /** LoginPresenter toasts from Rx callbacks: a toast asked for off the UI thread is shown on it. */
    @Test
    public void toastFromBackgroundThreadIsShownOnUiThread() throws Exception {
        Thread worker = new Thread(() -> ToastUtil.show("请输入正确的身高"));
        worker.start();
        worker.join();

        ShadowLooper.idleMainLooper();

        assertEquals("请输入正确的身高", ShadowToast.getTextOfLatestToast());
    }
}
