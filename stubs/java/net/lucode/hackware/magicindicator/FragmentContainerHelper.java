/*
 * Stand-in for MagicIndicator's FragmentContainerHelper (the library is not served): drives a MagicIndicator
 * from page selections alone. Each selection selects the title at once and moves the indicator from the
 * previous page to the new one with a ValueAnimator (interpolator and duration settable).
 */
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

public class FragmentContainerHelper {
    private final MagicIndicator magicIndicator;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private int duration = 150;
    private int lastSelectedIndex = -1;
    private ValueAnimator animator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator == null ? new AccelerateDecelerateInterpolator() : interpolator;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** Selects the title at selectedIndex and moves the indicator to it. */
    public void handlePageSelected(int selectedIndex) {
        if (selectedIndex == lastSelectedIndex) {
            return;
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        final int from = lastSelectedIndex;
        final int to = selectedIndex;
        lastSelectedIndex = selectedIndex;
        // Unlike the library's helper, which also reports the scroll state (settling, then idle),
        // this stub passes on only the selection and the scroll progress.
        magicIndicator.onPageSelected(to);
        if (from < 0 || duration <= 0) {
            magicIndicator.onPageScrolled(to, 0f, 0);
            return;
        }
        // A new move always starts at the previous index; the library starts it from where a
        // running move had got to.
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                int position = (int) Math.floor(value);
                magicIndicator.onPageScrolled(position, value - position, 0);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    magicIndicator.onPageScrolled(to, 0f, 0);
                }
            }
        });
        animator.start();
    }
}
