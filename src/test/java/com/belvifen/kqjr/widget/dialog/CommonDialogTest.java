/*
 * A Robolectric test that shows a CommonDialog with a message, a centre-button text and a listener
 * through an activity's fragment manager. It reads the message from the root view's first child
 * and the button from its last child. It then clicks the button and checks that the listener ran
 * once and that no fragment is left under the dialog's tag.
 */
package com.belvifen.kqjr.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {

    /**
     * Counts listener calls. JUnit makes a fresh instance for each test method, so the count
     * starts at 0.
     */
    private int clicks;

    @Test
    public void centreButtonClosesTheDialogThenCallsTheListener() {
        FragmentManager fm = Robolectric.setupActivity(FragmentActivity.class).getSupportFragmentManager();
        CommonDialog dialog = new CommonDialog().setMessage("上传成功").setButtonCenterText("确定")
                .setButtonCenterClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clicks++;
                    }
                });
        dialog.show(fm, CommonDialog.TAG);
        // show commits its fragment transaction later, so the main looper must run before getView
        // can return the inflated layout.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup root = (ViewGroup) dialog.getView();
        // This relies on the layout order: the message is the root's first child and the centre
        // button is its last.
        assertEquals("上传成功", ((TextView) root.getChildAt(0)).getText().toString());
        TextView button = (TextView) root.getChildAt(root.getChildCount() - 1);
        assertEquals("确定", button.getText().toString());

        button.performClick();
        // Lets the dismissal's fragment transaction commit before the manager is queried for the
        // tag.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, clicks);
        assertNull(fm.findFragmentByTag(CommonDialog.TAG));
    }
}
