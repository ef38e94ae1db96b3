package com.calleria.friendchat.livetalk;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int highlightColor = 0x7f0301fa;
    public static final int highlightEnable = 0x7f0301fb;
    public static final int strokeColor = 0x7f0303b9;
    public static final int strokeWidth = 0x7f0303ba;
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f050045;
    public static final int purple_500 = 0x7f050292;
    public static final int purple_700 = 0x7f050293;
    public static final int tvColor = 0x7f0502a7;
    public static final int webrtc_colorAccent = 0x7f0502a8;
    public static final int webrtc_colorPrimary = 0x7f0502a9;
    public static final int webrtc_colorPrimaryDark = 0x7f0502aa;
    public static final int white = 0x7f0502ab;
    public static final int wr_background = 0x7f0502ac;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ad = 0x7f080056;
    public static final int animation_layer = 0x7f08005b;
    public static final int bg1 = 0x7f0800da;
    public static final int bg2 = 0x7f0800db;
    public static final int bg3 = 0x7f0800dc;
    public static final int bg4 = 0x7f0800dd;
    public static final int bg_main = 0x7f0800df;
    public static final int bg_splash = 0x7f0800e0;
    public static final int btn_back = 0x7f0800e1;
    public static final int btn_border = 0x7f0800e5;
    public static final int btn_bordertwo = 0x7f0800e6;
    public static final int btn_countinue_n = 0x7f0800eb;
    public static final int btn_let_start = 0x7f0800ef;
    public static final int btn_more_install = 0x7f0800f0;
    public static final int btn_next = 0x7f0800f1;
    public static final int btn_random_call = 0x7f0800f6;
    public static final int btn_report = 0x7f0800fa;
    public static final int btn_room_call = 0x7f0800fb;
    public static final int camera = 0x7f0800ff;
    public static final int color_alert = 0x7f080102;
    public static final int continue_btn = 0x7f080129;
    public static final int edit_bg = 0x7f080132;
    public static final int ic_launcher_background = 0x7f08013e;
    public static final int ic_launcher_foreground = 0x7f08013f;
    public static final int img_female = 0x7f08014e;
    public static final int img_male = 0x7f08014f;
    public static final int img_tick = 0x7f080150;
    public static final int install_btn1 = 0x7f080152;
    public static final int layer = 0x7f080155;
    public static final int loading_gif = 0x7f080158;
    public static final int logo_one = 0x7f080159;
    public static final int logo_two = 0x7f08015a;
    public static final int microphone = 0x7f08016e;
    public static final int pr = 0x7f080188;
    public static final int progress = 0x7f080189;
    public static final int radio_button_selector = 0x7f08018a;
    public static final int select_tick = 0x7f080196;
    public static final int storage = 0x7f08019a;
    public static final int txt = 0x7f0801a0;
    public static final int txt_select_gender = 0x7f0801a1;
    public static final int txt_splash = 0x7f0801a2;
    public static final int unchecked_blue = 0x7f0801a3;
    public static final int video_call = 0x7f0801a4;
    public static final int waitgif = 0x7f0801a5;
  }

  public static final class id {
    private id() {}

    public static final int btnNo = 0x7f09013d;
    public static final int btnYes = 0x7f09013e;
    public static final int call_web = 0x7f090149;
    public static final int crpv = 0x7f09017a;
    public static final int edName = 0x7f0901bf;
    public static final int fmNative = 0x7f0901da;
    public static final int fmNativeBanner = 0x7f0901db;
    public static final int id_img_continue_enable = 0x7f0901fa;
    public static final int im_next = 0x7f0901fe;
    public static final int iv = 0x7f090211;
    public static final int iv1 = 0x7f090212;
    public static final int iv2 = 0x7f090213;
    public static final int iv3 = 0x7f090214;
    public static final int ivAnim = 0x7f090215;
    public static final int ivBack = 0x7f090216;
    public static final int ivLogo = 0x7f090217;
    public static final int ivProgress = 0x7f090218;
    public static final int ivTick1 = 0x7f090219;
    public static final int ivTick3 = 0x7f09021a;
    public static final int li_top = 0x7f09022f;
    public static final int llBack = 0x7f090236;
    public static final int llBanner = 0x7f090237;
    public static final int llBg = 0x7f090238;
    public static final int llBottom = 0x7f090239;
    public static final int moreapps = 0x7f090260;
    public static final int profile_image = 0x7f0902bc;
    public static final int ra_ams = 0x7f0902c1;
    public static final int rbAge = 0x7f0902c4;
    public static final int re_data = 0x7f0902c5;
    public static final int re_main2 = 0x7f0902c6;
    public static final int reportbtn = 0x7f0902c9;
    public static final int rlConnecting = 0x7f0902d2;
    public static final int rlToolBar = 0x7f0902d3;
    public static final int rlWebRct = 0x7f0902d4;
    public static final int scrollView1 = 0x7f0902e0;
    public static final int startbtn = 0x7f090311;
    public static final int te_ans1 = 0x7f090328;
    public static final int te_count = 0x7f090329;
    public static final int te_questions = 0x7f09032a;
    public static final int tv = 0x7f090359;
    public static final int tvQueCount = 0x7f09035a;
    public static final int tvTitle = 0x7f09035b;
    public static final int tv_and = 0x7f09035c;
    public static final int tv_report = 0x7f09035d;
    public static final int tv_report_block = 0x7f09035e;
    public static final int tv_terms = 0x7f09035f;
    public static final int tv_username = 0x7f090360;
    public static final int txtMsg = 0x7f090361;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_all_permission = 0x7f0c001d;
    public static final int activity_continue = 0x7f0c001e;
    public static final int activity_name_and_gender = 0x7f0c001f;
    public static final int activity_personal_details = 0x7f0c0020;
    public static final int activity_question = 0x7f0c0022;
    public static final int activity_random_and_room_call = 0x7f0c0023;
    public static final int activity_report = 0x7f0c0024;
    public static final int activity_room_call = 0x7f0c0025;
    public static final int activity_splash = 0x7f0c0026;
    public static final int activity_web_call = 0x7f0c0027;
    public static final int custom__xrvl_progressbar = 0x7f0c0068;
    public static final int dialog_exit = 0x7f0c0080;
    public static final int layout_banner = 0x7f0c0088;
    public static final int layout_more_app_item = 0x7f0c0089;
    public static final int layout_native = 0x7f0c008a;
    public static final int layout_native_banner = 0x7f0c008b;
    public static final int progress_dialog = 0x7f0c00cd;
    public static final int questionsiteam = 0x7f0c00ce;
    public static final int waiting_dialog_lay = 0x7f0c00ea;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0e0000;
    public static final int ic_launcher_round = 0x7f0e0001;
  }

  public static final class string {
    private string() {}

    public static final int Report = 0x7f110000;
    public static final int SexualContent = 0x7f110001;
    public static final int app_name = 0x7f110041;
    public static final int behav = 0x7f110043;
    public static final int connect = 0x7f110074;
    public static final int deman = 0x7f11007e;
    public static final int disconnect = 0x7f11007f;
    public static final int facebook_app_id = 0x7f110085;
    public static final int facebook_client_token = 0x7f110086;
    public static final int fb_login_protocol__snlv_scheme = 0x7f11008a;
    public static final int harrasment = 0x7f11008c;
    public static final int incorrect = 0x7f11008f;
    public static final int incorrectgender = 0x7f110090;
    public static final int onesignal_app_id = 0x7f1100e8;
    public static final int polices = 0x7f1100f1;
    public static final int str_allow_camera_permission = 0x7f1100fc;
    public static final int str_camera_1 = 0x7f1100fd;
    public static final int terms = 0x7f1100ff;
    public static final int user_under = 0x7f110100;
    public static final int webrtc_chat_hands_free = 0x7f110102;
    public static final int webrtc_chat_hang_up = 0x7f110103;
    public static final int webrtc_chat_mute = 0x7f110104;
    public static final int webrtc_close_camera = 0x7f110105;
    public static final int webrtc_open_camera = 0x7f110106;
    public static final int webrtc_switch_camera = 0x7f110107;
  }

  public static final class style {
    private style() {}

    public static final int MyRadioButton = 0x7f120139;
    public static final int Theme_RandomVideoChat = 0x7f1202ac;
    public static final int TransparentDialog = 0x7f120312;
    public static final int Webrtc_AppTheme = 0x7f120313;
    public static final int Webrtc_AppTheme_NoActionBar = 0x7f120314;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] CircleImageView = { 0x7f0300c9, 0x7f0300ca, 0x7f0300cb, 0x7f0300cc, 0x7f0301fa, 0x7f0301fb, 0x7f0303b9, 0x7f0303ba };
    public static final int CircleImageView_civ_border_color = 0;
    public static final int CircleImageView_civ_border_overlay = 1;
    public static final int CircleImageView_civ_border_width = 2;
    public static final int CircleImageView_civ_circle_background_color = 3;
    public static final int CircleImageView_highlightColor = 4;
    public static final int CircleImageView_highlightEnable = 5;
    public static final int CircleImageView_strokeColor = 6;
    public static final int CircleImageView_strokeWidth = 7;
  }
}
