/*
 * Stand-in for a carrier one-tap login SDK (the first commit names none; it only calls the server's
 * app/user/login/withPhone with the SDK's loginToken). Such an SDK asks the carrier for the number of the
 * phone's SIM and answers a token that the app's server checks with the carrier. Here the number is the one
 * the system reports (TelephonyManager's line-1 number) and the token carries it for the server stand-in to
 * read back; with no number the login fails. The answer comes on the main thread.
 */
package cn.zenrito.onetap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

public final class OneTapLogin {
    public interface Callback {
        void onToken(String loginToken);

        void onFailure(String message);
    }

    private OneTapLogin() {
    }

    public static void getLoginToken(Context context, Callback callback) {
        String number;
        try {
            number = context.getSystemService(TelephonyManager.class).getLine1Number();
        } catch (SecurityException e) {
            number = null;
        }
        String found = number == null ? "" : number.replaceAll("^\\+86", "");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (found.isEmpty()) callback.onFailure("未能获取本机号码");
            else callback.onToken("operator-" + found);
        });
    }
}
