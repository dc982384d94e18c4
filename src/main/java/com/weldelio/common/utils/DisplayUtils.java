/*
 * Turns raw string fields from server data into display text: dates and times, weights and
 * volumes, truck type and length, place names, masked prices and capped counts. Numeric input is
 * parsed through FormatUtils, and -100 is the value the code checks for as meaning "could not
 * parse". Id-to-name lookups go through CommonDataDict and TruckDataDict. A few helpers write
 * straight to views (RatingBar, ImageView, TextView), and the user name ellipsis is posted to the
 * view rather than set at once.
 */
package com.weldelio.common.utils;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.weldelio.common.R;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.controller.UILController;
import com.weldelio.common.model.AreaDataDict;
import com.weldelio.common.model.CommonDataDict;
import com.weldelio.common.model.LoginResult;
import com.weldelio.common.model.SearchGoodsInfo;
import com.weldelio.common.model.TruckDataDict;
import com.weldelio.common.model.TruckLengthInfo;
import com.weldelio.common.model.TruckTypeAndLength;
import com.weldelio.common.model.TruckTypeInfo;

import java.util.Date;

public class DisplayUtils {

    private static final String FAKE_ELLIPSIS = "...";

    public static String getNotificationTimeDisplay() {
        return TimeUtils.getFormatDate(new Date(), "HH:mm");
    }

    /**
     * 返回消息中心 => 某 item 的消息发布时间。（距今超过一天显示为“06-26”，否则显示为“17:42”）
     */
    public static String getMessageCenterListItemTimeDisplay(String publishTime) {
        // An unparsable publishTime becomes 0, which is far more than a day in the past, so it
        // shows as "MM-dd". The test is elapsed time, not calendar day: a message from 23:00
        // yesterday, checked at 10:00, is 11 hours old and shows as "HH:mm".
        long longPublishTime = FormatUtils.strToLong(publishTime, 0L);
        long now = new Date().getTime();
        return now - longPublishTime > TimeUtils.daysToMills(1L) ? TimeUtils.getFormatDate(longPublishTime,
                "MM-dd") : TimeUtils.getFormatDate(
                longPublishTime, "HH:mm");
    }

    public static String getMessageCenterDetailListItemTimeDisplay(String publishTime) {
        return TimeUtils.getFormatDate(FormatUtils.strToLong(publishTime, 0L),
                "yyyy-MM-dd HH:mm");
    }

    public static String getYearMonthDateDisplay(String date) {
        // -100 is the value the code takes as a failed parse, and it yields an empty string. The
        // two methods below follow the same rule with other patterns.
        long longDate = FormatUtils.strToLong(date);
        return longDate == -100 ? "" : TimeUtils.getFormatDate(longDate,
                "yyyy-MM-dd");
    }

    public static String getYearMonthDateDisplay2(String date) {
        long longDate = FormatUtils.strToLong(date);
        return longDate == -100 ? "" : TimeUtils.getFormatDate(longDate,
                "yyyy年MM月dd日");
    }

    public static String getCommonDateDisplay(String date) {
        long longDate = FormatUtils.strToLong(date);
        return longDate == -100 ? "" : TimeUtils.getFormatDate(longDate,
                "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * With length "L" and type "T" the result is "需LT一辆". If the type is the no-limit marker, it
     * is "需L车一辆". If the length is the no-limit marker and the type is given, it is "需T一辆，"
     * followed by the length marker. If both are no-limit, it is "需车一辆".
     */
    public static String getTruckLengthAndTypeDisplay(String truckLength,
                                                      String truckType) {
        StringBuilder sBuilder = new StringBuilder();
        if (!"车长不限".equals(truckLength)) {
            sBuilder.append("需").append(truckLength);
            if (!"车型不限".equals(truckType)) {
                sBuilder.append("").append(truckType).append("一辆");
            } else {
                sBuilder.append("车一辆");
            }
        } else {
            sBuilder.append("需");
            if (!"车型不限".equals(truckType)) {
                sBuilder.append(truckType).append("一辆").append("，").append(truckLength);
            } else {
                sBuilder.append("车一辆");
            }
        }
        return sBuilder.toString();
    }

    public static void displayShipperReputation(String reputation,
                                                RatingBar rbReputation) {
        rbReputation.setMax(5);
        float fReputation = FormatUtils.strToFloat(reputation, 0.0F);
        // Math.round rounds halves up, so 3.5 shows 4 stars and 2.4 shows 2. Unparsable text gives
        // 0 stars.
        int iReputation = Math.round(fReputation);// 四舍五入
        rbReputation.setRating(iReputation);
    }

    /**
     * 显示货源的状态描述。
     */
    public static String getGoodsStatus(String goodsStatus) {
        // Returns the numeric status code itself as text, with 6 passed as strToInt's default
        // value.
        return "" + FormatUtils.strToInt(goodsStatus, Integer.parseInt("6"));
    }

    /**
     * 显示货源投标界面的状态描述。
     */
    public static String getBiddenStatus(String biddenStatus) {
        // Same as getGoodsStatus, but with 3 passed as the default value.
        return "" + FormatUtils.strToInt(biddenStatus, Integer.parseInt("3"));
    }

    public static int getIntAmount(String amount) {
        // The cast truncates toward zero: "12.9" becomes 12 and "-3.7" becomes -3.
        return (int) FormatUtils.strToDouble(amount, 0.0);
    }

    public static String getTwoLevelPlaceDisplay(String level1, String level2) {
        return StringUtils.nullToEmpty(level1) + StringUtils.nullToEmpty(level2);
    }

    public static String getTwoLevelCityNameDisplay(String city1, String city2,
                                                    String city3) {
        String twoCityName;
        // Cities listed in AreaDataDict.sSpecial show city1 followed by a space. All other cities
        // show city2 with "市 " appended. Both forms then have city3 added after them.
        if (AreaDataDict.sSpecial.contains(city1)) {
            twoCityName = getTwoLevelPlaceDisplay(city1 + " ", city3);
        } else {
            twoCityName = getTwoLevelPlaceDisplay(city2 + "市 ", city3);
        }
        return twoCityName;
    }

    public static String getThreeLevelPlaceDisplay(String level1, String level2,
                                                   String level3) {
        return StringUtils.nullToEmpty(level1) + StringUtils.nullToEmpty(level2)
                + StringUtils.nullToEmpty(level3);
    }

    public static String getWeightDisplay(String weight) {
        // When strToDoubleStr returns null the field shows as an empty string, not as a bare unit.
        String formatWeight = FormatUtils.strToDoubleStr(weight);
        return formatWeight == null ? "" : formatWeight + "吨";
    }

    public static String getVolumeDisplay(String volume) {
        String formatVolume = FormatUtils.strToDoubleStr(volume);
        return formatVolume == null ? "" : formatVolume + "方";
    }

    /**
     * isFloatValue chooses whether the key is checked as a float or an int. A key that fails to
     * parse is replaced by "" before the lookup. An empty lookup result falls back to the type's
     * default value.
     */
    private static String getCommonDataDisplay(CommonDataDict.CommonDataType type, String key,
                                               boolean isFloatValue) {
        if (isFloatValue) {
            if (FormatUtils.strToFloat(key) == -100.0F) {
                key = "";
            }
        } else {
            if (FormatUtils.strToInt(key) == -100) {
                key = "";
            }
        }
        String value = CommonDataDict.getData(type, key);
        if (StringUtils.isEmpty(value)) {
            return CommonDataDict.getDefaultValue(type);
        }
        return StringUtils.nullToEmpty(value);
    }

    public static String getCategoryDisplay(String categoryId) {
        return getCommonDataDisplay(CommonDataDict.CommonDataType.CATEGORY, categoryId, false);
    }

    public static String getTruckTypeDisplay(String truckTypeId) {
        return getCommonDataDisplay(CommonDataDict.CommonDataType.TRUCK_TYPE, truckTypeId, false);
    }

    public static String getTruckLengthDisplay(String truckLengthId) {
        return getCommonDataDisplay(CommonDataDict.CommonDataType.TRUCK_LENGTH, truckLengthId, true);
    }

    public static String getPayWayDisplay(String payWayId) {
        return getCommonDataDisplay(CommonDataDict.CommonDataType.PAY_WAY, payWayId, false);
    }

    public static String getLoadWayDisplay(String loadWayId) {
        return getCommonDataDisplay(CommonDataDict.CommonDataType.LOAD_WAY, loadWayId, false);
    }

    public static String getPakingStyleDisplay(String PakingStyleId) {
        return getCommonDataDisplay(CommonDataDict.CommonDataType.PAKING_STYLE, PakingStyleId, false);
    }

    /**
     * Any weight text that begins with "0" is omitted. The result is weight and category with
     * nothing between them, then the truck length and truck type, each after a single space. A
     * null info object gives "".
     */
    public static String displaySearchGoodsListItemDetail(
            SearchGoodsInfo searchGoodsInfo) {
        StringBuilder sBuilder = new StringBuilder();
        if (searchGoodsInfo != null) {
            String weight = DisplayUtils.getWeightDisplay(searchGoodsInfo.getWeight());
            if (weight.startsWith("0")) {
                weight = "";
            }
            String category = DisplayUtils
                    .getCategoryDisplay(searchGoodsInfo.getCategory());
            String truckLength = DisplayUtils.getTruckLengthDisplay(searchGoodsInfo
                    .getTruckLength());
            String truckType = DisplayUtils.getTruckTypeDisplay(searchGoodsInfo
                    .getTruckType());
            sBuilder.append(weight).append(category).append(" ").append(truckLength)
                    .append(" ").append(truckType);
        }
        return sBuilder.toString();
    }

    /**
     * Masks the price down to its first digit. "3580.6" is truncated to 3580 and shown as "3***".
     * A zero or unparsable price gives "".
     */
    public static String getBiddenPriceDisplay(String strBiddenPrice) {
        int biddenPrice = DisplayUtils.getIntAmount(strBiddenPrice);
        String result;
        if (biddenPrice == 0) {
            result = "";
        } else {
            String formatBiddenPrice = String.valueOf(biddenPrice);
            int starLength = formatBiddenPrice.length() - 1;
            result = String.valueOf(formatBiddenPrice.charAt(0));
            for (int i = 0; i < starLength; i++) {
                result += "*";
            }
        }
        return result;
    }

    /**
     * Nothing is displayed when no login result is held in CMemoryData or the head URL is blank.
     * The head key is passed to UILController together with the URL.
     */
    public static void displayUserAvatar(ImageView imageView) {
        LoginResult lr = CMemoryData.getLoginResult();
        if (lr != null) {
            String uri = lr.getHeadURL();
            String strMD5 = lr.getHeadKey();
            if (StringUtils.isNotBlank(uri) && StringUtils.isNotBlank(uri)) {
                UILController.displayImage(uri, imageView, strMD5);
            }
        }
    }

    /**
     * 获取版本名称
     */
    public static String getCNVersionName() {
        return CMemoryData.isDriver() ? ResourceUtils.getString(R.string.driver_version_title)
                : ResourceUtils.getString(R.string.shipper_version_title);
    }

    /**
     * 999 shows as "999" and 1000 shows as "999+".
     */
    public static String getUpper999Count(int count) {
        return count <= 999 ? "" + count : "999+";
    }

    public static String getUpper999Count(String count) {
        return getUpper999Count(getIntAmount(count));
    }

    public static void fakeUserNameEllipsizeEnd(TextView tv) {
        String text = LayoutUtils.getTextViewText(tv);
        fakeUserNameEllipsizeEnd(tv, text);
    }

    /**
     * The text is set through post, so the change runs later on the view's UI thread. An empty or
     * null result leaves the view untouched.
     */
    public static void fakeUserNameEllipsizeEnd(final TextView tv, String text) {
        if (tv != null) {
            final String finalText = getFakeUserNameEllipsizeEndDisplay(text);
            if (!StringUtils.isEmpty(finalText)) {
                tv.post(new Runnable() {
                    @Override
                    public void run() {
                        tv.setText(finalText);
                    }
                });
            }
        }
    }

    /**
     * With max_user_name_length 10, shownLength is 7, so a 12-character name becomes its first 7
     * characters plus "...", 10 characters in total. Truncation happens only when text is longer
     * than shownLength, and never when the maximum is 3 or less. Empty or null text returns null.
     */
    public static String getFakeUserNameEllipsizeEndDisplay(String text) {
        if (!StringUtils.isEmpty(text)) {
            int maxLength = ResourceUtils.getInteger(R.integer.max_user_name_length);
            int ellipsisLength = FAKE_ELLIPSIS.length();
            int shownLength = maxLength - ellipsisLength;
            if (maxLength > ellipsisLength && text.length() > shownLength) {
                text = text.substring(0, shownLength) + FAKE_ELLIPSIS;
            }
        } else {
            text = null;
        }
        return text;
    }

    /**
     * A null view gives null, the same result that empty text gives.
     */
    public static String getFakeUserNameEllipsizeEndDisplay(TextView tv) {
        String fakeUserNameEllipsizeEndDisplay;
        if (tv != null) {
            String text = LayoutUtils.getTextViewText(tv);
            fakeUserNameEllipsizeEndDisplay = getFakeUserNameEllipsizeEndDisplay(text);
        } else {
            fakeUserNameEllipsizeEndDisplay = null;
        }
        return fakeUserNameEllipsizeEndDisplay;
    }

    /**
     * The entry's name is used when its truck type name is non-empty and differs from the name;
     * otherwise the type name itself is used. A length of "0.0" is replaced with the
     * no-length-limit label. A null id, an unknown id or an empty result all fall back to "车型不限".
     */
    public static String getTruckTypeAndLength(String truckTypeId) {
        String truckTypeAndLength = "";
        if (truckTypeId != null) {
            TruckTypeAndLength truck = TruckDataDict
                    .getTruck(truckTypeId);
            if (truck != null) {
                if (!StringUtils.isEmpty(truck.getTruckTypeName())
                        && !truck.getTruckTypeName().equals(truck.getName())) {
                    if (!truck.getTruckLength().equals("0.0")) {
                        truckTypeAndLength = truck.getName() + " " + truck.getTruckLength()
                                + "米";
                    } else {
                        truckTypeAndLength = truck.getName() + " 车长不限";
                    }
                } else {
                    if (!truck.getTruckLength().equals("0.0")) {
                        truckTypeAndLength = truck.getTruckTypeName() + " "
                                + truck.getTruckLength()
                                + "米";
                    } else {
                        truckTypeAndLength = truck.getTruckTypeName() + " 车长不限";
                    }
                }
            }
        }
        if (StringUtils.isEmpty(truckTypeAndLength)) {
            truckTypeAndLength = "车型不限";
        }
        return truckTypeAndLength;
    }

    /**
     * Type and length are looked up separately, and a missing or blank name becomes "". The two
     * names are always joined by one space, so if both are missing the result is " ".
     */
    public static String getTruckTypeAndLength(String truckTypeId, String truckLengthId) {
        Logger.i("==truckTypeId==", "" + truckTypeId);
        Logger.i("==truckLengthId==", "" + truckLengthId);
        String truckTypeName = "";
        String truckLengthName = "";
        // 车型
        TruckTypeInfo truckTypeInfo = TruckDataDict
                .getTruckTypeById(truckTypeId);
        if (truckTypeInfo != null) {
            truckTypeName = truckTypeInfo.getDisplayName();
        }
        // 车长
        TruckLengthInfo truckLengthInfo = TruckDataDict
                .getTruckLengthById(truckLengthId);
        if (truckLengthInfo != null) {
            truckLengthName = truckLengthInfo.getDisplayName();
        }
        if (StringUtils.isBlank(truckTypeName)) {
            truckTypeName = "";
        }
        if (StringUtils.isBlank(truckLengthName)) {
            truckLengthName = "";
        }
        return truckTypeName + " " + truckLengthName;
    }

}
