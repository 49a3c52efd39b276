/*
 * Bottom-sheet chooser for taking a photo, recording a video or picking from the album, with a
 * cancel path. Each choice sets choiceMade before dismissing, so the shared dismiss listener can
 * tell a choice from a plain close. The listener calls onDismissWithoutChoice only in the second
 * case and then resets the flag for the next showing. The video row is visible only when the album
 * option was enabled and the caller does not ask to hide it. showDefault always hides it.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;

import com.cytatix.operator.utils.EditTextUtils;
import com.paifa.operator.R;

public class PhotoSourceDialog {

    public interface DismissListener {
        void onDismissWithoutChoice();
    }

    private MyBottomSheetDialog dialog;
    private Activity activity;
    private DismissListener listener;
    private boolean choiceMade;
    private boolean showAlbumOption;
    private View videoOption;
    private View videoLine;

    public PhotoSourceDialog(Activity activity) {
        init(activity, false);
    }

    public PhotoSourceDialog(Activity activity, boolean showAlbumOption) {
        init(activity, showAlbumOption);
    }

    private void init(Activity activity, boolean showAlbumOption) {
        this.activity = activity;
        dialog = new MyBottomSheetDialog(activity);
        this.showAlbumOption = showAlbumOption;

        View view = LayoutInflater.from(activity).inflate(R.layout.take_photos_dialog, null);

        dialog.setContentView(view);

        // Only the album hint follows showAlbumOption. The album row itself is always clickable.
        view.findViewById(R.id.tv_photo_album_choose_hint).setVisibility(showAlbumOption ? View.VISIBLE : View.GONE);
        TextView photograph = view.findViewById(R.id.tv_photograph);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        LinearLayout photoAlbum = view.findViewById(R.id.ll_photo_album_choose);
        videoOption = view.findViewById(R.id.tv_video);
        videoLine = view.findViewById(R.id.view_video_line);

        photograph.setOnClickListener(this::onTakePhotoClicked);
        videoOption.setOnClickListener(this::onVideoClicked);
        photoAlbum.setOnClickListener(this::onAlbumClicked);
        cancel.setOnClickListener(cancelClickListener);
        // A tap on the root view outside the option rows also cancels.
        view.setOnClickListener(cancelClickListener);

        dialog.setOnDismissListener(this::onDismissed);

    }

    private void onTakePhotoClicked(View v) {
        takePhoto(true);
    }

    private void onVideoClicked(View v) {
        recordVideo();
    }

    private void onAlbumClicked(View v) {
        takePhoto(false);
    }

    private void onDismissed(DialogInterface di) {
        if (!choiceMade && listener != null) {
            listener.onDismissWithoutChoice();
        }

        // The flag is reset after every dismissal, so the next showing starts undecided.
        choiceMade = false;
    }

    /**
     * Field initialisers run before the constructor body, so this listener is non-null when init
     * wires it up.
     */
    private View.OnClickListener cancelClickListener = this::onCancelClicked;

    private void onCancelClicked(View v) {
        dismissDialog();
    }

    private void takePhoto(boolean showSource) {
        // The flag is set before dismissDialog so that onDismissed sees a choice was made and
        // skips onDismissWithoutChoice.
        choiceMade = true;
        dismissDialog();
        // The camera row passes true and the album row passes false.
        ImagePicker.getInstance().start(activity, showSource);
    }

    private void recordVideo() {
        choiceMade = true;
        dismissDialog();
        ImagePicker.getInstance().recordVideo(activity);
    }

    public void dismissDialog() {
        Dialog dialog = this.dialog;
        // The checks make repeated dismiss or show calls no-ops.
        if (null != dialog && dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        Dialog dialog = this.dialog;
        if (null != dialog && !dialog.isShowing()) {
            this.dialog.show();
        }
    }

    public void showDefault() {
        showWithVideoOption(true);
    }

    public void showWithVideoOption(boolean hideVideo) {
        // The keyboard is hidden before the sheet appears.
        EditTextUtils.hideKeyboard(activity);
        // The row is visible only when hideVideo is false and showAlbumOption is true. For
        // example, showDefault passes true, so the row is gone.
        videoOption.setVisibility(hideVideo || !showAlbumOption ? View.GONE : View.VISIBLE);
        videoLine.setVisibility(hideVideo || !showAlbumOption ? View.GONE : View.VISIBLE);
        showDialog();
    }
}
