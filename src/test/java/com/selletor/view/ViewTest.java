/*
 * Tests the dialog helper, the snackbar and the switch on a bare Activity built afresh for each
 * test method. Dialog tests click through the shown dialog and check that it closes; the switch
 * test feeds synthetic touch sequences and reads its checked and thumbProgress fields.
 */
package com.selletor.view;

import static com.selletor.TestDevice.click;
import static com.selletor.TestDevice.dialog;
import static com.selletor.TestDevice.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.selletor.apkmanager.R;
import com.selletor.util.DialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The app's dialog, its snackbar and its switch. */
@RunWith(RobolectricTestRunner.class)
public class ViewTest {
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void dialogButtonsAndListRowsDismissAndRunTheirListeners() {
		List<String> heard = new ArrayList<String>();
		// Each button click is expected to close the dialog and add its word, so heard ends as ok
		// then no.
		DialogHelper.showDialog(activity, "标题", "内容", "确定", "取消", true, v -> heard.add("ok"), v -> heard.add("no"));
		click(dialog(), R.id.dialog_positive);
		assertNull(dialog());
		DialogHelper.showDialog(activity, "标题", "内容", "确定", "取消", true, v -> heard.add("ok"), v -> heard.add("no"));
		click(dialog(), R.id.dialog_negative);
		assertNull(dialog());

		DialogHelper.showListDialog(activity, "列表", new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				new String[] { "a", "b" }), (parent, view, position, id) -> heard.add("row " + position));
		// The list dialog holds its ListView as the first child of dialog_content.
		ListView rows = (ListView) ((FrameLayout) dialog().findViewById(R.id.dialog_content)).getChildAt(0);
		// Clicking row 1 with no row view must still reach the listener and close the dialog.
		rows.performItemClick(null, 1, 1);
		assertNull(dialog());
		assertEquals("[ok, no, row 1]", heard.toString());
	}

	@Test
	public void snackbarHidesAfterItsTimeAndTellsItsCallback() throws Exception {
		boolean[] refreshed = new boolean[1];
		SnackbarDialog snackbar = new SnackbarDialog(activity, "确定要退出吗?", "退出", v -> { });
		snackbar.setCallback(() -> refreshed[0] = true);
		snackbar.show();
		assertTrue(snackbar.isShowing());
		runUntil(() -> !snackbar.isShowing());
		assertTrue(refreshed[0]);
		// A hidden snackbar can be shown again.
		snackbar.show();
		assertTrue(snackbar.isShowing());
	}

	private static void touch(ShSwitchView view, float... xs) {
		long down = SystemClock.uptimeMillis();
		for (int i = 0; i < xs.length; i++) {
			// The first x is the press and the last the release, with moves between, 20 ms apart
			// at y = 20; two equal xs make a tap.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			view.onTouchEvent(MotionEvent.obtain(down, down + 20 * i, action, xs[i], 20, 0));
		}
	}

	@Test
	public void switchTogglesOnATapAndOnADragPastItsMiddle() throws Exception {
		ShSwitchView view = new ShSwitchView(activity, null);
		// A width of 200 puts the midpoint at x = 100.
		view.layout(0, 0, 200, 40);
		touch(view, 20, 20);
		assertTrue(view.checked);
		touch(view, 180, 120, 60, 60);
		assertFalse(view.checked);
		// A drag ending at 90 leaves it off while one ending at 150 turns it on, so the switch
		// point lies between them.
		touch(view, 20, 60, 90, 90);
		assertFalse(view.checked);
		touch(view, 20, 80, 150, 150);
		assertTrue(view.checked);
		// The thumb animates until its progress reaches exactly 1.0 for the on state.
		runUntil(() -> view.thumbProgress == 1.0F);
	}
}
