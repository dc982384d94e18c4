package com.weldelio.common.base.view.activity;

/** What a presenter may ask of its screen (MvpActivity does both). */
public interface IView {
    /** Closes the screen. */
    void finishPage();

    /** Takes away the loading dialog the screen shows. */
    void cancelShowLoadingDialog();
}
