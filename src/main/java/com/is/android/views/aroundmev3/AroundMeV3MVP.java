/*
 * Declares the callbacks a view implements to receive around-me proximity results, a
 * location-outside-bounds notice, errors and a loading state.
 */
package com.is.android.views.aroundmev3;

import com.is.android.data.remote.response.ProximitiesResponse;
import com.is.android.views.base.BaseView;

public interface AroundMeV3MVP {
    interface View extends BaseView {

        void locOutsideBounds();

        void showProximities(ProximitiesResponse proximitiesResponse);

        void showError(Exception e);

        void showLoading();
    }
}
