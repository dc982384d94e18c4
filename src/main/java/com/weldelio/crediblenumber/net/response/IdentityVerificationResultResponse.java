/*
 * Holds the outcome of an identity check: a result text plus a head photo given as a URL and a
 * key. Three outer getters each forward one field of the nested Result and return null instead of
 * throwing when the payload is missing.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

public class IdentityVerificationResultResponse extends BaseResponse
{
    private Result result;


    public String getResult()
    {
        // Returns the result text, not the Result object, so Result stays hidden behind the
        // private field.
        return result == null ? null : result.getResult();
    }

    public String getHeadPhotoURL()
    {
        return result == null ? null : result.getHeadPhotoURL();
    }
    public String getHeadPhotoKey()
    {
        return result == null ? null : result.getHeadPhotoKey();
    }
    public class Result
    {
        private String result;
        private String headPhotoKey;
        private String headPhotoURL;

        public String getResult()
        {
            return result;
        }

        public String getHeadPhotoURL()
        {
            return headPhotoURL;
        }

        public String getHeadPhotoKey()
        {
            return headPhotoKey;
        }

        @Override
        public String toString()
        {
            return "Result{" +
                    " result=" + result +
                    '}';
        }
    }

    @Override
    public String toString()
    {
        return "IdentityVerificationResultResponse{" +
                "result=" + result +
                "} " + super.toString();
    }


}
