// Stand-in for the Fragmentation library's SupportActivity (the library is not served): an AppCompatActivity
// that loads, finds and pops the app's SupportFragments on the AndroidX FragmentManager and routes back presses.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * An AppCompatActivity that hosts the app's SupportFragments on the AndroidX FragmentManager.
 * <ul>
 * <li>loadRootFragment adds the bottom fragment of a container; findFragment looks a fragment up by class.</li>
 * <li>A back press goes first to the SupportFragments on top (the deepest child first, up to the activity's
 * top fragment) through their onBackPressedSupport; when none handles it, the activity's onBackPressedSupport
 * pops the fragment started last (from the deepest FragmentManager on top that has one), or finishes the
 * activity when only root fragments are left.</li>
 * </ul>
 * onCreateFragmentAnimator is kept for the activities that override it; no animations are played.
 */
public class SupportActivity extends AppCompatActivity {

    /** Adds toFragment to containerId as the bottom fragment of that container. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment fragment = (Fragment) toFragment;
        FragmentManager fm = getSupportFragmentManager();
        SupportFragment.commit(fm, fm.beginTransaction().add(containerId, fragment, fragment.getClass().getName()));
    }

    /**
     * The last added fragment of exactly this class in the activity's FragmentManager; null when there is none
     * (or fragmentClass is null).
     */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        if (fragmentClass == null) {
            return null;
        }
        return SupportFragment.findIn(getSupportFragmentManager(), fragmentClass);
    }

    /** The animator for this activity's fragments; kept for overriding, not used (no animations). */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    /**
     * Offers the back press to the SupportFragments on top, deepest first; when none of them handles it, calls
     * onBackPressedSupport.
     */
    @Override
    public void onBackPressed() {
        List<SupportFragment> onTop = new ArrayList<>();
        FragmentManager fm = getSupportFragmentManager();
        while (fm != null) {
            SupportFragment top = SupportFragment.topOf(fm);
            if (top == null) {
                break;
            }
            onTop.add(top);
            fm = top.getChildFragmentManager();
        }
        for (int i = onTop.size() - 1; i >= 0; i--) {
            if (onTop.get(i).onBackPressedSupport()) {
                return;
            }
        }
        onBackPressedSupport();
    }

    /**
     * Pops the fragment started last, from the deepest FragmentManager on top that holds a started fragment;
     * when only root fragments are left, finishes the activity.
     */
    public void onBackPressedSupport() {
        FragmentManager target = null;
        FragmentManager fm = getSupportFragmentManager();
        while (fm != null) {
            if (fm.getBackStackEntryCount() > 0) {
                target = fm;
            }
            SupportFragment top = SupportFragment.topOf(fm);
            fm = top != null ? top.getChildFragmentManager() : null;
        }
        if (target != null) {
            SupportFragment.popTop(target);
        } else {
            finish();
        }
    }
}
