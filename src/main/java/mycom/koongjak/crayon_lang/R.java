package mycom.koongjak.crayon_lang;

public final class R {
    public static final class anim {
        public static final int fade=0x7f040000;
        public static final int slide_in_down=0x7f040001;
        public static final int slide_out_down=0x7f040002;
        public static final int slide_out_left=0x7f040003;
    }
    public static final class array {
        public static final int dialog_man_arr=0x7f060001;
        public static final int dialog_woman_arr=0x7f060002;
        public static final int main_dialog_array=0x7f060000;
    }
    public static final class attr {
        public static final int channel_id=0x7f010000;
        public static final int test=0x7f010001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int addplus_icon=0x7f020000;
        public static final int btm_youtube_off=0x7f020001;
        public static final int btm_youtube_off_120=0x7f020002;
        public static final int btm_youtube_on=0x7f020003;
        public static final int btm_youtube_on_120=0x7f020004;
        public static final int button_jumping_off=0x7f020005;
        public static final int button_jumping_on=0x7f020006;
        public static final int button_start_off=0x7f020007;
        public static final int button_start_on=0x7f020008;
        public static final int game_start_btn=0x7f020009;
        public static final int ic_launcher=0x7f02000a;
        public static final int icon_crayon_96=0x7f02000b;
        public static final int mainpage_nation_bg=0x7f02000c;
        public static final int page01_logo=0x7f02000d;
        public static final int play_btn_change=0x7f02000e;
        public static final int playpage_01=0x7f02000f;
        public static final int playpage_02=0x7f020010;
        public static final int playpage_04=0x7f020011;
        public static final int playpage_05=0x7f020012;
        public static final int playpage_07_ending_link_banner=0x7f020013;
        public static final int playpage_07_ending_nation_bg=0x7f020014;
        public static final int playpage_08=0x7f020015;
        public static final int score=0x7f020016;
        public static final int talk_background=0x7f020017;
        public static final int youtube_btn=0x7f020018;
        public static final int youtube_btn_01=0x7f020019;
    }
    public static final class id {
        public static final int action_settings=0x7f0b0019;
        public static final int adView=0x7f0b0005;
        public static final int addplus_icon=0x7f0b0015;
        public static final int count_num=0x7f0b0012;
        public static final int dialog_man=0x7f0b0004;
        public static final int dialog_woman=0x7f0b0003;
        public static final int ending_banner=0x7f0b0008;
        public static final int ending_image=0x7f0b0006;
        public static final int go_btn=0x7f0b0017;
        public static final int imageView1=0x7f0b0016;
        public static final int introimage=0x7f0b0009;
        public static final int jump_image=0x7f0b0010;
        public static final int main_layout=0x7f0b000a;
        public static final int main_men=0x7f0b000b;
        public static final int main_play_image=0x7f0b000e;
        public static final int minus_count=0x7f0b0002;
        public static final int monolog=0x7f0b000c;
        public static final int paly_layout=0x7f0b000d;
        public static final int play_btn=0x7f0b0011;
        public static final int ready=0x7f0b0014;
        public static final int remain_count=0x7f0b0001;
        public static final int result_image=0x7f0b0000;
        public static final int sit_image=0x7f0b000f;
        public static final int textView1=0x7f0b0007;
        public static final int time=0x7f0b0013;
        public static final int youtube_btn=0x7f0b0018;
    }
    public static final class layout {
        public static final int activity_distance=0x7f030000;
        public static final int activity_ending=0x7f030001;
        public static final int activity_intro=0x7f030002;
        public static final int activity_main=0x7f030003;
        public static final int activity_play=0x7f030004;
        public static final int activity_sub=0x7f030005;
    }
    public static final class menu {
        public static final int distance=0x7f0a0000;
        public static final int ending=0x7f0a0001;
        public static final int main=0x7f0a0002;
        public static final int play=0x7f0a0003;
        public static final int sub = 0x7f0a0004;
    }
    public static final class raw {
        public static final int button_sound=0x7f050000;
        public static final int celebrate=0x7f050001;
        public static final int go_go=0x7f050002;
        public static final int main=0x7f050003;
        public static final int play_sound=0x7f050004;
        public static final int robot=0x7f050005;
        public static final int select_man=0x7f050006;
    }
    public static final class string {
        public static final int action_settings=0x7f080003;
        public static final int app_name=0x7f080001;
        public static final int app_names=0x7f080002;
        public static final int exit_ending_message=0x7f08000d;
        public static final int exit_message=0x7f08000a;
        public static final int go_to_main=0x7f08000b;
        public static final int hello_world=0x7f080004;
        public static final int initial_text=0x7f080000;
        public static final int no=0x7f08000f;
        public static final int no_girl_friend=0x7f080011;
        public static final int paly_explain=0x7f080010;
        public static final int title_activity_distance=0x7f080006;
        public static final int title_activity_ending=0x7f080007;
        public static final int title_activity_intro=0x7f080009;
        public static final int title_activity_play=0x7f080008;
        public static final int title_activity_sub=0x7f080005;
        public static final int write_comment=0x7f08000c;
        public static final int yes=0x7f08000e;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
    }
    public static final class styleable {
        public static final int[] com_nbpcorp_mobilead_sdk_MobileAdView = {
            0x7f010000, 0x7f010001
        };
        public static final int com_nbpcorp_mobilead_sdk_MobileAdView_channel_id = 0;
        public static final int com_nbpcorp_mobilead_sdk_MobileAdView_test = 1;
    }
}
