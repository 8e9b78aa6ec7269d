/*
 * Holds typed references to the views of the profile_banking_fragment layout so callers skip
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods or
 * hands an already inflated tree to bind. Both paths end in bind, which resolves every listed id
 * under the root and only then calls the private constructor. If any id is absent, no object is
 * created and a NullPointerException names the first missing id in lookup order. Every field is
 * final and set once in the constructor, so a binding keeps pointing at the tree it was built
 * from.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

/**
 * Implements ViewBinding only through getRoot. Instances come solely from bind, because the
 * constructor is private.
 */
public final class ProfileBankingFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bic;

  @NonNull
  public final LinearLayout createWallet;

  @NonNull
  public final AppCompatButton createWalletButton;

  @NonNull
  public final TextView creditedFreeFund;

  @NonNull
  public final TextView creditedFund;

  @NonNull
  public final EditText iban;

  /**
   * Despite the name, this is typed as a LinearLayout, so ProgressBar methods are not available on
   * it.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final LinearLayout refund;

  @NonNull
  public final TextView titleCredit;

  @NonNull
  public final TextView titleTransactions;

  @NonNull
  public final TextView titleTransfer;

  @NonNull
  public final LinearLayout transactions;

  @NonNull
  public final AppCompatButton transferButton;

  @NonNull
  public final AppCompatButton transferFund10;

  @NonNull
  public final AppCompatButton transferFund20;

  @NonNull
  public final AppCompatButton transferFund50;

  @NonNull
  public final ScrollView walletView;

  /**
   * Private, so only bind can build an instance; every argument has already passed its null check
   * by then.
   */
  private ProfileBankingFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText bic,
      @NonNull LinearLayout createWallet, @NonNull AppCompatButton createWalletButton,
      @NonNull TextView creditedFreeFund, @NonNull TextView creditedFund, @NonNull EditText iban,
      @NonNull LinearLayout progressBar, @NonNull LinearLayout refund, @NonNull TextView titleCredit,
      @NonNull TextView titleTransactions, @NonNull TextView titleTransfer,
      @NonNull LinearLayout transactions, @NonNull AppCompatButton transferButton,
      @NonNull AppCompatButton transferFund10, @NonNull AppCompatButton transferFund20,
      @NonNull AppCompatButton transferFund50, @NonNull ScrollView walletView) {
    this.rootView = rootView;
    this.bic = bic;
    this.createWallet = createWallet;
    this.createWalletButton = createWalletButton;
    this.creditedFreeFund = creditedFreeFund;
    this.creditedFund = creditedFund;
    this.iban = iban;
    this.progressBar = progressBar;
    this.refund = refund;
    this.titleCredit = titleCredit;
    this.titleTransactions = titleTransactions;
    this.titleTransfer = titleTransfer;
    this.transactions = transactions;
    this.transferButton = transferButton;
    this.transferFund10 = transferFund10;
    this.transferFund20 = transferFund20;
    this.transferFund50 = transferFund50;
    this.walletView = walletView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBankingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBankingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent still supplies the root's layout params, and
    // inflate then returns the layout's own root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.profile_banking_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so freshly inflated layouts go through the same id checks as
    // bind callers.
    return bind(root);
  }

  @NonNull
  public static ProfileBankingFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id in "id".
    int id;
    // Lookups run in a fixed order and stop at the first null: if both iban and walletView are
    // absent, only iban is reported. findViewById searches the root and its whole subtree.
    missingId: {
      id = R.id.bic;
      EditText bic = rootView.findViewById(id);
      if (bic == null) {
        break missingId;
      }

      id = R.id.createWallet;
      LinearLayout createWallet = rootView.findViewById(id);
      if (createWallet == null) {
        break missingId;
      }

      id = R.id.createWalletButton;
      AppCompatButton createWalletButton = rootView.findViewById(id);
      if (createWalletButton == null) {
        break missingId;
      }

      id = R.id.creditedFreeFund;
      TextView creditedFreeFund = rootView.findViewById(id);
      if (creditedFreeFund == null) {
        break missingId;
      }

      id = R.id.creditedFund;
      TextView creditedFund = rootView.findViewById(id);
      if (creditedFund == null) {
        break missingId;
      }

      id = R.id.iban;
      EditText iban = rootView.findViewById(id);
      if (iban == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refund;
      LinearLayout refund = rootView.findViewById(id);
      if (refund == null) {
        break missingId;
      }

      id = R.id.titleCredit;
      TextView titleCredit = rootView.findViewById(id);
      if (titleCredit == null) {
        break missingId;
      }

      id = R.id.titleTransactions;
      TextView titleTransactions = rootView.findViewById(id);
      if (titleTransactions == null) {
        break missingId;
      }

      id = R.id.titleTransfer;
      TextView titleTransfer = rootView.findViewById(id);
      if (titleTransfer == null) {
        break missingId;
      }

      id = R.id.transactions;
      LinearLayout transactions = rootView.findViewById(id);
      if (transactions == null) {
        break missingId;
      }

      id = R.id.transferButton;
      AppCompatButton transferButton = rootView.findViewById(id);
      if (transferButton == null) {
        break missingId;
      }

      id = R.id.transferFund10;
      AppCompatButton transferFund10 = rootView.findViewById(id);
      if (transferFund10 == null) {
        break missingId;
      }

      id = R.id.transferFund20;
      AppCompatButton transferFund20 = rootView.findViewById(id);
      if (transferFund20 == null) {
        break missingId;
      }

      id = R.id.transferFund50;
      AppCompatButton transferFund50 = rootView.findViewById(id);
      if (transferFund50 == null) {
        break missingId;
      }

      id = R.id.walletView;
      ScrollView walletView = rootView.findViewById(id);
      if (walletView == null) {
        break missingId;
      }

      // Reached only when all seventeen child lookups succeeded. The cast assumes the layout root
      // is a LinearLayout; a root of another type fails here with a ClassCastException rather than
      // the missing-view error.
      return new ProfileBankingFragmentBinding((LinearLayout) rootView, bic, createWallet,
          createWalletButton, creditedFreeFund, creditedFund, iban, progressBar, refund,
          titleCredit, titleTransactions, titleTransfer, transactions, transferButton,
          transferFund10, transferFund20, transferFund50, walletView);
    }
    // getResourceName gives the full package:type/entry form, so a missing iban yields a message
    // ending in id/iban. The readable name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
