/*
 * Carries one goods item's detail, its owner info and a bidding list. Shortcuts turn a missing
 * part into null, zero or an empty list. Each bidding shortcut first calls
 * isBiddenInfoListModeNull and reads from getBiddenInfoListMode only when that check passes.
 * notBidden is built on top of getPreOrderId.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.model.BiddenInfo;
import com.weldelio.common.model.BiddenInfoListMode;
import com.weldelio.common.model.GoodsDetailInfo;
import com.weldelio.common.model.ShipperInfo;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.DisplayUtils;

import java.util.ArrayList;

public class SearchGoodsDetailResponse extends BaseResponse {
    private Result result;

    public GoodsDetailInfo getGoodsInfo() {
        return result == null ? null : result.getGoodsInfo();
    }

    public ShipperInfo getOwnerInfo() {
        return result == null ? null : result.getOwnerInfo();
    }

    // 招标信息逻辑处理开始
    public BiddenInfoListMode getBiddenInfoListMode() {
        // Reads the bidding list straight from result. The other bidding shortcuts call it only
        // after isBiddenInfoListModeNull has checked result.
        return result.getPreOrderListForDriver();
    }

    private boolean isBiddenInfoListModeNull() {
        // The order inside || matters: result is tested first, so getBiddenInfoListMode is reached
        // only when result is not null.
        return result == null || getBiddenInfoListMode() == null;
    }

    public int getTotalBiddenInfoCount() {
        // Gives 0 when there is no bidding list. Otherwise the list's string total goes through
        // DisplayUtils.getIntAmount.
        return isBiddenInfoListModeNull() ? 0 : DisplayUtils.getIntAmount(getBiddenInfoListMode().getTotal());
    }

    // 判断当前用户是否出过价
    public boolean notBidden() {
        // True exactly when getPreOrderId gives null. That covers both a missing bidding list and
        // a list with no preOrderId.
        return getPreOrderId() == null;
    }

    public String getPreOrderId() {
        return isBiddenInfoListModeNull() ? null : getBiddenInfoListMode().getPreOrderId();
    }

    public String getPreOrderVersion() {
        return isBiddenInfoListModeNull() ? null : getBiddenInfoListMode().getPreOrderVersion();
    }

    public String getPreAmount() {
        return isBiddenInfoListModeNull() ? null : getBiddenInfoListMode().getPreAmount();
    }

    public ArrayList<BiddenInfo> getBiddenInfos() {
        // Falls back to a new empty list only when the bidding list is missing. When the list
        // exists, its getBiddenInfos value is returned as it is.
        return isBiddenInfoListModeNull() ? new ArrayList<BiddenInfo>() : getBiddenInfoListMode().getBiddenInfos();
    }
    // 招标信息逻辑处理结束

    @Override
    public String toString() {
        return "SearchGoodsDetailResponse{" +
                "result=" + result +
                "} " + super.toString();
    }

    public class Result {
        // 货源信息
        private GoodsDetailInfo goodsInfo;
        // 招标列表-只展示暂定信息
        private BiddenInfoListMode preOrderListForDriver;
        // 货主信息
        private ShipperInfo ownerInfo;

        public GoodsDetailInfo getGoodsInfo() {
            return goodsInfo;
        }

        public BiddenInfoListMode getPreOrderListForDriver() {
            return preOrderListForDriver;
        }

        public ShipperInfo getOwnerInfo() {
            return ownerInfo;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "goodsInfo='" + goodsInfo + '\'' +
                    ", preOrderListForDriver=" + preOrderListForDriver +
                    ", ownerInfo=" + ownerInfo +
                    '}';
        }
    }
}
