package jp.co.ixrorio.hcsdk;

public final class R {
	public static final class anim {
		public static final int down_in = 0x7f040000;
		public static final int down_out = 0x7f040001;
		public static final int feed_out = 0x7f040002;
		public static final int up_in = 0x7f040003;
		public static final int up_out = 0x7f040004;
	}
	public static final class attr {
	}
	public static final class dimen {
		/** Imakore touch area #c1, top padding */
		public static final int imkr_pad_ctop1=0x7f070002;
		/** Imakore touch area #c2, top padding */
		public static final int imkr_pad_ctop2=0x7f070003;
		/** Imakore touch area #c3, top padding */
		public static final int imkr_pad_ctop3=0x7f070004;
		/** Imakore touch area #f1, top padding */
		public static final int imkr_pad_ftop1=0x7f070005;
		/** Imakore touch area #f2, top padding */
		public static final int imkr_pad_ftop2=0x7f070006;
		/** Imakore touch area #f3, top padding */
		public static final int imkr_pad_ftop3=0x7f070007;
		/** Imakore touch area, left padding */
		public static final int imkr_pad_left=0x7f070001;
		/** Imakore text size */
		public static final int imkr_textsize=0x7f070000;
	}
	public static final class drawable {
		public static final int araiguma=0x7f020000;
		public static final int b0=0x7f020001;
		public static final int b1=0x7f020002;
		public static final int b2=0x7f020003;
		public static final int b3=0x7f020004;
		public static final int b4=0x7f020005;
		public static final int b5=0x7f020006;
		public static final int b6=0x7f020007;
		public static final int b7=0x7f020008;
		public static final int b8=0x7f020009;
		public static final int b9=0x7f02000a;
		public static final int banana=0x7f02000b;
		public static final int bananashadow=0x7f02000c;
		public static final int bi=0x7f02000d;
		public static final int bird2=0x7f02000e;
		public static final int bird2_2=0x7f02000f;
		public static final int boad=0x7f020010;
		public static final int btn_back_1=0x7f020011;
		public static final int btn_back_2=0x7f020012;
		public static final int btn_back_3=0x7f020013;
		public static final int btn_home_1=0x7f020014;
		public static final int btn_home_2=0x7f020015;
		public static final int btn_home_3=0x7f020016;
		public static final int btn_login_1=0x7f020017;
		public static final int btn_login_2=0x7f020018;
		public static final int btn_login_3=0x7f020019;
		public static final int btn_logout_1=0x7f02001a;
		public static final int btn_logout_2=0x7f02001b;
		public static final int btn_logout_3=0x7f02001c;
		public static final int btn_refresh_1=0x7f02001d;
		public static final int btn_refresh_2=0x7f02001e;
		public static final int btn_refresh_3=0x7f02001f;
		public static final int btn_stop_1=0x7f020020;
		public static final int btn_stop_2=0x7f020021;
		public static final int btn_stop_3=0x7f020022;
		public static final int btn_toucharea=0x7f020023;
		public static final int btn_toucharea_visible=0x7f020024;
		public static final int combo01=0x7f020025;
		public static final int combo02=0x7f020026;
		public static final int combo03=0x7f020027;
		public static final int endline=0x7f020028;
		public static final int g_monkey01=0x7f020029;
		public static final int g_monkey02=0x7f02002a;
		public static final int g_monkey03=0x7f02002b;
		public static final int g_monkey031=0x7f02002c;
		public static final int g_monkey04=0x7f02002d;
		public static final int g_monkey041=0x7f02002e;
		public static final int g_monkey05=0x7f02002f;
		public static final int g_monkey07=0x7f020030;
		public static final int g_monkey09=0x7f020031;
		public static final int g_monkeyhead=0x7f020032;
		public static final int gamelist=0x7f020033;
		public static final int gamelist_down=0x7f020034;
		public static final int green2=0x7f020035;
		public static final int haikei=0x7f020036;
		public static final int heightbird=0x7f020037;
		public static final int help=0x7f020038;
		public static final int help_down=0x7f020039;
		public static final int helpimage=0x7f02003a;
		public static final int icon=0x7f02003b;
		public static final int imacolle1=0x7f02003c;
		public static final int imacolle2=0x7f02003d;
		public static final int imacolle3=0x7f02003e;
		public static final int loading=0x7f02003f;
		public static final int m_start=0x7f020040;
		public static final int makimono=0x7f020041;
		public static final int makimono_base=0x7f020042;
		public static final int makimono_ue=0x7f020043;
		public static final int monkey00=0x7f020044;
		public static final int monkey01=0x7f020045;
		public static final int monkey02=0x7f020046;
		public static final int monkeylife=0x7f020047;
		public static final int num0=0x7f020048;
		public static final int num1=0x7f020049;
		public static final int num2=0x7f02004a;
		public static final int num3=0x7f02004b;
		public static final int num4=0x7f02004c;
		public static final int num5=0x7f02004d;
		public static final int num6=0x7f02004e;
		public static final int num7=0x7f02004f;
		public static final int num8=0x7f020050;
		public static final int num9=0x7f020051;
		public static final int onemore=0x7f020052;
		public static final int onemore_down=0x7f020053;
		public static final int racoonhand_01=0x7f020054;
		public static final int racoonhand_02=0x7f020055;
		public static final int rare_sp=0x7f020056;
		public static final int return_button=0x7f020057;
		public static final int scoresnake=0x7f020058;
		public static final int snow=0x7f020059;
		public static final int splash_copy=0x7f02005a;
		public static final int splash_loading_mark=0x7f02005b;
		public static final int splash_logo=0x7f02005c;
		public static final int splash_right_top=0x7f02005d;
		public static final int start=0x7f02005e;
		public static final int start_down=0x7f02005f;
		public static final int stone=0x7f020060;
		public static final int swear=0x7f020061;
		public static final int title=0x7f020062;
		public static final int toolbar_a=0x7f020063;
		public static final int toolbar_alpha=0x7f020064;
		public static final int toolbar_b=0x7f020065;
		public static final int totitle=0x7f020066;
		public static final int totitle_down=0x7f020067;
		public static final int tree1=0x7f020068;
		public static final int tree2=0x7f020069;
		public static final int tree3=0x7f02006a;
	}
	public static final class id {
		/** Game rendering view */
		public static final int GLFrame=0x7f0a002a;
		/**
     SDKName
*/
		public static final int SdkNamePrint=0x7f0a000c;
		/**
     SDKVersion
*/
		public static final int SdkVersionPrint=0x7f0a000d;
		/** Auto Login Button */
		public static final int autoLogin=0x7f0a0013;
		/** Back Button */
		public static final int backButton=0x7f0a0010;
		/** Home Button */
		public static final int homeButton=0x7f0a000f;
		/** Left Widgets */
		public static final int leftWidgets=0x7f0a000e;
		/** Left Button */
		public static final int left_button=0x7f0a0011;
		/** Login Image */
		public static final int login=0x7f0a0014;
		/** Login Button */
		public static final int loginButton=0x7f0a0015;
		/** Member ID */
		public static final int memberID2=0x7f0a0016;
		/** Logout Image */
		public static final int logout=0x7f0a0017;
		/** Logout Button */
		public static final int logoutButton=0x7f0a0018;
		/** Member ID */
		public static final int memberID=0x7f0a0019;
		/** Login Web Buttons */
		public static final int loginWebButtons=0x7f0a001a;
		/** Ixrorio login WebView */
		public static final int loginWebView=0x7f0a0006;
		/** Reload Button */
		public static final int refreshButton=0x7f0a001b;
		/** Stop Button */
		public static final int stopButton=0x7f0a001c;
		/** Right Widgets */
		public static final int rightWidgets=0x7f0a0012;
		/** Right Button */
		public static final int right_button=0x7f0a001d;
		/** Dialog Message */
		public static final int message = 0x7f0a0000;
		/** Dialog Input Window */
		public static final int input = 0x7f0a0001;
		/** Ixrorio Top */
		public static final int ixrorioTop = 0x7f0a0002;
		/** UI Layer */
		public static final int ixrorioUI = 0x7f0a0003;
		/** Dummy Head */
		public static final int ixrorioDummyHead = 0x7f0a0004;
		/** Ixrorio Head */
		public static final int ixrorioHead = 0x7f0a0009;
		/** Head Alpha Overlay */
		public static final int ixrorioHeadAlphaPrint = 0x7f0a000b;
		/** Web Top */
		public static final int ixrorioWebTop = 0x7f0a0005;
		/** 
	 	*  Error Shutter
	 	*/
		public static final int hgErrShutter=0x7f0a0007;
		/** Ixrorio Mark */
		public static final int hangmark=0x7f0a000a;
		/** Progress Bar */
		public static final int progressBar = 0x7f0a0008;
		/** 
	 	* Splash Animation Panel
	 	*/
		public static final int hgSplashKitView=0x7f0a002b;
		/** Imakore */
		public static final int imakore=0x7f0a001e;
		/** Card mono image */
		public static final int imakoreCardMonoImg=0x7f0a0020;
		/** Card few image */
		public static final int imakoreCardFewImg=0x7f0a0021;
		/** Fold image */
		public static final int imakoreFoldImg=0x7f0a0022;
		/** #c1 text */
		public static final int imakoreTextC1=0x7f0a0023;
		/** #c2 text */
		public static final int imakoreTextC2=0x7f0a0024;
		/** Rare star */
		public static final int imakoreRareStar=0x7f0a0025;
		/** #c3 text */
		public static final int imakoreTextC3=0x7f0a0026;
		/** #f1 text */
		public static final int imakoreTextF1=0x7f0a0027;
		/** Second #c1 text */
		public static final int imakoreTexC1=0x7f0a0028;
		/** #f2 text */
		public static final int imakoreTextF2=0x7f0a0029;
		/** Move button */
		public static final int imakore_move=0x7f0a001f;
	}
	public static final class layout {
		
		/** ixrorio js alert dialog layout */
		public static final int ixrorio_js_alert_dialog = 0x7f030000;
		
		/** ixrorio js prompt dialog layout */
		public static final int ixrorio_js_prompt_dialog = 0x7f030001;
		
		public static final int main = 0x7f030004;
		
		/** ixrorio logout layout */
		public static final int ixrorio_logout = 0x7f030002;
		
		/** ixrorio top layout */
		public static final int ixrorio_top = 0x7f030003;
	}
	public static final class raw {
		public static final int sbackground=0x7f060000;
		public static final int scombo=0x7f060001;
		public static final int sfail=0x7f060002;
		public static final int sgameover=0x7f060003;
		public static final int slifeup=0x7f060004;
		public static final int ssuccess=0x7f060005;
		public static final int svoice1=0x7f060006;
		public static final int svoice2=0x7f060007;
		public static final int svoice3=0x7f060008;
		public static final int svoice4=0x7f060009;
		public static final int tc_folder_complete=0x7f06000a;
		public static final int tc_memento_icon=0x7f06000b;
	}
	public static final class string {
		public static final int app_name=0x7f080000;
		/**
         Button name: Close
         */
		public static final int close=0x7f080001;
		/**
         Button name: Yes
         */
		public static final int yes=0x7f080002;
		/**
         Button name: No
         */
		public static final int no=0x7f080003;
		/**
         Button name: OK
         */
		public static final int ok=0x7f080004;
		/**
         Button name: Cancel
         */
		public static final int cancel=0x7f080005;
		/**
         String: Logout?
         */
		public static final int ask_logout=0x7f080006;
		/**
         Button name: Exit
         */
		public static final int go_exit=0x7f080008;
		/**
         Button name: Launcher
         */
		public static final int go_launcher=0x7f080009;
		/**
         String: Logout in progress
         */
		public static final int run_logout=0x7f080007;
		/**
         String: Do you want to logout and exit?
         */
		public static final int ask_exit=0x7f08000a;
		/**
         String: Do you want to go back to the Launcher?
         */
		public static final int ask_launcher=0x7f08000b;
		/**
         String: Do you want to go to Android Market?
         */
		public static final int ask_market=0x7f08000c;
		/**
         String: Connecting to Ixrorio
         */
		public static final int run_connect=0x7f08000d;
		/**
         String: Do you want to abort the game registration?
         */
		public static final int ask_finstore=0x7f08000f;
		/**
         String: Do you want to abort a game that does not start?
         */
		public static final int ask_finnologin=0x7f080010;
		/**
         String: Do you want to login?
         */
		public static final int ask_firstlogin=0x7f080011;
		/**
         Information on communication
         */
		public static final int inf_comm=0x7f080012;
		public static final int hello=0x7f080013;
		/**
         String: Cannot connect to Ixrorio.
         */
		public static final int ask_cannotconnect=0x7f08000e;
	}
	public static final class style {
		/** Back Button */
		public static final int back_button=0x7f090000;
		/** Home Button */
		public static final int home_button=0x7f090001;
		/** Login Button */
		public static final int login_button=0x7f090002;
		/** Logout Button */
		public static final int logout_button=0x7f090003;
		/** Reload Button */
		public static final int refresh_button=0x7f090004;
		/** Stop Button */
		public static final int stop_button=0x7f090005;
		/** Touch Button */
		public static final int left_toucharea_button=0x7f090006;
		/** Touch Button */
		public static final int right_toucharea_button=0x7f090007;
	}
	public static final class xml {
		/** Back button */
		public static final int back_button=0x7f050000;
		/** Home button */
		public static final int home_button=0x7f050001;
		/** Login button */
		public static final int login_button=0x7f050002;
		/** Logout button */
		public static final int logout_button=0x7f050003;
		/** Reload button */
		public static final int refresh_button=0x7f050004;
		/** Stop button */
		public static final int stop_button=0x7f050005;
		/** Toucharea button */
		public static final int toucharea_button=0x7f050006;
	}
}
