/*
 * Stand-in for the platform SDK's API, a sign-in, ranking and launcher service that cannot be
 * had here. It keeps the state the game asks about (bar, signed-in member, location) and answers
 * through the InterfaceSdkCallback interfaces that the activity implements, always posted to the
 * main thread, never inside the call. The launch and the start of a single play are handed to
 * the KPI report for real.
 */
package jp.co.ixrorio.hcsdk.api;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;

import jp.co.ixrorio.hcsdk.util.kpi.DataKpiLog;
import jp.co.ixrorio.hcsdk.util.kpi.Exclusive;
import jp.co.ixrorio.hcsdk.util.kpi.KpiSequence;

public class IxrorioAPI {

	/** Log tag */
	private static final String TAG = "IxrorioAPI";

	/** The member that the stand-in's sign-in signs in */
	private static final String MEMBER_ID = "local-member";

	/** While a KPI sequence runs, the next one waits this long before it tries again (ms) */
	private static final long KPI_RETRY_DELAY = 500;

	private final Activity activity;
	private final String gameId;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean barShown = false;
	private String memberId = null;

	public IxrorioAPI(final Activity aActivity, final String aGameId, final String aGameKey) {
		activity = aActivity;
		gameId = aGameId;
		reportKpi("RUN");
	}

	public void showIxrorioBar() {
		barShown = true;
	}

	public void hideIxrorioBar() {
		barShown = false;
	}

	public boolean isShowIxrorioBar() {
		return barShown;
	}

	/** Auto-login finishes once, with nobody signed in. */
	public void setOnAutoLoginCompleted(final InterfaceSdkCallback.CBSDKAutoLogin aCallback) {
		handler.post(new Runnable() {
			public void run() {
				aCallback.onAutoLoginCompleted();
			}
		});
	}

	public void login(final Activity aActivity) {
		handler.post(new Runnable() {
			public void run() {
				memberId = MEMBER_ID;
				Log.i(TAG, "login: " + memberId);
				((InterfaceSdkCallback.CBSDKLogin) aActivity).onResultLogin(InterfaceSdkCallback.R_OK, null);
			}
		});
	}

	public boolean isLogin() {
		return memberId != null;
	}

	public void startGame(final Activity aActivity) {
		handler.post(new Runnable() {
			public void run() {
				((InterfaceSdkCallback.CBSDKStartGame) aActivity).onResultGameStart(InterfaceSdkCallback.R_OK, null, null, null);
			}
		});
	}

	public void finishGame(final Activity aActivity, final String a1, final String a2, final String a3, final String a4,
			final String a5, final String a6, final String a7, final String a8, final String a9, final String a10,
			final String a11) {
		sendRanking(aActivity, Arrays.asList(a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11).toString());
	}

	public void finishGame(final Activity aActivity, final String a1, final String a2, final String a3, final String a4,
			final String a5, final String a6, final String a7, final String a8, final String a9, final String a10,
			final String a11, final double aLongitude, final double aLatitude) {
		sendRanking(aActivity, Arrays.asList(a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11).toString()
				+ " longitude=" + aLongitude + " latitude=" + aLatitude);
	}

	/** The score goes to the ranking: logged, then answered. */
	private void sendRanking(final Activity aActivity, final String aFields) {
		Log.i(TAG, "finishGame: member=" + memberId + " " + aFields);
		handler.post(new Runnable() {
			public void run() {
				((InterfaceSdkCallback.CBSDKFinishGame) aActivity).onResultFinishGame(InterfaceSdkCallback.R_OK, null);
			}
		});
	}

	public boolean isAvailableLocationInfo() {
		return lastLocation() != null;
	}

	public double getLocationLongitude() {
		return lastLocation().getLongitude();
	}

	public double getLocationLatitude() {
		return lastLocation().getLatitude();
	}

	/** The device's last known location from any provider, or null when it has none. */
	private Location lastLocation() {
		LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		for (String provider : manager.getAllProviders()) {
			Location location = manager.getLastKnownLocation(provider);
			if (location != null) {
				return location;
			}
		}
		return null;
	}

	public void callLuncher() {
		Log.i(TAG, "callLuncher: the platform's launcher screen");
	}

	public void anotherGame(final Activity aActivity) {
		Log.i(TAG, "anotherGame: the platform's game list");
		handler.post(new Runnable() {
			public void run() {
				((InterfaceSdkCallback.CBSDKAnotherGame) aActivity).onResultAnotherGame(InterfaceSdkCallback.R_OK, null);
			}
		});
	}

	public void startSinglePlay() {
		reportKpi("SINGLEPLAY");
	}

	/** Hands one event to the KPI report, once no other KPI sequence runs. */
	private void reportKpi(final String aType) {
		final DataKpiLog data = new DataKpiLog(aType, memberId);
		handler.post(new Runnable() {
			public void run() {
				if (Exclusive.setWork()) {
					new KpiSequence(null, activity, gameId, data);
				} else {
					handler.postDelayed(this, KPI_RETRY_DELAY);
				}
			}
		});
	}
}
