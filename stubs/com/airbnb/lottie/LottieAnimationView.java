// Stand-in for an animation library's view: a placeholder circle that fades in while its animator runs.
package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public final LottieDrawable u = new LottieDrawable();

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER);
        setImageDrawable(u);
    }

    public void setSpeed(float speed) {
        // Sets only the animator's duration to 2000 / speed, truncated. The library's view changes
        // the playback rate instead.
        u.o.setDuration((long) (2000 / speed));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        u.o.start();
    }

    public static final class LottieDrawable extends ShapeDrawable {
        public final ValueAnimator o = ValueAnimator.ofInt(0, 255).setDuration(2000);

        LottieDrawable() {
            super(new OvalShape());
            getPaint().setColor(0xFFF9A825);
            setIntrinsicWidth(240);
            setIntrinsicHeight(240);
            o.addUpdateListener(animator -> setAlpha((Integer) animator.getAnimatedValue()));
        }
    }
}
