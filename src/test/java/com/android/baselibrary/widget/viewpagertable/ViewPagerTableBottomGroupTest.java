/*
 * Builds a ViewPagerTableBottomGroup in code with four RadioButtons, makes one tap and two
 * setChildChecked calls, and after each step checks that exactly one tab is both checked and
 * selected. The recorded listener calls must equal [2, 1]. The tap reports 2, setting the already
 * checked tab 2 again reports nothing, and moving to tab 1 reports 1.
 */
package com.android.baselibrary.widget.viewpagertable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerTableBottomGroupTest {

    @Test
    public void tappingATabChecksOnlyItAndReportsEachChange() {
        ViewPagerTableBottomGroup group = new ViewPagerTableBottomGroup(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 4; i++) {
            group.addView(new RadioButton(RuntimeEnvironment.getApplication()));
        }
        group.onFinishInflate(); // what inflation from the layout does once the four tabs are added
        final List<Integer> changes = new ArrayList<>();
        group.setOnViewPagerTableGroupChangeListener(new ViewPagerTableBottomGroup.OnViewPagerTableGroupChangeListener() {
            @Override
            public void onGroupChange(int index) {
                changes.add(index);
            }
        });
        // Before any tap, the test expects tab 0 to be checked, with no listener call recorded.
        assertChecked(group, 0);

        group.getChildAt(2).performClick();
        assertChecked(group, 2);
        group.setChildChecked(2); // the pager reporting the page the tap selected: no second change
        group.setChildChecked(1);

        assertChecked(group, 1);
        assertEquals(Arrays.asList(2, 1), changes);
    }

    /**
     * Every child is checked both ways, RadioButton.isChecked and View.isSelected, so a tab that
     * is checked but not selected, or the reverse, fails with its index in the message.
     */
    private static void assertChecked(ViewPagerTableBottomGroup group, int index) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View tab = group.getChildAt(i);
            assertEquals("tab " + i, i == index, ((RadioButton) tab).isChecked());
            assertEquals("tab " + i, i == index, tab.isSelected());
        }
        assertTrue(group.getChildAt(index).isSelected());
    }
}
