/*
 * Robolectric tests of the retention dialog shown over a live main screen, one test per dialog
 * type. Setup launches the main screen, drains its start-up work and clears the activities it
 * started, so nextStarted() sees only what the dialog starts. show() passes the type under
 * "type_key" and waits for the dialog to be laid out. Type 2 offers the reward and starts the red
 * bag screen with type 1. Type 0 skips to the exit ad. Type 4 shows an ad banner, and closing it
 * finishes the main screen.
 */
package com.weldeza.mbxq.mvp.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.weldeza.mbxq.R;
import com.weldeza.mbxq.backend.BackendRule;
import com.weldeza.mbxq.mvp.view.activity.AnswerQuestionRedBagActivity;
import com.weldeza.mbxq.mvp.view.activity.ExitAppAdActivity;
import com.weldeza.mbxq.mvp.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RetailUserDialogTest {
    @Rule
    public BackendRule backend = new BackendRule();
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // Without this, the first activity the test reads could be one started by the main screen
        // itself.
        shadowOf(main.get()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    /**
     * Returns after the looper is drained, so getView() is non-null for the caller.
     */
    private RetailUserDialog show(int type) {
        RetailUserDialog dialog = new RetailUserDialog();
        Bundle args = new Bundle();
        args.putInt("type_key", type);
        dialog.setArguments(args);
        dialog.show(main.get().getSupportFragmentManager(), "retail");
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private Intent nextStarted() {
        return shadowOf(main.get()).getNextStartedActivity();
    }

    @Test
    public void openingTheOpenedBagStartsTheRetentionRedBag() {
        RetailUserDialog dialog = show(2);
        View view = dialog.getView();
        assertEquals("领取188金币奖励", ((Button) view.findViewById(R.id.bt_open)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_title).getVisibility());

        view.findViewById(R.id.bt_open).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog removes itself before starting the screen, and the host stays alive.
        assertFalse(dialog.isAdded());
        Intent started = nextStarted();
        assertEquals(AnswerQuestionRedBagActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("type", 0));
        assertFalse(main.get().isFinishing());
    }

    @Test
    public void skippingTheClosedBagOpensTheExitAd() {
        RetailUserDialog dialog = show(0);
        View view = dialog.getView();
        assertEquals("下次再来", ((TextView) view.findViewById(R.id.tv_skip)).getText().toString());
        // For type 0 the title is INVISIBLE, not GONE, so it still takes its place in the layout.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.tv_title).getVisibility());

        view.findViewById(R.id.tv_skip).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
        assertEquals(ExitAppAdActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theExitAdVariantShowsABannerAndClosingItLeavesTheApp() {
        RetailUserDialog dialog = show(4);
        ViewGroup container = dialog.getView().findViewById(R.id.fl_ad_container);
        // Exactly one ad view is added to the container.
        assertEquals(1, container.getChildCount());

        dialog.getView().findViewById(R.id.img_close).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.get().isFinishing());
    }
}
