/*
 * Supplies one ViewPager page per media item, each with a cover image, a play button and a
 * CustomVideoView for a video found in the external MediaStore by the item's a field. Items whose
 * i or d exceed the limits get a disabled play button and an error message. Pressing play hides
 * the button, stores that page's views in the adapter fields and starts playback. Completion or
 * error shows the cover and button again. resetPlayback acts on whichever page last started
 * playing, so it has an effect only after a play press.
 */
package com.lzy.imagepicker.adapter;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.R;
import com.lzy.imagepicker.bean.MediaItem;
import com.lzy.imagepicker.view.CustomVideoView;

import java.util.ArrayList;

public class VideoPageAdapter extends PagerAdapter {

    /**
     * Raw list expected to hold MediaItem objects; instantiateItem casts each entry.
     */
    private ArrayList mediaItems;
    private ImagePicker imagePicker;
    private int screenWidth;
    private int screenHeight;
    private Activity activity;
    /**
     * videoView, playButton and coverImage point at the page whose play button was pressed last;
     * they stay null until then, and resetPlayback depends on them.
     */
    private CustomVideoView videoView;
    public VideoPageListener listener;
    private ImageView playButton;//播放按钮
    private ImageView coverImage;

    public VideoPageAdapter(Activity activity, ArrayList mediaItems) {
        this.activity = activity;
        this.mediaItems = mediaItems;
        DisplayMetrics displayMetrics = utils.VideoUtils.getDisplayMetrics(activity);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        imagePicker = ImagePicker.getInstance();
    }

    @Override
    public int getCount() {
        // A null list yields zero pages rather than failing.
        return mediaItems != null ? mediaItems.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the inflated page view itself as the key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final MediaItem mediaItem = (MediaItem) mediaItems.get(position);
        View view = View.inflate(container.getContext(), R.layout.adapter_video_detail, null);
        final ImageView playButton = (ImageView) view.findViewById(R.id.iv_play);
        final ImageView coverImage = (ImageView) view.findViewById(R.id.iv_cover);
        final CustomVideoView videoView = (CustomVideoView) view.findViewById(R.id.iv_video_view);
        TextView tv_select_video_error = (TextView) view.findViewById(R.id.tv_select_video_error);

        // The limits work out to 600000 for i and 104857600 for d; i equal to 600000 already
        // fails, while d must exceed its limit.
        if (mediaItem.i >= 1000 * 60 * 10 || mediaItem.d > 100 * 1024 * 1024) {//时长不小于10分钟或者文件大于100M
            playButton.setEnabled(false);
            tv_select_video_error.setVisibility(View.VISIBLE);
            // When both limits are broken, the duration message wins because i is tested first.
            tv_select_video_error.setText(mediaItem.i >= 1000 * 60 * 10 ?  R.string.select_viode_error2 : R.string.select_viode_error);
        } else {
            playButton.setEnabled(true);
            tv_select_video_error.setVisibility(View.GONE);
        }

        // Item a is appended as a path segment to the external video content URI.
        Uri videoUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaItem.a);
        Integer[] imgValidSize = utils.VideoUtils.getVideoSize(container.getContext(), videoUri, screenWidth, screenHeight);
        // Only a positive width and height resize the cover and video; otherwise both keep their
        // layout sizes.
        if (imgValidSize[0] > 0 && imgValidSize[1] > 0) {
            ViewGroup.LayoutParams params = coverImage.getLayoutParams();
            params.width = imgValidSize[0];
            params.height = imgValidSize[1];
            videoView.setVideoSize(imgValidSize[0], imgValidSize[1]);
        }

        // Each listener captures this page's final locals, so every page controls its own views
        // even though the adapter fields are shared.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playButton != null) {
                    playButton.setVisibility(View.GONE);
                }
                Uri videoPath = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaItem.a);
                // Storing the page views here lets resetPlayback stop whichever page is playing;
                // pressing play on another page replaces them.
                VideoPageAdapter.this.coverImage = coverImage;
                VideoPageAdapter.this.playButton = playButton;
                VideoPageAdapter.this.videoView = videoView;
                videoView.setMediaController(new MediaController(activity));
                videoView.setVideoURI(videoPath);
                videoView.start();
                videoView.requestFocus();
            }
        });


        // On completion the cover and button return, so the video can be started again.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (coverImage != null) {
                    coverImage.setVisibility(View.VISIBLE);
                }
                if (playButton != null) {
                    playButton.setVisibility(View.VISIBLE);
                }
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (coverImage != null) {
                    coverImage.setVisibility(View.VISIBLE);
                }
                if (playButton != null) {
                    playButton.setVisibility(View.VISIBLE);
                }
                Toast.makeText(activity, R.string.player_local_video_error, Toast.LENGTH_SHORT).show();
                // Returning false reports the error as not handled, so the player's own error
                // handling still runs after the toast.
                return false;
            }
        });
        // The cover is hidden only once the video is prepared, so it stays visible while loading.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (coverImage != null) {
                    coverImage.setVisibility(View.GONE);
                }
            }
        });

        // The empty listener makes the cover clickable, so it takes taps and does nothing with
        // them.
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        imagePicker.getImageLoader().displayImage(activity, mediaItem, coverImage, screenWidth, screenHeight);
        // The page must be added to the container here; the same view is returned as the key
        // checked by isViewFromObject.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager rebuild every page after notifyDataSetChanged instead
        // of keeping existing ones.
        return POSITION_NONE;
    }

    /**
     * 设置监听器
     */
    public void setListener(VideoPageListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the cover and play button again and stops the last-played video; it does nothing
     * before any play press, because the fields are still null.
     */
    public void resetPlayback() {
        if (coverImage != null) {
            coverImage.setVisibility(View.VISIBLE);
        }
        if (playButton != null) {
            playButton.setVisibility(View.VISIBLE);
        }
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    public interface VideoPageListener {
    }
}
