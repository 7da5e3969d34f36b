/*
 * Checks real-name verification with card binding from the My tab, and the masked details shown
 * once a card is bound. The verify test types into fields, picks province, city and bank from
 * wheel dialogs through pick, and submits several times, reading the toasts each submit leaves.
 * After a successful submit, the same My tab entry opens the bound-card screen instead of the
 * verification screen.
 */
package com.belvifen.kqjr;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.BankCardBindedActivity;
import com.belvifen.kqjr.activity.IdentifyAndBindBankCardActivity;
import com.belvifen.kqjr.widget.dialog.WheelPickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.belvifen.kqjr.AppTestSupport.loginNewUser;
import static com.belvifen.kqjr.AppTestSupport.settle;
import static com.belvifen.kqjr.BuyTest.myTab;
import static com.belvifen.kqjr.BuyTest.next;
import static com.belvifen.kqjr.BuyTest.text;
import static com.belvifen.kqjr.BuyTest.type;
import static com.belvifen.kqjr.BuyTest.verifiedUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real-name verification with a bank card, and the bound card. */
@RunWith(RobolectricTestRunner.class)
public class CardTest {

    @Test
    public void verifyAndBindCardFromMyTab() {
        String phone = loginNewUser();
        IdentifyAndBindBankCardActivity bind = next(myTab(), R.id.re_identification, IdentifyAndBindBankCardActivity.class);
        settle();
        type(bind, R.id.name, "张3");
        // The name is checked as it is typed: a digit brings up the toast and the field is
        // emptied.
        assertEquals("姓名不能包含数字或者英文字母,请重新输入!", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(bind, R.id.name));
        type(bind, R.id.name, "李四");
        type(bind, R.id.idnumeber, "110101199003070012");
        type(bind, R.id.cardnumber, "62258801");
        type(bind, R.id.phonenumber, phone);
        bind.findViewById(R.id.tijiao).performClick();
        assertTrue(ShadowToast.showedToast("您填写的身份证号码不符合规范,请检查后重新填写!!"));
        // The ID number ending 0012 is refused before anything is sent, and the latest toast is
        // the general failure shown after it.
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        pick(bind, R.id.province, "广东省");
        pick(bind, R.id.city, "深圳市");
        pick(bind, R.id.bankname, "招商银行");
        type(bind, R.id.idnumeber, "110101199003070011");
        // With the ID corrected and the pickers filled, the request goes out, and after settle the
        // short card number is reported.
        bind.findViewById(R.id.tijiao).performClick();
        settle();
        assertEquals("银行卡号不符合规范", ShadowToast.getTextOfLatestToast());
        // A submit after one that passed the checks is checked again.
        type(bind, R.id.idnumeber, "11010119900307001");
        // A 17-digit ID fails at once, with no settle needed.
        bind.findViewById(R.id.tijiao).performClick();
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.idnumeber, "110101199003070011");
        type(bind, R.id.cardnumber, "6225880112345678");
        bind.findViewById(R.id.tijiao).performClick();
        settle();
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        // Success finishes the verification screen; the My tab entry then opens the bound-card
        // screen.
        assertTrue(bind.isFinishing());
        BankCardBindedActivity card = next(myTab(), R.id.re_identification, BankCardBindedActivity.class);
        settle();
        assertEquals("6225********5678", text(card, R.id.bankcardnumber));
    }

    @Test
    public void boundCardFromMyTab() {
        verifiedUser();
        BankCardBindedActivity card = next(myTab(), R.id.re_identification, BankCardBindedActivity.class);
        settle();
        // Masking keeps the first character of the name, the first and last four ID digits, and
        // the first and last four card digits.
        assertEquals("张*", text(card, R.id.name));
        assertEquals("1101**********0011", text(card, R.id.idnumber));
        assertEquals("招商银行", text(card, R.id.bankname));
        assertEquals("6225********5678", text(card, R.id.bankcardnumber));
        card.findViewById(R.id.lianxikefu).performClick();
        // The customer-service entry opens a popup window rather than starting an activity.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** Taps the field and picks value on the wheel of the picker it opens. */
    private static void pick(IdentifyAndBindBankCardActivity bind, int field, String value) {
        bind.findViewById(field).performClick();
        settle();
        // The picker is a dialog fragment found by its TAG, and its AlertDialog holds the wheel.
        AlertDialog dialog = (AlertDialog) ((WheelPickerDialog) bind.getSupportFragmentManager()
                .findFragmentByTag(WheelPickerDialog.TAG)).getDialog();
        NumberPicker wheel = find(dialog.getWindow().getDecorView());
        // value must be one of the wheel's displayed values; its index becomes the wheel position.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(value));
        // The positive button writes the picked value into the field and closes the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(value, text(bind, field));
        assertFalse(dialog.isShowing());
    }

    private static NumberPicker find(View v) {
        // Searches depth-first in child order and returns the first NumberPicker found, or null if
        // there is none.
        if (v instanceof NumberPicker) return (NumberPicker) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker p = find(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }
}
