package com.pelnelio.watafakecall;

import android.widget.SearchView;

class FamousSearchListener implements SearchView.OnQueryTextListener {
    final SelectFamousActivity activity;
    FamousSearchListener(SelectFamousActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The list is filtered on every keystroke, so a submit only repeats the last search.
        activity.search(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.search(query);
        // Returning false lets SearchView carry out its default submit action.
        return false;
    }
}
