/*
 * Runs the login screen: at creation it checks the network, restores remembered identity numbers,
 * and asks the server for the newest version, offering a forced update. Login sends the two
 * identity numbers and a hashed password as a GET request and reads a '#'-separated reply whose
 * first field is a status code. On success the entered values are saved through
 * MainApp.theApp.loginInfoUtil, and the second reply field picks the next screen. The checkbox
 * listener keeps isCheck in step with the remember choice, and that value is what gets saved.
 */
package com.mc.mengriver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mc.bean.MPackageInfo;
import com.mc.bean.UpdateBean;
import com.mc.httputils.ApkDownLoad;
import com.mc.httputils.HttpRequest;
import com.mc.httputils.HttpRequestCallback;
import com.mc.util.MD5;
import com.mc.util.NetworkInfo;
import com.mc.util.StaticValues;
import com.mc.util.TextUtils;
import com.mc.view.OkCancelDialog;

import java.lang.reflect.Type;
import java.util.List;

public class LoginActivity extends Activity implements View.OnClickListener
{
	private EditText personId, socialId, password;

	private String personidStr, socialidStr, passwordStr;

	private CheckBox isRemember;
	private TextView login;

	/**
	 * Mirrors the remember checkbox; it stays false until the user ticks the box or initData
	 * restores a remembered login.
	 */
	private boolean isCheck = false;

	private String[] mResult;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.login_layout);
		NetworkInfo.checkNetworkState(this);
		initView();
		doUpdate(this, true);
	}

	public void initView()
	{
		personId = (EditText) findViewById(R.id.personid);
		socialId = (EditText) findViewById(R.id.socialid);
		password = (EditText) findViewById(R.id.password);

		isRemember = (CheckBox) findViewById(R.id.remember_pwd);

		login = (TextView) findViewById(R.id.login);
		login.setOnClickListener(this);

		// The listener is set before initData runs, so restoring a checked box also sets isCheck
		// through it.
		isRemember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{

				isCheck = isChecked;
			}
		});

		initData();
	}

	public void initData()
	{
		// Only the two ID fields and the checkbox are restored; the password field is always left
		// for the user to type.
		if (MainApp.theApp.loginInfoUtil.getLoginInfo() != null && MainApp.theApp.loginInfoUtil.getLoginInfo().isRemember())
		{
			personId.setText(MainApp.theApp.loginInfoUtil.getLoginInfo().getPersonId());
			socialId.setText(MainApp.theApp.loginInfoUtil.getLoginInfo().getSocialId());
			isRemember.setChecked(MainApp.theApp.loginInfoUtil.getLoginInfo().isRemember());
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.login:
				personidStr = personId.getText().toString().trim();
				socialidStr = socialId.getText().toString().trim();
				passwordStr = password.getText().toString().trim();

				// All three fields must be non-empty after trimming; otherwise a prompt is shown
				// and no request is sent.
				if (TextUtils.isEmpty(personidStr) || TextUtils.isEmpty(socialidStr) || TextUtils.isEmpty(passwordStr))
				{
					Toast.makeText(this, "请输入登陆信息", Toast.LENGTH_SHORT).show();
				} else
				{
					LoginCheck(this, personidStr, socialidStr, passwordStr, isCheck);
				}
				break;
		}
	}

	public void LoginCheck(final Context context, String personId, String socialId, String password, final boolean isRemember)
	{
		HttpRequest httpRequest = new HttpRequest(context, new HttpRequestCallback<String>()
		{
			@Override
			public void onResult(String response)
			{
				if (response == null)
				{
					Toast.makeText(context, "数据获取失败！！", Toast.LENGTH_SHORT).show();
				} else
				{
					// Status codes: 0 no such user, 1 disabled, 2 wrong password, 3 not activated,
					// 4 success; any other first field does nothing. On 4 the reply must carry a
					// second field. For example, '4#0' opens MainActivity and '4#2' opens
					// SearchResultActivity, and both get the IDs plus that field as type.
					mResult = response.split("#");
					if ("0".equals(mResult[0]))
					{
						Toast.makeText(context, "用户不存在", Toast.LENGTH_SHORT).show();
					} else if ("1".equals(mResult[0]))
					{
						Toast.makeText(context, "用户被禁用", Toast.LENGTH_SHORT).show();
					} else if ("2".equals(mResult[0]))
					{
						Toast.makeText(context, "密码错误", Toast.LENGTH_SHORT).show();
					} else if ("3".equals(mResult[0]))
					{
						Toast.makeText(context, "用户未开通", Toast.LENGTH_SHORT).show();
					} else if ("4".equals(mResult[0]))
					{
						// Saves the field copies set in onClick together with isCheck, not this
						// method's parameters, so the two agree only when the call comes from
						// onClick.
						MainApp.theApp.loginInfoUtil.save(personidStr, socialidStr, passwordStr, isCheck);
						if ("0".equals(mResult[1]))
						{
							Intent intent = new Intent();
							intent.setClass(LoginActivity.this, MainActivity.class);
							intent.putExtra("personid", personidStr);
							intent.putExtra("socialid", socialidStr);
							intent.putExtra("type", mResult[1]);
							startActivity(intent);
						} else
						{
							Intent intent = new Intent();
							intent.setClass(LoginActivity.this, SearchResultActivity.class);
							intent.putExtra("personid", personidStr);
							intent.putExtra("socialid", socialidStr);
							intent.putExtra("type", mResult[1]);
							startActivity(intent);
						}
					}
				}
			}
		});
		// The IDs are URL-encoded. The password is sent as the upper-cased output of MD5.toMD5,
		// never as typed.
		httpRequest.get(StaticValues.LOGIN_ACTION, "sfz=" + Uri.encode(personId) + "&sb=" + Uri.encode(socialId) + "&pwd=" + MD5.toMD5(password).toUpperCase(), true);
	}

	/**
	 * isFirst marks the automatic check from onCreate. It silences the failure and up-to-date
	 * toasts, while an available update is announced either way.
	 */
	public void doUpdate(final Context context, final boolean isFirst)
	{
		HttpRequest httpRequest = new HttpRequest(context, new HttpRequestCallback<String>()
		{
			@Override
			public void onResult(String response)
			{
				if (response == null)
				{
					if (!isFirst)
					{
						Toast.makeText(context, "数据获取失败！！", Toast.LENGTH_SHORT).show();
					}
				} else
				{
					try
					{
						final Gson gson = new Gson();
						Type type = new TypeToken<List<UpdateBean>>()
						{
						}.getType();
						final List<UpdateBean> list = gson.fromJson(response, type);
						if (list == null || list.size() == 0)
						{
							if (!isFirst)
							{
								Toast.makeText(context, "数据获取失败！！", Toast.LENGTH_SHORT).show();
							}
						} else
						{
							MPackageInfo packageInfo = new MPackageInfo(context);

							// Only the first entry is read, and both version strings are compared
							// as floats. A server version of 2.1 against an installed 2.0 gives
							// 2.1 > 2.0 and shows the dialog. A version that doesn't parse throws
							// and lands in the catch below.
							if (Float.valueOf(list.get(0).getVersionNumber()) > Float.valueOf(packageInfo.getVersionName())){
								OkCancelDialog dialog = new OkCancelDialog(context, "温馨提示", "检测到有新版本，请更新最新版本！！！", "\n修改内容：\n"
										+ list.get(0).getUpdateContent())
								{
									@Override
									protected void OnSure()
									{
										// Downloads from UPDATE_URL followed by the entry's APK
										// path and saves it as mengriver.apk.
										ApkDownLoad apkDownLoad = new ApkDownLoad(context);
										apkDownLoad.download(StaticValues.UPDATE_URL + list.get(0).getApkUrl(), "mengriver.apk", "智慧孟河", true);
									}

									@Override
									protected void OnCancel()
									{
										System.exit(0);
										Process.killProcess(Process.myPid());
									}
								};
								// The dialog can't be dismissed with back or an outside touch, so
								// the user must either download the update or quit; cancelling
								// ends the process.
								dialog.setCancelable(false);
								dialog.show();
							} else
							{
								if (!isFirst)
								{
									Toast.makeText(context, "已是最新版本！", Toast.LENGTH_SHORT).show();
								}
							}
						}
					} catch (Exception e)
					{
						if (!isFirst)
						{
							Toast.makeText(context, "数据获取失败！！", Toast.LENGTH_SHORT).show();
						}
						e.printStackTrace();
					}
				}
			}
		});
		// Sends no query parameters; the reply is parsed as a JSON array of UpdateBean.
		httpRequest.get(StaticValues.CHECK_VERSION_ACTION, "", true);
	}
}
