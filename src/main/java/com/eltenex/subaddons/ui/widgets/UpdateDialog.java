/*
 * Builds an alert dialog with a title, a message, an animated image loaded from a URL and Cancel
 * and Get now buttons. The constructor inflates the custom layout and creates the builder, and
 * configure fills them in. Call configure before create, or the dialog has no custom view or
 * buttons. configure returns this so the calls can be chained.
 */
package com.eltenex.subaddons.ui.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.modpe.magic.R;

public class UpdateDialog {

	private Context context;
	private View dialogView;
	private AlertDialog.Builder builder;
	private UpdateListener listener;

	public UpdateDialog(Context context, UpdateListener listener) {
		init(context, listener);
	}

	private void init(Context context, UpdateListener listener) {
		this.context = context;
		this.listener = listener;
		// The context is cast to Activity to get its layout inflater, so any other kind of context
		// throws here.
		dialogView = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_update, null);
		builder = new AlertDialog.Builder(context);
	}

	public UpdateDialog configure(String title, String body, String gifUrl) {
		builder.setTitle(title);
		builder.setMessage(body);
		final ImageView imageView = dialogView.findViewById(R.id.imageViewGif);
		final ProgressBar progressBar = dialogView.findViewById(R.id.progressBarGif);
		// This target wraps the image view so an animated drawable from Glide can be set on it and
		// played.
		final GlideDrawableImageViewTarget target = new GlideDrawableImageViewTarget(imageView);
		// Hides the progress bar once the animation has loaded
		Glide.with(context).load(gifUrl).listener(new RequestListener<String, GlideDrawable>() {
			@Override
			public boolean onException(Exception e, String model, Target<GlideDrawable> glideTarget, boolean isFirstResource) {
				// Returning false leaves error handling to Glide's default. The progress bar stays
				// visible when loading fails, because only onResourceReady hides it.
				return false;
			}

			@Override
			public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> glideTarget,
					boolean isFromMemoryCache, boolean isFirstResource) {
				progressBar.setVisibility(ProgressBar.GONE);
				// Returning false lets Glide still put the loaded drawable into the target.
				return false;
			}
		}).into(target);
		builder.setView(dialogView);
		// With a null listener, Cancel only closes the dialog.
		builder.setNegativeButton(context.getString(R.string.cancel), null);
		builder.setPositiveButton(context.getString(R.string.get_now), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The dialog is dismissed before the callback runs, so onGetNow runs with the
				// dialog already closing.
				dialog.dismiss();
				listener.onGetNow();
			}
		});

		return this;
	}

	public AlertDialog create() {
		return builder.create();
	}

}
