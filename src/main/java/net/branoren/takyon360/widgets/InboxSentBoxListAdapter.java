/*
 * Keeps two lists: loaded holds every message received so far, and shown holds the rows on screen.
 * addAll replaces both with a first page, addMore appends a further page to both, and filter
 * rebuilds shown from loaded. Binding reads only shown, so positions always index the filtered
 * rows.
 */
package net.branoren.takyon360.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.branoren.takyon360.R;
import net.branoren.takyon360.models.MessageList;

/**
 * The messages of one box. The weekly-plan box (Constant.WPBOX) is the only box type here, so each
 * row shows the sender. filter narrows the shown rows to the loaded messages whose subject or
 * sender holds the query; an empty query shows them all.
 */
public class InboxSentBoxListAdapter extends RecyclerView.Adapter<InboxSentBoxListAdapter.ViewHolder> {

    private final Context context;
    private final List<MessageList> loaded = new ArrayList<>();
    private final List<MessageList> shown = new ArrayList<>();

    public InboxSentBoxListAdapter(Context context, String boxType) {
        this.context = context;
    }

    public void addAll(List<MessageList> messages) {
        // Clearing first makes addAll a replacement, as on a refresh, rather than an append.
        loaded.clear();
        loaded.addAll(messages);
        shown.clear();
        shown.addAll(messages);
        // The whole list is redrawn, because any row may have moved.
        notifyDataSetChanged();
    }

    public void addMore(List<MessageList> messages) {
        loaded.addAll(messages);
        shown.addAll(messages);
        notifyDataSetChanged();
    }

    public void filter(String query) {
        // Query and fields are lowercased with the same default locale, so matching ignores case;
        // the query "Plan 1" matches the subjects "Weekly plan 1" and "Weekly plan 10".
        String text = query.toLowerCase(Locale.getDefault());
        shown.clear();
        for (MessageList message : loaded) {
            // An empty query passes every loaded message before any field is read, so clearing the
            // search restores the full list.
            if (text.isEmpty() || message.getSubject().toLowerCase(Locale.getDefault()).contains(text)
                    || message.getSender().toLowerCase(Locale.getDefault()).contains(text)) {
                shown.add(message);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.inbox_sent_box_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads from shown, not loaded, so that a position after filtering points at the filtered
        // row.
        MessageList message = shown.get(position);
        holder.subject.setText(message.getSubject());
        holder.sender.setText(message.getSender());
        holder.date.setText(message.getDate());
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView subject;
        final TextView sender;
        final TextView date;

        ViewHolder(View itemView) {
            super(itemView);
            subject = itemView.findViewById(R.id.subject);
            sender = itemView.findViewById(R.id.sender);
            date = itemView.findViewById(R.id.date);
        }
    }
}
