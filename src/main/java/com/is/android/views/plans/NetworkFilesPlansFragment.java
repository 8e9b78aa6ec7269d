/*
 * Lists the network's maps and, on a tap, opens the map's local file or downloads it. If the file
 * exists, FileShowHelper opens it with a MIME type chosen from its extension. Otherwise,
 * downloadFile fetches the URL through Tools.downloadFile, writes the body to the file FileTools
 * derives from that URL, and then, on the UI thread, hides the row's spinner and shows its icon,
 * which becomes the eye only if the write succeeded. The tapped position is stored first so the
 * tracking tags built by getContext name that map.
 */
package com.is.android.views.plans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.calberio.log.Timber;
import com.calberio.sdk.models.ISTag;
import com.calberio.tagmanager.interfaces.Trackable;
import com.calberio.tagmanager.tags.BaseTag;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.Parameters;
import com.is.android.R;
import com.is.android.domain.network.NetworkMap;
import com.calberio.sdk.tools.files.FileShowHelper;
import com.calberio.sdk.tools.files.FileTools;
import com.is.android.tools.Tools;
import com.is.android.views.base.fragments.GenericListFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class NetworkFilesPlansFragment extends GenericListFragment<NetworkMap> implements Trackable {

    private NetworkFilesPlansAdapter adapter;
    /**
     * Index of the last tapped row, read by getContext; it is 0 until a tap.
     */
    private int position;

    public NetworkFilesPlansFragment() {
    }

    public static NetworkFilesPlansFragment newInstance() {
        Bundle args = new Bundle();
        NetworkFilesPlansFragment fragment = new NetworkFilesPlansFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The adapter is filled once here from the network's maps; clicks and getContext both read
        // items from it.
        adapter = new NetworkFilesPlansAdapter(getActivity());
        buildAdapter(adapter);
        adapter.update(Contents.get().getNetwork().getMaps());
        return view;
    }

    @Override
    public void onListItemClicked(View v, int position) {
        // Taps are ignored when the fragment is detached or its activity is finishing, as every
        // step below needs the activity.
        if (!isAdded() || (getActivity() == null || getActivity().isFinishing())) {
            return;
        }
        // Stored before the track call so the chapter3 tag names this map and not the previously
        // tapped one.
        this.position = position;
        String selectedPdf = adapter.getItem(position).getUrl();
        String directoryName = Parameters.getDirectoryName(getActivity());
        ISApp.Companion.getTagManager().track(this, "CP_detail", "page");
        if (FileTools.pdfExists(getActivity(), selectedPdf)) {
            String extension = FileTools.getExtension(selectedPdf);
            // Matching is exact and case-sensitive; an extension other than pdf, jpg or png opens
            // nothing.
            if (extension.equals("pdf")) {
                FileShowHelper.INSTANCE.show(getActivity(), directoryName, selectedPdf, "application/pdf");
            } else if (extension.equals("jpg")) {
                FileShowHelper.INSTANCE.show(getActivity(), directoryName, selectedPdf, "image/jpeg");
            } else if (extension.equals("png")) {
                FileShowHelper.INSTANCE.show(getActivity(), directoryName, selectedPdf, "image/png");

            }
        } else {
            // The spinner and icon are taken from the tapped row itself, so only that row shows
            // progress.
            ProgressBar progressBar = v.findViewById(R.id.progressBar);
            ImageView pdfStatus = v.findViewById(R.id.status_pdf);
            downloadFile(progressBar, pdfStatus, selectedPdf);
        }
    }

    private void downloadFile(ProgressBar spinner, ImageView pdfstatus, String url) {
        // The spinner replaces the icon until one of the callback branches restores it.
        spinner.setVisibility(View.VISIBLE);
        pdfstatus.setVisibility(View.GONE);

        // View changes inside the callback are posted with runOnUiThread, so the callback may run
        // on any thread.
        Tools.downloadFile(url, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

                Timber.w(e);

                // Without an activity there is nothing to post to, so the toast and view reset are
                // skipped.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        Tools.toast(getActivity(), getString(R.string.file_not_available));
                        spinner.setVisibility(View.GONE);
                        pdfstatus.setVisibility(View.VISIBLE);
                    });
                }
            }

            @Override
            public void onResponse(Call call, final Response response) {

                if (response.isSuccessful()) {

                    boolean saved = false;
                    File file = null;
                    try {
                        file = FileTools.getFileFromUrl(ISApp.getAppContext(), url);
                        // createNewFile leaves an existing file in place; the FileOutputStream
                        // below truncates it either way.
                        file.createNewFile();
                        try (FileOutputStream out = new FileOutputStream(file)) {

                            final Response responseFinal = response;

                            // bytes() reads the whole body into memory before it is written.
                            out.write(responseFinal.body().bytes());

                        }
                        saved = true;
                    } catch (Exception e) {
                        // A failed write is logged and the partial file removed; the UI below
                        // resets and keeps the download icon.
                        Timber.w(e);
                        if (file != null) {
                            file.delete();
                        }
                    }

                    // Copied into an effectively final local so the lambda can capture it.
                    final boolean written = saved;
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        getActivity().runOnUiThread(() -> {
                            spinner.setVisibility(View.GONE);
                            pdfstatus.setVisibility(View.VISIBLE);
                            if (written) {
                                // Only a completed write switches the icon to the eye, which is
                                // what the adapter shows for an existing file.
                                onPrepareListener(pdfstatus);
                            } else {
                                Tools.toast(getActivity(), getString(R.string.file_not_available));
                            }
                        });
                    }

                } else {
                    // Closes the unsuccessful response; its status code stays readable for the
                    // message below.
                    response.close();
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        getActivity().runOnUiThread(() -> {
                            spinner.setVisibility(View.GONE);
                            pdfstatus.setVisibility(View.VISIBLE);
                            // The HTTP status is appended to the message, for example the
                            // file-not-available text followed by 404.
                            Tools.toast(getActivity(), getString(R.string.file_not_available) + " " + response.code());
                            Timber.w(new Exception("error code response download file " + response.code()));
                        });
                    }
                }

            }
        });
    }

    private void onPrepareListener(ImageView pdfstatus) {
        pdfstatus.setImageResource(R.drawable.ic_eye_black_24dp);
    }


    @Override
    public List<ISTag> getContext(String eventName, String pageName) {
        List<ISTag> tags = new ArrayList<>();
        tags.add(new BaseTag("chapter1", "consulter_plan"));
        tags.add(new BaseTag("chapter2", "plan_detail"));
        // Names the map at the last tapped position.
        tags.add(new BaseTag("chapter3", adapter.getItem(position).getName()));
        return tags;
    }

    @Override
    public String getMapped(String eventName) {
        // Every event is reported under the CP_detail page name.
        return "CP_detail";
    }
}
