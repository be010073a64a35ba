package com.selletor.view.listview;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter of a FilterableSectionAdapter: the items that pass matchesFilter become the adapter's
 * items. A filter that everything passes sets them back to null, so loadItems() is read again.
 */
final class SectionFilter extends Filter {
    private final FilterableSectionAdapter adapter;

    SectionFilter(FilterableSectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        List<?> all = adapter.loadItems();
        ArrayList<Object> matched = new ArrayList<Object>();
        if (adapter.matchesFilter(constraint)) {
            matched.addAll(all);
        }
        results.values = matched.size() == all.size() ? null : matched;
        results.count = matched.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (ArrayList) results.values;
        adapter.notifyDataSetChanged();
    }
}
