package com.weldelio.common.ui.widget.swipelistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.weldelio.common.R;

/**
 * A ListView whose rows slide left to show what lies behind them (the truck list's delete
 * button). Each row holds a back view (R.id.swipelist_backview) under a front view
 * (R.id.swipelist_frontview); dragging a row to the left moves its front view until only
 * setOffsetLeft pixels of it stay in sight; let go past half the way it opens, else it closes.
 * A tap on a row is a tap on its front view (onClickFrontView) and then the list's item click.
 */
public class SwipeListView extends ListView {
    /** onChangeSwipeMode's answer that keeps a row from swiping. */
    public static final int SWIPE_MODE_NONE = 0;
    /** onStartOpen's action: the row is being opened by a swipe. */
    public static final int SWIPE_ACTION_REVEAL = 0;

    private SwipeListViewListener listener;
    private int offsetLeft;
    private final int touchSlop;

    private float downX;
    private float downY;
    private int downPosition = INVALID_POSITION;
    private View downFront;
    private boolean swiping;
    private boolean downOnOpenRow;
    /** Position of the open row, INVALID_POSITION when none is. */
    private int openPosition = INVALID_POSITION;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            openPosition = INVALID_POSITION;
            resetFrontViews();
            if (listener != null) {
                listener.onListChanged();
            }
        }
    };
    private ListAdapter observedAdapter;

    public SwipeListView(Context context) {
        this(context, null);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A row scrolled out of sight is reused for other data: it goes back closed.
        setRecyclerListener(new RecyclerListener() {
            @Override
            public void onMovedToScrapHeap(View view) {
                if (getPositionForView(view) == openPosition) {
                    openPosition = INVALID_POSITION;
                }
                resetFrontView(view);
            }
        });
    }

    public void setSwipeListViewListener(SwipeListViewListener listener) {
        this.listener = listener;
    }

    /** How much of an open row's front view stays in sight, in pixels. */
    public void setOffsetLeft(int offsetLeft) {
        this.offsetLeft = Math.max(0, offsetLeft);
    }

    /** true: a long press on a row opens it. */
    public void setSwipeOpenOnLongPress(boolean swipeOpenOnLongPress) {
        setOnItemLongClickListener(swipeOpenOnLongPress ? new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                openAnimate(position);
                return true;
            }
        } : null);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        openPosition = INVALID_POSITION;
        super.setAdapter(adapter);
    }

    /** Opens the row at position (when it is on screen). */
    public void openAnimate(int position) {
        View front = frontViewAt(position);
        if (front == null || swipeMode(position) == SWIPE_MODE_NONE) {
            return;
        }
        if (listener != null) {
            listener.onStartOpen(position, SWIPE_ACTION_REVEAL, false);
        }
        front.animate().translationX(-openDistance(front)).setDuration(200).start();
        openPosition = position;
        if (listener != null) {
            listener.onOpened(position, false);
        }
    }

    /** Closes the row at position (when it is on screen). */
    public void closeAnimate(int position) {
        View front = frontViewAt(position);
        if (openPosition == position) {
            openPosition = INVALID_POSITION;
        }
        if (front == null) {
            return;
        }
        if (listener != null) {
            listener.onStartClose(position, false);
        }
        front.animate().translationX(0).setDuration(200).start();
        if (listener != null) {
            listener.onClosed(position, false);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            downPosition = pointToPosition((int) downX, (int) downY);
            downFront = frontViewAt(downPosition);
            downOnOpenRow = downPosition != INVALID_POSITION && downPosition == openPosition;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startsSwipe(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (swiping || startsSwipe(ev)) {
                    float base = downOnOpenRow ? -openDistance(downFront) : 0;
                    float x = Math.max(-openDistance(downFront), Math.min(0, base + ev.getX() - downX));
                    downFront.setTranslationX(x);
                    if (listener != null) {
                        listener.onMove(downPosition, x);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    requestDisallowInterceptTouchEvent(false);
                    if (-downFront.getTranslationX() > openDistance(downFront) / 2) {
                        openAnimate(downPosition);
                    } else {
                        closeAnimate(downPosition);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        if (listener != null) {
            listener.onClickFrontView(position);
        }
        return super.performItemClick(view, position, id);
    }

    /** A sideways move past the touch slop on a row with a front view starts a swipe. */
    private boolean startsSwipe(MotionEvent ev) {
        if (swiping || downFront == null || swipeMode(downPosition) == SWIPE_MODE_NONE) {
            return swiping;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && (dx < 0 || downOnOpenRow)) {
            swiping = true;
            requestDisallowInterceptTouchEvent(true);
            // The list forgets the tap it was tracking: a swipe is no item click.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        return swiping;
    }

    private int swipeMode(int position) {
        return listener == null ? -1 : listener.onChangeSwipeMode(position);
    }

    private float openDistance(View front) {
        return Math.max(0, front.getWidth() - offsetLeft);
    }

    private View frontViewAt(int position) {
        if (position == INVALID_POSITION) {
            return null;
        }
        View row = getChildAt(position - getFirstVisiblePosition());
        return row == null ? null : row.findViewById(R.id.swipelist_frontview);
    }

    /** Rows are reused for other data: put every front view back in place. */
    private void resetFrontViews() {
        for (int i = 0; i < getChildCount(); i++) {
            resetFrontView(getChildAt(i));
        }
    }

    private static void resetFrontView(View row) {
        View front = row.findViewById(R.id.swipelist_frontview);
        if (front != null) {
            front.animate().cancel();
            front.setTranslationX(0);
        }
    }
}
