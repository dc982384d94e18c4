package com.weldelio.common.ui.dialog;

/**
 * The "more apps" popup of the home tab. The home tab only keeps a field of this type and never
 * shows it; the more-apps entry opens V3_MoreAppActivity instead.
 */
public class Pop_moreapp {
}
