/*
 * Stand-in for the platform SDK's base activity. The SDK (sign-in, ranking and launcher service)
 * cannot be had here; the game's activity only needs an Activity to extend.
 */
package jp.co.ixrorio.hcsdk.api;

import android.app.Activity;

public class HgActivity extends Activity {
}
