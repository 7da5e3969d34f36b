/*
 * Collects a recharge amount and hands the user to a web recharge page. onCreate reads the intent
 * extras, shows a supported-bank notice, and starts two requests: one fills in the first bound
 * card's details and one stores the user's phone in mobile. onResume re-reads the verification
 * flag each time the screen returns, so coming back from identity setup updates it. rechargesure
 * gates on that flag and on mobile, checks the amount is at least 5 and converts it to cents.
 * intenttowebactivity then builds the recharge URL and closes this screen.
 */
package com.belvifen.kqjr.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WanCe.duodianjinfu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.BankList;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.config.OnLineStringKey;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.BankCardListHttpInterface;
import com.belvifen.kqjr.utils.OnLineStringUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.SettingBankLog;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PreRechargeActivity extends BaseActivity {

	@BindView(R.id.titleBar_recharge)
	CommonTitleBar titleBarRecharge;
	@BindView(R.id.precharge_et)
	EditText prechargeEt;
	@BindView(R.id.precharge_bt)
	Button prechargeBt;
	@BindView(R.id.banklogo)
	ImageView banklogo;
	@BindView(R.id.bankcardweihao)
	TextView bankcardweihao;
	@BindView(R.id.tv)
	TextView Tv;
	/**
	 * 0 means not verified; defaults to 1 when the extra is missing, and onResume later overwrites
	 * it from the server.
	 */
	private int attestation;//用于判断是否实名认证
	private int from =1;// 1 只带金额和手机号,其他值还带产品和红包参数
	private String productid;// 产品id
	private String orderAmount;// 购买金额
	private String userRedPacketIds;// 红包id
	private String mobile;
	/**
	 * Bound cards from the server; only the first one is shown.
	 */
	List<BankList.UserBankVOsBean> userBankVOs = new ArrayList<>();


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prerecharge);
		ButterKnife.bind(this);
		attestation = getIntent().getIntExtra("attestation", 1);
		from = getIntent().getIntExtra("from", 1);
		productid = getIntent().getStringExtra("productid");
		orderAmount = getIntent().getStringExtra("orderAmount");
		userRedPacketIds = getIntent().getStringExtra("respacketId");
		// Replaced by an empty string when the extra is absent, so the red packet parameter always
		// carries a string.
		if (userRedPacketIds == null) {
			userRedPacketIds = "";
		}
		initListener();
		// The two requests answer asynchronously and may complete in either order; each writes
		// only its own state.
		alertBank();
		requestBankCardList();
		requestPhone();
	}

	private void requestPhone() {
		HttpParam map = new HttpParam();
		map.put("userId", UserUtil.getLoginedUserId());
		AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {
			@Override
			public void onError(Call call, Exception e, int id) {

			}

			@Override
			public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
				if (ResultCheckUtil.check(PreRechargeActivity.this, baseResult) && result != null) {
					// rechargesure depends on this value; until it arrives, every tap re-requests
					// it.
					mobile = result.getUserVO().getPhone();
				}

			}
		};
		HttpUtil.post(this, map, accountinfo);
	}

	private void requestBankCardList() {
		HttpParam map = new HttpParam();
		map.put("userId", UserUtil.getLoginedUserId());
		BankCardListHttpInterface bankCardListHttpInterface = new BankCardListHttpInterface() {
			@Override
			public void onError(Call call, Exception e, int id) {

			}

			@Override
			public void onResponse(BaseResultBody baseResult, BankList result, int id) {
				// On a failed check or no card list, initView is not run, so the card area keeps
				// its layout defaults.
				if (!ResultCheckUtil.check(PreRechargeActivity.this, baseResult) || result.getUserBankVOs() == null) return;
				userBankVOs = result.getUserBankVOs();
				initView();
			}
		};
		HttpUtil.post(this, map, bankCardListHttpInterface);
	}

	private void initView() {
		// With no card, the logo is hidden and the tail label says none is bound.
		if (userBankVOs.size() != 0) {
			String s1 = userBankVOs.get(0).getBankNumber();
			// Last four characters of the card number; a number ending in 1234 shows 尾号1234.
			String s2 = s1.substring(s1.length() - 4, s1.length());
			String s3 = userBankVOs.get(0).getOpenBankName();
			Tv.setText(s3);
			bankcardweihao.setText("尾号" + s2);
			// SettingBankLog maps the bank name to a drawable used as the logo background.
			banklogo.setBackgroundResource(SettingBankLog.bankLog(userBankVOs.get(0).getBankName()));
		} else {
			banklogo.setVisibility(View.INVISIBLE);
			bankcardweihao.setText("还未绑定过");
		}
	}

	private void initListener() {
		titleBarRecharge.setLeftBtnOnclickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		titleBarRecharge.setRightBtnOnclickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PreRechargeActivity.this, WebActivity.class);
				intent.putExtra("url", "http://static.lender.example/explain/index.html");
				startActivity(intent);
			}
		});
	}

	/**
	 * Public with a View parameter, the shape Android requires for a handler named in a layout's
	 * android:onClick. Order matters: an unverified user gets the verification prompt, a missing
	 * phone triggers another fetch, and only then is the amount checked.
	 */
	public void rechargesure(View v) {
		String recharge = prechargeEt.getText().toString().trim();
		if (attestation == 0) {
			showAlertDialog();
		} else if (mobile == null) {// 手机号还未取到,再取一次
			requestPhone();
			Toast.makeText(this, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
		} else {
			if (!TextUtils.isEmpty(recharge) && !recharge.equals(".")) {// "." alone is no amount
				// Written as not less than 5, so exactly 5 yuan passes; "4.99" is refused and "5"
				// becomes "500" cents.
				if(!(Double.parseDouble(recharge)<5)){
					// Same two-place decimal move as the transfer screen: "12.5" to "1250",
					// "12.34" to "1234", "5." to "500"; whole numbers get "00" appended.
					if (recharge.contains(".") && recharge.length() - recharge.indexOf(".") - 1 <= 2) {//含两位及两位以下小数
						if (recharge.length() - recharge.indexOf(".") - 1 == 1) {// 一位小数
							String money1 = recharge.substring(0, recharge.indexOf(".")) + recharge.substring(recharge.indexOf(".") + 1, recharge.length()) + "0";
							intenttowebactivity(money1);
						} else if (recharge.length() - recharge.indexOf(".") - 1 == 2) {//两位小数
							String money2 = recharge.substring(0, recharge.indexOf(".")) + recharge.substring(recharge.indexOf(".") + 1, recharge.length());
							intenttowebactivity(money2);
						} else {// 尾随小数点,如 "5."
							intenttowebactivity(recharge.substring(0, recharge.indexOf(".")) + "00");
						}
					} else if (recharge.contains(".") && recharge.length() - recharge.indexOf(".") - 1 > 2) {//超过两位小数
						Toast.makeText(this, "请按正确规范输入充值金额", Toast.LENGTH_LONG).show();
					} else {//不含小数
						String money3 = recharge + "00";
						intenttowebactivity(money3);
					}
				}else {
					Toast.makeText(this, "单笔充值金额5元以上",Toast.LENGTH_LONG).show();
				}

			} else {
				Toast.makeText(this, "请输入充值金额", Toast.LENGTH_LONG).show();

			}
		}
	}

	private void showAlertDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示:");
		builder.setMessage("您还未进行过实名认证,是否前去认证!?");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The dialog only opens the verification screen; attestation is refreshed by
				// onResume when the user comes back.
				startActivity(new Intent(PreRechargeActivity.this, IdentifyAndBindBankCardActivity.class));
			}
		});
		builder.setNegativeButton("取消", null);
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	/**
	 * money is already in cents. When from is 1, only amount and mobile are sent; any other value
	 * also adds productid, orderAmount and userRedPacketIds, each passed through Uri.encode. On
	 * devices whose Build.BRAND equals the literal brand string, the URL is opened with a plain
	 * VIEW intent by whatever app handles it; elsewhere it loads in WebActivity through the url
	 * extra.
	 */
	private void intenttowebactivity(String money) {
		String brand = Build.BRAND;
		if (from == 1) {
			if (brand.equals("vivo")){
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri content_url = Uri.parse("https://app.lender.example//api/recharge?interfaceType=3&amount=" + Uri.encode(money) + "&mobile=" + Uri.encode(mobile));
				intent.setData(content_url);
				startActivity(intent);
			}else {
				Intent intent = new Intent(this, WebActivity.class);
				intent.putExtra("url", "https://app.lender.example//api/recharge?interfaceType=3&amount=" + Uri.encode(money) + "&mobile=" + Uri.encode(mobile));
				startActivity(intent);
			}

		} else {
			if (brand.equals("vivo")){
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri content_url = Uri.parse("https://app.lender.example//api/recharge?interfaceType=3&amount=" + Uri.encode(money) + "&mobile=" + Uri.encode(mobile)
						+ "&productId=" + Uri.encode(productid) + "&orderAmount=" + Uri.encode(orderAmount) + "&userRedPacketIds="
						+ Uri.encode(userRedPacketIds));
				intent.setData(content_url);
				startActivity(intent);
			}else {
				Intent intent = new Intent(this, WebActivity.class);
				intent.putExtra("url", "https://app.lender.example//api/recharge?interfaceType=3&amount=" + Uri.encode(money) + "&mobile=" + Uri.encode(mobile)
						+ "&productId=" + Uri.encode(productid) + "&orderAmount=" + Uri.encode(orderAmount) + "&userRedPacketIds="
						+ Uri.encode(userRedPacketIds));
				startActivity(intent);
			}

		}
		// Closing here means leaving the recharge page does not return to this form.
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		checkWhetherBind();
	}

	private void checkWhetherBind() {
		HttpParam map = new HttpParam();
		// Without a logged-in user, the request goes out with no parameters.
		if ( UserUtil.getLoginedUser() != null) {
			map.put("userId",  UserUtil.getLoginedUserId());
			map.put("access_token",  UserUtil.getLoginedAssetsToken());
		}
		AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {

			@Override
			public void onError(Call call, Exception e, int id) {

			}

			@Override
			public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
				// Only a non-null body updates attestation; unlike requestPhone, this callback
				// does not call ResultCheckUtil.
				if (result != null) {
					attestation = result.getUserVO().getAttestation();
				}
			}
		};
		HttpUtil.post(this, map, accountinfo);
	}

	private void alertBank() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("支持银行卡");
		// The message is whatever OnLineStringUtil returns for the Android_bank_list key.
		String string = OnLineStringUtil.getString(this, OnLineStringKey.Android_bank_list);
		builder.setMessage(string);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

}
