package com.lorvovex.sports.siriusinventor.kdkleague_match;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int metaButtonBarButtonStyle = 2130903842;
        public static int metaButtonBarStyle = 2130903843;

        private attr() {
        }
    }

    public static final class color {
        public static int black_overlay = 2131034145;
        public static int color1 = 2131034164;
        public static int color2 = 2131034165;
        public static int color3 = 2131034166;
        public static int color4 = 2131034167;
        public static int color5 = 2131034168;
        public static int color6 = 2131034169;
        public static int color7 = 2131034170;
        public static int color8 = 2131034171;
        public static int color9 = 2131034172;
        public static int colorAccent = 2131034173;
        public static int colorPrimary = 2131034174;
        public static int colorPrimaryDark = 2131034175;
        public static int dragndrop_background = 2131034229;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;
        public static int fab_margin = 2131099796;
        public static int nav_header_height = 2131100433;
        public static int nav_header_vertical_spacing = 2131100434;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int btn_down = 2131165313;
        public static int btn_up = 2131165318;
        public static int btnclose = 2131165319;
        public static int btnedit = 2131165320;
        public static int btnplay = 2131165321;
        public static int facebook_logo = 2131165346;
        public static int ic_launcher_background = 2131165359;
        public static int ic_launcher_foreground = 2131165360;
        public static int ic_menu_camera = 2131165364;
        public static int ic_menu_contest = 2131165365;
        public static int ic_menu_final = 2131165366;
        public static int ic_menu_gallery = 2131165367;
        public static int ic_menu_manage = 2131165368;
        public static int ic_menu_match = 2131165369;
        public static int ic_menu_player = 2131165370;
        public static int ic_menu_ranking = 2131165371;
        public static int ic_menu_result = 2131165372;
        public static int ic_menu_send = 2131165373;
        public static int ic_menu_share = 2131165374;
        public static int ic_menu_slideshow = 2131165375;
        public static int intro_image = 2131165382;
        public static int kakaolink_icon = 2131165383;
        public static int kakaotalkicon = 2131165384;
        public static int nav_symbol = 2131165443;
        public static int popup_bg_a = 2131165460;
        public static int popup_bg_b = 2131165461;
        public static int popup_bg_c = 2131165462;
        public static int popup_bg_d = 2131165463;
        public static int popup_btn_a = 2131165464;
        public static int popup_btn_b = 2131165465;
        public static int popup_btn_c = 2131165466;
        public static int side_nav_bar = 2131165467;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_settings = 2131230788;
        public static int adView = 2131230792;
        public static int bt_left = 2131230830;
        public static int bt_right = 2131230831;
        public static int btn_add_a_team = 2131230832;
        public static int btn_add_b_team = 2131230833;
        public static int btn_add_contest_mainactivity = 2131230834;
        public static int btn_add_new_game_matchactivity = 2131230835;
        public static int btn_cancel_dialog_input_contest = 2131230836;
        public static int btn_cancel_dialog_input_new_game = 2131230837;
        public static int btn_del_a_team_player = 2131230838;
        public static int btn_del_b_team_player = 2131230839;
        public static int btn_game_count_minus_playermanageactivity = 2131230840;
        public static int btn_game_count_up_playermanageactivity = 2131230841;
        public static int btn_load_player_playermanageactivity = 2131230842;
        public static int btn_ok_dialog_input_contest = 2131230843;
        public static int btn_ok_dialog_input_new_game = 2131230844;
        public static int btn_process_decided_team_matchactivity = 2131230845;
        public static int btn_process_final_result_resultactivity = 2131230846;
        public static int btn_process_playermanageactivity = 2131230847;
        public static int btn_reset_order_playermanageactivity = 2131230848;
        public static int btn_reset_playermanageactivity = 2131230849;
        public static int btn_save_result_resultactivity = 2131230850;
        public static int btn_select_contest_dialogloadplayer = 2131230851;
        public static int btn_select_contest_personalrankactivity = 2131230852;
        public static int btn_send_kakaotalk = 2131230853;
        public static int btn_send_kakaotalk_personal = 2131230854;
        public static int btn_team_delete_matchactivity = 2131230855;
        public static int button_box = 2131230857;
        public static int content = 2131230884;
        public static int content_box = 2131230886;
        public static int content_group = 2131230887;
        public static int customitemlayout = 2131230897;
        public static int datePicker_context_date_dialog_input_contest = 2131230900;
        public static int divide = 2131230921;
        public static int drawer_layout = 2131230930;
        public static int drawer_layout_final = 2131230931;
        public static int drawer_layout_match = 2131230932;
        public static int drawer_layout_personalrank = 2131230933;
        public static int drawer_layout_player = 2131230934;
        public static int drawer_layout_result = 2131230935;
        public static int editText_first_team_result_resultactivity = 2131230942;
        public static int editText_second_team_result_resultactivity = 2131230943;
        public static int edittext_contest_lose_score_dialog_input_contest = 2131230946;
        public static int edittext_contest_tie_score_dialog_input_contest = 2131230947;
        public static int edittext_contest_title_dialog_input_contest = 2131230948;
        public static int edittext_contest_win_score_dialog_input_contest = 2131230949;
        public static int edittext_gamecount_playermanageactivity = 2131230950;
        public static int fullscreen_content = 2131230977;
        public static int fullscreen_content_controls = 2131230978;
        public static int imageView = 2131231003;
        public static int imageView2 = 2131231004;
        public static int imgBtn_delete_mainactivity = 2131231005;
        public static int imgBtn_edit_mainactivity = 2131231006;
        public static int imgBtn_view_mainactivity = 2131231007;
        public static int imgbtn_team_order_down_matchactivity = 2131231008;
        public static int imgbtn_team_order_up_matchactivity = 2131231009;
        public static int linearLayout = 2131231029;
        public static int linearLayout1243 = 2131231030;
        public static int linearLayout1243666 = 2131231031;
        public static int linearLayout1243666linearLayout = 2131231032;
        public static int linearLayout2_1 = 2131231033;
        public static int linearLayout2_middle = 2131231034;
        public static int linearLayout2_second_match_view = 2131231035;
        public static int linearLayout3 = 2131231036;
        public static int linearLayout3_forth = 2131231037;
        public static int linearLayout3_last = 2131231038;
        public static int linearLayout_third_match_view = 2131231039;
        public static int linearLayout_top_match_view = 2131231040;
        public static int linearLayout_top_player_manage = 2131231041;
        public static int linearOptionView = 2131231042;
        public static int linearOption_player_manage = 2131231043;
        public static int linearlayout_item_personalrankactivity = 2131231044;
        public static int linearlayout_item_resultactivity = 2131231045;
        public static int linearlayout_player = 2131231046;
        public static int listview_contest_activity = 2131231049;
        public static int listview_load_player_dialogloadplayer = 2131231050;
        public static int listview_result_list_finalactivity = 2131231051;
        public static int listview_result_list_personalactivity = 2131231052;
        public static int listview_team_list_matchactivity = 2131231053;
        public static int listview_team_list_resultactivity = 2131231054;
        public static int nav_menu_contest = 2131231115;
        public static int nav_menu_final = 2131231116;
        public static int nav_menu_match = 2131231117;
        public static int nav_menu_player = 2131231118;
        public static int nav_menu_ranking = 2131231119;
        public static int nav_menu_result = 2131231120;
        public static int nav_textview_selected_contest_title = 2131231121;
        public static int nav_view = 2131231122;
        public static int nav_view_final = 2131231123;
        public static int nav_view_match = 2131231124;
        public static int nav_view_personalrank = 2131231125;
        public static int nav_view_player = 2131231126;
        public static int nav_view_result = 2131231127;
        public static int popup = 2131231181;
        public static int popup_header = 2131231182;
        public static int radiogroup_contest_win_order_method_dialog_input_contest = 2131231189;
        public static int radiogroup_contest_win_order_method_personal_rank = 2131231190;
        public static int rb_contest_gainloss_order_personal_rank = 2131231192;
        public static int rb_contest_game_point_order_personal_rank = 2131231193;
        public static int rb_contest_score_order_dialog_input_contest = 2131231194;
        public static int rb_contest_win_order_dialog_input_contest = 2131231195;
        public static int rb_kdkrule_selection = 2131231196;
        public static int rb_random_selection = 2131231197;
        public static int rb_team_single_selection = 2131231198;
        public static int rbgroup_selection = 2131231199;
        public static int root = 2131231207;
        public static int rv_player_list = 2131231210;
        public static int rv_player_list_for_input_new_team = 2131231211;
        public static int spinner_ateam_player1 = 2131231252;
        public static int spinner_ateam_player2 = 2131231253;
        public static int spinner_bteam_player1 = 2131231254;
        public static int spinner_bteam_player2 = 2131231255;
        public static int textView = 2131231298;
        public static int textView10 = 2131231299;
        public static int textView11 = 2131231300;
        public static int textView12 = 2131231301;
        public static int textView121 = 2131231302;
        public static int textView13 = 2131231303;
        public static int textView14 = 2131231304;
        public static int textView14_2 = 2131231305;
        public static int textView15 = 2131231306;
        public static int textView16 = 2131231307;
        public static int textView17 = 2131231308;
        public static int textView171 = 2131231309;
        public static int textView18 = 2131231310;
        public static int textView19 = 2131231311;
        public static int textView2 = 2131231312;
        public static int textView20 = 2131231313;
        public static int textView3 = 2131231314;
        public static int textView4 = 2131231315;
        public static int textView5 = 2131231316;
        public static int textView6 = 2131231317;
        public static int textView7 = 2131231318;
        public static int textView7_4 = 2131231319;
        public static int textView7_result = 2131231320;
        public static int textView8 = 2131231321;
        public static int textView9 = 2131231322;
        public static int textView98 = 2131231323;
        public static int textView_score_result_finalactivity = 2131231324;
        public static int textView_score_result_personalrankactivity = 2131231325;
        public static int textView_win_score_finalactivity = 2131231326;
        public static int textView_win_score_personalrankactivity = 2131231327;
        public static int textview_contest_date_mainactivity = 2131231337;
        public static int textview_contest_title_dialogloadplayer = 2131231338;
        public static int textview_contest_title_finalactivity = 2131231339;
        public static int textview_contest_title_mainactivity = 2131231340;
        public static int textview_contest_title_matchactivity = 2131231341;
        public static int textview_contest_title_playermanageactivity = 2131231342;
        public static int textview_contest_title_resultactivity = 2131231343;
        public static int textview_info_message_matchactivity = 2131231344;
        public static int textview_lose_count_finalactivity = 2131231345;
        public static int textview_lose_count_personalrankactivity = 2131231346;
        public static int textview_message_finalactivity = 2131231347;
        public static int textview_message_matchactivity = 2131231348;
        public static int textview_message_personalactivity = 2131231349;
        public static int textview_message_resultactivity = 2131231350;
        public static int textview_player_name_finalactivity = 2131231351;
        public static int textview_player_name_personalrankactivity = 2131231352;
        public static int textview_player_order_finalactivity = 2131231353;
        public static int textview_player_order_personalrankactivity = 2131231354;
        public static int textview_team_first_matchactivity = 2131231355;
        public static int textview_team_first_resultactivity = 2131231356;
        public static int textview_team_order_matchactivity = 2131231357;
        public static int textview_team_order_resultactivity = 2131231358;
        public static int textview_team_second_matchactivity = 2131231359;
        public static int textview_team_second_resultactivity = 2131231360;
        public static int textview_tie_count_finalactivity = 2131231361;
        public static int textview_tie_count_personalrankactivity = 2131231362;
        public static int textview_win_count_finalactivity = 2131231363;
        public static int textview_win_count_personalrankactivity = 2131231364;
        public static int title = 2131231366;
        public static int toolbar = 2131231370;
        public static int toolbar_Player = 2131231371;
        public static int toolbar_final = 2131231372;
        public static int toolbar_match = 2131231373;
        public static int toolbar_personalrank = 2131231374;
        public static int toolbar_result = 2131231375;
        public static int txtView_select_contest_info_personalrankactivity = 2131231390;
        public static int txt_explain_team_type = 2131231391;
        public static int txt_no = 2131231392;
        public static int txt_number = 2131231393;
        public static int txt_player_name = 2131231394;
        public static int txt_team_a_players = 2131231395;
        public static int txt_team_b_players = 2131231396;
        public static int view_Player = 2131231404;
        public static int view_final = 2131231405;
        public static int view_match = 2131231406;
        public static int view_result = 2131231408;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_activity_match_team_list_item_ivew = 2131427356;
        public static int activity_contest_list_item_view = 2131427357;
        public static int activity_dialog_new_game = 2131427358;
        public static int activity_final_result = 2131427359;
        public static int activity_intro = 2131427360;
        public static int activity_main = 2131427361;
        public static int activity_match = 2131427362;
        public static int activity_personal_ranking = 2131427363;
        public static int activity_player_manage = 2131427364;
        public static int activity_result = 2131427365;
        public static int app_bar_main = 2131427368;
        public static int content_final_result = 2131427371;
        public static int content_main = 2131427372;
        public static int content_match = 2131427373;
        public static int content_personal_ranking = 2131427374;
        public static int content_player_manage = 2131427375;
        public static int content_result = 2131427376;
        public static int dialog_input_contest = 2131427393;
        public static int dialog_input_new_team_for_match = 2131427394;
        public static int dialog_load_player = 2131427395;
        public static int dialog_load_player_item = 2131427396;
        public static int layout_activity_final_result_item_view = 2131427399;
        public static int layout_activity_match_team_result_item_view = 2131427400;
        public static int layout_activity_personal_rank_item_view = 2131427401;
        public static int nav_header_main = 2131427453;
        public static int row_input_new_team_dialog = 2131427461;
        public static int row_input_single_player = 2131427462;
        public static int view_popup = 2131427467;

        private layout() {
        }
    }

    public static final class menu {
        public static int activity_main_drawer = 2131558400;
        public static int main = 2131558401;
        public static int menu_match = 2131558402;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class string {
        public static int action_settings = 2131820571;
        public static int admob_full_id = 2131820572;
        public static int admob_id = 2131820573;
        public static int app_id = 2131820575;
        public static int app_name = 2131820576;
        public static int cancel = 2131820591;
        public static int dummy_button = 2131820616;
        public static int dummy_content = 2131820617;
        public static int kakao_app_key = 2131820629;
        public static int kakao_scheme = 2131820630;
        public static int kakaolink_host = 2131820631;
        public static int label_add_new_game = 2131820632;
        public static int label_button_reset_player_order = 2131820633;
        public static int label_confirm_previous_result_before = 2131820634;
        public static int label_confirm_previous_reulst_after = 2131820635;
        public static int label_do_selection = 2131820636;
        public static int label_input_add_players = 2131820637;
        public static int label_input_contest_result = 2131820638;
        public static int label_input_new_contest = 2131820639;
        public static int label_input_playerName = 2131820640;
        public static int label_kdk_matching_mothod = 2131820641;
        public static int label_kdk_matching_mothod_explain = 2131820642;
        public static int label_kdk_matching_random_mothod = 2131820643;
        public static int label_kdk_matching_random_mothod_explain = 2131820644;
        public static int label_load_last_players = 2131820645;
        public static int label_manage_kdk_personal_ranking = 2131820646;
        public static int label_manage_kdkplayer = 2131820647;
        public static int label_menu_backup = 2131820648;
        public static int label_menu_database_btn_close = 2131820649;
        public static int label_menu_database_export_exp_1 = 2131820650;
        public static int label_menu_database_export_exp_2 = 2131820651;
        public static int label_menu_database_export_exp_3 = 2131820652;
        public static int label_menu_database_export_exp_4 = 2131820653;
        public static int label_menu_database_export_info = 2131820654;
        public static int label_menu_database_import_exp_1 = 2131820655;
        public static int label_menu_database_import_exp_2 = 2131820656;
        public static int label_menu_database_import_exp_3 = 2131820657;
        public static int label_menu_database_import_exp_4 = 2131820658;
        public static int label_menu_database_import_info = 2131820659;
        public static int label_menu_load = 2131820660;
        public static int label_menu_title_backup = 2131820661;
        public static int label_message_add_player = 2131820662;
        public static int label_message_cannot_make_four_game = 2131820663;
        public static int label_message_cannot_make_game = 2131820664;
        public static int label_message_continue_after_save = 2131820665;
        public static int label_message_continue_working_after_save = 2131820666;
        public static int label_message_control_order = 2131820667;
        public static int label_message_double_players = 2131820668;
        public static int label_message_edit_player_name = 2131820669;
        public static int label_message_make_a_team_with_four = 2131820670;
        public static int label_message_minimunm_player_2 = 2131820671;
        public static int label_message_minimunm_player_4 = 2131820672;
        public static int label_message_never_order = 2131820673;
        public static int label_message_no_selected_contest = 2131820674;
        public static int label_message_no_team_made_with_players = 2131820675;
        public static int label_message_not_made_finial = 2131820676;
        public static int label_message_not_made_team = 2131820677;
        public static int label_message_players_cannot_make_per_a_person = 2131820678;
        public static int label_message_recontinue_after_order = 2131820679;
        public static int label_message_reset_player_order = 2131820680;
        public static int label_message_selected_all_contest = 2131820681;
        public static int label_message_show_all_contest_selected = 2131820682;
        public static int label_method_selection = 2131820683;
        public static int label_per_1_player = 2131820684;
        public static int label_random_matching_mothod = 2131820685;
        public static int label_random_matching_mothod_explain = 2131820686;
        public static int label_reinput = 2131820687;
        public static int label_save_input_contest_result = 2131820688;
        public static int label_title_confirm_final_ranking = 2131820689;
        public static int label_title_contest_date = 2131820690;
        public static int label_title_contest_name = 2131820691;
        public static int label_title_contest_name_example = 2131820692;
        public static int label_title_contest_subject_name = 2131820693;
        public static int label_title_control_order = 2131820694;
        public static int label_title_input_win_score = 2131820695;
        public static int label_title_kdk_final_rank = 2131820696;
        public static int label_title_kdk_game_result = 2131820697;
        public static int label_title_kdk_manage_contest = 2131820698;
        public static int label_title_kdk_manage_database = 2131820699;
        public static int label_title_kdk_manage_match = 2131820700;
        public static int label_title_label_lose = 2131820701;
        public static int label_title_label_sum_score = 2131820702;
        public static int label_title_label_tie = 2131820703;
        public static int label_title_label_win = 2131820704;
        public static int label_title_label_win_score = 2131820705;
        public static int label_title_lose_name = 2131820706;
        public static int label_title_make_randing = 2131820707;
        public static int label_title_matching_mothod = 2131820708;
        public static int label_title_method_result = 2131820709;
        public static int label_title_method_score_priority = 2131820710;
        public static int label_title_method_winscore_priority = 2131820711;
        public static int label_title_no_selection_contest = 2131820712;
        public static int label_title_order = 2131820713;
        public static int label_title_prior_select_contest = 2131820714;
        public static int label_title_ranking = 2131820715;
        public static int label_title_ranking_priority_score = 2131820716;
        public static int label_title_ranking_priority_win = 2131820717;
        public static int label_title_ranking_priority_win_rate = 2131820718;
        public static int label_title_save = 2131820719;
        public static int label_title_save_database = 2131820720;
        public static int label_title_score = 2131820721;
        public static int label_title_select_contest = 2131820722;
        public static int label_title_select_former_contest = 2131820723;
        public static int label_title_selectgion = 2131820724;
        public static int label_title_team = 2131820725;
        public static int label_title_tie_name = 2131820726;
        public static int label_title_user_name = 2131820727;
        public static int label_title_win_name = 2131820728;
        public static int menu_label_manage_contest = 2131820767;
        public static int menu_label_manage_final = 2131820768;
        public static int menu_label_manage_match_table = 2131820769;
        public static int menu_label_manage_player = 2131820770;
        public static int menu_label_manage_ranking = 2131820771;
        public static int menu_label_manage_result = 2131820772;
        public static int message_choose_not_the_same_order = 2131820773;
        public static int message_choose_order_order = 2131820774;
        public static int message_delete_all_deleted_competition_content = 2131820775;
        public static int message_delete_saved_player_infomation = 2131820776;
        public static int message_delete_selected_competition = 2131820777;
        public static int message_double_the_same_player_matched = 2131820778;
        public static int message_edit_saved_player_infomation = 2131820779;
        public static int message_error_blank_player_name = 2131820780;
        public static int message_error_fewer_player_count = 2131820781;
        public static int message_error_not_can_make_less_one_game = 2131820782;
        public static int message_error_not_can_make_some_game = 2131820783;
        public static int message_error_not_make_game = 2131820784;
        public static int message_finish_save_player_infomation = 2131820785;
        public static int message_input_competition_name = 2131820786;
        public static int message_input_lose_point_on_win = 2131820787;
        public static int message_input_only_number = 2131820788;
        public static int message_input_tie_point_on_win = 2131820789;
        public static int message_input_win_point_on_win = 2131820790;
        public static int message_make_team_player = 2131820791;
        public static int message_not_made_player_list = 2131820792;
        public static int message_not_selected_competition_list = 2131820793;
        public static int message_not_selected_competiton = 2131820794;
        public static int message_on_loading = 2131820795;
        public static int message_on_sports = 2131820796;
        public static int message_what_times_game = 2131820797;
        public static int navigation_drawer_close = 2131820863;
        public static int navigation_drawer_open = 2131820864;
        public static int ok = 2131820876;
        public static int player_fail_match_message = 2131820882;
        public static int player_game_message = 2131820883;
        public static int player_need_add_player_message = 2131820884;
        public static int player_need_limit_player_message = 2131820885;
        public static int player_need_min_message = 2131820886;
        public static int player_need_player_message = 2131820887;
        public static int title_activity_activity_match_team_list_item_ivew = 2131820902;
        public static int title_activity_contest_list_item_view = 2131820903;
        public static int title_activity_final_result = 2131820904;
        public static int title_activity_intro = 2131820905;
        public static int title_activity_match = 2131820906;
        public static int title_activity_person_rank = 2131820907;
        public static int title_activity_player_manage = 2131820908;
        public static int title_activity_result = 2131820909;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131886091;
        public static int AppTheme_AppBarOverlay = 2131886092;
        public static int AppTheme_NoActionBar = 2131886093;
        public static int AppTheme_PopupOverlay = 2131886094;
        public static int Base_Theme_Comajtedsportssiriusinventorkdkleague_match = 2131886173;
        public static int FullscreenActionBarStyle = 2131886375;
        public static int FullscreenTheme = 2131886376;
        public static int Theme_Comajtedsportssiriusinventorkdkleague_match = 2131886632;
        public static int button = 2131887216;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ButtonBarContainerTheme = new int[]{2130903842, 2130903843};
        public static int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;
        public static int ButtonBarContainerTheme_metaButtonBarStyle = 1;

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {
        }
    }
}
