package com.welvora.payinterface;

import android.content.Context;

/**
 * The card-payment part of the SDK (PayRequest, made by PayFactory): check a card binding, pay
 * with a card, send and confirm its SMS code. Every call is synchronous and returns the
 * platform's result code, or a result text {"resultcode":"…","data":…}.
 */
public interface PayInterFace {
    int checkBindCard(Context context, String MerchantId, String CardNo, String IdentityID, String SellID,
                      String MerchantPrivateKey, String PayPublicKey);

    String subPay(Context context, String WalletId, String BankCode, String MerchantId, String CardNo,
                  String amt, String IdentityID, String orderid, String idcard, String owner,
                  String additioninfo, String bankmobile, String MerchantPrivateKey, String PayPublicKey);

    int sendSms(Context context, String MerchantId, String OrderID, String MerchantPrivateKey,
                String PayPublicKey);

    int confirmPay(Context context, String MerchantId, String OrderID, String VerCode,
                   String MerchantPrivateKey, String PayPublicKey);

    String confirmPayEx(Context context, String MerchantId, String OrderID, String VerCode,
                        String MerchantPrivateKey, String PayPublicKey);
}
