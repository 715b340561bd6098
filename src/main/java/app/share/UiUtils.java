/*
 * Small UI helpers: a loading dialog built in code, a toast shown only to a live activity, and a
 * list of every installed package marked as a user or system app. The dialog and the toast both
 * skip showing when the activity is finishing, and add a destroyed check on API 17 and later.
 */
package app.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.store.Option;
import codec.StringDecoder;

public class UiUtils {
	

	/**
	 * 创建一个等待对话框
	 */
	@SuppressLint("")
	public static Dialog createLoadingDialog(Activity activity) {
		Dialog dialog = new Dialog(activity);
		LinearLayout rootPanel = new LinearLayout(activity);
		LinearLayout.LayoutParams rootPanelParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		rootPanel.setOrientation(LinearLayout.HORIZONTAL);
		rootPanelParams.setMargins(0, 0, 0, 0);
		rootPanel.setLayoutParams(rootPanelParams);
		// Padding, corner radius and the message margin are raw pixel values, not dp, so they look
		// smaller on dense screens; only the dialog width is converted from dp.
		rootPanel.setPadding(16, 20, 16, 20);

		GradientDrawable drawable = new GradientDrawable();
		drawable.setCornerRadius(8);
		drawable.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, "")));
		rootPanel.setBackground(drawable);

		ProgressBar progress = new ProgressBar(activity, null,
				android.R.attr.progressBarStyle);
		progress.setIndeterminate(true);
		LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		progress.setLayoutParams(progressParams);

		TextView message = new TextView(activity);
		LinearLayout.LayoutParams messageParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		messageParam.gravity = Gravity.CENTER_VERTICAL;
		messageParam.leftMargin = 24;
		message.setLayoutParams(messageParam);
		message.setText(StringDecoder.decode(new byte[]{}, ""));

		rootPanel.addView(progress);
		rootPanel.addView(message);
		dialog.setContentView(rootPanel);

		Window window = dialog.getWindow();
		WindowManager.LayoutParams windowParams = window.getAttributes();
		windowParams.width = DeviceUtils.dpToPx(activity, 280);
		window.setAttributes(windowParams);
		// A transparent window background lets the rounded panel's corners show instead of the
		// default dialog frame.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		// isDestroyed exists only from API 17, so older releases check isFinishing alone. The
		// dialog is returned even when it was not shown.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){  
	        if(!activity.isFinishing() && !activity.isDestroyed()){  
	        	dialog.show(); 
	        }  
	    }else{  
	        if(!activity.isFinishing()){
	        	dialog.show(); 
	        }  
	    } 
		return dialog;
	}

	public static void showToast(Activity activity, String text) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){  
	        if(activity.isFinishing() || activity.isDestroyed()){
	        	return;
	        }  
	    }else{  
	        if(activity.isFinishing()){
	        	return;
	        }  
	    } 
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
	}

	public static List<Option> getInstalledApps(Context c) {
		List<PackageInfo> resourceApps = c.getApplicationContext().getPackageManager().getInstalledPackages(0);
		List<Option> packageNames = new ArrayList<Option>();
		for (int i = 0; i < resourceApps.size(); i++) {
			PackageInfo appInfo = resourceApps.get(i);
			// 1 marks a user app and 0 a package flagged FLAG_SYSTEM, so a package with the system
			// flag set gets 0.
			int userApp = 1;
			if ((appInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
				userApp = 0;
			}
			packageNames.add(new Option(appInfo.packageName, userApp));
		}
		return packageNames;
	}

}
