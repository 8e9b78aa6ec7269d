/*
 * Hosts a multi-step flow of fragments driven by a data manager. Subclasses fill fragments and
 * prepare the flow in initFlow, and move walks forward through the list or delegates backward to
 * the back press, ending with onFlowEnded after the last step. It also reuses one progress dialog
 * between onPreExecute and onPostExecute and shows snackbar messages on the root container.
 */
package com.is.android.views.authentication.commons;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.IntDef;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;

import com.calberio.sdk.tools.ViewInsetterKt;
import com.is.android.R;
import com.is.android.domain.network.NetworkIds;
import com.is.android.tools.Tools;
import com.is.android.views.authentication.commons.callbacks.DataManagerCallback;
import com.is.android.views.authentication.commons.callbacks.FlowCallback;
import com.is.android.views.authentication.commons.managers.DataManager;
import com.is.android.views.base.BaseActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public abstract class ManagerActivity<T extends DataManager> extends BaseActivity implements FlowCallback, DataManagerCallback {

    public static final int FORWARD = 1;
    public static final int BACKWARD = 0;

    @IntDef(value = {FORWARD,BACKWARD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Navigation{};

    protected List<Fragment> fragments;
    protected T dataManager;
    /**
     * -1 means no step is shown yet; the first forward move increments it to 0 and shows the first
     * fragment.
     */
    protected int currentIndexFlow = -1;
    protected ViewGroup rootView;
    /**
     * One dialog is reused across all progress calls; onDestroy dismisses it and clears the field.
     */
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_process_activity);
        rootView = findViewById(R.id.registration_container);

        ViewInsetterKt.setBottomScrollingInsets(findViewById(R.id.frame_container));

        // Only non-star networks get pan mode here; FlowBaseFragment later sets adjust-resize on
        // the same window when its view is created.
        if(!NetworkIds.isStar()){
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        // Passes true on a fresh creation and false when the activity is recreated from saved
        // state.
        initFlow(savedInstanceState == null);
    }

    protected  void setDataManager(T dataManager){
        this.dataManager = dataManager;
    }

    @MainThread
    protected abstract void initFlow(boolean firstAfterCreation);

    /**
     * Requires currentIndexFlow to be a valid index into fragments; at -1 the get call throws.
     */
    void showCurrentFragment(){
        switchFragment(fragments.get(currentIndexFlow),true);
    }
    /**
     * Moves through the flow: forward shows the next fragment or ends the flow,
     * backward goes back.
     * @param nav @Navigation
     */
    public void move(@Navigation int nav){
        if(nav == FORWARD) {
            // With three fragments the last index is 2: a forward move at 1 goes to 2, and a
            // forward move at 2 calls onFlowEnded instead.
            if (currentIndexFlow < fragments.size() - 1) {
                currentIndexFlow++;
                showCurrentFragment();
            }
            else{
                onFlowEnded();
            }
        }
        else {
            // Backward does not change currentIndexFlow here; it is handled entirely by
            // onBackPressed.
            onBackPressed();
        }
    }

    @Override
    public void onNext() {
        move(FORWARD);
    }

    @Override
    public void onPrevious() {
        move(BACKWARD);
    }

    @Override
    public void onPreExecute(int messageId) {
        // The first call creates and shows an indeterminate dialog; later calls only replace its
        // message.
        if(dialog == null) {
            dialog = ProgressDialog.show(this, "", getString(messageId), true);
        }
        else{
            dialog.setMessage(getString(messageId));
        }
        // Shows the dialog again if onPostExecute dismissed it earlier.
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    @Override
    public void onPostExecute() {
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the activity window goes away, and the field is cleared so
        // it is not reused.
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
        dialog = null;
        super.onDestroy();
    }

    @Override
    public void onMessage(int messageId, Object... args) {
        // Formats the resource with the given arguments and passes 5000 to showSnack, while the
        // plain text variant below passes 1000.
        Tools.showSnack(rootView,getString(messageId,args),5000);
    }

    @Override
    public void onMessage(String text) {
        Tools.showSnack(rootView,text,1000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button acts as back, and the item is still passed to the superclass.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
