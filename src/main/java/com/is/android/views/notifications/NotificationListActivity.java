/*
 * Lists the user's notifications from the service in a swipeable list. refresh loads the list into
 * the adapter and stops the spinner, and runs at creation, on pull-to-refresh and after marking
 * all as read. Swiping rows archives them on the server and removes them locally. The menu marks
 * all as read or archives all. Tapping an unread row shows it as read straight away and tells the
 * server, then opens any activity the notification carries. The empty view is inflated lazily into
 * the list parent.
 */
package com.is.android.views.notifications;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.material.snackbar.Snackbar;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.domain.notification.Notification;
import com.is.android.tools.Tools;
import com.is.android.views.base.activities.GenericListActivity;
import com.is.android.views.base.adapter.UpdatableAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationListActivity extends GenericListActivity<Notification> {

    /**
     * Holds the displayed notifications; swipe, menu and click handlers read items from it.
     */
    private UpdatableAdapter<Notification> adapter;
    /**
     * Created on first call to getEmptyView, then reused.
     */
    private View empty;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.notifications_title));
		adapter = new NotificationAdapter(this);
		buildAdapter(adapter);
		// This call also creates and attaches the empty view, starting it invisible.
		getEmptyView().setVisibility(View.INVISIBLE);


		ListView listView = getListView();
		// Every row can be swiped away, since canDismiss always returns true.
		SwipeDismissListViewTouchListener swipeListener = new SwipeDismissListViewTouchListener(
				listView,
				new SwipeDismissListViewTouchListener.DismissCallbacks() {
					@Override
					public boolean canDismiss(int position) {
						return true;
					}

					@Override
                    public void onDismiss(ListView listView, int[] reverseSortedPositions) {
						// Positions come in descending order, so removing a higher one first
						// leaves the lower positions still pointing at the right items. Each
						// removed row is archived with a snackbar on success.
						for (int position : reverseSortedPositions) {
							Notification notification = adapter.getItem(position);
							archiveNotification(notification, true);
							adapter.getData().remove(notification);
						}
						// A single notify after all removals refreshes the list once.
						adapter.notifyDataSetChanged();
					}
				});

		listView.setOnTouchListener(swipeListener);
		listView.setOnScrollListener(swipeListener.makeScrollListener());

		// The spinner is shown before the first load; refresh stops it on every outcome.
		startRefreshing();
		refresh();
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notification_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.notification_see_all) {
            setAllNotificationsSeen();
            return true;
        } else if (item.getItemId() ==  R.id.notification_remove_all) {
            archiveAllNotifications();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void setAllNotificationsSeen() {
        // With no notifications no request is sent and the spinner is not started.
        if (adapter.getData() == null || adapter.getData().isEmpty()) {
            return;
        }
        startRefreshing();
        Contents.get().getInstantService().readAllNotifications(Tools.emptyBody()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // The list is reloaded so read states come from the server; refresh stops the
                    // spinner. A non-2xx reply stops the spinner and shows a toast.
                    refresh();
                    Timber.i("Marked all notifications as read");
                } else {
                    Tools.toast(getApplicationContext(), getString(R.string.error));
                    stopRefreshing();
                }
            }
            
                    // A network failure only stops the spinner, without the error toast shown for
                    // a non-2xx reply.
                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        stopRefreshing();
                    }
                });
    }

    /**
     * Sends one archive request per notification without snackbars, then clears the list at once
     * without waiting for the replies; an archive that fails does not bring its row back.
     */
    private void archiveAllNotifications() {
        List<Notification> notifications = adapter.getData();
        if (notifications != null && !notifications.isEmpty()) {
            // The size is read once before the loop; the list is cleared only after all requests
            // are sent.
            int size = notifications.size();
            for (int i = 0; i < size; i++) {
                archiveNotification(notifications.get(i), false);
            }
            adapter.removeAll();
        }
    }

	@Override
	public View getEmptyView() {
		// Inflated once and added to the list_parent view, filling it in both directions.
		if (empty == null) {
			empty = View.inflate(
					this,
					R.layout.notification_nonotifications_layout,
					null);
			ViewGroup parent = (ViewGroup) findViewById(R.id.list_parent);
			parent.addView(empty, new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}

		return empty;
	}


	/**
	 * showToastOnResponse is true only for swipes, and the snackbar appears only on a successful
	 * reply; failures are ignored.
	 */
	private void archiveNotification(Notification notification, boolean showToastOnResponse) {
        Contents.get().getInstantService().archiveNotification(notification.id)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if (response.isSuccessful() && showToastOnResponse) {
                            Tools.showSnack(getListView(), R.string.deleted_notification, Snackbar.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        // Do nothing
                    }
                });
	}

	@Override
	public void onRefresh() {
		// Reloads from the server before the base class handles the refresh gesture.
		refresh();
		super.onRefresh();
	}

	private void refresh() {
        Contents.get().getInstantService().getNotifications().enqueue(new Callback<List<Notification>>() {
            @Override
            public void onResponse(Call<List<Notification>> call, Response<List<Notification>> response) {
                List<Notification> notifications = response.body();
                // A success with a null body is treated like an error. Every branch stops the
                // spinner.
                if (response.isSuccessful() && notifications != null) {
                    adapter.update(notifications);
                    stopRefreshing();
                } else {
                    Tools.toast(getApplicationContext(), getString(R.string.error));
                    stopRefreshing();
                }
            }

            @Override
            public void onFailure(Call<List<Notification>> call, Throwable t) {
                Tools.toast(getApplicationContext(), getString(R.string.error));
                stopRefreshing();
            }
        });
	}

	@Override
	public void onListItemClicked(View view, int position) {
		Notification notification = adapter.getItem(position);
		// Only unread rows change: the fonts go back to normal at once through the row's view
		// holder tag. The server is told afterwards, and a failure there is only logged, with no
		// change on screen.
		if (!notification.isRead()) {
		    if (view.getTag() != null) {
                ((NotificationAdapter.NotificationViewHolder) view.getTag()).message.setTypeface(null, Typeface.NORMAL);
                ((NotificationAdapter.NotificationViewHolder) view.getTag()).date.setTypeface(null, Typeface.NORMAL);
            }
            Contents.get().getInstantService().readNotification(notification.id, Tools.emptyBody())
                    .enqueue(new Callback<Void>() {
                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            Timber.d(t, "Failed to mark notification as read ");
                        }

                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    Timber.i("Marked notification as read");
                }
            });
		}
		// Runs whether or not the notification was unread, starting the intent the notification
		// builds.
		if (notification.hasActivity()) {
			startActivity(notification.getIntent(this));
		}
	}
}
