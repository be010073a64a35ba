/*
 * Rebuilds the adapter's section indexer from its app list on a background thread, then redraws
 * the list on the UI thread.
 */
package com.selletor.adapter;

import android.os.AsyncTask;

final class RefreshTask extends AsyncTask<Void, Void, Void> {

    final AppListAdapter adapter;

    RefreshTask(AppListAdapter appListAdapter) {
        this.adapter = appListAdapter;
    }

    @Override
    protected Void doInBackground(Void... params) {
        adapter.setNames(adapter.apps);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Calls the base notify directly, because AppListAdapter.notifyDataSetChanged would start
        // another RefreshTask.
        adapter.notifyDataSetChangedDirectly();
    }

}
