/*
 * Packs a red-bag id and a share type for "ownerOrderCommandV220.getShareRedPacket". Both values
 * go into ParamsContent before the command name is set, and the outer class offers no accessor for
 * that payload.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class V5_ShareRedBagParams extends CommonParams{

    private ParamsContent parameter = new ParamsContent();

    /**
     * Takes redBagId first, then shareType; both are stored without checks, so null passes
     * through.
     */
    public V5_ShareRedBagParams(String redBagId, String shareType) {

        parameter.setRedBagId(redBagId);
        parameter.setShareType(shareType);
        this.setDestination("ownerOrderCommandV220.getShareRedPacket");
    }


    public class ParamsContent {

        private String shareType;

        public String getShareType() {
            return shareType;
        }

        public void setShareType(String shareType) {
            this.shareType = shareType;
        }


        private String redBagId;

        public String getRedBagId() {
            return redBagId;
        }

        public void setRedBagId(String redBagId) {
            this.redBagId = redBagId;
        }
    }
}
