package com.is.android.views.authentication.commons.callbacks;

/**
 * Moves a flow of screens on or back, and tells when the flow is over.
 */
public interface FlowCallback {
    void onNext();

    void onPrevious();

    void onFlowEnded();
}
