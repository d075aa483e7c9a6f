/*
 * Tests choosing a call style. Tapping a style image stores its package string under KEY_APP,
 * keeps the tapped image at full alpha and dims another, such as imgSkaype, to 0.5, then closes
 * the screen. A reopened screen reads the stored value and shows the selected-style row, whose
 * image uses the same drawable as the highlighted style.
 */
package com.pelnelio.watafakecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.util.PrefsHelper;

public class SelectAppActivityTest extends AppTestCase {

    @Test
    public void tapStoresStyleHighlightsClosesAndShowsItWhenReopened() {
        SelectAppActivity first = Robolectric.buildActivity(SelectAppActivity.class).setup().get();
        // nothing stored yet: no selected-style row
        assertEquals(View.GONE, first.findViewById(R.id.linearSelectedAPP).getVisibility());

        ImageView viber = first.findViewById(R.id.imgViber);
        viber.performClick();

        assertEquals("com.viber.voip", PrefsHelper.readString(RuntimeEnvironment.getApplication(), "KEY_APP", ""));
        // A tolerance of 0 demands the exact alpha values 1.0 and 0.5.
        assertEquals(1.0f, viber.getAlpha(), 0f);
        assertEquals(0.5f, ((ImageView) first.findViewById(R.id.imgSkaype)).getAlpha(), 0f);
        assertTrue(first.isFinishing());

        SelectAppActivity again = Robolectric.buildActivity(SelectAppActivity.class).setup().get();
        ImageView viberAgain = again.findViewById(R.id.imgViber);
        assertEquals(View.VISIBLE, again.findViewById(R.id.linearSelectedAPP).getVisibility());
        assertEquals(1.0f, viberAgain.getAlpha(), 0f);
        // assertSame requires the current-selection image to hold the very same Drawable instance
        // as the viber image, not merely an equal picture.
        assertSame(viberAgain.getDrawable(),
                ((ImageView) again.findViewById(R.id.imgCurrentSelected)).getDrawable());
    }
}
