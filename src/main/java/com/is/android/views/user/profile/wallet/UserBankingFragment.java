/*
 * Shows the signed-in user's wallet: the balance, any free part, the transaction list, and buttons
 * to top up or pay out to a bank account. Each resume calls refresh, which shows the spinner and
 * starts two independent calls, one for the wallet and one for the transactions, and their answers
 * fill the views in whatever order they arrive. A 404 on the wallet switches to a create-wallet
 * panel; success there marks the stored user as having a wallet and refreshes again. Top-ups open
 * a web page from the returned redirect URL, and payouts turn server error codes into dialogs that
 * lead to the address or document screens.
 */
package com.is.android.views.user.profile.wallet;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.data.remote.exception.ErrorResponse;
import com.is.android.domain.payment.wallet.Transaction;
import com.is.android.domain.payment.wallet.Transfer;
import com.is.android.domain.payment.wallet.TransferFundBankAccountRequest;
import com.is.android.domain.payment.wallet.Wallet;
import com.is.android.domain.payment.wallet.WalletTransfer;
import com.is.android.domain.user.User;
import com.is.android.tools.Tools;
import com.is.android.views.user.profile.UserDocumentFragment;
import com.is.android.views.user.profile.UserProfileTabFragment;
import com.is.android.views.user.profile.UserUpdateActivity;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserBankingFragment extends Fragment {
    /**
     * Top-up amounts sent in Transfer; each is a hundred times the number in its name, the same
     * unit that centsToEuros receives for wallet amounts.
     */
    private static final int FIFTY_EUROS = 5000;
    private static final int TWENTY_EUROS = 2000;
    private static final int TEN_EUROS = 1000;

    /**
     * Error codes that a 400 payout response can carry; they are matched exactly and
     * case-sensitively against ErrorResponse.getCode().
     */
    public static final String ADDRESS_REQUIRED_ERROR = "ADDRESS_REQUIRED";
    public static final String DOCUMENT_REQUIRED_ERROR = "ANY";
    public static final String DOCUMENT_IN_VALIDATION_ERROR = "IN_VALIDATION";
    public static final String DOCUMENT_REFUSED_ERROR = "REFUSED";

    /**
     * Package-visible root view, kept so the async callbacks can find views and anchor snackbars
     * after onCreateView returns.
     */
    View rootView;
    View progressBar;

    private View refundLayout;
    private View walletView;
    private TextView creditedFund;
    private TextView creditedFreeFund;
    private LinearLayout paymentsList;
    private View createWallet;
    private AppCompatButton createWalletButton;
    private TextView titleCredit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.profile_banking_fragment, container, false);

        walletView = rootView.findViewById(R.id.walletView);
        progressBar = rootView.findViewById(R.id.progressBar);
        // The spinner starts visible, and refresh, called from onResume, sets the full loading
        // state again before fetching.
        progressBar.setVisibility(View.VISIBLE);

        creditedFund = rootView.findViewById(R.id.creditedFund);
        creditedFreeFund = rootView.findViewById(R.id.creditedFreeFund);
        refundLayout = rootView.findViewById(R.id.refund);
        createWallet = rootView.findViewById(R.id.createWallet);
        createWalletButton = rootView.findViewById(R.id.createWalletButton);
        createWalletButton.setSupportBackgroundTintList(ColorStateList.valueOf(Tools.color(R.color.networkPrimaryColor)));
        paymentsList = rootView.findViewById(R.id.transactions);
        // This user is captured once here and reused by all three top-up buttons, while the payout
        // button reads the user again on each tap.
        User user = Contents.get().getUserManager().getUser();

        transferFundOnClick(rootView.findViewById(R.id.transferFund10), user, TEN_EUROS);
        transferFundOnClick(rootView.findViewById(R.id.transferFund20), user, TWENTY_EUROS);
        transferFundOnClick(rootView.findViewById(R.id.transferFund50), user, FIFTY_EUROS);
        transferToBankOnClick(rootView.findViewById(R.id.transferButton));

        titleCredit = rootView.findViewById(R.id.titleCredit);
        // Tapping the credit title only shows an information dialog whose single back button
        // closes it.
        titleCredit.setOnClickListener((v) -> {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.wallet_info_popup_title)
                    .setMessage(R.string.wallet_info_popup_description)
                    .setPositiveButton(R.string.back,null)
                    .create().show();
        });

        int color = Tools.color(R.color.networkPrimaryColor);

        titleCredit.setTextColor(color);
        ((TextView) rootView.findViewById(R.id.titleTransfer)).setTextColor(color);
        ((TextView) rootView.findViewById(R.id.titleTransactions)).setTextColor(color);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Running on every resume means that coming back from the screens this fragment opens
        // reloads the wallet and transactions.
        refresh();
    }

    /**
     * Hides both the wallet and the create-wallet panels so only the spinner shows until
     * fetchWallet decides which one to reveal; fetchPayments runs alongside and touches only the
     * transaction list or a snackbar.
     */
    final void refresh() {
        progressBar.setVisibility(View.VISIBLE);
        walletView.setVisibility(View.GONE);
        createWallet.setVisibility(View.GONE);
        User user = Contents.get().getUserManager().getUser();
        fetchWallet(user);
        fetchPayments(user);

    }

    /**
     * Styles one top-up button and binds it to a credit request for a fixed amount; on success the
     * response's redirectUrl goes to TransferFundWebView under the "url" extra.
     */
    private void transferFundOnClick(AppCompatButton button, User user, int amount) {
        button.setSupportBackgroundTintList(ColorStateList.valueOf(Tools.color(R.color.networkPrimaryColor)));
        button.setOnClickListener(view -> {
            // The dialog is modal and is dismissed on every path below.
            ProgressDialog pd = ProgressDialog.show(getContext(), "", getText(R.string.preparing_transfer), true);
            Contents.get().getUserService().creditWallet(user.getEmail(), new Transfer(amount)).enqueue(new Callback<WalletTransfer>() {
                @Override
                public void onResponse(Call<WalletTransfer> call, Response<WalletTransfer> response) {
                    // A successful response with an empty body only dismisses the dialog and opens
                    // nothing.
                    if (response.isSuccessful()) {
                        pd.dismiss();
                        if (response.body() != null) {
                            Intent i = new Intent(getContext(), TransferFundWebView.class);
                            i.putExtra("url", response.body().redirectUrl);
                            startActivity(i);
                        }
                    } else {
                        // Non-2xx answers are sent into onFailure with the HTTP reason phrase, so
                        // one path logs the error and shows it.
                        onFailure(call, new Throwable(response.message()));
                    }
                }

                @Override
                public void onFailure(Call<WalletTransfer> call, Throwable t) {
                    Timber.w(t);
                    // UI work is skipped for a response that arrives after the fragment is no
                    // longer added to its activity.
                    if (isAdded()) {
                        Tools.showSnack(rootView, R.string.error, Snackbar.LENGTH_SHORT);
                        pd.dismiss();
                    }
                }
            });
        });
    }

    /**
     * Opens the user update screen with HAS_CONTACT_INFORMATION set to true; the payout flow
     * offers it when an address is missing.
     */
    final void updateUser() {
        Intent intent = new Intent(getContext(), UserUpdateActivity.class);
        intent.putExtra("HAS_CONTACT_INFORMATION", true);
        startActivity(intent);
    }

    /**
     * Requires the parent fragment to be a UserProfileTabFragment, or the cast throws; it
     * navigates that fragment's controller to the document upload screen.
     */
    final void openEditDocumentScreen() {
        ((UserProfileTabFragment) getParentFragment()).findNavController()
                .navigate(UserDocumentFragment.Companion.newInstance());
    }

    /**
     * Sends the IBAN and BIC typed in the form, read at tap time, as a payout request for the
     * current user; the fields are cleared only on success.
     */
    private void transferToBankOnClick(AppCompatButton button) {
        button.setSupportBackgroundTintList(ColorStateList.valueOf(Tools.color(R.color.networkPrimaryColor)));
        button.setOnClickListener(view -> {
            User user = Contents.get().getUserManager().getUser();
            ProgressDialog pd = ProgressDialog.show(getContext(), "", getText(R.string.preparing_transfer), true);
            final String iban = ((EditText) rootView.findViewById(R.id.iban)).getText().toString();
            final String bic = ((EditText) rootView.findViewById(R.id.bic)).getText().toString();
            Contents.get().getUserService().transferFund(user.getEmail(), new TransferFundBankAccountRequest(iban, bic)).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    if (response.isSuccessful()) {
                        ((EditText) rootView.findViewById(R.id.iban)).setText("");
                        ((EditText) rootView.findViewById(R.id.bic)).setText("");
                        Tools.showSnack(rootView, R.string.transfer_ok, Snackbar.LENGTH_LONG);
                        pd.dismiss();
                    } else {
                        // Stays empty when there is no error body or when reading or parsing it
                        // throws, which sends a 400 to the default branch of the inner switch.
                        String errorCode = "";
                        try {
                            if(response.errorBody() != null) {
                                ErrorResponse error = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
                                errorCode = error.getCode() != null ? error.getCode() : "";
                            }
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                        // Only a 400 is mapped to specific dialogs, and any other status goes
                        // through onFailure. For example, a 400 whose body code is REFUSED shows
                        // the refused-document dialog with an upload button, while a 400 with an
                        // unknown code ends in the generic transfer error snackbar.
                        switch (response.code()) {
                            case HttpURLConnection.HTTP_BAD_REQUEST:
                                // The progress dialog is closed before any of the dialogs below
                                // opens.
                                pd.dismiss();

                                switch (errorCode) {
                                    // A document still under review gets only a cancel button; the
                                    // required and refused cases add a button to the upload
                                    // screen, and the missing-address case adds one to the user
                                    // update screen.
                                    case DOCUMENT_IN_VALIDATION_ERROR:
                                        new AlertDialog.Builder(getContext())
                                                .setTitle(R.string.money_transfer_document_required_title)
                                                .setMessage(R.string.money_transfer_document_in_validation_description)
                                                .setNegativeButton(android.R.string.cancel, null)
                                                .create().show();
                                        break;
                                    case DOCUMENT_REQUIRED_ERROR:
                                        new AlertDialog.Builder(getContext())
                                                .setTitle(R.string.money_transfer_document_required_title)
                                                .setMessage(R.string.money_transfer_document_required_description)
                                                .setPositiveButton(R.string.user_profile_add_document_upload, (dialog, which) -> openEditDocumentScreen())
                                                .setNegativeButton(android.R.string.cancel, null)
                                                .create().show();
                                        break;
                                    case DOCUMENT_REFUSED_ERROR:
                                        new AlertDialog.Builder(getContext())
                                                .setTitle(R.string.money_transfer_document_required_title)
                                                .setMessage(R.string.money_transfer_document_refused_description)
                                                .setPositiveButton(R.string.user_profile_add_document_upload, (dialog, which) -> openEditDocumentScreen())
                                                .setNegativeButton(android.R.string.cancel, null)
                                                .create().show();
                                        break;
                                    case ADDRESS_REQUIRED_ERROR:
                                        new AlertDialog.Builder(getContext())
                                                .setTitle(R.string.transfer_error)
                                                .setMessage(R.string.money_transfer_address_required)
                                                .setPositiveButton(R.string.enter_information, (dialog, which) -> updateUser())
                                                .setNegativeButton(android.R.string.cancel, null)
                                                .create().show();
                                        break;
                                    default:
                                        onFailure(call, new Throwable(response.message()));
                                        break;
                                }

                                break;
                            default:
                                onFailure(call, new Throwable(response.message()));
                                break;
                        }
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Timber.w(t);
                    // Every payout failure ends here with the same transfer error snackbar,
                    // whatever the status or cause.
                    Tools.showSnack(rootView, R.string.transfer_error, Snackbar.LENGTH_SHORT);
                    pd.dismiss();
                }

            });
        });
    }

    /**
     * A 404 means the user has no wallet yet, which is a normal state here; other errors show
     * a snackbar and hide the spinner.
     */
    private void fetchWallet(User user) {
        Contents.get().getUserService().getWallet(user.getEmail()).enqueue(new Callback<Wallet>() {
            @Override
            public void onResponse(Call<Wallet> call, Response<Wallet> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        showWallet(response.body());
                    }
                } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                    showCreateWallet();
                } else {
                    onFailure(call, new Throwable(response.message()));
                }
            }

            @Override
            public void onFailure(Call<Wallet> call, Throwable t) {
                Timber.w(t);
                // Checked because getView() returns null once the fragment's view is destroyed.
                if (isAdded()) {
                    Tools.showSnack(getView(), R.string.error, Snackbar.LENGTH_SHORT);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Setting the listener each time the panel is shown replaces the earlier one, so repeated 404s
     * never stack handlers.
     */
    private void showCreateWallet() {
        progressBar.setVisibility(View.GONE);
        walletView.setVisibility(View.GONE);
        createWallet.setVisibility(View.VISIBLE);
        createWalletButton.setOnClickListener(view -> {
            User user = Contents.get().getUserManager().getUser();
            progressBar.setVisibility(View.VISIBLE);
            Contents.get().getUserService().createWallet(user.getEmail(), Tools.emptyBody()).enqueue(new Callback<Wallet>() {
                @Override
                public void onResponse(Call<Wallet> call, Response<Wallet> response) {
                    if (response.isSuccessful()) {
                        // The cached user is marked as having a wallet before refresh fetches the
                        // wallet again.
                        user.setHasWallet(true);
                        Contents.get().getUserManager().setUser(user);
                        refresh();
                    } else if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                        // For a 400, the message asks the user to provide an address.
                        Tools.showSnack(rootView, R.string.message_create_wallet_address, Snackbar.LENGTH_LONG);
                        progressBar.setVisibility(View.INVISIBLE);
                    } else {
                        onFailure(call, new Throwable(response.message()));
                    }
                }

                @Override
                public void onFailure(Call<Wallet> call, Throwable t) {
                    Timber.w(t);
                    Tools.showSnack(rootView, R.string.error, Snackbar.LENGTH_SHORT);
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });
        });
    }

    /**
     * Fills the transaction list. Unlike the wallet call, a 404 here shows an error snackbar, and
     * network failures are only logged with no message to the user.
     */
    private void fetchPayments(User user) {
        Contents.get().getUserService().getTransactions(user.getEmail()).enqueue(new Callback<List<Transaction>>() {
            @Override
            public void onResponse(Call<List<Transaction>> call, Response<List<Transaction>> response) {
                if (response.isSuccessful()) {
                    showPayments(response.body());
                } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                    Tools.showSnack(rootView, R.string.error, Snackbar.LENGTH_SHORT);
                } else {
                    onFailure(call, new Throwable(response.message()));
                }
            }

            @Override
            public void onFailure(Call<List<Transaction>> call, Throwable t) {
                Timber.w(t);
            }
        });

    }

    /**
     * Does nothing when the fragment has no context; otherwise it clears the list and inflates one
     * row per transaction showing its label, so an empty list leaves the section blank.
     */
    private void showPayments(List<Transaction> transactions) {
        if (getContext() != null) {
            paymentsList.removeAllViews();
            for (Transaction payment : transactions) {
                // The row is inflated with a null parent, so the layout parameters of the row
                // layout's root are not applied and addView supplies defaults.
                View vi = LayoutInflater.from(getContext()).inflate(R.layout.profile_banking_payments, null);
                TextView textView = vi.findViewById(R.id.text);
                textView.setText(payment.label);
                paymentsList.addView(vi);
            }
        }
    }

    private void showWallet(Wallet wallet) {
        // The refund section shows only when the balance exceeds its free part: amount 1500 with
        // freeAmount 500 gives 1000 and shows it, while 500 and 500 give 0 and hide it.
        if (wallet.amount - wallet.freeAmount <= 0) {
            refundLayout.setVisibility(View.GONE);
        } else {
            refundLayout.setVisibility(View.VISIBLE);
        }
        creditedFund.setText(centsToEuros(wallet.amount));
        // A zero free amount hides its label with INVISIBLE, which keeps its space in the layout.
        if (wallet.freeAmount == 0) {
            creditedFreeFund.setVisibility(View.INVISIBLE);
        } else {
            creditedFreeFund.setVisibility(View.VISIBLE);
            creditedFreeFund.setText(getString(R.string.user_banking_free, centsToEuros(wallet.freeAmount)));
        }
        // Showing the wallet ends the loading state and hides the create panel in case it was
        // shown earlier.
        progressBar.setVisibility(View.GONE);
        createWallet.setVisibility(View.GONE);
        walletView.setVisibility(View.VISIBLE);
    }

    /**
     * Passes the amount with the EUR currency code to Tools.getPrice to get the display text.
     */
    private String centsToEuros(int cents) {
        return Tools.getPrice("EUR", cents);
    }
}
