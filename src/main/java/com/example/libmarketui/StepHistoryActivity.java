/*
 * Shows DiaryFragment full screen under a fixed title; callers open it through the static
 * startActivity.
 */
package com.example.libmarketui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.weldeza.mbxq.mvp.view.fragment.DiaryFragment;

/**
 * Step history, opened from MoveSportFragment: the stored days, shown by DiaryFragment.
 */
public class StepHistoryActivity extends AppCompatActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, StepHistoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("历史记录");
        // On recreation the fragment manager restores the existing fragment, so the replace runs
        // only on first creation; otherwise the restored fragment would be swapped for a fresh
        // one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, DiaryFragment.newInstance()).commit();
        }
    }
}
