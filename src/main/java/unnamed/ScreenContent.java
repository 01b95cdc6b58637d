// The splash overlay (11): while noInternetVisible holds, the error message and a retry button on a dark panel.
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnerel.asacoin.splash.SplashActivity;

public final class ScreenContent {
    private final SplashActivity activity;

    public ScreenContent(int index, SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Rebuilds the overlay from scratch on each call. It clears the root first, so the root stays
     * empty when noInternetVisible is false. When it is true, the root holds exactly one panel,
     * with the message at child 0 and the retry button at child 1, the positions that Launch.press
     * and SplashTest read.
     */
    public void invoke(ViewGroup root) {
        root.removeAllViews();
        // The held value is unboxed as a Boolean, so a null value would throw a
        // NullPointerException.
        if (!(Boolean) activity.noInternetVisible.getValue()) {
            return;
        }
        LinearLayout panel = new LinearLayout(root.getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setBackgroundColor(0xF0263238);
        TextView message = new TextView(root.getContext());
        message.setTextColor(Color.WHITE);
        message.setText((String) activity.errorMessage.getValue());
        Button retry = new Button(root.getContext());
        retry.setText("Retry");
        // The lambda reads noInternetRetry when clicked, not when the panel is built, so it runs
        // whatever Runnable the activity holds at that moment.
        retry.setOnClickListener(view -> activity.noInternetRetry.run());
        panel.addView(message);
        panel.addView(retry);
        root.addView(panel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
