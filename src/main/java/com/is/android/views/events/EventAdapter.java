/*
 * Keeps the full events list apart from the list shown, and narrows the shown list with an
 * android.widget.Filter that asks each EventModel whether it matches. setEventItems replaces the
 * full list and, when a search text is set, runs the filter again on it. The filter's result
 * becomes the shown items, and the view learns whether anything matched. setFilterText only stores
 * the text, so it takes effect at the next setEventItems or when getFilter().filter is called.
 */
package com.is.android.views.events;

import android.text.TextUtils;
import android.widget.Filter;
import android.widget.Filterable;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The events list, which a search text filters; the view is told when nothing matches.
 */
public class EventAdapter extends ListDelegationAdapter<List<EventModel>> implements Filterable {

    private final EventMVP.View view;
    /**
     * The full list the filter reads from; the adapter's own items are only the rows shown.
     */
    private List<EventModel> eventItems = new ArrayList<>();
    private String filterText = "";
    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<EventModel> out = new ArrayList<>();
            for (EventModel item : eventItems) {
                // An empty or null constraint keeps every event, so clearing the search shows the
                // whole list again.
                if (TextUtils.isEmpty(constraint) || item.matches(constraint.toString())) out.add(item);
            }
            FilterResults results = new FilterResults();
            results.values = out;
            results.count = out.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            setItems((List<EventModel>) results.values);
            notifyDataSetChanged();
            // With a null view the results are still shown, only no empty or loaded state is
            // signalled.
            if (results.count == 0 && view != null) view.showEmptyResults();
            else if (view != null) view.hideLoading();
        }
    };

    public EventAdapter(AdapterDelegatesManager<List<EventModel>> delegatesManager, EventMVP.View view) {
        super(delegatesManager);
        this.view = view;
        setItems(new ArrayList<>());
    }

    public void setEventItems(List<EventModel> items) {
        // Copied so that later changes to the caller's list do not change what the filter reads.
        eventItems = new ArrayList<>(items);
        if (TextUtils.isEmpty(filterText)) {
            setItems(new ArrayList<>(items));
        } else {
            filter.filter(filterText);
        }
    }

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    public EventModel getItem(int position) {
        List<EventModel> items = getItems();
        // Null instead of an exception for a position outside the shown rows, e.g. position 3 when
        // two events are shown.
        return items == null || position < 0 || position >= items.size() ? null : items.get(position);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
