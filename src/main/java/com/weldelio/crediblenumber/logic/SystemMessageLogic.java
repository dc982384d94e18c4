/*
 * Context-bound logic class that adds nothing to BaseLogic beyond its constructor.
 */
package com.weldelio.crediblenumber.logic;

import android.content.Context;

import com.weldelio.common.logic.base.BaseLogic;

public class SystemMessageLogic extends BaseLogic{


    public SystemMessageLogic(Context context) {
        super(context);
    }

}
