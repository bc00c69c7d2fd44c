/*
 * Wraps a non-cancelable dialog whose message line hides when empty. showDialog arms a main-thread
 * timer that dismisses the dialog, and each dismiss clears that timer.
 */
package cn.zenrito.base.views.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import cn.zenrito.base.databinding.UserLoadingDialogBinding;

/**
 * The waiting dialog shown while a request runs: a spinner and a message. showDialog(timeout)
 * closes it by itself after timeout milliseconds if nothing closed it before.
 */
public class LoadingDialog extends Dialog {
    private final UserLoadingDialogBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One stored Runnable, so removeCallbacks finds and cancels the task posted earlier.
     */
    private final Runnable timeoutDismiss = this::dismiss;

    public LoadingDialog(Context context) {
        super(context);
        binding = UserLoadingDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Back presses and outside taps do not close it.
        setCancelable(false);
    }

    public String getMsg() {
        return binding.textviewMessage.getText().toString();
    }

    public void setMsg(String msg) {
        binding.textviewMessage.setText(msg);
        binding.textviewMessage.setVisibility(msg == null || msg.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void showDialog(int timeout) {
        // Clearing first restarts the countdown: calling showDialog(5000) twice, 3 seconds apart,
        // closes the dialog 5 seconds after the second call.
        handler.removeCallbacks(timeoutDismiss);
        if (!isShowing()) {
            show();
        }
        handler.postDelayed(timeoutDismiss, timeout);
    }

    @Override
    public void dismiss() {
        handler.removeCallbacks(timeoutDismiss);
        // Guarded so dismissing a dialog that is not showing only clears the timer.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
