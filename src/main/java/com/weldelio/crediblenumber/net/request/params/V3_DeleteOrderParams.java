/*
 * Wraps a list of V3_DeleteOrderBean entries under the field deleteBiddingOrder. The outer class
 * defines no constructor. Callers fill the list through getParameter().setDeleteBiddingOrder.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;
import com.weldelio.crediblenumber.model.V3_DeleteOrderBean;

import java.util.ArrayList;

public class V3_DeleteOrderParams extends CommonParams{

    /**
     * Created once with the object, so getParameter returns the same instance every time.
     */
    private ParamsContent parameter = new ParamsContent();

    public ParamsContent getParameter() {
        return parameter;
    }

    public class ParamsContent{
        /**
         * Package-private and null until set. The setter stores the given list itself, so later
         * changes to that list show here.
         */
        ArrayList<V3_DeleteOrderBean> deleteBiddingOrder;

        public ArrayList<V3_DeleteOrderBean> getDeleteBiddingOrder() {
            return deleteBiddingOrder;
        }

        public void setDeleteBiddingOrder(ArrayList<V3_DeleteOrderBean> deleteBiddingOrder) {
            this.deleteBiddingOrder = deleteBiddingOrder;
        }

        @Override
        public String toString() {
            return "ParamsContent [deleteBiddingOrder=" + deleteBiddingOrder + "]";
        }
    }
}
