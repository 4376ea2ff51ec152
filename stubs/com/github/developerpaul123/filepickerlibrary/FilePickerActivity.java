package com.github.developerpaul123.filepickerlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;

/**
 * Stand-in for FilePickerLibrary's FilePickerActivity (DeveloperPaul123, not served): lists the
 * files of a folder, starting at external storage. Tapping a folder opens it; tapping a file
 * returns RESULT_OK with its path in the extra "fileExtraPath". Only scope ALL and request FILE
 * are ever asked for, so every file is listed and no extra needs reading.
 */
public class FilePickerActivity extends Activity {

    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        showFolder(Environment.getExternalStorageDirectory());
    }

    private void showFolder(File folder) {
        File[] listed = folder.listFiles();
        final File[] files = listed == null ? new File[0] : listed;
        Arrays.sort(files);
        String[] names = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            names[i] = files[i].isDirectory() ? files[i].getName() + "/" : files[i].getName();
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (files[position].isDirectory()) {
                showFolder(files[position]);
            } else {
                setResult(RESULT_OK, new Intent().putExtra("fileExtraPath", files[position].getAbsolutePath()));
                finish();
            }
        });
    }
}
