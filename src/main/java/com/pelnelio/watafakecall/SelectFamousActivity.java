/*
 * Shows a searchable list of celebrities, cached for one day in preferences. loadCelebs checks the
 * "KEY_LAST_SYNCED" time. While the cache is fresh, it parses the stored "CELEBS" JSON with Gson,
 * sorts it and binds a new CelebsAdapter. Otherwise it hands the load to CelebsFetcher with a
 * CelebsResponseCallback. Search text reaches filterCelebs through the query listener or an
 * ACTION_SEARCH intent; filterCelebs swaps the adapter's contents and switches between the list
 * and the no-results message. The refresh menu item zeroes the sync time so the next load goes to
 * the network.
 */
package com.pelnelio.watafakecall;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import api.CelebsFetcher;
import model.CelebModel;
import model.CelebsResponse;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.PrefsHelper;

public class SelectFamousActivity extends AppCompatActivity {

    /**
     * The full, unfiltered list; filterCelebs always filters from this, so earlier searches never
     * narrow later ones.
     */
    List<CelebModel> celebs = new ArrayList<>();

    RecyclerView celebList;
    /**
     * Of the code shown, only the cache branch of loadCelebs creates the adapter, and filterCelebs
     * needs it set.
     */
    CelebsAdapter adapter;
    ProgressBar progressBar;
    TextView errorMessage;
    Button retryButton;

    boolean showAds = AppConstants.ADS_ENABLED;
    private SearchView searchView;
    /**
     * Built with this activity at field initialization and attached to the search view in
     * onCreateOptionsMenu.
     */
    private SearchView.OnQueryTextListener queryListener = new FamousSearchListener(this);

    final void filterCelebs(String query){
        List<CelebModel> filteredCelebs = new ArrayList<>();
        // An empty query needs no special path to show everything: contains("") is true for every
        // name, so the loop below keeps the whole list.
        if(query==null || query.equalsIgnoreCase("")){
            adapter.setCelebs(celebs);
            errorMessage.setVisibility(View.GONE);
            celebList.setVisibility(View.VISIBLE);
        }
        for(CelebModel celeb:celebs){
            // Only the name is lower-cased, so a match needs a query that is already lower case;
            // handleIntent lower-cases and trims before calling.
            if(celeb.getCelebName().toLowerCase().contains(query)){
                filteredCelebs.add(celeb);
            }
        }
        // The list is created above and is never null, so only its size decides; zero matches
        // hides the list and shows the no-results text.
        if(filteredCelebs!=null && filteredCelebs.size()>0){
            adapter.setCelebs(filteredCelebs);
            errorMessage.setVisibility(View.GONE);
            celebList.setVisibility(View.VISIBLE);
        }else{
            celebList.setVisibility(View.GONE);
            errorMessage.setVisibility(View.VISIBLE);
            errorMessage.setText(R.string.no_results_found);
        }
    }

    protected void loadCelebs(){
        progressBar.setVisibility(View.VISIBLE);
        // A default of 0 means never synced. The expiry is then just ONE_DAY_MILLIS after the
        // epoch, which is in the past, so the network branch runs.
        long previousRetrievedAt = PrefsHelper.readLong(getBaseContext(), "KEY_LAST_SYNCED", 0L);
        long expiryTime = previousRetrievedAt + AppConstants.ONE_DAY_MILLIS;
        // Example: a sync at time T stays fresh until T + ONE_DAY_MILLIS. At exactly that moment
        // the check is false and a fetch starts.
        if(expiryTime>System.currentTimeMillis()){
            // read from parefs
            String jsonString = PrefsHelper.readString(getBaseContext(), "CELEBS","");
            Gson gson = new Gson();
            CelebsResponse celebsResponse = gson.fromJson(jsonString, CelebsResponse.class);
            celebs = celebsResponse.getUserRecord();
            // Sorting relies on CelebModel's natural ordering.
            Collections.sort(celebs);
            adapter = new CelebsAdapter(this, celebs);
            celebList.setAdapter(adapter);
            errorMessage.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
        }else {
            // This path leaves the progress bar visible.
            new CelebsFetcher().fetch("CELEBS", new CelebsResponseCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_famous);
        celebList = (RecyclerView) findViewById(R.id.recycleFamous);
        retryButton = (Button) findViewById(R.id.btnRetry);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        celebList.setLayoutManager(layoutManager);

        AppUtils.logSelectContent(getBaseContext(), AppConstants.ITEM_ID_SELECT_CELEB, "SELECT_CELEB");
        errorMessage = (TextView) findViewById(R.id.txtErrorMessage);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        retryButton.setOnClickListener(new RetryClickListener(this));
        loadCelebs();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_famous, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        searchView.setOnQueryTextListener(queryListener);


        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // While the search field is expanded, back only collapses it instead of leaving the
        // screen; searchView is set only once the options menu is built.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && !searchView.isIconified()) {
            searchView.onActionViewCollapsed();
            result = false;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Get the intent, verify the action and get the query
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SEARCH.equals(action)) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            // Lower-casing and trimming here matches the lower-cased names compared in
            // filterCelebs.
            filterCelebs(query.toLowerCase().trim());
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId()==R.id.action_refresh){
            if(AppUtils.isNetworkAvailable(getBaseContext())){
                // Writing 0 makes the expiry check in loadCelebs fail, so this loadCelebs call
                // fetches instead of reading the cache.
                PrefsHelper.writeLong(getBaseContext(), "KEY_LAST_SYNCED",0L);
                loadCelebs();
            }else{
                Toast.makeText(this, getString(R.string.internet_msg), Toast.LENGTH_SHORT).show();
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
