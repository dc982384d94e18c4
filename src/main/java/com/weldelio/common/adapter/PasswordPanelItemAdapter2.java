/*
 * Drives a fixed twelve-key PIN pad: the grid shows KEYS, each tap adds or removes one digit in
 * mPassword, and show() copies mPassword onto the display views, one character per view.
 * setDisplayViews must be called before any digit is accepted, since an empty display list lets
 * none in; clearAll empties the code and blanks the views.
 */
package com.weldelio.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.weldelio.common.ui.widget.password.PasswordGroup;
import com.weldelio.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Numeric keypad of a GridView (1-9, an empty key, 0, delete). Typed digits fill the display
 * TextViews one by one; when the last one is filled the listener hears that the code is complete.
 */
public class PasswordPanelItemAdapter2 extends BaseAdapter implements AdapterView.OnItemClickListener {
    /** The keys in grid order; "" is the empty key, "删除" deletes the last digit. */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};

    private final Context mContext;
    private final int mLayout;
    /**
     * onItemClick appends to it only while it is shorter than the display list.
     */
    private final StringBuilder mPassword = new StringBuilder();
    private List<TextView> mDisplayViews = new ArrayList<TextView>();
    private PasswordGroup.OnPasswordChangedListener mListener;

    public PasswordPanelItemAdapter2(Context context, int layout, GridView gridView) {
        mContext = context;
        mLayout = layout;
        // The adapter listens to its own grid, so key taps arrive in onItemClick.
        gridView.setOnItemClickListener(this);
    }

    /** The TextViews that show the typed digits; their number is the code's length. */
    public void setDisplayViews(List<TextView> displayViews) {
        mDisplayViews = displayViews;
        show();
    }

    public void setOnPasswordChangedListener(PasswordGroup.OnPasswordChangedListener listener) {
        mListener = listener;
    }

    public String getPassword() {
        return mPassword.toString();
    }

    public void clearAll() {
        mPassword.setLength(0);
        show();
    }

    @Override
    public int getCount() {
        return KEYS.length;
    }

    @Override
    public String getItem(int position) {
        return KEYS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(mLayout, parent, false);
        ((TextView) view.findViewById(R.id.tv_key)).setText(KEYS[position]);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String key = KEYS[position];
        if ("删除".equals(key)) {
            if (mPassword.length() > 0) {
                mPassword.setLength(mPassword.length() - 1);
            }
        } else if (!key.isEmpty() && mPassword.length() < mDisplayViews.size()) {
            mPassword.append(key);
        } else {
            return;
        }
        show();
        // Fires only when a digit fills the last place: with four views, the fourth digit triggers
        // onAvailablePasswordEntered; deleting it and typing another triggers it again.
        if (!key.equals("删除") && mPassword.length() == mDisplayViews.size() && mListener != null) {
            mListener.onAvailablePasswordEntered();
        }
    }

    private void show() {
        for (int i = 0; i < mDisplayViews.size(); i++) {
            // Position i shows the i-th digit, or blank past the typed length; code 12 on four
            // views shows 1, 2, blank, blank.
            mDisplayViews.get(i).setText(i < mPassword.length() ? String.valueOf(mPassword.charAt(i)) : "");
        }
    }
}
