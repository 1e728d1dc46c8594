package com.mc.mengriver;

public final class R {
    public static final class attr {
        public static final int swipeOpenOnLongPress=0x7f010000;
        public static final int swipeAnimationTime=0x7f010001;
        public static final int swipeOffsetLeft=0x7f010002;
        public static final int swipeOffsetRight=0x7f010003;
        public static final int swipeCloseAllItemsWhenMoveList=0x7f010004;
        public static final int swipeFrontView=0x7f010005;
        public static final int swipeBackView=0x7f010006;
        public static final int swipeMode=0x7f010007;
        public static final int swipeActionLeft=0x7f010008;
        public static final int swipeActionRight=0x7f010009;
    }
    public static final class color {
        public static final int grayyellow=0x7f040000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int dialog_bg=0x7f020001;
        public static final int divide_bg=0x7f020002;
        public static final int edit_bg=0x7f020003;
        public static final int family_info=0x7f020004;
        public static final int family_info_bg=0x7f020005;
        public static final int family_info_title=0x7f020006;
        public static final int family_member_info_bg=0x7f020007;
        public static final int family_member_info_bg1=0x7f020008;
        public static final int icon=0x7f020009;
        public static final int icon1=0x7f02000a;
        public static final int icon_markf=0x7f02000b;
        public static final int icon_new_msg=0x7f02000c;
        public static final int iconm=0x7f02000d;
        public static final int jiantou=0x7f02000e;
        public static final int login_bg=0x7f02000f;
        public static final int login_select_off=0x7f020010;
        public static final int login_select_on=0x7f020011;
        public static final int main_bg=0x7f020012;
        public static final int main_title=0x7f020013;
        public static final int map=0x7f020014;
        public static final int mc_list_item_bg_shape=0x7f020015;
        public static final int mc_list_item_selector=0x7f020016;
        public static final int person_info=0x7f020017;
        public static final int photo=0x7f020018;
        public static final int pressed=0x7f020019;
        public static final int search=0x7f02001a;
        public static final int search_edit=0x7f02001b;
        public static final int search_result_bg=0x7f02001c;
        public static final int search_title_bg=0x7f02001d;
        public static final int select_normal=0x7f02001e;
        public static final int select_press=0x7f02001f;
        public static final int select_spinner=0x7f020020;
        public static final int seletet_btn=0x7f020021;
        public static final int textclick=0x7f020022;
        public static final int transparent=0x7f020023;
        public static final int txtcolor=0x7f020024;
        public static final int welcome=0x7f020025;
    }
    public static final class id {
        public static final int Newnum=0x7f090048;
        public static final int action_settings=0x7f09005c;
        public static final int address=0x7f09003b;
        public static final int address_tv=0x7f09003a;
        public static final int back=0x7f090006;
        public static final int both=0x7f090000;
        public static final int bmapView=0x7f09004b;
        public static final int bottom_but=0x7f090050;
        public static final int bottom_pg=0x7f090051;
        public static final int cancel=0x7f09004f;
        public static final int cancle=0x7f090056;
        public static final int content=0x7f090009;
        public static final int content_detail_sv=0x7f09004c;
        public static final int content_msg=0x7f09004d;
        public static final int cun_name=0x7f090017;
        public static final int cun_tv=0x7f090016;
        public static final int cur_family_name_tv=0x7f090022;
        public static final int disability_level=0x7f090035;
        public static final int disability_level_tv=0x7f090034;
        public static final int disease=0x7f090033;
        public static final int disease_tv=0x7f090032;
        public static final int dismiss=0x7f090004;
        public static final int family_info_ll=0x7f090015;
        public static final int family_member_lv=0x7f090046;
        public static final int family_name=0x7f090020;
        public static final int family_name_tv=0x7f09001f;
        public static final int family_num=0x7f090059;
        public static final int family_num_tv=0x7f090058;
        public static final int field=0x7f090037;
        public static final int filed_tv=0x7f090036;
        public static final int front=0x7f09000c;
        public static final int group=0x7f090057;
        public static final int group_name=0x7f090019;
        public static final int group_tv=0x7f090018;
        public static final int health=0x7f090031;
        public static final int health_tv=0x7f090030;
        public static final int image=0x7f090011;
        public static final int left=0x7f090001;
        public static final int ll=0x7f09000d;
        public static final int location=0x7f09001c;
        public static final int login=0x7f090044;
        public static final int login_rl=0x7f090043;
        public static final int marry=0x7f09002d;
        public static final int marry_tv=0x7f09002c;
        public static final int member_group=0x7f090054;
        public static final int member_group_tv=0x7f090053;
        public static final int member_info_ll=0x7f09003c;
        public static final int member_name=0x7f090025;
        public static final int member_name_tv=0x7f090024;
        public static final int member_relship=0x7f090027;
        public static final int member_relship_tv=0x7f090026;
        public static final int msg_delete=0x7f09000b;
        public static final int msg_list=0x7f09000e;
        public static final int name=0x7f090012;
        public static final int name_tv=0x7f09005a;
        public static final int newMsg=0x7f090049;
        public static final int none=0x7f090002;
        public static final int num=0x7f09001b;
        public static final int num_tv=0x7f09001a;
        public static final int ok=0x7f09004e;
        public static final int password=0x7f090041;
        public static final int password_rl=0x7f09003f;
        public static final int password_tv=0x7f090040;
        public static final int pb=0x7f09000f;
        public static final int pb_progress=0x7f090010;
        public static final int peoplenum=0x7f09001e;
        public static final int peoplenum_tv=0x7f09001d;
        public static final int personid=0x7f090029;
        public static final int personid_rl=0x7f09003d;
        public static final int personid_tv=0x7f090028;
        public static final int phone=0x7f090039;
        public static final int phone_tv=0x7f090038;
        public static final int photo=0x7f090021;
        public static final int political=0x7f09002f;
        public static final int political_tv=0x7f09002e;
        public static final int progressbar=0x7f090014;
        public static final int register=0x7f090045;
        public static final int remember_pwd=0x7f090042;
        public static final int reveal=0x7f090005;
        public static final int right=0x7f090003;
        public static final int search=0x7f090007;
        public static final int search_result=0x7f09005b;
        public static final int select_member=0x7f090023;
        public static final int show=0x7f090055;
        public static final int show_article=0x7f090047;
        public static final int show_layout=0x7f090052;
        public static final int socialid=0x7f09002b;
        public static final int socialid_rl=0x7f09003e;
        public static final int socialid_tv=0x7f09002a;
        public static final int time=0x7f09000a;
        public static final int title=0x7f090008;
        public static final int tv_progress=0x7f090013;
        public static final int zhanwei=0x7f09004a;
    }
    public static final class layout {
        public static final int article_detail_layout=0x7f030000;
        public static final int article_item=0x7f030001;
        public static final int articles_list_layout=0x7f030002;
        public static final int dialog_progressbar_layout=0x7f030003;
        public static final int download_notification_layout=0x7f030004;
        public static final int family_member_info_layout=0x7f030005;
        public static final int list_item=0x7f030006;
        public static final int login_layout=0x7f030007;
        public static final int main=0x7f030008;
        public static final int map_layout=0x7f030009;
        public static final int ok_cancel_dialog_layout=0x7f03000a;
        public static final int pull_to_refresh_bottom0=0x7f03000b;
        public static final int seach_list_item=0x7f03000c;
        public static final int search_dialog_layout=0x7f03000d;
        public static final int search_result_layout=0x7f03000e;
        public static final int welcome=0x7f03000f;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f060002;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060001;
        public static final int login=0x7f060007;
        public static final int password=0x7f060005;
        public static final int personid=0x7f060003;
        public static final int register=0x7f060008;
        public static final int remember_pwd=0x7f060006;
        public static final int search=0x7f060009;
        public static final int socialid=0x7f060004;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int AppTxt=0x7f070002;
        public static final int AppTxt1=0x7f070003;
        public static final int AppTxt2=0x7f070004;
        public static final int MyDialog=0x7f070005;
    }
    public static final class styleable {
        public static final int[] SwipeListView={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 
            0x7f010008, 0x7f010009
        };
        public static final int SwipeListView_swipeActionLeft=8;
        public static final int SwipeListView_swipeActionRight=9;
        public static final int SwipeListView_swipeAnimationTime=1;
        public static final int SwipeListView_swipeBackView=6;
        public static final int SwipeListView_swipeCloseAllItemsWhenMoveList=4;
        public static final int SwipeListView_swipeFrontView=5;
        public static final int SwipeListView_swipeMode=7;
        public static final int SwipeListView_swipeOffsetLeft=2;
        public static final int SwipeListView_swipeOffsetRight=3;
        public static final int SwipeListView_swipeOpenOnLongPress=0;
    }
}
