/*
 * Fills each comment row with the commenter's avatar, name, company, date, credit, an overall star
 * rating, four per-aspect star counts and the comment text. The isMe flag is true until setIsMe
 * changes it, and it only decides whether two aspect labels are rewritten for comments about
 * another party. Long text is first laid out in full. A check posted to run after layout then caps
 * it at three lines and shows a view-all link, and tapping that link expands the text again.
 * appendData adds a page of comments after the existing ones and redraws.
 */
package com.weldelio.crediblenumber.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.weldelio.common.adapter.base.AbsListViewAdapter;
import com.weldelio.common.controller.UILController;
import com.weldelio.common.model.CommentListItemData;
import com.weldelio.common.utils.DisplayUtils;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.crediblenumber.R;

import java.util.List;

/**
 * 评论适配器
 */
public class CommentListAdapter extends AbsListViewAdapter<CommentListItemData> {
    /**
     * Suffix appended to each score, e.g. a total of 4.5 becomes "4.5星" and a total of 4 becomes
     * "4.0星".
     */
    private final String STAR_TEXT = "星";
    public static final int MAX_NORMAL_CONTENT_LINE_COUNT = 3;

    /**
     * When false, designView overwrites the tv_info1 and tv_info2 labels with the two other-party
     * texts. When true, it leaves them as they are.
     */
    private boolean isMe = true;//是我的评论 还是为他的评论

    public CommentListAdapter(Context context, int id) {
        super(context, id);
    }

    /**
     * 增加评论
     * @param data
     */
    public void appendData(List<CommentListItemData> data) {
        // Adds after the existing rows instead of replacing them, so passing the same page twice
        // shows those comments twice.
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    //是否为我自己
    public void setIsMe(boolean IsMe){
        this.isMe = IsMe;
    }

    @Override
    public void designView(final int position, View convertView, CommentListItemData data) {
        // 评论人头像
        ImageView ivAvatar = findImageViewById(convertView, R.id.iv_avatar);
        UILController.displayImage(data.getIcon(), ivAvatar, data.getIconKey());

        //评论人名字
        setTextViewText(convertView, R.id.tv_name, data.getUserName());
        //公司名称
        setTextViewText(convertView, R.id.tv_company_name, data.getCompanyName());
        //评论时间
        setTextViewText(convertView, R.id.tv_add_comment_time, DisplayUtils.getCommonDateDisplay(data.getCreateTime()));
        //评论人诚信值
        String credit = FormatUtils.strToDoubleStr(data.getCredit());
        // The raw credit string is formatted as a decimal number before the label is prefixed.
        setTextViewText(convertView, R.id.tv_credit_value_count, "诚信值 : " + credit);


        //总体评价
        float total = FormatUtils.strToFloat(data.getTotal(), 0);
        // The same float feeds both the label and the RatingBar, so a total of 3.5 shows "3.5星"
        // and three and a half stars.
        setTextViewText(convertView, R.id.tv_total_comment, total + STAR_TEXT);
        //处理rb_total_comment（总体评价）
        RatingBar rbTotal = (RatingBar) findViewById(convertView, R.id.rb_total_comment);
        rbTotal.setRating(total);

        if (!isMe){
            //准时付款
            setTextViewText(convertView, R.id.tv_info1,mContext.getString(R.string.payment_timely_with_colon));
            //描述真实性
            setTextViewText(convertView, R.id.tv_info2,mContext.getString(R.string.truthfully_describe_with_colon));
        }

        //准时
        int inTime = (int) FormatUtils.strToFloat(data.getInTime(), 0);
        // Each aspect score is parsed as a float and then cut down by the int cast, so "4.8" shows
        // as "4星", while the overall score above keeps its decimals.
        setTextViewText(convertView, R.id.tv_comment1, inTime + STAR_TEXT);
        //描述真实性
        int facticity = (int) FormatUtils.strToFloat(data.getFacticity(), 0);
        setTextViewText(convertView, R.id.tv_comment2, facticity + STAR_TEXT);
        //合理性
        int rationality = (int) FormatUtils.strToFloat(data.getRationality(), 0);
        setTextViewText(convertView, R.id.tv_comment3, rationality + STAR_TEXT);
        //态度
        int attitude = (int) FormatUtils.strToFloat(data.getAttitude(), 0);
        setTextViewText(convertView, R.id.tv_comment4, attitude + STAR_TEXT);


        // 处理评论内容
        processContent(convertView, data);

    }

    private void processContent(View convertView, CommentListItemData data) {
        //内容
        final String content = data.getContent();
        // When the comment has no content, the text is cleared and the "all" view is hidden.
        if (!StringUtils.isEmpty(content)) {
            final TextView tvContent = findTextViewById(convertView, R.id.tv_comment_content);
            final TextView tvContentAll = findTextViewById(convertView, R.id.tv_content_all);
            tvContent.setText(content);
            // The line limit is reset to unlimited before measuring, because a recycled row may
            // still carry the three-line cap from its previous item and would then report too few
            // lines.
            tvContent.setMaxLines(Integer.MAX_VALUE);
            // getLineCount is only meaningful after the text has been laid out, so the check is
            // posted to run after the current layout pass.
            tvContent.post(new Runnable() {
                @Override
                public void run() {
                    int lineCount = tvContent.getLineCount();
                    // For example, a comment that wraps to 5 lines is cut to 3 and the link is
                    // shown, while one of 3 lines or fewer hides the link.
                    if (lineCount > MAX_NORMAL_CONTENT_LINE_COUNT) {
                        tvContent.setMaxLines(MAX_NORMAL_CONTENT_LINE_COUNT);
                        tvContentAll.setVisibility(View.VISIBLE);
                    } else {
                        tvContentAll.setVisibility(View.GONE);
                    }
                }
            });
            // The listener is set again on every bind, so it always expands this row's current
            // text. Tapping removes the cap and hides the link.
            tvContentAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvContent.setMaxLines(Integer.MAX_VALUE);
                    tvContentAll.setVisibility(View.GONE);
                }
            });
        } else {
            setTextViewText(convertView, R.id.tv_comment_content, "");
            findTextViewById(convertView, R.id.tv_content_all).setVisibility(View.GONE);
        }

    }

}
