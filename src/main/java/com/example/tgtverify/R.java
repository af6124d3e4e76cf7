package com.example.tgtverify;

public final class R {

	private R() {}

	public static final class color {
		public static int primary = 2131034867;
		public static int primary_dark = 2131034868;
		public static int primary_light = 2131034871;
		public static int accent = 2131034137;
		public static int accent_light = 2131034138;
		public static int white = 2131034896;
		public static int text_primary = 2131034891;
		public static int text_secondary = 2131034892;
		public static int divider = 2131034205;
		public static int success = 2131034884;
		public static int warning = 2131034895;
		public static int error = 2131034206;
		public static int background_primary = 2131034147;
		public static int black = 2131034148;
		public static int ic_launcher_background = 2131034213;

		private color() {}
	}

	public static final class drawable {
		public static int bg_circle_decoration = 2131165306;
		public static int bg_circle_white = 2131165307;
		public static int bg_icon_circle_blue = 2131165308;
		public static int bg_icon_circle_orange = 2131165309;
		public static int bg_icon_circle_red = 2131165310;
		public static int bg_id_badge = 2131165311;
		public static int bg_info_item = 2131165312;
		public static int bg_lock_icon_large = 2131165313;
		public static int bg_logo_circle = 2131165314;
		public static int bg_logo_circle_main = 2131165315;
		public static int bg_pds_highlight = 2131165316;
		public static int bg_qty_badge = 2131165317;
		public static int bg_scan_header = 2131165318;
		public static int bg_table_header_top_round = 2131165319;
		public static int bg_tag_item = 2131165320;
		public static int circle_accent_light = 2131165329;
		public static int circle_primary_light = 2131165330;
		public static int divider_row = 2131165336;
		public static int gradient_background = 2131165337;
		public static int gradient_header = 2131165338;
		public static int ic_app_logo = 2131165339;
		public static int ic_arrow_back = 2131165340;
		public static int ic_arrow_forward = 2131165342;
		public static int ic_back = 2131165343;
		public static int ic_barcode = 2131165344;
		public static int ic_calendar = 2131165345;
		public static int ic_close = 2131165354;
		public static int ic_data = 2131165355;
		public static int ic_empty = 2131165356;
		public static int ic_exit = 2131165357;
		public static int ic_history = 2131165358;
		public static int ic_launcher_background = 2131165360;
		public static int ic_launcher_foreground = 2131165361;
		public static int ic_lock = 2131165362;
		public static int ic_lock_open = 2131165363;
		public static int ic_logout = 2131165364;
		public static int ic_menu = 2131165368;
		public static int ic_person = 2131165373;
		public static int ic_refresh = 2131165374;
		public static int ic_scan = 2131165375;
		public static int ic_search = 2131165376;
		public static int ic_shield = 2131165378;
		public static int ic_unlock = 2131165379;
		public static int ic_user = 2131165380;
		public static int ic_verified = 2131165381;
		public static int scan_frame = 2131165454;

		private drawable() {}
	}

	public static final class mipmap {
		public static int ic_launcher = 2131558400;
		public static int ic_launcher_foreground = 2131558401;
		public static int ic_launcher_round = 2131558402;

		private mipmap() {}
	}

	public static final class layout {
		public static int activity_history = 2131427356;
		public static int activity_lock_manage = 2131427357;
		public static int activity_login = 2131427358;
		public static int activity_main = 2131427359;
		public static int activity_scan = 2131427360;
		public static int dialog_login = 2131427377;
		public static int item_history = 2131427380;
		public static int item_scan_row = 2131427381;

		private layout() {}
	}

	public static final class id {
		public static int btnBack = 2131230818;
		public static int btnClearAll = 2131230819;
		public static int btnClearTag = 2131230820;
		public static int btnExit = 2131230821;
		public static int btnLogin = 2131230822;
		public static int btnLogout = 2131230823;
		public static int btnRefresh = 2131230824;
		public static int btnSearch = 2131230825;
		public static int btnUnlock = 2131230826;
		public static int cardActions = 2131230831;
		public static int cardBrand = 2131230832;
		public static int cardHeader = 2131230833;
		public static int cardHistory = 2131230834;
		public static int cardItems = 2131230835;
		public static int cardLock = 2131230836;
		public static int cardLogin = 2131230837;
		public static int cardScan = 2131230838;
		public static int cardStatus = 2131230839;
		public static int cardTop = 2131230840;
		public static int divider = 2131230896;
		public static int emptyState = 2131230915;
		public static int etDateFrom = 2131230920;
		public static int etDateTo = 2131230921;
		public static int etPDS = 2131230922;
		public static int etPassword = 2131230923;
		public static int etTAG = 2131230924;
		public static int etUsername = 2131230925;
		public static int iconLock = 2131230962;
		public static int layoutEmpty = 2131230981;
		public static int layoutInfo = 2131230982;
		public static int layoutPDS = 2131230983;
		public static int loadingOverlay = 2131230992;
		public static int main = 2131230994;
		public static int progressBar = 2131231108;
		public static int recycler = 2131231114;
		public static int recyclerViewItems = 2131231115;
		public static int root = 2131231122;
		public static int rowContent = 2131231124;
		public static int rowRoot = 2131231125;
		public static int scrollView = 2131231135;
		public static int tilPds = 2131231220;
		public static int tilTag = 2131231221;
		public static int tvBarcode = 2131231238;
		public static int tvDate = 2131231239;
		public static int tvDateRange = 2131231240;
		public static int tvDel = 2131231241;
		public static int tvDept = 2131231242;
		public static int tvDiff = 2131231243;
		public static int tvId = 2131231244;
		public static int tvItemNo = 2131231245;
		public static int tvLastItem = 2131231246;
		public static int tvLockDate = 2131231247;
		public static int tvLockStatus = 2131231248;
		public static int tvLockUser = 2131231249;
		public static int tvNextScanTag = 2131231250;
		public static int tvOrder = 2131231251;
		public static int tvPO = 2131231252;
		public static int tvPartNo = 2131231253;
		public static int tvPdsBarcode = 2131231254;
		public static int tvPdsNo = 2131231255;
		public static int tvQty = 2131231256;
		public static int tvResultCount = 2131231257;
		public static int tvScanType = 2131231258;
		public static int tvShortno = 2131231259;
		public static int tvStatus = 2131231260;
		public static int tvSystem = 2131231261;
		public static int tvTAG007 = 2131231262;
		public static int tvTAGKanban = 2131231263;
		public static int tvTAGPart = 2131231264;
		public static int tvType = 2131231265;
		public static int tvUser = 2131231266;
		public static int tvVersion = 2131231267;

		private id() {}
	}

	public static final class string {
		public static int app_name = 2131755036;

		private string() {}
	}

	public static final class style {
		public static int Theme_TGTVerify = 2131821169;

		private style() {}
	}

	public static final class raw {
		public static int summit_root_ca = 2131689472;

		private raw() {}
	}

	public static final class xml {
		public static int backup_rules = 2131951616;
		public static int data_extraction_rules = 2131951617;
		public static int network_security_config = 2131951618;

		private xml() {}
	}
}
