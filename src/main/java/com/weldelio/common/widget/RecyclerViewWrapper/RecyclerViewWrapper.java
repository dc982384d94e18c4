/*
 * Inflates a list, an empty panel and an error panel into this FrameLayout and exposes the list
 * and the buttons to the host. showContent, showEmpty and showError all go through show, which
 * makes exactly one of the three visible and hides the other two. The host wires the empty and
 * error buttons through the getters and calls a show method after each load.
 */
package com.weldelio.common.widget.RecyclerViewWrapper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weldelio.common.R;

/**
 * A RecyclerView with an empty page (text and button) and an error page (message and retry
 * button) shown in its place; BaseRecyclerViewActivity switches between them.
 */
public class RecyclerViewWrapper extends FrameLayout {
    private final RecyclerView recyclerView;
    private final View llEmpty;
    private final TextView tvEmpty;
    private final TextView tvBtnEmpty;
    private final View llError;
    private final TextView tvError;
    private final TextView tvBtnError;

    public RecyclerViewWrapper(Context context) {
        this(context, null);
    }

    public RecyclerViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true places the inflated views inside this frame, so the findViewById calls
        // below find them there. Each id must exist in the layout, or its field holds null.
        LayoutInflater.from(context).inflate(R.layout.view_recycler_view_wrapper, this, true);
        recyclerView = (RecyclerView) findViewById(R.id.rv_wrapper_list);
        llEmpty = findViewById(R.id.ll_wrapper_empty);
        tvEmpty = (TextView) findViewById(R.id.tv_wrapper_empty);
        tvBtnEmpty = (TextView) findViewById(R.id.tv_wrapper_btn_empty);
        llError = findViewById(R.id.ll_wrapper_error);
        tvError = (TextView) findViewById(R.id.tv_wrapper_error);
        tvBtnError = (TextView) findViewById(R.id.tv_wrapper_btn_error);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public TextView getTvEmpty() {
        return tvEmpty;
    }

    public TextView getTvBtnEmpty() {
        return tvBtnEmpty;
    }

    public TextView getTvBtnError() {
        return tvBtnError;
    }

    public void showContent() {
        show(recyclerView);
    }

    public void showEmpty() {
        show(llEmpty);
    }

    public void showError(String msg) {
        // The text is set before the switch, so the error panel appears already holding its
        // message.
        tvError.setText(msg);
        show(llError);
    }

    private void show(View shown) {
        // Views are compared by identity, so a view other than the three hides all of them.
        recyclerView.setVisibility(shown == recyclerView ? VISIBLE : GONE);
        llEmpty.setVisibility(shown == llEmpty ? VISIBLE : GONE);
        llError.setVisibility(shown == llError ? VISIBLE : GONE);
    }
}
