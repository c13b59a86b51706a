package com.makeramen.statistics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldeza.mbxq.mvp.view.activity.IdiomRedBagActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EventHubTest {

    @Test
    public void anEventPostedUnderOneBusNameReachesAHandlerRegisteredUnderAnother() {
        ActivityController<IdiomRedBagActivity> controller = Robolectric.buildActivity(IdiomRedBagActivity.class).setup();
        IdiomRedBagActivity activity = controller.get();
        // The base registered it through EventHub, because it has @Subscribe handlers.
        assertTrue(EventHub.getDefault().isRegistered(activity));

        tCp.kt().KV(new AdShowEvent()); // onShowAdEvent -> onAdClosed -> finish

        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertFalse(EventBusHelper.getInstance().isRegistered(activity));
    }
}
