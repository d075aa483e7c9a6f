/*
 * Passes the search text to the activity's filter, lowercased and trimmed, on every change and on
 * submit.
 */
package com.pelnelio.watafakecall;

import android.widget.SearchView;

class FamousSearchListener implements SearchView.OnQueryTextListener {
    final SelectFamousActivity activity;
    FamousSearchListener(SelectFamousActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.filterCelebs(newText.toLowerCase().trim());
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false on submit leaves the SearchView free to run its default action. Changes
        // return true because they are fully handled.
        activity.filterCelebs(query.toLowerCase().trim());
        return false;
    }
}
