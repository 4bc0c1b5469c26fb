package com.mivorio.dev331820.app412976;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loads the drawables that the action bar shows, by their resource names. */
class IconLoader {
	Drawable loadIcon(Context context, String name) {
		int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
		return context.getResources().getDrawable(id);
	}
}
