package com.braviza.premium.it;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adUnitId=0x7f010001;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int button=0x7f020001;
        public static final int help=0x7f020002;
        public static final int icon=0x7f020003;
        public static final int info=0x7f020004;
        public static final int mainbar=0x7f020005;
        public static final int option=0x7f020006;
        public static final int pressedbutton=0x7f020007;
        public static final int quit=0x7f020008;
        public static final int stylebutton=0x7f020009;
        public static final int wallpaper=0x7f02000a;
    }
    public static final class id {
        public static final int BANNER=0x7f050000;
        public static final int IAB_BANNER=0x7f050002;
        public static final int IAB_LEADERBOARD=0x7f050003;
        public static final int IAB_MRECT=0x7f050001;
        public static final int checkStart=0x7f050010;
        public static final int data=0x7f05000a;
        public static final int helpOption=0x7f05000f;
        public static final int helpad=0x7f050005;
        public static final int kb=0x7f050009;
        public static final int kb2=0x7f05000d;
        public static final int lin=0x7f050004;
        public static final int slider=0x7f05000e;
        public static final int start=0x7f050011;
        public static final int status=0x7f050008;
        public static final int subtitle=0x7f050007;
        public static final int title=0x7f050006;
        public static final int tvBar=0x7f05000b;
        public static final int value=0x7f05000c;
    }
    public static final class layout {
        public static final int help=0x7f030000;
        public static final int main=0x7f030001;
        public static final int mainbar=0x7f030002;
        public static final int maincontent=0x7f030003;
    }
    public static final class string {
        public static final int about=0x7f06000e;
        public static final int app_name=0x7f060002;
        public static final int appendVersion=0x7f060000;
        public static final int bar=0x7f06000f;
        public static final int button=0x7f060007;
        public static final int data=0x7f060006;
        public static final int defValue=0x7f060010;
        public static final int developer=0x7f060018;
        public static final int errorClose=0x7f06000c;
        public static final int errorOpen=0x7f06000b;
        public static final int errorWrite=0x7f06000d;
        public static final int error_root=0x7f060001;
        public static final int exit=0x7f060009;
        public static final int fix=0x7f060014;
        public static final int fixDel=0x7f060015;
        public static final int help=0x7f060011;
        public static final int helpOption=0x7f060013;
        public static final int love=0x7f06001c;
        public static final int loveBelow=0x7f06001d;
        public static final int main=0x7f06001a;
        public static final int ok=0x7f06000a;
        public static final int options=0x7f06001e;
        public static final int quit=0x7f060008;
        public static final int reboot=0x7f060012;
        public static final int status=0x7f060004;
        public static final int subtitle=0x7f060005;
        public static final int title=0x7f060003;
        public static final int tvHelp=0x7f060016;
        public static final int tvNextHelp=0x7f060017;
        public static final int translator=0x7f060019;
        public static final int tweet=0x7f06001b;
    }
    public static final class styleable {
        public static final int[] com_google_ads_AdView={
            0x7f010000, 0x7f010001
        };
        public static final int com_google_ads_AdView_adSize=0;
        public static final int com_google_ads_AdView_adUnitId=1;
    }
    public static final class xml {
        public static final int preferences=0x7f040000;
    }
}
