package com.mivorio.dev331820.app412976;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** Hands a download to another app, as a view intent for its URL. */
class FileDownloadListener implements DownloadListener {
	private final Activity activity;

	FileDownloadListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
