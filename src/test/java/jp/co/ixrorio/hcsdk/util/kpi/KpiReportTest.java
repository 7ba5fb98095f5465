/*
 * Drives the KPI path end to end under Robolectric. Each test sets http.proxyPort to a
 * StatsServer's port, then restores the earlier value. Each test starts sequences and waits until
 * the Exclusive flag can be taken again. The server's recorded JSON arrays are matched by regular
 * expressions on event letters, online flags and field values. The local store is reloaded to see
 * what stays pending.
 */
package jp.co.ixrorio.hcsdk.util.kpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;

import java.io.File;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.util.regex.Pattern;

import jp.co.ixrorio.s_jmon.GameRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import standin.StatsServer;

/**
 * Job 11: the KPI report, from the game's launch and start to the stats server.
 */
@RunWith(RobolectricTestRunner.class)
public class KpiReportTest {

	private StatsServer server;
	private String deadPort;

	@Before
	public void startServer() throws Exception {
		// Clears a flag an earlier test may have left set, since it is a static shared by every
		// test in the process.
		Exclusive.unsetWork();
		server = new StatsServer();
		// The earlier value is kept. One test puts it back to make a send fail, and stopServer
		// restores it.
		deadPort = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	@After
	public void stopServer() {
		System.setProperty("http.proxyPort", deadPort);
		server.stop();
	}

	@Test
	public void launchAndStartReportRunAndSinglePlayOncePerDay() {
		GameRun run = new GameRun();
		// The launch sends the RUN event. Requiring both the count and idle means the sequence has
		// fully ended, not just sent.
		GameRun.until(() -> server.arrays.size() == 1 && idle());
		run.toGame();
		GameRun.until(() -> server.arrays.size() == 2 && idle());
		// In these expectations, E holds a letter per type (R for RUN, S for SINGLEPLAY), G is the
		// game ID, and L is true because each entry was sent as it occurred.
		assertTrue(server.arrays.get(0).matches("\\[\\{\"E\":\"R\",.*\"G\":\"YOUR_GAME_ID\",\"L\":true,.*\\}\\]"));
		assertTrue(server.arrays.get(1).matches("\\[\\{\"E\":\"S\",.*\"G\":\"YOUR_GAME_ID\",\"L\":true,.*\\}\\]"));
		// After a successful send, the reloaded local store gives null from getAll, meaning
		// nothing is left pending.
		assertNull(pending());

		// A second launch on the same day must add no array, which is the once-per-day rule the
		// test name states.
		new GameRun();
		GameRun.until(KpiReportTest::idle);
		assertEquals(2, server.arrays.size());
	}

	@Test
	public void failedSendKeepsTheEntriesAndTheNextSendCarriesThem() {
		// With the earlier proxy port the send cannot reach the server, so the RUN entry stays in
		// the local store.
		System.setProperty("http.proxyPort", deadPort);
		sequence(new DataKpiLog("RUN", null));
		assertEquals(1, pending().size());
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		sequence(new DataKpiLog("SINGLEPLAY", null));
		// The next successful send carries both entries in one array: first the kept RUN entry
		// with L false, then the new SINGLEPLAY entry with L true.
		assertTrue(server.arrays.get(0).matches("\\[\\{\"E\":\"R\",.*\"L\":false,.*\\},\\{\"E\":\"S\",.*\"L\":true,.*\\}\\]"));
		assertNull(pending());
	}

	@Test
	public void entriesOverEightDaysOldAreNotSent() throws Exception {
		KpiLocalStore store = new KpiLocalStore(RuntimeEnvironment.getApplication());
		// The 9-day entry is past the cut-off and must not be sent. The 7-day entry is inside it
		// and goes out before the new RUN entry.
		store.add(daysOld("WELCOME", 9));
		store.add(daysOld("SINGLEPLAY", 7));
		store.save();
		sequence(new DataKpiLog("RUN", null));
		// Each [^}]* stays inside one object, so the array must hold exactly S then R, with no W.
		assertTrue(server.arrays.get(0).matches("\\[\\{\"E\":\"S\",[^}]*\\},\\{\"E\":\"R\",[^}]*\\}\\]"));
		assertNull(pending());
	}

	@Test
	public void mountedFreeExternalStoreTakesTheLocalEntriesAndBothClearOnSuccess() {
		// This first sequence uses up server array 0, so the combined send below is read from
		// index 1.
		sequence(new DataKpiLog("WELCOME", null));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		KpiExternalStore shared = new KpiExternalStore(RuntimeEnvironment.getApplication());
		shared.add(new DataKpiLog("SINGLEPLAY", "another game's member"));
		shared.save();
		KpiLocalStore local = new KpiLocalStore(RuntimeEnvironment.getApplication());
		local.add(new DataKpiLog("WELCOME", null));
		local.save();

		sequence(new DataKpiLog("RUN", null));
		// The expected order is the shared store's SINGLEPLAY entry, then the local WELCOME entry,
		// then the new RUN entry.
		assertTrue(server.arrays.get(1).matches("\\[\\{\"E\":\"S\",[^}]*\\},\\{\"E\":\"W\",[^}]*\\},\\{\"E\":\"R\",[^}]*\\}\\]"));
		assertNull(pending());
		// After success the shared file can no longer be loaded, and the lock file has been
		// deleted.
		assertFalse(shared.load());
		assertFalse(new File(Environment.getExternalStorageDirectory(), "hcsdk/hgKLog.lock").exists());
	}

	@Test
	public void externalStoreHeldByAnotherIsLeftAlone() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		KpiExternalStore held = new KpiExternalStore(RuntimeEnvironment.getApplication());
		// This instance holds the lock, so the sequence cannot take it. It must leave the shared
		// entry alone and send only the new RUN entry.
		assertTrue(held.lock());
		held.add(new DataKpiLog("SINGLEPLAY", null));
		held.save();

		sequence(new DataKpiLog("RUN", null));
		assertTrue(server.arrays.get(0).matches("\\[\\{\"E\":\"R\",[^}]*\\}\\]"));
		assertTrue(held.load());
		assertEquals(1, held.getAll().size());
	}

	@Test
	public void jsonFieldsFollowTheDeviceAndTheMember() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
		WifiInfo wifi = Shadow.newInstanceOf(WifiInfo.class);
		shadowOf(wifi).setMacAddress("01:02:03:04:05:06");
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, "WIFI"));
		sequence(new DataKpiLog("RUN", "member 1"));
		shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, "MOBILE"));
		sequence(new DataKpiLog("SINGLEPLAY", null));

		// Rebuilds the expected U value: SHA-1 over a fixed prefix, an 8-byte value derived from
		// the Android ID set above, and the six MAC bytes, then Base64 with no line breaks.
		MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
		sha1.update("HG@".getBytes());
		sha1.update(new byte[] { 0, 0, 0, 0, 0, 0, 0x0a, (byte) 0xbc });
		sha1.update(new byte[] { 1, 2, 3, 4, 5, 6 });
		String pudid = android.util.Base64.encodeToString(sha1.digest(), android.util.Base64.NO_WRAP);
		// H holds the member ID form-encoded, so the space in "member 1" becomes +. W holds the
		// network type name.
		assertTrue(server.arrays.get(0).matches(".*\"U\":\"" + Pattern.quote(pudid) + "\".*\"W\":\"WIFI\",.*\"H\":\"member\\+1\".*"));
		// In this run, the MOBILE network gives an empty W and the null member gives an empty H.
		assertTrue(server.arrays.get(1).matches(".*\"W\":\"\",.*\"H\":\"\".*"));
	}

	/** A connected network of the given type, named as the platform names it. */
	private static NetworkInfo network(final int type, final String name) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
				NetworkInfo.State.CONNECTED);
		// mTypeName is set by reflection so that getTypeName, which DeviceInfo reads, returns the
		// given name.
		ReflectionHelpers.setField(info, "mTypeName", name);
		return info;
	}

	/** Starts a KPI sequence as the SDK does, and waits for its end. */
	private static void sequence(final DataKpiLog data) {
		// The flag is taken before KpiSequence starts. The assert also fails if an earlier
		// sequence still holds it, and idle later detects its release.
		assertTrue(Exclusive.setWork());
		new KpiSequence(null, RuntimeEnvironment.getApplication(), "G1", data);
		GameRun.until(KpiReportTest::idle);
	}

	/** An entry made the given number of days ago. */
	private static DataKpiLog daysOld(final String type, final int days) throws Exception {
		DataKpiLog data = new DataKpiLog(type, null);
		Field date = DataKpiLog.class.getDeclaredField("dateMilles");
		date.setAccessible(true);
		// Multiplying by 24L keeps the arithmetic in long; 9 days is 777,600,000 ms.
		date.setLong(data, data.getDateMilles() - days * 24L * 60 * 60 * 1000);
		return data;
	}

	/** Whether no KPI sequence runs: one can be started, and is given back at once. */
	private static boolean idle() {
		// A successful setWork means nothing holds the flag. It is released at once so the check
		// changes nothing.
		if (!Exclusive.setWork()) {
			return false;
		}
		Exclusive.unsetWork();
		return true;
	}

	/** What the local store keeps for the next send. */
	private static java.util.ArrayList<DataKpiLog> pending() {
		KpiLocalStore store = new KpiLocalStore(RuntimeEnvironment.getApplication());
		store.load();
		return store.getAll();
	}
}
