/*
 * Compound tool button that inflates a layout holding a background container, a label and an icon
 * into itself, keeps references to those three child views, and forwards text, icon and size
 * changes to them through its setters. Both constructors run init right after super, so the child
 * references exist before any setter is called.
 */
package com.weldelio.crediblenumber.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldelio.common.utils.LayoutUtils;
import com.weldelio.crediblenumber.R;

public class MoreToolsItemView extends LinearLayout {

    private LinearLayout llContent;
    private TextView tvTool;
    private ImageView ivTool;


    public MoreToolsItemView(Context context) {
        super(context);
        init(context);
    }

    public MoreToolsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the inflated layout to this view, so rootView is this
        // view itself and the lookups below search its new children.
        View rootView = View.inflate(context, R.layout.more_tools_item_view_driver, this);
        llContent = (LinearLayout) rootView.findViewById(R.id.ll_content);    //工具按钮背景
        tvTool = (TextView) rootView.findViewById(R.id.tv_tool);    //工具按钮名称
        ivTool = (ImageView) rootView.findViewById(R.id.iv_tool);    //工具按钮图标
    }

    public void setText(CharSequence text){
        tvTool.setText(text);
    }
    public void setText(int resid) {
        tvTool.setText(resid);
    }

    public void setImageResource(int resid){
        ivTool.setImageResource(resid);
    }

    /**
     * Sizes only the inner background container, not this view itself; marginTop is passed to
     * LayoutUtils followed by three zeros.
     */
    public void setLinearParams(int totalWidth, int totalHeight, int marginTop){
        LayoutUtils.setLinearParams(llContent, totalWidth, totalHeight, marginTop, 0, 0, 0);
    }

    public void setLinearParams(int totalWidth, int totalHeight){
        LayoutUtils.setLinearParams(llContent, totalWidth, totalHeight);
    }
}
