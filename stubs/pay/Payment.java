// Stand-in for the payment SDK (stubs/pay): the store hands it the server's order (prepay id) and
// the result is posted to the main thread. No payment can be made here: every order answers
// unpaid.
package pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Payment {
    public interface Callback {
        void onPayResult(boolean paid);
    }

    public static void pay(Activity activity, String prepayId, final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPayResult(false);
            }
        });
    }
}
