/*
 * Shared constant table: the IMG_ and SE_ numbers are positions into g_ImgID and g_SoundID, which
 * map them to Android drawable and raw resource IDs. Any class implementing the interface, as
 * FloorBoard does, reads the constants unqualified, since interface fields are implicitly public
 * static final. Each constant must equal the position of its resource in the matching array, so
 * adding, removing or reordering an entry means changing the number and the array together.
 */
package scene;

import jp.co.ixrorio.hcsdk.R;

public interface Define
{
	//定数、定義
int g_DEBUG = 0;
	
	/**
	 * Image indexes run without gaps from 0 to 73, each naming the slot of its same-named drawable
	 * in g_ImgID.
	 */
	int IMG_LOADING = 0;
	int IMG_TITLE = 1;
	int IMG_HELP = 2;
	int IMG_HELP_DOWN = 3;
	int IMG_START = 4;
	int IMG_START_DOWN = 5;
	int IMG_HELPIMAGE = 6;
	int IMG_G_MONKEY01 = 7;
	int IMG_G_MONKEY02 = 8;
	int IMG_G_MONKEY03 = 9;
	int IMG_G_MONKEY031 = 10;
	int IMG_G_MONKEY04 = 11;
	int IMG_G_MONKEY041 = 12;
	int IMG_G_MONKEY05 = 13;
	int IMG_G_MONKEY07 = 14;
	int IMG_G_MONKEY09 = 15;
	int IMG_M_START = 16;
	int IMG_SWEAR = 17;
	int IMG_MONKEY00 = 18;
	int IMG_MONKEY01 = 19;
	int IMG_MONKEY02 = 20;
	int IMG_HAIKEI = 21;
	int IMG_STONE = 22;
	int IMG_TREE1 = 23;
	int IMG_TREE2 = 24;
	int IMG_TREE3 = 25;
	int IMG_HEIGHTBIRD = 26;
	int IMG_BIRD2 = 27;
	int IMG_BIRD2_2 = 28;
	int IMG_BOAD = 29;
	/**
	 * Digit images IMG_0 to IMG_9 are consecutive, so IMG_0 + d selects the image for digit d,
	 * which FloorBoard relies on; e.g. digit 4 gives index 34, the num4 drawable.
	 */
	int IMG_0 = 30;
	int IMG_1 = 31;
	int IMG_2 = 32;
	int IMG_3 = 33;
	int IMG_4 = 34;
	int IMG_5 = 35;
	int IMG_6 = 36;
	int IMG_7 = 37;
	int IMG_8 = 38;
	int IMG_9 = 39;
	/**
	 * A second run of ten consecutive entries, b0 to b9, reachable the same way as IMG_L0 + d.
	 */
	int IMG_L0 = 40;
	int IMG_L1 = 41;
	int IMG_L2 = 42;
	int IMG_L3 = 43;
	int IMG_L4 = 44;
	int IMG_L5 = 45;
	int IMG_L6 = 46;
	int IMG_L7 = 47;
	int IMG_L8 = 48;
	int IMG_L9 = 49;
	int IMG_SCORESNAKE = 50;
	int IMG_MONKEYLIFE = 51;
	int IMG_GREEN2 = 52;
	int IMG_ARAIGUMA = 53;
	int IMG_RACOONHAND_01 = 54;
	int IMG_RACOONHAND_02 = 55;
	int IMG_BANANA = 56;
	int IMG_BANANA_SHADOW = 57;
	int IMG_COMBO_01 = 58;
	int IMG_COMBO_02 = 59;
	int IMG_COMBO_03 = 60;
	int IMG_G_MONKEYHEAD = 61;
	int IMG_ENDLINE = 62;
	int IMG_MAKIMONO_UE = 63;
	int IMG_MAKIMONO_BASE = 64;
	int IMG_MAKIMONO = 65;
	int IMG_ONEMORE = 66;
	int IMG_ONEMORE_DOWN = 67;
	int IMG_TO_TITLE = 68;
	int IMG_TO_TITLE_DOWN = 69;
	int IMG_SNOW = 70;
	int IMG_GAMELIST = 71;
	int IMG_GAMELIST_DOWN = 72;
	int IMG_RETURN = 73;
	/**
	 * Equals the number of entries in g_ImgID (74), one past the last valid image index.
	 */
	int IMG_MAX = 74;
	
	// サウンドデータID		
	int SE_S_BACKGROUND = 0; 
	/**
	 * Sound indexes follow the same rule as the image ones: each is the position of its raw
	 * resource in g_SoundID, with the background track at 0.
	 */
	int SE_S_COMBO = 1; 
	int SE_S_FAIL = 2; 
	int SE_S_GAMEOVER = 3; 
	int SE_S_LIFEUP = 4;
	int SE_S_SUCCESS = 5; 
	int SE_S_VOICE1 = 6; 
	int SE_S_VOICE2 = 7; 
	int SE_S_VOICE3 = 8; 
	int SE_S_VOICE4 = 9;
	// サウンド最大数
	int SE_MAX = 10; 

	/**
	 * Entries appear in IMG_ order, one per constant, from loading at 0 to return_button at 73.
	 */
	int [] g_ImgID = 
	{
		R.drawable.loading,
		R.drawable.title,
		R.drawable.help,
		R.drawable.help_down,
		R.drawable.start,
		R.drawable.start_down,
		R.drawable.helpimage,
		R.drawable.g_monkey01,
		R.drawable.g_monkey02,
		R.drawable.g_monkey03,
		R.drawable.g_monkey031,
		R.drawable.g_monkey04,
		R.drawable.g_monkey041,
		R.drawable.g_monkey05,
		R.drawable.g_monkey07,
		R.drawable.g_monkey09,
		R.drawable.m_start,
		R.drawable.swear,
		R.drawable.monkey00,
		R.drawable.monkey01,
		R.drawable.monkey02,
		R.drawable.haikei,
		R.drawable.stone,
		R.drawable.tree1,
		R.drawable.tree2,
		R.drawable.tree3,
		R.drawable.heightbird,
		R.drawable.bird2,
		R.drawable.bird2_2,
		R.drawable.boad,
		R.drawable.num0,
		R.drawable.num1,
		R.drawable.num2,
		R.drawable.num3,
		R.drawable.num4,
		R.drawable.num5,
		R.drawable.num6,
		R.drawable.num7,
		R.drawable.num8,
		R.drawable.num9,
		R.drawable.b0,
		R.drawable.b1,
		R.drawable.b2,
		R.drawable.b3,
		R.drawable.b4,
		R.drawable.b5,
		R.drawable.b6,
		R.drawable.b7,
		R.drawable.b8,
		R.drawable.b9,

		R.drawable.scoresnake,
		R.drawable.monkeylife,
		R.drawable.green2,
		R.drawable.araiguma,
		R.drawable.racoonhand_01,
		R.drawable.racoonhand_02,
		R.drawable.banana,
		R.drawable.bananashadow,
		R.drawable.combo01,
		R.drawable.combo02,
		R.drawable.combo03,
		R.drawable.g_monkeyhead,
		R.drawable.endline,
		R.drawable.makimono_ue,
		R.drawable.makimono_base,
		R.drawable.makimono,
		R.drawable.onemore,
		R.drawable.onemore_down,
		R.drawable.totitle,
		R.drawable.totitle_down,
		R.drawable.snow,
		R.drawable.gamelist,
		R.drawable.gamelist_down,
		R.drawable.return_button
	};


	/**
	 * Ten raw resource IDs in SE_ order, matching SE_MAX.
	 */
	int  g_SoundID[] = {
		R.raw.sbackground,
		R.raw.scombo,
		R.raw.sfail,
		R.raw.sgameover,
		R.raw.slifeup,
        R.raw.ssuccess,
        R.raw.svoice1,
        R.raw.svoice2,
        R.raw.svoice3,
        R.raw.svoice4

	}; 


}
