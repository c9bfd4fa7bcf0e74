/*
 * Plain AppCompat screen that only inflates activity_choose_participant in onCreate.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ralrotix.sn.cloud.R;

public final class ChooseParticipantActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_choose_participant);
    }
}
