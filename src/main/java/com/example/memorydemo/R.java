package com.example.memorydemo;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int bagolly=0x7f020000;
        public static final int bagoly=0x7f020001;
        public static final int bek=0x7f020002;
        public static final int borito=0x7f020003;
        public static final int gomolya=0x7f020004;
        public static final int ic_launcher=0x7f020005;
        public static final int kutya=0x7f020006;
        public static final int macska=0x7f020007;
        public static final int macskaa=0x7f020008;
        public static final int papagaj=0x7f020009;
        public static final int tyuk=0x7f02000a;
        public static final int vukk=0x7f02000b;
        public static final int zsiraf=0x7f02000c;
    }
    public static final class id {
        public static final int about=0x7f080019;
        public static final int exit=0x7f08001a;
        public static final int help=0x7f080017;
        public static final int imageButton1=0x7f080000;
        public static final int imageButton10=0x7f080009;
        public static final int imageButton11=0x7f08000a;
        public static final int imageButton12=0x7f08000b;
        public static final int imageButton13=0x7f080010;
        public static final int imageButton14=0x7f08000c;
        public static final int imageButton15=0x7f08000d;
        public static final int imageButton16=0x7f08000e;
        public static final int imageButton17=0x7f08000f;
        public static final int imageButton18=0x7f080011;
        public static final int imageButton19=0x7f080012;
        public static final int imageButton2=0x7f080001;
        public static final int imageButton20=0x7f080013;
        public static final int imageButton3=0x7f080002;
        public static final int imageButton4=0x7f080003;
        public static final int imageButton5=0x7f080006;
        public static final int imageButton6=0x7f080005;
        public static final int imageButton7=0x7f080004;
        public static final int imageButton8=0x7f080007;
        public static final int imageButton9=0x7f080008;
        public static final int pause=0x7f080014;
        public static final int textView1=0x7f080015;
        public static final int textView2=0x7f080016;
        public static final int restart=0x7f080018;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int action_settings=0x7f050002;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
