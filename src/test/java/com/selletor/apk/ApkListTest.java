/*
 * Runs the whole list screen against three real APKs: alpha and one with a CJK label at the
 * storage root, and beta in Download with two permissions. start() builds the main activity and
 * waits for the scan and its sections. tick() and tool() select rows and press buttons of the tool
 * sheet. saved() reads the stored list back through DataStoreTask; in these tests operation 1
 * writes a list and operation 2 reads it. Each test then checks the list, the dialogs, the files
 * on disk and the saved list.
 */
package com.selletor.apk;

import static com.selletor.TestDevice.click;
import static com.selletor.TestDevice.dialog;
import static com.selletor.TestDevice.makeApk;
import static com.selletor.TestDevice.runUntil;
import static com.selletor.TestDevice.showsDialog;
import static com.selletor.TestDevice.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.selletor.TestDevice;
import com.selletor.activity.ApkMainActivity;
import com.selletor.apkmanager.R;
import com.selletor.entity.FileInfo;
import com.selletor.util.ConfigPrefs;
import com.selletor.util.DataStoreTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The list screen, from the app's start: scan, saved list, search, sort, selection and the tool sheet. */
@RunWith(RobolectricTestRunner.class)
public class ApkListTest {
	File storage;
	File alpha;
	File beta;
	ApkMainActivity main;
	ApkListFragment list;

	@Before
	public void setUp() throws Exception {
		storage = TestDevice.storage();
		alpha = makeApk(storage, "com.example.alpha", "Alpha Notes", 2, "1.2");
		// Putting beta in Download means the scan must reach sub-folders to list all three APKs.
		beta = makeApk(new File(storage, "Download"), "com.example.beta", "Beta Player", 5, "3.0",
				"android.permission.READ_SMS", "android.permission.CAMERA");
		makeApk(storage, "com.example.gamma", "相机助手", 1, "0.9");
	}

	private void start() throws Exception {
		main = Robolectric.buildActivity(ApkMainActivity.class).setup().get();
		list = (ApkListFragment) main.getFragmentManager().findFragmentById(R.id.fragment_list);
		// More than one section means the grouped adapter has been filled, not only that the scan
		// flag has been set.
		runUntil(() -> list.scanFinished && list.apkAdapter.getSections().length > 1);
	}

	private List<String> shown() {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.apkAdapter.getCount(); i++) {
			names.add(list.apkAdapter.getItem(i).getLabel());
		}
		return names;
	}

	/** Ticks the row of the APK with this name, as a tap on its check box does. */
	private void tick(String name) throws Exception {
		ListView listView = (ListView) main.findViewById(R.id.lv_apk);
		// Lets the list lay out its rows after the last change. Subtracting the first visible
		// position turns an adapter position into a child index; a row out of view has no child,
		// so the click fails.
		TestDevice.run(100);
		int position = shown().indexOf(name);
		listView.getChildAt(position - listView.getFirstVisiblePosition()).findViewById(R.id.cb_wantinstall).performClick();
	}

	/** Opens the tool sheet from the floating button and presses one of its buttons. */
	private Dialog tool(int id) {
		// Once the floating button is pressed, the sheet is the latest dialog. It is returned so
		// that its labels can be read after the click.
		main.findViewById(R.id.tv_action).performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();
		sheet.findViewById(id).performClick();
		return sheet;
	}

	private static List<FileInfo> saved() throws Exception {
		final Object[] result = new Object[1];
		// The callback receives the stored list. runUntil waits for it, so a read that yields null
		// times out.
		new DataStoreTask(r -> result[0] = r).execute(2);
		runUntil(() -> result[0] != null);
		@SuppressWarnings("unchecked")
		List<FileInfo> apks = (List<FileInfo>) result[0];
		return apks;
	}

	@Test
	public void scanListsTheApksGroupedByInitialAndSavesThem() throws Exception {
		start();
		assertEquals(Arrays.asList("Alpha Notes", "Beta Player", "相机助手"), shown());
		// Index 0 must be A, and the CJK label must fall in section X at index 2.
		assertEquals("A", list.apkAdapter.getSections()[0].toString());
		assertEquals("X", list.apkAdapter.getSections()[2].toString());
		assertEquals("APK:3 个", list.currentApkNumText.getText().toString());
		assertEquals("3/3", list.totalNumText.getText().toString());
		assertTrue(list.listLayout.isShown());
		runUntil(DataStoreTask::dataFileExists);
		assertEquals(3, saved().size());
	}

	@Test
	public void nextStartLoadsTheSavedListWithoutScanning() throws Exception {
		start();
		runUntil(DataStoreTask::dataFileExists);
		main.finish();
		// Beta is deleted after the save. A rescan would find only two APKs, so a count of 3
		// proves the list came from the saved file.
		assertTrue(beta.delete());
		start();
		assertEquals(3, list.apkAdapter.getCount());
		assertEquals("", list.tipsText.getText().toString());
	}

	@Test
	public void scannerBroadcastReloadsTheSavedListInPlaceOfTheOldOne() throws Exception {
		start();
		// Only the first saved entry is written back, so the saved list shrinks to one.
		List<FileInfo> one = new ArrayList<FileInfo>(saved().subList(0, 1));
		new DataStoreTask(null).execute(1, one);
		runUntil(() -> { try { return saved().size() == 1; } catch (Exception e) { return false; } });
		main.sendBroadcast(new Intent(" com.selletor.action.BROADCAST_SCANNER_DONE"));
		// After the broadcast, both the adapter and apkList must hold the single saved entry
		// instead of the three scanned ones.
		runUntil(() -> list.apkAdapter.getCount() == 1);
		assertEquals(1, list.apkList.size());
		assertEquals("发现新数据,正在更新列表", TestDevice.lastToast());
	}

	@Test
	public void searchIsFuzzyUnlessPrefixIsSet() throws Exception {
		start();
		// In the default mode, lower-case "player" still finds Beta Player, so the match ignores
		// case and where in the label the text occurs.
		list.searchEdit.setText("player");
		assertEquals(Arrays.asList("Beta Player"), shown());
		assertTrue(list.clearButton.isClickable());
		list.clearButton.performClick();
		assertEquals(3, list.apkAdapter.getCount());

		// Search mode 2 is stored and a fresh activity is started. After that, "Player" finds
		// nothing while "Beta" finds the row, so only the start of the label matches.
		ConfigPrefs.putInt(main, "key_search", 2);
		main.finish();
		start();
		list.searchEdit.setText("Player");
		assertEquals(0, list.apkAdapter.getCount());
		list.searchEdit.setText("Beta");
		assertEquals(Arrays.asList("Beta Player"), shown());
	}

	@Test
	public void voiceInputFillsTheSearchBox() throws Exception {
		start();
		main.findViewById(R.id.iv_voice_input).performClick();
		Dialog voice = ShadowDialog.getLatestDialog();
		// The voice dialog's content holds a view group whose child 0 is the text field and whose
		// child 1 is the button that confirms it.
		android.view.ViewGroup speech = (android.view.ViewGroup) ((android.view.ViewGroup) voice.findViewById(android.R.id.content)).getChildAt(0);
		((EditText) speech.getChildAt(0)).setText("相机");
		speech.getChildAt(1).performClick();
		assertEquals("相机", list.searchEdit.getText().toString());
		assertEquals(Arrays.asList("相机助手"), shown());
	}

	@Test
	public void eachSortOrdersTheList() throws Exception {
		// A second, older alpha with version 1.0 in its own folder gives two files of one package.
		// The times set below are 10 s apart, oldest first: old, alpha, beta, gamma.
		File old = makeApk(new File(storage, "old"), "com.example.alpha", "Alpha Notes", 1, "1.0");
		long now = System.currentTimeMillis();
		old.setLastModified(now - 40000);
		alpha.setLastModified(now - 30000);
		beta.setLastModified(now - 20000);
		new File(storage, "com.example.gamma.apk").setLastModified(now - 10000);
		start();
		// One entry per sort button. expected holds "order|selected" as built below, or null where
		// the loop checks in another way. Sort 5 gives gamma, beta, alpha 1.2 and alpha 1.0,
		// newest file first, matching the times set above.
		int[] sorts = { R.id.tv_s_1, R.id.tv_s_2, R.id.tv_s_3, R.id.tv_s_4, R.id.tv_s_5, R.id.tv_s_6, R.id.tv_s_7 };
		String[] expected = { null,
				"Alpha Notes 1.2,Alpha Notes 1.0,Beta Player 3.0,相机助手 0.9|Alpha Notes 1.2",
				"Alpha Notes 1.0,Alpha Notes 1.2,Beta Player 3.0,相机助手 0.9|Alpha Notes 1.0",
				null,
				"相机助手 0.9,Beta Player 3.0,Alpha Notes 1.2,Alpha Notes 1.0|",
				"Beta Player 3.0", "Beta Player 3.0" };
		for (int i = 0; i < sorts.length; i++) {
			// Each round reopens the popup from iv_sort_menu, and a sort click must close it. The
			// strings join labels and versions in order, then, after the bar, the selected ones.
			main.findViewById(R.id.iv_sort_menu).performClick();
			assertTrue(list.sortPopup.isShowing());
			list.sortPopup.getContentView().findViewById(sorts[i]).performClick();
			assertFalse(list.sortPopup.isShowing());
			StringBuilder order = new StringBuilder();
			StringBuilder selected = new StringBuilder();
			for (int p = 0; p < list.apkAdapter.getCount(); p++) {
				FileInfo apk = list.apkAdapter.getItem(p);
				order.append(p == 0 ? "" : ",").append(apk.getLabel()).append(' ').append(apk.getVersionName());
				if (apk.isSelected()) {
					selected.append(apk.getLabel()).append(' ').append(apk.getVersionName());
				}
			}
			String seen = order + "|" + selected;
			if (i == 0) {
				// Sort 1 fixes the order only from Beta onward, leaving the two alphas in either
				// order.
				assertEquals("Beta Player 3.0,相机助手 0.9|", seen.substring(seen.indexOf("Beta")));
			} else if (i == 3) {
				// the two of one package are marked and come first
				assertTrue(seen, seen.endsWith("Alpha Notes 1.0Alpha Notes 1.2") || seen.endsWith("Alpha Notes 1.2Alpha Notes 1.0"));
				assertTrue(seen, seen.startsWith("Alpha Notes"));
			} else if (i == 5) {
				assertTrue(seen, seen.startsWith(expected[i]));
			} else if (i == 6) {
				assertTrue(seen, order.toString().endsWith(expected[i]));
			} else {
				assertEquals(expected[i], seen);
			}
		}
	}

	@Test
	public void toolSheetCountsTheSelectionAndSelectsAllOrNone() throws Exception {
		start();
		tick("Beta Player");
		Dialog sheet = tool(R.id.tv_show_num);
		assertEquals("您想对这1个安装包干什么?", text(sheet, R.id.tv_show_num));
		// iv_check_all toggles: from one ticked row it selects all three, and pressed again it
		// clears every selection.
		sheet.findViewById(R.id.iv_check_all).performClick();
		assertEquals("您想对这3个安装包干什么?", text(sheet, R.id.tv_show_num));
		// describeSelected gives one line per selected APK.
		assertEquals(3, list.describeSelected(list.apkList).split("\n").length);
		sheet.findViewById(R.id.iv_check_all).performClick();
		assertEquals("您没有选中任何安装包", text(sheet, R.id.tv_show_num));
		assertEquals(0, list.selectedCount);
	}

	@Test
	public void renameFollowsTheNameFormat() throws Exception {
		start();
		File dir = beta.getParentFile();
		// An empty file with the plain name takes format 1's target name, so the rename must add
		// (1).
		assertTrue(new File(dir, "Beta Player.apk").createNewFile());
		String[] names = { "Beta Player(1).apk", "Beta Player-3.0.apk", "Beta Player_3.0.apk" };
		// Formats 1 to 3 give "(1)", "-version" and "_version" after the label. The row is ticked
		// again in each round before the sheet is opened.
		for (int format = 1; format <= 3; format++) {
			ConfigPrefs.putInt(main, "key_geshi", format);
			tick("Beta Player");
			tool(R.id.iv_reset_name);
			runUntil(() -> showsDialog("批量重命名完成"));
			assertEquals("本次一共批量对1个文件进行重命名,成功重命名1个文件,没有失败", text(dialog(), R.id.dialog_message));
			assertTrue(names[format - 1], new File(dir, names[format - 1]).exists());
			click(dialog(), R.id.dialog_positive);
		}
		// Index 1 of the saved list is Beta Player, and its stored path must follow the last
		// rename.
		runUntil(() -> { try { return saved().get(1).getFilePath().endsWith("_3.0.apk"); } catch (Exception e) { return false; } });
	}

	@Test
	public void deleteRemovesTheSelectedFilesFromDiskListAndSavedList() throws Exception {
		start();
		tick("Alpha Notes");
		tool(R.id.iv_delete_all);
		runUntil(() -> showsDialog("删除完成"));
		assertEquals("已完全删除 1 个apk文件", text(dialog(), R.id.dialog_message));
		assertFalse(alpha.exists());
		// The deleted row must be gone from the adapter as well as from disk.
		assertEquals(Arrays.asList("Beta Player", "相机助手"), shown());
		runUntil(() -> { try { return saved().size() == 2; } catch (Exception e) { return false; } });
	}

	@Test
	public void normalInstallHandsEachSelectedApkToTheInstaller() throws Exception {
		start();
		tick("Alpha Notes");
		tick("Beta Player");
		tool(R.id.iv_normal_install);
		assertEquals("确定要安装以下2个应用吗?\n\nAlpha Notes\nBeta Player\n", text(dialog(), R.id.dialog_message));
		click(dialog(), R.id.dialog_positive);
		List<Intent> started = new ArrayList<Intent>();
		// Each round takes at most one intent from the application's queue, until two have been
		// collected.
		runUntil(() -> {
			Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (intent != null) {
				started.add(intent);
			}
			return started.size() == 2;
		});
		assertEquals(Intent.ACTION_VIEW, started.get(0).getAction());
		assertEquals("application/vnd.android.package-archive", started.get(0).getType());
		// Compared as sets, since the test doesn't fix the order of the two starts.
		assertEquals(new java.util.HashSet<String>(Arrays.asList("file://" + alpha.getPath(), "file://" + beta.getPath())),
				new java.util.HashSet<String>(Arrays.asList(started.get(0).getDataString(), started.get(1).getDataString())));
	}

	@Test
	public void rootInstallInstallsTheSelectedThroughSu() throws Exception {
		start();
		tick("Beta Player");
		tool(R.id.iv_root_install);
		click(dialog(), R.id.dialog_positive);
		runUntil(() -> showsDialog("静默安装提示"));
		assertEquals("已成功静默安装了!1个应用", text(dialog(), R.id.dialog_message));
		// the temporary copy stays out of the shared storage
		assertFalse(new File(storage, "Android").exists());
		click(dialog(), R.id.dialog_positive);

		// a broken file is counted as failed, not installed
		java.nio.file.Files.write(alpha.toPath(), "not an apk".getBytes());
		tick("Alpha Notes");
		tick("Beta Player");
		tool(R.id.iv_root_install);
		click(dialog(), R.id.dialog_positive);
		runUntil(() -> showsDialog("静默安装提示"));
		assertEquals("已成功安装1个应用,但有1个应用安装失败,可能是系统不兼容这些软件,或者路径不存在,也可能是系统内存不足所致!",
				text(dialog(), R.id.dialog_message));
	}

	@Test
	public void moveTakesTheSelectedIntoTheChosenFolder() throws Exception {
		File target = new File(storage, "Moved");
		assertTrue(target.mkdirs());
		// A file of the same name already in the target makes the moved alpha take the (1) suffix.
		assertTrue(new File(target, "com.example.alpha.apk").createNewFile());
		// The target is stored before start(), so the move reads it from the settings.
		ConfigPrefs.putString(RuntimeEnvironment.getApplication(), "key_move_to_path", target.getPath());
		start();
		tick("Alpha Notes");
		tool(R.id.iv_move_to);
		runUntil(() -> showsDialog("整合完成"));
		assertEquals("完全移动成功,apk安装包文件已全部移动到\" " + target.getPath() + "/ \"下", text(dialog(), R.id.dialog_message));
		// A move, not a copy: the original file must be gone.
		assertFalse(alpha.exists());
		assertTrue(new File(target, "com.example.alpha(1).apk").exists());
	}
}
