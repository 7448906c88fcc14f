// Replacement of the multi-image-selector library (not served by any registry): its picker screen, built in code.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the pictures (jpg, jpeg, png; newest first) under the shared Pictures directory and the
 * app's own Pictures directory. With a count of 1 a tap returns that picture at once; otherwise taps
 * tick up to count pictures and the button returns them. The result is RESULT_OK with the paths as
 * an ArrayList under EXTRA_RESULT.
 */
public class MultiImageSelectorActivity extends Activity {
    public static final String EXTRA_RESULT = "select_result";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";

    private final List<File> pictures = new ArrayList<>();
    private ListView listView;
    private int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        count = Math.max(1, getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9));

        // Pictures come only from files found by walking these two directories. The real picker
        // queries the device's MediaStore for all images and shows them as thumbnails in a grid.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        collect(getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        Collections.sort(pictures, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<String> names = new ArrayList<>();
        for (File f : pictures) {
            names.add(f.getName());
        }

        // The screen is a plain text list with no camera entry, unlike the real picker, which
        // offers a camera tile by default.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        empty.setPadding(32, 32, 32, 32);
        root.addView(empty);
        listView.setEmptyView(empty);

        // Here a count of 1 alone switches to tap-to-return mode. The real library chooses single
        // or multiple mode from a separate select-mode extra, not from the count.
        if (count == 1) {
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ArrayList<String> chosen = new ArrayList<>();
                    chosen.add(pictures.get(position).getAbsolutePath());
                    finishWith(chosen);
                }
            });
        } else {
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (listView.isItemChecked(position) && listView.getCheckedItemCount() > count) {
                        listView.setItemChecked(position, false);
                        Toast.makeText(MultiImageSelectorActivity.this, "最多选择" + count + "张图片", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            Button done = new Button(this);
            done.setText("完成");
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> chosen = new ArrayList<>();
                    for (int i = 0; i < pictures.size(); i++) {
                        if (listView.isItemChecked(i)) {
                            chosen.add(pictures.get(i).getAbsolutePath());
                        }
                    }
                    if (chosen.isEmpty()) {
                        setResult(RESULT_CANCELED);
                        finish();
                    } else {
                        finishWith(chosen);
                    }
                }
            });
            root.addView(done, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        root.addView(listView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        finish();
    }

    private void collect(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                collect(f);
            } else {
                String name = f.getName().toLowerCase();
                if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                    pictures.add(f);
                }
            }
        }
    }
}
