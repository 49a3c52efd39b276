/*
 * Adapter for an image picker's folder list. Each row shows a cover, text from folder.a, an image
 * count from the size of folder.d, and a check mark on the selected row. Covers load through
 * ImagePicker's image loader as squares of the column width. setSelectedIndex and updateFolders
 * both redraw through notifyDataSetChanged.
 */
package app.imagepicker.folder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.imagepicker.R;
import com.lzy.imagepicker.bean.ImageFolder;
import com.lzy.imagepicker.ImagePicker;

import java.util.ArrayList;
import java.util.List;

import app.imagepicker.util.ImagePickerUtils;

/**
 * 图片文件夹列表
 */
public class FolderListAdapter extends BaseAdapter {
	/**上下文*/
	private Activity activity;
	/**文件夹列表*/
	private List folders;
	/**
	 * Taken from the activity's layout inflater service and used only to inflate new rows.
	 */
	private LayoutInflater inflater;
	private ImagePicker imagePicker;
	/**宽度*/
	private int imageSize;
	/**当前选择的位置*/
	private int selectedIndex = 0;

	public FolderListAdapter(Activity activity, List folders) {
		this.activity = activity;
		// A non-empty list is kept by reference. A null or empty list is replaced with a new empty
		// list, so getCount never meets null.
		if (folders != null && folders.size() > 0) {
			this.folders = folders;
		} else {
			this.folders = new ArrayList<ImageFolder>();
		}
		imagePicker = ImagePicker.getInstance();
		// This one value is used as both the width and the height of each cover.
		imageSize = ImagePickerUtils.getImageItemWidth(activity);
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return folders.size();
	}

	@Override
	public ImageFolder getItem(int position) {
		// The raw list element is cast, so every element must be an ImageFolder.
		return (ImageFolder) folders.get(position);
	}

	public int getSelectedIndex(){
		return selectedIndex;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**设置文件夹列表数据*/
	public void updateFolders(List folders) {
		if (folders != null && folders.size() > 0) {
			this.folders = folders;
		} else {
			// Clears whichever list is held. That may be a list the caller passed earlier, since
			// lists are kept by reference.
			this.folders.clear();
		}
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_folder_list_item, parent, false);
			holder = new ViewHolder(convertView);
		} else {
			// A recycled row gets back the holder that the ViewHolder constructor stored in its
			// tag.
			holder = (ViewHolder) convertView.getTag();
		}

		ImageFolder folder = getItem(position);
		holder.nameView.setText(folder.a);
		holder.countView.setText(activity.getString(R.string.folder_image_count, folder.d.size()));
		imagePicker.getImageLoader().displayImage(activity, folder.c, holder.coverView, imageSize, imageSize);
		if (selectedIndex == position) {
			holder.checkView.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE, unlike GONE, keeps the check mark's space, so rows stay aligned.
			holder.checkView.setVisibility(View.INVISIBLE);
		}

		// The video icon shows only for the folder whose a equals the all_video string; other rows
		// drop its space.
		holder.videoView.setVisibility(folder.a.equals(activity.getString(R.string.all_video)) ? View.VISIBLE : View.GONE);
		return convertView;
	}

	private class ViewHolder {
		ImageView coverView;
		TextView nameView;
		TextView countView;
		ImageView checkView;
		ImageView videoView;

		public ViewHolder(View view) {
			coverView = (ImageView) view.findViewById(R.id.iv_cover);
			nameView = (TextView) view.findViewById(R.id.tv_folder_name);
			countView = (TextView) view.findViewById(R.id.tv_image_count);
			checkView = (ImageView) view.findViewById(R.id.iv_folder_check);
			videoView = (ImageView) view.findViewById(R.id.iv_video);
			view.setTag(this);
		}
	}

	/**设置选中的文件夹*/
	public void setSelectedIndex(int index) {
		// Selecting the same index again returns early and skips the redraw.
		if (selectedIndex == index) {
			return;
		}
		selectedIndex = index;
		notifyDataSetChanged();
	}
}
