/*
 * Shows a list of strings as a RecyclerView, one row per entry, with each string put as-is into
 * the row's docLink text view. The adapter holds the caller's list itself, not a copy, so later
 * changes to that list show only once the caller notifies the adapter.
 */
package net.branoren.takyon360.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.branoren.takyon360.R;

/**
 * A row per document link of a digital resource.
 */
public class DocLinkListAdapter extends RecyclerView.Adapter<DocLinkListAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<String> docLinks;

    public DocLinkListAdapter(Context context, ArrayList<String> docLinks) {
        this.context = context;
        this.docLinks = docLinks;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving RecyclerView to attach it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.doc_link_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.docLink.setText(docLinks.get(position));
    }

    @Override
    public int getItemCount() {
        return docLinks.size();
    }

    /**
     * Finds the text view once per created row, so binding a recycled row does no view lookup.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView docLink;

        ViewHolder(View itemView) {
            super(itemView);
            docLink = itemView.findViewById(R.id.docLink);
        }
    }
}
