/*
 * Runs a network request through an RxJava 1 subscription and reports its result to a
 * ServiceCallback listener. execute checks connectivity, may show a modal progress dialog, and
 * subscribes the given observer. onNext hides the dialog, passes the value and the request tag to
 * the listener, then unsubscribes. onError does the same with the error, and logs the user out
 * when the message reports an authorization failure. A listener must be set before results arrive,
 * because both handlers call it directly.
 */
package com.torrovo.playfulminds.myapplication.Project.network;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torrovo.playfulminds.myapplication.Project.Utils.SessionManagerPlayfulMinds;
import com.torrovo.playfulminds.myapplication.R;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class ObserverCallBack<T> implements Observer<T> {
    private Context context;
    private Dialog mDialog;
    private Subscription subscription;
    private boolean isLoading;
    /**
     * Returned with each success so one listener can tell several requests apart.
     */
    private int requestTag;
    private String loadingMsg;

    public ObserverCallBack(Context mContext) {
        this.context = mContext;
        this.loadingMsg = "Please wait...";
    }

    public void setLoadingMsg(String loadingMsg) {
        this.loadingMsg = loadingMsg;
    }

    public String getLoadingMsg() {
        return loadingMsg;
    }

    private ServiceCallback<T> listener;

    public void setListener(ServiceCallback listener) {
        this.listener = listener;
    }

    public ServiceCallback<T> getListener() {
        return listener;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public int getRequestTag() {
        return requestTag;
    }

    public void setRequestTag(int requestTag) {
        this.requestTag = requestTag;
    }

    /**
     * When offline, nothing is subscribed and the listener is never called; only an alert is
     * shown. The subscription is kept so the handlers can end it after the first result.
     */
    public void execute(Observable observable, ObserverCallBack callback) {
        if (ConnectionUtils.isNetworkAvailable(context)) {
            if (isLoading())
                showProgressDialog(context);
            subscription = observable.subscribe(callback);
        } else {
            ConnectionUtils.alertMessage(context, context.getString(R.string.slow_connection));
        }
    }

    public void showProgressDialog(Context context) {
        // Always shows the fixed text here, not loadingMsg, and the dialog cannot be cancelled by
        // the user.
        showProgress(context, "Please wait...", false);
    }

    @Override
    public void onError(Throwable e) {
        try {
            if (isLoading())
                hideProgress();
            // The listener is told before the subscription ends and before any logout.
            listener.onError(e.getMessage(), e);
            subscription.unsubscribe();
            if (e.getMessage() != null) {
                e.getMessage().startsWith("java.lang.IllegalStateException");
            }

            if (e.getMessage().contains("Unauthorized") || e.getMessage().contains("Unauthenticated.")) {
                // session is no longer valid, log the user out
                SessionManagerPlayfulMinds.getInstance(context).logoutUser();

            }

        } catch (Exception ignored) {

        }
    }

    @Override
    public void onNext(T response) {
        if (isLoading())
            hideProgress();
        listener.onSuccess(response, getRequestTag());
        // Unsubscribing after the first value means only one emission reaches the listener.
        subscription.unsubscribe();
    }

    @Override
    public void onCompleted() {

    }

    public void showProgress(Context context, String message, boolean cancelable) {
        // Each call builds a new dialog and replaces mDialog, so hideProgress dismisses only the
        // latest one.
        mDialog = new Dialog(context, R.style.Theme_Dialog);
        mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.prograss_bar_dialog);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ProgressBar mProgressBar = mDialog.findViewById(R.id.progress_bar);
        TextView mTextView = mDialog.findViewById(R.id.progress_text);
        // Concatenating with an empty string turns a null message into the text "null".
        mTextView.setText("" + message);
        mTextView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setIndeterminate(true);
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
        mDialog.show();
    }

    public void hideProgress() {
        if (mDialog != null) {
            mDialog.dismiss();
            // Clearing the field makes a second hideProgress call do nothing.
            mDialog = null;
        }
    }

    public interface ServiceCallback<T> {
        void onSuccess(T response, int requestTag);

        void onError(String errorMsg, Throwable throwable);
    }

}
