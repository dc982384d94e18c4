package org.renvanix.playcamera;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f090016;
        public static final int activity_vertical_margin=0x7f09004b;
    }
    public static final class drawable {
        public static final int btn_camera_all=0x7f0200e2;
        public static final int btn_camera_all_click=0x7f0200e3;
        public static final int btn_shutter_background=0x7f0200f6;
        public static final int change_camera=0x7f02010e;
        public static final int flashlight_close=0x7f020159;
        public static final int flashlight_open=0x7f02015a;
        public static final int ic_launcher_icon=0x7f020189;
        public static final int iv_marker=0x7f020213;
        public static final int iv_marker_head=0x7f020214;
        public static final int iv_marker_id_card=0x7f020215;
        public static final int iv_marker_id_card_back=0x7f020216;
        public static final int welcom=0x7f0205c6;
    }
    public static final class id {
        public static final int action_settings=0x7f0f070c;
        public static final int btn_change=0x7f0f00b8;
        public static final int btn_flashlight=0x7f0f00b7;
        public static final int btn_shutter=0x7f0f00bc;
        public static final int camera_surfaceview=0x7f0f00b5;
        public static final int iv_remark=0x7f0f00b9;
        public static final int rl_bottom=0x7f0f00ba;
        public static final int tv_close=0x7f0f00bb;
        public static final int view_mask=0x7f0f00b6;
    }
    public static final class layout {
        public static final int activity_camera=0x7f040021;
    }
    public static final class menu {
        public static final int camera=0x7f100000;
    }
    public static final class string {
        public static final int action_settings=0x7f08006c;
        public static final int app_name=0x7f080085;
        public static final int hello_world=0x7f0800fc;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0004;
        public static final int AppTheme=0x7f0a0088;
    }
}
