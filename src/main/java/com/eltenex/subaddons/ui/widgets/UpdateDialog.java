package com.eltenex.subaddons.ui.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.b.a.e_2;
import com.b.a.h.b.d;
import com.b.a.h.b.j;
import com.modpe.magic.R;

/**
 * Builds an alert dialog that shows a remote animation, with Cancel and Get now buttons.
 */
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
		// The context must be an Activity, or this cast throws.
		dialogView = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_update, null);
		builder = new AlertDialog.Builder(context);
	}

	/**
	 * Returns this for chaining. Call it before create, which builds from the builder's state at
	 * that point.
	 */
	public UpdateDialog configure(String title, String body, String gifUrl) {
		builder.setTitle(title);
		builder.setMessage(body);
		final ImageView imageView = (ImageView) dialogView.findViewById(R.id.imageViewGif);
		final ProgressBar progressBar = (ProgressBar) dialogView.findViewById(R.id.progressBarGif);
		final d target = new d(imageView);
		// Hides the progress bar once the animation has loaded
		e_2.b(context).a(gifUrl).a(new com.b.a.h.d<String, com.b.a.d.d.b.b>() {
			// On a load failure the progress bar stays visible, because only a successful load
			// hides it.
			@Override
			public boolean a(Exception e, String model, j<com.b.a.d.d.b.b> glideTarget, boolean isFirstResource) {
				return false;
			}

			@Override
			public boolean a(com.b.a.d.d.b.b resource, String model, j<com.b.a.d.d.b.b> glideTarget,
					boolean isFromMemoryCache, boolean isFirstResource) {
				progressBar.setVisibility(ProgressBar.GONE);
				return false;
			}
		}).a(target);
		builder.setView(dialogView);
		builder.setNegativeButton(context.getString(R.string.cancel), null);
		builder.setPositiveButton(context.getString(R.string.get_now), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Dismisses the dialog before notifying the listener.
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
