package com.example.libmarketui.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.makeramen.statistics.HealthStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoveSportFragmentTest {

    @Test
    public void aLoneDotIsNoBmiAndAHeightThenGivesOne() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        MoveSportFragment fragment = MoveSportFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        EditText weight = fragment.getView().findViewById(R.id.et_weight);
        EditText height = fragment.getView().findViewById(R.id.et_height);
        TextView value = fragment.getView().findViewById(R.id.tv_body_value);
        weight.requestFocus();
        weight.setText("60");
        height.requestFocus();
        height.setText(".");
        assertEquals("/\n健康指数", value.getText().toString());

        height.setText("170");
        assertEquals("20.8\n健康指数", value.getText().toString());
        assertEquals(170f, HealthStore.getBmiResult().getHeight(), 0.01f);
    }
}
