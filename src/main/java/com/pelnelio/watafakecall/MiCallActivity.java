/*
 * Shows the mi_call_before layout and hands its pick image to AppUtils.attachSwipeListener for
 * bottom-direction swipes, with a MiCallStatusListener bound to this activity receiving the
 * result.
 */
package com.pelnelio.watafakecall;

import android.os.Bundle;
import android.widget.ImageView;

import app.util.AppUtils;
import app.util.SwipeDirection;

public class MiCallActivity extends BaseCallActivity {


    private boolean isPicking = false;
    private ImageView pickImage;
    private int pickOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mi_call_before);
        pickImage = (ImageView) findViewById(R.id.ivCallPick);
        // 75 dp converted to pixels for this screen's density, so the swipe offset is the same
        // physical distance on every device.
        pickOffset = AppUtils.dpToPx(75);
        AppUtils.attachSwipeListener(pickImage,SwipeDirection.BOTTOM,pickOffset,new MiCallStatusListener(this));

    }

}
