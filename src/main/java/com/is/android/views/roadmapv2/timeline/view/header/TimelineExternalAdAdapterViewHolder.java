/*
 * Holds the views of the ride-sharing offer row, taken once from the view binding so that binding
 * code can set them directly.
 */
package com.is.android.views.roadmapv2.timeline.view.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.is.android.databinding.RoadmapV2TimelineItemExternalAdBinding;

/**
 * Row of the ride-sharing operator's offer: its logo and booking link, with either the matching
 * ads count or the available places, and the price.
 */
public class TimelineExternalAdAdapterViewHolder extends RecyclerView.ViewHolder {

    /**
     * These fields are package-private, so classes in this package can reach them. They are final,
     * so each one stays tied to this holder's inflated view for the holder's whole life.
     */
    final View layoutOrigin;
    final ImageView imageOrigin;
    final TextView origin;
    final View availablePlacesLayout;
    final TextView availablePlaces;
    final View matchingAdsLayout;
    final TextView matchingAds;
    final TextView priceByPlace;
    final View infoLayout;

    /**
     * Inflates against the parent to get its layout params but does not attach, because the
     * RecyclerView adds the row itself.
     */
    TimelineExternalAdAdapterViewHolder(ViewGroup parent) {
        this(RoadmapV2TimelineItemExternalAdBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Copies each binding view into a field; the binding object itself is not kept.
     */
    private TimelineExternalAdAdapterViewHolder(RoadmapV2TimelineItemExternalAdBinding binding) {
        super(binding.getRoot());
        layoutOrigin = binding.layoutOrigin;
        imageOrigin = binding.imageOrigin;
        origin = binding.textOrigin;
        availablePlacesLayout = binding.layoutAvailablePlaces;
        availablePlaces = binding.textviewAvailablePlacesValue;
        matchingAdsLayout = binding.layoutMatchingAds;
        matchingAds = binding.textviewMatchingAds;
        priceByPlace = binding.textviewPriceByplaceValue;
        infoLayout = binding.layoutInfo;
    }
}
