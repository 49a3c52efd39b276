/*
 * Shows one photo full screen (a staff avatar, corporation logo or shop image, per TYPE), lets the
 * user choose a replacement and uploads it through PhotoPresenter. start() passes the path, the
 * type and, when possible, the geometry of the tapped view; onPreInit reads these, initData
 * configures the shared ImagePicker and the title, and the first onResume plays the zoom-in. An
 * activity result with request code 1 and result code 1004 shows the chosen image at once and
 * starts the upload. The presenter then calls onUploadSucceeded, which sets RESULT_OK and exits,
 * or onUploadFailed, which restores the previous image.
 */
package com.cytatix.operator.common.imagepicker;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityPhotoBinding;
import com.cytatix.operator.utils.PhotoAnimations;
import com.cytatix.operator.widget.PhotoSourceDialog;
import com.lzy.imagepicker.bean.MediaItem;
import com.paifa.operator.R;

import com.lzy.imagepicker.ImagePicker;
import image.ImageLoader2;

import java.util.ArrayList;

public class PhotoActivity extends BaseMvpBindingActivity<ActivityPhotoBinding, PhotoPresenter> {

    private PhotoSourceDialog actionMenu;
    /**
     * imagePath is what is displayed and uploaded; originalPath keeps the starting path so a
     * failed upload can revert to it.
     */
    private String imagePath,originalPath;
    /**
     * Cleared after the first onResume, so coming back from another screen does not replay the
     * zoom-in.
     */
    private boolean needsEnterAnimation = true;
    /**
     * Read from the "disable" extra; when true the right action is hidden and actionMenu stays
     * null.
     */
    private boolean disabled;

    /**
     * Selects the title, the placeholder, the picker output and crop sizes, and which record the
     * presenter updates.
     */
    public enum TYPE {
        STAFF_AVATAR,
        CORPORATION_LOGO,
        SHOP_MICKYHOUSE
    }

    private TYPE type = TYPE.STAFF_AVATAR;

    /**
     * Null when no laid-out source view was given; then no enter animation runs and back exits
     * without the shrink.
     */
    private PhotosInfos photosInfos = null;

    private void updateHeaderImage() {
        // The same resource is passed for both placeholder arguments.
        int placeholderRes = type == PhotoActivity.TYPE.SHOP_MICKYHOUSE ? R.mipmap.mini_program_object_icon : R.mipmap.goodslogo;
        ImageLoader2.getInstance().displayImageWithPlaceholders("user_header_img", imagePath, binding.ivPhotoTouch, placeholderRes, placeholderRes, false);
    }

    /**
     * The argument is unused. This is registered only when not disabled, so actionMenu is set
     * here. The picker is limited to one item before the dialog opens.
     */
    private void onSaveClicked(Object button) {
        ImagePicker.getInstance().setSelectLimit(1);
        actionMenu.showDefault();
    }

    public static void start(Activity activity, TYPE type, ImageView imageView, String path) {
        Intent intent = new Intent(activity,PhotoActivity.class);
        intent.putExtra("imagePath", path);
        intent.putExtra("photoActivity_type", type);
        // A view not laid out yet has no size to zoom from.
        if (imageView != null && imageView.getWidth() > 0 && imageView.getHeight() > 0) {
            intent.putExtra("params_imgs_info", new PhotosInfos(imageView));
        }
        // Callers can check for RESULT_OK under request code 10004, set by onUploadSucceeded.
        activity.startActivityForResult(intent, 10004);
    }


    @Override
    protected ActivityPhotoBinding createBinding() {
        return ActivityPhotoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected PhotoPresenter createPresenter() {
        return new PhotoPresenter();
    }

    /**
     * Zooms the photo from the source view's geometry and fades the background with the same
     * scale; the action bar is made visible only when the zoom ends.
     */
    private void playEnterAnimation() {
        if (photosInfos != null) {
            PhotoAnimations.animateScaleIn(binding.ivPhotoTouch,
                    PhotoAnimations.getPhotoScale(hostActivity , photosInfos), photosInfos, new Animator.AnimatorListener() {

                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            binding.simpleTextActionBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }
                    });
            PhotoAnimations.fadeBackground(binding.root, PhotoAnimations.getPhotoScale(hostActivity , photosInfos));
        }
    }

    /**
     * Hides the action bar and clears the backdrop, then shrinks the photo back toward the source
     * view; finish runs only when the shrink ends.
     */
    public void exitWithAnimation() {
        if (photosInfos != null) {
            binding.simpleTextActionBar.setVisibility(View.GONE);
            // clear the backdrop before shrinking the photo back
            binding.root.setBackgroundColor(Color.parseColor(PhotoAnimations.alphaToHexColor(0F)));
            PhotoAnimations.animateScaleOut(binding.ivPhotoTouch,
                    PhotoAnimations.getPhotoScale(hostActivity , photosInfos), photosInfos,
                    new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            hostActivity.finish();
                            // Suppresses the window transition so it does not play over the shrink
                            // that just finished.
                            hostActivity.overridePendingTransition(0, 0);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }
                    });
        } else {
            // Calls the superclass version, because this class's onBackPressed calls back into
            // this method.
            super.onBackPressed();
        }
    }

    @Override
    protected void onPreInit(){
        photosInfos = (PhotosInfos) getIntent().getSerializableExtra("params_imgs_info");
        // The extra must be non-null. Every "_140" is removed, so "a_140.jpg" becomes "a.jpg", and
        // both fields start from that value.
        originalPath = imagePath = getIntent().getStringExtra("imagePath").replace("_140", "");

        type = (TYPE) getIntent().getSerializableExtra("photoActivity_type");
        // start() never sets "disable", so it is false for screens opened that way.
        disabled = getIntent().getBooleanExtra("disable",false);
    }

    @Override
    protected void onPostInit() {

    }

    @Override
    protected void initData() {
        // ImagePicker is a shared instance, so these settings outlive this screen.
        ImagePicker.getInstance().setMultiMode(false);
        ImagePicker.getInstance().setShowCamera(true);
        ImagePicker.getInstance().setOutputSize(640, 640);


        if (type == TYPE.CORPORATION_LOGO) {
            binding.simpleTextActionBar.setTitle(R.string.corporation_logo);
        } else if (type == TYPE.SHOP_MICKYHOUSE) {
            binding.simpleTextActionBar.setTitle(R.string.shop_mickyhouse);
            ImagePicker.getInstance().setOutputSize(600, 480);
            ImagePicker.getInstance().setCropSize( 500, 400);
        } else {
            binding.simpleTextActionBar.setTitle(R.string.user_head);
        }
        if(!disabled) {
            binding.simpleTextActionBar.setRightOnClickListener(this::onSaveClicked);
            actionMenu = new PhotoSourceDialog(this);
        }else{
            binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
        }

        updateHeaderImage();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        // Only the first item is read, which matches the select limit of 1 set before the dialog
        // opens.
        if(data!=null && requestCode == 1 && resultCode == 1004){
            ArrayList<MediaItem> mediaItems = (ArrayList<MediaItem>) data.getSerializableExtra("extra_result_items");
            imagePath = mediaItems.get(0).c;

            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.goodslogo)
                    .error(R.mipmap.goodslogo);
            // Shows the new image before the upload finishes; onUploadFailed reverts it to
            // originalPath.
            ImageLoader2.getInstance().displayImageWithOptions(null, imagePath, binding.ivPhotoTouch, options);
            if (presenter != null) {
                // The loading dialog stays up until a presenter callback arrives; onUploadFailed
                // dismisses it.
                showLoadingDialog(R.string.saving);
                presenter.uploadImage(imagePath, type);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes through the exit animation, or the default back when there is no
        // geometry.
        exitWithAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsEnterAnimation) {
            playEnterAnimation();
            needsEnterAnimation = false;
        }
    }

    public void onUploadSucceeded() {
        if (type == TYPE.STAFF_AVATAR) {
            showToastResId(R.string.change_head_success);
        } else {
            showToastResId(R.string.save_succeed);
        }
        // The result is set before exiting so it is delivered to the caller of start().
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }

    //上传失败
    public void onUploadFailed() {
        dismissDialog();
        // Reverts to the path from the intent, so the screen shows the stored image again.
        imagePath = originalPath;
        updateHeaderImage();
    }
}
