/*
 * Base presenter: attachView stores the view, and each request method builds a request, wraps a
 * data-handle subclass whose onSuccess reports to that view or to a listener, and posts it through
 * CommonOkHttpClient. Callbacks use view directly, so attachView must run before any request.
 * Update checking chains checkUpdate, the update dialog, marketApp and then either a store intent
 * chosen by device brand or a direct APK download.
 */
package com.zj.sister.base;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.zj.sister.bean.AppVersion;
import com.zj.sister.network.ArrayDataHandle;
import com.zj.sister.network.CommonOkHttpClient;
import com.zj.sister.network.CommonRequest;
import com.zj.sister.network.FileDataHandle;
import com.zj.sister.network.ObjectDataHandle;
import com.zj.sister.network.RequestParams;
import com.zj.sister.network.WorkRequest;
import com.zj.sister.utils.AutoUpdater;
import com.zj.sister.utils.StringUtil;
import com.zj.sister.utils.ToolsUtils;
import com.zj.sister.utils.UserUtil;
import com.zj.sister.utils.WorkUtil;
import com.zj.sister.widget.DialogModal;
import com.zj.sister.widget.listener.DownloadListener;
import com.zj.sister.widget.listener.ResponseListListener;
import com.zj.sister.widget.listener.ResponseStatusListener;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Request;

import org.json.JSONObject;

public abstract class BasePresenter<M> {

	protected BaseView<M> view;

	/**
	 * Package-private so only base classes here, such as BaseFragment right after createPresenter,
	 * attach the view.
	 */
	void attachView(BaseView<M> view) {
		this.view = view;
	}

	public BaseView<M> getView() {
		return view;
	}

	/**
	 * 获取用户最新信息
	 */
	public void getStaffInfo() {
		ObjectDataHandle<JSONObject> oh = new ObjectDataHandle<JSONObject>(this) {
			@Override
			public void onSuccess(JSONObject data) {
				WorkUtil.setUserInfo(data.optJSONObject("userInfo"));
				// The view receives type 0 with the tag "getStaffInfo" to tell this result apart
				// from other success callbacks; user info is stored first so the view can read it.
				view.success(0, "getStaffInfo");
			}
		};
		CommonOkHttpClient.post(oh, WorkRequest.createPostRequest("/Staff/getStaffInfo", null));
	}

	/**
	 * The listener receives 1 on success and 0 on failure; the failure path still runs the
	 * handle's default onFailure first.
	 */
	public void checkingIsMake(ResponseStatusListener listener) {
		ObjectDataHandle<JSONObject> oh = new ObjectDataHandle<JSONObject>(this) {
			@Override
			public void onSuccess(JSONObject data) {
				if (listener != null) {
					listener.response(1);
				}
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				if (listener != null) {
					listener.response(0);
				}
			}
		};
		CommonOkHttpClient.post(oh, CommonRequest.createPostRequest("/user.Credit/checkingIsMake", null));
	}

	public void uploadFile(String path, String request_url) {
		RequestParams params = new RequestParams();
		params.add("file", new File(path));
		Request request;
		// URLs containing a dot go through CommonRequest and others through WorkRequest; for
		// example "/user.Credit/x" uses CommonRequest.
		if (request_url.contains(".")) {
			request = CommonRequest.createMultiPostRequest(request_url, params);
		} else {
			request = WorkRequest.createMultiPostRequest(request_url, params);
		}
		ObjectDataHandle<JSONObject> dhandle = new ObjectDataHandle<JSONObject>(this) {
			@Override
			public void onSuccess(JSONObject data) {
				// optString yields an empty string when imgSrc is missing, and the fragment then
				// retries the same file.
				String imgSrc = data.optString("imgSrc");
				view.uploadFileCallback(imgSrc, request_url);
			}
		};
		CommonOkHttpClient.post(dhandle, request);
	}

	/**
	 * @param type              类型
	 * @param area              区域，地区id，小于0时按数量获取
	 */
	public <B> void getBannerList(int type, int area, ResponseListListener<B> responseListener) {
		RequestParams params = new RequestParams();
		params.put("type", type);
		// A negative area requests up to 99 banners by count instead of filtering by area_id.
		if (area < 0) {
			params.put("number", 99L);
		} else {
			params.put("area_id", area);
		}
		// The element class comes from the concrete presenter's first generic argument; for
		// example a class extending BasePresenter<Banner> yields Banner. It stays null if the
		// runtime class does not directly extend a parameterized type.
		Type superClass = getClass().getGenericSuperclass();
		Class<B> mClass = null;
		if (superClass instanceof ParameterizedType) {
			Type modelType = ((ParameterizedType) superClass).getActualTypeArguments()[0];
			mClass = (Class<B>) modelType;
		}
		ArrayDataHandle<B> dh = new ArrayDataHandle<B>(this, mClass) {
			@Override
			public void onSuccess(ArrayList<B> data) {
				if (responseListener != null) {
					responseListener.response(data);
				}
			}
		};
		CommonOkHttpClient.post(dh, CommonRequest.createPostRequest("/system.Image/getBannerList", params));
	}

	/**
	 * 下载文件
	 *
	 * @param url              地址
	 * @param downloadListener 下载完成回调
	 */

	public void downloadFile(String url, final DownloadListener downloadListener) {
		FileDataHandle dh = new FileDataHandle(this) {
			@Override
			public void onSuccess(InputStream is) {
				// The stream is written on a new thread. The listener is called on that thread,
				// while errors are handed to the view's handler via postDelayed before any dialog
				// work.
				new Thread(() -> {
					try {
						// The current time in milliseconds keeps successive downloads from sharing
						// a file name.
						String fileName = "video" + System.currentTimeMillis() + ".mp4";
						String diskPath = ToolsUtils.saveFileToAlbum(view.getContext(), is, fileName);
						if (downloadListener != null) {
							downloadListener.onDownloadFinish(fileName, diskPath);
						}
					} catch (Exception e) {
						view.postDelayed(() -> {
							view.dismissAllDialog();
							DialogModal.showWarn(view, e.getMessage()).show();
						});
					}
				}).start();
			}
		};
		CommonOkHttpClient.downloadFile(dh, WorkRequest.createDoenloadRequest(url));
	}

	/**
	 * 版本更新
	 *
	 * @param touchEvent 手动操作
	 */
	public void checkUpdate(boolean touchEvent) {
		RequestParams params = new RequestParams();
		params.put("version", ToolsUtils.M_VERSION);
		params.put("brand", Build.BRAND); // 手机厂商
		ObjectDataHandle<AppVersion> oh = new ObjectDataHandle<AppVersion>(this) {
			@Override
			public void onSuccess(AppVersion data) {
				String downloadUrl = data.getDownloadUrl();
				if (!StringUtil.isEmpty(downloadUrl)) {
					// 手动检查、非仅首次提示或尚未提示过时弹出更新提示
					if (touchEvent || !data.isOnlyFirst() || !UserUtil.optBool("hasFirst")) {
						DialogModal.showModal(view, data.getDescription())
								.setTitle("最新版本：" + data.getVersionName())
								.setNegative("以后再说")
								.setPositive("马上更新")
								.setPositiveClickListener(view -> marketApp(data))
								.show();
						UserUtil.putBool("hasFirst", true);
					}
				} else {
					// An empty download URL means no update; only a manual check tells the user
					// so.
					if (touchEvent) {
						Toast.makeText(view.getContext(), "最新版", Toast.LENGTH_SHORT).show();
					}
				}
			}
		};
		CommonOkHttpClient.post(oh, CommonRequest.createPostRequest("/user.App/checkVersionUpdate", params));
	}

	private void marketApp(AppVersion data) {
		// A version code of 0 or less makes the update button do nothing.
		if (data.getVersionCode() <= 0) {
			return;
		}
		String pkgName = view.getContext().getPackageName();
		// Store updates build an intent for the device's own store, picked by brand; non-store
		// updates and unknown brands download the APK directly.
		if (data.isMarket()) {
			try {
				String marketUrl = "market://details?id=" + pkgName;
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if (Build.BRAND.equalsIgnoreCase("Xiaomi") || Build.BRAND.equalsIgnoreCase("Redmi")) {
					intent.setPackage("com.xiaomi.market");
					view.getContext().startActivity(intent);
				} else if (Build.BRAND.equalsIgnoreCase("Huawei")) {
					intent.setPackage("com.huawei.appmarket");
					view.getContext().startActivity(intent);
				} else if (Build.BRAND.equalsIgnoreCase("HONOR")) {
					intent.setPackage("com.hihonor.appmarket");
					view.getContext().startActivity(intent);
				} else if (Build.BRAND.equalsIgnoreCase("OPPO") || Build.BRAND.equalsIgnoreCase("realMe")
						|| Build.BRAND.equalsIgnoreCase("OnePlus")) {
					// Tries one store package and falls back to the second only if the first
					// lookup throws. If neither is found enabled, the intent keeps no package, so
					// any app handling market links may open it.
					PackageManager pm = view.getContext().getPackageManager();
					try {
						PackageInfo packageInfo = pm.getPackageInfo("com.oppo.market", 0);
						// 仅在应用商店已启用时指定包名
						if (packageInfo != null && packageInfo.applicationInfo != null && packageInfo.applicationInfo.enabled) {
							intent.setPackage("com.oppo.market");
						}
					} catch (Exception e) {
						try {
							PackageInfo packageInfo = pm.getPackageInfo("com.heytap.market", 0);
							if (packageInfo != null && packageInfo.applicationInfo != null && packageInfo.applicationInfo.enabled) {
								intent.setPackage("com.heytap.market");
							}
						} catch (Exception ignored) {
						}
					}
					view.getContext().startActivity(intent);
				} else if (Build.BRAND.equalsIgnoreCase("ViVO")) {
					String vivoMarketUrl = "vivomarket://details?id=" + pkgName;
					Intent vivoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(vivoMarketUrl));
					vivoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					vivoIntent.setPackage("com.bbk.appstore");
					view.getContext().startActivity(vivoIntent);
				} else if (Build.BRAND.equalsIgnoreCase("MeiZu")) {
					Uri mzMarketUrl = Uri.parse("mstore://details").buildUpon().appendQueryParameter("package_name", pkgName).appendQueryParameter("source_apkname", pkgName).build();
					Intent mzIntent = new Intent(Intent.ACTION_VIEW, mzMarketUrl);
					mzIntent.setPackage("com.meizu.mstore");
					view.getContext().startActivity(mzIntent);
				} else {
					downloadApp(data);
				}
			} catch (Exception e) {
				DialogModal.showWarn(view, Build.BRAND + e.getMessage()).show();
			}
		} else {
			downloadApp(data);
		}
	}

	private void downloadApp(AppVersion data) {
		// The application context keeps the download independent of the screen that started it.
		AutoUpdater au = new AutoUpdater(view.getContext().getApplicationContext());
		au.DownloadApk(data);
	}
}
