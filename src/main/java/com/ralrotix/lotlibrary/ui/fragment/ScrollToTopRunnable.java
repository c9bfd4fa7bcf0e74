/*
 * Scrolls the fragment's scroll view to its top-left origin. bindLayout() posts it so that it runs
 * after layout.
 */
package com.ralrotix.lotlibrary.ui.fragment;

class ScrollToTopRunnable implements Runnable {
    final OpenDoorFragment fragment;

    ScrollToTopRunnable(OpenDoorFragment openDoorFragment) {
        this.fragment = openDoorFragment;
    }

    @Override
    public void run() {
        this.fragment.binding.scrollView.scrollTo(0, 0);
    }
}
