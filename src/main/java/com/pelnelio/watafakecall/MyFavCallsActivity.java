/*
 * Lists the stored calls in a two-column grid. onCreate loads them from CallRepository, removes
 * duplicates, shows the "no favourites" text in place of the grid when nothing is left, and hands
 * the list to a FavCallsAdapter.
 */
package com.pelnelio.watafakecall;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import app.calldb.CallRepository;
import app.util.AppUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import model.CallModel;

public class MyFavCallsActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private AdView adView;
    List<CallModel> favCalls;
    private TextView noFavView;
    private FavCallsAdapter adapter;

    public MyFavCallsActivity() {
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fav_calls_activity);
        recyclerView = (RecyclerView) findViewById(R.id.recycleFav);
        noFavView = (TextView)findViewById(R.id.txtNoFav);
        adView = (AdView) findViewById(R.id.adView);
        recyclerView.setLayoutManager(new GridLayoutManager(getBaseContext(), 2));
        // The loaded list is cleared and refilled in place, so it must be a modifiable list.
        favCalls = CallRepository.loadCalls();
        // Duplicates are judged by CallModel's equals and hashCode; after refilling from the
        // HashSet the list follows the set's iteration order, not the stored order.
        Set<CallModel> set = new HashSet<>();
        set.addAll(favCalls);
        favCalls.clear();
        favCalls.addAll(set);
        // With an empty list the grid is hidden and the empty-state text is shown, but the adapter
        // is still attached below.
        if (favCalls!=null && favCalls.size()==0){
            recyclerView.setVisibility(View.GONE);
            noFavView.setVisibility(View.VISIBLE);
        }
        adapter = new FavCallsAdapter(this, getBaseContext(), favCalls);
        recyclerView.setAdapter(adapter);
        AppUtils.loadAd(adView);

    }
}
