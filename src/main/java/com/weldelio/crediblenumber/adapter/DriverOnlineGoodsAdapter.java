/*
 * Binds driver posts to list rows: avatar, publisher name, credit, like count, content, publish
 * time and address. The adapter-wide type string set through setType controls how rows look. It
 * picks the avatar, or leaves that choice to each item's own type when it is empty, and only type
 * "2" shows the location icon and the credit line. Likes go through the logic object passed to
 * setLogic. The tapped row's item id and like views travel in the view's tag, and that tag is
 * checked when the reply arrives so a recycled row is not given another item's count. Long content
 * is capped at three lines and has a tap-to-expand link.
 */
package com.weldelio.crediblenumber.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldelio.common.adapter.base.AbsListViewAdapter;
import com.weldelio.common.controller.UILController;
import com.weldelio.common.ui.widget.RoundImageView;
import com.weldelio.common.utils.DisplayUtils;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.LayoutUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.TimeUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.logic.DriverOnlineGoodsLogic;
import com.weldelio.crediblenumber.model.DriverOnlineGoodsInfo;

/**
 * 司机信息列表适配器
 */
public class DriverOnlineGoodsAdapter extends AbsListViewAdapter<DriverOnlineGoodsInfo> {
    public static final int MAX_NORMAL_CONTENT_LINE_COUNT = 3;
    /**
     * Read on every bind. "2" turns on the publisher icon and the credit line, and the empty
     * string hands the avatar choice to each item's own type.
     */
    private String mType;
    /**
     * Must be set before any like is tapped, because the click listener calls it directly.
     */
    private DriverOnlineGoodsLogic mLogic;


    public DriverOnlineGoodsAdapter(Context context, int resId) {
        super(context, resId);
    }

    /**
     * 设置不同的type，要显示不同的信息,"1"为官方发布;"2"为会员发布;"3"为每天笑话;"4"为热点资讯
     */
    public void setType(String type) {
        // Does not redraw, so rows already shown keep their old look until they are bound again.
        mType = type;
    }

    /**
     * 设置逻辑类，部分逻辑交由此类处理
     */
    public void setLogic(DriverOnlineGoodsLogic logic) {
        mLogic = logic;
    }


    @Override
    public void designView(int position, View convertView, DriverOnlineGoodsInfo data) {
        processAvatar(convertView, data);
        processUserName(convertView, data);
        processReputation(convertView, data);
        processFavorite(convertView, data);
        processContent(position, convertView, data);
        processPublishTime(convertView, data);
        processAddress(convertView, data);
    }

    /**
     * 处理头像信息
     */
    private void processAvatar(View convertView, DriverOnlineGoodsInfo data) {
        RoundImageView ivAvatar = (RoundImageView) findViewById(convertView, R.id.iv_avatar);

        // For example, with an adapter type of "" and an item of type "3", the item gets the joke
        // avatar. With any other adapter type, every row uses the adapter type.
        if ("".equals(mType)) {
            String type = data.getType();
            displayFourTypeAvatar(type, ivAvatar, data);
        } else {
            displayFourTypeAvatar(mType, ivAvatar, data);
        }

    }

    /**
     * 首先判断type类型，显示4中类型头像
     */
    private void displayFourTypeAvatar(String type, RoundImageView ivAvatar, DriverOnlineGoodsInfo data) {
        // A value other than "1" to "4" leaves the image untouched, so a recycled row keeps the
        // avatar of its previous item.
        switch (type) {
            case "1":
                displayOfficialPublishAvatar(ivAvatar);
                break;
            case "2":
                displayMemberPublishAvatar(ivAvatar, data);
                break;
            case "3":
                displayFunTimeAvatar(ivAvatar);
                break;
            case "4":
                displayHotNewsAvatar(ivAvatar);
                break;

            default:
                break;
        }
    }

    /**
     * 显示会员发布的头像
     */
    private void displayMemberPublishAvatar(RoundImageView ivAvatar, DriverOnlineGoodsInfo data) {
        // Only the member type loads a remote image, using the item's URL and key. The other three
        // types use bundled drawables.
        UILController.displayImage(data.getHeadURL(), ivAvatar, data.getHeadKey());
    }

    /**
     * 显示官方发布的头像
     */
    private void displayOfficialPublishAvatar(RoundImageView ivAvatar) {
        ivAvatar.setImageResource(R.drawable.ic_driver_online_goods_official_avatar);
    }

    /**
     * 显示每天笑话的头像
     */
    private void displayFunTimeAvatar(RoundImageView ivAvatar) {
        ivAvatar.setImageResource(R.drawable.ic_driver_online_goods_fun_avatar);
    }

    /**
     * 显示热点资讯的头像
     */
    private void displayHotNewsAvatar(RoundImageView ivAvatar) {
        ivAvatar.setImageResource(R.drawable.ic_driver_online_goods_news_avatar);
    }

    /**
     * 处理会员名信息
     */
    private void processUserName(View convertView, DriverOnlineGoodsInfo data) {
        String userName = data.getName();
        // An empty or missing name is replaced by a fixed placeholder instead of leaving the field
        // blank.
        if (StringUtils.isEmpty(userName)) {
            userName = "佚名";
        }
        //会员发布在前面加一个定位图标
        TextView tvPublisher = findTextViewById(convertView, R.id.tv_publisher);
        // This checks the adapter type, not the item's type. The icon is cleared in every other
        // case so a recycled row does not keep it.
        if ("2".equals(mType)) {
            LayoutUtils.setDrawableLeft(tvPublisher, R.drawable.ic_driver_online_goods_publisher_location);
        } else {
            tvPublisher.setCompoundDrawables(null, null, null, null);
        }
        tvPublisher.setText(userName);

        setTextViewText(convertView, R.id.tv_publisher, userName);
    }

    /**
     * 处理诚信度信息
     */
    private void processReputation(View convertView, DriverOnlineGoodsInfo data) {
        TextView tvReputation = findTextViewById(convertView, R.id.tv_publisher_reputation);
        // The credit is turned into a whole number and put into a format string. This happens only
        // when the adapter type is "2"; otherwise the view is hidden.
        if (!"2".equals(mType)) {
            tvReputation.setVisibility(View.GONE);
        } else {
            tvReputation.setVisibility(View.VISIBLE);
            int integrityDegree = DisplayUtils.getIntAmount(data.getCredit());//诚信度
            String str = StringUtils.format(R.string.driver_online_goods_listitem_integrity_degree, integrityDegree);
            tvReputation.setText(str);
        }
    }

    /**
     * 处理赞的信息
     */
    private void processFavorite(View convertView, DriverOnlineGoodsInfo data) {
        LinearLayout llFavorite = findLinearLayoutById(convertView, R.id.ll_favorite);
        TextView tvFavorite = findTextViewById(convertView, R.id.tv_favorite);
        ImageView ivFavorite = findImageViewById(convertView, R.id.iv_favorite);

        int favorite = DisplayUtils.getIntAmount(data.getSupportCount());//点赞数

        // Zero likes show the off icon and hide the count. Any other count shows the on icon and
        // the number.
        if (favorite == 0) {
            ivFavorite.setImageResource(R.drawable.ic_driver_online_goods_favorite_off);
            tvFavorite.setVisibility(View.GONE);
        } else {
            tvFavorite.setVisibility(View.VISIBLE);
            ivFavorite.setImageResource(R.drawable.ic_driver_online_goods_favorite_on);

            String strFavorite;
            // Large counts are capped in the label: 1500 shows as "999+", while 999 shows as
            // "999".
            if (favorite > 999) {
                strFavorite = "999+";
            } else {
                strFavorite = favorite + "";
            }

            tvFavorite.setText(strFavorite);
        }

        // The item id, this row's count view and its icon view are packed in that order, and the
        // listener reads indices 0, 1 and 2 with matching casts. A fresh array is made on every
        // bind, which lets a late reply tell by identity that the row was rebound.
        Object[] tagArray = new Object[]{data.getId(), tvFavorite, ivFavorite};
        llFavorite.setTag(tagArray);
        // Enabled again on each bind, because a recycled row may still be disabled by a pending
        // like on its earlier item.
        llFavorite.setEnabled(true);
        llFavorite.setOnClickListener(mOnClickListener);
    }

    /**
     * onClick监听器
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.ll_favorite:      //点赞
                    // Disabled at once so further taps send no more requests until this one
                    // succeeds or fails.
                    v.setEnabled(false);
                    final Object[] tagArray = (Object[]) v.getTag();
                    String id = (String) tagArray[0];
                    final TextView tv = (TextView) tagArray[1];
                    final ImageView iv = (ImageView) tagArray[2];

                    mLogic.doLike(id, new DriverOnlineGoodsLogic.DoLikeCallBack() {
                        @Override
                        public void onSuccess(int count) {
                            // The row was rebound to another item while the request was running.
                            if (v.getTag() != tagArray) {
                                return;
                            }
                            v.setEnabled(true);
                            // A count of 1 means the item went from zero likes to one, so the
                            // count view and on icon that were hidden or off at zero are turned
                            // on. The text is set for every count, without the 999+ cap used when
                            // binding.
                            if (count == 1) {
                                tv.setVisibility(View.VISIBLE);
                                iv.setImageResource(R.drawable.ic_driver_online_goods_favorite_on);
                            }
                            tv.setText(count + "");
                        }

                        @Override
                        public void onFailure() {
                            // Enabled again only if the row still shows the same item. The error
                            // toast appears in either case.
                            if (v.getTag() == tagArray) {
                                v.setEnabled(true);
                            }
                            Toaster.showLongToast(R.string.driver_online_goods_listitem_do_like_error);
                        }
                    });

                    break;
            }
        }
    };

    /**
     * 处理内容信息
     */
    private void processContent(final int position, View convertView, final DriverOnlineGoodsInfo data) {
        String content = data.getContent();

        if (StringUtils.isEmpty(content)) {
            // An empty or missing content is replaced by a fixed failure message, so the row is
            // never blank.
            content = "内容获取失败...";
        }

        final TextView tvContent = findTextViewById(convertView, R.id.tv_content);
        final TextView tvContentAll = findTextViewById(convertView, R.id.tv_content_all);
        tvContent.setText(content);
        // The line limit is reset before measuring, because a recycled row may still carry the
        // three-line cap from its previous item.
        tvContent.setMaxLines(Integer.MAX_VALUE);
        // Line count is only meaningful after layout, so the check is posted. For example, 5 lines
        // are cut to 3 and the link is shown, while 3 or fewer hide the link.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = tvContent.getLineCount();
                if (lineCount > MAX_NORMAL_CONTENT_LINE_COUNT) {
                    tvContent.setMaxLines(MAX_NORMAL_CONTENT_LINE_COUNT);
                    tvContentAll.setVisibility(View.VISIBLE);
                } else {
                    tvContentAll.setVisibility(View.GONE);
                }
            }
        });

        // The listener is set again on every bind, so it always expands this row's current text.
        tvContentAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvContent.setMaxLines(Integer.MAX_VALUE);
                tvContentAll.setVisibility(View.GONE);
            }
        });

    }

    /**
     * 处理时间信息
     */
    private void processPublishTime(View convertView, DriverOnlineGoodsInfo data) {
        String publishTime = data.getPublishTime();
        // The raw time string is parsed as a number and formatted with the pattern year-month-day
        // hours:minutes:seconds.
        publishTime = TimeUtils.getFormatDate(FormatUtils.strToLong(publishTime), "yyyy-MM-dd HH:mm:ss");
        setTextViewText(convertView, R.id.tv_publish_time, publishTime);
    }

    /**
     * 处理地址信息
     */
    private void processAddress(View convertView, DriverOnlineGoodsInfo data) {
        String address = data.getDetailAddress();
        if (StringUtils.isEmpty(address)) {
            // An empty or missing address shows a fixed "address unknown" text instead.
            address = "该信息发布地址不详";
        }

        setTextViewText(convertView, R.id.tv_detailAddress, address);
    }
}
