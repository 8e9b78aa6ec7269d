package com.is.android.views.userjourneys.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.is.android.R;
import com.is.android.domain.user.User;

/**
 * The card of the other party during a ride: name, photo, where the ride stands (the request's status, or
 * when their position was last heard of) and a button to call them.
 */
public class UserNavigationViewHolder extends RecyclerView.ViewHolder {

    private final TextView name;
    private final TextView state;
    private final ImageView photo;
    private final View contact;

    public UserNavigationViewHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.user_nom);
        state = itemView.findViewById(R.id.user_state);
        photo = itemView.findViewById(R.id.user_photo);
        contact = itemView.findViewById(R.id.contactButton);
    }

    public void bindView(Context context, UserNavigation navigation, String rideSharingType) {
        User user = navigation.getUser();
        if (user == null) return;
        name.setText(user.getAlias());
        state.setText(navigation.getRequest() != null ? navigation.getRequestStatus() : navigation.getLastMajPosition());
        Glide.with(context).load(user.getImageUrl()).placeholder(R.drawable.ic_user_image).into(photo);
        contact.setVisibility(user.getPhone() == null ? View.GONE : View.VISIBLE);
        contact.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + user.getPhone()))));
    }
}
