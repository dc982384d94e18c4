/*
 * Builds the twelve keypad keys in getView and sends each tap to press, which edits the buffer. It
 * then redraws the display boxes and, with six digits, calls the listener. The listener reads the
 * digits with getPassword; setCheck(true) empties the buffer and the boxes.
 */
package com.weldelio.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.weldelio.wallet.ui.widget.password.PasswordGroup;
import com.weldelio.wallet.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The keypad of the pay-password panel: keys 1-9, an empty key, 0 and delete. Each digit fills
 * the next display box (shown as a dot); the sixth tells the OnPasswordChangedListener.
 * setCheck(true) clears the entry for the next try once the password has been taken.
 */
public class WalletPwdPanelItemAdapter extends BaseAdapter {
    /**
     * Both the cap on digits and the count that getPassword and the listener wait for.
     */
    private static final int LENGTH = 6;
    /**
     * Index 9 is the blank key, which press ignores because it is empty; index 11 is delete,
     * matched by its label.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
    private final Context mContext;
    private final int mItemLayoutId;
    private final StringBuilder password = new StringBuilder();
    /**
     * Boxes beyond the buffer's length are blanked; if fewer than six are given, the extra digits
     * are counted but not shown.
     */
    private List<TextView> displayViews = new ArrayList<TextView>();
    private PasswordGroup.OnPasswordChangedListener listener;

    public WalletPwdPanelItemAdapter(Context context, int itemLayoutId, GridView gridView) {
        mContext = context;
        mItemLayoutId = itemLayoutId;
    }

    public void setDisplayViews(List<TextView> views) {
        displayViews = views == null ? new ArrayList<TextView>() : views;
        showPassword();
    }

    public void setOnPasswordChangedListener(PasswordGroup.OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    /** The six digits entered, null while fewer are entered. */
    public String getPassword() {
        // For example, after "12345" this gives null, and after one more digit it gives "123456".
        return password.length() == LENGTH ? password.toString() : null;
    }

    /** true: the password was taken; the entry is cleared for the next one. */
    public void setCheck(boolean check) {
        if (check) {
            password.setLength(0);
            showPassword();
        }
    }

    private void press(String key) {
        // Delete on an empty buffer does nothing.
        if ("删除".equals(key)) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (key.length() > 0 && password.length() < LENGTH) {
            password.append(key);
        }
        showPassword();
        // Any further digit pressed while six are entered is not added, but it calls the listener
        // again; delete drops back to five and does not call it.
        if (password.length() == LENGTH && listener != null) {
            listener.onAvailablePasswordEntered();
        }
    }

    private void showPassword() {
        for (int i = 0; i < displayViews.size(); i++) {
            displayViews.get(i).setText(i < password.length() ? "●" : "");
        }
    }

    @Override
    public int getCount() {
        return KEYS.length;
    }

    @Override
    public Object getItem(int position) {
        return KEYS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        }
        final String key = KEYS[position];
        TextView tvKey = (TextView) convertView.findViewById(ResourceUtils.getIdByName(mContext, "id", "tv_panel_key"));
        tvKey.setText(key);
        // Set again on each bind because cells are reused; key is captured per position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                press(key);
            }
        });
        return convertView;
    }
}
