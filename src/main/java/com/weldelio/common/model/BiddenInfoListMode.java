package com.weldelio.common.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Bid block of the goods detail: the number of bids, the current driver's own bid (pre-order id,
 * version, rank, amount, time) and the listed bids.
 */
public class BiddenInfoListMode implements Serializable {
    private static final long serialVersionUID = 1L;

    private String total; // number of bids
    private String preOrderId; // the driver's own bid, null when the driver has not bid
    private String preOrderVersion;
    private String preOrderRank;
    private String preAmount;
    private String quotesTime;
    private ArrayList<BiddenInfo> biddenInfos;

    public String getTotal() {
        return total;
    }

    public String getPreOrderId() {
        return preOrderId;
    }

    public String getPreOrderVersion() {
        return preOrderVersion;
    }

    public String getPreOrderRank() {
        return preOrderRank;
    }

    public String getPreAmount() {
        return preAmount;
    }

    public String getQuotesTime() {
        return quotesTime;
    }

    public ArrayList<BiddenInfo> getBiddenInfos() {
        return biddenInfos;
    }

    @Override
    public String toString() {
        return "BiddenInfoListMode{"
                + "total='" + total + '\''
                + ", preOrderId='" + preOrderId + '\''
                + ", preOrderVersion='" + preOrderVersion + '\''
                + ", preOrderRank='" + preOrderRank + '\''
                + ", preAmount='" + preAmount + '\''
                + ", quotesTime='" + quotesTime + '\''
                + ", biddenInfos=" + biddenInfos
                + "}";
    }
}
