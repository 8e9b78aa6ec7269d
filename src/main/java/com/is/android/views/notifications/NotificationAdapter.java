/*
 * Binds each Notification held by an UpdatableAdapter to a row view and reuses views with the
 * holder pattern. The empty message is given to the base adapter through getEmptyListMessage. Each
 * bind resets the text and the style, so a recycled row never keeps the look of its previous item.
 */
package com.is.android.views.notifications;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.is.android.R;
import com.is.android.domain.notification.Notification;
import com.is.android.views.base.adapter.UpdatableAdapter;

/**
 * The inbox rows: the message and its date, in bold while unread.
 */
public class NotificationAdapter extends UpdatableAdapter<Notification> {

    public NotificationAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row view is inflated only when the list offers none to recycle. Its holder is kept in
        // the tag, so findViewById runs once per view and not on every bind.
        View view = convertView;
        if (view == null) {
            view = getLayoutInflater().inflate(R.layout.notification_item, parent, false);
            view.setTag(new NotificationViewHolder(view));
        }
        NotificationViewHolder holder = (NotificationViewHolder) view.getTag();
        Notification notification = getItem(position);
        // A notification without text shows its title instead.
        holder.message.setText(notification.getText() != null ? notification.getText() : notification.getTitle());
        holder.date.setText(notification.getDate());
        // The style is set on every bind, read or not. A recycled row may come from an unread
        // item, and skipping the NORMAL case would leave it bold.
        int style = notification.isRead() ? Typeface.NORMAL : Typeface.BOLD;
        holder.message.setTypeface(null, style);
        holder.date.setTypeface(null, style);
        return view;
    }

    @Override
    public String getEmptyListMessage() {
        return getContext().getString(R.string.notifications_empty);
    }

    /**
     * Holds the row's two text views, which are looked up once when the row is inflated.
     */
    public static class NotificationViewHolder {
        public final TextView message;
        public final TextView date;

        NotificationViewHolder(View view) {
            message = view.findViewById(R.id.text_view);
            date = view.findViewById(R.id.date);
        }
    }
}
