/*
 * Models a refund detail result: an inner Result holds the refund id, reason, user remark,
 * version, amount and up to four proof photos, each stored as a separate URL field and key field.
 * The derived getters getImgKey and getImgUrl collect the non-blank keys and URLs in slot order 1
 * to 4. getImagesList then pairs them by list position into ImageBean objects. Blanks are dropped
 * from each list on its own, so a key and a URL at the same index need not come from the same
 * photo slot.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.CheckUtils;
import com.weldelio.common.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * result stays null until it is filled, and getResult hands it back unchanged.
 */
public class GetRefundDetailResponse extends BaseResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Result is an inner (non-static) class, so each instance belongs to an enclosing
     * GetRefundDetailResponse.
     */
    public class Result {
        private String id;
        private String reason;
        private String userRemark;
        private String provePhoto1URL;
        private String provePhoto2URL;
        private String provePhoto3URL;
        private String provePhoto4URL;
        private String provePhoto1Key;
        private String provePhoto2Key;
        private String provePhoto3Key;
        private String provePhoto4Key;
        private String version;
        /**
         * amt is kept as the raw String; nothing in this class parses it.
         */
        private String amt;

        /**
         * These three lists are not caches: each derived getter replaces its field with a fresh
         * list on every call, so edits to a returned list are not seen by later calls.
         */
        private ArrayList<String> imgUrl;
        private ArrayList<String> imgKey;
        private ArrayList<ImageBean> imagesList;


        /**
         * Collects the non-blank photo keys in slot order. For example, keys in slots 1 and 3 with
         * slots 2 and 4 blank give [key1, key3], so a list index is not a slot number.
         */
        public ArrayList<String> getImgKey() {
            imgKey = new ArrayList<String>();
            if (StringUtils.isNotBlank(getProvePhoto1Key())) {
                imgKey.add(getProvePhoto1Key());
            }
            if (StringUtils.isNotBlank(getProvePhoto2Key())) {
                imgKey.add(getProvePhoto2Key());
            }
            if (StringUtils.isNotBlank(getProvePhoto3Key())) {
                imgKey.add(getProvePhoto3Key());
            }
            if (StringUtils.isNotBlank(getProvePhoto4Key())) {
                imgKey.add(getProvePhoto4Key());
            }
            return imgKey;
        }

        /**
         * Works the same way as getImgKey but over the four URL fields, giving between zero and
         * four entries.
         */
        public ArrayList<String> getImgUrl() {
            imgUrl = new ArrayList<String>();
            if (StringUtils.isNotBlank(getProvePhoto1URL())) {
                imgUrl.add(getProvePhoto1URL());
            }
            if (StringUtils.isNotBlank(getProvePhoto2URL())) {
                imgUrl.add(getProvePhoto2URL());
            }
            if (StringUtils.isNotBlank(getProvePhoto3URL())) {
                imgUrl.add(getProvePhoto3URL());
            }
            if (StringUtils.isNotBlank(getProvePhoto4URL())) {
                imgUrl.add(getProvePhoto4URL());
            }
            return imgUrl;
        }

        /**
         * Pairs keys and URLs by list index, running to the length of the longer list and filling
         * the shorter side with null. For example, two URLs and one key give two beans: (key0,
         * url0) and (null, url1).
         */
        public ArrayList<ImageBean> getImagesList(){
            imagesList = new ArrayList<ImageBean>();
            int i = 0;
            int count = 0;
            // count is the larger of the two sizes, so no key or URL is left out.
            if (getImgUrl().size()>=getImgKey().size()){
                count = getImgUrl().size();
            }else {
                count = getImgKey().size();
            }
            for (; i<count;i++){
                // The bounds checks make an index past the end of either list give null instead of
                // throwing.
                imagesList.add(new ImageBean(i < getImgKey().size() ? getImgKey().get(i) : null,
                        i < getImgUrl().size() ? getImgUrl().get(i) : null));
            }
            return imagesList;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getUserRemark() {
            return userRemark;
        }

        public void setUserRemark(String userRemark) {
            this.userRemark = userRemark;
        }

        public String getProvePhoto1URL() {
            return provePhoto1URL;
        }

        public void setProvePhoto1URL(String provePhoto1URL) {
            this.provePhoto1URL = provePhoto1URL;
        }

        public String getProvePhoto2URL() {
            return provePhoto2URL;
        }

        public void setProvePhoto2URL(String provePhoto2URL) {
            this.provePhoto2URL = provePhoto2URL;
        }

        public String getProvePhoto3URL() {
            return provePhoto3URL;
        }

        public void setProvePhoto3URL(String provePhoto3URL) {
            this.provePhoto3URL = provePhoto3URL;
        }

        public String getProvePhoto4URL() {
            return provePhoto4URL;
        }

        public void setProvePhoto4URL(String provePhoto4URL) {
            this.provePhoto4URL = provePhoto4URL;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVersion() {
            return version;
        }

        public String getProvePhoto1Key() {
            return provePhoto1Key;
        }

        public void setProvePhoto1Key(String provePhoto1Key) {
            this.provePhoto1Key = provePhoto1Key;
        }

        public String getProvePhoto2Key() {
            return provePhoto2Key;
        }

        public void setProvePhoto2Key(String provePhoto2Key) {
            this.provePhoto2Key = provePhoto2Key;
        }

        public String getProvePhoto3Key() {
            return provePhoto3Key;
        }

        public void setProvePhoto3Key(String provePhoto3Key) {
            this.provePhoto3Key = provePhoto3Key;
        }

        public String getProvePhoto4Key() {
            return provePhoto4Key;
        }

        public void setProvePhoto4Key(String provePhoto4Key) {
            this.provePhoto4Key = provePhoto4Key;
        }


        public String getAmt() {
            return amt;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }

        /**
         * One proof photo as a key and URL pair. Its getters return an empty string wherever
         * CheckUtils.isEmpty reports the stored value as empty.
         */
        public class ImageBean implements Serializable {
            private String key;
            private String url;

            public String getKey() {
                return CheckUtils.isEmpty(key) ? "" : key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getUrl() {
                return CheckUtils.isEmpty(url) ? "" : url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * getImagesList passes null for either argument when it pads the shorter list.
             */
            public ImageBean(String key, String url) {
                this.key = key;
                this.url = url;
            }
        }
    }
}
