package com.pritatix.sdk.channelbase;

/**
 * 资源管理文件
 */
public final class R {
	public static final class string {
		public static final int lt_10001=2131034115;
		public static final int lt_10002=2131034116;
		public static final int lt_10003=2131034117;
		public static final int lt_10004=2131034118;
		public static final int lt_10005=2131034119;
		public static final int lt_10006=2131034120;
		public static final int lt_10009=2131034121;
		public static final int lt_10010=2131034122;
		public static final int lt_10011=2131034123;
		public static final int lt_10012=2131034124;
		public static final int lt_10016=2131034125;
		public static final int lt_30001=2131034126;
		public static final int lt_30002=2131034127;
		public static final int lt_30003=2131034128;
		public static final int lt_30004=2131034129;
		public static final int lt_30005=2131034130;
		public static final int lt_30006=2131034131;
		public static final int lt_30007=2131034132;
		public static final int lt_30008=2131034133;
		public static final int lt_50001=2131034134;
		public static final int lt_50002=2131034135;
		public static final int lt_50003=2131034136;
		public static final int lt_70001=2131034137;
		public static final int lt_70002=2131034138;
		public static final int lt_70003=2131034139;
		public static final int lt_70004=2131034140;
		public static final int lt_70005=2131034141;
		public static final int lt_70006=2131034142;
		public static final int lt_70007=2131034143;

		public static final int app_name = 2131034114;
		public static final int lt_account_switch_msg = 2131034144;
		public static final int lt_analyze_page_fail_msg = 2131034145;
		public static final int lt_ask_help_fail_msg = 2131034146;
		public static final int lt_ask_pay_try_again_msg = 2131034147;
		public static final int lt_bind_remind_msg = 2131034148;
		public static final int lt_bind_success_msg = 2131034149;
		public static final int lt_bind_text = 2131034150;
		public static final int lt_cancel_text = 2131034151;
		public static final int lt_close_text = 2131034152;
		public static final int lt_confirm_text = 2131034154;
		public static final int lt_continue_switch_text = 2131034155;
		public static final int lt_continue_text = 2131034156;
		public static final int lt_data_format_msg = 2131034157;
		public static final int lt_decrypt_fail_msg = 2131034158;
		public static final int lt_delete_msg = 2131034159;
		public static final int lt_delete_text = 2131034160;
		public static final int lt_encrypt_fail_msg = 2131034161;
		public static final int lt_fail_text = 2131034162;
		public static final int lt_hint_text = 2131034170;
		public static final int lt_input_activate_msg = 2131034176;
		public static final int lt_input_activate_title = 2131034177;
		public static final int lt_load_page_fail_msg = 2131034180;
		public static final int lt_login_activate_text = 2131034181;
		public static final int lt_login_auth_fail_msg = 2131034182;
		public static final int lt_login_error_msg = 2131034183;
		public static final int lt_login_fail_msg = 2131034184;
		public static final int lt_login_success_msg=2131034191;
		public static final int lt_login_text = 2131034192;
		public static final int lt_login_verify_text = 2131034193;
		public static final int lt_logout_msg = 2131034194;
		public static final int lt_logout_success_msg = 2131034195;
		public static final int lt_logout_text = 2131034196;
		public static final int lt_need_activate_msg = 2131034197;
		public static final int lt_network_abnormal_msg = 2131034198;
		public static final int lt_never_remind_text = 2131034199;
		public static final int lt_next_time_text = 2131034200;
		public static final int lt_no_facebook_app_msg = 2131034201;
		public static final int lt_no_login_msg=2131034202;
		public static final int lt_no_space_msg = 2131034203;
		public static final int lt_order_fail_msg = 2131034204;
		public static final int lt_order_info_null_msg = 2131034205;
		public static final int lt_package_abnormal_msg = 2131034206;
		public static final int lt_package_abnormal_text = 2131034207;
		public static final int lt_payway_error_msg=2131034226;
		public static final int lt_pay_cancel_msg = 2131034211;
		public static final int lt_pay_check_msg = 2131034213;
		public static final int lt_pay_error_msg = 2131034214;
		public static final int lt_pay_fail_msg = 2131034215;
		public static final int lt_pay_inavailable_msg = 2131034218;
		public static final int lt_pay_order_text = 2131034219;
		public static final int lt_pay_query_fail_msg = 2131034220;
		public static final int lt_pay_service_abnormal_msg = 2131034222;
		public static final int lt_pay_success_msg = 2131034223;
		public static final int lt_pay_text = 2131034224;
		public static final int lt_quit_msg = 2131034230;
		public static final int lt_quit_success_msg = 2131034231;
		public static final int lt_quit_text = 2131034232;
		public static final int lt_register_bind_msg = 2131034235;
		public static final int lt_remind_text = 2131034236;
		public static final int lt_request_permission_msg = 2131034237;
		public static final int lt_request_permission_msg1 = 2131034238;
		public static final int lt_request_permission_msg2 = 2131034239;
		public static final int lt_request_permission_msg3 = 2131034366;
		public static final int lt_share_way_invalid_msg = 2131034240;
		public static final int lt_skip_text = 2131034241;
		public static final int lt_success_text = 2131034242;
		public static final int lt_switch_account_text = 2131034243;
		public static final int lt_switch_remind_msg = 2131034244;
		public static final int lt_user_cancel_login_msg = 2131034246;
		public static final int lt_wait_consume_product_msg = 2131034247;
		public static final int lt_wait_data_load_msg = 2131034248;
		public static final int lt_wait_login_msg = 2131034249;
		public static final int lt_wait_no_finish_order_msg = 2131034250;
		public static final int lt_wait_order_msg = 2131034251;
		public static final int lt_wait_page_load_msg = 2131034252;
		public static final int lt_wait_pay_result_msg = 2131034253;
		public static final int lt_wait_query_balance_msg = 2131034254;
		public static final int lt_wait_start_pay_service_msg = 2131034255;
		public static final int lt_wait_verify_msg = 2131034256;
		public static final int lt_warn_text = 2131034257;
		public static final int lt_back_text = 2131034346;
	}



	public static final class id {
		public static final int activate_submit_text = 2131361806;
		public static final int pritatix_logo = 2131361803;
		public static final int activate_edt = 2131361805;
		public static final int ltclose = 2131361804;
		public static final int logo = 2131361802;
	}

	public static final class drawable {
		public static final int bg_edit = 2130837508;
		public static final int close = 2130837512;
		public static final int logo_mini = 2130837538;
		public static final int recommend = 2130837718;
	}
	public static final class layout {
		public static final int activate_landscape = 2130903040;
		public static final int activate_portrait = 2130903041;
	}
	public static final class dimen {
		public static final int icon_size = 2131165194;
		public static final int lt_button_size = 2131165207;
		public static final int lt_content_size = 2131165208;
		public static final int lt_title_size = 2131165209;
	}
	public static final class color {
		public static final int white=2131230733;
	}


}
