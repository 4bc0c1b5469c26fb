package com.mivorio.dev331820.app412976;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/** Makes the dialogs that the screens show. */
final class DialogFactory {
	/** The load-error dialog: its OK button closes it. */
	static Dialog createDialog(Activity activity) {
		return new AlertDialog.Builder(activity)
				.setMessage(R.string.load_error)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
