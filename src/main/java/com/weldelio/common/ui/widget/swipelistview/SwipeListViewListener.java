package com.weldelio.common.ui.widget.swipelistview;

/**
 * Callbacks of SwipeListView. The list reports a row starting to open or close, opening, closing
 * and moving, taps on a row's front view and changes of its data; onChangeSwipeMode lets the
 * listener keep a row from swiping (SwipeListView.SWIPE_MODE_NONE) or leave the list's mode (-1).
 * The dismiss, choice and first/last-item callbacks belong to the interface the screens implement;
 * this list has no dismissing, choice mode or end-of-list signal, so it does not call them.
 */
public interface SwipeListViewListener {
    void onOpened(int position, boolean toRight);

    void onClosed(int position, boolean fromRight);

    void onListChanged();

    void onMove(int position, float x);

    void onStartOpen(int position, int action, boolean right);

    void onStartClose(int position, boolean right);

    void onClickFrontView(int position);

    void onClickBackView(int position);

    void onDismiss(int[] reverseSortedPositions);

    int onChangeSwipeMode(int position);

    void onChoiceChanged(int position, boolean selected);

    void onChoiceStarted();

    void onChoiceEnded();

    void onFirstListItem();

    void onLastListItem();
}
