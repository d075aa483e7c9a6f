/*
 * Shows the anim_test layout and adds one CircleView, built in code with 500, 500, 300 and the
 * base context, to the LinearLayout with id parent.
 */
package com.pelnelio.watafakecall;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import customviews.CircleView;

public class TestAnimationActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anim_test);
        CircleView circleView = new CircleView(500,500,300,getBaseContext());
        LinearLayout parent = (LinearLayout) findViewById(R.id.parent);
        parent.addView(circleView);
    }
}
