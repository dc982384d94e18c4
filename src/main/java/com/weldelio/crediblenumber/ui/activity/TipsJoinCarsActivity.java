/*
 * Displays the activity_tips_join_cars layout and closes the screen when the rl_finish view is
 * tapped; it holds no other logic or state.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.weldelio.crediblenumber.R;

public class TipsJoinCarsActivity extends Activity {


    private RelativeLayout rl_finish;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips_join_cars);
        rl_finish= (RelativeLayout) findViewById(R.id.rl_finish);
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() removes this activity, so the screen that started it is shown again.
                finish();
            }
        });
    }
}
