package com.weldelio.common.ui.activity.base;

/** Base of a screen that hosts fragments (the main screen's tabs). */
public abstract class BaseFragmentActivity extends BaseActivity {
}
