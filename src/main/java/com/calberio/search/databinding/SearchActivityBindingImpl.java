/*
 * Keeps the search field, its clear button, the progress bar and the error text in step with
 * SearchViewModel. Setting the model, or a change in one of its four observed sources, sets dirty
 * bits and requests a rebind. executeBindings then re-registers the sources, copies the hint, text
 * and visibilities onto the views, and on its first run attaches a text watcher that pushes user
 * edits back into the model and calls onTextChanged.
 */
package com.calberio.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Binds search_activity: the place search: the field (its text two-way with the view model, its hint following the search step), its progress and error, and the list.
 */
public class SearchActivityBindingImpl extends SearchActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public SearchActivityBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects the ten tagged views into an array indexed by
        // their binding index, which the private constructor casts back to typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed sources: the text LiveData in slot 0 and the hint, progress
        // and error observables in slots 1 to 3.
        super(bindingComponent, root, 4
            , ((android.widget.ImageButton) bindings[4])
            , ((android.widget.ImageButton) bindings[6])
            , ((android.widget.ProgressBar) bindings[7])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0])
            , ((android.widget.TextView) bindings[8])
            , ((android.view.View) bindings[1])
            , ((com.google.android.material.card.MaterialCardView) bindings[3])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[2])
            , ((android.widget.EditText) bindings[5])
            , ((androidx.recyclerview.widget.RecyclerView) bindings[9]));
        this.rootView.setTag(null);
        this.searchBackground.setTag(null);
        this.searchContainer.setTag(null);
        this.searchCardView.setTag(null);
        this.backButton.setTag(null);
        this.searchEditText.setTag(null);
        this.clearButton.setTag(null);
        this.progress.setTag(null);
        this.sameOriginDestinationError.setTag(null);
        this.searchRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value forces a full run, because executeBindings checks only whether
            // the flags are zero, not which bits are set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.calberio.search.BR.viewModel == variableId) {
            setViewModel((com.calberio.search.ui.SearchViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.calberio.search.ui.SearchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calberio.search.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // a LiveData read by the bindings changed
        synchronized (this) {
            // Each source gets its own bit above 0x1, which marks the model itself: slot 0 (the
            // text) sets 0x2, and slot 3 (the error flag) sets 0x2 << 3 = 0x10. Returning true
            // makes the base class schedule a rebind.
            mDirtyFlags |= 0x2L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a change arriving during this run sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.search.ui.SearchViewModel viewModel = mViewModel;
        if (dirtyFlags == 0) {
            return;
        }
        // The text LiveData is registered even when the model is null; passing null drops any
        // earlier registration before the early return.
        updateLiveDataRegistration(0, viewModel != null ? viewModel.getSearchEditText() : null);
        if (viewModel == null) {
            return;
        }
        final com.calberio.search.ui.SearchViewModel model = viewModel;
        updateRegistration(1, viewModel.getSearchEditTextResHint());
        updateRegistration(2, viewModel.getProgress());
        updateRegistration(3, viewModel.getSameOriginDestinationError());
        // A hint id of 0 is skipped, leaving the field's current hint as it is.
        if (viewModel.getSearchEditTextResHint().get() != 0) {
            this.searchEditText.setHint(viewModel.getSearchEditTextResHint().get());
        }
        String text = viewModel.getSearchEditText().getValue();
        String current = this.searchEditText.getText().toString();
        // Treats a null model text as empty and compares with the field first, so text the user
        // just typed is not set again, which would reset the cursor.
        if (!current.equals(text == null ? "" : text)) {
            this.searchEditText.setText(text);
        }
        // Reads the field after the possible setText, so the button follows what is shown; empty
        // text hides it but keeps its space (INVISIBLE).
        this.clearButton.setVisibility(this.searchEditText.getText().length() == 0 ? View.INVISIBLE : View.VISIBLE);
        // GONE, unlike the clear button's INVISIBLE, frees the space of the progress bar and the
        // error text while they are hidden.
        this.progress.setVisibility(viewModel.getProgress().get() ? View.VISIBLE : View.GONE);
        this.sameOriginDestinationError.setVisibility(viewModel.getSameOriginDestinationError().get() ? View.VISIBLE : View.GONE);
        // The tag under the field's own id marks the watcher as added, so repeated rebinds attach
        // it only once per view.
        if (this.searchEditText.getTag(com.calberio.search.R.id.searchEditText) == null) {
            this.searchEditText.setTag(com.calberio.search.R.id.searchEditText, Boolean.TRUE);
            this.searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
        
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
        
                @Override
                public void afterTextChanged(Editable s) {
                    String value = s.toString();
                    clearButton.setVisibility(value.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                    // Reads mViewModel on each edit rather than the model seen when the watcher
                    // was attached, so a model set later still receives edits; with no model, only
                    // the clear button updates.
                    com.calberio.search.ui.SearchViewModel vm = mViewModel;
                    if (vm == null) {
                        return;
                    }
                    String old = vm.getSearchEditText().getValue();
                    // Writes only on a real difference: when executeBindings itself sets the text,
                    // the values already match, so model-driven updates do not call onTextChanged.
                    if (!value.equals(old == null ? "" : old)) {
                        vm.getSearchEditText().setValue(value);
                        vm.onTextChanged(value);
                    }
                }
            });
        }
    }

    /**
     * Starts with all bits set; invalidateAll in the constructor replaces this before any binding
     * runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
