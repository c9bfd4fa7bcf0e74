/*
 * Process-wide holder that shows one of four login-flow fragments at a time in a container. The
 * first getInstance call builds it. When loginState is true it creates all four fragments and adds
 * them under the tags "0" to "3"; otherwise it looks up fragments already added under those tags.
 * switchTo hides every fragment, then replaces the one at the index with a new instance and shows
 * it. reset drops the instance so the next getInstance builds again.
 */
package com.ralrotix.sn.user.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ralrotix.sn.user.ui.fragment.forget.ForgetFragment;
import com.ralrotix.sn.user.ui.fragment.mobile.MobileFragment;
import com.ralrotix.sn.user.ui.fragment.register.RegisterFragment;
import com.ralrotix.sn.user.ui.fragment.user.UserFragment;

import java.util.ArrayList;

public class FragmentSwitcher {
    /**
     * Kept until reset. It holds the first activity's fragment manager, so a later activity gets
     * this same switcher unless reset runs first.
     */
    private static FragmentSwitcher instance;
    /**
     * Read only while the constructor runs; later getInstance calls overwrite it without
     * rebuilding anything.
     */
    private static boolean loggedIn;
    private ArrayList<Fragment> fragments;
    private int containerId;
    /**
     * Index last passed to switchTo, or -1 before any switch.
     */
    private int currentIndex = -1;
    private FragmentManager fragmentManager;

    private FragmentSwitcher(FragmentActivity activity, int containerId) {
        this.containerId = containerId;
        fragmentManager = activity.getSupportFragmentManager();
        initFragments();
    }

    public static FragmentSwitcher getInstance(FragmentActivity activity, int containerId, boolean loginState) {
        // The flag is set before the null check, so it affects only a build that happens during
        // this call.
        loggedIn = loginState;
        if (instance == null) {
            instance = new FragmentSwitcher(activity, containerId);
        }
        return instance;
    }

    public static void reset() {
        loggedIn = false;
        instance = null;
    }

    private void initFragments() {

        fragments = new ArrayList<>();

        if (loggedIn) {


            fragments.add(new UserFragment());
            fragments.add(new MobileFragment());
            fragments.add(new RegisterFragment());
            fragments.add(new ForgetFragment());

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                // The tags are the list indexes as strings, so "2" is the register fragment; the
                // lookup branch and switchTo rely on this.
                transaction.add(containerId, fragments.get(i), "" + i);
            }
            transaction.commit();
        } else {
            // reuse the fragments already attached under their index tags
            for (int i = 0; i < 4; i++) {
                // findFragmentByTag gives null for a tag that is not present, so entries may be
                // null; hideAll skips them.
                Fragment fragment = fragmentManager.findFragmentByTag("" + i);
                fragments.add(fragment);
            }
        }
    }

    public void switchTo(int index) {
        // Hiding is a separate committed transaction that runs before the replace.
        hideAll();
        Fragment fragment = fragments.get(index);

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // For indexes 0 to 3, the old fragment is removed and a new one of the same type is added
        // under the same tag, so the shown fragment starts from a fresh state.
        if (index != -1) {
            transaction.remove(fragment);
            fragment = createFragment(index);
            fragments.set(index, fragment);
            transaction.add(containerId, fragment, "" + index);
        }
        transaction.show(fragment);
        // commitAllowingStateLoss lets the switch go through even after the activity has saved its
        // state; that change is then not part of the saved state.
        transaction.commitAllowingStateLoss();
        currentIndex = index;
    }

    public void hideAll() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Maps 0 to user, 1 to mobile, 2 to register and 3 to forget; any other index gives null.
     */
    public Fragment createFragment(int index) {

        BaseFragment fragment = null;

        switch (index) {
            case 0:
                fragment = new UserFragment();
                break;
            case 1:
                fragment = new MobileFragment();
                break;
            case 2:
                fragment = new RegisterFragment();
                break;
            case 3:
                fragment = new ForgetFragment();
                break;
            default:
                break;
        }

        return fragment;
    }
}
