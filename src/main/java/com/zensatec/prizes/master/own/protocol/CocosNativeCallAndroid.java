/*
 * Static entry points called from the Cocos JavaScript layer, each forwarding to native helpers
 * for device facts, ads, sign-in, sharing, analytics, stored key-value data and app control. Many
 * calls post their work to the Android UI thread through MainModule.INSTANCE.runOnUiThread and
 * return at once. Results that take time (offer wall link, installed app list) are built on a
 * background thread and handed back by evaluating a script on the GL thread through
 * Cocos2dxJavascriptJavaBridge. State is shared through static fields on MainModule, AppSettings,
 * AdBootstrap and ShareHelper, so the order of calls from the script side matters, for example
 * preloading before showing an ad.
 */
package com.zensatec.prizes.master.own.protocol;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.zensatec.prizes.master.App;
import com.zensatec.prizes.master.MainActivity;
import com.zensatec.prizes.master.R;
import com.zensatec.prizes.master.game.GameUtils;

import app.share.AnalyticsHelper;
import app.share.DebugLog;
import app.share.DeviceUtils;
import app.share.MarketUtils;
import app.share.ShareHelper;
import app.share.UiUtils;

import app.store.ContactInfo;
import app.store.OptionGroup;
import app.store.Summary;

import app.ads.AdBootstrap;
import app.ads.AdConfig;
import app.ads.AdKeys;
import app.ads.AdSdkInitializer;
import app.ads.AdStrings;

import core.BannerAd;
import app.core.MainModule;
import core.VideoAd;

import dv.AppSettings;
import dw.AdConfigManager;
import dw.AdPriorityParser;

import codec.StringDecoder;

import interstitial.InterstitialStore;

import advertising.AdvertisingIdHelper;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.TreeMap;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class CocosNativeCallAndroid {
    /**
     * Decoded log tag that master_isNetworkAvailable_master and
     * master_setGlobalTimeInterval_master pass to DebugLog.verbose.
     */
    public static String COCOS_LOG = StringDecoder.decode(new byte[]{}, "");

    //------------------------------System Info Paramter Define Start-------------------------------

    //lua print -> logcat
    public static void master_logV_master(String log) {
        GameUtils.logV(log);
    }

    //日志打印
    public static void logDJsCallJava(String log) {
        GameUtils.logD(log);
    }

    //Toast弹出
    public static void toastJsCallJava(String msg) {
        GameUtils.toast(msg);
    }

    //版本检查更新
    public static void master_update_master(String nClick) {
        GameUtils.checkUpdate(nClick);
    }

    //获取平台android/ios
    public static String platformJsCallJava() {
        // Returns a decoded constant, not a value read from the device, so every call gives the
        // same string.
        return StringDecoder.decode(new byte[]{}, "");
    }

    //root检查 true/false
    public static boolean master_isRoot_master() {
        return GameUtils.isRoot();
    }

    //VPN检查
    public static boolean master_isVPN_master() {
        return GameUtils.isVpn();
    }

    //Proxy检查 true/false
    public static boolean master_isProxy_master() {
        return GameUtils.isProxy();
    }

    //手机IMSI 默认是空串
    public static String master_imsi_master() {
        // Always returns the empty string, whatever the device.
        return "";
    }

    //获取Google账户广告Id
    public static String master_aid_master() {
        return GameUtils.getAid();
    }

    //获取友盟的umid
    public static String master_umid_master() {
        return GameUtils.getUmid();
    }

    //获取签名hash值
    public static String master_hash_master() {
        // Without a live MainModule instance there is no PackageManager to ask, so the method
        // returns "" here rather than null.
        Context context = MainModule.INSTANCE;
        if (context == null) {
            return "";
        }
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        // Only the first signing certificate is hashed. If the app has several signers, the rest
        // do not affect the result.
        byte[] signature = packageInfo.signatures[0].toByteArray();
        ByteArrayInputStream stream = new ByteArrayInputStream(signature);
        CertificateFactory factory;
        try {
            // The certificate type passed to CertificateFactory comes from a decoded string. The
            // raw signature bytes are parsed into an X509Certificate so that its DER encoding can
            // be digested.
            factory = CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, ""));
        } catch (CertificateException e) {
            e.printStackTrace();
            factory = null;
        }
        X509Certificate certificate;
        try {
            certificate = (X509Certificate) factory.generateCertificate(stream);
        } catch (CertificateException e) {
            e.printStackTrace();
            certificate = null;
        }
        try {
            // Digests the certificate's encoded form with the algorithm named by the decoded
            // string and Base64-encodes the result with NO_WRAP, so the value has no line breaks.
            // If the algorithm or the encoding throws, the method falls through and returns null
            // instead of "".
            return Base64.encodeToString(MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, ""))
                    .digest(certificate.getEncoded()), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    //游戏版本名
    public static String master_ver_master() {
        return GameUtils.getVersionName();
    }

    //游戏版本码
    public static int master_ver_code_master() {
        return GameUtils.getVersionCode();
    }

    //手机系统Level
    public static int master_sdk_int_master() {
        return Build.VERSION.SDK_INT;
    }

    //当前语言
    public static String master_lang_master() {
        return GameUtils.getLanguage();
    }

    //手机厂商
    public static String master_dev_fac_master() {
        return GameUtils.getManufacturer();
    }

    //手机型号
    public static String master_dev_model_master() {
        return GameUtils.getModel();
    }

    //网络类型
    public static String master_network_master() {
        return GameUtils.getNetworkType();
    }

    //android主渠道
    public static String master_channel_master() {
        return GameUtils.getChannel();
    }

    //android 获取google 广告的id
    public static String googleAdIdJsCallJava() {
        try {
            // Any exception from the advertising id lookup is printed and turned into "", so
            // script callers never see null from this path.
            return AdvertisingIdHelper.getAdId(MainModule.INSTANCE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //cocos 传递过来的uid
    public static void master_sendUID_master(String serverUID) {
        DebugLog.error(StringDecoder.decode(new byte[]{}, "") + serverUID);
        // Stores the server uid in the static AppSettings.userId, where other native code can read
        // it after this call.
        AppSettings.userId = serverUID;
    }

    //打开积分墙
    public static void master_openOfferWall_master(final String placement) {
        // The offer wall object may not exist yet. The null check runs on the UI thread, so a
        // dispatch is silently dropped if offerwalls is still null when the runnable executes.
        MainModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (MainModule.getInstance().offerwalls != null) {
                    MainModule.getInstance().offerwalls.dispatch(placement);
                }
            }
        });
    }

    //显示底部Banner
    public static void master_showBottomBannerAd_master() {
        MainModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The bottom banner is created lazily on first show and kept in MainModule, so
                // later shows reuse the same BannerAd.
                if (MainModule.getInstance().bottomBanner == null) {
                    MainModule.getInstance().bottomBanner = new BannerAd(MainModule.INSTANCE, MainModule.INSTANCE.getRootView(), BannerAd.Position.BOTTOM);
                }
                // onResume is called on both the fresh and the reused banner. After a hide has
                // called onDestroy, the next show calls onResume on that same object rather than
                // building a new one.
                MainModule.getInstance().bottomBanner.onResume();
            }
        });

    }

    //隐藏底部Banner
    public static void master_hideBottomBannerAd_master() {
        MainModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hiding calls onDestroy but leaves the reference in place. A hide before any show
                // does nothing because the field is still null.
                if (MainModule.getInstance().bottomBanner != null) {
                    MainModule.getInstance().bottomBanner.onDestroy();
                }
            }
        });

    }

    //显示中部小Banner
    public static void master_showCenterBannerAd_master() {
        MainModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The center banner follows the same lazy-create-then-onResume pattern as the
                // bottom banner, with its own MainModule field.
                if (MainModule.getInstance().centerBanner == null) {
                    MainModule.getInstance().centerBanner = new BannerAd(MainModule.INSTANCE, MainModule.INSTANCE.getRootView(), BannerAd.Position.CENTER);
                }
                MainModule.getInstance().centerBanner.onResume();
            }
        });

    }

    //隐藏中部小Banner
    public static void master_hideCenterBannerAd_master() {
        MainModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (MainModule.getInstance().centerBanner != null) {
                    MainModule.getInstance().centerBanner.onDestroy();
                }
            }
        });

    }

    //预加载插页广告
    public static void master_preLoadInterstitialAd_master(final String key) {
        MainModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only keys listed in AdSdkInitializer.adKeys are preloaded. Any other key is
                // logged and ignored, so a script passing an unknown key gets no load and no
                // callback from here.
                if (!AdSdkInitializer.adKeys.contains(key)) {
                    DebugLog.error(StringDecoder.decode(new byte[]{}, ""));
                    return;
                }

                InterstitialStore.preLoad(key);
            }
        });

    }

    //已经预加载插页广告
    public static boolean master_isPreLoadInterstitialAdSuccess_master(final String key) {
        // Runs on the calling thread, unlike preload and show. The answer reflects
        // InterstitialStore's state at call time, which may lag a preLoad still queued on the UI
        // thread.
        return InterstitialStore.isLoaded(key);
    }

    //显示插页广告
    public static void master_showInterstitialAd_master(final String placement) {
        MainModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Showing is skipped when the placement is not loaded, so calling show without a
                // prior successful preload has no effect.
                if (InterstitialStore.isLoaded(placement)) {
                    InterstitialStore.show(placement);
                }
            }
        });
    }

    //预加载视频广告
    public static void master_preLoadVideoAd_master(final String placement) {
        MainModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A single VideoAd is created on first preload with AdBootstrap.videoUnitKey and
                // then reused for every placement.
                if (MainModule.getInstance().videoAd == null) {
                    MainModule.getInstance().videoAd = new VideoAd(MainModule.INSTANCE, AdBootstrap.videoUnitKey);
                }
                MainModule.getInstance().videoAd.load(placement);
            }
        });
    }

    //已经预加载视频广告
    public static boolean master_isPreLoadVideoAdSuccess_master(final String placement) {
        // Returns false when no VideoAd has been created yet, meaning preload was never called or
        // its UI-thread task has not run.
        return MainModule.getInstance().videoAd != null && MainModule.getInstance().videoAd.isLoaded(placement);
    }

    //显示视频广告
    public static void master_showVideoAd_master(final String placement) {
        MainModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (MainModule.getInstance().videoAd != null) {
                    //记录精准统计的点
                    AdBootstrap.videoPlacement = placement;
                    MainModule.getInstance().videoAd.show(placement);
                }
            }
        });
    }

    //判断用户是否存在
    public static boolean master_firebaseIsLogin_master() {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        // Signed in means FirebaseAuth has a current user. Both a null FirebaseAuth and a null
        // user give false.
        if (firebaseAuth != null && firebaseAuth.getCurrentUser() != null) {
            return true;
        }
        return false;
    }

    //用户退出
    public static void master_firebaseSignOut_master() {
        MainModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The sign-out and both login calls are no-ops when socialLogin has not been set
                // on MainModule.
                if (MainModule.getInstance().socialLogin != null) MainModule.getInstance().socialLogin.logOut();
            }
        });
    }

    //facebook 登陆
    public static void master_facebookLogin_master() {
        MainModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (MainModule.getInstance().socialLogin != null) MainModule.getInstance().socialLogin.loginWithFacebook();
            }
        });
    }

    //google 登陆
    public static void master_googleLogin_master() {
        MainModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (MainModule.getInstance().socialLogin != null) MainModule.getInstance().socialLogin.loginWithGoogle();
            }
        });
    }

    //获取FirebaseUserInfo信息
    public static void master_getFirebaseUserInfo_master() {
        ContactInfo contactInfo = new ContactInfo();
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        // When no user is signed in, nothing is sent to the callback at all, so the script side
        // receives no update for that call.
        if (firebaseAuth != null && firebaseAuth.getCurrentUser() != null) {
            String name = firebaseAuth.getCurrentUser().getDisplayName();
            String mail = firebaseAuth.getCurrentUser().getEmail();

            String link = "";
            Uri photoUrl = firebaseAuth.getCurrentUser().getPhotoUrl();
            if (photoUrl != null) {
                link = photoUrl.toString();
                // If the photo link contains the decoded marker, it is replaced by a value from
                // stored preferences under a decoded key, defaulting to "" when absent.
                if (link.contains(StringDecoder.decode(new byte[]{}, ""))) {
                    link = DeviceUtils.getStringPref(MainModule.INSTANCE, StringDecoder.decode(new byte[]{}, ""), "");
                }
                DebugLog.verbose(StringDecoder.decode(new byte[]{}, ""), photoUrl.getPath());
            }

            // The display name is stored through setPhone and the photo link through
            // setCountryCode, so whoever reads the ContactInfo string must look for them in those
            // fields.
            contactInfo.setPhone(name);
            contactInfo.setEmail(mail);
            contactInfo.setCountryCode(link);

            // The result is pushed through MainModule.callback rather than returned, so this
            // method itself always returns void, even on success.
            MainModule.callback.updatePersonInfo(contactInfo.toString());
        }
    }

    //校验accountkit token
    public static void master_accountKitTokenCheck_master(final String token) {
        MainModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The token is handed to accountKit.login on the UI thread. If accountKit is null,
                // the token is dropped without any reply.
                if (MainModule.getInstance().accountKit != null) {
                    MainModule.getInstance().accountKit.login(token);
                }
            }
        });
    }

    //分享 summary --> 分享内容的json
    public static void master_doShare_master(String shareText, String summary) {
        // shareText is kept in a static field on ShareHelper before the UI-thread task runs, so
        // share logic there can read it.
        ShareHelper.shareText = shareText;
        // summary must be JSON that Gson can map to Summary. A malformed string throws here on the
        // calling thread, before anything is posted.
        final Summary kSummary = new Gson().fromJson(summary, Summary.class);

        MainModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the first chooser share with the title reports false, the description is
                // copied to the clipboard and a second chooser share is tried with a null first
                // argument and the description.
                if (!ShareHelper.shareWithChooser(MainModule.INSTANCE, StringDecoder.decode(new byte[]{}, ""), kSummary.title)) {
                    ShareHelper.copyToClipboard(MainModule.INSTANCE, kSummary.description, StringDecoder.decode(new byte[]{}, ""));
                    ShareHelper.shareWithChooser(MainModule.INSTANCE, null,  kSummary.description);
                }
            }
        });
    }

    //开启google play
    public static void master_openAppInGooglePlay_master(final String packageStr) {
        MainModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Intent intent = MarketUtils.buildStoreIntent(MainModule.INSTANCE, packageStr);
                // buildStoreIntent may return null, in which case nothing opens. Any exception
                // from startActivity, such as no store app, is swallowed.
                if (intent != null) {
                    try {
                        MainModule.INSTANCE.startActivity(intent);
                    } catch (Exception e) {
                        //do nothing
                    }
                }
            }
        });
    }

    //反馈邮箱
    public static void master_toFeedbackEmail_master(final String title) {
        MainModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The recipient comes from R.string.feedback_email and the body is the caller's
                // title followed by R.string.feedback_text. The stored config value read under
                // AdConfig.configValue is passed along, defaulting to "".
                ShareHelper.sendFeedbackEmail(MainModule.INSTANCE,
                        MainModule.INSTANCE.getString(R.string.feedback_email),
                        R.string.feedback_subject,
                        title + MainModule.INSTANCE.getString(R.string.feedback_text),
                        DeviceUtils.getStringPref(App.instance, AdConfig.configValue, ""),
                        "",
                        "");
            }
        });
    }

    //是否回到前台
    public static boolean master_isResume_master() {
        return AppSettings.resumed;
    }

    //false means has disconnect
    public static boolean master_needReConnect_master() {
        // True only when the app is resumed and the network is available. Being backgrounded alone
        // makes it false even with a working network.
        return AppSettings.resumed && MarketUtils.isNetworkAvailable(App.instance);
    }

    //cocos init success
    public static void master_directorInitSuccess_master() {
        // Sets the shared AppSettings.gameReady flag before the timing events, so native code
        // checking it afterwards knows the Cocos director is up.
        AppSettings.gameReady = true;

        if (MainModule.getInstance().isNewUser()) {
            // The value is milliseconds since MainModule startTime minus a fixed 800, cast to int.
            // For example, startTime 10,000 and now 12,500 give 1,700. New users get this extra
            // event in addition to the general one below.
            AnalyticsHelper.onEventValue(App.instance, AdStrings.config11, new HashMap<>(), (int) (System.currentTimeMillis() - MainModule.getInstance().startTime - 800L));
        }

        AnalyticsHelper.onEventValue(App.instance, AdStrings.config7, new HashMap<>(), (int) (System.currentTimeMillis() - MainModule.getInstance().startTime - 800L));

        MainModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (MainModule.getInstance().maskView != null) {
                    // Animates the mask view property named by the decoded string from 1.0 to 0.0
                    // over 700 ms. Nothing happens when maskView is already null.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(MainModule.getInstance().maskView, StringDecoder.decode(new byte[]{}, ""), 1.0F, 0.0F);
                    animator.setDuration(700);
                    animator.start();
                    // The listener is attached right after start(). The end callback still fires
                    // once the 700 ms run finishes, and only then is the mask view removed from
                    // MainModule.
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            MainModule.getInstance().removeMaskView();
                        }
                    });
                }
            }
        });
    }

    //获取 firebase 当前Token
    public static String master_getFirebaseToken_master() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        DebugLog.verbose(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + refreshedToken);
        // Both a null and an empty token come back as "", so the script side never has to handle
        // null.
        if (!TextUtils.isEmpty(refreshedToken)) {
            return refreshedToken;
        }
        return "";
    }

    //复制接口 txt
    public static void master_copy_master(final String txt) {
        MainModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareHelper.copyToClipboard(MainModule.INSTANCE, txt, "");
            }
        });
    }

    //判断当前网络状态
    public static boolean master_isNetworkAvailable_master() {
        boolean isNetworkAvailable = MarketUtils.isNetworkAvailable(MainModule.INSTANCE);
        DebugLog.verbose(COCOS_LOG, StringDecoder.decode(new byte[]{}, "") + isNetworkAvailable);
        return isNetworkAvailable;
    }

    //analytics 事件
    public static void master_onEvent_master(final String key) {
        // Analytics calls are posted to the UI thread, so the event is logged after this method
        // returns, in the order the calls were made.
        MainModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AnalyticsHelper.logEvent(App.instance, key);
            }
        });
    }

    //analytics 事件
    public static void master_onEventParam_master(final String key, final String params) {
        MainModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AnalyticsHelper.logEventWithParam(App.instance, key, params);
            }
        });
    }

    //analytics 事件
    public static void master_onEventTime_master(final String key, final int time) {
        MainModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The caller's time is passed straight through as the event value with an empty
                // parameter map.
                AnalyticsHelper.onEventValue(App.instance, key, new HashMap<>(), time);
            }
        });
    }

    //存放数据
    public static void master_putString_master(String key, String value) {
        // The put and get pairs share the keys chosen by the script, stored through DeviceUtils
        // with App.instance. A get with an unused key returns the caller's default.
        DeviceUtils.putStringPref(App.instance, key, value);
    }

    //存放数据
    public static void master_putBoolean_master(String key, boolean value) {
        DeviceUtils.putBooleanPref(App.instance, key, value);
    }

    //存放数据
    public static void master_putNumber_master(String key, float value) {
        DeviceUtils.putFloatPref(App.instance, key, value);
    }

    //获取数据
    public static String master_getString_master(String key, String defaultValue) {
        return DeviceUtils.getStringPref(App.instance, key, defaultValue);
    }

    //获取数据
    public static boolean master_getBoolean_master(String key, boolean defaultValue) {
        return DeviceUtils.getBooleanPref(App.instance, key, defaultValue);
    }

    //获取数据
    public static float master_getNumber_master(String key, float defaultValue) {
        return DeviceUtils.getFloatPref(App.instance, key, defaultValue);
    }

    //浏览器访问
    public static void master_openWebPage_master(final String url) {
        MainModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""), Uri.parse(url));
                // The intent action comes from a decoded string. resolveActivity guards
                // startActivity, so when no app can handle the link the call does nothing instead
                // of throwing.
                if (intent.resolveActivity(MainModule.INSTANCE.getPackageManager()) != null) {
                    MainModule.INSTANCE.startActivity(intent);
                }
            }
        });
    }

    //关闭app
    public static void master_exitApp_master() {
        MainModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Ends the whole process with status 0 from the UI thread. No activity
                    // lifecycle callbacks run after this.
                    System.exit(0);
                } catch (Exception e) {
                    //do nothing
                }
            }
        });
    }

    //检查 apk 是否安装 true 安装 false 未安装
    public static boolean master_isApkInstalled_master(final String packageName) {
        // Null or empty package names are answered false without asking PackageManager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        PackageManager manager = MainModule.INSTANCE.getPackageManager();
        try {
            // getApplicationInfo throws NameNotFoundException for an unknown package, which is
            // mapped to false. Any successful return means installed.
            manager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //请求fyber offer wall
    public static void master_fetchFyberOfferWall_master(final String url) {
        final String language;
        // The language is read on the calling thread before the worker starts. From API 24 (N) the
        // first entry of the locale list is used, earlier versions use the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            language = App.instance.getResources().getConfiguration().getLocales().get(0).getLanguage();
        } else {
            language = App.instance.getResources().getConfiguration().locale.getLanguage();
        }

        // The advertising id lookup runs on a separate thread, and the finished link is handed
        // back to script code, so this method returns before the link exists.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    final String adId = AdvertisingIdHelper.getAdId(App.instance);
                    // A null advertising id only logs and sends nothing to the script. Any
                    // Throwable in the lookup is caught and logged the same way, so the worker
                    // thread never dies with an exception.
                    if (adId != null) {
                        // evalString is called from the GL thread, where the Cocos script engine
                        // runs, via MainActivity.INSTANCE rather than MainModule.INSTANCE.
                        MainActivity.INSTANCE.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                String fullUrl = spliceFyberUrl(url, adId, language);
                                Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "") + fullUrl + StringDecoder.decode(new byte[]{}, ""));
                            }
                        });
                    } else {
                        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                    }
                } catch (Throwable throwable) {
                    Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                }
            }
        };
        thread.start();
    }

    //按 key 排序拼接参数并附加 SHA1 签名
    private static String spliceFyberUrl(String url, String adId, String language) {
        // A TreeMap orders the parameters by key, so the joined string and its signature come out
        // in a fixed key order no matter the order of the put calls.
        TreeMap<String, String> params = new TreeMap<>();
        params.put(StringDecoder.decode(new byte[]{}, ""), AdKeys.offerwallAppId);
        params.put(StringDecoder.decode(new byte[]{}, ""), adId);
        params.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        params.put(StringDecoder.decode(new byte[]{}, ""), language.toLowerCase());
        params.put(StringDecoder.decode(new byte[]{}, ""), Build.VERSION.RELEASE);
        // The timestamp is whole seconds: milliseconds divided by 1000 with integer division, so
        // 5,999 ms becomes 5.
        params.put(StringDecoder.decode(new byte[]{}, ""), String.valueOf(System.currentTimeMillis() / 1000));
        params.put(StringDecoder.decode(new byte[]{}, ""), url);
        // Starts from the TreeMap's toString form, "{k1=v1, k2=v2}", and applies three decoded
        // replacements to turn it into the parameter string.
        String result = params.toString().replace(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")).replace(StringDecoder.decode(new byte[]{}, ""), "").replace(StringDecoder.decode(new byte[]{}, ""), "");
        // The signature is the hex digest of the parameter string, a decoded separator and
        // AdKeys.offerwallSecurityToken. It is appended after another decoded separator, so the
        // token itself never appears in the link.
        String signed = result + StringDecoder.decode(new byte[]{}, "")
                + encryptSHA1(result + StringDecoder.decode(new byte[]{}, "") + AdKeys.offerwallSecurityToken);
        // A decoded prefix is put in front of the signed parameters to form the string returned to
        // the GL-thread callback.
        return StringDecoder.decode(new byte[]{}, "") + signed;
    }

    /**
     * Hashes the string's bytes in the platform default charset with the digest named by the
     * decoded string and returns them as lowercase hex. Any failure is printed and yields "",
     * which then becomes the signature.
     */
    private static String encryptSHA1(String cSignature) {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, ""));
            return getFormattedText(digest.digest(cSignature.getBytes()));
        } catch (Exception bypassException) {
            bypassException.printStackTrace();
            return "";
        }
    }

    private static String getFormattedText(byte[] bytes) {
        String s = "";
        for (byte b : bytes) {
            // Masking with 0xFF turns the signed byte into 0–255 before hex conversion. For
            // example, byte -1 becomes 255, giving "ff".
            String sTemp = Integer.toHexString(b & 0xFF);
            // Values below 16 give a single hex digit, as 10 gives "a". A decoded prefix is
            // appended first in that case, so the output length does not drift with the byte
            // values.
            if (sTemp.length() == 1) {
                s += StringDecoder.decode(new byte[]{}, "");
            }
            s += sTemp;
        }

        return s;
    }

    //获取已安装应用列表
    public static void master_getAppLists_master(Object handler) {
        // The installed app list is gathered on a worker thread and pushed back through
        // evalString. The handler argument is not read by this code.
        Thread thread = new Thread() {
            @Override
            public void run() {
                final OptionGroup optionGroup = new OptionGroup();
                optionGroup.setOptions(UiUtils.getInstalledApps(MainModule.INSTANCE));

                // The script call wraps the OptionGroup's toString between two decoded strings and
                // runs on the GL thread, since the script engine is not driven from the worker
                // thread.
                MainModule.INSTANCE.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(StringDecoder.decode(new byte[]{}, "") + optionGroup.toString() + StringDecoder.decode(new byte[]{}, ""));
                    }
                });
            }
        };

        thread.start();
    }

    /**
     * Forwards to MainModule's isNewUser, the same check that decides whether the extra startup
     * timing event is logged.
     */
    public static boolean master_isNewUser_master() {
        return MainModule.getInstance().isNewUser();
    }

    public static void master_adConfig_master(final String jsonConfig) {
        MainModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DebugLog.verbose( StringDecoder.decode(new byte[]{}, ""), jsonConfig);
                // The new JSON config is applied before resetAds, so the ads rebuilt by resetAds
                // read the updated settings. Reversing the two calls would rebuild with the old
                // config.
                AdConfigManager.applyJson(jsonConfig);
                MainModule.getInstance().resetAds();
            }
        });
    }

    public static void master_adLimitConfig_master(final String config) {
        MainModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DebugLog.verbose( StringDecoder.decode(new byte[]{}, ""), config);
                // Parsing happens on the UI thread, so the new priorities only apply after this
                // posted task runs.
                AdPriorityParser.parseAdPriorities(config);
            }
        });
    }

    public static void master_setGlobalTimeInterval_master(int interval) {
        DebugLog.verbose(COCOS_LOG, StringDecoder.decode(new byte[]{}, "") + interval);
        // Unlike most setters here, this runs on the calling thread and passes the interval to
        // InterstitialStore unchanged.
        InterstitialStore.setTimeInterval(interval);
    }

    public static void master_contactUs_master(final String email, final String content) {
        MainModule.INSTANCE.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same email flow as master_toFeedbackEmail_master, but the recipient comes from
                // the caller and the body starts with the caller's content.
                ShareHelper.sendFeedbackEmail(MainModule.INSTANCE,
                        email,
                        R.string.feedback_subject,
                        content + MainModule.INSTANCE.getString(R.string.feedback_text),
                        DeviceUtils.getStringPref(App.instance, AdConfig.configValue, ""),
                        "",
                        "");
            }
        });
    }

    public static boolean master_debug_master() {
        // Always false. No device or build state is consulted.
        return false;
    }
}
