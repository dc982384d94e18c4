/*
 * Gives the bill number issued when an identity verification is started. getBillNo hides the
 * nested Result and yields null when no payload arrived.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

public class IdentityVerificationResponse extends BaseResponse
{
    private Result result;


    public String getBillNo()
    {
        return result == null ? null : result.getBillNo();
    }

    public class Result
    {
        private String billNo;
        private String queryId;

        public String getBillNo()
        {
            return billNo;
        }

        public String getQueryId()
        {
            return queryId;
        }

        @Override
        public String toString()
        {
            return "Result{" +
                    " billNo=" + billNo +
                    ", queryId=" + queryId +
                    '}';
        }
    }

    @Override
    public String toString()
    {
        // Nests Result.toString and then appends the base class's own string.
        return "IdentityVerificationResponse{" +
                "result=" + result +
                "} " + super.toString();
    }


}
