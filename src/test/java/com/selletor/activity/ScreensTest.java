/*
 * Opens each secondary screen on its own and presses its controls. About, Help and Contact must
 * start the right screens and close from the toolbar. Feedback must check its form and store one
 * record. Settings must save each choice and show it again in a fresh activity. The folder picker
 * must browse, tick one folder and save it as the move target. started() takes the next started
 * activity, so each check sees only the last click.
 */
package com.selletor.activity;

import static com.selletor.TestDevice.lastToast;
import static com.selletor.TestDevice.navigate;
import static com.selletor.TestDevice.runUntil;
import static com.selletor.TestDevice.showsDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import com.selletor.TestDevice;
import com.selletor.apkmanager.R;
import com.selletor.entity.MXAppManager;
import com.selletor.util.ConfigPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.io.File;
import java.util.List;

/** About, help, contact, feedback, settings and the folder picker. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Takes the intent off the queue, so the next call sees only later starts; returns null when
	 * nothing was started.
	 */
	private static String started(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void aboutSharesToQqAndOpensHelpAndContact() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		about.findViewById(R.id.tv_share_qq).performClick();
		assertEquals("分享QQ取消!", lastToast());
		about.findViewById(R.id.tv_help).performClick();
		assertEquals(HelpActivity.class.getName(), started(about));
		about.findViewById(R.id.tv_contact).performClick();
		assertEquals(ContactActivity.class.getName(), started(about));
		navigate(about);
		assertTrue(about.isFinishing());
	}

	@Test
	public void helpOpensFeedbackAndCloses() {
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		help.findViewById(R.id.btn_feedback).performClick();
		assertEquals(FeedbackActivity.class.getName(), started(help));
		navigate(help);
		assertTrue(help.isFinishing());
	}

	@Test
	public void contactOpensTheWebsite() {
		ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
		contact.findViewById(R.id.ll_gourl).performClick();
		Intent web = shadowOf(contact).getNextStartedActivity();
		// The Contact link must open as a plain view intent on the fixed address.
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://contact.example", web.getDataString());
		navigate(contact);
		assertTrue(contact.isFinishing());
	}

	@Test
	public void feedbackRefusesAnEmptyTextAndStoresAFilledForm() throws Exception {
		FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		// Spaces alone must be refused in the same way as an empty text.
		feedback.contentEdit.setText("   ");
		feedback.findViewById(R.id.btn_submit).performClick();
		assertEquals("请填写反馈内容!", lastToast());

		feedback.contentEdit.setText("列表很好用");
		feedback.contactEdit.setText("qq 10001");
		ShadowTelephonyManager phone = shadowOf(feedback.getSystemService(TelephonyManager.class));
		// Without the phone-state permission the submit must fail; with the permission, the second
		// press must reach the success dialog.
		phone.setReadPhoneStatePermission(false);
		feedback.findViewById(R.id.btn_submit).performClick();
		assertEquals("提交失败,请重试!", lastToast());
		phone.setReadPhoneStatePermission(true);
		feedback.findViewById(R.id.btn_submit).performClick();
		runUntil(() -> showsDialog("反馈提示"));
		// A one-slot array lets the anonymous listener hand its result out. It stays null until
		// onSuccess runs, so an onError makes runUntil time out.
		final List<?>[] rows = new List<?>[1];
		new BmobQuery<MXAppManager>().findObjects(feedback, new FindListener<MXAppManager>() {
			public void onSuccess(List<MXAppManager> list) {
				rows[0] = list;
			}

			public void onError(int code, String msg) {
			}
		});
		runUntil(() -> rows[0] != null);
		// Exactly one record: the submit refused for lack of the permission stored nothing.
		assertEquals(1, rows[0].size());
		MXAppManager stored = (MXAppManager) rows[0].get(0);
		assertEquals("列表很好用", stored.getContent());
		assertEquals("qq 10001", stored.getContact());
		assertEquals("1.0", stored.getAppVersion());
		navigate(feedback);
		assertTrue(feedback.isFinishing());
	}

	/** Opens a settings row's list of choices and picks one. */
	private static void choose(SettingActivity settings, int row, int choice) {
		settings.findViewById(row).performClick();
		// The choices dialog holds its ListView as the first child of dialog_content. Picking a
		// row must dismiss the dialog.
		ListView choices = (ListView) ((FrameLayout) TestDevice.dialog().findViewById(R.id.dialog_content)).getChildAt(0);
		choices.performItemClick(null, choice, choice);
		assertNull(TestDevice.dialog());
	}

	@Test
	public void settingsShowAndStoreEachChoice() throws Exception {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals("仅应用名", settings.resetNameFormatText.getText().toString());
		// The stored values are one more than the picked row: row 2 stores 3, row 1 stores 2 and
		// row 3 stores 4.
		choose(settings, R.id.ll_name_format, 2);
		choose(settings, R.id.ll_search_mode, 1);
		choose(settings, R.id.ll_voice_language, 3);
		assertEquals(3, ConfigPrefs.getInt(settings, "key_geshi", 0));
		assertEquals(2, ConfigPrefs.getInt(settings, "key_search", 0));
		assertEquals(4, ConfigPrefs.getInt(settings, "key_language", 0));
		// A second activity reads the stored values, so its labels must show the choices made
		// above.
		SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals("应用名_版本", ((TextView) again.findViewById(R.id.tv_name_format)).getText().toString());
		assertEquals("精准匹配", again.searchRegexText.getText().toString());
		assertEquals("英语", again.voiceInputText.getText().toString());

		again.findViewById(R.id.tv_root_check).performClick();
		runUntil(() -> "已成功获取Root权限!".equals(lastToast()));
		// Nothing is asserted for this click; it only has to run without an error.
		again.findViewById(R.id.tv_offer_wall).performClick();
		again.findViewById(R.id.tv_move_to).performClick();
		assertEquals(FileSelectActivity.class.getName(), started(again));
		navigate(again);
		assertTrue(again.isFinishing());
	}

	private static boolean back(FileSelectActivity picker) {
		// Returns whether the picker took the key; false means it let Back through.
		return picker.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void folderPickerBrowsesTicksGoesUpAndStoresTheFolder() {
		File storage = TestDevice.storage();
		File sub = new File(storage, "Apps/Old");
		assertTrue(sub.mkdirs());
		assertTrue(new File(storage, "Music").mkdirs());
		FileSelectActivity picker = Robolectric.buildActivity(FileSelectActivity.class).setup().get();
		ListView folders = (ListView) picker.findViewById(R.id.lv_file);
		// Only Apps and Music lie at the root. The order of the rows isn't fixed, so the Apps row
		// is looked up.
		assertEquals(2, folders.getAdapter().getCount());
		int apps = ((FileItem) folders.getAdapter().getItem(0)).name.equals("Apps") ? 0 : 1;
		folders.performItemClick(null, apps, apps);
		assertEquals("当前:" + new File(storage, "Apps").getPath(), picker.currentPathView.getText().toString());
		assertEquals(1, folders.getAdapter().getCount());
		// Robolectric lays out no rows by itself. Refreshing the adapter and populating the list
		// creates the child views whose check box is then clicked.
		picker.fileAdapter.notifyDataSetChanged();
		shadowOf(folders).populateItems();
		folders.getChildAt(0).findViewById(R.id.cb_check).performClick();
		assertEquals("选择:" + sub.getPath(), picker.selectView.getText().toString());

		// Back from a sub-folder is taken and goes up one level instead of closing the picker.
		assertTrue(back(picker));
		assertEquals("当前:" + storage.getPath(), picker.currentPathView.getText().toString());
		assertFalse(picker.isFinishing());
		// the first row up here can be ticked, whatever the row ticked below
		File first = ((FileItem) folders.getAdapter().getItem(0)).file;
		picker.fileAdapter.notifyDataSetChanged();
		shadowOf(folders).populateItems();
		folders.getChildAt(0).findViewById(R.id.cb_check).performClick();
		assertEquals("选择:" + first.getPath(), picker.selectView.getText().toString());
		// Back goes no higher than the storage root
		assertFalse(back(picker));
		assertFalse(back(picker));
		assertEquals("当前:" + storage.getPath(), picker.currentPathView.getText().toString());
		// Done must store the ticked folder's path, not the root shown on screen, and then close
		// the picker.
		picker.findViewById(R.id.btn_done).performClick();
		assertEquals(first.getPath(), ConfigPrefs.getString(picker, "key_move_to_path", null));
		assertTrue(picker.isFinishing());
	}
}
