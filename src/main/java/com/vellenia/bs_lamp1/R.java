package com.vellenia.bs_lamp1;

public final class R {
  private R() {}

  public static final class anim {
    public static int anim_upload_progress=0x7f01000d;
  
    private anim() {}
  }

  public static final class attr {
    public static int GradientcolorEnd=0x7f030000;
    public static int GradientcolorStart=0x7f030001;
    public static int GradientcolorafterStart=0x7f030002;
    public static int GradientcolorbeforeEnd=0x7f030003;
    public static int Gradientround=0x7f030004;
    public static int background_color=0x7f030050;
    public static int color=0x7f0300df;
    public static int colour_atla_name=0x7f030108;
    public static int haloWidth=0x7f0301d6;
    public static int rectangle_color=0x7f030335;
    public static int rectangle_height=0x7f030336;
    public static int rectangle_width=0x7f030337;
    public static int seekbarBackground=0x7f030350;
    public static int seekbarName=0x7f030351;
    public static int seekbarStep=0x7f030352;
    public static int seekbarUnit=0x7f030353;
    public static int select_color=0x7f030354;
    public static int setMax=0x7f03035a;
    public static int setMin=0x7f03035b;
    public static int textColor=0x7f0303f1;
    public static int text_color=0x7f030407;
    public static int text_content=0x7f030408;
    public static int text_size=0x7f030409;
    public static int type=0x7f03044f;
    public static int type_name=0x7f030450;
    public static int unselect_color=0x7f030461;
  
    private attr() {}
  }

  public static final class color {
    public static int azure=0x7f05001d;
    public static int base_bg=0x7f050022;
    public static int black=0x7f050023;
    public static int black_56=0x7f050024;
    public static int blue_254=0x7f050025;
    public static int bottom_dialog_black=0x7f050026;
    public static int button_color=0x7f05002d;
    public static int button_unselect_color=0x7f050030;
    public static int cyan=0x7f050041;
    public static int dialog_text_grey=0x7f050068;
    public static int green=0x7f050071;
    public static int grey=0x7f050072;
    public static int indigo=0x7f050075;
    public static int music_text_color=0x7f050248;
    public static int orange=0x7f05024c;
    public static int pickup_text_color=0x7f05024f;
    public static int pink=0x7f050250;
    public static int red=0x7f05025c;
    public static int select_bg=0x7f050263;
    public static int transparent=0x7f05026f;
    public static int transparent55=0x7f050270;
    public static int white=0x7f05028a;
    public static int yellow=0x7f05028b;
  
    private color() {}
  }

  public static final class drawable {
    public static int bg_circle_black=0x7f070059;
    public static int bg_colour_atla=0x7f07005a;
    public static int bg_nusic_ctr=0x7f07005b;
    public static int bg_round_gray=0x7f07005c;
    public static int bg_seekbar=0x7f07005d;
    public static int bg_seekbar_black_to_whit=0x7f07005e;
    public static int bg_thumb=0x7f07005f;
    public static int black_bottom_dialog_bg=0x7f070060;
    public static int black_device_bg=0x7f070061;
    public static int black_dialog_bg=0x7f070062;
    public static int black_fx_bg=0x7f070063;
    public static int black_pick_up_bg=0x7f070064;
    public static int blue_button_bg=0x7f070065;
    public static int color_selection_bg=0x7f07006f;
    public static int ic_launcher_background=0x7f070090;
    public static int ic_launcher_foreground=0x7f070091;
    public static int popwindow_bg=0x7f0700c3;
    public static int save_button_bg=0x7f0700c5;
    public static int seekbar_black_to_blue=0x7f0700c6;
    public static int seekbar_black_to_green=0x7f0700c7;
    public static int seekbar_black_to_red=0x7f0700c8;
    public static int seekbar_black_to_white=0x7f0700c9;
    public static int seekbar_black_to_yellow=0x7f0700ca;
    public static int seekbar_color_temp=0x7f0700cb;
    public static int seekbar_gm=0x7f0700cc;
    public static int seekbar_hue=0x7f0700cd;
    public static int seekbar_saturation=0x7f0700ce;
    public static int selector_black_circle=0x7f0700cf;
    public static int selector_button_text_color=0x7f0700d0;
    public static int selector_cct_progress=0x7f0700d1;
    public static int selector_colour_atla=0x7f0700d2;
    public static int selector_device_connect=0x7f0700d3;
    public static int selector_device_open=0x7f0700d4;
    public static int selector_device_select=0x7f0700d5;
    public static int selector_device_select_bg=0x7f0700d6;
    public static int selector_fan=0x7f0700d7;
    public static int selector_music=0x7f0700d8;
    public static int selector_music_text_color=0x7f0700d9;
    public static int selector_player_or_pause=0x7f0700da;
    public static int selector_tab_line=0x7f0700db;
    public static int selector_tab_text_color=0x7f0700dc;
    public static int wannoo_151515=0x7f0700f4;
    public static int white_broder_bg=0x7f0700f5;
  
    private drawable() {}
  }

  public static final class id {
    public static int add_device=0x7f080048;
    public static int add_device_1=0x7f080049;
    public static int add_device_2=0x7f08004a;
    public static int add_device_back=0x7f08004b;
    public static int add_device_name=0x7f08004c;
    public static int add_device_rl=0x7f08004d;
    public static int add_device_select=0x7f08004e;
    public static int add_device_tv=0x7f08004f;
    public static int add_device_tv2=0x7f080050;
    public static int add_device_type=0x7f080051;
    public static int add_tips_ll=0x7f080052;
    public static int aftv_preview=0x7f080055;
    public static int all_power=0x7f08005b;
    public static int all_select_tv=0x7f08005c;
    public static int app_info=0x7f080062;
    public static int b=0x7f08006a;
    public static int btGetColor=0x7f080076;
    public static int cancel_tv=0x7f08007c;
    public static int cav_view=0x7f08007e;
    public static int cct_button=0x7f08007f;
    public static int cct_device_fan=0x7f080080;
    public static int cct_device_power=0x7f080081;
    public static int cct_device_power1=0x7f080082;
    public static int cct_save=0x7f080083;
    public static int cl_colour_atla=0x7f080093;
    public static int cl_parent=0x7f080094;
    public static int colors_card_device_power=0x7f08009b;
    public static int colors_card_device_power1=0x7f08009c;
    public static int confirm_config=0x7f08009f;
    public static int connect=0x7f0800a0;
    public static int connect_device_back=0x7f0800a1;
    public static int connect_device_ll=0x7f0800a2;
    public static int control_iv=0x7f0800a9;
    public static int control_ll=0x7f0800aa;
    public static int create_group=0x7f0800b0;
    public static int create_group_back=0x7f0800b1;
    public static int deivce_name=0x7f0800bc;
    public static int delete_scene=0x7f0800bd;
    public static int delete_tv=0x7f0800be;
    public static int device_status=0x7f0800c6;
    public static int edit_b=0x7f0800dd;
    public static int edit_device_name=0x7f0800de;
    public static int edit_device_select=0x7f0800df;
    public static int edit_g=0x7f0800e0;
    public static int edit_group_back=0x7f0800e1;
    public static int edit_r=0x7f0800e3;
    public static int et_rename=0x7f0800ea;
    public static int et_scene_name=0x7f0800eb;
    public static int fx_device_fan=0x7f0800fb;
    public static int fx_device_power=0x7f0800fc;
    public static int fx_device_power1=0x7f0800fd;
    public static int fx_ll=0x7f0800fe;
    public static int g=0x7f0800ff;
    public static int group_delete=0x7f080105;
    public static int group_edit=0x7f080107;
    public static int group_name=0x7f080108;
    public static int group_rename=0x7f080109;
    public static int guidence_ll=0x7f08010d;
    public static int haloColorPicker=0x7f08010e;
    public static int hsl_device_fan=0x7f080115;
    public static int hsl_device_power=0x7f080116;
    public static int hsl_device_power1=0x7f080117;
    public static int hsl_save=0x7f080118;
    public static int image=0x7f08011f;
    public static int include1=0x7f080126;
    public static int include2=0x7f080127;
    public static int iv_guidence=0x7f080132;
    public static int iv_image=0x7f080133;
    public static int iv_more=0x7f080134;
    public static int iv_next=0x7f080135;
    public static int iv_player_or_pause=0x7f080136;
    public static int iv_special_efficiency=0x7f080137;
    public static int iv_up=0x7f080138;
    public static int iv_view=0x7f080139;
    public static int lee=0x7f080141;
    public static int ll_blue=0x7f08014d;
    public static int ll_color_c=0x7f08014e;
    public static int ll_control=0x7f08014f;
    public static int ll_ctr=0x7f080150;
    public static int ll_green=0x7f080151;
    public static int ll_help=0x7f080152;
    public static int ll_hue=0x7f080153;
    public static int ll_privacy_policy=0x7f080154;
    public static int ll_pro=0x7f080155;
    public static int ll_red=0x7f080156;
    public static int ll_version_code=0x7f080157;
    public static int ll_white=0x7f080158;
    public static int ll_yellow=0x7f080159;
    public static int loadView=0x7f08015a;
    public static int loading_image=0x7f08015b;
    public static int manager_iv=0x7f08015c;
    public static int manager_ll=0x7f08015d;
    public static int music_device_power=0x7f080199;
    public static int music_device_power1=0x7f08019a;
    public static int music_icon=0x7f08019b;
    public static int music_ll=0x7f08019c;
    public static int music_text=0x7f08019d;
    public static int pdf_view=0x7f0801c1;
    public static int pick_up_color_device_power=0x7f0801c4;
    public static int pick_up_color_device_power1=0x7f0801c5;
    public static int pickup_ll=0x7f0801c6;
    public static int pickup_play=0x7f0801c7;
    public static int r=0x7f0801cd;
    public static int rbv_color=0x7f0801d0;
    public static int rbv_hue=0x7f0801d1;
    public static int rcv_azure=0x7f0801d2;
    public static int rcv_blue=0x7f0801d3;
    public static int rcv_color_card=0x7f0801d4;
    public static int rcv_cyan=0x7f0801d5;
    public static int rcv_green=0x7f0801d6;
    public static int rcv_indigo=0x7f0801d7;
    public static int rcv_orange=0x7f0801d8;
    public static int rcv_pink=0x7f0801d9;
    public static int rcv_red=0x7f0801da;
    public static int rcv_special_effect_list=0x7f0801db;
    public static int rcv_white=0x7f0801dc;
    public static int rcv_yellow=0x7f0801dd;
    public static int remove_device=0x7f0801df;
    public static int rename_cancel=0x7f0801e0;
    public static int rename_clean=0x7f0801e1;
    public static int rename_comfirm=0x7f0801e2;
    public static int rename_scene=0x7f0801e3;
    public static int rename_tv=0x7f0801e4;
    public static int renew_list=0x7f0801e5;
    public static int replace_ll=0x7f0801e6;
    public static int rgb=0x7f0801e8;
    public static int rgbwy_device_power=0x7f0801e9;
    public static int rgbwy_device_power1=0x7f0801ea;
    public static int rgbwy_ll=0x7f0801eb;
    public static int rl=0x7f0801f1;
    public static int rl_cc=0x7f0801f2;
    public static int rl_deviceMoreDialog=0x7f0801f3;
    public static int rl_et=0x7f0801f4;
    public static int rl_fx=0x7f0801f5;
    public static int rl_groupMoreDialog=0x7f0801f6;
    public static int rl_no_click=0x7f0801f7;
    public static int rl_pickup_color=0x7f0801f8;
    public static int rl_playTimeDialog=0x7f0801f9;
    public static int rl_sceneMoreDialog=0x7f0801fa;
    public static int rosco=0x7f0801fb;
    public static int rv=0x7f0801ff;
    public static int rv1=0x7f080200;
    public static int rv2=0x7f080201;
    public static int rv3=0x7f080202;
    public static int rv_1=0x7f080203;
    public static int rv_2=0x7f080204;
    public static int save_scene_cancel=0x7f080207;
    public static int save_scene_comfirm=0x7f080208;
    public static int sb_music_time=0x7f08020a;
    public static int sbv_brightness=0x7f08020b;
    public static int scene_data1=0x7f08020e;
    public static int scene_data2=0x7f08020f;
    public static int scene_data3=0x7f080210;
    public static int scene_device_power=0x7f080211;
    public static int scene_device_power1=0x7f080212;
    public static int scene_more=0x7f080213;
    public static int scene_name=0x7f080214;
    public static int scrollView=0x7f080219;
    public static int seekbar=0x7f080225;
    public static int seekbar1=0x7f080226;
    public static int seekbar2=0x7f080227;
    public static int seekbar3=0x7f080228;
    public static int seekbar_blue=0x7f080229;
    public static int seekbar_brightness=0x7f08022a;
    public static int seekbar_green=0x7f08022b;
    public static int seekbar_increase=0x7f08022c;
    public static int seekbar_ll=0x7f08022d;
    public static int seekbar_name=0x7f08022e;
    public static int seekbar_progress=0x7f08022f;
    public static int seekbar_red=0x7f080230;
    public static int seekbar_reduce=0x7f080231;
    public static int seekbar_speed=0x7f080232;
    public static int seekbar_unit=0x7f080233;
    public static int seekbar_white=0x7f080234;
    public static int seekbar_yellow=0x7f080235;
    public static int select=0x7f080236;
    public static int selected_num=0x7f080239;
    public static int soundLineView=0x7f080249;
    public static int tab_line=0x7f080267;
    public static int tab_text=0x7f080268;
    public static int temp1=0x7f080276;
    public static int text=0x7f08027b;
    public static int title=0x7f08028f;
    public static int title1=0x7f080290;
    public static int title2=0x7f080291;
    public static int title3=0x7f080292;
    public static int title4=0x7f080293;
    public static int title_text=0x7f080298;
    public static int tv_blue_value=0x7f0802a8;
    public static int tv_colour_atla_name=0x7f0802a9;
    public static int tv_current_time=0x7f0802aa;
    public static int tv_green_value=0x7f0802ab;
    public static int tv_hue=0x7f0802ac;
    public static int tv_music_name=0x7f0802ad;
    public static int tv_music_singer=0x7f0802ae;
    public static int tv_music_total_time=0x7f0802af;
    public static int tv_red_value=0x7f0802b0;
    public static int tv_saturation=0x7f0802b1;
    public static int tv_sing=0x7f0802b2;
    public static int tv_special_efficiency=0x7f0802b3;
    public static int tv_total_time=0x7f0802b4;
    public static int tv_type_name=0x7f0802b5;
    public static int tv_version=0x7f0802b6;
    public static int tv_white_value=0x7f0802b7;
    public static int tv_yellow_value=0x7f0802b8;
    public static int viewPager=0x7f0802cc;
  
    private id() {}
  }

  public static final class layout {
    public static int activity_add_device=0x7f0b001c;
    public static int activity_connect_device=0x7f0b001e;
    public static int activity_control=0x7f0b001f;
    public static int activity_create_group=0x7f0b0020;
    public static int activity_edit_group=0x7f0b0021;
    public static int activity_main=0x7f0b0022;
    public static int activity_privacy=0x7f0b0023;
    public static int adapter_add_device=0x7f0b0024;
    public static int adapter_cct_button=0x7f0b0025;
    public static int adapter_edit_group=0x7f0b0026;
    public static int adapter_item_device=0x7f0b0027;
    public static int adapter_item_scene=0x7f0b0028;
    public static int adapter_item_tab=0x7f0b0029;
    public static int adapter_special_efficiency=0x7f0b002a;
    public static int dialog_delete_loading=0x7f0b003b;
    public static int dialog_device_more=0x7f0b003c;
    public static int dialog_group_more=0x7f0b003d;
    public static int dialog_guidence=0x7f0b003e;
    public static int dialog_loading=0x7f0b003f;
    public static int dialog_rename=0x7f0b0041;
    public static int dialog_save_scene=0x7f0b0042;
    public static int dialog_scene_more=0x7f0b0043;
    public static int fragment_cct=0x7f0b0044;
    public static int fragment_colors_card=0x7f0b0045;
    public static int fragment_fx_effect=0x7f0b0046;
    public static int fragment_hsl=0x7f0b0047;
    public static int fragment_music=0x7f0b0048;
    public static int fragment_pick_up_colors=0x7f0b0049;
    public static int fragment_rgbwy=0x7f0b004a;
    public static int fragment_scene=0x7f0b004b;
    public static int item_colour_atla=0x7f0b004c;
    public static int item_music=0x7f0b004d;
    public static int menu_view=0x7f0b0060;
    public static int popup_app_info=0x7f0b008d;
    public static int view_colour_atla=0x7f0b00a9;
    public static int view_seekbar=0x7f0b00aa;
  
    private layout() {}
  }

  public static final class mipmap {
    public static int add_device=0x7f0d0000;
    public static int add_device_icon=0x7f0d0001;
    public static int ambulance=0x7f0d0002;
    public static int back=0x7f0d0003;
    public static int bad_bulb=0x7f0d0005;
    public static int black_to_white=0x7f0d0006;
    public static int blue_border=0x7f0d0007;
    public static int blue_breathing_light=0x7f0d0008;
    public static int bomb=0x7f0d0009;
    public static int breathe=0x7f0d000a;
    public static int campfire=0x7f0d000b;
    public static int candlelight=0x7f0d000c;
    public static int clean=0x7f0d000d;
    public static int cold_and_warm_light=0x7f0d000e;
    public static int color_selection=0x7f0d000f;
    public static int color_temp_seekbar_bg=0x7f0d0010;
    public static int colored_light=0x7f0d0011;
    public static int control=0x7f0d0012;
    public static int control_focus=0x7f0d0013;
    public static int cyan_breathing_light=0x7f0d0014;
    public static int device_off=0x7f0d0015;
    public static int device_on=0x7f0d0016;
    public static int dialog_line=0x7f0d0017;
    public static int electric_welding=0x7f0d0018;
    public static int fan_off=0x7f0d0019;
    public static int fan_on=0x7f0d001a;
    public static int fire_engine=0x7f0d001b;
    public static int fireworks=0x7f0d001c;
    public static int flashblub=0x7f0d001d;
    public static int green_breathing_light=0x7f0d001e;
    public static int guidence_icon=0x7f0d001f;
    public static int help=0x7f0d0020;
    public static int high_speed_low_light=0x7f0d0021;
    public static int ic_colorpicker_focus=0x7f0d0022;
    public static int ic_launcher=0x7f0d0023;
    public static int ic_launcher_round=0x7f0d0024;
    public static int ic_music_last=0x7f0d0025;
    public static int ic_music_next=0x7f0d0026;
    public static int ic_music_pause=0x7f0d0027;
    public static int ic_music_play=0x7f0d0028;
    public static int increase=0x7f0d0029;
    public static int info_icon=0x7f0d002a;
    public static int light=0x7f0d002b;
    public static int lighting=0x7f0d002c;
    public static int loading=0x7f0d002d;
    public static int logo=0x7f0d002e;
    public static int logo1=0x7f0d002f;
    public static int manager=0x7f0d0030;
    public static int manager_focus=0x7f0d0031;
    public static int microphone=0x7f0d0032;
    public static int more=0x7f0d0033;
    public static int music=0x7f0d0034;
    public static int music_icon=0x7f0d0035;
    public static int paparazzi=0x7f0d0036;
    public static int party=0x7f0d0037;
    public static int photoeffect=0x7f0d0038;
    public static int pickup=0x7f0d0039;
    public static int pickup_sound=0x7f0d003a;
    public static int pink_breathing_light=0x7f0d003b;
    public static int police_car=0x7f0d003c;
    public static int popup_bg=0x7f0d003d;
    public static int popup_line=0x7f0d003e;
    public static int privacy_policy=0x7f0d003f;
    public static int pulse=0x7f0d0040;
    public static int red_breathing_light=0x7f0d0041;
    public static int reduce=0x7f0d0042;
    public static int renew=0x7f0d0043;
    public static int rgb_flash=0x7f0d0044;
    public static int rgb_loop=0x7f0d0045;
    public static int rgb_pulse=0x7f0d0046;
    public static int romantic=0x7f0d0047;
    public static int scene_icon=0x7f0d0048;
    public static int select=0x7f0d0049;
    public static int select2=0x7f0d004a;
    public static int sos=0x7f0d004c;
    public static int tv=0x7f0d004d;
    public static int unselect=0x7f0d004e;
    public static int unselect2=0x7f0d004f;
    public static int version=0x7f0d0051;
    public static int white_border=0x7f0d0052;
    public static int yellow_breathing_light=0x7f0d0053;
  
    private mipmap() {}
  }

  public static final class string {
    public static int CCT=0x7f0f0000;
    public static int FX_effect=0x7f0f0001;
    public static int HSL=0x7f0f0002;
    public static int RGBWY=0x7f0f0003;
    public static int add=0x7f0f001f;
    public static int add_device=0x7f0f0020;
    public static int add_device_tip1=0x7f0f0021;
    public static int add_device_tip2=0x7f0f0022;
    public static int add_device_tip3=0x7f0f0023;
    public static int add_tips=0x7f0f0024;
    public static int again=0x7f0f0025;
    public static int all_power=0x7f0f0027;
    public static int all_select=0x7f0f0028;
    public static int allow_audio=0x7f0f0029;
    public static int allow_camera=0x7f0f002a;
    public static int allow_location=0x7f0f002b;
    public static int allow_permissions=0x7f0f002c;
    public static int allow_storage=0x7f0f002d;
    public static int ambulance=0x7f0f002e;
    public static int app_name=0x7f0f0030;
    public static int b=0x7f0f0032;
    public static int bad_bulb=0x7f0f0033;
    public static int ble_disconnect=0x7f0f0034;
    public static int blue_breathing_light=0x7f0f0038;
    public static int bomb=0x7f0f0039;
    public static int breathe=0x7f0f003c;
    public static int brightness=0x7f0f003d;
    public static int campfire=0x7f0f003e;
    public static int cancel=0x7f0f003f;
    public static int candlelight=0x7f0f0040;
    public static int cct_pulse=0x7f0f0041;
    public static int cold_and_warm_light=0x7f0f0047;
    public static int cold_or_warm=0x7f0f0048;
    public static int color_selection=0x7f0f0049;
    public static int color_temp=0x7f0f004a;
    public static int color_temp_2700k=0x7f0f004b;
    public static int color_temp_3200k=0x7f0f004c;
    public static int color_temp_5600k=0x7f0f004d;
    public static int color_temp_6500k=0x7f0f004e;
    public static int colored_light=0x7f0f004f;
    public static int colors_card=0x7f0f0050;
    public static int confirm=0x7f0f0063;
    public static int confirm_config=0x7f0f0064;
    public static int connect=0x7f0f0065;
    public static int create_group=0x7f0f0066;
    public static int create_group_tips=0x7f0f0067;
    public static int cyan_breathing_light=0x7f0f0068;
    public static int delete=0x7f0f006a;
    public static int delete_device=0x7f0f006b;
    public static int delete_group=0x7f0f006c;
    public static int edit_group=0x7f0f006d;
    public static int electric_welding=0x7f0f006e;
    public static int fire_engine=0x7f0f0074;
    public static int fireworks=0x7f0f0075;
    public static int fireworks_1=0x7f0f0076;
    public static int fireworks_2=0x7f0f0077;
    public static int fireworks_3=0x7f0f0078;
    public static int flashblub=0x7f0f0079;
    public static int full_color=0x7f0f007b;
    public static int g=0x7f0f007c;
    public static int gm=0x7f0f007d;
    public static int gm_0=0x7f0f007e;
    public static int gm_25=0x7f0f007f;
    public static int gm_negative_25=0x7f0f0080;
    public static int green_breathing_light=0x7f0f0081;
    public static int group_device_offline=0x7f0f0082;
    public static int group_name_exist=0x7f0f0083;
    public static int group_no_device=0x7f0f0084;
    public static int help=0x7f0f0085;
    public static int high_speed_low_light=0x7f0f0088;
    public static int hue=0x7f0f0089;
    public static int ip_light=0x7f0f008b;
    public static int lee=0x7f0f008d;
    public static int light_device=0x7f0f008e;
    public static int light_group=0x7f0f008f;
    public static int lighting=0x7f0f0090;
    public static int limit=0x7f0f0091;
    public static int music=0x7f0f00e6;
    public static int music_list=0x7f0f00e7;
    public static int paparazzi=0x7f0f0106;
    public static int party=0x7f0f0108;
    public static int percent_100=0x7f0f010e;
    public static int percent_25=0x7f0f010f;
    public static int percent_50=0x7f0f0110;
    public static int percent_75=0x7f0f0111;
    public static int photo_effect=0x7f0f0113;
    public static int pick_up_colors=0x7f0f0114;
    public static int pickup=0x7f0f0115;
    public static int pink_breathing_light=0x7f0f0116;
    public static int police_car=0x7f0f0117;
    public static int privacy_policy=0x7f0f0119;
    public static int pulse=0x7f0f011b;
    public static int r=0x7f0f011c;
    public static int red_breathing_light=0x7f0f011d;
    public static int remove=0x7f0f011e;
    public static int rename=0x7f0f011f;
    public static int rgb_flash=0x7f0f0120;
    public static int rgb_full_color=0x7f0f0121;
    public static int rgb_loop=0x7f0f0122;
    public static int rgb_pulse=0x7f0f0123;
    public static int romantic=0x7f0f0124;
    public static int rosco=0x7f0f0125;
    public static int saturation=0x7f0f0126;
    public static int save=0x7f0f0127;
    public static int save_scene=0x7f0f0128;
    public static int save_scene_tips=0x7f0f0129;
    public static int scene=0x7f0f012a;
    public static int scene_name_exist=0x7f0f012b;
    public static int selected=0x7f0f012d;
    public static int sos=0x7f0f0132;
    public static int speed=0x7f0f0133;
    public static int text_privacy_policy=0x7f0f0137;
    public static int text_privacy_policy2=0x7f0f0138;
    public static int text_user_agreement=0x7f0f0139;
    public static int title_privacy_policy=0x7f0f013a;
    public static int title_user_agreement=0x7f0f013b;
    public static int to_add_new_light_device=0x7f0f013c;
    public static int to_connect_device=0x7f0f013d;
    public static int tv=0x7f0f013e;
    public static int unknown=0x7f0f0149;
    public static int version_code=0x7f0f014a;
    public static int warm_light=0x7f0f014b;
    public static int yellow_breathing_light=0x7f0f014d;
  
    private string() {}
  }

  public static final class style {
    public static int Base_Theme_BS_LAMP1=0x7f10005a;
    public static int Dialog_BaseDialog=0x7f100115;
    public static int Theme_BS_LAMP1=0x7f1001f5;
  
    private style() {}
  }

  public static final class xml {
    public static int backup_rules=0x7f120000;
    public static int data_extraction_rules=0x7f120001;
    public static int etwork_security_onfig=0x7f120002;
  
    private xml() {}
  }

  public static final class styleable {
    public static int[] ColourAtlaView={
      com.vellenia.bs_lamp1.R.attr.color, com.vellenia.bs_lamp1.R.attr.colour_atla_name, com.vellenia.bs_lamp1.R.attr.type_name
    };
  
  
    public static int ColourAtlaView_color=0;
    public static int ColourAtlaView_colour_atla_name=1;
    public static int ColourAtlaView_type_name=2;
    public static int[] MyGradient={
      com.vellenia.bs_lamp1.R.attr.GradientcolorEnd, com.vellenia.bs_lamp1.R.attr.GradientcolorStart, com.vellenia.bs_lamp1.R.attr.GradientcolorafterStart, com.vellenia.bs_lamp1.R.attr.GradientcolorbeforeEnd, com.vellenia.bs_lamp1.R.attr.Gradientround
    };
  
  
    public static int MyGradient_GradientcolorEnd=0;
    public static int MyGradient_GradientcolorStart=1;
    public static int MyGradient_GradientcolorafterStart=2;
    public static int MyGradient_GradientcolorbeforeEnd=3;
    public static int MyGradient_Gradientround=4;
    public static int[] RectangleBackgroundView={
      com.vellenia.bs_lamp1.R.attr.background_color, com.vellenia.bs_lamp1.R.attr.select_color, com.vellenia.bs_lamp1.R.attr.text_color, com.vellenia.bs_lamp1.R.attr.text_content, com.vellenia.bs_lamp1.R.attr.text_size, com.vellenia.bs_lamp1.R.attr.type, com.vellenia.bs_lamp1.R.attr.unselect_color
    };
  
  
    public static int RectangleBackgroundView_background_color=0;
    public static int RectangleBackgroundView_select_color=1;
    public static int RectangleBackgroundView_text_color=2;
    public static int RectangleBackgroundView_text_content=3;
    public static int RectangleBackgroundView_text_size=4;
    public static int RectangleBackgroundView_type=5;
    public static int RectangleBackgroundView_unselect_color=6;
    public static int[] RectangleColorView={
      com.vellenia.bs_lamp1.R.attr.rectangle_color, com.vellenia.bs_lamp1.R.attr.rectangle_height, com.vellenia.bs_lamp1.R.attr.rectangle_width
    };
  
  
    public static int RectangleColorView_rectangle_color=0;
    public static int RectangleColorView_rectangle_height=1;
    public static int RectangleColorView_rectangle_width=2;
    public static int[] SeekBarAtts={
      com.vellenia.bs_lamp1.R.attr.seekbarBackground, com.vellenia.bs_lamp1.R.attr.seekbarName, com.vellenia.bs_lamp1.R.attr.seekbarStep, com.vellenia.bs_lamp1.R.attr.seekbarUnit, com.vellenia.bs_lamp1.R.attr.setMax, com.vellenia.bs_lamp1.R.attr.setMin, com.vellenia.bs_lamp1.R.attr.textColor
    };
  
  
    public static int SeekBarAtts_seekbarBackground=0;
    public static int SeekBarAtts_seekbarName=1;
    public static int SeekBarAtts_seekbarStep=2;
    public static int SeekBarAtts_seekbarUnit=3;
    public static int SeekBarAtts_setMax=4;
    public static int SeekBarAtts_setMin=5;
    public static int SeekBarAtts_textColor=6;
    public static int[] halo_color_picker={
      com.vellenia.bs_lamp1.R.attr.haloWidth
    };
  
  
    public static int halo_color_picker_haloWidth=0;
  
    private styleable() {}
  }
}
