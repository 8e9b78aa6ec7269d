/*
 * Builds the rows of a list of network maps. Each row shows the map name, whose accessibility
 * description appends the download label, and an icon that is an eye when the file for the map's
 * URL is already stored locally and a download arrow otherwise.
 */
package com.is.android.views.plans;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.domain.network.NetworkMap;
import com.calberio.sdk.tools.files.FileTools;
import com.is.android.views.base.adapter.UpdatableAdapter;

/**
 * Adapter for NetworkMapList
 *
 * @see UpdatableAdapter
 */
public class NetworkFilesPlansAdapter extends UpdatableAdapter<NetworkMap> {

    /**
     * @param activity Activity calling the adapter
     */
    public NetworkFilesPlansAdapter(Activity activity) {
        super(activity);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        NetworkMap networkMap = getItem(position);

        // A new row is inflated on every call; convertView is never reused.
        View v = getLayoutInflater().inflate(R.layout.networkmap_item, null);
        String networkMapName = networkMap.getName();
        TextView mapName = v.findViewById(R.id.map_name);
        mapName.setText(networkMapName);
        mapName.setContentDescription(mapName.getText() + " " + v.getContext().getResources().getString(R.string.download_plan));

        String pdfName = networkMap.getUrl();
        ImageView pdfstatus = v.findViewById(R.id.status_pdf);
        // The local-file check is keyed by the map URL, the same key the click handler uses, so
        // the icon matches what a tap will do.
        boolean exists = FileTools.pdfExists(ISApp.getAppContext(), pdfName);
        if (exists) {
            pdfstatus.setImageResource(R.drawable.ic_eye_black_24dp);
        } else {
            pdfstatus.setImageResource(R.drawable.ic_file_download_black_24dp);
        }
        return v;
    }

    @Override
    public String getEmptyListMessage() {
        // Text shown by the list when there are no maps.
        return getActivity().getResources().getString(R.string.no_maps);
    }


}
