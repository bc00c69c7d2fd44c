// Stand-in for the Fragmentation library's SupportFragment (the library is not served): an AndroidX Fragment
// that starts fragments on top of itself (for a result too), manages tab fragments and reports user visibility.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * A fragment that stacks the fragments it starts on the AndroidX FragmentManager.
 * <ul>
 * <li>start / startForResult add the new fragment on top, in the same container and FragmentManager as this one,
 * hide this one and record the step on the FragmentManager's back stack, so that a back press
 * (SupportActivity.onBackPressedSupport) pops it and shows this one again. A fragment started for a result hands
 * the code and Bundle given to setFragmentResult to the starter's onFragmentResult when it is popped.</li>
 * <li>loadMultipleRootFragment and showHideFragment manage tab fragments in this fragment's child
 * FragmentManager.</li>
 * <li>onSupportVisible is called each time the fragment becomes visible to the user: resumed, not hidden, and
 * inside a visible parent. Showing, hiding, resuming and pausing a parent passes on to its children.</li>
 * <li>_mActivity is the hosting SupportActivity, set in onAttach.</li>
 * </ul>
 * No animations are played. Transactions are committed and run at once, so the fragments have reached the
 * host's state when the call returns.
 */
public class SupportFragment extends Fragment implements ISupportFragment {

    private static final String KEY_REQUEST_CODE = "fragmentation.request_code";
    private static final String KEY_REQUESTER = "fragmentation.requester";

    /** The hosting activity; null only when the host is not a SupportActivity. */
    protected SupportActivity _mActivity;

    private boolean supportVisible;
    private int resultCode = Activity.RESULT_CANCELED;
    private Bundle resultData;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof SupportActivity) {
            _mActivity = (SupportActivity) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!supportVisible && !isHidden() && isParentVisible()) {
            setSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (supportVisible) {
            setSupportVisible(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (supportVisible) {
                setSupportVisible(false);
            }
        } else if (!supportVisible && isResumed() && isParentVisible()) {
            setSupportVisible(true);
        }
    }

    /** Called each time this fragment becomes visible to the user. */
    public void onSupportVisible() {
    }

    /**
     * Called on a back press while this fragment is on top, before the activity's own handling; children on top
     * are asked first. Returns true when the press was handled here.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Starts toFragment on top of this one, in the same container. */
    public void start(ISupportFragment toFragment) {
        startOnTop((Fragment) toFragment);
    }

    /**
     * Starts toFragment on top of this one; when it is popped, this fragment's onFragmentResult receives
     * requestCode and what toFragment passed to setFragmentResult.
     */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        Fragment to = (Fragment) toFragment;
        Bundle args = to.getArguments();
        if (args == null) {
            args = new Bundle();
            to.setArguments(args);
        }
        args.putInt(KEY_REQUEST_CODE, requestCode);
        getParentFragmentManager().putFragment(args, KEY_REQUESTER, this);
        startOnTop(to);
    }

    /** Sets the result handed to the fragment that started this one for a result, when this one is popped. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    /**
     * Receives the result of a fragment started with startForResult, after it was popped. data is never null
     * (an empty Bundle when the started fragment set none); resultCode is Activity.RESULT_CANCELED when it set no
     * result.
     */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /**
     * Adds the fragments to containerId in this fragment's child FragmentManager and shows only the one at
     * showPosition. Null entries are skipped.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment fragment = (Fragment) toFragments[i];
            if (fragment == null) {
                continue;
            }
            ft.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        commit(fm, ft);
    }

    /**
     * Shows showFragment and hides hideFragment, both in this fragment's child FragmentManager. When
     * hideFragment is null, every other fragment of that kind there is hidden.
     */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        if (showFragment == hideFragment) {
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (showFragment != null) {
            ft.show((Fragment) showFragment);
        }
        if (hideFragment != null) {
            ft.hide((Fragment) hideFragment);
        } else {
            for (Fragment fragment : fm.getFragments()) {
                if (fragment instanceof ISupportFragment && fragment != showFragment) {
                    ft.hide(fragment);
                }
            }
        }
        commit(fm, ft);
    }

    /**
     * The last added fragment of exactly this class in the FragmentManager holding this fragment, else in this
     * fragment's child FragmentManager; null when there is none (or fragmentClass is null).
     */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        if (fragmentClass == null || !isAdded()) {
            return null;
        }
        T found = findIn(getParentFragmentManager(), fragmentClass);
        return found != null ? found : findIn(getChildFragmentManager(), fragmentClass);
    }

    /** Hides the soft keyboard. */
    public void hideSoftInput() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = getView() != null ? getView() : activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void startOnTop(Fragment to) {
        FragmentManager fm = getParentFragmentManager();
        String tag = to.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction()
                .add(getId(), to, tag)
                .hide(this)
                .addToBackStack(tag);
        commit(fm, ft);
    }

    private boolean isParentVisible() {
        Fragment parent = getParentFragment();
        if (parent == null) {
            return true;
        }
        if (parent instanceof SupportFragment) {
            return ((SupportFragment) parent).supportVisible;
        }
        return parent.isResumed() && !parent.isHidden();
    }

    private void setSupportVisible(boolean visible) {
        supportVisible = visible;
        if (visible) {
            onSupportVisible();
        }
        if (!isAdded()) {
            return;
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (!(child instanceof SupportFragment)) {
                continue;
            }
            SupportFragment fragment = (SupportFragment) child;
            if (visible) {
                if (!fragment.supportVisible && fragment.isResumed() && !fragment.isHidden()) {
                    fragment.setSupportVisible(true);
                }
            } else if (fragment.supportVisible) {
                fragment.setSupportVisible(false);
            }
        }
    }

    /** After this fragment was popped: hands its result to the fragment that started it for a result. */
    private void deliverResult(FragmentManager fm) {
        Bundle args = getArguments();
        if (args == null || !args.containsKey(KEY_REQUEST_CODE)) {
            return;
        }
        Fragment requester;
        try {
            requester = fm.getFragment(args, KEY_REQUESTER);
        } catch (IllegalStateException e) {
            // The starter is gone from the FragmentManager; nobody is left to receive the result.
            return;
        }
        if (requester instanceof SupportFragment) {
            ((SupportFragment) requester).onFragmentResult(args.getInt(KEY_REQUEST_CODE), resultCode,
                    resultData != null ? resultData : new Bundle());
        }
    }

    // Helpers shared with SupportActivity.

    /** Commits ft and runs it at once (unless the FragmentManager is already destroyed). */
    static void commit(FragmentManager fm, FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        if (!fm.isDestroyed()) {
            fm.executePendingTransactions();
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T findIn(FragmentManager fm, Class<T> fragmentClass) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.getClass() == fragmentClass) {
                return (T) fragment;
            }
        }
        return null;
    }

    /**
     * The fragment on top in fm: the last added SupportFragment that is visible to the user, else the last added
     * one that is not hidden; null when there is none.
     */
    static SupportFragment topOf(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        SupportFragment notHidden = null;
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (!(fragment instanceof SupportFragment) || !fragment.isAdded() || fragment.isHidden()) {
                continue;
            }
            SupportFragment support = (SupportFragment) fragment;
            if (support.supportVisible) {
                return support;
            }
            if (notHidden == null) {
                notHidden = support;
            }
        }
        return notHidden;
    }

    /**
     * Pops the fragment started last in fm (the top back stack entry), showing the one below again, and hands
     * its result to the fragment that started it for a result. Does nothing after the state was saved.
     */
    static void popTop(FragmentManager fm) {
        int count = fm.getBackStackEntryCount();
        if (count == 0 || fm.isStateSaved()) {
            return;
        }
        Fragment top = fm.findFragmentByTag(fm.getBackStackEntryAt(count - 1).getName());
        fm.popBackStackImmediate();
        if (top instanceof SupportFragment) {
            ((SupportFragment) top).deliverResult(fm);
        }
    }
}
