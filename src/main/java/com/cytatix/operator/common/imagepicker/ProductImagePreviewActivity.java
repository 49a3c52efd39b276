/*
 * Shows a full-screen pager of media, either a product's video and images or an externally
 * supplied list, read from intent extras in onPreInit and rendered page by page by the inner
 * adapter. When editing is enabled, the user can delete the current item or crop it with uCrop. A
 * cropped file is uploaded and swapped into the list, and going back returns the changed list
 * under result code 20003. In look-only mode, a tap closes the page and a long press offers to
 * save or share an image or to download a video. currentPosition, pageReady, bigImageLoading and
 * needsRefresh are shared between the page listener, the adapter, the dialogs and the crop flow.
 */
package com.cytatix.operator.common.imagepicker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.biz.product.ShareProductImageActivity;
import com.cytatix.operator.databinding.ActivityProductImagePreviewBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.FileManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.AppUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.PermissionConfig;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.KpCustomVideoView;
import com.cytatix.operator.widget.SaveImageDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;
import com.yalantis.ucrop.UCrop;

import app.base.ResultCallback;
import app.base.ThreadManager;
import image.GlideRequestsProvider;
import image.ImageLoader2;
import logging.Logger;
import com.permissionx.guolindev.PermissionX;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ProductImagePreviewActivity extends BaseBindingActivity<ActivityProductImagePreviewBinding> implements
		View.OnClickListener {
	/**
	 * Set as the id of each PhotoView only on editable pages, so startCropIfGranted can find the
	 * photo inside the primary page; look-only pages never carry it.
	 */
	public final int photoViewId = 403020;
	private ImagePagerAdapter adapter;
	/**
	 * 商品
	 */
	private Product product;
	/**
	 * 图片集合
	 */
	private List<MediaBean> images = null;
	/**
	 * 当前图片索引
	 */
	private int currentPosition = 0;
	/**
	 * 初始图片索引
	 */
	private int initialPosition = 0;
	/**
	 * 图片集合原始数量
	 */
	private int originalCount = 0;
	/**
	 * 是否可编辑
	 */
	private boolean editable = true;

	/**
	 * 是否查看商品图片（不能删除和编辑图片和视频）
	 */
	private boolean photoLookOnly = true;
	/**
	 * 是否在加载大图
	 */
	private boolean bigImageLoading = false;
	/**
	 * 图片是否改变
	 */
	private boolean imagesChanged = false;
	/**
	 * 是否含视频
	 */
	private boolean hasVideo = false;
	/**
	 * 图片是否来自商品
	 */
	private boolean isProduct = true;
	/**
	 * Low-resolution bitmap decoded from the "bitmap" extra, shown at once on the initially
	 * selected page while the full image loads.
	 */
	private Bitmap previewBitmap;

	/**
	 * 页面准备就绪
	 */
	private boolean pageReady = true;

	/**
	 * 页面是否需要刷新
	 */
	private boolean needsRefresh = false;

	@Override
	protected ActivityProductImagePreviewBinding createBinding() {
		return ActivityProductImagePreviewBinding.inflate(getLayoutInflater());
	}

	@Override
	protected void onPreInit() {
		// Defaults to true, so a caller must pass false explicitly to get the edit and delete
		// controls.
		photoLookOnly = getIntent().getBooleanExtra("product_photo_look", true);
		isProduct = getIntent().getBooleanExtra("isProduct", true);
		currentPosition = getIntent().getIntExtra("selected_image", 0);
		// A value of -1 means no selection and is mapped to the first item.
		if (currentPosition == -1) {
			currentPosition = 0;
		}
		// Records the requested index before the video shift below, as the page that previewBitmap
		// belongs to.
		initialPosition = currentPosition;

		byte[] bitmapBytes = getIntent().getByteArrayExtra("bitmap");
		if (bitmapBytes != null) {
			previewBitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
		}
		if (isProduct) {
			images = new ArrayList<MediaBean>();
			byte[] bytes = getIntent().getByteArrayExtra("product");
			product = (Product) SerializeUtils.deserialize(bytes);
			if (product != null) {
				hasVideo = !TextUtils.isEmpty(product.video);
				// A product with neither images nor video gets one empty MediaBean, so the pager
				// still has a page, and editing is disabled.
				if (product.imageList.size() == 0 && !hasVideo) {
					editable = false;
					images.add(new MediaBean());
				} else {
					// 视频排在图片之前，索引需后移一位
					if (!getIntent().getBooleanExtra("real_position", false) &&
							hasVideo && product.imageList.size() > 0) {
						// Example: a product with a video and three images gives the list [video,
						// img0, img1, img2], so selected_image 1 becomes 2. The "real_position"
						// extra set to true means the caller already counted the video.
						currentPosition++;
					}
					images.addAll(ProductUtils.buildProductMedia(product));
				}
			}
		} else {
			// 外部导入图片预览
			images = (List<MediaBean>) getIntent().getSerializableExtra("imagePath");
			// A missing extra yields an empty list, so the later size calls do not fail.
			if (images == null) {
				images = new ArrayList<>();
			}
		}
		// Baseline for onBackPressed: a different size on exit means items were deleted.
		originalCount = images.size();
	}

	@Override
	protected void initData() {
		// Clamps a stale or shifted index, for example an index of 3 in a three-item list becomes
		// 0.
		if (currentPosition >= images.size()) {
			currentPosition = 0;
		}

		// The right action-bar button leads through onClick to the delete dialog; both it and
		// rotate exist only when editing is enabled and not look-only.
		if (editable && !photoLookOnly) {
			binding.simpleTextActionBar.getRightRelativeLayout().setOnClickListener(this);
			binding.tvRotate.setVisibility(View.VISIBLE);
			binding.tvRotate.setOnClickListener(this);
		} else {
			binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
		}

		adapter = new ImagePagerAdapter();
		binding.viewpager.setAdapter(adapter);
		binding.viewpager.setCurrentItem(currentPosition, false);
		binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Stays false until the adapter's setPrimaryItem runs for the new page; rotate
				// clicks are ignored in between.
				pageReady = false;
				currentPosition = position;
				binding.tvImageCount.setText(String.format("%s/%s", currentPosition + 1, images.size()));

				// Rotate is hidden for video pages and in look-only mode.
				binding.tvRotate.setVisibility(photoLookOnly || images.get(position).video ? View.GONE : View
						.VISIBLE);
				// Resets the last video started through playVideo, so it does not keep playing on
				// the page being left.
				adapter.stopVideo();
			}
		});

		binding.tvImageCount.setText(String.format("%s/%s", currentPosition + 1, images.size()));
		binding.tvRotate.setVisibility(photoLookOnly || images.get(currentPosition).video ?
				View.GONE : View.VISIBLE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A successful uCrop result is uploaded as a one-element file list, and the first returned
		// path replaces the current item.
		if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
			final Uri resultUri = UCrop.getOutput(data);
			if (resultUri == null || TextUtils.isEmpty(resultUri.getPath())) {
				showToastResId(R.string.edit_image_failure);
				return;
			}
			//上传裁剪后的图片
			List<File> fileList = new ArrayList<>();
			fileList.add(new File(resultUri.getPath()));
			addSubscription(DIProvider.getStockManager().getFileManager().addFiles("product_img_origin", fileList,
					new ResultCallback<List<String>>() {
						@Override
						public void onResult(List<String> pathList) {
							handleEditedImages(pathList);
						}

						@Override
						public void onError(Throwable throwable) {
							showToastResId(R.string.edit_image_failure);
						}

						public void handleEditedImages(final List<String> pathList) {
							imagesChanged = true;
							// Uses currentPosition as it stands when the upload callback runs.
							images.set(currentPosition, new MediaBean(pathList.get(0), false));
							// Because getItemPosition returns POSITION_NONE, this rebuilds every
							// page and shows the new image.
							adapter.notifyDataSetChanged();
							// One second later, on a worker thread, the image cache directory is
							// emptied, which removes the temporary source and crop files made in
							// startCropIfGranted.
							ThreadManager.getInstance().runOnWorkerDelayed(() -> clearImageCache(), 1000);
						}

						private static void clearImageCache() {
							FileUtil.deleteFile(FileUtil.getImageCacheDir(), false);
						}
					}));
		} else if (resultCode == UCrop.RESULT_ERROR) {
			showToastResId(R.string.edit_image_failure);
			Throwable throwable = UCrop.getError(data);
			Logger.logThrowable(throwable);
		}
	}

	@Override
	public void onBackPressed() {
		if (isFinishing()) {
			return;
		}
		// A result is sent only when editing is enabled and the list shrank or an image was
		// cropped; the caller reads the list from "imagePath" under code 20003.
		if (editable && !photoLookOnly && (images.size() != originalCount || imagesChanged)) {
			Intent intent = new Intent();
			intent.putExtra("imagePath", (Serializable) images);
			setResult(20003, intent);
		}
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// The only other view given this listener is the action bar's right button, so every other
		// click means delete.
		if (v.getId() == R.id.tv_rotate) {
			//必须等待这个viewpager的页面稳定下来
			if (!pageReady) {
				return;
			}
			// While the full image is still loading over the preview bitmap on the initial page,
			// cropping would capture the low-resolution bitmap, so it is refused with a toast.
			if (bigImageLoading && previewBitmap != null && initialPosition == currentPosition) {
				ToastUtils.showShortRes(R.string.load_big_image);
				return;
			}
			// Crop starts only after the storage permissions are granted.
			PermissionX.init(this)
					.permissions(PermissionConfig.storagePermissions())
					.request(this::startCropIfGranted);

		} else {
			showDeleteDialog();
		}
	}

	/**
	 * Builds a video page or a photo page per item. Its fields keep the screen size, the views of
	 * the last video started (for stopVideo) and the current primary page (for cropping).
	 */
	class ImagePagerAdapter extends PagerAdapter {
		int viewWidth, viewHeight;
		KpCustomVideoView videoView;
		ImageView coverView;
		ImageView imageView;
		View primaryView;

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			MediaBean media = images.get(position);
			View itemView;
			// An item counts as video if its flag is set or its path contains "product_video".
			if (media != null && (media.video || media.path.contains("product_video"))) {
				itemView = createVideoView(container, position);
			} else {
				itemView = createPhotoView(container, position);
			}
			return itemView;
		}

		private PhotoView createPhotoView(ViewGroup container, int position) {
			PhotoView photoView = new PhotoView(ProductImagePreviewActivity.this);

			// In look-only mode, a tap closes the screen. Otherwise the id is set so the crop flow
			// can locate this view.
			if (photoLookOnly) {
				photoView.setOnPhotoTapListener((view, x, y) -> onPhotoTap(view, x, y));
			} else {
				photoView.setId(photoViewId);
			}
			// Only the page at currentPosition at creation time gets the preview bitmap, which is
			// also used as Glide's placeholder and error image while the full image loads.
			if (previewBitmap != null && currentPosition == position) {
				bigImageLoading = true;
				photoView.setImageBitmap(previewBitmap);
				RequestOptions requestOptions = new RequestOptions()
						.placeholder(new BitmapDrawable(getResources(), previewBitmap))
						.error(new BitmapDrawable(getResources(), previewBitmap));
				String imgPath = images.get(position).path;
				Logger.info("pfdev-ProductImage", "正在加载大图：" + imgPath);
				ImageLoader2.getInstance().loadIntoTargetWithOptions(ProductImagePreviewActivity.this, imgPath, requestOptions,
						new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap o, Transition<? super Bitmap> transition) {
						showBigImage(o, transition);
					}

					public void showBigImage(Bitmap bitmap, final Transition<? super Bitmap> transition) {
						// Clearing the flag re-enables rotate and the image options; the loaded
						// bitmap is then handed to Glide again to display in the PhotoView.
						bigImageLoading = false;
						GlideRequestsProvider.getGlideRequests(ProductImagePreviewActivity.this)
								.load(bitmap).into(photoView);
					}
				});
			} else {
				Logger.info("pfdev-ProductImage", "正在加载大图：" + images.get(position).path);
				// Other pages load straight from the path, falling back to the goodslogo drawable.
				ImageLoader2.getInstance().displayImageWithFallback("product_img", images.get(position).path,
						photoView, R.mipmap.goodslogo, false);
			}
			if (photoLookOnly) {
				photoView.setOnLongClickListener(v -> onPhotoLongPress(photoView, v));
			}

			container.addView(photoView);
			return photoView;
		}

		private View createVideoView(ViewGroup container, int position) {
			// Screen size is read once, on the first video page, and reused as the bounds for
			// fitting video size.
			if (viewWidth == 0 || viewHeight == 0) {
				DisplayMetrics dm = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);
				viewWidth = dm.widthPixels;
				viewHeight = dm.heightPixels;
			}
			String mediaFile = FileManager.resolveUrl(images.get(position).path, true);

			View inflate = View.inflate(container.getContext(), R.layout.video_preview, null);
			ImageView iv_play = inflate.findViewById(R.id.iv_play);
			ImageView iv_cover = inflate.findViewById(R.id.iv_cover);
			ProgressBar pb_loading = inflate.findViewById(R.id.pb_loading);
			KpCustomVideoView videoView = inflate.findViewById(R.id.iv_video_view);

			Logger.info("pfdev-ProductImage", "正在加载视频：" + mediaFile);
			// The video size is fetched asynchronously within the screen bounds. On success the
			// play button appears and the spinner hides; non-positive sizes leave the layout
			// untouched. On error nothing changes.
			EditTextUtils.fetchVideoSizeAsync(mediaFile, viewWidth, viewHeight, new ResultCallback<Integer[]>() {
				@Override
				public void onResult(Integer[] videoWidthAndHeight) {
					onSizeResolved(videoWidthAndHeight);
				}

				@Override
				public void onError(Throwable throwable) {

				}

				public void onSizeResolved(Integer[] videoWidthAndHeight) {
					iv_play.setVisibility(View.VISIBLE);
					pb_loading.setVisibility(View.GONE);

					if (videoWidthAndHeight[0] <= 0 || videoWidthAndHeight[1] <= 0) {
						return;
					}

					ViewGroup.LayoutParams lp = iv_cover.getLayoutParams();
					lp.width = videoWidthAndHeight[0];
					lp.height = videoWidthAndHeight[1];
					videoView.setVideoSize(videoWidthAndHeight[0], videoWidthAndHeight[1]);
				}
			});

			// Each page wires its own views into lambdas, so each callback touches only that
			// page's controls.
			iv_play.setOnClickListener(v -> playVideo(pb_loading, iv_play, mediaFile, iv_cover, videoView, v));
			videoView.setOnCompletionListener(mp -> onVideoCompletion(iv_cover, iv_play, mp));
			videoView.setOnErrorListener((mp, what, extra) -> onVideoError(iv_cover, iv_play, pb_loading, mp, what,
					extra));
			videoView.setOnPreparedListener(mp -> bindVideoInfoListener(videoView, pb_loading, iv_cover, mp));
			iv_cover.setOnClickListener(v -> onVideoCoverClick(v));
			if (photoLookOnly) {
				// In look-only mode, a long press on the cover offers a video download.
				iv_cover.setOnLongClickListener(v -> onVideoLongPress(mediaFile, v));
			}
			ImageLoader2.getInstance().displayImageWithFallback("product_video",
					images.get(position).path, iv_cover, R.mipmap.goodslogo, false);

			container.addView(inflate);
			return inflate;
		}

		private void onPhotoTap(ImageView view, float x, float y) {
			onBackPressed();
		}

		private boolean onPhotoLongPress(PhotoView photoView, View view) {
			showImageOptions(photoView);
			// Returning false leaves the long click unconsumed.
			return false;
		}

		private void playVideo(ProgressBar progressBar, ImageView ivPlay, String mediaFile, ImageView coverView,
							   KpCustomVideoView videoView, View v) {
			if (progressBar != null) {
				progressBar.setVisibility(View.VISIBLE);
			}
			if (ivPlay != null) {
				ivPlay.setVisibility(View.GONE);
			}
			Uri video = Uri.parse(mediaFile);
			// Storing this page's views lets stopVideo reset it when the user swipes away. The
			// black background stays until rendering starts.
			ProductImagePreviewActivity.ImagePagerAdapter.this.coverView = coverView;
			ImagePagerAdapter.this.imageView = ivPlay;
			ImagePagerAdapter.this.videoView = videoView;
			videoView.setBackgroundColor(ContextCompat.getColor(ProductImagePreviewActivity.this, R.color.black));
			MediaController mediaController = new MediaController(ProductImagePreviewActivity.this);
			videoView.setMediaController(mediaController);
			videoView.setVideoURI(video);
			videoView.start();
			videoView.requestFocus();
		}

		/**
		 * When playback ends, the cover and play button come back so the video can be replayed.
		 */
		private static void onVideoCompletion(ImageView coverView, ImageView imageView, MediaPlayer mp) {
			if (coverView != null) {
				coverView.setVisibility(View.VISIBLE);
			}
			if (imageView != null) {
				imageView.setVisibility(View.VISIBLE);
			}
		}

		private boolean onVideoError(ImageView coverView, ImageView ivPlay, ProgressBar progressBar, MediaPlayer mp,
									 int what, int extra) {
			if (coverView != null) {
				coverView.setVisibility(View.VISIBLE);
			}
			if (ivPlay != null) {
				ivPlay.setVisibility(View.VISIBLE);
			}
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
			showToastResId(R.string.play_video_error);
			// Returning false reports the error as unhandled to the VideoView.
			return false;
		}

		private static boolean onVideoInfo(KpCustomVideoView videoView, ProgressBar progressBar, ImageView ivPlay,
										   MediaPlayer mp, int what, int extra) {
			// Only the first rendered frame matters: it clears the black background and hides the
			// spinner and play button.
			if (what != MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
				return false;
			}

			if (videoView != null) {
				videoView.setBackgroundColor(0x0000000);
			}
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
			if (ivPlay != null) {
				ivPlay.setVisibility(View.GONE);
			}
			return true;
		}

		private static void bindVideoInfoListener(KpCustomVideoView videoView, ProgressBar progressBar, ImageView ivPlay,
												  MediaPlayer mp) {
			// The info listener lives on the MediaPlayer, which is only available once the video
			// is prepared.
			mp.setOnInfoListener((mp2, what, extra) -> onVideoInfo(videoView, progressBar, ivPlay, mp2, what, extra));
		}

		private static void onVideoCoverClick(View v) {
		}

		private boolean onVideoLongPress(String mediaFile, View view) {
			showVideoOptions(mediaFile);
			return false;
		}

		@Override public boolean isViewFromObject(View view, Object object) {return view == object;}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			// A delete sets needsRefresh; the next count query consumes it and triggers a full
			// page rebuild.
			if (needsRefresh) {
				needsRefresh = false;
				notifyDataSetChanged();
			}
			return images.size();
		}

		View getPrimaryView() {
			return primaryView;
		}

		@Override
		public int getItemPosition(Object object) {
			// Every page is treated as changed, so notifyDataSetChanged destroys and recreates all
			// pages, and deleted or replaced items never show stale views.
			return POSITION_NONE;
		}

		@Override
		public void finishUpdate(ViewGroup container) {
			// Exceptions from the pager's finishUpdate are logged and swallowed.
			try {
				super.finishUpdate(container);
			} catch (Exception e) {
				Logger.logThrowable(e);
			}
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			// The crop flow reads this view. Setting pageReady re-enables rotate once the swipe
			// settles.
			primaryView = (View)object;
			pageReady = true;
		}

		/**
		 * Shows the cover and play button again and stops the last started video; with nothing
		 * played yet, it does nothing.
		 */
		void stopVideo() {
			if (coverView != null) {
				coverView.setVisibility(View.VISIBLE);
			}
			if (imageView != null) {
				imageView.setVisibility(View.VISIBLE);
			}
			if (videoView != null) {
				videoView.stopPlayback();
			}
		}
	}

	private void showImageOptions(PhotoView view) {
		AppUtils.vibrate(this);
		// Refuses while the full image over the preview bitmap is still loading, for the same
		// reason as rotate.
		if (bigImageLoading && previewBitmap != null && initialPosition == currentPosition) {
			ToastUtils.showShortRes(R.string.load_big_image);
			return;
		}
		SaveImageDialog saveImageDialog = new SaveImageDialog(this, 0);
		saveImageDialog.setListener(new SaveImageDialog.SaveImageListener() {
			@Override
			public void onShare() {
				Intent intent = new Intent(ProductImagePreviewActivity.this, ShareProductImageActivity.class);
				intent.putExtra("product", SerializeUtils.serialize(product));
				// The share screen indexes images without the video, for example currentPosition 2
				// with a video gives image 1.
				if (!hasVideo) {
					intent.putExtra("selected_image", currentPosition);
				} else {
					intent.putExtra("selected_image", currentPosition - 1);
				}
				startActivity(intent);
			}

			@Override
			public void onSave() {
				try {
					if (view != null) {
						// A BitmapDrawable's bitmap is used directly; any other drawable is
						// converted first.
						Bitmap bitmap = view.getDrawable() instanceof BitmapDrawable ?
								(((BitmapDrawable)view.getDrawable()).getBitmap()) :
								FileUtil.drawableToBitmap(view.getDrawable());
						FileUtil.saveBitmapAsync(ProductImagePreviewActivity.this, bitmap, false, 0, 0);
					} else {
						showToastResId(R.string.save_image_failed);
					}
				} catch (Exception e) {
					showToastResId(R.string.save_image_failed);
					Logger.logThrowable(e);
				}
			}
		});
		saveImageDialog.showDialog();
	}

	private void showDeleteDialog() {
		TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.sure_del)).create(this);
		dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
			@Override
			public void onLeftClick(View view) {
			}

			@Override
			public void onRightClick(View view) {
				//adapter会在页面存在时一直被获取count,所以这里需要特殊处理一下
				needsRefresh = true;
				if (images == null || currentPosition >= images.size()) {
					return;
				}

				MediaBean mediaBean = images.get(currentPosition);
				// The file is removed through the file manager before the entry leaves the list.
				DIProvider.getStockManager().getFileManager().removeFiles(mediaBean.path);

				images.remove(currentPosition);
				// Deleting the last item leaves the screen; onBackPressed then reports the empty
				// list when editing is enabled.
				if (images.isEmpty()) {
					onBackPressed();
					return;
				}
				// currentPosition is kept, so the next item slides into the same index; for
				// example, deleting 2 of 4 shows "2/3".
				binding.tvImageCount.setText(String.format("%s/%s", (currentPosition + 1), images.size()));
				adapter.notifyDataSetChanged();
			}
		});
		dialog.show();
	}

	private void saveBitmapToFile(PhotoView photoView, String filepath) throws IOException {
		// The displayed bitmap is encoded as JPEG at quality 100 in memory, then written to the
		// file.
		Bitmap bitmap = ((BitmapDrawable) (photoView.getDrawable())).getBitmap();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		byte[] data = baos.toByteArray();
		baos.flush();
		baos.close();

		FileOutputStream fos = new FileOutputStream(filepath);
		fos.write(data);
		fos.flush();
		fos.close();
	}

	private void startCropIfGranted(boolean granted, List<String> grantedList, List<String> deniedList) {
		if (granted) {
			try {
				// Without a settled primary page, or without a view carrying photoViewId
				// (look-only pages), the crop quietly does nothing.
				View primaryView = adapter.getPrimaryView();
				if (primaryView == null) {
					return;
				}
				PhotoView photoView = primaryView.findViewById(photoViewId);
				if (photoView == null) {
					return;
				}
				// The source and destination get random names in the image cache directory, which
				// is cleared after the upload.
				String imageCacheDir = FileUtil.getImageCacheDir() + File.separator + UUID.randomUUID().toString();
				saveBitmapToFile(photoView, imageCacheDir);
				Uri sourceUri = Uri.fromFile(new File(imageCacheDir));
				Uri destinationUri = Uri.fromFile(new File(FileUtil.getImageCacheDir(),
						UUID.randomUUID().toString() + ".jpg"));
				UCrop cropActivity = UCrop.of(sourceUri, destinationUri);

				UCrop.Options options = new UCrop.Options();
				// Free-form crop aspect, JPEG output at full quality, and blue toolbar and status
				// bar.
				options.setFreeStyleCropEnabled(true);
				options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
				options.setCompressionQuality(100);
				options.setToolbarColor(getResources().getColor(R.color.kpBlue));
				options.setStatusBarColor(getResources().getColor(R.color.kpBlue));
				cropActivity.withOptions(options);

				// The result returns to onActivityResult with UCrop.REQUEST_CROP.
				cropActivity.start(this);
			} catch (Exception e) {
				Logger.logThrowable(e);
			}
		} else {
			ToastUtils.showShortRes(R.string.external_storage_error);
		}
	}

	public void downloadVideo(String mediaFile) {
		// The storage permissions must be granted before the file manager downloads the resolved
		// video URL.
		PermissionX.init(ProductImagePreviewActivity.this)
				.permissions(PermissionConfig.storagePermissions())
				.request((granted, grantedList, deniedList) -> downloadVideoIfGranted(mediaFile, granted, grantedList,
						deniedList));
	}

	private static void downloadVideoIfGranted(String mediaFile, boolean granted, List<String> grantedList,
											   List<String> deniedList) {
		if (granted) {
			AppManager.getInstance().getFileManager().downloadVideo(mediaFile, true, false, null);
		} else {
			ToastUtils.showShortRes(R.string.external_storage_error);
		}
	}

	private void showVideoOptions(String mediaFile) {
		// A 20 ms pulse, skipped on devices without a vibrator.
		Vibrator vibrator = (Vibrator) getSystemService((Context.VIBRATOR_SERVICE));
		if (vibrator != null && vibrator.hasVibrator()) {
			vibrator.vibrate(20);
		}

		// The same dialog as for images, with a save-video label; share does nothing for videos.
		SaveImageDialog saveImageDialog = new SaveImageDialog(this, R.string.save_viode);
		saveImageDialog.setListener(new SaveImageDialog.SaveImageListener() {
			@Override
			public void onShare() {
			}

			@Override
			public void onSave() {
				ToastUtils.showShort(ProductImagePreviewActivity.this.getString(R.string.downloading_video));
				downloadVideo(mediaFile);
			}
		});
		saveImageDialog.showDialog();
	}
}
