/*
 * Collects a user's real name, ID number, province, city, bank, card number and phone, checks
 * them, and posts them for verification and card binding. onCreate binds the views, wires the
 * listeners and requests the province list, whose response fills data with province names and
 * cities with each province's city list. The province, city and bank fields are filled through a
 * wheel picker, and the name field is filtered as the user types. On submit, flag is reset,
 * jiaoyan sets it, and postMessages either shows a failure toast or posts the form and closes the
 * screen on server success.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.bean.valueobject.Provinces;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.BindCardHttpInterface;
import com.belvifen.kqjr.http.httpinterface.ProvincesHttpinterface;
import com.belvifen.kqjr.utils.ContainDigit;
import com.belvifen.kqjr.utils.ContainLetter;
import com.belvifen.kqjr.utils.IDIsRight;
import com.belvifen.kqjr.utils.PhoneIsRight;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.belvifen.kqjr.widget.dialog.WheelPickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 实名认证与绑定银行卡
 */

public class IdentifyAndBindBankCardActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.idnumeber)
    EditText idnumeber;
    @BindView(R.id.province)
    EditText province;
    @BindView(R.id.city)
    EditText city;
    @BindView(R.id.bankname)
    EditText bankname;
    @BindView(R.id.cardnumber)
    EditText cardnumber;
    @BindView(R.id.phonenumber)
    EditText phonenumber;
    @BindView(R.id.tijiao)
    Button tijiao;
    /**
     * Set to true by jiaoyan once all checks pass; each submit sets it back to false first.
     */
    private boolean flag = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identifyandbindbankcard);
        ButterKnife.bind(this);
        // The province request goes out after the listeners are set, and until its reply arrives
        // the province picker has no choices.
        initListener();
        requestProvinces();
    }

    /**
     * This holds the most recent picker from showPicker, and each new picker replaces it.
     */
    WheelPickerDialog dialog;
    /**
     * Holds province names in response order as the province picker's choices, and stays empty
     * until the province reply arrives.
     */
    List<String> data = new ArrayList<>();
    /** Each province's cities, from the same response. */
    Map<String, List<String>> cities = new HashMap<>();
    /** The banks the card may belong to, those SettingBankLog has a logo for. */
    static final List<String> BANKS = Arrays.asList("中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "交通银行", "招商银行",
            "兴业银行", "中国民生银行", "中国光大银行", "中信银行", "浦发银行", "平安银行", "华夏银行", "广发银行", "中国邮政储蓄银行");

    /**
     * Fetches the provinces with their cities. On error it only shows a network toast and leaves
     * both lists empty.
     */
    private void requestProvinces() {
        HttpParam params = new HttpParam();
        ProvincesHttpinterface provincesHttpinterface = new ProvincesHttpinterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(IdentifyAndBindBankCardActivity.this, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, Provinces result, int id) {
                if (result != null) {
                    // Each province name and its city list go under the same key, so the city
                    // picker can look up the list by the province text. A repeated province name
                    // appears twice in data, and its later city list wins in cities.
                    for (int i = 0; i < result.getThirdpayFuiouCityVOS().size(); i++) {
                        data.add(result.getThirdpayFuiouCityVOS().get(i).getProvinceName());
                        cities.put(result.getThirdpayFuiouCityVOS().get(i).getProvinceName(), result.getThirdpayFuiouCityVOS().get(i).getCities());
                    }
                }
            }
        };
        HttpUtil.post(this, params, provincesHttpinterface);
    }

    private void initListener() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // This reads the field instead of s, but both hold the same text at this point.
                String s1 = name.getText().toString().trim();
                // For example, typing one letter into the name clears the whole field, not just
                // that character. Clearing the field calls this watcher again with empty text.
                if (ContainDigit.containDigit(s1) || ContainLetter.ContainLetter(s1)) {
                    Toast.makeText(IdentifyAndBindBankCardActivity.this, "姓名不能包含数字或者英文字母,请重新输入!", Toast.LENGTH_SHORT).show();
                    name.setText("");
                }
            }
        });

        // Province, city and bank clicks reach onClick, which opens a picker for each.
        province.setOnClickListener(this);
        city.setOnClickListener(this);
        bankname.setOnClickListener(this);
        // Submit also goes through onClick, which runs validation before posting.
        tijiao.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tijiao:
                // flag is reset first so a pass from an earlier submit cannot send a form that has
                // been edited since.
                flag = false;
                jiaoyan();
                // When a check fails the user sees two toasts: the specific one from jiaoyan and
                // the generic one from postMessages.
                postMessages(flag);
                break;
            case R.id.province:
                showPicker(province, data);
                break;
            case R.id.city:
                // The city list is looked up by the province field's current text, so it matches
                // the province picked last.
                showPicker(city, cities.get(province.getText().toString()));
                break;
            case R.id.bankname:
                showPicker(bankname, BANKS);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order (empty fields, then ID number, then phone) and stop at the first
     * failure with its own toast. flag becomes true only when all of them pass. Only the four
     * typed fields are checked here.
     */
    private void jiaoyan() {
        String namestring = name.getText().toString().trim();
        String idstring = idnumeber.getText().toString().trim();
        String bankcardstring = cardnumber.getText().toString().trim();
        String phonestring = phonenumber.getText().toString().trim();
        // All four values are trimmed before this check, so a field holding only spaces counts as
        // empty.
        if (TextUtils.isEmpty(namestring) || TextUtils.isEmpty(idstring) || TextUtils.isEmpty(bankcardstring) || TextUtils.isEmpty(phonestring)) {
            Toast.makeText(this, "以上内容均不能为空,请检查后认真填写!", Toast.LENGTH_SHORT).show();
        } else {
            if (!IDIsRight.iD(idstring)) {
                Toast.makeText(this, "您填写的身份证号码不符合规范,请检查后重新填写!!", Toast.LENGTH_SHORT).show();
            } else {
                if (!PhoneIsRight.phoneIsRight(phonestring)) {
                    Toast.makeText(this, "您填写的手机号码不符合规范,请检查后重新填写!!", Toast.LENGTH_SHORT).show();
                } else {
                    flag = true;
                }
            }
        }
    }

    /** Opens the wheel picker over choices; the picked value goes into field. */
    private void showPicker(final EditText field, List<String> choices) {
        dialog = new WheelPickerDialog().setData(choices).setOnPickListener(new WheelPickerDialog.OnPickListener() {
            @Override
            public void onPick(String value) {
                // Picking a different province clears city, because a city from the old province
                // would no longer fit, while re-picking the same province keeps it. For example,
                // with a city chosen, switching province empties city before the new province is
                // written.
                if (field == province && !value.equals(province.getText().toString())) {
                    city.setText("");
                }
                field.setText(value);
            }
        });
        dialog.show(getSupportFragmentManager(), WheelPickerDialog.TAG);
    }

    /**
     * Shows a toast when validation has not passed; otherwise sends the form and, once the server
     * accepts it, closes the screen. The parameter hides the field of the same name.
     */
    private void postMessages(boolean flag) {
        // When validation has not passed, this returns before any request is built.
        if (!flag) {
            Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
            return;
        }
        HttpParam params = new HttpParam();
        // The typed fields are trimmed before sending, while the picker-filled province, city and
        // bank are sent exactly as shown.
        params.put("userId", UserUtil.getLoginedUserId());
        params.put("realName", name.getText().toString().trim());
        params.put("identification", idnumeber.getText().toString().trim());
        params.put("province", province.getText().toString());
        params.put("city", city.getText().toString());
        params.put("bankName", bankname.getText().toString());
        params.put("bankNumber", cardnumber.getText().toString().trim());
        params.put("phone", phonenumber.getText().toString().trim());
        HttpUtil.post(this, params, new BindCardHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(IdentifyAndBindBankCardActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, NewBaseResultBody result, int id) {
                // The screen closes only when ResultCheckUtil.check accepts the base result, and
                // otherwise it stays open with the entered data.
                if (ResultCheckUtil.check(IdentifyAndBindBankCardActivity.this, baseResult)) {
                    Toast.makeText(IdentifyAndBindBankCardActivity.this, "认证成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }
}
