/*
 * Entry screen that gates the app on privacy consent and routes to the main or login screen.
 * onCreate builds the consent dialog, and a VIEW intent with a URI makes it read the file as a
 * spreadsheet when it qualifies, then finish. Each onStart reads the "isOpen" preference: without
 * consent it shows the dialog, whose agree button saves the flag and opens the next screen. With
 * consent it initializes, may post a lecture-visibility request, and after 1.5 seconds opens the
 * main screen from a background thread. Login state such as account, token and companyType is
 * shared through MyApplication.spUtil.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.documentfile.provider.DocumentFile;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.info.ExcelInfo;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.ExcelUtils;
import com.ellavik.neiquan.spirit.util.FileUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeActivity extends Activity implements View.OnClickListener
{
	/**
	 * Holds the activity itself, so every use of context here is tied to this activity's lifetime.
	 */
	private Context context = this;
	private static final String TAG = "WelcomeActivity";
	private static final int sleepTime = 1800;
	private static final int REQUEST_CODE = 0;
	private static final int REQUEST_CODE_SETTING = 300;
	Handler h = null;
	private String imgurl = "";
	private TextView charge;
	private TextView notice;
	private TextView cancel;
	private View chargeView;
	private Dialog chargeDialog;
	/**
	 * 显示引导图片的ImageView
	 */
	private ImageView ivContent;
	/**
	 * Delay in milliseconds before settingContent leaves this screen.
	 */
	private static final long AFTER_SECOND = 1500;
	/**
	 * Shared by registerTM and isShowBig, so each call overwrites the request body built by the
	 * other.
	 */
	public JSONObject myJsonObject;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		h = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Only message code 1 loads an image, and an empty imgurl skips loading.
				if (msg.what == 1) {
					if (!TextUtils.isEmpty(imgurl)) {
						Glide.with(MyApplication.applicationContext).load(imgurl).into(ivContent);
					}
				}
			}
		};

		setContentView(R.layout.me_act_welcome);
		//弹窗
		initChargeView();
		MyApplication.flag = 1;
		ivContent = (ImageView) findViewById(R.id.iv_content);

		// The null check comes before equals, and only the exact string "true" sets isCs. Any
		// other value leaves the flag unchanged.
		if(MyApplication.spUtil.get("isCs") != null){
			if(MyApplication.spUtil.get("isCs").equals("true")){
				MyApplication.getIntance().isCs = true;
			}
		}

		final Intent intent = getIntent();

		if (Intent.ACTION_VIEW.equals(intent.getAction())) {

			Uri uri = intent.getData();
			Log.e("uri", String.valueOf(uri));
			if (uri != null) {
				List<ExcelInfo.Info> arrayList = new ArrayList<>();
				// The URI is converted to a file twice: once for the format check and once for
				// reading.
				if (ExcelUtils.checkIfExcelFile(FileUtil.uriToFileApiQ(uri, context))) {
					try {
						arrayList = ExcelUtils.readExcel(FileUtil.uriToFileApiQ(uri, context));
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				}

				// Marks that this launch handled a file, which the delayed navigation in
				// settingContent checks before opening the main screen.
				isOpen = true;

				// With a stored account the first row's type is only logged. Without one, the
				// login screen is started.
				if (!TextUtils.isEmpty(MyApplication.spUtil.get("account"))) {
					if (arrayList != null && !arrayList.isEmpty()) {
						LogUtil.i("type===="+arrayList.get(0).type);
					}
				} else {
					ToastUtil.showTest(context, "请先登录");
					startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
					finish();
				}

				// Runs on both branches, so a VIEW launch with a URI always closes this screen.
				finish();
			}
		}

	}
	/**
	 * Returns the document's display name, or null when the context, the URI or the resolved
	 * DocumentFile is null.
	 */
	public static String getFileRealNameFromUri(Context context, Uri fileUri) {
		if (context == null) {
			return null;
		}
		if (fileUri == null) {
			return null;
		}

		DocumentFile documentFile = DocumentFile.fromSingleUri(context, fileUri);
		if(documentFile==null){
			return null;
		}
		return documentFile.getName();
	}
	/**
	 * 引导内容
	 */
	private void settingContent() {
		long lastRunTime = System.currentTimeMillis();
		SharedPreferences sharedPreferences = getSharedPreferences("isOpen", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Consent counts only when the stored value is exactly "true". An empty value or any other
		// value shows the dialog.
		if (TextUtils.isEmpty(sharedPreferences.getString("isOpen", "")) || !sharedPreferences.getString("isOpen", "").equals("true")) {
			if(chargeDialog!=null){
				chargeDialog.show();
			}
		} else {
			MyApplication.instance().initUm();
			// The lecture-visibility request is sent only when companyType, account and token are
			// all non-empty.
			if (!TextUtils.isEmpty(MyApplication.spUtil.get("companyType")) && !TextUtils.isEmpty(MyApplication.spUtil.get("account")) &&!TextUtils.isEmpty(MyApplication.spUtil.get("token"))) {
				isShowBig();
			}
			// Sleeping on a separate thread keeps the UI thread free during the delay. An
			// interruption is swallowed and only shortens the wait.
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(AFTER_SECOND);
					} catch (Exception e) {

					}
					// Each onStart starts a new thread, so the isFinishing check stops a later
					// thread from opening a second screen after an earlier one has finished this
					// activity.
					if (!isOpen && !isFinishing()) {

						if (!TextUtils.isEmpty(MyApplication.spUtil.get("account"))) {
							startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
							finish();
						} else {
							// Without an account, these two values are stored before the main
							// screen is opened.
							MyApplication.spUtil.put("isnewtsr", "true");

							MyApplication.spUtil.put("identity", "NOR");

							startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
							finish();
						}
					}
				}
			}).start();
		}
	}

	private void login() {
		// Registration runs when either stored value is empty.
		if (TextUtils.isEmpty(MyApplication.spUtil.get("TUIUSERID")) || TextUtils.isEmpty(MyApplication.spUtil.get("TUIsign"))) {
			registerTM();
		}
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Because this runs on every onStart, returning to this activity re-evaluates consent and
		// can schedule navigation again.
		settingContent();
		Log.i(TAG, "onStart called.");
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		Log.i(TAG, "onDestory called.");
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		Log.i(TAG, "onRestart called.");
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		Log.i(TAG, "onResume called.");
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		Log.i(TAG, "onPause called.");
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		Log.i(TAG, "onStop called.");
	}

	/**
	 * The map is turned into JSON with Gson and then into a JSONObject. If JSONException is
	 * thrown, myJsonObject keeps its previous value.
	 */
	public void registerTM() {
		Map<String,String> map = new HashMap<>();
		map.put("userId", MyApplication.spUtil.get("account"));
		Gson gson = new Gson();
		String json = gson.toJson(map);
		try {
			myJsonObject = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		VolleyUtil.postJsonLis(WelcomeActivity.this, "http://api.example:9002/jt/team_login/registerIm",myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
			@Override
			public void OnSuccess(String str) {
				Log.i("aa","post请求成功"+str);
				DialogUtil.dismissLoading();
				try {
					Gson gson = new Gson();
					TeamInfo info = gson.fromJson(str.toString(), TeamInfo.class);
					// A JsonSyntaxException from a malformed response is caught and only printed.
					info.code.equals("0");
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
				}
			}
		});
	}
	/**
	 * Posts userId and orgCode. When the response code is "0", it stores response.isShowBigLecture
	 * under the same key in spUtil.
	 */
	public void isShowBig() {
		Map<String,String> map = new HashMap<>();
		map.put("userId", MyApplication.spUtil.get("account"));
		map.put("orgCode", MyApplication.spUtil.get("companyType"));
		Gson gson = new Gson();
		String json = gson.toJson(map);
		try {
			myJsonObject = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		VolleyUtil.postJsonLis(WelcomeActivity.this, "http://api.example:9002/jt/team_login/isShowBigLecture",myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
			@Override
			public void OnSuccess(String str) {
				Log.i("aa","post请求成功"+str);
				DialogUtil.dismissLoading();
				try {
					Gson gson = new Gson();
					TeamInfo info = gson.fromJson(str.toString(), TeamInfo.class);
					if (info.code.equals("0")) {
						MyApplication.spUtil.put("isShowBigLecture",info.response.isShowBigLecture);
					}
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
				}
			}
		});
	}
	/**
	 * Scales the drawable to the screen width while keeping its aspect ratio, then center-crops it
	 * vertically to the view's measured height. For example, a 720x1280 drawable on a 1080-wide
	 * screen becomes round(1280*1080/720) = 1920 pixels tall. A view measuring 1800 gives y = 60
	 * and a 1080x1800 crop.
	 */
	public void scaleImage(final Activity activity , final View view , int drawableId ){
		// 获取屏幕的宽高
		Point point = new Point();
		activity.getWindow().getWindowManager().getDefaultDisplay().getSize(point);
		// 获取Bitmap资源的宽高
		int bitmapWidth;
		int bitmapHeight;
		Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources() ,drawableId );
		if( bitmap==null ){
			// decodeResource returns null when the resource cannot be decoded, and then the view
			// is left untouched.
			return;
		}
		bitmapWidth = bitmap.getWidth();
		bitmapHeight = bitmap.getHeight();
		// 缩放图片的尺寸
		int mScaleHeight = Math.round(bitmapHeight * point.x * 1.0F / bitmapWidth) ;
		Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, point.x, mScaleHeight, false);
		view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {//getViewTreeObserver在视图树中全局监听
			@Override
			public boolean onPreDraw() {
				// The listener is never removed and runs before every draw. After the first crop
				// recycles scaledBitmap, later passes return here without work.
				if( scaledBitmap.isRecycled() ){
					return true;
				}
				int height = view.getMeasuredHeight(); //height is ready
				int y = (scaledBitmap.getHeight() - height) / 2 ;
				// A negative y means the scaled image is shorter than the view, so no background
				// is set.
				if( y >= 0 ){
					Bitmap bitmap1 = Bitmap.createBitmap(scaledBitmap, 0, y, scaledBitmap.getWidth(), scaledBitmap.getHeight() - 2 * y);
					// createBitmap can return the source itself when the crop covers the whole
					// bitmap (y = 0). In that case the source is still in use and is not recycled.
					if( !bitmap1.equals(scaledBitmap) ){
						scaledBitmap.recycle();
						System.gc();
					}
					view.setBackgroundDrawable(new BitmapDrawable(getResources(),bitmap1));
				}
				return true ;
			}
		});
	}
	/**
	 * Inflates the consent dialog's view. The agree and cancel views route to this activity's
	 * onClick, and the notice text gets two clickable spans.
	 */
	private void initChargeView() {
		chargeView = LayoutInflater.from(context).inflate(R.layout.me_dialog_charge_welcome, null);
		charge = (TextView) chargeView.findViewById(R.id.charge);
		notice = (TextView) chargeView.findViewById(R.id.notice);
		cancel = (TextView) chargeView.findViewById(R.id.cancel);
		charge.setOnClickListener(this);
		cancel.setOnClickListener(this);
		chargeDialog = DialogUtil.showDialog(context, chargeView);
		/**
		 * 设置部分文字点击事件
		 */
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append("    感谢您对本公司的支持!本公司非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，尤其是:\n" +
				" 1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款;\n" +
				" 2. 约定我们的限制责任、免责条款;\n" +
				" 3.其他以颜色或加粗进行标识的重要条款。\n" +
				"您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务!");
		//需要跳转隐私政策
		ClickableSpan clickablePalicy = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				//跳转隐私政策
				HtmlNoXActivity.startIntent(context,"3", "隐私政策", "http://api.example:8080/android/jt/agreement.html");
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(getResources().getColor(R.color.color3b97fb));
				ds.setUnderlineText(false);
			}
		};
		// The offsets are fixed character indices into the appended text, with the end index
		// excluded. Any edit to that text shifts which characters become clickable.
		builder.setSpan(clickablePalicy, 66, 72, 0);//设置部分字符串的点击事件
		//需要跳转用户协议
		ClickableSpan clickableUser=new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				//跳转用户协议
				HtmlNoXActivity.startIntent(context,"3", "用户协议", "http://api.example:8080/android/jt/user_agreement.html");
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(getResources().getColor(R.color.color3b97fb));
				ds.setUnderlineText(false);
			}
		};
		builder.setSpan(clickableUser, 73, 79, 0);//设置部分字符串的点击事件
		// Without LinkMovementMethod, taps on the ClickableSpans would not reach their onClick.
		notice.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
		notice.setText(builder, TextView.BufferType.SPANNABLE);//设置内容
	}
	private boolean isOpen = false;
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.cancel://不同意退出软件
				// Both buttons act only while the dialog is showing, which ignores a stray click
				// after it was dismissed.
				if (chargeDialog.isShowing()) {
					chargeDialog.dismiss();
					finish();
				}
				break;
			case R.id.charge://同意后保存标记，并跳转到主界面或登录界面
				if (chargeDialog.isShowing()) {
					chargeDialog.dismiss();
					final SharedPreferences sharedPreferences = getSharedPreferences("isOpen", Activity.MODE_PRIVATE);
					SharedPreferences.Editor editor = sharedPreferences.edit();
					// The flag is written only when no value exists yet, and settingContent reads
					// the same preference file and key.
					if (TextUtils.isEmpty(sharedPreferences.getString("isOpen", ""))) {
						editor.putString("isOpen", "true");
						// commit writes synchronously, so the flag is saved before the next screen
						// starts.
						editor.commit();
					}
					// After consent, a stored account leads to the main screen. Otherwise the
					// login screen opens.
					if (!TextUtils.isEmpty(MyApplication.spUtil.get("account"))) {
						startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
						finish();
					} else {
						startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
						finish();
					}
				}
				break;
		}
	}
}
