/*
 * Holds a smart goods-search result: a list of V3_AroundGoodsListData goods and a list of advert
 * entries. Each advert has an index, a picture URL and key, a target URL and an added flag. The
 * outer getters forward each list from the nested Result and return null when there is no payload.
 * Adverts can be changed through setters, while the goods list is returned as stored.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.crediblenumber.model.V3_AroundGoodsListData;

import java.util.ArrayList;

/**
 * 智能找货列表
 */
public class V3_AutoSearchGoodsListResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private Result result;

    public ArrayList<V3_AroundGoodsListData> getGoodsList() {
        return result == null ? null : result.getGoodsList();
    }

    public ArrayList<OrderAdvertLists> getOrderAdvertList(){
        return result == null ? null : result.getOrderAdvertList();
    }

    /**
     * Unlike Result, this inner class has setters and package-private fields, so callers can
     * change an advert in place after it is read.
     */
    public class OrderAdvertLists {
        /**
         * index is text, not a number, and nothing here parses or orders it.
         */
        String index;
        String pictureURL;
        String pictureKey;
        String turnURL;
        /**
         * Defaults to false when it is never set, as a Java boolean field does, and setAlreadyAdd
         * changes it.
         */
        boolean isAlreadyAdd;

        public boolean isAlreadyAdd() {
            return isAlreadyAdd;
        }

        public void setAlreadyAdd(boolean alreadyAdd) {
            isAlreadyAdd = alreadyAdd;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getPictureURL() {
            return pictureURL;
        }

        public void setPictureURL(String pictureURL) {
            this.pictureURL = pictureURL;
        }

        public String getPictureKey() {
            return pictureKey;
        }

        public void setPictureKey(String pictureKey) {
            this.pictureKey = pictureKey;
        }

        public String getTurnURL() {
            return turnURL;
        }

        public void setTurnURL(String turnURL) {
            this.turnURL = turnURL;
        }

        @Override
        public String toString() {
            return "OrderAdvertLists{" +
                    "index='" + index + '\'' +
                    ", pictureURL='" + pictureURL + '\'' +
                    ", pictureKey='" + pictureKey + '\'' +
                    ", turnURL='" + turnURL + '\'' +
                    ", isAlreadyAdd=" + isAlreadyAdd +
                    '}';
        }
    }

    public class Result {
        private ArrayList<V3_AroundGoodsListData> smartFindGoodsList;
        /**
         * The field is named orderAdvertLists, while its getter is getOrderAdvertList.
         */
        private ArrayList<OrderAdvertLists> orderAdvertLists;

        public ArrayList<V3_AroundGoodsListData> getGoodsList() {
            return smartFindGoodsList;
        }

        public ArrayList<OrderAdvertLists> getOrderAdvertList(){
            return orderAdvertLists;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "smartFindGoodsList=" + smartFindGoodsList +
                    ", orderAdvertLists="+orderAdvertLists+
                    '}';
        }
    }

    @Override
    public String toString() {
        return "V3_TruckSourceListResponse{" +
                "result=" + result +
                "} " + super.toString();
    }
}
