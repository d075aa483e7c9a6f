/*
 * Shows the available call styles as ten icons that share one AppChoiceClickListener, plus a
 * banner ad. highlightSelectedApp reads the saved KEY_APP value, marks the matching icon at full
 * opacity and copies its drawable into the "current selection" image. onCreate must run findViews
 * before setClickListeners and highlightSelectedApp, because both dereference the fields findViews
 * fills.
 */
package com.pelnelio.watafakecall;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import app.util.AppUtils;
import app.util.PrefsHelper;

public class SelectAppActivity extends AppCompatActivity {

    ImageView skypeIcon;
    ImageView fbIcon;
    ImageView hangoutsIcon;
    ImageView viberIcon;
    ImageView hikeIcon;
    ImageView lineIcon;
    ImageView imoIcon;
    ImageView motoIcon;
    ImageView samsungIcon;
    ImageView onePlusIcon;
    private ImageView selectedIcon;
    private TextView currentAppView;
    private View selectedAppLayout;
    private AdView adView;
    private String selectedApp;

    /**
     * Created when the activity object is constructed, so the listener receives this activity
     * before onCreate has bound any views.
     */
    View.OnClickListener appClickListener = new AppChoiceClickListener(this);


    /**
     * Matching ignores case. The package names cover the messenger icons, and "samsung", "moto"
     * and "one_plus" are the labels the Samsung, Moto and OnePlus call screens pass to
     * logSelectContent. For example, a stored "moto" makes the Moto icon opaque and copies its
     * drawable into selectedIcon.
     */
    final void highlightSelectedApp() {
        selectedApp = PrefsHelper.readString(getBaseContext(), "KEY_APP", "");
        // The selection row is shown first for any non-empty value, and the final else hides it
        // again when nothing matches, so an empty or unknown value leaves it hidden.
        if (selectedApp != null && selectedApp.length() > 0) {
            selectedAppLayout.setVisibility(View.VISIBLE);
        }
        if (selectedApp.equalsIgnoreCase("com.skype.android")) {
            skypeIcon.setAlpha(1.0f);
            selectedIcon.setImageDrawable(skypeIcon.getDrawable());
        } else if (selectedApp.equalsIgnoreCase("com.whatsapp")) {
            // do nothing
        } else if (selectedApp.equalsIgnoreCase("com.viber.voip")) {
            viberIcon.setAlpha(1.0f);
            selectedIcon.setImageDrawable(viberIcon.getDrawable());
        } else if (selectedApp.equalsIgnoreCase("com.facebook.orca")) {
            fbIcon.setAlpha(1.0f);
            selectedIcon.setImageDrawable(fbIcon.getDrawable());
        } else if (selectedApp.equalsIgnoreCase("com.google.android.talk")) {
            hangoutsIcon.setAlpha(1.0f);
            selectedIcon.setImageDrawable(hangoutsIcon.getDrawable());
        } else if (selectedApp.equalsIgnoreCase("com.imo.android.imoim")) {
            imoIcon.setAlpha(1.0f);
            selectedIcon.setImageDrawable(imoIcon.getDrawable());
        } else if (selectedApp.equalsIgnoreCase("com.bsb.hike")) {
            hikeIcon.setAlpha(1.0f);
            selectedIcon.setImageDrawable(hikeIcon.getDrawable());
        } else if (selectedApp.equalsIgnoreCase("jp.naver.line.android")) {
            lineIcon.setAlpha(1.0f);
            selectedIcon.setImageDrawable(lineIcon.getDrawable());
        }else if(selectedApp.equalsIgnoreCase("samsung")){
            samsungIcon.setAlpha(1.0f);
            selectedIcon.setImageDrawable(samsungIcon.getDrawable());
        } else if(selectedApp.equalsIgnoreCase("moto")){
            motoIcon.setAlpha(1.0f);
            selectedIcon.setImageDrawable(motoIcon.getDrawable());
        } else if(selectedApp.equalsIgnoreCase("one_plus")){
            onePlusIcon.setAlpha(1.0f);
            selectedIcon.setImageDrawable(onePlusIcon.getDrawable());
        }
        else {
            selectedAppLayout.setVisibility(View.GONE);
        }
    }

    private void initAdView(){
        adView = (AdView) findViewById(R.id.adView);
    }


    protected void findViews() {
        skypeIcon = (ImageView) findViewById(R.id.imgSkaype);
        fbIcon = (ImageView) findViewById(R.id.imgFB);
        hangoutsIcon = (ImageView) findViewById(R.id.imgHG);
        viberIcon = (ImageView) findViewById(R.id.imgViber);
        imoIcon = (ImageView) findViewById(R.id.imgIMO);
        lineIcon = (ImageView) findViewById(R.id.imgLINE);
        hikeIcon = (ImageView) findViewById(R.id.imgHike);
        selectedIcon = (ImageView) findViewById(R.id.imgCurrentSelected);
        currentAppView = (TextView) findViewById(R.id.current_app);
        selectedAppLayout = findViewById(R.id.linearSelectedAPP);
        motoIcon = (ImageView) findViewById(R.id.imgMoto);
        samsungIcon = (ImageView) findViewById(R.id.imgSamsung);
        onePlusIcon = (ImageView)findViewById(R.id.imgOnePlus);
    }

    /**
     * Every icon shares the same listener instance, so it must tell the choices apart by the view
     * it is given.
     */
    protected void setClickListeners() {
        skypeIcon.setOnClickListener(appClickListener);
        fbIcon.setOnClickListener(appClickListener);
        hangoutsIcon.setOnClickListener(appClickListener);
        viberIcon.setOnClickListener(appClickListener);
        imoIcon.setOnClickListener(appClickListener);
        hikeIcon.setOnClickListener(appClickListener);
        lineIcon.setOnClickListener(appClickListener);
        motoIcon.setOnClickListener(appClickListener);
        samsungIcon.setOnClickListener(appClickListener);
        onePlusIcon.setOnClickListener(appClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_call_type);
        findViews();
        setClickListeners();
        initAdView();
        // The ad view must be bound by initAdView before it is passed to loadAd.
        AppUtils.loadAd(adView);
        getSupportActionBar().setTitle("Select Call");
        // Runs last, once findViews has bound every icon it touches.
        highlightSelectedApp();
    }

}
