/*
 * A single-choice list for either the replica setting or the media part setting in
 * PrintSettingHelper, chosen by the "replica" extra. Stored values are one-based while list
 * positions start at 0. The check mark therefore goes on the row whose position plus one equals
 * the stored value, and a tap stores position plus one and closes the screen. The option names
 * come from the helper, so the list length follows whatever it returns.
 */
package com.cytatix.operator.biz.print.template;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.databinding.ActivitySimpleSelectListBinding;
import com.paifa.operator.R;

public class MediaPartOrReplicaActivity extends BaseBindingActivity<ActivitySimpleSelectListBinding> {

    /**
     * Decides which setting every row reads and writes. It is set once in initData.
     */
    boolean isReplica = false;

    class MediaPartOrReplicaAdapter extends ArrayAdapter<String> {

        public MediaPartOrReplicaAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_of_simple_list_select, parent, false);
            }
            TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            ImageView ivSelect = (ImageView) convertView.findViewById(R.id.iv_select);
            tvTitle.setText(getItem(position));
            if (isReplica) {
                // Example: a stored replica of 2 marks the second row, which is position 1.
                ivSelect.setVisibility(PrintSettingHelper.getInstance().getReplica() == position + 1 ? View.VISIBLE : View.GONE);
            } else {
                ivSelect.setVisibility(PrintSettingHelper.getInstance().getMediaPart() == position + 1 ? View.VISIBLE : View.GONE);
            }
            convertView.setOnClickListener(v -> MediaPartOrReplicaAdapter.this.onItemSelected(position, v));
            return convertView;
        }

        private void onItemSelected(int position, View view) {
            if (isReplica) {
                // Writes position + 1, which keeps the stored value one-based, then closes without
                // a confirm step.
                PrintSettingHelper.getInstance().setReplica(position + 1);
            } else {
                PrintSettingHelper.getInstance().setMediaPart(position + 1);
            }
            finish();
        }
    }

    /**
     * Passes isReplica as the "replica" extra that initData reads.
     */
    public static void start(Context activity, boolean isReplica) {
        Intent intent = new Intent(activity, MediaPartOrReplicaActivity.class);
        intent.putExtra("replica", isReplica);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Falls back to isNarrowMedia when the intent has no "replica" extra.
        isReplica = getIntent().getBooleanExtra("replica", PrintSettingHelper.getInstance().isNarrowMedia());
        binding.actionBar.setTitle(getString(isReplica ? R.string.print_replica : R.string.print_spec));

        MediaPartOrReplicaAdapter adapter = new MediaPartOrReplicaAdapter(this);
        binding.listview.setAdapter(adapter);
        // Whichever name list is shown must line up with the one-based values written by
        // onItemSelected.
        adapter.addAll(isReplica ?
                PrintSettingHelper.getInstance().getReplicaNames() :
                PrintSettingHelper.getInstance().getPartNames());
    }

    @Override
    protected ActivitySimpleSelectListBinding createBinding() {
        return ActivitySimpleSelectListBinding.inflate(getLayoutInflater());
    }
}
