/*
 * Checks the helpers under the list one by one: initials and the section indexer, size text and
 * its parse, the duplicate and time sorts, loading a saved list, and deleting selected entries.
 * Tests that touch files first call TestDevice.storage() and wait on background tasks with
 * runUntil, using a sentinel value that the task's callback replaces.
 */
package com.selletor.util;

import static com.selletor.TestDevice.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selletor.TestDevice;
import com.selletor.entity.FileInfo;
import com.selletor.view.listview.SectionBucket;
import com.selletor.view.listview.SectionBucketIndexer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The rules under the list: initials, the section index, sizes, the saved list and delete. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void initialsGroupChineseByPinyinAndTheRestByLetterDigitOrHash() {
		assertEquals("X", PinyinInitials.getInitial("相机助手"));
		assertEquals("Q", PinyinInitials.getInitial("QQ"));
		assertEquals("A", PinyinInitials.getInitial("alpha"));
		assertEquals("3", PinyinInitials.getInitial("360"));
		assertEquals("#", PinyinInitials.getInitial("★"));
		// Symbols and the empty name both fall into the "#" group.
		assertEquals("#", PinyinInitials.getInitial(""));
	}

	@Test
	public void anIndexerWithoutSectionsPlacesNoPosition() {
		assertEquals(-1, new SectionBucketIndexer(new SectionBucket[0]).getSectionForPosition(0));
	}

	@Test
	public void sizesAreReadBackAsTheyAreShown() {
		// 1536 = 1.5 x 1024, shown with two decimals and parsed back exactly.
		assertEquals("1.50K", FileSizeFormatter.formatSize(1536));
		assertEquals(1536.0, AppSorter.parseSizeToBytes("1.50K"), 0);
		// 2621440 = 2.5 x 1024 x 1024, so the round trip must keep the M unit.
		assertEquals(2.5 * 1024 * 1024, AppSorter.parseSizeToBytes(FileSizeFormatter.formatSize(2621440)), 0);
		assertEquals(666.0, AppSorter.parseSizeToBytes(FileSizeFormatter.formatSize(666)), 0);
	}

	private static FileInfo apk(String name, File file) {
		// The name is used as the package name, which the sort tests read back; the other fields
		// are fixed.
		return new FileInfo(0, name, "1", 1, null, name, "A", file.getPath(), "1.00B");
	}

	@Test
	public void duplicateSortSelectsEveryRepeatedNameAndPutsThemFirst() {
		List<FileInfo> list = new ArrayList<FileInfo>();
		List<String> expected = new ArrayList<String>();
		// i < 30 gives app00 to app29; i = 30 to 39 gives (i - 30) * 3 = 0, 3, ..., 27, so ten
		// names appear twice.
		for (int i = 0; i < 40; i++) {
			list.add(apk(String.format("app%02d", i < 30 ? i : (i - 30) * 3), new File("x.apk")));
		}
		// Expected: each repeated name twice, selected and in name order, then the 20 names that
		// appear once.
		for (int i = 0; i < 30; i += 3) {
			expected.addAll(Arrays.asList(String.format("*app%02d", i), String.format("*app%02d", i)));
		}
		for (int i = 0; i < 30; i++) {
			if (i % 3 != 0) {
				expected.add(String.format("app%02d", i));
			}
		}
		List<String> sorted = new ArrayList<String>();
		for (FileInfo info : AppSorter.sortByNameGrouped(list)) {
			sorted.add((info.isSelected() ? "*" : "") + info.getPackageName());
		}
		assertEquals(expected, sorted);
	}

	@Test
	public void timeSortPutsNewestFirstKeepsEqualTimesAndMissingFilesLast() throws Exception {
		File storage = TestDevice.storage();
		List<FileInfo> list = new ArrayList<FileInfo>();
		String[] names = { "missing", "old", "sameA", "sameB", "new" };
		// sameA and sameB share 1500000000000 ms, so their expected order shows ties keep their
		// input order.
		long[] times = { 0, 1000000000000L, 1500000000000L, 1500000000000L, 1600000000000L };
		for (int i = 0; i < names.length; i++) {
			File file = new File(storage, names[i] + ".apk");
			// For i == 0 the check stops at once, so "missing" gets no file and must sort last.
			assertTrue(i == 0 || (file.createNewFile() && file.setLastModified(times[i])));
			list.add(apk(names[i], file));
		}
		List<String> sorted = new ArrayList<String>();
		for (FileInfo info : AppSorter.sortByModified(list)) {
			sorted.add(info.getPackageName());
		}
		assertEquals(Arrays.asList("new", "sameA", "sameB", "old", "missing"), sorted);
	}

	@Test
	public void savedListWithAForeignClassIsNotLoaded() throws Exception {
		TestDevice.storage();
		new File(DataStoreTask.DATA_DIR).mkdirs();
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(DataStoreTask.DATA_DIR + "appdata_list.toshiba"))) {
			out.writeObject(new ArrayList<Object>(Arrays.asList(new FileInfo(), new Date())));
		}
		// The task's result is compared by reference with this literal, so any result, null
		// included, ends the wait.
		final Object[] loaded = { "not yet" };
		// Runs the task with argument 2 over a list holding a Date beside a FileInfo; the callback
		// must deliver null.
		new DataStoreTask(result -> loaded[0] = result).execute(2);
		runUntil(() -> loaded[0] != "not yet");
		assertEquals(null, loaded[0]);
	}

	@Test
	public void deleteRemovesOnlyApkFilesButDropsEverySelectedEntry() throws Exception {
		File storage = TestDevice.storage();
		File apk = new File(storage, "a.apk");
		File notes = new File(storage, "notes.txt");
		assertTrue(apk.createNewFile() && notes.createNewFile());
		List<FileInfo> list = new ArrayList<FileInfo>();
		// a.apk and notes.txt exist, gone.apk does not, and only kept.apk stays unselected.
		for (File file : new File[] { apk, notes, new File(storage, "gone.apk"), new File(storage, "kept.apk") }) {
			FileInfo info = new FileInfo(0, file.getName(), "1", 1, null, file.getName(), "A", file.getPath(), "1.00B");
			info.setSelected(!file.getName().equals("kept.apk"));
			list.add(info);
		}
		// -1 marks no answer yet, so a count of 0 would still end the wait.
		final int[] deleted = { -1 };
		new ApkDeleteTask(new DeleteCallback() {
			public void onProgress(int progress) {
			}

			public void onFinished(int count) {
				deleted[0] = count;
			}
		}).execute(list);
		runUntil(() -> deleted[0] >= 0);
		// Only a.apk counts: notes.txt is not removed and gone.apk has nothing to delete, yet all
		// three selected entries leave the list.
		assertEquals(1, deleted[0]);
		assertTrue(!apk.exists() && notes.exists());
		assertEquals(1, list.size());
		assertEquals("kept.apk", list.get(0).getPackageName());
	}
}
