package com.weldelio.common.ui.widget;

/** PlateWheelPop's answer: the plate's province abbreviation (plate1) and city letter (plate2). */
public interface OnCompleteListener {
    void OnCompleteListener(String plate1, String plate2);
}
